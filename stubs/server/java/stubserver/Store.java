// Stand-in for the app's backend (test stub): the in-memory state, seeded from data.json, and the
// helpers every area uses (lookups, paging, sessions, SMS codes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Keys starting with "_" are the server's own (relations, passwords, day offsets) and never leave
 * it: {@link #clean} drops them from every reply.
 */
final class Store {

    /** Same key as the app's XOR codec (app.share.ByteXorCodec); setting "stubserver.xorkey". */
    static final String XOR_KEY = System.getProperty("stubserver.xorkey", "YOUR_XOR_KEY");

    final JsonObject root;
    final String base;
    /** Start of today, epoch seconds; "_day"/"_hour" in the seed are relative to it. */
    final long today;
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Long> files = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();

    Store(String json, String base) {
        this.base = base;
        this.root = JsonParser.parseString(json.replace("${base}", base)).getAsJsonObject();
        this.today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        prepare();
    }

    private void prepare() {
        for (Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonObject o : list(e.getKey())) {
                    if (o.has("_day")) {
                        o.addProperty("_t", today + num(o, "_day", 0) * 86400L + num(o, "_hour", 10) * 3600L);
                    }
                }
            }
        }
        for (JsonObject game : list("games")) {
            addFile(game);
            if (game.has("_t")) {
                game.addProperty("opentime", game.get("_t").getAsLong());
            }
        }
        addFile(obj("update"));
        for (JsonObject a : list("articles")) {
            a.addProperty("time", date(time(a), "yyyy-MM-dd"));
        }
        for (JsonObject s : list("strategies")) {
            s.addProperty("showtime", time(s));
        }
        for (JsonObject c : list("comments")) {
            c.addProperty("createtime", time(c));
        }
        for (JsonObject m : list("messages")) {
            m.addProperty("time", time(m));
        }
        for (JsonObject b : list("banners")) {
            b.addProperty("showtime", time(b));
        }
        for (JsonObject u : list("users")) {
            if (u.has("_token")) {
                tokens.put(str(u, "_token", ""), str(u, "userid", ""));
            }
        }
    }

    /** A "_file"/"_size" pair becomes a download served on /files/ with its address, size and MD5. */
    private void addFile(JsonObject o) {
        if (o == null || !o.has("_file")) {
            return;
        }
        String name = str(o, "_file", "").toLowerCase(Locale.ROOT);
        long size = num(o, "_size", 1024);
        files.put(name, size);
        o.addProperty("packageaddress", base + "/files/" + name);
        o.addProperty("packagebytes", size);
        o.addProperty("filehash", Assets.fileMd5(name, size).toLowerCase(Locale.ROOT));
    }

    // ---------------------------------------------------------------- access

    JsonObject obj(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray array(String key) {
        JsonElement e = root.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(key, e);
        }
        return e.getAsJsonArray();
    }

    /** The objects of a top-level array (live, not copies). */
    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(key)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    List<JsonObject> where(String key, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(key)) {
            if (filter.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) {
            if (value != null && value.equals(str(o, field, null))) {
                return o;
            }
        }
        return null;
    }

    long time(JsonObject o) {
        return o.has("_t") ? o.get("_t").getAsLong() : today;
    }

    static String date(long epochSeconds, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochSecond(epochSeconds));
    }

    // ---------------------------------------------------------------- users and sessions

    JsonObject userByToken(String token, String userId, String userName) {
        for (Entry<String, String> e : tokens.entrySet()) {
            if (matches(token, e.getKey())) {
                JsonObject user = find("users", "userid", e.getValue());
                if (user == null
                        || (userId != null && !userId.isEmpty() && !userId.equals(str(user, "userid", "")))
                        || (userName != null && !userName.isEmpty() && !userName.equals(str(user, "username", "")))) {
                    return null;
                }
                return user;
            }
        }
        return null;
    }

    String issueToken(JsonObject user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = StubServer.md5(bytes).toLowerCase(Locale.ROOT);
        tokens.put(token, str(user, "userid", ""));
        return token;
    }

    /** The token currently valid for the user (the newest one issued), or null. */
    String tokenOf(JsonObject user) {
        String found = null;
        for (Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(str(user, "userid", ""))) {
                found = e.getKey();
            }
        }
        return found;
    }

    /** The UserInfo reply of a login: the user plus its token. */
    static JsonObject userReply(JsonObject user, String token) {
        JsonObject out = user.deepCopy();
        out.addProperty("token", token);
        return out;
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        return code;
    }

    /** A value the app may send encoded (token, SMS code, password) against the plain one. */
    static boolean matches(String received, String plain) {
        if (received == null || plain == null) {
            return false;
        }
        return received.equals(plain) || received.equalsIgnoreCase(xorHex(plain))
                || plain.equalsIgnoreCase(xorHex(received));
    }

    /** The app codec's encoding (XOR with the 12-byte key, then uppercase hex): encode-and-compare only. */
    static String xorHex(String plain) {
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        byte[] key = XOR_KEY.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            sb.append(String.format("%02X", (data[i] ^ key[i % key.length]) & 0xff));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- paging

    /**
     * PageResult {lastid, hasnext, total, list, ext}: starts after the item whose key is lastid
     * (when lastid is not "0" and found), else at (page - 1) * pagesize. The key of an item is
     * "_key", else "appid", else "id", else "commentid".
     */
    static JsonObject page(List<JsonObject> items, JsonObject req, String ext) {
        int size = num(req, "pagesize", 10);
        size = size <= 0 ? 10 : size;
        int page = Math.max(1, num(req, "page", 1));
        String lastId = str(req, "lastid", "0");
        int start = (page - 1) * size;
        if (!lastId.isEmpty() && !"0".equals(lastId)) {
            for (int i = 0; i < items.size(); i++) {
                if (lastId.equals(key(items.get(i)))) {
                    start = i + 1;
                    break;
                }
            }
        }
        start = Math.min(start, items.size());
        int end = Math.min(start + size, items.size());
        JsonArray list = new JsonArray();
        for (JsonObject o : items.subList(start, end)) {
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("lastid", end > start ? key(items.get(end - 1)) : lastId);
        out.addProperty("hasnext", end < items.size() ? 1 : 0);
        out.addProperty("total", items.size());
        out.add("list", list);
        out.addProperty("ext", ext == null ? "" : ext);
        return out;
    }

    static String key(JsonObject o) {
        for (String k : new String[] {"_key", "appid", "id", "commentid"}) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                return o.get(k).getAsString();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A copy without the server's own "_" keys. */
    static JsonElement clean(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) {
                    JsonElement v = clean(en.getValue());
                    out.add(en.getKey(), v == null ? com.google.gson.JsonNull.INSTANCE : v);
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(clean(item));
            }
            return out;
        }
        return e;
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    static <T> List<T> map(List<JsonObject> items, Function<JsonObject, T> f) {
        List<T> out = new ArrayList<>();
        items.forEach(o -> out.add(f.apply(o)));
        return out;
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive()
                && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : !"0".equals(e.getAsString()));
    }

    static boolean contains(JsonObject o, String arrayKey, String value) {
        JsonElement e = o == null ? null : o.get(arrayKey);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonPrimitive() && item.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonPrimitive string(String s) {
        return new JsonPrimitive(s);
    }
}
