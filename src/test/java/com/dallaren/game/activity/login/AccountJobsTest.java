package com.dallaren.game.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.vip.event.VipEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import backend.AccountApi;
import backend.Backend;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs from their screens, against the backend stand-in. */
public class AccountJobsTest extends BackendTestBase {
    private static final String INVITE = "F" + "0123456789abcdef0123456789abcdef";

    private static String newPhone() {
        return "139" + (10000000 + new Random().nextInt(89999999));
    }

    private static String codeSentTo(String tel) {
        String code = null;
        for (String[] s : backend.<String[]>list(AccountApi.SMS)) if (s[0].equals(tel)) code = s[1];
        return code;
    }

    private static Backend.User addUser(String tel, String pwd) {
        Backend.User u = new Backend.User();
        u.UserID = 900000 + new Random().nextInt(99999);
        u.UserName = u.Phone = tel;
        u.Password = pwd;
        backend.users.add(u);
        return u;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static LoginRegisterActivity registerScreen(int type, boolean fengwo) {
        return start(LoginRegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class)
                .putExtra("login_type_key", type).putExtra("isFengwoLogin", fengwo));
    }

    private static void submitPhone(LoginRegisterActivity a, String tel) {
        ((EditText) a.findViewById(R.id.login_phone_num_et)).setText(tel);
        a.findViewById(R.id.login_submit_tv).performClick();
    }

    /** Phone screen → code texted → verify screen, which sends code and password. */
    private static LoginVerifiActivity toVerify(LoginRegisterActivity a, String tel) throws Exception {
        submitPhone(a, tel);
        await(() -> shadowOf(a).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginVerifiActivity.class.getName(), next.getComponent().getClassName());
        return start(LoginVerifiActivity.class, next);
    }

    private static void submitCode(LoginVerifiActivity v, String code, String pwd) {
        ((EditText) ((ViewGroup) v.findViewById(R.id.login_verifi_view)).getChildAt(0)).setText(code);
        ((EditText) v.findViewById(R.id.login_verifi_pwd_tv)).setText(pwd);
        v.findViewById(R.id.login_verifi_submit_tv).performClick();
    }

    private static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void registerByPhoneLogsInAndClosesTheScreens() throws Exception {
        String tel = newPhone();
        LoginRegisterActivity a = registerScreen(1, false);
        LoginVerifiActivity v = toVerify(a, tel);
        String code = codeSentTo(tel);
        submitCode(v, code.equals("000000") ? "000001" : "000000", "secret1");
        awaitToast("验证码错误");
        assertFalse(LoginManager.getInstance().isLogin());

        submitCode(v, code, "secret1");
        await(() -> v.isFinishing() && a.isFinishing(), 10000);
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals(tel, LoginManager.getInstance().getUserName());
    }

    @Test
    public void registeredPhoneIsRefusedAndNoPhoneRegisterOpensThePage() throws Exception {
        String tel = newPhone();
        addUser(tel, "secret1");
        LoginRegisterActivity a = registerScreen(1, false);
        submitPhone(a, tel);
        awaitToast("该手机号已注册");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(codeSentTo(tel));

        a.findViewById(R.id.login_no_phone_register_tv).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals("com.dallaren.game.activity.Html5PageActivity", web.getComponent().getClassName());
        assertEquals("http://app.timeportal.example/Register",
                ((AdResultInfoItem) web.getSerializableExtra("TOPIC_TO_HTML5_INTENT")).AdUrl);
    }

