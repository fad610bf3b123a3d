// Stand-in for the app's backend (test stub): the mine tab and the user's own lists, messages,
// gifts, coupons, VIP page, comments and replies, service centre.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 13101 profile home, 13102 playing games, 13103/13104 reserved games and cancel, 13105 comments
 * of a user, 13106/13107 favourite strategies/news, 501 messages (optype 0 personal, 1 service),
 * 502 latest service message, 90312 replies to my comments, 90503 my gifts, 303/304 coupons and
 * giving one away, 803 VIP page, 90308/90313/90309 comment detail, hot words and replies, 90310
 * praise (type 1 strategy, 2 comment, 3 news), 90501/90502 gifts of the games the user plays / of
 * the other games, 10613 image upload, 90305 post a comment or reply,
 * 806 FAQ sections, 10605 feedback. Users keep "_played", "_reserved", "_favstrategies",
 * "_favnews" and "_praised"; comments "_userid", "_typeid", "_targetid", "_tocommentid".
 */
final class MineArea {

    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong((JsonObject o) -> o.has("_t") ? o.get("_t").getAsLong() : 0).reversed();

    private final Store store;

    MineArea(StubServer server, Store store) {
        this.store = store;
        server.on(13101, false, this::profile);
        server.on(13102, false, (call, req) -> Store.page(games(target(call, req), "_played"), req, null));
        server.on(13103, false, (call, req) -> Store.page(games(target(call, req), "_reserved"), req, null));
        server.on(13104, true, this::cancelReserve);
        server.on(13105, false, (call, req) -> Store.page(Store.map(
                store.where("comments", c -> owns(target(call, req), c)), c -> comment(c, call)), req, null));
        server.on(13106, false, (call, req) -> Store.page(favourites(target(call, req), "_favstrategies", "strategies"), req, null));
        server.on(13107, false, this::favouriteNews);
        server.on(501, false, this::messages);
        server.on(502, false, this::latestServiceMessage);
        server.on(90312, true, this::replyMessages);
        server.on(90503, true, this::myGifts);
        server.on(90501, false, (call, req) -> Store.toArray(giftGames(call, true)));
        server.on(90502, false, (call, req) -> Store.page(giftGames(call, false), req, null));
        server.on(303, true, this::coupons);
        server.on(304, true, this::giveCoupon);
        server.on(803, false, this::vip);
        server.on(90308, false, (call, req) -> comment(detailComment(call), call));
        server.on(90313, false, (call, req) -> store.array("replywords"));
        server.on(90309, false, this::replies);
        server.on(90310, true, this::praise);
        server.on(10613, true, this::upload);
        server.on(90305, true, this::post);
        server.on(806, false, (call, req) -> Store.page(
                store.where("faq", f -> Store.num(f, "_optype", 0) == Store.num(req, "optype", 0)), req, null));
        server.on(10605, false, this::feedback);
    }

    // ---------------------------------------------------------------- profile and lists

    /** The user a list is about: "ouserid" when given, else the session user (null when neither). */
    private JsonObject target(Call call, JsonObject req) {
        String other = Store.str(req, "ouserid", "");
        if (!other.isEmpty()) {
            JsonObject user = store.find("users", "userid", other);
            if (user == null) {
                throw new Call.Fail("用户不存在");
            }
            return user;
        }
        if (call.user == null) {
            throw new Call.Fail(StubServer.SESSION_INVALID, "登录已失效，请重新登录");
        }
        return call.user;
    }

    private static String id(JsonObject user) {
        return Store.str(user, "userid", "");
    }

    private static int count(JsonObject user, String arrayKey) {
        JsonElement e = user == null ? null : user.get(arrayKey);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().size() : 0;
    }

