// Stand-in for the app's backend (test stub): the account host's login commands and the
// config/pay-channel commands sent with them.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 101 account login, 102 register, 103 token login, 401 send SMS code, 111 phone + SMS login,
 * 107 change password, 108 reset password by SMS, 109 bind / re-bind phone, 112/113 real name,
 * 115 profile, 116 avatar, 10606 provinces, 208 pay channels, 802 SDK config. Every login reply
 * is a UserInfo with a fresh (or, for 103, the same) token. "isreg" is the real-name state
 * (1 verified); a user registered by phone has the phone as username and "pwdmodifymode" 1.
 */
final class AccountArea {

    /** Send-SMS-code command (app.community.CodePresenter): username, token, phone, type. */
    static final int SEND_CODE = 401;

    /**
     * The backend state that every handler here reads and changes in place: the users list, the
     * pending SMS codes per phone and the issued tokens.
     */
    private final Store store;

    AccountArea(StubServer server, Store store) {
        this.store = store;
        // Handlers registered with true read call.user without a null check, while 208 and 401,
        // registered with false, test it for null; 802 and 10606 answer the stored config802 and
        // provinces objects.
        server.on(101, false, this::login);
        server.on(102, false, this::register);
        server.on(103, false, this::tokenLogin);
        server.on(SEND_CODE, false, this::sendCode);
        server.on(111, false, this::phoneLogin);
        server.on(208, false, this::payChannels);
        server.on(802, false, (call, req) -> store.obj("config802"));
        server.on(107, true, this::changePassword);
        server.on(108, false, this::resetPassword);
        server.on(109, true, this::bindPhone);
        server.on(112, true, this::realNameState);
        server.on(113, true, this::realName);
        server.on(115, true, this::updateProfile);
        server.on(116, true, this::uploadAvatar);
        server.on(10606, false, (call, req) -> store.obj("provinces"));
    }

    private JsonElement login(Call call, JsonObject req) {
        String name = call.param(req, "username");
        String password = Store.str(req, "password", "");
        if (name == null || name.isEmpty() || password.isEmpty()) {
            throw new Call.Fail("请输入账号和密码");
        }
        // The name is tried as a username first and then as a phone, so an account made by phone
        // login also signs in with its phone number.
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
        // Only a passed password check sets the session user and issues a new token.
        call.login(user);
        return Store.userReply(user, store.issueToken(user));
    }

    private JsonElement register(Call call, JsonObject req) {
        String name = call.param(req, "username");
        String password = Store.str(req, "password", "");
        if (name == null || name.isEmpty() || password.isEmpty()) {
            throw new Call.Fail("请输入账号和密码");
        }
        // Uniqueness is checked by username only; a name equal to another user's phone is
        // accepted.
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
        // A null or empty token fails without a lookup; either way the failure carries
        // SESSION_INVALID rather than a plain failure, and a valid token comes back unchanged.
        JsonObject user = token == null || token.isEmpty() ? null
                : store.userByToken(token, call.param(req, "userid"), call.param(req, "username"));
        if (user == null) {
            throw new Call.Fail(StubServer.SESSION_INVALID, "登录已失效，请重新登录");
        }
        call.login(user);
        return Store.userReply(user, store.tokenOf(user));
    }

