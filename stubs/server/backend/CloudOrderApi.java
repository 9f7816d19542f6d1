// Stand-in backend, cloud-hook orders: create / open, detail, commit (hook check), start / stop / screenshot, session reports, script settings, game account. Orders live in CloudHookApi's list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CloudOrderApi {
    /**
     * An order with what the order page reads beside the list's fields (transient: the order list doesn't show them).
     * XTH status: 0 new, 2 hooking, 3 ended. XBY: 0 new, 6 committed (cloud phone given), 1 game open on the phone,
     * 2 script started on the phone, 4 hooking, 5 ended. -2: no longer usable.
     */
    public static class Detail extends CloudHookApi.Order {
        public transient long ScriptID, TimeOutDuration, GameChannelId;
        public transient String OnlyID, ScriptSettingInfo, ScreenImg, SessionId, ServiceName, ServicePackageName, LoginPwd;
        public transient int TryMinute, shots;
        public transient boolean tipped;
        public transient List<String> HookLogs = new ArrayList<>();
    }

    private static JsonObject games, data;

    public static void register(final Backend b) throws Exception {
        games = Backend.data("cloudhook.json", JsonObject.class);
        data = Backend.data("cloudorder.json", JsonObject.class);
        String gh = "http://api.gamehost.example/";
        b.on(gh + "api/YGJCreateOrder", q -> create(b, q, q.l("UserId", 0), q.l("TopicID", 0), "XTH", true));
        b.on(gh + "Order/CreateOrder", q -> create(b, q, q.l("UserID", 0), q.l("GameID", 0), "XBY", Boolean.parseBoolean(q.s("IsPersistence"))));
        b.on(gh + "Order/OrderDetail", q -> {
            long uid = q.l("UserId", 0);
            Detail o = q.l("OrderID", -1) > 0 ? find(b, uid, q.s("OrderID")) : newest(b, uid, q.s("OrderType"));
            if (o == null && q.l("OrderID", -1) > 0) return Backend.fail(0, "订单不存在");
            if (o != null) return Backend.ok(detail(o, q));
            Detail none = new Detail();
            none.OrderID = "0";
            none.OrderType = q.s("OrderType");
            none.Status = -2;
            return Backend.ok(detail(none, q));
        });
        b.on(gh + "XBY/HookCheck", q -> hookCheck(b, q));
        b.on(gh + "XBY/OnHook", q -> onHook(b, q, q.l("UserId", 0), "XBY", q.s("ScriptSettingInfo")));
        b.on("http://a.gamehub.example/api/YGJOnHook", q -> onHook(b, q, q.l("UserId", 0), "XTH", q.s("uiConfig")));
        for (String h : new String[]{gh, "http://api.host.example/"}) b.on(h + "XBY/OrderReceipt", q -> receipt(b, q));
        b.on(gh + "api/YGJScriptSetting", q -> {
            Detail o = byId(b, q.s("OrderID"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ScriptUI", data.get("scriptUI").getAsString());
            m.put("ScriptSettingInfo", o == null ? null : o.ScriptSettingInfo);
            return Backend.ok(m);
        });
        b.on(gh + "api/YGJUpdateScriptSetting", q -> {
            Detail o = find(b, q.l("UserID", 0), q.s("OrderID"));
            if (o == null) return Backend.fail(0, "订单不存在");
            o.ScriptSettingInfo = q.s("ScriptSettingInfo");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ScriptSettingInfo", o.ScriptSettingInfo);
            return Backend.ok(m);
        });
        b.on(gh + "api/YGJUpdateLoginInfo", q -> {
            Detail o = find(b, q.l("UserID", 0), q.s("OrderID"));
            if (o == null) return Backend.fail(0, "订单不存在");
            if (hooking(o)) return Backend.fail(0, "请先取消挂机");
            if (empty(q.s("LoginName")) || empty(q.s("LoginPwd"))) return Backend.fail(0, "请填写游戏账号和密码");
            o.UserGameInfo.put("LoginName", URLDecoder.decode(q.s("LoginName"), "UTF-8"));
            o.UserGameInfo.put("ChannelName", q.s("LoginChannel"));
            o.UserGameInfo.put("LoginTypeName", q.s("LoginType"));
            o.LoginPwd = q.s("LoginPwd");
            log(o, "游戏账号已设置");
            return Backend.ok("");
        });
    }

    /** Opens the user's order of the game and type, or makes one (kept only when persist). */
    private static Object create(Backend b, Backend.Req q, long uid, long gameId, String type, boolean persist) {
        if (uid <= 0) return Backend.fail(0, "请先登录");
        JsonObject g = CloudHookApi.game(games, gameId);
        if (g == null) return Backend.fail(0, "游戏不存在");
        for (CloudHookApi.Order o : CloudHookApi.orders(b, uid, type))
            if (o.GameID == gameId && o instanceof Detail) return Backend.ok(detail((Detail) o, q));
        Detail o = new Detail();
        o.UserID = uid;
        o.OrderID = "0";
        o.OrderType = type;
        o.GameID = (int) gameId;
        o.GameName = g.get("TopicName").getAsString();
        o.GameIcon = g.get("ImgPath").getAsString();
        o.GameChannelId = q.l("GameChannelId", 0);
        o.ScriptID = q.l("ScriptID", 0);
        o.OnlyID = q.s("OnlyID");
        if (o.ScriptID == 0) {
            JsonObject s = script(gameId, type, 0);
            if (s != null) {
                o.ScriptID = s.get("ScriptID").getAsLong();
                o.OnlyID = s.get("OnlyID").getAsString();
            }
        }
        if ("XBY".equals(type)) o.UserGameInfo.put("PackageName", data.getAsJsonObject("packages").get(String.valueOf(gameId)).getAsString());
        if (persist) {
            List<CloudHookApi.Order> all = b.list(CloudHookApi.ORDERS);
            synchronized (all) {
                long id = 880000;
                for (CloudHookApi.Order x : all)
                    if (x.OrderID.matches("\\d+")) id = Math.max(id, Long.parseLong(x.OrderID));
                o.OrderID = String.valueOf(id + 1);
                o.OrderCreateTime = o.LastOrderTime = now();
                log(o, "订单已创建");
                all.add(o);
            }
        }
        return Backend.ok(detail(o, q));
    }

    /** Commit of a cloud-phone order: the phone is given unless the user's phone runs another order, or a trial's tip is due. */
    private static Object hookCheck(Backend b, Backend.Req q) {
        Detail o = find(b, q.l("UserId", 0), q.s("OrderId"));
        if (o == null) return Backend.fail(0, "订单不存在");
        if (o.Status != 0 && o.Status != 5 && o.Status != -1) return Backend.fail(2, "订单状态已变化");
        if (script(o.GameID, "XBY", o.ScriptID) == null) return Backend.fail(0, "该代练服务已下架");
        for (CloudHookApi.Order x : CloudHookApi.orders(b, o.UserID, "XBY"))
            if (x != o && x.Status != 0 && x.Status != 5 && x.Status > -1) return Backend.ok(pop(2, x.GameName + " 正在云手机上运行"));
        if (o.TryMinute > 0 && !o.tipped) {
            o.tipped = true;
            return Backend.ok(pop(3, "试用时长" + o.TryMinute + "分钟，到时将自动结束"));
        }
        if (!empty(q.s("ScriptSettingInfo"))) o.ScriptSettingInfo = q.s("ScriptSettingInfo");
        o.Status = 6;
        o.SessionId = null;
        o.TimeOutDuration = data.get("cloudPhoneSeconds").getAsLong();
        JsonArray svc = data.getAsJsonArray("service");
        o.ServiceName = svc.get(0).getAsString();
        o.ServicePackageName = svc.get(1).getAsString();
        log(o, "订单已提交，云手机已分配");
        return Backend.ok(pop(0, null));
    }

    /** OpType 2003 start, 2002 stop, 2001 screenshot (only while hooking). */
    private static Object onHook(Backend b, Backend.Req q, long uid, String type, String setting) {
        Detail o = find(b, uid, q.s("OrderID"));
        if (o == null || !type.equals(o.OrderType)) return Backend.fail(0, "订单不存在");
        boolean xby = "XBY".equals(type);
        int op = q.i("OpType", 0);
        if (op == 2003) {
            if (xby ? o.Status != 1 && o.Status != 2 && o.Status != 6 : o.Status != 0 && o.Status != 3 && o.Status != -1)
                return Backend.fail(-1, "订单状态已变化");
            if (!xby && empty(o.UserGameInfo.get("LoginName"))) return Backend.fail(0, "请先设置游戏账号");
            if (!empty(setting)) o.ScriptSettingInfo = setting;
            o.Status = xby ? 4 : 2;
            log(o, "开始挂机");
        } else if (op == 2002) {
            if (!hooking(o) && !(xby && (o.Status == 1 || o.Status == 6))) return Backend.fail(0, "订单未在挂机");
            o.Status = xby ? 5 : 3;
            o.SessionId = null;
            log(o, "结束挂机");
        } else if (op == 2001) {
            if (o.Status != (xby ? 4 : 2)) return Backend.fail(0, "挂机中才能截图");
            o.ScreenImg = "http://img.gamehost.example/shot/" + o.OrderID + "-" + (++o.shots) + ".jpg";
            log(o, "已截图");
        } else {
            return Backend.fail(0, "未知操作");
        }
        return Backend.ok(pop(0, null));
    }

    /** The live screen's reports: 1 session connected (the game is open on the phone), 2 session error, 3 script started there. */
    private static Object receipt(Backend b, Backend.Req q) {
        Detail o = find(b, q.l("UserID", 0), q.s("OrderId"));
        if (o == null) return Backend.fail(0, "订单不存在");
        int op = q.i("OpType", 0);
        if (op == 1) {
            o.SessionId = q.s("SessionId");
            if (o.Status == 6) o.Status = 1;
            log(o, "云手机已连接");
        } else if (op == 2) {
            log(o, "云手机异常：" + q.s("ErrorCode"));
        } else if (op == 3 && (o.Status == 1 || o.Status == 6)) {
            o.Status = 2;
            log(o, "脚本已在云手机启动");
        }
        return Backend.ok("");
    }

    private static Map<String, Object> detail(Detail o, Backend.Req q) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("OrderID", Long.parseLong(o.OrderID));
        info.put("OrderType", o.OrderType);
        info.put("GameID", o.GameID);
        info.put("GameName", o.GameName);
        info.put("Status", o.Status);
        info.put("TryMinute", o.TryMinute);
        info.put("TryTimeMsg", o.TryMinute > 0 ? "试用" + o.TryMinute + "分钟" : null);
        info.put("PriceStr", data.getAsJsonObject("price").get("XBY").getAsString());
        info.put("Price", data.getAsJsonObject("price").get("XTH").getAsString());
        info.put("HookLogs", o.HookLogs);
        info.put("ScreenImg", o.ScreenImg);
        info.put("ScriptSettingInfo", o.ScriptSettingInfo);
        info.put("UserGameInfo", o.UserGameInfo.isEmpty() ? null : o.UserGameInfo);
        info.put("TimeOutDuration", o.TimeOutDuration);
        info.put("SessionId", o.SessionId);
        info.put("ServiceName", o.ServiceName);
        info.put("ServicePackageName", o.ServicePackageName);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderInfo", info);
        m.put("ScriptInfo", script(o.GameID, o.OrderType, o.ScriptID));
        String last = q.s("LastReadTime") == null ? "" : q.s("LastReadTime");
        int unread = 0;
        for (JsonElement e : games.getAsJsonArray("bulletins"))
            if (e.getAsJsonObject().get("CreateTime").getAsString().compareTo(last) > 0) unread++;
        Map<String, Object> notices = new LinkedHashMap<>();
        notices.put("NoReadBulletinNum", unread);
        m.put("notices", notices);
        return m;
    }

    /** The game's script of the type: the given one, else its first. */
    private static JsonObject script(long gameId, String type, long scriptId) {
        JsonObject first = null;
        for (JsonElement e : games.getAsJsonArray("scripts")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("GameId").getAsLong() != gameId || !s.get("HookType").getAsString().equals(type)) continue;
            if (s.get("ScriptID").getAsLong() == scriptId) return s;
            if (first == null) first = s;
        }
        return first;
    }

    private static boolean hooking(Detail o) {
        return "XBY".equals(o.OrderType) ? o.Status == 2 || o.Status == 4 : o.Status == 1 || o.Status == 2;
    }

    private static Map<String, Object> pop(int type, String info) {
        Map<String, Object> m = new LinkedHashMap<>(), box = new LinkedHashMap<>();
        m.put("IsPop", type > 0 ? 1 : 0);
        if (type > 0) {
            box.put("PopType", type);
            box.put("PopInfo", info);
            box.put("RuntoPay", "http://a.gamehub.example/web/ad/vip.html");
            box.put("RuntoYun", "http://a.gamehub.example/web/ad/guide.html");
            m.put("PopBox", box);
        }
        return m;
    }

    private static Detail byId(Backend b, String orderId) {
        for (CloudHookApi.Order o : b.<CloudHookApi.Order>list(CloudHookApi.ORDERS))
            if (o instanceof Detail && o.OrderID.equals(orderId)) return (Detail) o;
        return null;
    }

    private static Detail find(Backend b, long uid, String orderId) {
        Detail o = byId(b, orderId);
        return o != null && uid > 0 && o.UserID == uid ? o : null;
    }

    private static Detail newest(Backend b, long uid, String type) {
        for (CloudHookApi.Order o : CloudHookApi.orders(b, uid, type)) if (o instanceof Detail) return (Detail) o;
        return null;
    }

    private static void log(Detail o, String line) {
        o.HookLogs.add(0, now() + " " + line);
        o.LastOrderTime = now();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }
}
