// Stand-in for the app's backend (test stub): the detail pages' own commands (gift claim, reserve,
// favourites, strategies, comment lists, the activities hub).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 90504 claim a gift, 90301 reserve (type 1) or cancel (type 2) a game, 90311 favourite toggle
 * (type 1 strategy, 2 news; state 0 adds, 1 removes), 90302 strategies of a game, 90303 the body
 * of the strategy whose id travels with the 90304 of the batch, 90304 comments of a target
 * (typeid 1 game, 2 strategy, 3 news, 4 tool; shorttype 0 newest, 1 most praised), 90601 the
 * activities of the hub ("events"). Users keep "_reserved", "_favstrategies", "_favnews" and
 * "_praised" ("type:id"), gift cards live in "giftcards".
 */
final class DetailArea {

    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong((JsonObject o) -> o.has("_t") ? o.get("_t").getAsLong() : 0).reversed();

    private final Store store;

    DetailArea(StubServer server, Store store) {
        this.store = store;
        server.on(90504, true, this::claimGift);
        server.on(90301, true, this::reserve);
        server.on(90311, true, this::favourite);
        server.on(90302, false, this::strategies);
        server.on(90303, false, this::strategy);
        server.on(90304, false, this::comments);
        server.on(90601, false, this::events);
    }

    private static List<JsonObject> sortedCopy(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(NEWEST);
        return out;
    }

    /** ActivityBanner page, newest first; showtime in seconds. */
    private JsonElement events(Call call, JsonObject req) {
        return Store.page(Store.map(sortedCopy(store.list("events")), e -> {
            JsonObject o = e.deepCopy();
            o.addProperty("showtime", store.time(e));
            return o;
        }), req, null);
    }

    private static String id(JsonObject user) {
        return Store.str(user, "userid", "");
    }

    private static JsonArray userList(JsonObject user, String key) {
        JsonArray a = user.getAsJsonArray(key);
        if (a == null) {
            a = new JsonArray();
            user.add(key, a);
        }
        return a;
    }

