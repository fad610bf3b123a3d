package com.obvadex.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.common.download.DownloadService;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.download.DownloadCache;
import app.download.DownloadStore;
import app.download.DownloadDbHelper;
import app.download.ServiceBridge;
import app.endpoints.ApiUrls;
import app.init.AppManager;
import app.session.UserSession;
import stubserver.StubServer;

/**
 * Runs the app as its host would: one stub backend for the whole run, the app pointed at it through
 * its own dev-host setting, and helpers that let the main looper and the app's worker threads run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        synchronized (AppTestBase.class) {
            if (server == null) {
                server = StubServer.start(0);
            } else {
                // each test starts from the seeded backend, whatever the tests before it changed
                server.reset();
            }
        }
        ApiUrls.useProduction = false;
        ApiUrls.useTest = false;
        ApiUrls.devAppHost = ApiUrls.devUnionHost = "127.0.0.1:" + server.port();
        UserSession.userInfo = null;
    }

    /**
     * Butter Knife's click debounce is one static flag, set again by a runnable posted to the main
     * looper; a test that ends right after a click leaves it off for the next test in the JVM.
     */
    @Before
    public void enableDebouncedClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * The next test's app starts as a new process would: its own AppManager on its own Application,
     * no download service connected yet (this one's tasks stopped), no listeners waiting for one.
     */
    @After
    public void forgetAppManager() {
        AppManager.instance = null;
        if (ServiceBridge.service != null) {
            ServiceBridge.service.outer.taskManager.stopAll();
        }
        ServiceBridge.service = null;
        ServiceBridge.connections.clear();
        ServiceBridge.pendingListeners.clear();
    }

    /**
     * Lets worker threads and the main looper run for about the given time, on both clocks: worker
     * threads need real time, the main looper's delays need its own time.
     */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        long looperTime = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            looperTime += 50;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end || looperTime < millis);
    }

    /** Runs the app until the condition holds; false after timeoutMillis. */
    protected static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return condition.getAsBoolean();
    }

    /** The start as on a phone: SplashActivity, then the MainActivity that it opens. */
    protected static MainActivity startApp() {
        return startApp(null);
    }

    /** The start from a launch intent (e.g. a VIEW link); null = the launcher's. */
    protected static MainActivity startApp(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(SplashActivity.splashDelayMs + 500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1000);
        return main;
    }

    /**
     * MainActivity is singleTask: an intent for it (PageNavigator.openMainTab) goes to the running
     * one's onNewIntent, as the system does. False when no started activity was for MainActivity.
     */
    protected static boolean deliverToMain(MainActivity main) {
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main.onNewIntent(next);
                idle(500);
                return true;
            }
        }
        return false;
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, next).setup().get();
            idle(500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Taps the view as a finger does: scrolls it on screen, then sends touch down and up at the
     * centre of where it is drawn to the window that holds it. A view of no size fails here; one
     * that is covered or off screen is not hit.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown()) {
            throw new AssertionError("nothing to tap: " + view + " is " + view.getWidth() + "x" + view.getHeight()
                    + (view.isShown() ? "" : ", not shown"));
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        send(window, now, now, MotionEvent.ACTION_DOWN, x, y);
        send(window, now, now + 60, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        // a tab tap pages its ViewPager with a smooth scroll, which a phone runs in its frames
        drawFrames(window, 600);
    }

    /**
     * Swipes up over the shown part of the view as a finger does: down near its bottom, moved up
     * in steps, held, lifted. What scrolls under the finger scrolls by about that distance.
     */
    public static void swipeUp(View v) {
        swipe(v, true);
    }

    /** The same swipe downwards: down near the top, moved down. */
    public static void swipeDown(View v) {
        swipe(v, false);
    }

    private static void swipe(View v, boolean up) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(shown)) {
            throw new AssertionError("nothing to swipe: " + v + " is not on screen");
        }
        float x = shown.centerX();
        float from = up ? shown.bottom - shown.height() * 0.1f : shown.top + shown.height() * 0.1f;
        float to = up ? shown.top + shown.height() * 0.1f : shown.bottom - shown.height() * 0.1f;
        View window = v.getRootView();
        long start = SystemClock.uptimeMillis();
        int steps = 20;
        send(window, start, start, MotionEvent.ACTION_DOWN, x, from);
        for (int i = 1; i <= steps; i++) {
            send(window, start, start + i * 16L, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / steps);
        }
        // held still before the lift: no fling goes on under the next tap
        long held = start + steps * 16L;
        for (int i = 1; i <= 4; i++) {
            send(window, start, held + i * 50L, MotionEvent.ACTION_MOVE, x, to);
        }
        send(window, start, held + 216L, MotionEvent.ACTION_UP, x, to);
        drawFrames(window, 800); // a fling the lift started ends as on the device
    }

    private static void send(View window, long down, long at, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        window.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Shows a channel of the home as a user does, by its tab above the pager: the rows of the other
     * pages are laid out beside the shown one, out of reach of a finger.
     */
    public static void openChannel(MainActivity main, int page) {
        int[] tabs = {R.id.tv_option1, R.id.tv_option2, R.id.tv_option3, R.id.tv_option4, R.id.tv_option5};
        tap(main.findViewById(tabs[page]));
        idle(300);
    }

    /**
     * Draws the window frame by frame for about the given (looper) time, as the screen does.
     * Scroll animations (a ViewPager's smooth page change) advance only in draw, which Robolectric's
     * looper never calls: without frames, the new page stays off screen.
     */
    public static void drawFrames(View window, long millis) {
        if (window.getWidth() == 0 || window.getHeight() == 0) {
            return;
        }
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(new Canvas(screen));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View v, Predicate<View> p) {
        if (v.getVisibility() == View.VISIBLE && p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(Activity a, Predicate<View> p) {
        return find(a.getWindow().getDecorView(), p);
    }

    /** The clickable list row (a RecyclerView child) that shows the text, or null. */
    public static View row(Activity a, String text) {
        return find(a, v -> v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && v.hasOnClickListeners()
                && find(v, t -> t instanceof TextView && text.equals(String.valueOf(((TextView) t).getText()))) != null);
    }

    /** The texts of the shown TextViews (buttons and edits too) under the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under a view (a dialog's decor view, a fragment's view). */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The shown view under root whose text is exactly the given one, or null. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Lets the download service that the app started and bound at its start (ServiceBridge.bind)
     * connect, as the system would: the bind uses flags 0, so only the started service connects.
     * Creates and starts it from the intent the app started, and hands its binder to the app's bound
     * connections. Static download state of an earlier test (its database helper, cache) is dropped
     * first, as in a new process.
     */
    protected static DownloadService connectDownloadService() {
        DownloadDbHelper.instance = null;
        DownloadStore.instance = null;
        DownloadCache.cache.clear();
        Application application = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(application).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create()
                .startCommand(0, 1).get();
        IBinder binder = service.onBind(started);
        for (ServiceConnection connection : shadowOf(application).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(application, DownloadService.class), binder);
        }
        idle(100);
        return service;
    }
}
