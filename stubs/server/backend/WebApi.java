// Stand-in backend, web area: the ads (AdList, AppAd), feed topic clicks (STClick) and details (GetSTDetailV7), and the plain pages the ads and help open.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class WebApi {
    public static void register(final Backend b) throws Exception {
        final JsonObject d = Backend.data("web_ads.json", JsonObject.class);
        b.on("http://a.gamehub.example/api/AdList", q -> Backend.ok(d.get("AdList")));
        Backend.Handler appAd = q -> Backend.ok(d.get("AppAd"));
        b.on("http://a.gamehub.example/api/AppAd", appAd);
        b.on("http://a.appserver.example/api/AppAd", appAd);
        // A click is recorded as "UserID:STID" in the list "stclick".
        Backend.Handler click = q -> {
            if (q.l("STID", 0) <= 0) return Backend.fail(0, "STID");
            b.list("stclick").add(q.l("UserID", 0) + ":" + q.l("STID", 0));
            return Backend.ok(null);
        };
        b.on("http://a.gamehub.example/api/STClick", click);
        b.on("http://a.appserver.example/api/STClick", click);
        b.on("http://a.gamehub.example/api/GetSTDetailV7", q -> {
            for (JsonElement e : d.getAsJsonArray("ST")) {
                if (e.getAsJsonObject().get("STID").getAsLong() == q.l("STID", -1)) return Backend.ok(e);
            }
            return Backend.fail(0, "专题不存在");
        });
        for (String p : new String[]{"guide", "vip", "paid"}) page(b, "http://a.gamehub.example/web/ad/" + p + ".html", p);
        page(b, "http://help.example/text32.html", "help");
    }

    static void page(Backend b, String url, final String name) {
        b.on(url, q -> {
            try (InputStream in = Backend.class.getResourceAsStream("/backend/web/" + name + ".html")) {
                return new Backend.Reply(200, new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
            }
        });
    }
}
