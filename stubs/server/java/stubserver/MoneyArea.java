// Stand-in for the app's backend (test stub): the make-money commands: task entrances and task
// lists, sign-in and make-up sign-in, points mall and points history, lottery, the carve-up event,
// share records, invite and user rankings. Points are the user's "score", really added and spent.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Seed: the top-level "money" object. Per-user state lives in money.accounts[userid]: "signed"
 * (day offsets from today in the seed, epoch days once loaded), "resign" (make-up chances),
 * "tasks" (taskitemid -> 0 to do, 1 done and claimable, 2 claimed), "log" (points history),
 * "cards" (egxid -> count), "draws" (carve-up draws), "invites"/"invitecoin"/"showname".
 */
final class MoneyArea {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final Store store;
    private final JsonObject money;

    MoneyArea(StubServer server, Store store) {
        this.store = store;
        this.money = store.obj("money");
        long today = LocalDate.now().toEpochDay();
        for (Map.Entry<String, JsonElement> e : money.getAsJsonObject("accounts").entrySet()) {
            JsonArray days = new JsonArray();
            for (JsonElement d : arr(e.getValue().getAsJsonObject(), "signed")) {
                days.add(today + d.getAsLong());
            }
            e.getValue().getAsJsonObject().add("signed", days);
        }
        server.on(11101, false, this::entrances);
        server.on(11109, false, this::taskList);
        server.on(11110, true, this::claim);
        server.on(809, true, this::shareRecord);
        server.on(11102, false, this::mall);
        server.on(11103, true, this::exchange);
        server.on(11104, true, this::history);
        server.on(90705, true, (call, req) -> signInfo(call.user));
        server.on(90703, true, this::sign);
        server.on(90709, true, this::resign);
        server.on(90706, false, (call, req) -> one("score", call.user == null ? "0" : Store.str(call.user, "score", "0")));
        server.on(90704, false, (call, req) -> {
            JsonObject lottery = money.getAsJsonObject("lottery");
            JsonObject out = one("tip", Store.str(lottery, "tip", ""));
            out.addProperty("score", String.valueOf(Store.num(lottery, "cost", 0)));
            return out;
        });
        server.on(90701, false, (call, req) -> money.getAsJsonObject("lottery").getAsJsonArray("prizes"));
        server.on(90708, false, (call, req) -> money.getAsJsonObject("lottery").getAsJsonArray("_winners"));
        server.on(90702, true, this::draw);
        server.on(90801, false, (call, req) -> money.getAsJsonObject("carveup").getAsJsonArray("cards"));
        server.on(90802, true, this::userCards);
        server.on(90805, false, (call, req) -> {
            JsonObject out = new JsonObject();
            out.add("list", money.getAsJsonObject("carveup").getAsJsonArray("options"));
            return out;
        });
        server.on(90803, true, this::drawCard);
        server.on(90804, true, this::exchangeCards);
        server.on(90603, false, this::inviteRanking);
        server.on(90604, false, this::showName);
        server.on(13108, false, this::userRanking);
    }

    // ---------------------------------------------------------------- accounts and points

