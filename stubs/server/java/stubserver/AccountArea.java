// Stand-in for the app's backend (test stub): the account host's login commands and the
// config/pay-channel commands sent with them.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 101 account login, 102 register, 103 token login, 401 send SMS code, 111 phone + SMS login,
 * 208 pay channels, 802 SDK config. Every login reply is a UserInfo with a fresh (or, for 103,
 * the same) token.
 */
final class AccountArea {

    /** Send-SMS-code command (app.community.CodePresenter): username, token, phone, type. */
    static final int SEND_CODE = 401;

    private final Store store;

    AccountArea(StubServer server, Store store) {
        this.store = store;
        server.on(101, false, this::login);
        server.on(102, false, this::register);
        server.on(103, false, this::tokenLogin);
        server.on(SEND_CODE, false, this::sendCode);
        server.on(111, false, this::phoneLogin);
        server.on(208, false, this::payChannels);
        server.on(802, false, (call, req) -> store.obj("config802"));
    }

    private JsonElement login(Call call, JsonObject req) {
        String name = call.param(req, "username");
        String password = Store.str(req, "password", "");
        if (name == null || name.isEmpty() || password.isEmpty()) {
            throw new Call.Fail("请输入账号和密码");
        }
        JsonObject user = store.find("users", "username", name);
        if (user == null) {
            user = store.find("users", "phone", name);
        }
        if (user == null) {
            throw new Call.Fail("账号不存在");
        }
        if (!Store.matches(password, Store.str(user, "_password", null))) {
            throw new Call.Fail("密码错误");
        }
        user.addProperty("isreg", 0);
        call.login(user);
        return Store.userReply(user, store.issueToken(user));
    }

    private JsonElement register(Call call, JsonObject req) {
        String name = call.param(req, "username");
        String password = Store.str(req, "password", "");
        if (name == null || name.isEmpty() || password.isEmpty()) {
            throw new Call.Fail("请输入账号和密码");
        }
        if (store.find("users", "username", name) != null) {
            throw new Call.Fail("该账号已被注册");
        }
        JsonObject user = newUser(name, "");
        user.addProperty("_password", password);
        call.login(user);
        return Store.userReply(user, store.issueToken(user));
    }

    /** Auto-login with a saved token: the same token stays valid; a bad one is a dead session. */
    private JsonElement tokenLogin(Call call, JsonObject req) {
        String token = call.param(req, "token");
        JsonObject user = token == null || token.isEmpty() ? null
                : store.userByToken(token, call.param(req, "userid"), call.param(req, "username"));
        if (user == null) {
            throw new Call.Fail(StubServer.SESSION_INVALID, "登录已失效，请重新登录");
        }
        user.addProperty("isreg", 0);
        call.login(user);
        return Store.userReply(user, store.tokenOf(user));
    }

    private JsonElement sendCode(Call call, JsonObject req) {
        String phone = Store.str(req, "phone", "");
        int type = Store.num(req, "type", 1);
        if (!phone.matches("1\\d{10}")) {
            throw new Call.Fail("请输入正确的手机号");
        }
        JsonObject owner = store.find("users", "phone", phone);
        if (type == 2 && owner == null) {
            throw new Call.Fail("该手机号未注册");
        }
        if (type == 3 && (call.user == null || owner != call.user)) {
            throw new Call.Fail("请输入当前绑定的手机号");
        }
        if (type == 4 && owner != null) {
            throw new Call.Fail("该手机号已被绑定");
        }
        String code = store.newCode(phone);
        StubServer.log("sms code for " + phone + " (type " + type + "): " + code);
        call.message = "验证码已发送";
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        data.addProperty("countdown", 60);
        return data;
    }

    private JsonElement phoneLogin(Call call, JsonObject req) {
        String phone = Store.str(req, "phone", "");
        String expected = store.codes.get(phone);
        if (expected == null || !Store.matches(Store.str(req, "smscode", ""), expected)) {
            throw new Call.Fail("验证码错误");
        }
        store.codes.remove(phone);
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            user = newUser("u" + phone, phone);
        } else {
            user.addProperty("isreg", 0);
        }
        call.login(user);
        return Store.userReply(user, store.issueToken(user));
    }

    /** {list: [{paytype, state}], isrebate, isvip}; isvip follows the session user. */
    private JsonElement payChannels(Call call, JsonObject req) {
        JsonObject data = new JsonObject();
        data.add("list", store.array("paychannels"));
        data.addProperty("isrebate", Store.num(store.obj("payconfig"), "isrebate", 1));
        data.addProperty("isvip", call.user != null && Store.num(call.user, "vip", 0) > 0 ? 1 : 0);
        return data;
    }

    private JsonObject newUser(String name, String phone) {
        int next = 10001;
        for (JsonObject u : store.list("users")) {
            next = Math.max(next, Store.num(u, "userid", 0) + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(next));
        user.addProperty("username", name);
        user.addProperty("nickname", name);
        user.addProperty("phone", phone);
        user.addProperty("headurl", store.base + "/img/head_default.png");
        user.addProperty("sex", 0);
        user.addProperty("coin", 0);
        user.addProperty("isSvip", false);
        user.addProperty("vip", 0);
        user.addProperty("vipname", "");
        user.addProperty("isreg", 1);
        user.addProperty("money", "0");
        user.addProperty("score", "0");
        user.addProperty("exp", "0");
        user.addProperty("expmin", "0");
        user.addProperty("expmax", "100");
        user.addProperty("expratio", 0);
        user.add("medallist", new com.google.gson.JsonArray());
        store.array("users").add(user);
        return user;
    }
}
