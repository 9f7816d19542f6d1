// Stand-in backend, account area: phone check, SMS codes, register, reset password, login, auto-login, user info, logout.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountApi {
    /** The store's list of codes texted, {phone, code}, newest last (a phone would receive them; the log shows them). */
    public static final String SMS = "sms";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Backend b) {
        for (String h : new String[]{"http://api-a.example/api/", "http://api-b.example/api/"}) {
            b.on(h + "CheckUserName", q -> checkName(b, q));
            b.on(h + "ResetPassWordV8", q -> setPassword(b, q, false));
        }
        b.on("http://api-a.example/api/RegV9", q -> setPassword(b, q, true));
        b.on("http://api-b.example/api/RegV8", q -> setPassword(b, q, true));
        b.on("http://a.gamehub.example/api/SendRegMsgV1", q -> sendCode(b, q));
        b.on("http://app.timeportal.example/api/SendRegMsg", q -> sendCode(b, q));
        b.on("http://a.gamehub.example/api/LoginV1", q -> {
            Backend.User u = find(b, q.s("UserName"));
            if (u == null || !u.Password.equals(q.s("PassWord"))) return Backend.fail(0, "用户名或密码错误");
            u.Device = q.s("DeviceCode");
            return Backend.ok(info(u));
        });
        b.on("http://a.gamehub.example/api/AutoLogin", q -> {
            Backend.User u = session(b, q);
            if (u == null) return Backend.fail(0, "登录已失效，请重新登录");
            u.Device = q.s("DeviceCode");
            return Backend.ok(info(u));
        });
        b.on("http://a.gamehub.example/api/UserInfo", q -> {
            Backend.User u = session(b, q);
            return u == null ? Backend.fail(0, "登录已失效，请重新登录") : Backend.ok(info(u));
        });
        b.on("http://a.gamehub.example/api/Logout", q -> {
            Backend.User u = session(b, q);
            if (u != null) u.Device = "";
            return Backend.ok("");
        });
        // Registering without a phone: a page whose form sends name and password to Reg.
        for (String h : new String[]{"http://a.gamehub.example", "http://app.timeportal.example"}) {
            b.on(h + "/Register", q -> new Backend.Reply(200, "<html><body><form action=\"/api/Reg\">"
                    + "<input name=\"UserName\"><input name=\"PassWord\" type=\"password\"><button>注册</button></form></body></html>"));
            b.on(h + "/api/Reg", q -> {
                String name = q.s("UserName"), pwd = q.s("PassWord");
                if (name == null || name.trim().isEmpty() || pwd == null || pwd.length() < 6) return Backend.fail(0, "用户名或密码格式错误");
                synchronized (b.users) {
                    if (find(b, name) != null) return Backend.fail(0, "该用户名已注册");
                    return Backend.ok(result(add(b, name.trim(), null, pwd, null)));
                }
            });
        }
    }

    /** OpType 1 (register): the phone must be new; 2 (find password): it must be registered. */
    private static Object checkName(Backend b, Backend.Req q) {
        boolean known = find(b, q.s("UserName")) != null;
        int op = q.i("OpType", 0);
        if (op == 1 && known) return Backend.fail(0, "该手机号已注册");
        if (op == 2 && !known) return Backend.fail(0, "该手机号未注册");
        return op == 1 || op == 2 ? Backend.ok("") : Backend.fail(0, "参数错误");
    }

    /** Texts a new six-digit code; a FengWo registration needs an invite code ("F" and 33 characters). */
    private static Object sendCode(Backend b, Backend.Req q) {
        String tel = q.s("Tel"), invite = q.s("InviteCode");
        if (tel == null || !tel.matches("1\\d{10}")) return Backend.fail(0, "手机号格式错误");
        if ("true".equals(q.s("FengwoLogin")) && (invite == null || !invite.startsWith("F") || invite.length() != 33))
            return Backend.fail(0, "邀请码无效");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        b.list(SMS).add(new String[]{tel, code});
        System.out.println("[backend] SMS to " + tel + ": " + code);
        return Backend.ok("");
    }

    /** RegV8/V9 (reg) and ResetPassWordV8: the code last texted to Tel, then a new account or a new password. */
    private static Object setPassword(Backend b, Backend.Req q, boolean reg) {
        String tel = q.s("Tel"), pwd = q.s("PassWord"), last = null;
        for (String[] s : b.<String[]>list(SMS)) if (s[0].equals(tel)) last = s[1];
        if (last == null || !last.equals(q.s("CheckCode"))) return Backend.fail(0, "验证码错误");
        if (pwd == null || pwd.length() < 6) return Backend.fail(0, "密码至少六位");
        synchronized (b.users) {
            Backend.User u = find(b, tel);
            if (reg && u != null) return Backend.fail(0, "该手机号已注册");
            if (!reg && u == null) return Backend.fail(0, "该手机号未注册");
            if (reg) u = add(b, tel, tel, pwd, q.s("DeviceCode"));
            u.Password = pwd;
            u.Device = q.s("DeviceCode");
            b.<String[]>list(SMS).removeIf(s -> s[0].equals(tel));
            return Backend.ok(result(u));
        }
    }

    private static Backend.User add(Backend b, String name, String phone, String pwd, String device) {
        Backend.User u = new Backend.User();
        long id = 10000;
        for (Backend.User o : b.users) id = Math.max(id, o.UserID);
        u.UserID = id + 1;
        u.UserName = u.NickName = name;
        u.Phone = phone;
        u.Password = pwd;
        u.Device = device;
        b.users.add(u);
        return u;
    }

    private static Backend.User find(Backend b, String name) {
        synchronized (b.users) {
            for (Backend.User u : b.users) if (name != null && (name.equals(u.UserName) || name.equals(u.Phone))) return u;
        }
        return null;
    }

    /** The user of UserID when this device holds its session (a user never logged in here has none to check). */
    private static Backend.User session(Backend b, Backend.Req q) {
        Backend.User u = b.user(q.l("UserID", 0));
        return u != null && (u.Device == null || u.Device.equals(q.s("DeviceCode"))) ? u : null;
    }

    /** vip.bean.LoginResultV1Info: ReturnType 0 (no other device to kick). */
    private static Map<String, Object> result(Backend.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ReturnType", 0);
        m.put("UserId", u.UserID);
        return m;
    }

    /** model.LoginResultInfo: the user's fields but password and session. */
    private static JsonObject info(Backend.User u) {
        JsonObject o = Backend.GSON.toJsonTree(u).getAsJsonObject();
        o.remove("Password");
        o.remove("Device");
        o.addProperty("BindPhone", u.Phone == null ? 0 : 1);
        VipApi.account(o, u);
        return o;
    }
}