    private JsonElement sendCode(Call call, JsonObject req) {
        String phone = Store.str(req, "phone", "");
        int type = Store.num(req, "type", 1);
        // A phone is 1 followed by ten digits, eleven in all: 13800000000 passes, 1380000000 does
        // not.
        if (!phone.matches("1\\d{10}")) {
            throw new Call.Fail("请输入正确的手机号");
        }
        JsonObject owner = store.find("users", "phone", phone);
        // Type 2 needs a registered phone, 3 the session user's own phone and 4 an unbound one;
        // type 1 and any other type send a code without an owner check.
        if (type == 2 && owner == null) {
            throw new Call.Fail("该手机号未注册");
        }
        // owner and call.user are compared as objects, so this holds only when call.user is the
        // same JsonObject that the users list holds.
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
        // A code is used up only by a successful login; a wrong code leaves it in place for
        // another try.
        store.codes.remove(phone);
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            // An unknown phone registers a new user here, with the phone as username and no
            // password set.
            user = newUser(phone, phone);
            user.addProperty("pwdmodifymode", 1);
        }
        call.login(user);
        return Store.userReply(user, store.issueToken(user));
    }

    /** Old password as typed, the new one encoded; the reply keeps the session's token. */
    private JsonElement changePassword(Call call, JsonObject req) {
        if (!Store.matches(Store.str(req, "password", ""), Store.str(call.user, "_password", null))) {
            throw new Call.Fail("原密码错误");
        }
        // Kept as sent (encoded): Store.matches compares a typed password with it either way.
        String password = Store.str(req, "newpassword", "");
        if (password.isEmpty()) {
            throw new Call.Fail("请输入4-16位新密码");
        }
        // The password changes on the session user object itself, so the next 101 login checks the
        // new one.
        call.user.addProperty("_password", password);
        return Store.userReply(call.user, store.tokenOf(call.user));
    }

    /** Phone, its SMS code (type 2) and the new password; the code is used up. */
    private JsonElement resetPassword(Call call, JsonObject req) {
        String phone = Store.str(req, "phone", "");
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            throw new Call.Fail("该手机号未注册");
        }
        // The phone must be registered before the code is checked, and the code is checked before
        // the length.
        checkCode(phone, Store.str(req, "smscode", ""), store.codes.get(phone));
        String password = Store.str(req, "password", "");
        // Length 4 to 16 inclusive: abcd passes, abc fails; a failure here leaves the code stored
        // for another try.
        if (password.length() < 4 || password.length() > 16) {
            throw new Call.Fail("请输入4-16位新密码");
        }
        store.codes.remove(phone);
        user.addProperty("_password", password);
        String token = store.tokenOf(user);
        // A user without a token yet gets a new one; otherwise the current token stays valid.
        return Store.userReply(user, token != null ? token : store.issueToken(user));
    }

    /**
     * A user without a phone sends the new phone's code; one with a phone sends the old phone's
     * code followed by the new phone's.
     */
    private JsonElement bindPhone(Call call, JsonObject req) {
        String phone = Store.str(req, "phone", "");
        String old = Store.str(call.user, "phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Call.Fail("请输入正确的手机号");
        }
        JsonObject owner = store.find("users", "phone", phone);
        // Any phone already bound is refused, the user's own current one included.
        if (owner != null) {
            throw new Call.Fail("该手机号已被绑定");
        }
        String expected = store.codes.get(phone);
        if (!old.isEmpty()) {
            String oldCode = store.codes.get(old);
            // With a phone already bound, the expected code is the old phone's code followed by
            // the new one's: codes 1234 and 5678 expect 12345678; if either was never sent,
            // expected is null and the check fails.
            expected = oldCode == null || expected == null ? null : oldCode + expected;
        }
        checkCode(phone, Store.str(req, "smscode", ""), expected);
        store.codes.remove(phone);
        store.codes.remove(old);
        call.user.addProperty("phone", phone);
        return Store.userReply(call.user, store.tokenOf(call.user));
    }

    private static void checkCode(String phone, String received, String expected) {
        // A null expected code means no code was sent for that phone, which fails the same way as
        // a wrong code.
        if (expected == null || !Store.matches(received, expected)) {
            throw new Call.Fail("验证码错误");
        }
    }

    private JsonElement realNameState(Call call, JsonObject req) {
        JsonObject data = new JsonObject();
        // A user never verified answers state 0 with an empty name and idcard.
        data.addProperty("state", Store.num(call.user, "isreg", 0));
        data.addProperty("name", Store.str(call.user, "name", ""));
        data.addProperty("idcard", Store.str(call.user, "idcard", ""));
        return data;
    }

    private JsonElement realName(Call call, JsonObject req) {
        String name = Store.str(req, "name", "").trim();
        String card = Store.str(req, "idcard", "").trim();
        if (name.isEmpty()) {
            throw new Call.Fail("姓名不能为空");
        }
        // Seventeen digits then a digit or X/x, 18 characters after the trim; 17 digits alone
        // fail.
        if (!card.matches("\\d{17}[\\dXx]")) {
            throw new Call.Fail("身份证号码格式不正确");
        }
        // Checked after the format checks, so once isreg is 1 every later request fails, even with
        // other details.
        if (Store.num(call.user, "isreg", 0) == 1) {
            throw new Call.Fail("已完成实名认证");
        }
        call.user.addProperty("name", name);
        call.user.addProperty("idcard", card);
        call.user.addProperty("isreg", 1);
        JsonObject data = new JsonObject();
        data.addProperty("state", 1);
        data.addProperty("tip", "实名认证成功");
        return data;
    }

    /** Only the fields sent change: sex (1 female, 2 male), nickname, province + city, birth. */
    private JsonElement updateProfile(Call call, JsonObject req) {
        // A province must be a key of the stored provinces object; this runs before any field is
        // written, so a bad province changes nothing.
        if (req.has("province") && !store.obj("provinces").has(Store.str(req, "province", ""))) {
            throw new Call.Fail("地区不正确");
        }
        if (req.has("sex")) {
            int sex = Store.num(req, "sex", -1);
            // A bad sex also fails before anything is written, since sex and the other fields are
            // set only after the checks.
            if (sex != 1 && sex != 2) {
                throw new Call.Fail("性别不正确");
            }
            call.user.addProperty("sex", sex);
        }
        // city and birth are kept as sent, not checked against the province; keys absent from the
        // request keep their old values.
        for (String key : new String[] {"nickname", "province", "city", "birth"}) {
            if (req.has(key)) {
                call.user.addProperty(key, Store.str(req, key, ""));
            }
        }
        return new JsonObject();
    }

    /** Multipart: fileext and filestream (Base64 of the image); the new headurl names the image. */
    private JsonElement uploadAvatar(Call call, JsonObject req) {
        Call.Part stream = call.parts.get("filestream");
        if (stream == null || stream.text().trim().isEmpty()) {
            throw new Call.Fail("上传图片异常");
        }
        Call.Part ext = call.parts.get("fileext");
        // The URL is base/img/head_, the userid, _, the first eight characters of StubServer.md5
        // of the bytes lower-cased, then the extension (jpg when fileext is absent or empty); the
        // same image for the same user gives the same URL.
        String url = store.base + "/img/head_" + Store.str(call.user, "userid", "") + "_"
                + StubServer.md5(stream.bytes).substring(0, 8).toLowerCase(java.util.Locale.ROOT)
                + "." + (ext == null || ext.text().isEmpty() ? "jpg" : ext.text());
        call.user.addProperty("headurl", url);
        JsonObject data = new JsonObject();
        data.addProperty("headurl", url);
        return data;
    }

    /** {list: [{paytype, state}], isrebate, isvip}; isvip follows the session user. */
    private JsonElement payChannels(Call call, JsonObject req) {
        JsonObject data = new JsonObject();
        data.add("list", store.array("paychannels"));
        // isrebate defaults to 1 when payconfig lacks it; isvip is 1 only for a session user whose
        // vip is above 0, so a call without a session gets 0.
        data.addProperty("isrebate", Store.num(store.obj("payconfig"), "isrebate", 1));
        data.addProperty("isvip", call.user != null && Store.num(call.user, "vip", 0) > 0 ? 1 : 0);
        return data;
    }

    private JsonObject newUser(String name, String phone) {
        // The new id is one above the largest userid in the list and at least 10001: ids 10001 and
        // 10005 give 10006, and an empty list gives 10001.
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
        user.addProperty("isreg", 0);
        user.addProperty("money", "0");
        user.addProperty("score", "0");
        user.addProperty("exp", "0");
        user.addProperty("expmin", "0");
        user.addProperty("expmax", "100");
        user.addProperty("expratio", 0);
        user.add("medallist", new com.google.gson.JsonArray());
        // The user joins the list before the caller adds _password or pwdmodifymode, which then
        // land on the stored object.
        store.array("users").add(user);
        return user;
    }
}
