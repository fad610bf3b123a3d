// Stand-in for the app's backend (test stub): one request to "/" and the batch of commands it carries.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

    /** A failed command: its code (default FAILED) and the message the app shows. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(String message) {
            this(StubServer.FAILED, message);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One part of a multipart POST body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** Common parameters (query string, or form body), URL-decoded. */
    final Map<String, String> query;
    /** Every command map of the request, in order. */
    final JsonArray batch;
    /** Multipart parts by name (uploads only). */
    final Map<String, Part> parts;
    /** Session user of the command being handled, or null. */
    JsonObject user;
    /** User logged in by an earlier command of this batch (101/102/103/111). */
    JsonObject loginUser;
    /** Success message for the command being handled (null = default). */
    String message;

    Call(Map<String, String> query, JsonArray batch, Map<String, Part> parts) {
        this.query = query;
        this.batch = batch;
        this.parts = parts;
    }

    /** A parameter of the command map, else the common parameter of the same name. */
    String param(JsonObject req, String key) {
        String value = Store.str(req, key, null);
        return value != null ? value : query.get(key);
    }

    /** The first command map of this batch with the given cmd, or null. */
    JsonObject command(int cmd) {
        for (JsonElement el : batch) {
            if (el.isJsonObject() && Store.num(el.getAsJsonObject(), "cmd", 0) == cmd) {
                return el.getAsJsonObject();
            }
        }
        return null;
    }

    void login(JsonObject user) {
        this.user = user;
        this.loginUser = user;
    }

    /**
     * The session of one command: a token inside the command map wins (sent unencoded), then a
     * login earlier in the batch, then the common userid/username/token.
     */
    JsonObject sessionUser(Store store, JsonObject req) {
        String token = Store.str(req, "token", "");
        if (!token.isEmpty()) {
            return store.userByToken(token, param(req, "userid"), param(req, "username"));
        }
        if (loginUser != null) {
            return loginUser;
        }
        token = query.get("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        return store.userByToken(token, query.get("userid"), query.get("username"));
    }

    static Map<String, Part> parseMultipart(byte[] body, String contentType) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = null;
            String filename = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                parts.put(name, new Part(name, filename, type, data));
            }
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
