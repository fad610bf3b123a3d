// Stand-in for the app's backend (test stub): the app's own service commands that go with
// downloads and the app itself (error logs of crashes). The update check 90211 and the download
// info 90210 are in HomeArea, the reservation 90301 in DetailArea; the files are served on /files/*.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 10609 error log (form POST): id = error type (1002 a crash), dataid, errorlog = device info and
 * stack trace. Each report is kept in "errorlogs" with the reporting user (if any) and the time.
 */
final class DownloadArea {

    private final Store store;

    DownloadArea(StubServer server, Store store) {
        this.store = store;
        server.on(10609, false, this::errorLog);
    }

    private JsonElement errorLog(Call call, JsonObject req) {
        String log = Store.str(req, "errorlog", "");
        if (log.isEmpty()) {
            throw new Call.Fail("日志为空");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("type", Store.num(req, "id", 0));
        entry.addProperty("dataid", Store.str(req, "dataid", ""));
        entry.addProperty("errorlog", log);
        entry.addProperty("userid", call.user == null ? "" : Store.str(call.user, "userid", ""));
        entry.addProperty("time", System.currentTimeMillis() / 1000);
        store.array("errorlogs").add(entry);
        return null;
    }
}