    private JsonObject account(JsonObject user) {
        JsonObject accounts = money.getAsJsonObject("accounts");
        String id = Store.str(user, "userid", "");
        if (!accounts.has(id)) {
            accounts.add(id, new JsonObject());
        }
        return accounts.getAsJsonObject(id);
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static JsonObject map(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    private static int score(JsonObject user) {
        return Store.num(user, "score", 0);
    }

    /** Adds (or with a negative amount spends) points and writes the points history. */
    private void addScore(JsonObject user, int amount, String title) {
        user.addProperty("score", String.valueOf(score(user) + amount));
        JsonObject entry = new JsonObject();
        entry.addProperty("t", System.currentTimeMillis() / 1000);
        entry.addProperty("score", amount);
        entry.addProperty("title", title);
        arr(account(user), "log").add(entry);
    }

    private static JsonObject one(String key, String value) {
        JsonObject out = new JsonObject();
        out.addProperty(key, value);
        return out;
    }

    // ---------------------------------------------------------------- tasks (11101, 11109, 11110, 809)

    private List<JsonObject> tasks(int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : money.getAsJsonArray("tasks")) {
            if (Store.num(e.getAsJsonObject(), "_type", 0) == type) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject task(int id) {
        for (JsonElement e : money.getAsJsonArray("tasks")) {
            if (Store.num(e.getAsJsonObject(), "taskitemid", 0) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private int taskState(JsonObject user, JsonObject task) {
        return user == null ? 0 : Store.num(map(account(user), "tasks"), Store.str(task, "taskitemid", ""), 0);
    }

    /** RuleTaskItem as the user sees it: its state and the button text for that state. */
    private JsonObject taskItem(JsonObject user, JsonObject task) {
        JsonObject out = task.deepCopy();
        int state = taskState(user, task);
        out.addProperty("taskstate", state);
        out.addProperty("taskstatedesc", state == 0 ? "去完成" : state == 1 ? "领取" : "已完成");
        return out;
    }

    /** The make-money grid: each entrance counts the tasks of its list that are done. */
    private JsonElement entrances(Call call, JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : money.getAsJsonArray("entrances")) {
            JsonObject entrance = e.getAsJsonObject().deepCopy();
            int type = Store.num(entrance, "_tasktype", 0);
            if (type > 0) {
                int done = 0;
                int claimable = 0;
                List<JsonObject> tasks = tasks(type);
                for (JsonObject t : tasks) {
                    int state = taskState(call.user, t);
                    done += state != 0 ? 1 : 0;
                    claimable += state == 1 ? 1 : 0;
                }
                entrance.addProperty("state", done == tasks.size() ? 1 : 0);
                entrance.addProperty("statedesc", "已完成" + done + "/" + tasks.size());
                entrance.addProperty("isred", claimable > 0 ? 1 : 0);
            } else if (Store.flag(entrance, "_sign")) {
                boolean signed = call.user != null
                        && arr(account(call.user), "signed").contains(new com.google.gson.JsonPrimitive(LocalDate.now().toEpochDay()));
                entrance.addProperty("state", signed ? 1 : 0);
                entrance.addProperty("statedesc", signed ? "今日已签到" : "今日未签到");
            }
            list.add(entrance);
        }
        JsonObject out = new JsonObject();
        out.add("tasklist", list);
        out.addProperty("titlemessage", "今日已赚" + (call.user == null ? 0 : earnedSince(call.user, store.today)) + "积分");
        out.addProperty("score", call.user == null ? "0" : Store.str(call.user, "score", "0"));
        return out;
    }

    private int earnedSince(JsonObject user, long since) {
        int sum = 0;
        for (JsonElement e : arr(account(user), "log")) {
            JsonObject entry = e.getAsJsonObject();
            if (Store.num(entry, "t", 0) >= since && Store.num(entry, "score", 0) > 0) {
                sum += Store.num(entry, "score", 0);
            }
        }
        return sum;
    }

    /** ActivityRule of one task list (type 1..4, 5 = carve-up tasks). */
    private JsonElement taskList(Call call, JsonObject req) {
        int type = Store.num(req, "type", 1);
        JsonObject rule = money.getAsJsonObject("rules").getAsJsonObject(String.valueOf(type));
        if (rule == null) {
            throw new Call.Fail("没有这类任务");
        }
        JsonObject out = rule.deepCopy();
        out.addProperty("score", call.user == null ? "0" : Store.str(call.user, "score", "0"));
        JsonArray list = new JsonArray();
        for (JsonObject t : tasks(type)) {
            list.add(taskItem(call.user, t));
        }
        out.add("tasklist", list);
        return out;
    }

    /** Claims the reward of a done task. */
    private JsonElement claim(Call call, JsonObject req) {
        JsonObject task = task(Store.num(req, "taskitemid", 0));
        if (task == null) {
            throw new Call.Fail("任务不存在");
        }
        JsonObject out = new JsonObject();
        int state = taskState(call.user, task);
        if (state == 1) {
            map(account(call.user), "tasks").addProperty(Store.str(task, "taskitemid", ""), 2);
            int bonus = Store.num(task, "_bonus", 0);
            addScore(call.user, bonus, Store.str(task, "tasktitle", "任务奖励"));
            out.addProperty("state", 1);
            out.addProperty("message", "领取成功，获得" + bonus + "积分");
        } else {
            out.addProperty("state", 0);
            out.addProperty("message", state == 2 ? "奖励已领取" : "任务还未完成");
        }
        out.addProperty("score", Store.str(call.user, "score", "0"));
        out.add("taskinfo", taskItem(call.user, task));
        return out;
    }

    /** A share reported for a share task: the task is done (a carve-up task gives its draws at once). */
    private JsonElement shareRecord(Call call, JsonObject req) {
        JsonObject task = task(Store.num(req, "taskid", 0));
        JsonObject account = account(call.user);
        account.addProperty("shares", Store.num(account, "shares", 0) + 1);
        if (task != null && taskState(call.user, task) == 0) {
            boolean carveUp = Store.num(task, "_type", 0) == 5;
            map(account, "tasks").addProperty(Store.str(task, "taskitemid", ""), carveUp ? 2 : 1);
            if (carveUp) {
                account.addProperty("draws", Store.num(account, "draws", 0) + Store.num(task, "_bonus", 0));
            }
        }
        return one("taskid", Store.str(req, "taskid", ""));
    }

    // ---------------------------------------------------------------- mall (11102, 11103, 11104)

    private JsonObject mallItem(String id) {
        for (JsonElement e : money.getAsJsonArray("mall")) {
            if (Store.str(e.getAsJsonObject(), "id", "").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void stockText(JsonObject item) {
        int stock = Store.num(item, "_stock", 0);
        item.addProperty("status", stock > 0 ? 1 : 0);
        item.addProperty("statustxt", stock > 0 ? "剩余" + stock + "件" : "已兑完");
    }

    private JsonElement mall(Call call, JsonObject req) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : money.getAsJsonArray("mall")) {
            stockText(e.getAsJsonObject());
            items.add(e.getAsJsonObject());
        }
        String score = call.user == null ? "0" : Store.str(call.user, "score", "0");
        return Store.page(items, req, StubServer.GSON.toJson(one("score", score)));
    }

    /** Exchanges one mall item for its points; a phone-card item (type 3) needs the phone. */
    private JsonElement exchange(Call call, JsonObject req) {
        JsonObject item = mallItem(Store.str(req, "id", ""));
        if (item == null) {
            throw new Call.Fail("商品不存在");
        }
        int cost = Store.num(item, "cost", 0);
        JsonObject out = new JsonObject();
        String phone = Store.str(req, "phone", "");
        if (Store.num(item, "_stock", 0) <= 0) {
            out.addProperty("state", 0);
            out.addProperty("message", "商品已兑完");
        } else if (Store.num(item, "type", 0) == 3 && !phone.matches("1\\d{10}")) {
            out.addProperty("state", 0);
            out.addProperty("message", "请输入正确的手机号");
        } else if (score(call.user) < cost) {
            out.addProperty("state", 0);
            out.addProperty("message", "积分不足，还差" + (cost - score(call.user)) + "积分");
        } else {
            item.addProperty("_stock", Store.num(item, "_stock", 0) - 1);
            addScore(call.user, -cost, "兑换" + Store.str(item, "title", ""));
            JsonObject order = new JsonObject();
            order.addProperty("userid", Store.str(call.user, "userid", ""));
            order.addProperty("id", Store.str(item, "id", ""));
            order.addProperty("phone", phone);
            arr(money, "orders").add(order);
            out.addProperty("state", 1);
            out.addProperty("message", "兑换成功，消耗" + cost + "积分"
                    + (phone.isEmpty() ? "" : "，话费将充值到" + phone));
        }
        stockText(item);
        out.addProperty("leftscore", Store.str(call.user, "score", "0"));
        out.add("iteminfo", item);
        return out;
    }

    /** Points history: type 1 sends income, 2 expense, newest first. */
    private JsonElement history(Call call, JsonObject req) {
        boolean income = Store.num(req, "type", 1) == 1;
        List<JsonObject> rows = new ArrayList<>();
        JsonArray log = arr(account(call.user), "log");
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject entry = log.get(i).getAsJsonObject();
            int amount = Store.num(entry, "score", 0);
            if (income == amount > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("_key", String.valueOf(i));
                row.addProperty("time", Store.date(Store.num(entry, "t", 0), "yyyy-MM-dd HH:mm"));
                row.addProperty("score", (amount > 0 ? "+" : "") + amount);
                row.addProperty("type", Store.str(entry, "title", ""));
                rows.add(row);
            }
        }
        return Store.page(rows, req, null);
    }

    // ---------------------------------------------------------------- sign-in (90705, 90703, 90709)

    /** Points for signing on a day: the base, plus the streak bonus, capped. */
    private int dayScore(int streak) {
        JsonObject sign = money.getAsJsonObject("sign");
        return Math.min(Store.num(sign, "base", 5) + streak * Store.num(sign, "step", 1), Store.num(sign, "max", 10));
    }

    private boolean signed(JsonObject user, long day) {
        return arr(account(user), "signed").contains(new com.google.gson.JsonPrimitive(day));
    }

    /** Signed days in a row ending on the given day. */
    private int streak(JsonObject user, long day) {
        int n = 0;
        while (signed(user, day - n)) {
            n++;
        }
        return n;
    }

    /** The 7-day window around today (3 before, 3 after): 1 signed, 2 missed, 0 to come. */
    private JsonArray window(JsonObject user) {
        long today = LocalDate.now().toEpochDay();
        JsonArray list = new JsonArray();
        for (long day = today - 3; day <= today + 3; day++) {
            LocalDate date = LocalDate.ofEpochDay(day);
            JsonObject d = new JsonObject();
            d.addProperty("afweek", WEEK[date.getDayOfWeek().getValue() - 1]);
            d.addProperty("day", day == today ? "今天" : String.format("%02d.%02d", date.getMonthValue(), date.getDayOfMonth()));
            d.addProperty("ismoneytag", 0);
            d.addProperty("sorceobtain", dayScore(day <= today ? streak(user, day - 1) : streak(user, today) + (int) (day - today - 1)));
            d.addProperty("state", signed(user, day) ? 1 : day < today ? 2 : 0);
            list.add(d);
        }
        return list;
    }

    private int missed(JsonObject user) {
        long today = LocalDate.now().toEpochDay();
        int n = 0;
        for (long day = today - 3; day < today; day++) {
            n += signed(user, day) ? 0 : 1;
        }
        return n;
    }

    private int chances(JsonObject user) {
        JsonObject account = account(user);
        return account.has("resign") ? Store.num(account, "resign", 0) : Store.num(money.getAsJsonObject("sign"), "resign", 0);
    }

    private JsonObject signInfo(JsonObject user) {
        long today = LocalDate.now().toEpochDay();
        boolean signedToday = signed(user, today);
        JsonObject sign = money.getAsJsonObject("sign");
        JsonObject out = new JsonObject();
        out.addProperty("score", Store.str(user, "score", "0"));
        out.addProperty("signinsorce", String.valueOf(dayScore(streak(user, today - 1) + (signedToday ? 1 : 0))));
        out.addProperty("todaystate", signedToday ? 1 : 0);
        out.addProperty("tip", Store.str(sign, "rule", ""));
        out.addProperty("supplementTip", Store.str(sign, "resignrule", ""));
        out.addProperty("singOpportunity", chances(user));
        out.addProperty("supplement", missed(user) > 0 && chances(user) > 0);
        out.addProperty("supplementCount", missed(user));
        out.addProperty("signintip", "已连续签到" + streak(user, signedToday ? today : today - 1) + "天");
        out.add("signinlist", window(user));
        return out;
    }

    private void markSigned(JsonObject user, long day) {
        arr(account(user), "signed").add(day);
        user.addProperty("_signtotal", Store.num(user, "_signtotal", 0) + 1);
    }

    private JsonElement sign(Call call, JsonObject req) {
        long today = LocalDate.now().toEpochDay();
        if (signed(call.user, today)) {
            JsonObject out = signInfo(call.user);
            out.addProperty("state", 0);
            out.addProperty("tip", "今天已经签到过了");
            return out;
        }
        int gained = dayScore(streak(call.user, today - 1));
        markSigned(call.user, today);
        addScore(call.user, gained, "每日签到");
        JsonObject out = signInfo(call.user);
        out.addProperty("state", 1);
        out.addProperty("tip", "签到成功，获得" + gained + "积分");
        out.addProperty("tomorrowsorce", String.valueOf(dayScore(streak(call.user, today))));
        return out;
    }

    /** One-key make-up: fills the missed days of the window, oldest first, while chances last. */
    private JsonElement resign(Call call, JsonObject req) {
        long today = LocalDate.now().toEpochDay();
        int chances = chances(call.user);
        if (missed(call.user) == 0) {
            throw new Call.Fail("没有漏签的日子");
        }
        if (chances <= 0) {
            throw new Call.Fail("补签机会已用完");
        }
        int done = 0;
        int gained = 0;
        for (long day = today - 3; day < today && chances > 0; day++) {
            if (!signed(call.user, day)) {
                gained += dayScore(streak(call.user, day - 1));
                markSigned(call.user, day);
                chances--;
                done++;
            }
        }
        account(call.user).addProperty("resign", chances);
        addScore(call.user, gained, "补签");
        return one("tip", "补签" + done + "天，获得" + gained + "积分");
    }

    // ---------------------------------------------------------------- lottery (90701-90708)

    private JsonObject pick(JsonArray slots) {
        int total = 0;
        for (JsonElement e : slots) {
            total += Store.num(e.getAsJsonObject(), "_weight", 1);
        }
        int r = store.random.nextInt(Math.max(1, total));
        for (JsonElement e : slots) {
            r -= Store.num(e.getAsJsonObject(), "_weight", 1);
            if (r < 0) {
                return e.getAsJsonObject();
            }
        }
        return slots.get(0).getAsJsonObject();
    }

    private JsonElement draw(Call call, JsonObject req) {
        JsonObject lottery = money.getAsJsonObject("lottery");
        int cost = Store.num(lottery, "cost", 0);
        if (score(call.user) < cost) {
            throw new Call.Fail("积分不足，抽奖需要" + cost + "积分");
        }
        addScore(call.user, -cost, "积分抽奖");
        JsonObject prize = pick(lottery.getAsJsonArray("prizes"));
        int won = Store.num(prize, "_score", 0);
        String tip;
        if (won > 0) {
            addScore(call.user, won, "抽奖奖励");
            tip = "恭喜您抽中" + Store.str(prize, "title", "");
            JsonObject winner = new JsonObject();
            winner.addProperty("desc", Store.str(call.user, "nickname", "") + " 抽中了" + Store.str(prize, "title", ""));
            winner.addProperty("time", System.currentTimeMillis() / 1000);
            arr(lottery, "_winners").add(winner);
        } else {
            tip = "很遗憾，" + Store.str(prize, "title", "没有抽中");
        }
        JsonObject out = new JsonObject();
        out.addProperty("index", Store.num(prize, "index", 0));
        out.addProperty("score", Store.str(call.user, "score", "0"));
        out.addProperty("tip", tip);
        return out;
    }

    // ---------------------------------------------------------------- carve-up (90801-90805)

    private JsonObject card(int egxid) {
        for (JsonElement e : money.getAsJsonObject("carveup").getAsJsonArray("cards")) {
            if (Store.num(e.getAsJsonObject(), "_egxid", 0) == egxid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement userCards(Call call, JsonObject req) {
        JsonObject account = account(call.user);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : map(account, "cards").entrySet()) {
            JsonObject card = card(Integer.parseInt(e.getKey()));
            JsonObject row = new JsonObject();
            row.addProperty("egxid", Integer.parseInt(e.getKey()));
            row.addProperty("name", Store.str(card, "title", ""));
            row.addProperty("num", e.getValue().getAsInt());
            row.addProperty("coin", 0);
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("getcardlist", list);
        out.addProperty("usercardnum", Store.num(account, "draws", 0));
        return out;
    }

    private JsonElement drawCard(Call call, JsonObject req) {
        JsonObject account = account(call.user);
        int draws = Store.num(account, "draws", 0);
        if (draws <= 0) {
            throw new Call.Fail("抽奖次数不足，完成任务可获得次数");
        }
        account.addProperty("draws", draws - 1);
        JsonObject slot = pick(money.getAsJsonObject("carveup").getAsJsonArray("cards"));
        String tip;
        if (slot.has("_egxid")) {
            JsonObject cards = map(account, "cards");
            String id = Store.str(slot, "_egxid", "");
            cards.addProperty(id, Store.num(cards, id, 0) + 1);
            tip = "恭喜获得「" + Store.str(slot, "title", "") + "」卡";
        } else {
            tip = Store.str(slot, "title", "谢谢参与");
        }
        JsonObject out = new JsonObject();
        out.addProperty("index", Store.num(slot, "index", 0));
        out.addProperty("score", Store.str(call.user, "score", "0"));
        out.addProperty("tip", tip);
        return out;
    }

    /** Exchanges num sets of the option's cards for its points. */
    private JsonElement exchangeCards(Call call, JsonObject req) {
        int egxid = Store.num(req, "egxid", 0);
        int num = Store.num(req, "num", 0);
        JsonObject option = null;
        for (JsonElement e : money.getAsJsonObject("carveup").getAsJsonArray("options")) {
            if (Store.num(e.getAsJsonObject(), "egxid", 0) == egxid) {
                option = e.getAsJsonObject();
            }
        }
        if (option == null || num <= 0) {
            throw new Call.Fail("兑换选项不存在");
        }
        JsonObject cards = map(account(call.user), "cards");
        for (JsonElement need : option.getAsJsonArray("_need")) {
            if (Store.num(cards, need.getAsString(), 0) < num) {
                throw new Call.Fail("卡片不足，集齐后再来兑换吧");
            }
        }
        for (JsonElement need : option.getAsJsonArray("_need")) {
            cards.addProperty(need.getAsString(), Store.num(cards, need.getAsString(), 0) - num);
        }
        int coin = Store.num(option, "coin", 0) * num;
        addScore(call.user, coin, "瓜分活动兑换");
        return one("score", Store.str(call.user, "score", "0"));
    }

    // ---------------------------------------------------------------- rankings (90603, 90604, 13108)

    private static String masked(String name) {
        return name.isEmpty() ? "" : name.substring(0, 1) + "**";
    }

    private JsonElement inviteRanking(Call call, JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : store.list("users")) {
            JsonObject account = account(user);
            if (Store.num(account, "invites", 0) > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("_key", Store.str(user, "userid", ""));
                row.addProperty("coin", Store.dbl(account, "invitecoin"));
                String name = Store.str(user, "nickname", "");
                row.addProperty("showname", Store.num(account, "showname", 1) == 1 ? name : masked(name));
                row.addProperty("total", Store.num(account, "invites", 0));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> Store.dbl(o, "coin")).reversed());
        return Store.page(rows, req, null);
    }

    /** The "show my name" switch: state 1 shown, 2 hidden; a request with state sets it. */
    private JsonElement showName(Call call, JsonObject req) {
        JsonObject out = new JsonObject();
        if (call.user == null) {
            if (req.has("state")) {
                throw new Call.Fail(StubServer.SESSION_INVALID, "请先登录");
            }
            out.addProperty("state", 0);
            out.addProperty("isshow", 0);
            return out;
        }
        JsonObject account = account(call.user);
        if (req.has("state")) {
            int state = Store.num(req, "state", 1);
            if (state != 1 && state != 2) {
                throw new Call.Fail("参数错误");
            }
            account.addProperty("showname", state);
        }
        out.addProperty("state", Store.num(account, "showname", 1));
        out.addProperty("isshow", 1);
        return out;
    }

    /** Ranking value: 1 points earned this week, 2 coins, 3 points, 4 days signed. */
    private double rankValue(JsonObject user, int type) {
        switch (type) {
            case 1:
                return earnedSince(user, store.today - 6 * 86400L);
            case 2:
                return Store.dbl(user, "coin");
            case 4:
                return Store.num(user, "_signtotal", 0);
            default:
                return score(user);
        }
    }

    private JsonElement userRanking(Call call, JsonObject req) {
        int type = Store.num(req, "type", 3);
        List<JsonObject> users = new ArrayList<>(store.list("users"));
        users.sort(Comparator.comparingDouble((JsonObject u) -> rankValue(u, type)).reversed());
        List<JsonObject> rows = new ArrayList<>();
        String selfId = Store.str(req, "ouserid", call.user == null ? "" : Store.str(call.user, "userid", ""));
        String self = "";
        for (int i = 0; i < users.size(); i++) {
            JsonObject u = users.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("_key", Store.str(u, "userid", ""));
            row.addProperty("type", type);
            row.addProperty("userid", Store.str(u, "userid", ""));
            row.addProperty("username", Store.str(u, "nickname", ""));
            row.addProperty("headurl", Store.str(u, "headurl", ""));
            row.add("medallist", u.has("medallist") ? u.get("medallist") : new JsonArray());
            row.addProperty("no", i + 1);
            double value = rankValue(u, type);
            row.addProperty("score", type == 2 ? String.valueOf(value) : String.valueOf((long) value));
            row.addProperty("signintotal", Store.num(u, "_signtotal", 0));
            row.addProperty("notitle", "第" + (i + 1) + "名");
            rows.add(row);
            if (Store.str(u, "userid", "").equals(selfId)) {
                self = StubServer.GSON.toJson(row);
            }
        }
        return Store.page(rows, req, self);
    }
}