    @Test
    public void fengwoRegistrationChecksTheInviteCode() throws Exception {
        String tel = newPhone();
        LoginRegisterActivity a = registerScreen(1, true);
        ((EditText) a.findViewById(R.id.inviteCode)).setText("G" + INVITE.substring(1));
        submitPhone(a, tel);
        assertEquals("请填写正确的邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.inviteCode)).setText(INVITE.substring(0, 32));
        submitPhone(a, tel);
        assertEquals("请填写正确的邀请码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.inviteCode)).setText(INVITE);
        LoginVerifiActivity v = toVerify(a, tel);
        submitCode(v, codeSentTo(tel), "secret1");
        await(v::isFinishing, 10000);
        assertEquals(tel, LoginManager.getInstance().getUserName());
    }

    @Test
    public void findPasswordSetsANewOne() throws Exception {
        String tel = newPhone();
        LoginRegisterActivity a = registerScreen(2, false);
        submitPhone(a, tel);
        awaitToast("该手机号未注册");

        addUser(tel, "oldpass1");
        LoginVerifiActivity v = toVerify(a, tel);
        submitCode(v, codeSentTo(tel), "newpass1");
        await(() -> v.isFinishing() && LoginManager.getInstance().isLogin(), 10000);

        LoginManager.getInstance().logout();
        LoginManager.getInstance().login(tel, "oldpass1");
        awaitToast("用户名或密码错误");
        assertFalse(LoginManager.getInstance().isLogin());
        LoginManager.getInstance().login(tel, "newpass1");
        await(() -> LoginManager.getInstance().isLogin(), 10000);
    }

    @Test
    public void loginScreenShowsTheServersMessageThenLogsInAndOut() throws Exception {
        String tel = newPhone();
        addUser(tel, "secret1");
        LoginPhoneActivity a = start(LoginPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class));
        ((EditText) a.findViewById(R.id.login_phone_name_et)).setText(tel);
        a.findViewById(R.id.login_phone_submit_tv).performClick();
        assertEquals(a.getString(R.string.login_pwd_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.login_phone_pwd_et)).setText("wrong12");
        a.findViewById(R.id.login_phone_submit_tv).performClick();
        awaitToast("用户名或密码错误");
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.login_phone_pwd_et)).setText("secret1");
        a.findViewById(R.id.login_phone_submit_tv).performClick();
        await(a::isFinishing, 10000);
        assertTrue(LoginManager.getInstance().isLogin());

        LoginManager.getInstance().logout();
        LoginManager.getInstance().load();
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void qqAndWeChatSignInLeaveTheUserLoggedOut() {
        LoginRegisterActivity a = registerScreen(1, false);
        for (int id : new int[]{R.id.login_register_activity_txt_qq_login, R.id.login_register_activity_txt_wx_login}) {
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(a.isFinishing());
    }

    public static class Events {
        public final List<VipEvent.LoginStatueEvent> got = new ArrayList<>();

        public void onEvent(VipEvent.LoginStatueEvent e) {
            got.add(e);
        }
    }

    @Test
    public void autoLoginRenewsTheSavedLoginUntilAnotherDeviceTakesIt() throws Exception {
        String tel = newPhone();
        addUser(tel, "secret1");
        LoginManager.getInstance().login(tel, "secret1");
        await(() -> LoginManager.getInstance().isLogin(), 10000);
        Events ev = new Events();
        EventBus.getDefault().register(ev);
        try {
            LoginManager.getInstance().load(); // a new start
            LoginManager.getInstance().loginAutoLoadData();
            await(() -> ev.got.size() == 1, 10000);
            assertEquals(1, ev.got.get(0).mType);
            assertTrue(ev.got.get(0).isAutoLogin);

            String mine = SharepreferenceUtils.getSharedPreferencesToString("device_uuid", "");
            SharepreferenceUtils.setSharedPreferencesToString("device_uuid", "another-device");
            LoginManager.getInstance().login(tel, "secret1");
            await(() -> ev.got.size() == 2, 10000);
            SharepreferenceUtils.setSharedPreferencesToString("device_uuid", mine);
            LoginManager.getInstance().loginAutoLoadData();
            await(() -> ev.got.size() == 3, 10000);
            assertEquals(5, ev.got.get(2).mType);
            assertFalse(LoginManager.getInstance().isLogin());
        } finally {
            EventBus.getDefault().unregister(ev);
        }
    }

    @Test
    public void codeRequestsStopAfterFiveADay() throws Exception {
        LoginRegisterActivity a = registerScreen(1, false);
        for (int i = 0; i < 6; i++) submitPhone(a, newPhone());
        assertEquals("验证码请求过于频繁", ShadowToast.getTextOfLatestToast());
        int[] sent = {0};
        await(() -> (sent[0] += shadowOf(a).getNextStartedActivity() != null ? 1 : 0) == 5, 10000);
    }
}
