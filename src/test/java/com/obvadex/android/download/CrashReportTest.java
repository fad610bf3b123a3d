/*
 * Checks that the started app installs CrashReporter as the default uncaught-exception handler,
 * that an exception thrown on a plain worker thread ends up as an entry in the stub server's error
 * logs, and that the same exception is then passed on to the handler CrashReporter wraps. The test
 * replaces that wrapped handler with one that only records the throwable, polls the server data
 * through reportWith until the entry appears, then checks its type, data id, device block and
 * every message of the cause chain.
 */
package com.obvadex.android.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.testing.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.crash.CrashReporter;

public class CrashReportTest extends AppTestBase {

    /**
     * Returns the first entry of the server's "errorlogs" array whose errorlog text contains the
     * given text, or null when the array is absent or nothing matches; it holds the lock on the
     * server data so the scan does not run while other code holding that lock changes it.
     */
    static JsonObject reportWith(String text) {
        synchronized (server.data()) {
            JsonArray logs = server.data().getAsJsonArray("errorlogs");
            for (int i = 0; logs != null && i < logs.size(); i++) {
                JsonObject log = logs.get(i).getAsJsonObject();
                if (log.get("errorlog").getAsString().contains(text)) {
                    return log;
                }
            }
            return null;
        }
    }

    /**
     * I7: a crash on any thread of the started app is reported (10609, type 1002) with the device
     * information and every stack trace of the cause chain, then handed on to the platform's handler.
     */
    @Test
    public void crashOnAWorkerThreadIsReportedToTheServer() throws Exception {
        startApp();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashReporter);
        List<Throwable> platform = new ArrayList<>();
        // on a phone the platform's handler ends the process
        ((CrashReporter) installed).defaultHandler = (thread, e) -> platform.add(e);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed", new ArithmeticException("divide by zero"));
        }, "worker");
        worker.start();
        // The join has a timeout so a stuck worker cannot hang the test; the report is still
        // polled for below rather than assumed present once the thread ends.
        worker.join(10000);

        assertTrue(waitFor(() -> reportWith("worker failed") != null, 20000));
        JsonObject report = reportWith("worker failed");
        String log = report.get("errorlog").getAsString();
        assertEquals(1002, report.get("type").getAsInt());
        assertEquals("0", report.get("dataid").getAsString());
        assertTrue(log, log.contains("--手机信息--") && log.contains("ChannelId="));
        assertTrue(log, log.contains("java.lang.IllegalStateException: worker failed"));
        assertTrue(log, log.contains("java.lang.ArithmeticException: divide by zero"));
        // Exactly one throwable reached the replaced handler, and it is the outer exception, not
        // its cause.
        assertEquals(1, platform.size());
        assertEquals("worker failed", platform.get(0).getMessage());
    }
}
