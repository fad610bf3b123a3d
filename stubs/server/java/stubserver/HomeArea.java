// Stand-in for the app's backend (test stub): the content host's start and home catalogue
// commands (config, red dots, update check, game/tool/article lists, search, details).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * navclassid / typeid: 1 BT, 2 official, 3 H5, 4 3C articles, 5 tools. Games live in "games"
 * (typeid 1, 2, 3, tools 5), articles in "articles" (news classes in "newsclasses").
 */
final class HomeArea {

    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong((JsonObject o) -> o.has("_t") ? o.get("_t").getAsLong() : 0).reversed();
    private static final Comparator<JsonObject> HOTTEST =
            Comparator.comparingInt((JsonObject o) -> Store.num(o, "downloads", 0)).reversed();
    private static final Comparator<JsonObject> MOST_VIEWED =
            Comparator.comparingInt((JsonObject o) -> Store.num(o, "view", 0)).reversed();
    private static final Comparator<JsonObject> BEST_RATED =
            Comparator.comparingDouble((JsonObject o) -> Store.dbl(o.getAsJsonObject("starinfo"), "ascore")).reversed();

    private final Store store;

    HomeArea(StubServer server, Store store) {
        this.store = store;
        server.on(10608, false, (call, req) -> store.obj("config10608"));
        server.on(10602, false, this::redDots);
        server.on(90120, false, this::hotWords);
        server.on(90211, false, this::updateCheck);

        server.on(90101, false, this::banners);
        server.on(90102, false, (call, req) -> page(call, req, sorted(games(nav(req)), HOTTEST), null));
        server.on(90103, false, (call, req) -> page(call, req, sorted(games(nav(req)), NEWEST), null));
        server.on(90104, false, this::appItems);
        server.on(90105, true, this::played);
        server.on(90106, false, (call, req) -> page(call, req, sorted(games(nav(req)), NEWEST), null));
        server.on(90107, false, (call, req) -> page(call, req, sorted(games(nav(req)), HOTTEST), null));
        server.on(90108, false, this::appItems);
        server.on(90109, false, (call, req) -> page(call, req, sorted(games(nav(req)), NEWEST), null));
        server.on(90110, false, (call, req) -> page(call, req, recommended(games(nav(req))), null));
        server.on(90111, false, this::appItems);
        server.on(90112, false, this::articleHeader);
        server.on(90113, false, this::articleItems);
        server.on(90114, false, this::articles);
        server.on(90115, false, (call, req) -> page(call, req, sorted(games(5), NEWEST), null));
        server.on(90116, false, (call, req) -> toolSection(call, req, "recommend"));
        server.on(90117, false, (call, req) -> toolSection(call, req, "hot"));
        server.on(90118, false, (call, req) -> page(call, req, sorted(games(5), HOTTEST), null));
        server.on(90119, false, (call, req) ->
                page(call, req, sorted(games(5), Store.num(req, "type", 0) == 1 ? HOTTEST : NEWEST), null));

        server.on(90201, false, this::search);
        server.on(90202, false, this::gameDetail);
        server.on(90203, false, this::toolDetail);
        server.on(90204, false, this::articleDetail);
        server.on(90205, false, this::openServers);
        server.on(90206, false, this::classify);
        server.on(90207, false, (call, req) -> store.array("signinnav"));
        server.on(90209, false, this::ranking);
        server.on(90210, false, this::downloadInfo);
    }

    // ---------------------------------------------------------------- start

