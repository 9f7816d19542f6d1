// Stand-in backend, "my" / VIP area: privileges, the advanced edition (VIP), pay page, card exchange, account insurance,
// developer statistics, game vouchers, messages, extraction codes, the one-key hook order page.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VipApi {
    /** Store lists: insurance applications {UCID, game, account}; "user:batch" downloaded / claimed; one-key orders. */
    public static final String INSURE = "insure", VOUCHER_DOWN = "voucherDown", VOUCHER_CLAIM = "voucherClaim",
            HOOK_ORDERS = "hookOrders";
    /** Card codes and their days, each usable once: none is shipped; a test adds its own. */
    public static final Map<String, Integer> CARDS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Backend b) throws Exception {
        JsonObject d = Backend.data("vip.json", JsonObject.class);
        Backend.Handler privileges = q -> Backend.ok(d.get("Privileges"));
        b.on("http://a.appvendor.example/api/VIPAdvancedPrivileges", privileges);
        b.on("http://a.gamehub.example/api/VIPAdvancedPrivileges", privileges);
        b.on("http://a.gamehub.example/api/GetAntiDetectionPackage", q -> vip(b, q) ? Backend.ok(d.get("AdvancedApk"))
                : Backend.fail(0, "开通VIP后可下载高级版"));
        for (String f : new String[]{"advanced", "game301", "game302"}) b.on("http://a.gamehub.example/download/" + f + ".apk", q -> bytes(f));
        b.on("http://a.gamehub.example/RedirectToPay", q -> html("<h3>开通VIP 30元/月</h3><button onclick=\"VipPayJsCallAndroid.pay('vip_month',"
                + "'http://a.gamehub.example/web/ad/paid.html')\">立即支付</button>"));
        b.on("http://a.gamehub.example/api/CardExchange", q -> card(b, q));
        // "My packages" and "my red bags" pages of the account.
        b.on("http://a.appvendor.example/app/MonthCardsDevice/TimeCardList", q -> {
            Backend.User u = b.user(q.l("UserId", 0));
            return html(u == null || u.IsVip != 1 ? "<p>暂无套餐</p>" : "<p>VIP月卡 有效期至" + u.VIPExpireTime + "</p>");
        });
        b.on("http://a.gamehub.example/MyRedBag", q -> html("<p>暂无红包</p>"));
        // Account insurance: VIPs only, at most 3 accounts each.
        for (String h : new String[]{"https://api.example", "https://user.timeportal.example"}) {
            b.on(h + "/api/UserGameAccountInsure/FWCheckUserInsureLimit", q -> {
                Backend.User u = byUcid(b, q.l("ProposerUCID", 0));
                if (u == null) return Backend.fail(0, "用户不存在");
                return insured(b, u.UCID).size() >= 3 ? Backend.fail(2, "每个VIP最多加保3个账号") : Backend.ok("");
            });
        }
        b.on("https://user.timeportal.example/api/UserGameAccountInsure/FWSubmitInsure", q -> {
            Backend.User u = byUcid(b, q.l("ProposerUCID", 0));
            if (u == null || u.IsVip != 1) return Backend.fail(0, "账号加保为VIP专享");
            if (insured(b, u.UCID).size() >= 3) return Backend.fail(2, "每个VIP最多加保3个账号");
            b.list(INSURE).add(new String[]{String.valueOf(u.UCID), q.s("GameName"), q.s("GameAccount")});
            return Backend.ok("");
        });
        b.on("http://a.gamehub.example/VipInsureSchedule", q -> {
            Backend.User u = b.user(q.l("UserId", 0));
            StringBuilder sb = new StringBuilder("<h3>加保进度</h3>");
            for (String[] r : u == null ? new ArrayList<String[]>() : insured(b, u.UCID)) sb.append("<p>").append(r[1]).append(" ").append(r[2]).append(" 审核中</p>");
            return html(sb.toString());
        });
        developer(b, d);
        vouchers(b, d);
        b.on("http://api.gamebox.example/api/GetMsgBoxV4", q -> b.user(q.l("UserID", 0)) == null ? Backend.fail(0, "请先登录")
                : Backend.ok(Backend.page(list(d, "Messages"), q)));
        b.on("http://app.keyscript.example/api/ScanExtractionCode", q -> {
            JsonElement s = d.getAsJsonObject("ExtractionCodes").get(String.valueOf(q.s("DownloadCode")).toUpperCase());
            return s == null ? Backend.fail(0, "提取码无效") : Backend.ok(s);
        });
        b.on("http://app.keyscript.example/script/k7q2m9.mq", q -> "MQ script".getBytes(StandardCharsets.UTF_8));
        // One-key hook: the order form of a leveling task; submitting records the order and tells the app.
        for (String h : new String[]{"http://a.game-service.example", "http://a.gamehub.example"}) {
            b.on(h + "/WebSite", q -> {
                if ("submit".equals(q.s("moduleName"))) {
                    b.list(HOOK_ORDERS).add(q.s("taskPId"));
                    return html("<p>下单成功</p><script>OneKeyHookJsCall.submitSuccess()</script>");
                }
                return html("<h3>一键代练 任务" + q.s("taskPId") + "</h3><button onclick=\"location='/WebSite?moduleName=submit&taskPId="
                        + q.s("taskPId") + "'\">提交订单</button>");
            });
        }
    }

    /** The script author's statistics (UserDAU, UserDAUList, UserDAUDetail, MyScriptListV1); others are refused. */
    private static void developer(Backend b, JsonObject d) {
        List<JsonObject> days = list(d, "Dau");
        b.on("http://api.gamebox.example/api/UserDAU", q -> {
            if (!author(b, q)) return Backend.fail(0, "您还不是开发者");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TotalDAU", String.valueOf(sum(days.get(0), "Android") + sum(days.get(0), "iOS")));
            return Backend.ok(m);
        });
        b.on("http://api.gamebox.example/api/UserDAUList", q -> {
            if (!author(b, q)) return Backend.fail(0, "您还不是开发者");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject day : days) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("DateInfo", day.get("DateInfo").getAsString());
                r.put("DAU", sum(day, channel(q)));
                rows.add(r);
            }
            return Backend.ok(Backend.page(rows, q));
        });
        b.on("http://api.host.example/api/UserDAUDetail", q -> {
            if (!author(b, q)) return Backend.fail(0, "您还不是开发者");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject day : days) {
                if (!day.get("DateInfo").getAsString().equals(q.s("DateInfo"))) continue;
                for (Map.Entry<String, JsonElement> e : day.getAsJsonObject(channel(q)).entrySet()) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("ScriptName", e.getKey());
                    r.put("DAU", e.getValue().getAsInt());
                    rows.add(r);
                }
            }
            return Backend.ok(rdata(rows, null));
        });
        b.on("http://api.gamebox.example/api/MyScriptListV1", q -> {
            Map<String, Object> p = Backend.page(author(b, q) ? list(d, "Published") : new ArrayList<>(), q);
            return Backend.ok(rdata(p.get("Rdata"), p.get("Pages")));
        });
    }

    /** Vouchers of one batch: the games, a download notice, then one claim per user (VIPs only). */
    private static void vouchers(Backend b, JsonObject d) {
        long batch = d.get("VoucherBatch").getAsLong();
        b.on("http://api.gamebox.example/api/VoucherGames", q -> {
            String key = q.l("UserID", 0) + ":" + batch;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("BatchID", batch);
            info.put("Downloaded", b.list(VOUCHER_DOWN).contains(key));
            info.put("Received", b.list(VOUCHER_CLAIM).contains(key));
            Map<String, Object> p = Backend.page(list(d, "VoucherGames"), q);
            p.put("BatchInfo", info);
            return Backend.ok(p);
        });
        b.on("http://api.gamebox.example/api/DownLoadNotify", q -> {
            if (b.user(q.l("UserID", 0)) == null || q.l("BatchId", 0) != batch) return Backend.fail(0, "参数错误");
            String key = q.l("UserID", 0) + ":" + batch;
            if (!b.list(VOUCHER_DOWN).contains(key)) b.<String>list(VOUCHER_DOWN).add(key);
            return Backend.ok("");
        });
        b.on("http://api.gamebox.example/api/ReceiveVouchers", q -> {
            if (!vip(b, q)) return Backend.fail(0, "代金券为VIP专享");
            String key = q.l("UserID", 0) + ":" + batch;
            synchronized (b.list(VOUCHER_CLAIM)) {
                if (q.l("BatchId", 0) != batch) return Backend.fail(0, "代金券已领完");
                if (!b.list(VOUCHER_DOWN).contains(key)) return Backend.fail(0, "请先下载游戏");
                if (b.list(VOUCHER_CLAIM).contains(key)) return Backend.fail(0, "您已领取过该代金券");
                b.<String>list(VOUCHER_CLAIM).add(key);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("VoucherCode", String.format("DJQ%08d", RANDOM.nextInt(100000000)));
            return Backend.ok(m);
        });
    }

    /** A card code the store holds, once: the VIP is extended by its days from today or from its end. */
    private static Object card(Backend b, Backend.Req q) throws Exception {
        Backend.User u = b.user(q.l("UserID", 0));
        String code = String.valueOf(q.s("CardPwd")).trim().toUpperCase();
        if (u == null) return Backend.fail(0, "请先登录");
        Integer days = CARDS.remove(code);
        if (days == null) return Backend.fail(0, "卡密错误");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        if (u.IsVip == 1 && u.VIPExpireTime != null && f.parse(u.VIPExpireTime).after(c.getTime())) c.setTime(f.parse(u.VIPExpireTime));
        c.add(Calendar.DAY_OF_YEAR, days);
        u.IsVip = 1;
        u.VIPExpireTime = f.format(c.getTime());
        return Backend.fail(1, "兑换成功，VIP有效期至" + u.VIPExpireTime);
    }

    /** The account answer's "my" fields: the red bag page, and the reminder ("title<br/>text") when the VIP ends within 7 days. */
    static void account(JsonObject o, Backend.User u) {
        o.addProperty("Redurl", "http://a.gamehub.example/MyRedBag");
        try {
            long left = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(u.VIPExpireTime).getTime() - System.currentTimeMillis();
            if (u.IsVip == 1 && left < 7 * 86400000L) {
                o.addProperty("VIPExpireWarn", "您的VIP即将到期<br/>VIP将于" + u.VIPExpireTime + "到期，续费后可继续享受VIP特权");
            }
        } catch (Exception noEnd) {
            // no end date
        }
    }

    private static boolean vip(Backend b, Backend.Req q) {
        Backend.User u = b.user(q.l("UserID", 0));
        return u != null && u.IsVip == 1;
    }

    private static boolean author(Backend b, Backend.Req q) {
        Backend.User u = b.user(q.l("UserID", 0));
        return u != null && u.IsAuthor != 0;
    }

    private static Backend.User byUcid(Backend b, long ucid) {
        synchronized (b.users) {
            for (Backend.User u : b.users) if (ucid != 0 && u.UCID == ucid) return u;
        }
        return null;
    }

    private static List<String[]> insured(Backend b, long ucid) {
        List<String[]> r = new ArrayList<>();
        for (String[] a : b.<String[]>list(INSURE)) if (a[0].equals(String.valueOf(ucid))) r.add(a);
        return r;
    }

    private static String channel(Backend.Req q) {
        return q.i("DAUChannel", 1) == 1 ? "Android" : "iOS";
    }

    private static int sum(JsonObject day, String channel) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : day.getAsJsonObject(channel).entrySet()) n += e.getValue().getAsInt();
        return n;
    }

    /** The rdata / pages shape (ResultRdataWrapper payloads). */
    private static Map<String, Object> rdata(Object rows, Object pages) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rdata", rows);
        m.put("pages", pages);
        return m;
    }

    private static List<JsonObject> list(JsonObject d, String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private static Backend.Reply html(String body) {
        return new Backend.Reply(200, "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>");
    }

    private static byte[] bytes(String name) {
        return ("APK " + name).getBytes(StandardCharsets.UTF_8);
    }
}
