// Stand-in backend, home area: topics and their posts, a user's posts, the home feed, shortcuts, reserve games and their booking, preset, version check, search.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {
    /** Bookings of the reserve games not out yet: {UserId, GameId}. */
    public static final String BOOKINGS = "reserve_bookings";

    public static void register(Backend b) throws Exception {
        final List<JsonObject> crack = Backend.data("crack_games.json", new TypeToken<List<JsonObject>>() {
        }.getType());
        // Crack-game list, paged; Notices.MaxGameTime is the newest game's AddTime (the app sends it back to the home header).
        b.on("http://api.gamehost.example/api/CrackGames", q -> {
            Map<String, Object> d = Backend.page(crack, q);
            String max = "";
            for (JsonObject g : crack) {
                String t = g.get("AddTime").getAsString();
                if (t.compareTo(max) > 0) max = t;
            }
            d.put("Notices", Collections.singletonMap("MaxGameTime", max));
            return Backend.ok(d);
        });

        final JsonObject home = Backend.data("home.json", JsonObject.class);
        final List<JsonObject> topics = list(home, "topics"), feed = list(home, "feed"), reserves = list(home, "reservations");
        // Posts written through the app join the shipped ones (newest first).
        final List<JsonObject> posts = Collections.synchronizedList(list(home, "posts"));

        b.on("http://api.app.example/api/GetAllTopic", q -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Version", 1);
            d.put("Rdata", topics);
            return Backend.ok(d);
        });
        // A topic's page: the topic, its pinned posts (Top 1), its list ads and leveling game, then its posts paged.
        b.on("http://a.app.example/api/DTwitterListV6", q -> {
            long id = q.l("TopicID", 0);
            JsonObject topic = byId(topics, "TopicID", id);
            if (topic == null) return Backend.fail(0, "话题不存在");
            List<JsonObject> top = new ArrayList<>(), rest = new ArrayList<>();
            synchronized (posts) {
                for (JsonObject p : posts) {
                    if (p.get("TopicID").getAsLong() != id) continue;
                    (p.has("Top") && p.get("Top").getAsInt() == 1 ? top : rest).add(p);
                }
            }
            Map<String, Object> d = Backend.page(rest, q);
            d.put("TopicInfo", topic);
            d.put("TopTwitter", top);
            d.put("AdInfo", of(list(home, "ads"), "TopicID", id));
            d.put("AutoPlayGame", byId(list(home, "leveling"), "TopicID", id));
            return Backend.ok(d);
        });
        b.on("http://a.gamehub.example/api/TwitterContentV5", q -> {
            JsonObject p = byId(posts, "TwitterID", q.l("TwitterID", 0));
            return p == null ? Backend.fail(0, "帖子不存在") : Backend.ok(p);
        });
        // A new post of a signed-in user goes first in its topic.
        b.on("http://a.gamehub.example/api/ReleaseTwitter", q -> {
            Backend.User u = b.user(q.l("UserID", 0));
            if (u == null) return Backend.fail(0, "请先登录");
            if (byId(topics, "TopicID", q.l("TopicID", 0)) == null || q.s("Content") == null) return Backend.fail(0, "参数错误");
            JsonObject p = new JsonObject();
            p.addProperty("TwitterID", 10000 + posts.size());
            p.addProperty("TopicID", q.l("TopicID", 0));
            p.addProperty("UserID", u.UserID);
            p.addProperty("NickName", u.NickName != null ? u.NickName : u.UserName);
            p.addProperty("CreateTime", "2024-06-01 12:00");
            p.addProperty("Content", q.s("Content"));
            posts.add(0, p);
            return Backend.ok(p.get("TwitterID"));
        });
        // A user's posts, the shipped ones and those written above (newest first), paged.
        b.on("http://a.gamehub.example/api/TwitterListV7", q -> {
            List<JsonObject> mine;
            synchronized (posts) {
                mine = of(posts, "UserID", q.l("UserID", -1));
            }
            mine.sort((x, y) -> Long.compare(y.get("TwitterID").getAsLong(), x.get("TwitterID").getAsLong()));
            return Backend.ok(Backend.page(mine, q));
        });
        b.on("http://a.gamehub.example/api/FeedBack", q -> {
            if (q.s("Content") == null || q.s("Content").isEmpty()) return Backend.fail(0, "内容为空");
            b.list("feedback").add(q.s("Content"));
            return Backend.ok(null);
        });
        // The home / hot activities feed, paged; the first page carries the headlines.
        Backend.Handler st = q -> {
            Map<String, Object> d = Backend.page(feed, q);
            d.put("notices", Collections.singletonMap("MaxTime", home.get("feedMaxTime").getAsString()));
            if (q.i("CurrentPage", 1) == 1) d.put("TouTiao", home.get("touTiao"));
            return Backend.ok(d);
        };
        b.on("http://a.gamehub.example/api/GetSTListV1", st);
        b.on("http://a.game-service.example/api/GetSTListV1", st);
        b.on("http://api.gamebox.example/api/GetHomeShortcuts", q -> Backend.ok(Collections.singletonMap("Rdata", home.get("shortcuts"))));
        b.on("http://a.gamehub.example/api/GetReservationGames", q -> Backend.ok(home.get("reservations")));
        // A user's booking of a reserve game; the APKs of the ones that are out.
        b.on("https://api.reservation.example/api/ReserveGame", q -> {
            long user = q.l("UserId", 0), game = q.l("GameId", 0);
            if (b.user(user) == null || byId(reserves, "GameID", game) == null) return Backend.fail(0, "预约失败");
            synchronized (b.list(BOOKINGS)) {
                for (long[] o : b.<long[]>list(BOOKINGS)) if (o[0] == user && o[1] == game) return Backend.fail(2, "已预约");
                b.<long[]>list(BOOKINGS).add(new long[]{user, game});
            }
            return Backend.ok(null);
        });
        for (JsonObject r : reserves) if (r.has("DownUrl")) b.on(r.get("DownUrl").getAsString(), q -> MarketApi.apk(r.get("GameID").getAsLong()));
        b.on("http://onekeytask.gamesite.example/AppApi/GetDefaultPageContent", q -> Backend.ok(home.get("leveling")));
        b.on("http://a.gamehub.example/api/CollectRedPacket", q -> Backend.ok(home.get("redPackets")));
        b.on("http://api.example/api/GetPreSetList", q -> Backend.ok(Collections.singletonMap("rdata", home.get("preset"))));
        b.on("http://a.gamehub.example/api/GetVersionV4", q -> Backend.ok(home.get("version")));
        // Search: the topics whose name holds the key (any case), paged.
        b.on("http://api.host.example/api/SearchV7", q -> {
            String key = q.s("SearchKey") == null ? "" : q.s("SearchKey").toLowerCase();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject t : topics) {
                if (t.get("TopicName").getAsString().toLowerCase().contains(key)) hits.add(t);
            }
            return Backend.ok(Backend.page(hits, q));
        });
        b.on("http://api.host.example/api/GetSearchKey", q -> Backend.ok(Collections.singletonMap("Rdata", home.get("hotWords"))));
    }

    private static List<JsonObject> list(JsonObject o, String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<JsonObject> of(List<JsonObject> l, String field, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (o.has(field) && o.get(field).getAsLong() == id) out.add(o);
        return out;
    }

    private static JsonObject byId(List<JsonObject> l, String field, long id) {
        synchronized (l) {
            List<JsonObject> hit = of(l, field, id);
            return hit.isEmpty() ? null : hit.get(0);
        }
    }
}
