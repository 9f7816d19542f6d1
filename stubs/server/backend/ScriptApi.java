// Stand-in backend, script area: script lists per game, run permission and heartbeat, script zips, bind phone, feedback, cards.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ScriptApi {
    public static final String ZIP_URL = "http://res.scripts.example/script/";
    /** Store lists: {phone, code} texted for binding; feedback maps. */
    public static final String BIND_SMS = "bind_sms", FEEDBACK = "script_feedback";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Backend b) throws Exception {
        final List<JsonObject> scripts = Backend.data("scripts.json", new TypeToken<List<JsonObject>>() {
        }.getType());
        b.on("http://app.scripts.example/api/GameScripts", q -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject s : scripts) if (s.get("TopicId").getAsLong() == q.l("TopicId", -1)) mine.add(s);
            int size = Math.max(1, q.i("PageSize", 10)), from = Math.min(mine.size(), (Math.max(1, q.i("CurrentPage", 1)) - 1) * size);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject s : mine.subList(from, Math.min(mine.size(), from + size))) rows.add(script(s));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rdata", rows);
            return Backend.ok(d);
        });
        b.on("http://a.gamehub.example/api/GetRunPerm", q -> {
            JsonObject s = find(scripts, q.s("OnlyId"));
            String no = refused(b, s, q);
            if (no != null) return Backend.fail(0, no);
            Backend.User u = b.user(q.l("UserID", 0));
            Map<String, Object> d = script(s);
            d.put("IsReceiveCard", u != null ? 1 : 0);
            d.put("AntiDetectionFlag", 0);
            d.put("IsBindPhone", u != null && u.Phone != null && !u.Phone.isEmpty());
            return Backend.ok(d);
        });
        b.on("http://check.gamesite.example/api/ToolHeartbeat", q -> {
            String no = refused(b, find(scripts, q.s("OnlyId")), q);
            return no == null ? Backend.ok("") : Backend.fail(0, no);
        });
        for (JsonObject s : scripts) b.on(ZIP_URL + s.get("OnlyId").getAsString() + ".zip", q -> zip(s));
        b.on("https://api.example/api/BindPhoneSendSMS", q -> {
            String tel = q.s("Tel");
            if (tel == null || !tel.matches("1\\d{10}")) return Backend.fail(0, "手机号格式错误");
            if (byPhone(b, tel) != null) return Backend.fail(0, "该手机号已绑定");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            b.list(BIND_SMS).add(new String[]{tel, code});
            System.out.println("[backend] SMS to " + tel + ": " + code);
            return Backend.ok("");
        });
        b.on("https://api.example/api/BindPhone", q -> {
            Backend.User u = b.user(q.l("UserID", 0));
            String tel = q.s("Tel"), pwd = q.s("PassWord");
            if (u == null) return Backend.fail(0, "请先登录");
            if (tel == null || q.s("CheckCode") == null || !q.s("CheckCode").equals(lastCode(b, tel))) return Backend.fail(0, "验证码错误");
            if (byPhone(b, tel) != null) return Backend.fail(0, "该手机号已绑定");
            if (pwd == null || !pwd.matches("[0-9a-fA-F]{32}")) return Backend.fail(0, "密码格式错误");
            u.Phone = tel;
            u.UserName = tel;
            u.Password = pwd;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ReturnType", 1);
            d.put("UserId", u.UserID);
            return Backend.ok(d);
        });
        b.on("http://a.gamehub.example/api/ScriptFeedBack", q -> {
            String content = q.s("Content");
            if (content == null || content.trim().isEmpty()) return Backend.fail(0, "内容不能为空");
            b.list(FEEDBACK).add(new LinkedHashMap<>(q.p));
            return Backend.ok("");
        });
    }

    private static JsonObject find(List<JsonObject> scripts, String onlyId) {
        for (JsonObject s : scripts) if (s.get("OnlyId").getAsString().equals(onlyId)) return s;
        return null;
    }

    /** Why the script may not run for this user, or null: unknown script, or a VIP script without VIP. */
    private static String refused(Backend b, JsonObject s, Backend.Req q) {
        if (s == null) return "脚本不存在";
        Backend.User u = b.user(q.l("UserID", 0));
        if (s.get("VipOnly").getAsInt() == 1 && (u == null || u.IsVip != 1)) return "该脚本为VIP专享，请开通VIP";
        return null;
    }

    private static Map<String, Object> script(JsonObject s) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = s.get("OnlyId").getAsString();
        m.put("OnlyId", id);
        m.put("OnlyID", id);
        m.put("ScriptName", s.get("ScriptName").getAsString());
        m.put("ScriptPath", ZIP_URL + id + ".zip");
        m.put("IsEncrypt", s.get("IsEncrypt").getAsInt());
        String key = s.has("EncryptKey") ? s.get("EncryptKey").getAsString() : "";
        m.put("EncryptKey", key);
        m.put("NewEncryptKey", key);
        return m;
    }

    /** The script package: compiled script, its settings UI and default settings. */
    private static byte[] zip(JsonObject s) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bytes)) {
            String id = s.get("OnlyId").getAsString();
            entry(z, "a.lc", "MQ-COMPILED " + id);
            entry(z, "a.atc", "");
            entry(z, "a.ui", "[{\"type\":\"CheckBox\",\"name\":\"loop\",\"text\":\"循环运行\",\"value\":\"1\"},"
                    + "{\"type\":\"EditText\",\"name\":\"times\",\"text\":\"次数\",\"value\":\"10\"},"
                    + "{\"type\":\"ComboBox\",\"name\":\"mode\",\"text\":\"模式\",\"list\":\"普通|快速\",\"value\":\"0\"}]");
            entry(z, "a.uicfg", "{\"loop\":\"1\",\"times\":\"10\",\"mode\":\"0\"}");
        }
        return bytes.toByteArray();
    }

    private static void entry(ZipOutputStream z, String name, String text) throws Exception {
        z.putNextEntry(new ZipEntry(name));
        z.write(text.getBytes(StandardCharsets.UTF_8));
        z.closeEntry();
    }

    private static Backend.User byPhone(Backend b, String tel) {
        synchronized (b.users) {
            for (Backend.User u : b.users) if (tel.equals(u.Phone)) return u;
        }
        return null;
    }

    private static String lastCode(Backend b, String tel) {
        String code = null;
        for (Object o : new ArrayList<>(b.list(BIND_SMS))) if (((String[]) o)[0].equals(tel)) code = ((String[]) o)[1];
        return code;
    }
}