    /** {userinfo, gamehistory[playing, reserved, comments, favourites], ranklist[rich, points, sign]}. */
    private JsonElement profile(Call call, JsonObject req) {
        boolean other = !Store.str(req, "ouserid", "").isEmpty();
        JsonObject user = other || call.user != null ? target(call, req) : null;
        JsonObject data = new JsonObject();
        if (user != null) {
            // The own profile carries the session token, so the app takes it as the fresh session.
            data.add("userinfo", other ? Store.clean(user) : Store.userReply(user, store.tokenOf(user)));
        }
        int comments = user == null ? 0 : store.where("comments", c -> owns(user, c)).size();
        JsonArray history = new JsonArray();
        history.add(banner("在玩", count(user, "_played"), 402));
        history.add(banner("预约", count(user, "_reserved"), 403));
        history.add(banner("评论", comments, 404));
        history.add(banner("收藏", count(user, "_favstrategies") + count(user, "_favnews"), 405));
        data.add("gamehistory", history);
        JsonArray ranks = new JsonArray();
        ranks.add(rankBanner("富豪榜", user, "coin"));
        ranks.add(rankBanner("积分榜", user, "score"));
        ranks.add(rankBanner("签到榜", user, "_signtotal"));
        data.add("ranklist", ranks);
        if (user != null && user == call.user) {
            // Welfare entries of the owner: rebates applied, VIP grade, points, gifts held.
            JsonArray welfare = new JsonArray();
            welfare.add(banner("返利", store.where("rebates", r -> owns(user, r)).size(), 503));
            welfare.add(banner("VIP等级", Store.str(user, "vipname", ""), 408));
            welfare.add(banner("积分商城", Store.str(user, "score", "0"), 302));
            welfare.add(banner("礼包", store.where("giftcards", c -> owns(user, c)).size(), 602));
            data.add("fulicenter", welfare);
        }
        return data;
    }

    private static JsonObject banner(String title, Object desc, int actId) {
        JsonObject b = new JsonObject();
        b.addProperty("title", title);
        b.addProperty("desc", String.valueOf(desc));
        b.addProperty("isshow", 1);
        JsonObject act = new JsonObject();
        act.addProperty("actid", actId);
        b.add("actobj", act);
        return b;
    }

    /** "第N名" by the field among all users (ties share the better place); "未上榜" at 0. */
    private JsonObject rankBanner(String title, JsonObject user, String field) {
        double mine = Store.dbl(user, field);
        int place = 1;
        for (JsonObject u : store.list("users")) {
            if (Store.dbl(u, field) > mine) {
                place++;
            }
        }
        return banner(title, user == null || mine <= 0 ? "未上榜" : "第" + place + "名", 0);
    }

