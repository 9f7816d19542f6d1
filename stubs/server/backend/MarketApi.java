// Stand-in backend, market area: welfare, topic and category game lists (paged), game detail, new server openings and their booking, and the game APKs.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketApi {
    public static final String HOST = "http://app.gamemarket.example/api/";
    /** Each game's APK: this many bytes, sent after APK_DELAY_MS (so a download can be paused while it connects). */
    public static final int APK_SIZE = 64 * 1024;
    public static volatile long APK_DELAY_MS = 300;
    /** Bookings: {OSID, UserPhone}. */
    public static final String ORDERS = "market_orders";

    public static String apkUrl(long gameId) {
        return "http://res.gamemarket.example/apk/" + gameId + ".apk";
    }

    public static void register(Backend b) throws Exception {
        JsonObject data = Backend.data("market.json", JsonObject.class);
        final List<JsonObject> games = list(data, "games"), topics = list(data, "topics"), categories = list(data, "categories"),
                servers = list(data, "servers");
        final List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject g : games) rows.add(row(g));

        b.on("http://a.gamehub.example/api/FLDefaultPage", q -> Backend.ok(Backend.page(rows, q)));
        // A topic's (STID) or a category's (FirstCategoryID) games: its header and one page.
        b.on(HOST + "FLSTopicsGames", q -> {
            JsonObject head = find(topics, "STID", q.s("STID"));
            if (head == null) return Backend.fail(0, "专题不存在");
            List<Map<String, Object>> in = new ArrayList<>();
            for (JsonObject g : games)
                for (JsonElement t : g.getAsJsonArray("Topics")) if (t.getAsString().equals(q.s("STID"))) in.add(row(g));
            return listReply(head, in, q);
        });
        b.on(HOST + "FLCategoryGames", q -> {
            JsonObject head = find(categories, "ID", q.s("FirstCategoryID"));
            if (head == null) return Backend.fail(0, "分类不存在");
            List<Map<String, Object>> in = new ArrayList<>();
            for (JsonObject g : games) if (g.get("Category").getAsString().equals(q.s("FirstCategoryID"))) in.add(row(g));
            return listReply(head, in, q);
        });
        b.on("http://a.gamehub.example/api/FLGamesInfo", q -> {
            JsonObject g = find(games, "GameID", q.s("GameId"));
            return g == null ? Backend.fail(0, "游戏不存在") : Backend.ok(detail(g, servers));
        });
        // New server openings of a day (Date 1 today, 2 tomorrow; 0 or other: all), paged.
        b.on(HOST + "FLOpenServiceGames", q -> {
            int day = q.i("Date", 0);
            List<Map<String, Object>> in = new ArrayList<>();
            for (JsonObject s : servers) {
                if (day != 1 && day != 2 || s.get("Day").getAsInt() == day) {
                    Map<String, Object> r = row(find(games, "GameID", s.get("GameID").getAsString()));
                    r.put("Id", s.get("Id").getAsLong());
                    r.put("ServerName", s.get("ServerName").getAsString());
                    r.put("OpenTime", (s.get("Day").getAsInt() == 1 ? "今日" : "明日") + s.get("OpenTime").getAsString());
                    in.add(r);
                }
            }
            return Backend.ok(Backend.page(in, q));
        });
        b.on(HOST + "FLOpenServiceOrder", q -> {
            String osid = q.s("OSID"), phone = q.s("UserPhone");
            if (find(servers, "Id", osid) == null || phone == null || phone.isEmpty()) return Backend.fail(0, "预约失败");
            synchronized (b.list(ORDERS)) {
                for (String[] o : b.<String[]>list(ORDERS)) if (o[0].equals(osid) && o[1].equals(phone)) return Backend.fail(2, "已预约");
                b.<String[]>list(ORDERS).add(new String[]{osid, phone});
            }
            return Backend.ok(null);
        });
        for (JsonObject g : games) {
            final byte[] apk = apk(g.get("GameID").getAsLong());
            b.on(apkUrl(g.get("GameID").getAsLong()), q -> {
                Thread.sleep(APK_DELAY_MS);
                return apk;
            });
        }
    }

    /** A game as a list row (fengwo.bean.TodayServerInfo). */
    private static Map<String, Object> row(JsonObject g) {
        Map<String, Object> r = new LinkedHashMap<>();
        long id = g.get("GameID").getAsLong();
        r.put("Id", id);
        r.put("GameID", id);
        r.put("AppName", g.get("AppName").getAsString());
        r.put("AppIcon", "http://res.gamemarket.example/icon/" + id + ".png");
        r.put("AppBrief", g.get("AppBrief").getAsString());
        r.put("FileSize", APK_SIZE / 1024 + "K");
        return r;
    }

    private static Map<String, Object> listReply(JsonObject head, List<Map<String, Object>> in, Backend.Req q) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Data", head);
        d.put("Rdata", Backend.page(in, q).get("Rdata"));
        return Backend.ok(d);
    }

    /** fengwo.appmarket.respone.AppMarketGameDetailResponeInfo; NewServiceInfo: its opening today, if any. */
    private static Map<String, Object> detail(JsonObject g, List<JsonObject> servers) {
        Map<String, Object> d = row(g);
        for (String k : new String[]{"PackageName", "CategoryName", "GameFeatures", "RechargeRebate", "FeaturesTags", "AppTags",
                "DownNum", "OfficialVersion", "InnerVersion"}) d.put(k, g.get(k).getAsString());
        long id = g.get("GameID").getAsLong();
        d.put("Id", id);
        d.put("FileUrl", apkUrl(id));
        d.put("AdaptFirmware", "Android 4.4+");
        d.put("GameLang", "中文");
        d.put("DateStr", "2024-05-01");
        d.put("SuperScriptTags", "");
        d.put("Direction", g.get("Direction").getAsInt());
        List<Map<String, Object>> res = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("ResType", 1);
            r.put("ResUrl", "http://res.gamemarket.example/shot/" + id + "_" + i + ".png");
            res.add(r);
        }
        d.put("ResUrlList", res);
        String news = "";
        for (JsonObject s : servers)
            if (s.get("GameID").getAsLong() == id && s.get("Day").getAsInt() == 1) news = s.get("OpenTime").getAsString() + " " + s.get("ServerName").getAsString();
        d.put("NewServiceInfo", news);
        return d;
    }

    /** A made-up APK of the game: a zip-like header, then bytes that depend on the game. */
    static byte[] apk(long id) {
        byte[] b = new byte[APK_SIZE];
        b[0] = 'P';
        b[1] = 'K';
        for (int i = 2; i < b.length; i++) b[i] = (byte) (i * 31 + id);
        return b;
    }

    private static JsonObject find(List<JsonObject> in, String key, String value) {
        for (JsonObject o : in) if (o.get(key).getAsString().equals(value)) return o;
        return null;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        return Backend.GSON.fromJson(o.get(key), new TypeToken<List<JsonObject>>() {
        }.getType());
    }
}
