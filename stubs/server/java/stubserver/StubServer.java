// Stand-in for the app's backend (test stub): the command protocol on "/", images on /img/*,
// files with Range support on /files/*, plain pages on /html/*. Listens on 127.0.0.1 only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. Requests to "/" carry the common query parameters, {@code params} (the JSON array of
 * command maps, URL-encoded) and {@code sign}; the reply is one {cmd, code, message, data} per
 * command, in request order. Each area class registers its commands with {@link #on}.
 */
public final class StubServer {

    /**
     * The request-signing key. The app's ThisApplication.getAppKey() reads it from the manifest
     * meta-data "APP_KEY" (value "dev-app-key"); the server takes it from the system property
     * "app.key" (or the constructor), with the same default.
     */
    public static final String APP_KEY_PROPERTY = "app.key";
    public static final String DEFAULT_APP_KEY = "dev-app-key";

    static final int OK = 1;
    static final int SESSION_INVALID = 200011;
    static final int BAD_SIGN = 1001;
    static final int UNKNOWN_CMD = 1002;
    static final int FAILED = 1003;

    interface Handler {
        JsonElement handle(Call call, JsonObject req);
    }

    private static final class Entry {
        final boolean session;
        final Handler handler;

        Entry(boolean session, Handler handler) {
            this.session = session;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final Map<Integer, Entry> handlers = new HashMap<>();
    private final String appKey;
    private final Path dataFile;
    private HttpServer http;
    private ExecutorService executor;
    private Store store;

    public StubServer(String appKey, Path dataFile) {
        this.appKey = appKey;
        this.dataFile = dataFile;
    }

    /** Starts on the given port (0 = any free port) with the app key from "app.key" and the default data. */
    public static StubServer start(int port) {
        return start(port, System.getProperty(APP_KEY_PROPERTY, DEFAULT_APP_KEY));
    }

    public static StubServer start(int port, String appKey) {
        StubServer server = new StubServer(appKey, defaultDataFile());
        try {
            server.listen(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println(server.port());
    }

    /** Seed file: system property "stubserver.data", else stubs/server/data.json under the working directory or a parent. */
    static Path defaultDataFile() {
        String configured = System.getProperty("stubserver.data");
        if (configured != null) {
            return Paths.get(configured);
        }
        Path dir = Paths.get("").toAbsolutePath();
        for (Path p = dir; p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/server/data.json");
            if (Files.exists(candidate)) {
                return candidate;
            }
        }
        return dir.resolve("stubs/server/data.json");
    }

    public synchronized StubServer listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        seed();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        log("listening on " + baseUrl() + " (data " + dataFile + ")");
        return this;
    }

    /** The state as data.json seeds it, and every area's commands on it. */
    private void seed() throws IOException {
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        String json = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        store = new Store(json, base);
        handlers.clear();
        new AccountArea(this, store);
        new HomeArea(this, store);
        new DownloadArea(this, store);
        new DetailArea(this, store);
        new PayArea(this, store);
        new MoneyArea(this, store);
        new MineArea(this, store);
    }

    /** For tests: back to the seeded state, as after a restart of the server. */
    public synchronized void reset() throws IOException {
        seed();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL of the server, "http://127.0.0.1:<port>" (no trailing slash). */
    public String baseUrl() {
        return store.base;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The last SMS code issued for the phone (it is only ever written to the server log), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /** Sends /files/* at about this many bytes a second from now on, like a slow network (0: full speed). */
    public void throttleFiles(int bytesPerSecond) {
        Assets.bytesPerSecond = bytesPerSecond;
    }

    /** Every /files/ request so far as "name bytes=a-b" (its Range header) or "name -" (none), oldest first. */
    public List<String> fileRequests() {
        return Assets.FILE_REQUESTS;
    }

    /** The in-memory state (seeded from data.json). Lock on it while changing it from a test. */
    public JsonObject data() {
        return store.root;
    }

    void on(int cmd, boolean needsSession, Handler handler) {
        handlers.put(cmd, new Entry(needsSession, handler));
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            // From the raw target: "//html/license.html" would otherwise parse as an authority.
            String path = ex.getRequestURI().toString().replaceFirst("[?#].*$", "");
            path = ("/" + path).replaceAll("/+", "/").toLowerCase(Locale.ROOT);
            if (path.equals("/")) {
                commands(ex);
            } else if (path.startsWith("/img/")) {
                Assets.image(ex, path.substring(5));
            } else if (path.startsWith("/files/")) {
                Long size;
                synchronized (store) {
                    size = store.files.get(path.substring(7));
                }
                if (size == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    Assets.file(ex, path.substring(7), size);
                }
            } else if (path.startsWith("/html/")) {
                String page;
                synchronized (store) {
                    page = Store.str(store.obj("pages"), path.substring(6), null);
                }
                if (page != null) {
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                } else {
                    Assets.page(ex, path.substring(6));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void commands(HttpExchange ex) throws IOException {
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        Map<String, Call.Part> parts = new LinkedHashMap<>();
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parts = Call.parseMultipart(body, type);
            } else {
                String form = new String(body, StandardCharsets.UTF_8).trim();
                query.putAll(parseQuery(form.startsWith("?") ? form.substring(1) : form));
            }
        }
        String params = query.get("params");
        if (params == null) {
            send(ex, 400, "text/plain", "missing params".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray batch;
        try {
            batch = JsonParser.parseString(params).getAsJsonArray();
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "params is not a JSON array".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Call call = new Call(query, batch, parts);
        boolean signed = checkSign(query, params, batch);
        JsonArray reply = new JsonArray();
        synchronized (store) {
            for (JsonElement el : batch) {
                JsonObject req = el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
                int cmd = Store.num(req, "cmd", 0);
                reply.add(signed ? dispatch(call, cmd, req) : result(cmd, BAD_SIGN, "签名校验失败", null));
            }
        }
        log(ex.getRequestMethod() + " cmds " + cmds(batch) + " -> " + codes(reply) + (signed ? "" : " (bad sign)"));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject dispatch(Call call, int cmd, JsonObject req) {
        Entry entry = handlers.get(cmd);
        if (entry == null) {
            return result(cmd, UNKNOWN_CMD, "未知命令 " + cmd, null);
        }
        JsonObject user = call.sessionUser(store, req);
        if (entry.session && user == null) {
            return result(cmd, SESSION_INVALID, "登录已失效，请重新登录", null);
        }
        call.user = user;
        try {
            JsonElement data = entry.handler.handle(call, req);
            return result(cmd, OK, call.message != null ? call.message : "成功", Store.clean(data));
        } catch (Call.Fail f) {
            return result(cmd, f.code, f.getMessage(), null);
        } finally {
            call.message = null;
        }
    }

    private static JsonObject result(int cmd, int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("cmd", cmd);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null || data.isJsonNull() ? new JsonPrimitive("") : data);
        return o;
    }

    /** sign = uppercase hex MD5 of appKey + "99" + channelId + the params JSON exactly as received. */
    private boolean checkSign(Map<String, String> query, String params, JsonArray batch) {
        String channelId = query.get("channelid");
        for (int i = 0; channelId == null && i < batch.size(); i++) {
            if (batch.get(i).isJsonObject() && batch.get(i).getAsJsonObject().has("channelid")) {
                channelId = Store.str(batch.get(i).getAsJsonObject(), "channelid", null);
            }
        }
        String text = appKey + "99" + (channelId == null ? "10000" : channelId) + params;
        String sign = String.valueOf(query.get("sign"));
        // The app hashes String.getBytes(), i.e. the platform charset; UTF-8 is accepted as well.
        return md5(text).equalsIgnoreCase(sign) || md5(text.getBytes()).equalsIgnoreCase(sign);
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                map.put(key, value);
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String codes(JsonArray reply) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement el : reply) {
            sb.append(sb.length() == 0 ? "" : ",").append(el.getAsJsonObject().get("code"));
        }
        return sb.toString();
    }

    private static String cmds(JsonArray batch) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement el : batch) {
            sb.append(sb.length() == 0 ? "" : ",");
            sb.append(el.isJsonObject() ? Store.str(el.getAsJsonObject(), "cmd", "?") : "?");
        }
        return sb.toString();
    }
}