    private List<JsonObject> games(JsonObject user, String arrayKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.list("games")) {
            if (Store.contains(user, arrayKey, Store.str(g, "appid", ""))) {
                JsonObject app = g.deepCopy();
                app.addProperty("warmupstate", "_reserved".equals(arrayKey) ? 1 : 0);
                out.add(app);
            }
        }
        return out;
    }

    private JsonElement cancelReserve(Call call, JsonObject req) {
        String appId = Store.str(req, "dataid", "");
        JsonArray reserved = call.user.getAsJsonArray("_reserved");
        if (reserved == null || !reserved.remove(Store.string(appId))) {
            throw new Call.Fail("未预约该游戏");
        }
        JsonObject game = store.find("games", "appid", appId);
        if (game != null) {
            game.addProperty("warmups", Math.max(0, Store.num(game, "warmups", 0) - 1));
        }
        call.message = "已取消预约";
        return null;
    }

    private List<JsonObject> favourites(JsonObject user, String arrayKey, String from) {
        return store.where(from, o -> Store.contains(user, arrayKey, Store.str(o, "id", "")));
    }

    private JsonElement favouriteNews(Call call, JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : favourites(target(call, req), "_favnews", "articles")) {
            JsonObject copy = a.deepCopy();
            copy.remove("content");
            list.add(copy);
        }
        return Store.page(list, req, null);
    }

    // ---------------------------------------------------------------- messages

    /** optype 0: the session user's personal messages (none when logged out); 1: service messages. */
    private JsonElement messages(Call call, JsonObject req) {
        int optype = Store.num(req, "optype", 0);
        List<JsonObject> list = store.where("messages", m -> Store.num(m, "optype", 0) == optype
                && (optype != 0 || call.user != null && id(call.user).equals(Store.str(m, "_userid", null))));
        list.sort(NEWEST);
        return Store.page(Store.map(list, m -> {
            JsonObject out = m.deepCopy();
            JsonObject act = actionFor(Store.str(m, "_targetid", ""));
            if (act != null) {
                out.add("actobj", act);
            }
            return out;
        }), req, null);
    }

    /** The jump to what a comment or message is about: a game's comments tab, a strategy or a news article. */
    private JsonObject actionFor(String target) {
        int actId = store.find("games", "appid", target) != null ? 210
                : store.find("strategies", "id", target) != null ? 214
                : store.find("articles", "id", target) != null ? 220 : 0;
        if (actId == 0) {
            return null;
        }
        JsonObject act = new JsonObject();
        act.addProperty("actid", actId);
        act.addProperty("dataid", target);
        return act;
    }

    /** The newest service message, state 1 when newer than the time the app last read (stime). */
    private JsonElement latestServiceMessage(Call call, JsonObject req) {
        List<JsonObject> list = store.where("messages", m -> Store.num(m, "optype", 0) == 1);
        if (list.isEmpty()) {
            return null;
        }
        list.sort(NEWEST);
        JsonObject m = list.get(0);
        JsonObject out = new JsonObject();
        out.add("id", m.get("id"));
        out.add("title", m.get("title"));
        out.add("content", m.get("content"));
        out.addProperty("time", store.time(m));
        out.addProperty("timestring", Store.date(store.time(m), "MM-dd HH:mm"));
        out.addProperty("state", store.time(m) > Store.num(req, "stime", 0) ? 1 : 0);
        return out;
    }

    /** Replies that others wrote to the session user's comments, newest first. */
    private JsonElement replyMessages(Call call, JsonObject req) {
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> replies = store.where("comments", c -> c.has("_tocommentid") && !owns(call.user, c));
        replies.sort(NEWEST);
        for (JsonObject reply : replies) {
            JsonObject mine = store.find("comments", "commentid", Store.str(reply, "_tocommentid", ""));
            if (mine == null || !owns(call.user, mine)) {
                continue;
            }
            JsonObject from = store.find("users", "userid", Store.str(reply, "_userid", ""));
            JsonObject item = new JsonObject();
            item.addProperty("_key", Store.str(reply, "commentid", ""));
            item.add("id", reply.get("commentid"));
            item.addProperty("icon", Store.str(from, "headurl", ""));
            item.addProperty("username", Store.str(from, "nickname", ""));
            item.addProperty("createtime", store.time(reply));
            item.addProperty("type", Store.num(reply, "_typeid", 1));
            JsonObject act = new JsonObject();
            act.addProperty("actid", 215);
            act.addProperty("dataid", Store.str(mine, "commentid", ""));
            item.add("actobj", act);
            item.add("commentinfo", comment(reply, call));
            item.add("mycommentinfo", comment(mine, call));
            items.add(item);
        }
        return Store.page(items, req, null);
    }

    // ---------------------------------------------------------------- gifts, coupons, VIP

    /** The games whose gifts the session user holds, each with those gifts and their codes. */
    private JsonElement myGifts(Call call, JsonObject req) {
        List<JsonObject> apps = new ArrayList<>();
        for (JsonObject g : store.list("games")) {
            JsonArray gifts = new JsonArray();
            for (JsonObject card : store.where("giftcards", c -> id(call.user).equals(Store.str(c, "_userid", null)))) {
                JsonObject gift = store.find("gifts", "id", Store.str(card, "_gid", ""));
                if (gift != null && Store.str(gift, "appid", "").equals(Store.str(g, "appid", null))) {
                    JsonObject copy = gift.deepCopy();
                    copy.addProperty("card", Store.str(card, "card", ""));
                    copy.addProperty("state", 2);
                    gifts.add(copy);
                }
            }
            if (gifts.size() > 0) {
                JsonObject app = g.deepCopy();
                app.add("giftlist", gifts);
                apps.add(app);
            }
        }
        return Store.page(apps, req, null);
    }

    /**
     * Games with gifts, each with its gifts as the session user sees them (state 1 claimable, 2
     * claimed with its code, 3 gone): those the user plays (played = true) or all the others.
     */
    private List<JsonObject> giftGames(Call call, boolean played) {
        List<JsonObject> apps = new ArrayList<>();
        for (JsonObject g : store.list("games")) {
            String appId = Store.str(g, "appid", "");
            if (Store.contains(call.user, "_played", appId) != played) {
                continue;
            }
            JsonArray gifts = new JsonArray();
            for (JsonObject gift : store.where("gifts", x -> appId.equals(Store.str(x, "appid", null)))) {
                JsonObject copy = gift.deepCopy();
                JsonObject card = null;
                for (JsonObject c : store.where("giftcards", c -> owns(call.user, c))) {
                    card = Store.str(gift, "id", "").equals(Store.str(c, "_gid", null)) ? c : card;
                }
                copy.addProperty("state", card != null ? 2 : Store.num(gift, "leftnumber", 0) > 0 ? 1 : 3);
                copy.addProperty("card", card == null ? "" : Store.str(card, "card", ""));
                gifts.add(copy);
            }
            if (gifts.size() > 0) {
                JsonObject app = g.deepCopy();
                app.add("giftlist", gifts);
                apps.add(app);
            }
        }
        return apps;
    }

    /** optype 0 usable, 1 used, 2 expired (by the coupon's "_state"), the session user's only. */
    private JsonElement coupons(Call call, JsonObject req) {
        int optype = Store.num(req, "optype", 0);
        return Store.page(store.where("coupons", c -> id(call.user).equals(Store.str(c, "_userid", null))
                && Store.num(c, "_state", 0) == optype), req, null);
    }

    /** Hands an unused coupon of the session user to the user named "receiver". */
    private JsonElement giveCoupon(Call call, JsonObject req) {
        JsonObject coupon = store.find("coupons", "coupon", Store.str(req, "coupon", ""));
        if (coupon == null || !id(call.user).equals(Store.str(coupon, "_userid", null)) || Store.num(coupon, "_state", 0) != 0) {
            throw new Call.Fail("代金券不可转赠");
        }
        String name = Store.str(req, "receiver", "");
        JsonObject receiver = store.find("users", "username", name);
        if (receiver == null) {
            throw new Call.Fail("用户不存在");
        }
        if (receiver == call.user) {
            throw new Call.Fail("不能转赠给自己");
        }
        coupon.addProperty("_userid", id(receiver));
        call.message = "转赠成功";
        return null;
    }

    /** The VIP page text; the level line names the session user's grade. */
    private JsonElement vip(Call call, JsonObject req) {
        JsonObject info = store.obj("vipinfo").deepCopy();
        if (call.user != null) {
            info.addProperty("leveltitle", Store.str(info, "leveltitle", "") + "（当前 VIP" + Store.num(call.user, "vip", 0) + "）");
        }
        return info;
    }

    // ---------------------------------------------------------------- comments

    private static boolean owns(JsonObject user, JsonObject comment) {
        return user != null && id(user).equals(Store.str(comment, "_userid", null));
    }

    /** CommentInfo of a stored comment as the session user sees it. */
    private JsonObject comment(JsonObject c, Call call) {
        JsonObject out = Store.clean(c).getAsJsonObject();
        out.addProperty("type", Store.num(c, "_typeid", 1));
        out.addProperty("createtime", store.time(c));
        out.addProperty("ispraise", Store.contains(call.user, "_praised", Store.str(c, "commentid", "")) ? 1 : 0);
        out.addProperty("isoperation", owns(call.user, c) ? 1 : 0);
        out.addProperty("replynum", store.where("comments", r -> Store.str(c, "commentid", "").equals(Store.str(r, "_tocommentid", null))).size());
        JsonObject user = store.find("users", "userid", Store.str(c, "_userid", ""));
        if (user != null) {
            JsonObject u = new JsonObject();
            for (String k : new String[] {"userid", "username", "nickname", "headurl", "vip", "medallist"}) {
                u.add(k, user.get(k));
            }
            out.add("userinfo", u);
        }
        JsonObject to = store.find("comments", "commentid", Store.str(c, "_tocommentid", ""));
        if (to != null) {
            JsonObject toUser = store.find("users", "userid", Store.str(to, "_userid", ""));
            out.addProperty("touserid", Store.str(to, "_userid", ""));
            out.addProperty("tousername", Store.str(toUser, "nickname", ""));
        }
        String target = Store.str(c, "_targetid", "");
        JsonObject game = store.find("games", "appid", target);
        if (game != null) {
            out.add("appinfo", Store.clean(game));
        }
        JsonObject article = store.find("strategies", "id", target);
        if (article == null) {
            article = store.find("articles", "id", target);
        }
        if (article != null) {
            JsonObject a = Store.clean(article).getAsJsonObject();
            a.remove("content");
            out.add("articleinfo", a);
        }
        JsonObject act = actionFor(target);
        if (act != null) {
            out.add("actobj", act);
        }
        return out;
    }

    /** The comment of the detail page: "commentid" travels with the 90309 command of the batch. */
    private JsonObject detailComment(Call call) {
        JsonObject page = call.command(90309);
        JsonObject c = page == null ? null : store.find("comments", "commentid", Store.str(page, "commentid", ""));
        if (c == null) {
            throw new Call.Fail("评论不存在");
        }
        return c;
    }

    private JsonElement replies(Call call, JsonObject req) {
        String commentId = Store.str(req, "commentid", "");
        List<JsonObject> list = store.where("comments", r -> commentId.equals(Store.str(r, "_tocommentid", null)));
        list.sort(NEWEST.reversed());
        return Store.page(Store.map(list, r -> comment(r, call)), req, null);
    }

    private JsonElement praise(Call call, JsonObject req) {
        int type = Store.num(req, "type", 0);
        String id = Store.str(req, "id", "");
        JsonObject target = type == 1 ? store.find("strategies", "id", id)
                : type == 3 ? store.find("articles", "id", id)
                : type == 2 ? store.find("comments", "commentid", id) : null;
        if (target == null) {
            throw new Call.Fail("内容不存在");
        }
        String key = type + ":" + id;
        JsonArray praised = call.user.getAsJsonArray("_praised");
        if (praised == null) {
            praised = new JsonArray();
            call.user.add("_praised", praised);
        }
        if (Store.contains(call.user, "_praised", key) || (type == 2 && Store.contains(call.user, "_praised", id))) {
            throw new Call.Fail("已经赞过了");
        }
        praised.add(key);
        if (type == 2) {
            praised.add(id);
        }
        target.addProperty("praisenum", Store.num(target, "praisenum", 0) + 1);
        call.message = "点赞成功";
        return null;
    }

    /** One image (multipart part "file"): kept in memory, served back on /img/. */
    private JsonElement upload(Call call, JsonObject req) {
        Call.Part file = call.parts.get("file");
        if (file == null || file.bytes.length == 0) {
            throw new Call.Fail("上传图片异常");
        }
        JsonArray uploads = store.array("uploads");
        String name = "upload_" + (uploads.size() + 1) + ".jpg";
        JsonObject record = new JsonObject();
        record.addProperty("name", name);
        record.addProperty("_userid", id(call.user));
        record.addProperty("filename", file.filename);
        record.addProperty("size", file.bytes.length);
        uploads.add(record);
        JsonObject data = new JsonObject();
        data.addProperty("imgurl", store.base + "/img/" + name);
        data.addProperty("imgurlthumb", store.base + "/img/" + name);
        return data;
    }

    /** A comment (type, id = what it is about) or, with tocommentid, a reply; photolist as sent. */
    private JsonElement post(Call call, JsonObject req) {
        String content = Store.str(req, "content", "");
        if (content.trim().isEmpty()) {
            throw new Call.Fail("内容不可为空");
        }
        String toCommentId = Store.str(req, "tocommentid", "");
        JsonObject to = toCommentId.isEmpty() ? null : store.find("comments", "commentid", toCommentId);
        if (!toCommentId.isEmpty() && to == null) {
            throw new Call.Fail("评论不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentid", "c" + (store.array("comments").size() + 1) + "_" + System.nanoTime() % 100000);
        c.addProperty("_typeid", to != null ? Store.num(to, "_typeid", 1) : Store.num(req, "type", 1));
        c.addProperty("_targetid", to != null ? Store.str(to, "_targetid", "") : Store.str(req, "id", ""));
        c.addProperty("_userid", id(call.user));
        if (to != null) {
            c.addProperty("_tocommentid", toCommentId);
        }
        c.addProperty("content", content);
        c.addProperty("score", "0");
        c.addProperty("isgreat", 0);
        c.addProperty("praisenum", 0);
        c.addProperty("_t", System.currentTimeMillis() / 1000);
        JsonArray images = new JsonArray();
        String photos = Store.str(req, "photolist", "");
        if (!photos.isEmpty()) {
            for (JsonElement url : JsonParser.parseString(photos).getAsJsonArray()) {
                JsonObject img = new JsonObject();
                img.add("imgurl", url);
                img.add("imgurlthumb", url);
                images.add(img);
            }
        }
        c.add("imagelist", images);
        store.array("comments").add(c);
        call.message = to != null ? "回复成功" : "发表成功";
        return null;
    }

    // ---------------------------------------------------------------- service centre

    private JsonElement feedback(Call call, JsonObject req) {
        String content = Store.str(req, "content", "");
        if (content.trim().isEmpty()) {
            throw new Call.Fail("请输入反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userid", call.user == null ? "" : id(call.user));
        f.addProperty("contact", Store.str(req, "contact", ""));
        f.addProperty("content", content);
        store.array("feedbacks").add(f);
        call.message = "感谢您的反馈";
        return null;
    }
}
