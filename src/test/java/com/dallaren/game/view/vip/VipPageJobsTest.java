package com.dallaren.game.view.vip;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.activity.SendTextActivity;
import com.dallaren.game.activity.SettingActivity;
import com.dallaren.game.fengwo.ui.activity.MessageActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.tools.downloads.ui.VIPdownBtn;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.HttpConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.Backend;
import backend.VipApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "my" / VIP page (page 4 of the main screen) and what it opens. */
public class VipPageJobsTest extends VipTestBase {
    private Activity host;
    private VipView page;

    /** The page once its privileges have loaded (the loading view stands in for it until then). */
    private VipView open() throws Exception {
        show();
        await(() -> page.findViewById(R.id.all_layout) != null, 10000);
        return page;
    }

    /** The page asking for its privileges. */
    private void show() throws Exception {
        host = start(Activity.class);
        page = new VipView(host);
        host.setContentView(page);
        page.requestData();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void notVipSeesOpenVipAndTheServerKeepsTheAdvancedEdition() throws Exception {
        signIn(false, false);
        open();
        assertEquals(host.getString(R.string.no_vip_hint), text(R.id.vipTime));
        assertEquals("开通VIP", text(R.id.renew));
        VIPdownBtn btn = (VIPdownBtn) page.findViewById(R.id.vip_down_load_game);
        await(() -> "开通VIP后可下载高级版".equals(btn.getText().toString()), 10000);
        assertNull(btn.getDownloadInfo());
        // Open VIP: the pay page, whose billing answers unpaid (the web page tests cover the bridge).
        page.findViewById(R.id.renew).performClick();
        AdResultInfoItem pay = (AdResultInfoItem) shadowOf(host).getNextStartedActivity()
                .getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        assertEquals(HttpConstants.API_VIP_PAY, pay.getAdUrl());
        assertEquals("开通VIP", pay.getAdName());
    }

    @Test
    public void lifetimeVipGetsTheAdvancedEditionDownload() throws Exception {
        signIn(true, false);
        LoginManager.getInstance().getInfo().VIPExpireTime = "9999-12-31";
        open();
        assertEquals("VIP：终身VIP", text(R.id.vipTime));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.renew).getVisibility());
        VIPdownBtn btn = (VIPdownBtn) page.findViewById(R.id.vip_down_load_game);
        await(() -> btn.getDownloadInfo() != null, 10000);
        assertEquals(View.VISIBLE, btn.getVisibility());
        assertEquals("http://a.gamehub.example/download/advanced.apk", btn.getDownloadInfo().getUrl());
    }

    @Test
    public void refusedPrivilegesShowTheFailedViewWhoseFeedbackLinkOpensFeedback() throws Exception {
        backend.on("http://a.appvendor.example/api/VIPAdvancedPrivileges", q -> Backend.fail(0, "busy"));
        try {
            show();
            await(() -> page.findViewById(R.id.go_feedback_tv) != null && page.findViewById(R.id.go_feedback_tv).isShown(), 10000);
            page.findViewById(R.id.go_feedback_tv).performClick();
            assertEquals(SendTextActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        } finally {
            VipApi.register(backend);
        }
    }

    @Test
    public void loggedOutEntriesAskForLogin() throws Exception {
        open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fw_new_my_info_nouser).getVisibility());
        page.findViewById(R.id.exchage_layout).performClick();
        assertEquals("com.dallaren.game.activity.login.LoginPhoneActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.vipRegister).performClick();
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("login_type_key", 0));
    }

    @Test
    public void cardCodeMakesVipAndWrongCodesAreRefused() throws Exception {
        Backend.User u = signIn(false, false);
        open();
        page.findViewById(R.id.exchage_layout).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText code = (EditText) d.findViewById(R.id.change_card_code_et);
        code.setText("VIP30-00000000");
        d.findViewById(R.id.change_card_submit).performClick();
        await(() -> "卡密错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        VipApi.CARDS.put("VIP30-TEST0001", 30);
        code.setText("vip30-test0001");
        d.findViewById(R.id.change_card_submit).performClick();
        await(() -> ShadowDialog.getLatestDialog() != d, 10000);
        String msg = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.exchangeSuccessContent)).getText().toString();
        assertEquals("兑换成功，VIP有效期至" + u.VIPExpireTime, msg);
        // The account is reloaded and the header follows.
        await(() -> LoginManager.getInstance().isVip() == 1, 10000);
        assertEquals("VIP：" + u.VIPExpireTime + "到期", text(R.id.vipTime));
    }

    @Test
    public void renewalReminderComesWithTheLoginOncePerDay() throws Exception {
        Backend.User u = signIn(true, false);
        u.VIPExpireTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        LoginManager.getInstance().saveInfo(null);
        open();
        Dialog before = ShadowDialog.getLatestDialog();
        LoginManager.getInstance().login(u.UserName, u.Password);
        await(() -> ShadowDialog.getLatestDialog() != before, 10000);
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals("您的VIP即将到期", ((TextView) reminder.findViewById(R.id.fw_new_vip_time)).getText().toString());
        reminder.findViewById(R.id.fw_new_vip_close).performClick();
        page.requestData();
        assertEquals(reminder, ShadowDialog.getLatestDialog());
    }

    @Test
    public void messagesHelpAndSettings() throws Exception {
        signIn(false, false);
        open();
        page.findViewById(R.id.notice_layout).performClick();
        MessageActivity m = next(host, MessageActivity.class);
        await(() -> m.findViewById(R.id.message_list) != null // back from behind the loading view
                && ((RecyclerView) m.findViewById(R.id.message_list)).getAdapter().getItemCount() == 3, 10000);
        page.findViewById(R.id.help_center).performClick();
        AdResultInfoItem help = (AdResultInfoItem) shadowOf(host).getNextStartedActivity()
                .getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        assertEquals(host.getString(R.string.fw_new_help), help.getAdName());
        page.findViewById(R.id.setImage).performClick();
        SettingActivity s = next(host, SettingActivity.class);
        CheckBox clean = (CheckBox) s.findViewById(R.id.setting_auto_clear_cb);
        assertTrue(clean.isChecked());
        clean.performClick();
        assertFalse(SharepreferenceUtils.getSharedPreferencesToBoolean("CS_AUTO_CLEAR_MEMORY", true));
        s.findViewById(R.id.setting_logout).performClick();
        assertFalse(LoginManager.getInstance().isLogin());
        assertTrue(s.isFinishing());
        await(() -> page.findViewById(R.id.fw_new_my_info_nouser) != null
                && page.findViewById(R.id.fw_new_my_info_nouser).getVisibility() == View.VISIBLE, 10000);
    }
}
