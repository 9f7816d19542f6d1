// Stand-in backend, cloud-hook area: games, channels, hook modes, scripts by hook type, the user's orders (listed, deleted), bulletins, events, strategies.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CloudHookApi {
    /** The store's list of cloud-hook orders (Order); CloudOrderApi creates them, this area lists and deletes them. */
    public static final String ORDERS = "cloudOrders";
    /** The store's bulletins (JsonObject), newest first. */
    public static final String BULLETINS = "ygjBulletins";

    /** An order as the app's CloudHookManageGameInfo reads it, and its user. */
    public static class Order {
        public long UserID;
        public String OrderID, OrderType, GameName, GameIcon, OrderCreateTime, LastOrderTime;
        public int GameID, Status;
        public Map<String, String> UserGameInfo = new HashMap<>();
    }

    public static void register(final Backend b) throws Exception {
        final JsonObject d = Backend.data("cloudhook.json", JsonObject.class);
        b.list(BULLETINS).addAll(list(d, "bulletins"));
        Backend.Handler home = q -> Backend.ok(home(b, d, q));
        for (String h : new String[]{"http://api.host.example", "http://api.gamehost.example", "http://a.gamehub.example"}) {
            b.on(h + "/fwapp/DefaultPage", home);
        }
        b.on("http://a.gamehub.example/Game/Games", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rData", d.get("games"));
            return Backend.ok(m);
        });
        b.on("http://api.host.example/Game/ChannelsV2", q -> {
            JsonObject game = game(d, q.l("GameId", -1));
            if (game == null) return Backend.fail(0, "游戏不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("GameInfo", game);
            m.put("HookTutorial", first(d.getAsJsonArray("tutorials"), "GameId", game.get("ID").getAsLong()));
            m.put("RData", rows(d.getAsJsonArray("channels"), "GameId", game.get("ID").getAsLong()));
            return Backend.ok(m);
        });
        b.on("http://api.host.example/Game/HookMode", q -> {
            JsonObject game = game(d, q.l("GameId", -1));
            if (game == null) return Backend.fail(0, "游戏不存在");
            List<JsonElement> modes = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("modes")) {
                String t = e.getAsJsonObject().get("HookType").getAsString();
                if (game.get("XTH".equals(t) ? "SportYGJ" : "SportXBY").getAsBoolean()) modes.add(e);
            }
            return Backend.ok(modes);
        });
        b.on("http://api.gamehost.example/game/ScriptList", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : rows(d.getAsJsonArray("scripts"), "GameId", q.l("GameId", -1))) {
                if (s.get("HookType").getAsString().equals(q.s("HookType"))) list.add(s);
            }
            return Backend.ok(list);
        });
        b.on("http://api.host.example/fwapp/OrderList", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rdata", orders(b, q.l("UserID", 0), null));
            return Backend.ok(m);
        });
        b.on("http://api.host.example/Order/OrderList", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("XTH", orders(b, q.l("UserID", 0), "XTH"));
            m.put("XBY", orders(b, q.l("UserID", 0), "XBY"));
            return Backend.ok(m);
        });
        b.on("http://api.gamehost.example/Order/OrderDelete", q -> {
            List<Order> all = b.list(ORDERS);
            synchronized (all) {
                for (Order o : all) {
                    if (o.OrderID.equals(q.s("OrderID")) && o.UserID == q.l("UserID", 0) && q.l("UserID", 0) > 0) {
                        all.remove(o);
                        return Backend.ok("");
                    }
                }
            }
            return Backend.fail(0, "订单不存在");
        });
        b.on("http://a.gamehub.example/api/YGJBulletins", q -> Backend.ok(Backend.page(b.list(BULLETINS), q)));
        b.on("http://api.host.example/fwapp/ActStrategy", q -> Backend.ok(rdataPage(list(d, "events"), q)));
        b.on("http://api.portal.example/fwapp/GameStrategy", q -> Backend.ok(rdataPage(list(d, "strategies"), q)));
    }

    /** The cloud-hook home: games, the user's order games, navigation, unread bulletins (after LastReadTime), the newest global bulletin, cloud phones in use. */
    private static Map<String, Object> home(Backend b, JsonObject d, Backend.Req q) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rData", d.get("games"));
        List<JsonObject> orderGames = new ArrayList<>();
        for (Order o : orders(b, q.l("UserID", 0), null)) {
            JsonObject g = game(d, o.GameID);
            if (g == null || first(orderGames, "ID", o.GameID) != null) continue;
            g = g.deepCopy();
            g.addProperty("LastOrderId", Long.parseLong(o.OrderID));
            g.addProperty("LastOrderType", o.OrderType);
            orderGames.add(g);
        }
        m.put("OrderGames", orderGames);
        m.put("TopNav", d.get("TopNav"));
        m.put("BottomNav", d.get("BottomNav"));
        m.put("problemUrl", d.get("problemUrl"));
        String last = q.s("LastReadTime") == null ? "" : q.s("LastReadTime");
        int unread = 0;
        JsonObject global = null;
        for (JsonObject n : b.<JsonObject>list(BULLETINS)) {
            if (n.get("CreateTime").getAsString().compareTo(last) > 0) unread++;
            if (global == null && n.has("Global")) global = n;
        }
        Map<String, Object> notices = new LinkedHashMap<>();
        notices.put("NoReadBulletinNum", unread);
        m.put("notices", notices);
        m.put("globalBulletin", global);
        int online = 0;
        for (Order o : b.<Order>list(ORDERS)) if ("XBY".equals(o.OrderType) && o.Status == 4) online++;
        m.put("CurrenOnline", online);
        m.put("MaxOnline", d.get("MaxOnline"));
        return m;
    }

    /** The user's orders, newest first, of one type or all (type null). */
    static List<Order> orders(Backend b, long userId, String type) {
        List<Order> r = new ArrayList<>();
        List<Order> all = b.list(ORDERS);
        synchronized (all) {
            for (Order o : all) if (userId > 0 && o.UserID == userId && (type == null || type.equals(o.OrderType))) r.add(0, o);
        }
        return r;
    }

    static JsonObject game(JsonObject d, long id) {
        return first(list(d, "games"), "ID", id);
    }

    private static List<JsonObject> list(JsonObject d, String name) {
        return rows(d.getAsJsonArray(name), null, 0);
    }

    private static List<JsonObject> rows(JsonArray a, String key, long value) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) if (key == null || e.getAsJsonObject().get(key).getAsLong() == value) r.add(e.getAsJsonObject());
        return r;
    }

    private static JsonObject first(Iterable<?> a, String key, long value) {
        for (Object e : a) {
            JsonObject o = ((JsonElement) e).getAsJsonObject();
            if (o.get(key).getAsLong() == value) return o;
        }
        return null;
    }

    /** A page in the {rdata, pages} shape of the strategy lists. */
    private static Map<String, Object> rdataPage(List<JsonObject> all, Backend.Req q) {
        Map<String, Object> p = Backend.page(all, q), m = new LinkedHashMap<>();
        m.put("rdata", p.get("Rdata"));
        m.put("pages", p.get("Pages"));
        return m;
    }
}
