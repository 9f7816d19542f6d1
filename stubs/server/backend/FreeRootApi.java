// Stand-in backend, free-root area: the strategy list (paged), its pages and the help page, the game list the phone's apps are matched against, the red packet.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FreeRootApi {
    /** The store's list of {UserID, account} receiving accounts bound for red packets. */
    public static final String BINDS = "redbag_binds";
    /** The store's list of UserIDs that claimed their red packet. */
    public static final String CLAIMS = "redbag_claims";

    public static void register(Backend b) throws Exception {
        JsonObject d = Backend.data("freeroot.json", JsonObject.class);
        List<Object> strategies = Backend.GSON.fromJson(d.get("strategies"), new TypeToken<List<Object>>() {
        }.getType());
        b.on("http://api.gamebox.example/fwapp/GameStrategy", q -> {
            Map<String, Object> page = Backend.page(strategies, q);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("rdata", page.get("Rdata"));
            r.put("pages", page.get("Pages"));
            r.put("helpurl", d.get("helpurl").getAsString());
            r.put("qqurl", d.get("qqurl").getAsString());
            return Backend.ok(r);
        });
        // The help URL handed out above shows the plain help page, each strategy the guide.
        WebApi.page(b, d.get("helpurl").getAsString(), "help");
        for (JsonElement s : d.getAsJsonArray("strategies")) WebApi.page(b, s.getAsJsonObject().get("ContentUrl").getAsString(), "guide");
        b.on("http://api.gamebox.example/api/GameList", q -> Backend.ok(Collections.singletonMap("rdata", d.get("games"))));
        // A user claims once; without a bound receiving account the answer is -2 with the page to bind one.
        b.on("http://act.redbag.example/api/ReceviceRP", q -> {
            long id = q.l("UserID", 0);
            Backend.User u = b.user(id);
            if (u == null || !u.UserName.equals(q.s("UserName"))) return Backend.fail(0, "请先登录");
            JsonObject rb = d.getAsJsonObject("redbag");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("Money", rb.get("Money").getAsString());
            synchronized (b.list(CLAIMS)) {
                if (b.list(CLAIMS).contains(id)) return Backend.fail(0, "您已领取过红包");
                if (!bound(b, id)) {
                    info.put("BindUrl", "http://act.redbag.example/BindAccount?UserID=" + id);
                    Map<String, Object> r = Backend.fail(-2, "请先绑定收款账号");
                    r.put("data", info);
                    return r;
                }
                b.list(CLAIMS).add(id);
            }
            info.put("MallUrl", rb.get("MallUrl").getAsString());
            info.put("ShareUrl", rb.get("ShareUrl").getAsString());
            return Backend.ok(info);
        });
        b.on("http://act.redbag.example/BindAccount", q -> new Backend.Reply(200, "<html><body><form action=\"/api/BindAccount\">"
                + "<input type=\"hidden\" name=\"UserID\" value=\"" + q.l("UserID", 0) + "\"><input name=\"Account\">"
                + "<button>绑定</button></form></body></html>"));
        b.on("http://act.redbag.example/api/BindAccount", q -> {
            String account = q.s("Account");
            if (b.user(q.l("UserID", 0)) == null || account == null || account.trim().isEmpty()) return Backend.fail(0, "绑定失败");
            b.list(BINDS).add(new Object[]{q.l("UserID", 0), account.trim()});
            return Backend.ok("");
        });
    }

    private static boolean bound(Backend b, long id) {
        synchronized (b.list(BINDS)) {
            for (Object o : b.list(BINDS)) if (((Object[]) o)[0].equals(id)) return true;
        }
        return false;
    }
}