    private static void remove(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonPrimitive() && a.get(i).getAsString().equals(value)) {
                a.remove(i);
            }
        }
    }

    /** One card per user and gift; a new one takes one from leftnumber. Replies the GiftItem with its card. */
    private JsonElement claimGift(Call call, JsonObject req) {
        JsonObject gift = store.find("gifts", "id", Store.str(req, "gid", null));
        if (gift == null) {
            throw new Call.Fail("礼包不存在");
        }
        String gid = Store.str(gift, "id", "");
        JsonObject card = null;
        for (JsonObject c : store.list("giftcards")) {
            if (gid.equals(Store.str(c, "_gid", null)) && id(call.user).equals(Store.str(c, "_userid", null))) {
                card = c;
            }
        }
        if (card == null) {
            if (Store.num(gift, "leftnumber", 0) <= 0) {
                throw new Call.Fail("礼包已领完");
            }
            gift.addProperty("leftnumber", Store.num(gift, "leftnumber", 0) - 1);
            card = new JsonObject();
            card.addProperty("_gid", gid);
            card.addProperty("_userid", id(call.user));
            card.addProperty("card", (gid + "-" + id(call.user) + "-"
                    + Integer.toHexString(store.random.nextInt(0x10000) | 0x10000).substring(1)).toUpperCase());
            store.array("giftcards").add(card);
            call.message = "领取成功";
        }
        JsonObject out = gift.deepCopy();
        out.addProperty("state", 2);
        out.addProperty("card", Store.str(card, "card", ""));
        return out;
    }

    /** type 1 reserves, 2 cancels; warmups counts the reservations. */
    private JsonElement reserve(Call call, JsonObject req) {
        JsonObject game = store.find("games", "appid", Store.str(req, "dataid", null));
        if (game == null) {
            throw new Call.Fail("游戏不存在");
        }
        String appId = Store.str(game, "appid", "");
        JsonArray reserved = userList(call.user, "_reserved");
        boolean has = Store.contains(call.user, "_reserved", appId);
        if (Store.num(req, "type", 1) == 2) {
            if (!has) {
                throw new Call.Fail("尚未预约该游戏");
            }
            remove(reserved, appId);
            game.addProperty("warmups", Math.max(0, Store.num(game, "warmups", 0) - 1));
            call.message = "已取消预约";
            return null;
        }
        if (Store.num(game, "state", 0) != 4) {
            throw new Call.Fail("该游戏已上线，无需预约");
        }
        if (has) {
            throw new Call.Fail("已经预约过了");
        }
        reserved.add(appId);
        game.addProperty("warmups", Store.num(game, "warmups", 0) + 1);
        call.message = "预约成功，" + Store.str(game, "appname", "") + "预计在"
                + Store.date(store.time(game), "yyyy-MM-dd HH:mm") + "上线，上线后将以手机短信形式通知你。";
        return null;
    }

    /** type 1 strategy ("_favstrategies", its favoritenum counts), 2 news ("_favnews"). */
    private JsonElement favourite(Call call, JsonObject req) {
        int type = Store.num(req, "type", 0);
        String id = Store.str(req, "id", "");
        JsonObject target = type == 1 ? store.find("strategies", "id", id) : type == 2 ? store.find("articles", "id", id) : null;
        if (target == null) {
            throw new Call.Fail("内容不存在");
        }
        String key = type == 1 ? "_favstrategies" : "_favnews";
        JsonArray list = userList(call.user, key);
        boolean has = Store.contains(call.user, key, id);
        if (Store.num(req, "state", 0) == 0) {
            if (!has) {
                list.add(id);
                target.addProperty("favoritenum", Store.num(target, "favoritenum", 0) + 1);
            }
            call.message = "收藏成功";
        } else {
            if (has) {
                remove(list, id);
                target.addProperty("favoritenum", Math.max(0, Store.num(target, "favoritenum", 0) - 1));
            }
            call.message = "取消收藏成功";
        }
        return null;
    }

    /** Article of a strategy, as the session user sees it. */
    private JsonObject article(JsonObject s, Call call, boolean body) {
        JsonObject out = s.deepCopy();
        if (!body) {
            out.remove("content");
        }
        String id = Store.str(s, "id", "");
        out.addProperty("ispraise", Store.contains(call.user, "_praised", "1:" + id) ? 1 : 0);
        out.addProperty("isfavonte", Store.contains(call.user, "_favstrategies", id) ? 1 : 0);
        return out;
    }

    private JsonElement strategies(Call call, JsonObject req) {
        String appId = Store.str(req, "id", "");
        List<JsonObject> list = sortedCopy(store.where("strategies",
                s -> appId.isEmpty() || appId.equals(Store.str(s, "_appid", ""))));
        return Store.page(Store.map(list, s -> article(s, call, false)), req, null);
    }

    private JsonElement strategy(Call call, JsonObject req) {
        JsonObject page = call.command(90304);
        String id = Store.str(req, "id", page == null ? null : Store.str(page, "id", null));
        JsonObject s = store.find("strategies", "id", id);
        if (s == null) {
            throw new Call.Fail("攻略不存在");
        }
        JsonObject out = article(s, call, true);
        JsonObject share = new JsonObject();
        share.addProperty("title", Store.str(s, "title", ""));
        share.addProperty("intro", Store.str(s, "simpledesc", ""));
        share.addProperty("img", Store.str(s, "imageurl", ""));
        share.addProperty("url", store.base + "/html/share_strategy_" + id + ".html");
        share.addProperty("qrCode", store.base + "/img/qr_strategy_" + id + ".png");
        out.add("sharedata", share);
        return out;
    }

    /** Top-level comments of one target; replies are counted, not listed. */
    private JsonElement comments(Call call, JsonObject req) {
        String target = Store.str(req, "id", "");
        int typeId = Store.num(req, "typeid", 1);
        List<JsonObject> list = sortedCopy(store.where("comments", c -> target.equals(Store.str(c, "_targetid", null))
                && Store.num(c, "_typeid", 1) == typeId && !c.has("_tocommentid")));
        if (Store.num(req, "shorttype", 0) == 1) {
            list.sort(Comparator.comparingInt((JsonObject c) -> Store.num(c, "praisenum", 0)).reversed());
        }
        return Store.page(Store.map(list, c -> comment(c, call)), req, null);
    }

    /** CommentInfo of a stored comment as the session user sees it. */
    private JsonObject comment(JsonObject c, Call call) {
        String commentId = Store.str(c, "commentid", "");
        JsonObject out = Store.clean(c).getAsJsonObject();
        out.addProperty("type", Store.num(c, "_typeid", 1));
        out.addProperty("createtime", store.time(c));
        out.addProperty("ispraise", Store.contains(call.user, "_praised", commentId) ? 1 : 0);
        out.addProperty("isoperation", call.user != null && id(call.user).equals(Store.str(c, "_userid", null)) ? 1 : 0);
        out.addProperty("replynum", store.where("comments", r -> commentId.equals(Store.str(r, "_tocommentid", null))).size());
        JsonObject user = store.find("users", "userid", Store.str(c, "_userid", ""));
        if (user != null) {
            JsonObject u = new JsonObject();
            for (String k : new String[] {"userid", "username", "nickname", "headurl", "vip", "medallist"}) {
                u.add(k, user.get(k));
            }
            out.add("userinfo", u);
        }
        JsonObject game = store.find("games", "appid", Store.str(c, "_targetid", ""));
        if (game != null) {
            out.add("appinfo", Store.clean(game));
        }
        return out;
    }
}
