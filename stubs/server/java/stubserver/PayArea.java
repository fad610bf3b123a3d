// Stand-in for the app's backend (test stub): rebates, coin charge, pay orders and SVIP on the
// account host.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 805 rebate texts, 701 rebate tips, 702 orders that may claim a rebate, 705 the same-day orders of
 * one game (merge offer), 704 apply, 703 applications; 206 coin preview, 201 place a pay order,
 * 202 its state, 117 the session user, 203 pay a game order with coins (deducted), 207 charge
 * history; 810 SVIP plans. Billing is not rebuilt: a placed order stays unpaid until a test calls
 * {@link #markPaid}, which credits the coins or the SVIP days. Orders keep "_userid", "_paytype";
 * applications "_orders" (the order ids they cover).
 */
public final class PayArea {

    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong((JsonObject o) -> o.has("_t") ? o.get("_t").getAsLong() : 0).reversed();
    /** Reply paytypes by channel code: 32 Alipay (SDK, web page, browser), 33 WeChat. */
    private static final int[] ALIPAY = {2, 12, 201};
    private static final int[] WECHAT = {202, 16, 20, 3, 13};

    private static final Map<StubServer, Store> STORES = new WeakHashMap<>();

    private final Store store;

    PayArea(StubServer server, Store store) {
        this.store = store;
        synchronized (STORES) {
            STORES.put(server, store);
        }
        server.on(805, false, (call, req) -> store.obj("rebateconfig"));
        server.on(701, false, this::tips);
        server.on(702, true, (call, req) -> Store.page(Store.map(claimable(call.user), this::order), req, null));
        server.on(705, true, this::sameDay);
        server.on(704, true, this::apply);
        server.on(703, true, this::applications);
        server.on(206, false, this::coinPreview);
        server.on(201, true, this::placeOrder);
        server.on(202, true, this::orderState);
        server.on(117, true, (call, req) -> Store.userReply(call.user, store.tokenOf(call.user)));
        server.on(203, true, this::payWithCoins);
        server.on(207, true, this::chargeHistory);
        server.on(810, false, this::svipPlans);
    }

    // ---------------------------------------------------------------- rebates

    private JsonElement tips(Call call, JsonObject req) {
        JsonObject out = new JsonObject();
        out.addProperty("lastid", "0");
        out.addProperty("hasnext", 0);
        out.addProperty("total", store.array("rebatetips").size());
        out.add("list", store.array("rebatetips"));
        out.addProperty("ext", "");
        return out;
    }

    /** The user's orders not covered by an application yet, newest first. */
    private List<JsonObject> claimable(JsonObject user) {
        List<String> applied = new ArrayList<>();
        for (JsonObject a : store.list("rebateapplies")) {
            a.getAsJsonArray("_orders").forEach(e -> applied.add(e.getAsString()));
        }
        List<JsonObject> out = store.where("rebateorders", o -> Store.str(o, "_userid", "").equals(Store.str(user, "userid", ""))
                && !applied.contains(Store.str(o, "orderid", "")));
        out.sort(NEWEST);
        return out;
    }

    private JsonObject order(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.addProperty("_key", Store.str(o, "orderid", ""));
        out.addProperty("username", "");
        out.addProperty("paytime", store.time(o));
        out.addProperty("timestring", Store.date(store.time(o), "yyyy-MM-dd HH:mm"));
        return out;
    }

    private JsonObject claimableOrder(Call call, String orderId) {
        for (JsonObject o : claimable(call.user)) {
            if (Store.str(o, "orderid", "").equals(orderId)) {
                return o;
            }
        }
        throw new Call.Fail("该订单不可申请返利");
    }

    /** The claimable orders of the same game paid on the same day as the given one. */
    private List<JsonObject> sameDayOrders(Call call, JsonObject order) {
        String day = Store.date(store.time(order), "yyyyMMdd");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : claimable(call.user)) {
            if (Store.str(o, "appid", "").equals(Store.str(order, "appid", ""))
                    && Store.date(store.time(o), "yyyyMMdd").equals(day)) {
                out.add(o);
            }
        }
        return out;
    }

    /** {state: 1 when several orders can be merged, else 0; info: the (merged) order}. */
    private JsonElement sameDay(Call call, JsonObject req) {
        JsonObject order = claimableOrder(call, Store.str(req, "orderid", ""));
        List<JsonObject> orders = sameDayOrders(call, order);
        JsonObject info = order(order);
        int money = 0;
        for (JsonObject o : orders) {
            money += Store.num(o, "money", 0);
        }
        info.addProperty("money", money);
        JsonObject out = new JsonObject();
        out.addProperty("state", orders.size() > 1 ? 1 : 0);
        out.add("info", info);
        return out;
    }

    /** optype 1 applies for all same-day orders of the game at once, 0 for the one order. */
    private JsonElement apply(Call call, JsonObject req) {
        JsonObject order = claimableOrder(call, Store.str(req, "orderid", ""));
        List<JsonObject> orders = new ArrayList<>();
        if (Store.num(req, "optype", 0) == 1) {
            orders.addAll(sameDayOrders(call, order));
        } else {
            orders.add(order);
        }
        String serverName = Store.str(req, "servername", "");
        if (Store.num(order, "needrole", 0) == 1 && (serverName.isEmpty()
                || (Store.str(req, "role", "").isEmpty() && Store.str(req, "rolename", "").isEmpty()))) {
            throw new Call.Fail("请填写区服和角色信息");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", "A" + (9001 + store.array("rebateapplies").size()));
        a.addProperty("_userid", Store.str(call.user, "userid", ""));
        JsonArray ids = new JsonArray();
        int money = 0;
        for (JsonObject o : orders) {
            ids.add(Store.str(o, "orderid", ""));
            money += Store.num(o, "money", 0);
        }
        a.add("_orders", ids);
        a.addProperty("appname", Store.str(order, "appname", ""));
        a.addProperty("servername", serverName);
        a.addProperty("role", Store.str(req, "role", ""));
        a.addProperty("rolename", Store.str(req, "rolename", ""));
        a.addProperty("remark", Store.str(req, "remark", ""));
        a.addProperty("money", money);
        a.addProperty("_paytime", store.time(order));
        a.addProperty("_t", System.currentTimeMillis() / 1000);
        store.array("rebateapplies").add(a);
        call.message = "申请已提交";
        return null;
    }

    private JsonElement applications(Call call, JsonObject req) {
        List<JsonObject> mine = store.where("rebateapplies",
                a -> Store.str(a, "_userid", "").equals(Store.str(call.user, "userid", "")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : mine) {
            JsonObject r = a.deepCopy();
            long paid = a.has("_paytime") ? a.get("_paytime").getAsLong() : store.today + Store.num(a, "_payday", 0) * 86400L;
            r.addProperty("username", Store.str(call.user, "username", ""));
            r.addProperty("paytime", paid);
            r.addProperty("paytimestring", Store.date(paid, "yyyy-MM-dd HH:mm"));
            r.addProperty("time", store.time(a));
            r.addProperty("timestring", Store.date(store.time(a), "yyyy-MM-dd HH:mm"));
            out.add(r);
        }
        out.sort(NEWEST);
        return Store.page(out, req, null);
    }

    // ---------------------------------------------------------------- charge and pay

    /** Coins for a charge of money fen: one coin per yuan, plus the bonus percent of its tier. */
    private JsonElement coinPreview(Call call, JsonObject req) {
        int money = Store.num(req, "money", 0);
        JsonObject out = new JsonObject();
        out.addProperty("money", money);
        out.addProperty("coin", money / 100.0);
        out.addProperty("coinsend", bonus(store.root, money));
        return out;
    }

    private static double bonus(JsonObject root, int money) {
        for (JsonElement e : root.getAsJsonArray("coinbonus")) {
            JsonObject tier = e.getAsJsonObject();
            if (money / 100 >= Store.num(tier, "minyuan", 0)) {
                return money / 100.0 * Store.num(tier, "percent", 0) / 100.0;
            }
        }
        return 0;
    }

    /** The first open channel of the family of the code (32 Alipay, 33 WeChat), or 0. */
    private int channel(int code) {
        for (int type : code == 33 ? WECHAT : code == 32 ? ALIPAY : new int[0]) {
            for (JsonObject c : store.list("paychannels")) {
                if (Store.num(c, "paytype", 0) == type && Store.num(c, "state", 0) == 1) {
                    return type;
                }
            }
        }
        return 0;
    }

    private JsonElement placeOrder(Call call, JsonObject req) {
        int code = Store.num(req, "paytype", 0);
        int money = Store.num(req, "money", 0);
        int target = Store.num(req, "target", 0);
        int type = channel(code);
        if (type == 0) {
            throw new Call.Fail("该支付方式暂未开通");
        }
        if (money <= 0) {
            throw new Call.Fail("金额错误");
        }
        JsonObject o = new JsonObject();
        String orderId = "P" + (System.nanoTime() % 100000000L);
        o.addProperty("orderid", orderId);
        o.addProperty("_userid", Store.str(call.user, "userid", ""));
        o.addProperty("target", target);
        o.addProperty("_paytype", code);
        o.addProperty("money", money);
        o.addProperty("state", 0);
        o.addProperty("apporderid", Store.str(req, "apporderid", ""));
        if (target == 6) {
            JsonObject plan = null;
            for (JsonElement e : store.obj("svip").getAsJsonArray("viplist")) {
                if (Math.round(Store.dbl(e.getAsJsonObject(), "price") * 100) == money) {
                    plan = e.getAsJsonObject();
                }
            }
            if (plan == null) {
                throw new Call.Fail("商品不存在");
            }
            o.addProperty("_product", Store.str(plan, "id", ""));
        }
        o.addProperty("_t", System.currentTimeMillis() / 1000);
        store.array("payorders").add(o);
        String payData;
        if (type == 12) {
            JsonObject html = new JsonObject();
            html.addProperty("html", "<html><body><form action='" + store.base + "/html/pay.html'><input name='orderid' value='"
                    + orderId + "'/></form></body></html>");
            payData = html.toString();
        } else if (type == 201 || type == 202) {
            JsonObject url = new JsonObject();
            url.addProperty("url", store.base + "/html/pay.html?orderid=" + orderId);
            payData = url.toString();
        } else {
            payData = "orderid=" + orderId + "&money=" + money + "&paytype=" + type;
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderid", orderId);
        out.addProperty("paytype", type);
        out.addProperty("channelorderid", "C" + orderId);
        out.addProperty("paydata", payData);
        return out;
    }

    private JsonObject ownOrder(Call call, String orderId) {
        JsonObject o = store.find("payorders", "orderid", orderId);
        if (o == null || !Store.str(o, "_userid", "").equals(Store.str(call.user, "userid", ""))) {
            throw new Call.Fail("订单不存在");
        }
        return o;
    }

    private JsonElement orderState(Call call, JsonObject req) {
        JsonObject o = ownOrder(call, Store.str(req, "orderid", ""));
        int state = Store.num(o, "state", 0);
        call.message = state == 1 ? "支付成功" : "订单未支付";
        JsonObject out = new JsonObject();
        out.addProperty("state", state);
        out.addProperty("money", Store.num(o, "money", 0));
        out.addProperty("timestring", Store.date(store.time(o), "yyyy-MM-dd HH:mm"));
        return out;
    }

    /** A game order paid from the coin balance (one coin per yuan): deducted at once. */
    private JsonElement payWithCoins(Call call, JsonObject req) {
        int money = Store.num(req, "money", 0);
        double coin = Store.dbl(call.user, "coin");
        if (money <= 0) {
            throw new Call.Fail("金额错误");
        }
        if (coin * 100 < money) {
            throw new Call.Fail("超币余额不足");
        }
        double left = (Math.round(coin * 100) - money) / 100.0;
        call.user.addProperty("coin", left);
        JsonObject o = new JsonObject();
        String orderId = "K" + (System.nanoTime() % 100000000L);
        o.addProperty("orderid", orderId);
        o.addProperty("_userid", Store.str(call.user, "userid", ""));
        o.addProperty("target", Store.num(req, "target", 1));
        o.addProperty("_paytype", 0);
        o.addProperty("money", money);
        o.addProperty("state", 1);
        o.addProperty("apporderid", Store.str(req, "apporderid", ""));
        o.addProperty("_t", System.currentTimeMillis() / 1000);
        store.array("payorders").add(o);
        JsonObject out = new JsonObject();
        out.addProperty("coin", left);
        out.addProperty("orderid", orderId);
        return out;
    }

    /** The user's paid orders, newest first: {time, money (yuan), paytype, targetType, target, orderid}. */
    private JsonElement chargeHistory(Call call, JsonObject req) {
        List<JsonObject> paid = store.where("payorders", o -> Store.num(o, "state", 0) == 1
                && Store.str(o, "_userid", "").equals(Store.str(call.user, "userid", "")));
        paid.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : paid) {
            int target = Store.num(o, "target", 0);
            int code = Store.num(o, "_paytype", 0);
            JsonObject r = new JsonObject();
            r.addProperty("_key", Store.str(o, "orderid", ""));
            r.addProperty("time", Store.date(store.time(o), "yyyy-MM-dd HH:mm"));
            r.addProperty("money", Store.num(o, "money", 0) / 100);
            r.addProperty("paytype", code == 32 ? "支付宝" : code == 33 ? "微信" : "超币");
            r.addProperty("targetType", target == 2 ? "超币充值" : target == 6 ? "SVIP" : "游戏充值");
            r.addProperty("target", target == 2 ? Store.num(o, "_coin", 0) + "超币"
                    : target == 6 ? Store.str(o, "_product", "") : Store.str(o, "apporderid", ""));
            r.addProperty("orderid", Store.str(o, "orderid", ""));
            out.add(r);
        }
        return Store.page(out, req, null);
    }

    private JsonElement svipPlans(Call call, JsonObject req) {
        JsonObject svip = store.obj("svip");
        JsonObject out = new JsonObject();
        out.add("svipDescription", svip.get("svipDescription"));
        out.add("viplist", svip.get("viplist"));
        return out;
    }

    // ---------------------------------------------------------------- test hook

    /**
     * For tests only (billing is not rebuilt): marks a placed order paid and credits it, coins for a
     * charge (target 2, with the bonus), SVIP days for a plan (target 6). False for an unknown or
     * already paid order.
     */
    public static boolean markPaid(StubServer server, String orderId) {
        Store store;
        synchronized (STORES) {
            store = STORES.get(server);
        }
        synchronized (store) {
            return markPaid(store.root, orderId);
        }
    }

    private static boolean markPaid(JsonObject root, String orderId) {
        JsonObject order = null;
        for (JsonElement e : root.getAsJsonArray("payorders")) {
            if (orderId != null && orderId.equals(Store.str(e.getAsJsonObject(), "orderid", null))) {
                order = e.getAsJsonObject();
            }
        }
        if (order == null || Store.num(order, "state", 0) == 1) {
            return false;
        }
        JsonObject user = null;
        for (JsonElement e : root.getAsJsonArray("users")) {
            if (Store.str(e.getAsJsonObject(), "userid", "").equals(Store.str(order, "_userid", null))) {
                user = e.getAsJsonObject();
            }
        }
        int money = Store.num(order, "money", 0);
        if (Store.num(order, "target", 0) == 2) {
            double coins = money / 100.0 + bonus(root, money);
            order.addProperty("_coin", coins);
            user.addProperty("coin", Store.dbl(user, "coin") + coins);
        } else if (Store.num(order, "target", 0) == 6) {
            JsonObject svip = root.getAsJsonObject("svip");
            int days = Store.num(svip, "days", 30);
            for (JsonElement e : svip.getAsJsonArray("viplist")) {
                if (Store.str(e.getAsJsonObject(), "id", "").equals(Store.str(order, "_product", null))) {
                    days = Store.num(e.getAsJsonObject(), "_days", days);
                }
            }
            long now = System.currentTimeMillis() / 1000;
            long from = user.get("isSvip").getAsBoolean() ? Math.max(now, Store.num(user, "svip_expire_time", 0)) : now;
            user.addProperty("isSvip", true);
            user.addProperty("svip_expire_time", String.valueOf(from + days * 86400L));
        }
        order.addProperty("state", 1);
        return true;
    }
}