    /** Module dots; 20 and 21 count the messages newer than the times the app has read. */
    private JsonElement redDots(Call call, JsonObject req) {
        long systemRead = Store.num(req, "stime", 0);
        long personalRead = Store.num(req, "ptime", 0);
        int unread = 0;
        long latest = 0;
        for (JsonObject m : store.list("messages")) {
            long t = store.time(m);
            boolean system = Store.num(m, "optype", 0) != 0;
            boolean mine = call.user != null && Store.str(call.user, "userid", "").equals(Store.str(m, "_userid", null));
            if ((system && t > systemRead) || (!system && mine && t > personalRead)) {
                unread++;
                latest = Math.max(latest, t);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject dot : store.list("reddots")) {
            out.add(dot);
        }
        for (int modId : new int[] {20, 21}) {
            JsonObject dot = new JsonObject();
            dot.addProperty("modid", modId);
            dot.addProperty("state", unread > 0 ? 1 : 0);
            dot.addProperty("unreadnum", unread);
            dot.addProperty("version", String.valueOf(latest));
            out.add(dot);
        }
        return out;
    }

    private JsonElement hotWords(Call call, JsonObject req) {
        JsonObject data = new JsonObject();
        data.add("list", store.array("hotwords"));
        return data;
    }

    /** An UpdateInfo when the seed's version is newer than the app's appversioncode, else a failure the app toasts. */
    private JsonElement updateCheck(Call call, JsonObject req) {
        JsonObject update = store.obj("update");
        int current = 0;
        try {
            current = Integer.parseInt(String.valueOf(call.query.get("appversioncode")).trim());
        } catch (NumberFormatException e) {
            // no version sent: any seeded update is newer
        }
        if (Store.num(update, "versioncode", 0) <= current) {
            throw new Call.Fail("当前已是最新版本");
        }
        JsonObject info = new JsonObject();
        for (String k : new String[] {"id", "title", "tipsnum", "isforce", "content", "downtype", "downloadurl"}) {
            info.add(k, update.get(k));
        }
        JsonObject app = new JsonObject();
        for (String k : new String[] {"appname", "packagename", "versioncode", "versionname", "icon",
                "packageaddress", "packagebytes", "filehash"}) {
            app.add(k, update.get(k));
        }
        app.addProperty("appid", Store.str(update, "id", ""));
        info.add("appinfo", app);
        return info;
    }

    // ---------------------------------------------------------------- home lists

    private JsonElement banners(Call call, JsonObject req) {
        int nav = nav(req);
        return Store.toArray(store.where("banners", b -> Store.num(b, "_nav", 0) == nav && !Store.flag(b, "_inlist")));
    }

    private JsonElement played(Call call, JsonObject req) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : games(nav(req))) {
            if (Store.contains(call.user, "_played", Store.str(g, "appid", ""))) {
                games.add(g);
            }
        }
        return page(call, req, games, null);
    }

    /** AppItem pages (90104 BT, 90108 H5, 90111 official): hot games, an in-list banner after every two. */
    private JsonElement appItems(Call call, JsonObject req) {
        int nav = nav(req);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : sorted(games(nav), HOTTEST)) {
            JsonObject item = new JsonObject();
            item.addProperty("_key", Store.str(g, "appid", ""));
            item.add("app", app(g, call));
            item.addProperty("itemtype", 0);
            items.add(item);
        }
        mixBanners(items, nav, "banner");
        return Store.page(items, req, null);
    }

    private void mixBanners(List<JsonObject> items, int nav, String field) {
        List<JsonObject> banners = store.where("banners", b -> Store.num(b, "_nav", 0) == nav && Store.flag(b, "_inlist"));
        for (int i = 0; i < banners.size() && (i + 1) * 3 - 1 <= items.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("_key", "b" + Store.str(banners.get(i), "name", String.valueOf(i)));
            item.add(field, banners.get(i));
            item.addProperty("itemtype", 1);
            items.add((i + 1) * 3 - 1, item);
        }
    }

    /** 3C header: head-line articles and, as a string, the news classes. */
    private JsonElement articleHeader(Call call, JsonObject req) {
        JsonObject data = new JsonObject();
        data.add("list", Store.toArray(sorted(store.where("articles", a -> Store.flag(a, "_headline")), NEWEST)));
        JsonArray classes = new JsonArray();
        for (JsonObject c : store.list("newsclasses")) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("classid"));
            o.add("classname", c.get("classname"));
            o.add("imageurl", c.get("imageurl"));
            classes.add(o);
        }
        data.addProperty("ext", classes.toString());
        return data;
    }

    /** 3C list (BannerItem): sorttype 0 newest, 1 most viewed; an in-list banner after every two. */
    private JsonElement articleItems(Call call, JsonObject req) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : sorted(store.list("articles"), Store.num(req, "sorttype", 0) == 1 ? MOST_VIEWED : NEWEST)) {
            JsonObject item = new JsonObject();
            item.addProperty("_key", Store.str(a, "id", ""));
            item.add("info", listArticle(a));
            item.addProperty("itemtype", 0);
            items.add(item);
        }
        mixBanners(items, 4, "banner");
        return Store.page(items, req, null);
    }

    private JsonElement articles(Call call, JsonObject req) {
        String classId = Store.str(req, "classid", "");
        List<JsonObject> list = store.where("articles",
                a -> classId.isEmpty() || classId.equals(Store.str(a, "_classid", "")));
        return Store.page(Store.map(sorted(list, NEWEST), this::listArticle), req, null);
    }

    private JsonElement toolSection(Call call, JsonObject req, String section) {
        List<JsonObject> tools = new ArrayList<>();
        for (JsonObject t : sorted(games(5), HOTTEST)) {
            if (section.equals(Store.str(t, "_section", ""))) {
                tools.add(t);
            }
        }
        return page(call, req, tools, Store.str(store.obj("toolsections"), section, ""));
    }

    // ---------------------------------------------------------------- search, classify, ranking

    /** navclassid 4 searches articles, 1/2/3/5 that kind of game, others every game; list2 = recommendations. */
    private JsonElement search(Call call, JsonObject req) {
        int nav = nav(req);
        String keyword = Store.str(req, "keyword", "").trim().toLowerCase(Locale.ROOT);
        JsonObject data;
        if (nav == 4) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject a : sorted(store.list("articles"), NEWEST)) {
                if (!keyword.isEmpty() && text(a, "title", "tag", "classname", "content").contains(keyword)) {
                    hits.add(listArticle(a));
                }
            }
            data = Store.page(hits, req, null);
            List<JsonObject> recommend = sorted(store.where("articles", a -> Store.flag(a, "_headline")), NEWEST);
            data.add("list2", Store.toArray(Store.map(recommend.subList(0, Math.min(6, recommend.size())), this::listArticle)));
        } else {
            List<JsonObject> scope = games(nav == 1 || nav == 2 || nav == 3 || nav == 5 ? nav : 0);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject g : sorted(scope, HOTTEST)) {
                if (!keyword.isEmpty() && text(g, "appname", "classname", "simpledesc", "tag").contains(keyword)) {
                    hits.add(app(g, call));
                }
            }
            data = Store.page(hits, req, null);
            List<JsonObject> recommend = recommended(scope);
            data.add("list2", Store.toArray(apps(recommend.subList(0, Math.min(6, recommend.size())), call)));
        }
        return data;
    }

    private static String text(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    sb.append(' ').append(item.isJsonObject() ? Store.str(item.getAsJsonObject(), "name", "") : "");
                }
            } else {
                sb.append(' ').append(Store.str(o, k, ""));
            }
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    /** 90206: games of typeid in classid (0 = all); page 1's ext is the class list (ClassInfo) as a string. */
    private JsonElement classify(Call call, JsonObject req) {
        int typeId = Store.num(req, "typeid", 0);
        String ext = "";
        if (Math.max(1, Store.num(req, "page", 1)) == 1) {
            JsonArray classes = new JsonArray();
            for (JsonObject c : store.list("classes")) {
                if (typeId <= 0 || Store.contains(c, "_typeids", String.valueOf(typeId))) {
                    JsonObject o = new JsonObject();
                    o.add("classid", c.get("classid"));
                    o.add("classname", c.get("classname"));
                    classes.add(o);
                }
            }
            ext = classes.toString();
        }
        return page(call, req, classGames(typeId, Store.num(req, "classid", 0)), ext);
    }

    private List<JsonObject> classGames(int typeId, int classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : sorted(games(typeId), NEWEST)) {
            if (classId <= 0 || Store.contains(g, "_classids", String.valueOf(classId))) {
                out.add(g);
            }
        }
        return out;
    }

    /** rankclass 1 = most downloaded, otherwise best rated. */
    private JsonElement ranking(Call call, JsonObject req) {
        int typeId = Store.num(req, "typeid", 0);
        List<JsonObject> games = typeId > 0 ? games(typeId) : store.where("games", g -> Store.num(g, "typeid", 0) != 5);
        return page(call, req, sorted(games, Store.num(req, "rankclass", 1) == 1 ? HOTTEST : BEST_RATED), null);
    }

    /** timetype 0 today, 1 later, 2 already open; one entry per server, with that server in serverlist. */
    private JsonElement openServers(Call call, JsonObject req) {
        int typeId = Store.num(req, "typeid", 0);
        int timeType = Store.num(req, "timetype", 0);
        long dayEnd = store.today + 86400;
        List<JsonObject> servers = new ArrayList<>();
        for (JsonObject s : store.list("servers")) {
            long t = store.time(s);
            boolean in = timeType == 0 ? t >= store.today && t < dayEnd : timeType == 1 ? t >= dayEnd : t < store.today;
            JsonObject g = store.find("games", "appid", Store.str(s, "_appid", null));
            if (in && g != null && (typeId <= 0 || Store.num(g, "typeid", 0) == typeId)) {
                servers.add(s);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(store::time);
        servers.sort(timeType == 2 ? byTime.reversed() : byTime);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject s : servers) {
            JsonObject item = app(store.find("games", "appid", Store.str(s, "_appid", null)), call);
            item.addProperty("_key", Store.str(s, "_appid", "") + "_" + Store.str(s, "serverid", ""));
            item.addProperty("opentime", store.time(s));
            JsonArray list = new JsonArray();
            list.add(server(s));
            item.add("serverlist", list);
            items.add(item);
        }
        return Store.page(items, req, null);
    }

    /** ServerInfo {serverid, servername, opentime (text)}. */
    private JsonObject server(JsonObject s) {
        JsonObject o = new JsonObject();
        o.add("serverid", s.get("serverid"));
        o.add("servername", s.get("servername"));
        o.addProperty("opentime", Store.date(store.time(s), "MM-dd HH:mm"));
        return o;
    }

    // ---------------------------------------------------------------- details

    private JsonObject game(JsonObject req) {
        JsonObject g = store.find("games", "appid", Store.str(req, "id", null));
        if (g == null) {
            throw new Call.Fail("游戏不存在");
        }
        return g;
    }

    /** 90202: app (with gifts, servers, activities), message, relatelist, giftlist, sharedata. */
    private JsonElement gameDetail(Call call, JsonObject req) {
        JsonObject g = game(req);
        String appId = Store.str(g, "appid", "");
        JsonArray gifts = gifts(appId, call);
        JsonArray activities = Store.toArray(store.where("activities", a -> appId.equals(Store.str(a, "_appid", null))));
        JsonArray servers = new JsonArray();
        List<JsonObject> own = store.where("servers", s -> appId.equals(Store.str(s, "_appid", null)));
        own.sort(Comparator.comparingLong(store::time));
        own.forEach(s -> servers.add(server(s)));
        JsonObject app = app(g, call);
        app.add("giftlist", gifts);
        app.add("serverlist", servers);
        app.add("activitylist", activities);
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject other : sorted(games(Store.num(g, "typeid", 0)), HOTTEST)) {
            if (other != g && related.size() < 4) {
                related.add(other);
            }
        }
        JsonObject data = new JsonObject();
        data.add("app", app);
        data.add("message", activities);
        data.add("relatelist", Store.toArray(apps(related, call)));
        data.add("giftlist", gifts);
        data.add("sharedata", share(Store.str(g, "appname", ""), Store.str(g, "simpledesc", ""),
                Store.str(g, "icon", ""), "game_" + appId));
        return data;
    }

    /** 90203: app, relatelist (other tools), goodlist (recommended games), sharedata. */
    private JsonElement toolDetail(Call call, JsonObject req) {
        JsonObject g = game(req);
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject other : sorted(games(5), HOTTEST)) {
            if (other != g && related.size() < 4) {
                related.add(other);
            }
        }
        List<JsonObject> good = recommended(store.where("games", o -> Store.num(o, "typeid", 0) != 5));
        JsonObject data = new JsonObject();
        data.add("app", app(g, call));
        data.add("relatelist", Store.toArray(apps(related, call)));
        data.add("goodlist", Store.toArray(apps(good.subList(0, Math.min(4, good.size())), call)));
        data.add("sharedata", share(Store.str(g, "appname", ""), Store.str(g, "simpledesc", ""),
                Store.str(g, "icon", ""), "tool_" + Store.str(g, "appid", "")));
        return data;
    }

    /** 90204: the news body. Its id comes with the page command (90304) of the same batch; each read counts. */
    private JsonElement articleDetail(Call call, JsonObject req) {
        String id = Store.str(req, "id", null);
        JsonObject page = call.command(90304);
        if (id == null && page != null) {
            id = Store.str(page, "id", null);
        }
        JsonObject a = store.find("articles", "id", id);
        if (a == null) {
            throw new Call.Fail("文章不存在");
        }
        a.addProperty("view", Store.num(a, "view", 0) + 1);
        a.addProperty("readnum", String.valueOf(Store.num(a, "view", 0)));
        String classId = Store.str(a, "_classid", "");
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject other : sorted(store.list("articles"), NEWEST)) {
            if (other != a && classId.equals(Store.str(other, "_classid", "")) && related.size() < 3) {
                related.add(listArticle(other));
            }
        }
        List<JsonObject> good = recommended(store.where("games", o -> Store.num(o, "typeid", 0) != 5));
        JsonObject out = a.deepCopy();
        out.add("relatelist", Store.toArray(related));
        out.add("goodlist", Store.toArray(apps(good.subList(0, Math.min(3, good.size())), call)));
        out.addProperty("ispraise", Store.contains(call.user, "_praised", "3:" + id) ? 1 : 0);
        out.addProperty("isfavonte", Store.contains(call.user, "_favnews", id) ? 1 : 0);
        out.add("sharedata", share(Store.str(a, "title", ""), Store.str(a, "source", ""),
                Store.str(a, "image", ""), "news_" + id));
        return out;
    }

    /** 90210: the download fields of one game (its appid must match the request). */
    private JsonElement downloadInfo(Call call, JsonObject req) {
        JsonObject g = game(req);
        if (!g.has("packageaddress")) {
            throw new Call.Fail("该游戏无需下载");
        }
        return app(g, call);
    }

    // ---------------------------------------------------------------- helpers

    private static int nav(JsonObject req) {
        return Store.num(req, "navclassid", 0);
    }

    /** Games of one typeid (0 = all, tools included). */
    private List<JsonObject> games(int typeId) {
        return store.where("games", g -> typeId <= 0 || Store.num(g, "typeid", 0) == typeId);
    }

    private static List<JsonObject> sorted(List<JsonObject> list, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(order);
        return out;
    }

    private static List<JsonObject> recommended(List<JsonObject> games) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : sorted(games, HOTTEST)) {
            if (Store.flag(g, "_recommend")) {
                out.add(g);
            }
        }
        return out;
    }

    /** A page of AppInfo built from games. */
    private JsonElement page(Call call, JsonObject req, List<JsonObject> games, String ext) {
        return Store.page(apps(games, call), req, ext);
    }

    private List<JsonObject> apps(List<JsonObject> games, Call call) {
        return Store.map(games, g -> app(g, call));
    }

    /** AppInfo of a game as the session user sees it (warmupstate = reserved by that user). */
    private JsonObject app(JsonObject g, Call call) {
        JsonObject app = g.deepCopy();
        app.addProperty("warmupstate", Store.contains(call.user, "_reserved", Store.str(g, "appid", "")) ? 1 : 0);
        return app;
    }

    /** NewsArticle for lists: without the body. */
    private JsonObject listArticle(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("content");
        return o;
    }

    /** GiftItem list; state 1 can take, 2 taken (with card), 3 none left. */
    private JsonArray gifts(String appId, Call call) {
        JsonArray out = new JsonArray();
        String userId = call.user == null ? null : Store.str(call.user, "userid", null);
        for (JsonObject gift : store.where("gifts", o -> appId.equals(Store.str(o, "appid", null)))) {
            JsonObject o = gift.deepCopy();
            JsonObject card = null;
            for (JsonObject c : store.list("giftcards")) {
                if (Store.str(gift, "id", "").equals(Store.str(c, "_gid", null)) && userId != null
                        && userId.equals(Store.str(c, "_userid", null))) {
                    card = c;
                }
            }
            o.addProperty("state", card != null ? 2 : Store.num(gift, "leftnumber", 0) > 0 ? 1 : 3);
            o.addProperty("card", card == null ? "" : Store.str(card, "card", ""));
            out.add(o);
        }
        return out;
    }

    private JsonObject share(String title, String intro, String img, String page) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("intro", intro);
        o.addProperty("img", img);
        o.addProperty("url", store.base + "/html/share_" + page + ".html");
        o.addProperty("qrCode", store.base + "/img/qr_" + page + ".png");
        return o;
    }
}
