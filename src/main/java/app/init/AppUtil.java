/*
 * Gathers static helpers the app calls from many places: package and version lookups, launching
 * other apps and URLs, device identifiers, the install channel id, analytics events, amount and
 * size formatting, and RxJava-style hook plumbing. Most helpers reach system services through the
 * static BaseApplication.context, so that context has to be set before they run. Two JSON configs
 * are parsed into public static fields and stored in AppConfigStore under APP_GLOBAL_CONFIG and
 * SDK_GLOBAL_CONFIG, and loadAppConfig and loadSdkConfig parse the stored copies again. The
 * volatile handler fields hold optional hook functions that wrapObservable, wrapRunnable and
 * reportError apply when they are set.
 */
package app.init;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import app.session.UserSession;
import androidx.fragment.app.Fragment;

import com.obvadex.framework.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import app.core.ActivityStack;
import app.log.Logger;
import app.member.DeviceIdLock;
import app.share.OpenSvipClickListener;
import app.navigation.AppConfigStore;
import app.model.ApplyHistory;
import app.model.ConfigExtra;
import app.model.GiftItem;
import app.model.PromptInfo;
import app.model.SecurityConfig;
import app.model.ShareInfo;
import app.dialog.MessageDialog;
import app.util.HexUtil;
import app.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

/**
 * Holds only static members, so every caller shares the same config fields and hooks.
 */
public class AppUtil {

    /**
     * The fields from scoreDesc to rebateRuleUrl are set by parseAppConfig. Each becomes an empty
     * string when its key is missing, because optString returns empty, and each stays null until a
     * config has been parsed.
     */
    public static String scoreDesc;
    public static String rankDesc;
    public static String medalRuleUrl;
    public static String commentGameRuleTip;
    public static String commentInfoRuleTip;
    public static String shareInviteUrl;
    /**
     * Replaced with a new object on each successful parse, built from the four share_serverlist_*
     * keys.
     */
    public static ShareInfo shareServerConfig;
    public static String rebateRuleUrl;

    /**
     * Set by parseSdkConfig through each model's fromJson, from the serviceinfo, idconf and
     * package keys.
     */
    public static ConfigExtra serviceInfo;
    public static SecurityConfig idConfig;
    public static ApplyHistory extraConfig;
    /**
     * A non-empty prompt1 here replaces the default SVIP prompt text in checkSvipAndPrompt.
     */
    public static PromptInfo packageConfig;
    public static HashMap<String, List<String>> listCache;

    public static List<String> albumList;

    /**
     * 根据版本号检查应应用是否存在
     */
    public static boolean isVersionInstalled(String packageName, int versionCode) {
        // An empty name returns false. A package that is not installed ends in the catch and also
        // returns false.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            PackageManager pm = BaseApplication.context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // Only an exact versionCode match counts, so an installed build that is older or newer
            // returns false.
            if (packageInfo != null) {
                //对比版本号
                return versionCode == packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * Returns true when the package manager knows the package. Any exception, not only
     * NameNotFoundException, is treated as not installed.
     */
    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager pm = BaseApplication.context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    @SuppressLint("NewApi")
    public static void copyToClipboard(String content) {
        // Replaces the current primary clip with a plain-text clip under a fixed label. openQQChat
        // uses this as its fallback.
        ClipboardManager cmb = (ClipboardManager) BaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clipData = android.content.ClipData.newPlainText("label", content);
        cmb.setPrimaryClip(clipData);
    }

    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri u = Uri.parse(url);
        Context ctx = BaseApplication.context;
        if (ctx == null || u == null) {
            return;
        }

        // First tries a VIEW intent typed text/html so that a browser is chosen. If no activity
        // handles that, the catch retries with the bare URI so the system can route it by scheme.
        // NEW_TASK is needed because the application context, not an Activity, starts the intent.
        try {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setDataAndType(u, "text/html");
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(it);
        } catch (Exception e) {
            //不能打开网页，使用其他方式打开
            try {
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(u);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(it);
            } catch (Exception e2) {
                // If both attempts fail the error is only logged, and the caller gets no signal.
                e2.printStackTrace();
            }
        }
    }

    /**
     * 获取设备唯一ID
     */
    public static String getDeviceUniqueId() {
        // Holds the lock on the DeviceIdLock class object for the whole computation, so it runs
        // one at a time with any other code that locks the same object.
        synchronized (DeviceIdLock.class) {
            StringBuilder b = new StringBuilder();
            String androidId = "";
            try {
                androidId = Settings.Secure.getString(BaseApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null or literal "null" ANDROID_ID becomes empty, so the hash then depends on
            // Build.FINGERPRINT alone.
            if (androidId == null || "null".equalsIgnoreCase(androidId)) {
                androidId = "";
            }

            b.append(androidId).append(Build.FINGERPRINT);
            // The ID is the MD5 of ANDROID_ID followed by Build.FINGERPRINT. It stays the same
            // only while both inputs stay the same.
            return HexUtil.md5(b.toString());
        }
    }

    /**
     * 设备硬件指纹
     */
    public static String getDeviceFingerprint() {
        String fingerprint = null;
        String ser = null;
        try {
            // Adds each Build string's length modulo 10, so weight lies in 0..117 for 13 fields of
            // 0..9 each. For example, BRAND "google" adds 6 and MODEL "Pixel 7" adds 7.
            int weight = 0;
            weight += Build.BOARD.length() % 10;
            weight += Build.BRAND.length() % 10;
            weight += Build.CPU_ABI.length() % 10;
            weight += Build.DEVICE.length() % 10;
            weight += Build.DISPLAY.length() % 10;
            weight += Build.HOST.length() % 10;
            weight += Build.ID.length() % 10;
            weight += Build.MANUFACTURER.length() % 10;
            weight += Build.MODEL.length() % 10;
            weight += Build.PRODUCT.length() % 10;
            weight += Build.TAGS.length() % 10;
            weight += Build.TYPE.length() % 10;
            weight += Build.USER.length() % 10;
            fingerprint = String.valueOf(weight);

            ser = Settings.Secure.getString(
                    BaseApplication.context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the try throws, fingerprint or ser stays null and string concatenation turns it into
        // the text "null", so a hash is still returned. The result is lowercase hex.
        return HexUtil.md5(fingerprint + ser).toLowerCase();
    }

    /**
     * 获取屏幕尺寸.
     *
     * @return int[0] - 屏幕宽度, int[1] - 屏幕高度
     */
    public static int[] getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        // Width and height are read in pixels from the application resources' display metrics.
        dm = BaseApplication.context.getApplicationContext().getResources().getDisplayMetrics();

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        return new int[]{screenWidth, screenHeight};
    }

    public static int getVersionCode() {
        // 1000 is returned when the app's own package info cannot be found.
        int code = 1000;
        PackageInfo packageInfo = getPackageInfo2(BaseApplication.context);
        if (packageInfo != null) {
            code = packageInfo.versionCode;
        }
        return code;
    }

    public static String getVersionName() {
        // Empty when the app's own package info cannot be found.
        String code = "";
        PackageInfo packageInfo = getPackageInfo2(BaseApplication.context);
        if (packageInfo != null) {
            code = packageInfo.versionName;
        }
        return code;
    }

    public static void loadAppConfig() {
        // Parses the copy last stored by parseAppConfig again. An empty stored value leaves all
        // fields untouched.
        String file = AppConfigStore.getInstance().getPreferences().getString("APP_GLOBAL_CONFIG", "");
        parseAppConfig(file);
    }

    public static void loadSdkConfig() {
        // Parses the copy last stored by parseSdkConfig again. An empty stored value returns false
        // and changes nothing.
        String file = AppConfigStore.getInstance().getPreferences().getString("SDK_GLOBAL_CONFIG", "");
        parseSdkConfig(file);
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest integer for positive values. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        final float scale = BaseApplication.context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getChannelId() {
        String id = null;


        ZipFile zipfile = null;
        String sourceDir = BaseApplication.context.getApplicationInfo().sourceDir;
        try {
            // Scans the installed APK's entries for the first name that contains
            // META-INF/egame_channel_ and takes the rest of that name as the id. For example,
            // META-INF/egame_channel_10000 gives 10000. The APK is reopened and scanned on every
            // call.
            zipfile = new ZipFile(sourceDir);// apk包的文件路径
            Enumeration<?> entries = zipfile.entries();
            String prefix = "META-INF/egame_channel_";
            while (entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                String name = ze.getName();
                if (name.contains(prefix)) {//META-INF/egame_channel_10000
                    id = name.replace(prefix, "");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != zipfile) {
                try {
                    zipfile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // An empty id, for example from an entry named exactly the prefix, falls through to the
        // raw resource.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }


        // fall back to the eg_channel raw resource
        String channel = "10000";
        InputStream is = null;
        BufferedReader br = null;
        // Reads res/raw/eg_channel of this package. If that resource does not exist, getIdentifier
        // returns 0 and openRawResource throws, which leaves the default.
        try {
            is = BaseApplication.context.getResources()
                    .openRawResource(
                            BaseApplication.context.getResources().getIdentifier(
                                    "eg_channel", "raw",
                                    BaseApplication.context.getPackageName()));
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            List<String> params = new ArrayList<String>();
            while ((line = br.readLine()) != null) {
                if (TextUtils.isEmpty(line))
                    continue;
                else
                    params.add(line);
            }
            // The file's value is used only when it has exactly one non-empty line. Zero lines or
            // several lines keep 10000.
            if (params.size() == 1) {
                channel = params.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
        }
        return channel;
    }

    public static String getImei() {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw a SecurityException when the app lacks phone-state access. The
            // catch then leaves the empty string.
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deviceId == null || "null".equalsIgnoreCase(deviceId)) {
            deviceId = "";
        }
        return deviceId;
    }

    public static void parseAppConfig(String input) {
        if (TextUtils.isEmpty(input)) {
            return;
        }

        try {
            // A malformed string throws here, and the catch leaves every field as it was.
            JSONObject json = new JSONObject(input);
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.imgUrl = json.optString("share_serverlist_icon");
            shareInfo.intro = json.optString("share_serverlist_desc");
            shareInfo.title = json.optString("share_serverlist_title");
            shareInfo.url = json.optString("share_serverlist_url");
            // The new ShareInfo is assigned only after all four fields are filled, so the previous
            // object stays in place while the new one is built.
            shareServerConfig = shareInfo;

            scoreDesc = json.optString("score_desc");
            rankDesc = json.optString("rank_desc");
            medalRuleUrl = json.optString("medal_rule_url");
            commentGameRuleTip = json.optString("comment_game_rule_tip");
            commentInfoRuleTip = json.optString("comment_info_rule_tip");

            shareInviteUrl = json.optString("share_yaoqing_url");

            rebateRuleUrl = json.optString("fanli_rule_url");

            // Stored only after the parse has succeeded, so this method only stores strings that
            // parsed as JSON.
            AppConfigStore.getInstance().putString("APP_GLOBAL_CONFIG", input);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Blocks only when the item is SVIP-only and UserSession.userInfo is non-null without SVIP. With it null the
     * item passes. prompt1 from packageConfig replaces the default text when it is non-empty.
     */
    public static boolean checkSvipAndPrompt(final Activity ctx, GiftItem item) {
        //chk svip
        if (item.svipPackage && (UserSession.userInfo != null && !UserSession.userInfo.isSvip)) {
            String s = "这是SVIP特权礼包，请先开通SVIP";
            if (packageConfig != null && !TextUtils.isEmpty(packageConfig.prompt1)) {
                s = packageConfig.prompt1;
            }

            // The dialog text is shown as HTML and left-aligned. The confirm button hands off to
            // OpenSvipClickListener, and returning false tells the caller the item is blocked.
            MessageDialog d = new MessageDialog(ctx, s);
            d.positiveText = "立即开通";
            d.positiveListener = new OpenSvipClickListener();

            d.negativeText = "取消";
            d.title = "提示";
            d.gravity = Gravity.LEFT;
            d.html = true;
            d.show();

            return false;
        }


        return true;
    }

    public static void logEvent(String event, String p1, String p2) {
        HashMap<String, String> m = new HashMap<>();
        // The top activity's local class name goes in as position, and p1 and p2 are added only
        // when non-empty. For example, logEvent("x", "a", "") sends position and p1=a.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            m.put("position", topActivity.getLocalClassName());
        }

        if (!TextUtils.isEmpty(p1)) {
            m.put("p1", p1);
        }

        if (!TextUtils.isEmpty(p2)) {
            m.put("p2", p2);
        }

        MobclickAgent.onEvent(BaseApplication.context, event, m);
    }

    public static boolean parseSdkConfig(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        try {
            // Returns true only when the string parses and all three models are built, and the
            // string is then stored for loadSdkConfig. If a step throws partway, earlier fields
            // may already be replaced while later ones keep their old values.
            JSONObject resp = new JSONObject(input);
            serviceInfo = ConfigExtra.fromJson(resp.optString("serviceinfo"));
            idConfig = SecurityConfig.fromJson(resp.optString("idconf"));

            packageConfig = PromptInfo.fromJson(resp.optString("package"));

            AppConfigStore.getInstance().putString("SDK_GLOBAL_CONFIG", input);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Accepts an Activity, a Fragment or a View. For a Fragment it must also not be detached. Any other
     * type, or a View whose context is not itself an Activity, returns false.
     */
    public static boolean isActivityAlive(final Object obj) {
        boolean ret = false;
        if (obj == null) {
            return false;
        }

        if (obj instanceof Activity) {
            Activity act = (Activity) obj;
            return isActivityValid(act);
        } else if (obj instanceof Fragment) {
            Fragment hostDialog = ((Fragment) obj);
            // A Fragment counts only when its host Activity is valid and the fragment itself is
            // not detached. getActivity is null before attach, which isActivityValid treats as not
            // alive.
            return isActivityValid(hostDialog.getActivity()) && !hostDialog.isDetached();
        } else if (obj instanceof View) {
            View v = (View) obj;
            Context ctx = v.getContext();
            if (ctx != null && ctx instanceof Activity) {
                return isActivityValid((Activity) ctx);
            }
        }

        return ret;
    }

    public static void reportError(Throwable e) {
        // Normalises the throwable, then gives it to errorHandler if one is set. With no handler,
        // or when the handler throws, the error goes to the current thread's uncaught exception
        // handler.
        Consumer<? super Throwable> f = errorHandler;
        if (e == null) {
            // A null throwable is replaced with a NullPointerException, so the handlers always
            // receive a non-null value.
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean isNullPointerException = false;
            boolean isIllegalStateException = false;
            boolean isIllegalArgumentException = false;

            boolean check = false;
            if (e instanceof OnErrorNotImplementedException) {
                check = true;
            } else if (e instanceof IllegalStateException) {
                isIllegalStateException = true;
            } else if (e instanceof NullPointerException) {
                isNullPointerException = true;
            } else if (e instanceof IllegalArgumentException) {
                isIllegalArgumentException = true;
            } else if (e instanceof CompositeException) {
                check = true;
            }

            // NullPointerException, IllegalStateException, IllegalArgumentException and the two
            // RxJava exception types pass through unchanged. Any other throwable is wrapped in UndeliverableException
            // before delivery.
            if ((isNullPointerException || isIllegalStateException || isIllegalArgumentException || check) == false) {
                e = new UndeliverableException(e);
            }
        }

        // When the handler succeeds it owns the error and the method returns. If the handler
        // throws, its exception goes to the uncaught handler first, and control then falls through
        // so the original error reaches it too.
        if (f != null) {
            try {
                f.accept(e);
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
                handler.uncaughtException(currentThread, ex);
            }
        }

        e.printStackTrace();
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
        handler.uncaughtException(currentThread, e);
    }

    public static void setErrorHandler(Consumer<? super Throwable> f) {
        // Passing null here makes reportError use only the uncaught-handler path. The field is
        // volatile, so other threads see the change.
        errorHandler = f;
    }

    public static boolean isActivityValid(Activity act) {
        // A null, finishing or destroyed Activity is not valid. isDestroyed needs API 17 or
        // higher.
        if (act == null || act.isFinishing()) {
            return false;
        }

        return !act.isDestroyed();
    }


    public static <T> Observable<T> wrapObservable(Observable<T> a) {

        // Read once into a local so that a concurrent change to the volatile field cannot swap the
        // hook between the null check and the call. The raw Function and cast skip type checks, so
        // the hook has to return an Observable of the same element type.
        Function t = observableSubscribeHandler;
        if (t != null) {
            a = (Observable<T>) applyFunction(t, a);
        }
        return a;
    }

    public static Scheduler applyCallableScheduler(Function<? super Callable<Scheduler>, ? extends Scheduler> t, Callable<Scheduler> a) {
        // The hook t produces the Scheduler from the callable. A null result throws
        // NullPointerException with the given message, and exceptions thrown by t come out
        // propagated through applyFunction.
        Scheduler r = applyFunction(t, a);
        Objects.requireNonNull(r, "Scheduler Callable result can't be null");
        return r;
    }

    /**
     * Any throwable from call() is passed through Exceptions.propagate and rethrown. The result is
     * checked with Objects.requireNonNull before it is returned.
     */
    public static Scheduler requireSchedulerCallable(Callable<Scheduler> a) {
        try {
            Scheduler p = a.call();
            Objects.requireNonNull(p, "Scheduler Callable result can't be null");
            return p;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    // runs the hook on the value and hands its result back
    public static <T, R> R applyFunction(Function<T, R> o, T i) {
        try {
            return o.apply(i);
        } catch (Throwable ex) {
            // Exceptions.propagate rethrows RuntimeExceptions and Errors as they are and wraps
            // checked exceptions in a RuntimeException, so callers need no throws clause.
            throw Exceptions.propagate(ex);
        }
    }

    public static Runnable wrapRunnable(Runnable run) {
        // A null input throws at once. With no runnableHandler the same runnable is returned, and
        // otherwise the hook's result is used.
        Objects.requireNonNull(run, "run is null");

        Function<? super Runnable, ? extends Runnable> t = runnableHandler;
        if (t == null) {
            return run;
        }

        return applyFunction(t, run);
    }

    /**
     * Read by reportError and set through setErrorHandler.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    /**
     * Read by wrapRunnable, and a null value means no wrapping.
     */
    public static volatile Function<? super Runnable, ? extends Runnable> runnableHandler;

    public static String formatCount(int count) {
        // Counts above 9999 become tens of thousands with one decimal, rounded half up, followed
        // by W. For example, 12345 gives 1.2W and 99999 gives 10.0W. Counts of 9999 and below,
        // including negatives, are plain decimal text.
        if (count > 9999) {
            double f = count / 10000.0;
            BigDecimal b = new BigDecimal(f);
            return b.setScale(1, BigDecimal.ROUND_HALF_UP) + "W";
        }

        return "" + count;
    }

    public static void logEventByName(String event) {
        // logEvent skips empty p1 and p2, so only position is attached.
        logEvent(event, "", "");
    }

    /**
     * Parses a decimal yuan string into integer fen, at 100 fen per yuan, reading at most two
     * decimal digits and dropping the rest. For example, "12.345" gives 1234, "12.5" gives 1250
     * and "12." gives 1200. Any parse failure is logged and gives 0.
     */
    public static int yuanToFen(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return 0;
        }

        int fen = 0;
        Logger.log("changYuanToFen", "yuan = " + yuan);
        try {
            if (yuan.contains(".")) {
                int index = yuan.indexOf(".");
                // len counts the dot and the characters after it. A len of 3 or more takes two
                // digits, a len of 2 takes one digit times 10, and a len of 1 (a trailing dot)
                // adds nothing.
                int len = yuan.length() - index;
                int fenLast = 0;
                if (len > 2) {
                    fenLast = Integer.valueOf(yuan.substring(index + 1, index + 3));
                } else if (len > 1) {
                    fenLast = Integer.valueOf(yuan.substring(index + 1, index + 2)) * 10;
                }
                int yuanLast = Integer.valueOf(yuan.substring(0, index));
                fen = fenLast + yuanLast * 100;
            } else {
                fen = Integer.valueOf(yuan) * 100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("changYuanToFen", "fen = " + fen);
        return fen;
    }

    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            // Removes every character other than ASCII letters, digits, underscore, space and dot,
            // then turns spaces into underscores. For example, "Pixel 7 Pro" becomes
            // "Pixel_7_Pro".
            return model.replaceAll("[^A-Za-z_0-9 .]", "").replaceAll(" ", "_");
        }

        return "";
    }

    public static String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(version)) {
            // Cleaned the same way as getDeviceModel, so "14" stays "14".
            return version.replaceAll("[^A-Za-z_0-9 .]", "").replaceAll(" ", "_");
        }

        return "";
    }

    public static boolean isSpecialChannel() {
        // Each call runs getChannelId again, including its APK scan.
        return TextUtils.equals("11245", getChannelId());
    }

    public static String getScreenResolution() {
        int[] size = getScreenSize();
        // Gives width and height in pixels joined by an underscore, for example 1080_2400.
        return size[0] + "_" + size[1];
    }

    /**
     * Returns the calling app's own package info, or null when it is not found. getVersionCode and
     * getVersionName fall back to their defaults on that null.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            return manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Does the same lookup for any package name pn, returning null when it is not installed.
     */
    public static PackageInfo getPackageInfoOf(Context context, String pn) {
        PackageManager manager = context.getPackageManager();
        try {
            return manager.getPackageInfo(pn, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> singleSubscribeHandler;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> ioSchedulerHandler;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> computationSchedulerHandler;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> newThreadSchedulerHandler;

    public static volatile Function<? super Scheduler, ? extends Scheduler> schedulerHandler;

    /**
     * When non-null, wrapObservable applies this to every observable it receives.
     */
    public static volatile Function<? super Observable, ? extends Observable> observableSubscribeHandler;


    public static void launchApp(Context context, String packname) {
        try {
            if (TextUtils.isEmpty(packname)) {
                return;
            }

            // Shows a toast and returns when the package is gone. Otherwise it resolves the
            // package's launcher intent and starts the first matching activity explicitly in a new
            // task.
            if (!isAppInstalled(packname)) {
                ToastUtil.showToast("该应用已卸载");
                return;
            }
            Intent resolveIntent = context.getPackageManager().getLaunchIntentForPackage(packname);

            if (resolveIntent == null) {
                return;
            }

            List<android.content.pm.ResolveInfo> resolveinfoList = context.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);

            if (resolveinfoList == null || resolveinfoList.size() <= 0) {
                return;
            }
            java.util.Iterator<android.content.pm.ResolveInfo> iter = resolveinfoList.iterator();
            android.content.pm.ResolveInfo resolveinfo = iter.next();
            if (resolveinfo != null) {
                ComponentName componentName = new ComponentName(
                        resolveinfo.activityInfo.packageName,
                        resolveinfo.activityInfo.name);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception on the way, such as a failed startActivity, shows a launch-failure
            // toast instead of crashing.
            ToastUtil.showToast("该应用不能正常启动");
            e.printStackTrace();
        }


    }

    public static boolean isValidDate(String str, String appendix) {
        // The pattern comes from appendix. Non-lenient parsing makes impossible dates fail instead
        // of rolling over into the next month.
        SimpleDateFormat formatter = new SimpleDateFormat(appendix, Locale.CHINA);
        try {
            formatter.setLenient(false);
            formatter.parse(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    } //是否是有效日期 如2017-02-31返回就是false


    public static boolean openQQChat(String qqNum, String schemeUri) {
        if (TextUtils.isEmpty(schemeUri) || !schemeUri.startsWith("http://")) {
            schemeUri = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
        }
        try {
            Activity ctx = ActivityStack.getInstance().getTopActivity();
            // With no top activity nothing is started, but true is still returned.
            if (ctx != null) {
                Uri url = Uri.parse(schemeUri);
                Intent i = new Intent(Intent.ACTION_VIEW, url);
                ctx.startActivity(i);
            }
            return true;
        } catch (Exception e) {
            // When starting fails, for example because no app handles the scheme, the number is
            // copied and a toast is shown, and the method returns false.
            e.printStackTrace();
            copyToClipboard(qqNum);
            ToastUtil.showToast("调起QQ失败，已复制QQ号码");
            return false;
        }
    }


    public static String getMacAddress() {
        String result = "";
        String Mac = "";
        FileReader fstream = null;
        try {
            // Reads the first line of the wlan0 address file and falls back to eth0 when wlan0's
            // file is absent. It returns empty when neither file opens or the read gives null.
            fstream = new FileReader("/sys/class/net/wlan0/address");
        } catch (FileNotFoundException e) {
            try {
                fstream = new FileReader("/sys/class/net/eth0/address");
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
        }

        BufferedReader in = null;
        if (fstream != null) {
            try {
                in = new BufferedReader(fstream, 1024);
                Mac = in.readLine();
            } catch (IOException e) {
            } finally {
                if (fstream != null) {
                    try {
                        fstream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        result = Mac;
        if (result == null) {
            result = "";
        }
        return result;
    }

    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.exists()) {
            return 0;
        }
        // A plain file returns its own length. A null path, a missing path or a directory whose
        // listFiles is null adds 0, and directories are summed recursively.
        if (dir.isFile()) {
            return dir.length();
        }
        long result = 0;
        File[] fileList = dir.listFiles();

        if (fileList != null) {
            for (int i = 0; i < fileList.length; i++) {
                result += getDirSize(fileList[i]);
            }
        }
        return result;
    }

    public static void logPageEvent(String event, String position, String p1) {
        // Builds the same map as logEvent, but the position argument is stored under key p1 and p1
        // under key p2. The top activity's name still uses key position.
        HashMap<String, String> m = new HashMap<>();
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            m.put("position", topActivity.getLocalClassName());
        }

        if (!TextUtils.isEmpty(position)) {
            m.put("p1", position);
        }

        if (!TextUtils.isEmpty(p1)) {
            m.put("p2", p1);
        }

        MobclickAgent.onEvent(BaseApplication.context, event, m);
    }

    public static void finishStoppedActivities() {
        try {

            // Uses reflection on the framework's ActivityThread to walk this process's activity
            // records and finish each one marked paused or stopped. Any reflection failure ends
            // the whole loop in the catch, so the remaining activities are left open.
            Class<?> activityThreadClass = Class
                    .forName("android.app.ActivityThread");
            Object currentActivityThread = activityThreadClass.getMethod(
                    "currentActivityThread").invoke(activityThreadClass);

            Field mActivitiesField = activityThreadClass
                    .getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);

            Map<Object, Object> mActivities = (Map<Object, Object>) mActivitiesField
                    .get(currentActivityThread);
            for (Map.Entry<Object, Object> entry : mActivities.entrySet()) {

                Object activityRecord = entry.getValue();
                Class<?> activityRecordClass = null;

                // The nested record class is named ActivityRecord or ActivityClientRecord
                // depending on the platform build. This search is repeated for each entry.
                Class<?>[] declaredClasses = activityThreadClass
                        .getDeclaredClasses();
                for (Class<?> cls : declaredClasses) {
                    if (cls.getSimpleName().equals("ActivityRecord")
                            || cls.getSimpleName().equals(
                            "ActivityClientRecord")) {
                        activityRecordClass = cls;
                        break;
                    }
                }
                Field pausedField = activityRecordClass
                        .getDeclaredField("paused");
                pausedField.setAccessible(true);
                boolean paused = pausedField.getBoolean(activityRecord);

                Field stoppedField = activityRecordClass
                        .getDeclaredField("stopped");
                stoppedField.setAccessible(true);
                boolean stopped = stoppedField.getBoolean(activityRecord);

                if (paused || stopped) {
                    Field activityField = activityRecordClass
                            .getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField
                            .get(activityRecord);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatFileSize(long size) {
        // Picks GB, MB, KB or B using strictly-greater thresholds and truncates the float text to
        // two decimals rather than rounding. For example, 1500 gives 1.46KB, 1536 gives 1.5KB, and
        // 1048576 gives 1024.0KB because it is not above 1 MiB. A negative size gives null.
        if (size < 0)
            return null;
        if (size > 1024 * 1024 * 1024) {
            String f = String.valueOf(size / (1024F * 1024 * 1024));
            int i = f.indexOf(".");
            int t = f.length() - i;
            if (t > 2)
                f = f.substring(0, i + 3);
            return f + "GB";
        }
        if (size > 1024 * 1024) {
            String f = String.valueOf(size / (1024F * 1024));
            int i = f.indexOf(".");
            int t = f.length() - i;
            if (t > 2)
                f = f.substring(0, i + 3);
            return f + "MB";
        }
        if (size > 1024) {
            String f = String.valueOf(size / 1024F);
            int i = f.indexOf(".");
            int t = f.length() - i;
            if (t > 2)
                f = f.substring(0, i + 3);
            return f + "KB";
        }
        return String.valueOf(size) + "B";
    }

    public static String removeApkSuffix(String apkName) {
        if (TextUtils.isEmpty(apkName)) {
            return "";
        }

        // Drops a trailing ".apk". Any name without that exact lowercase suffix gives an empty
        // string, so "game.APK" returns empty.
        if (apkName.endsWith(".apk")) {
            apkName = apkName.substring(0, apkName.length() - 4);
        } else {
            apkName = "";
        }

        return apkName;
    }

    public static boolean isSameAmount(String yuan1, String yuan2) {
        // Compares in fen, so "1.5" and "1.50" match, and strings that fail to parse both count as
        // 0.
        return yuanToFen(yuan1) == yuanToFen(yuan2);
    }

    public static String formatYuan(int fen) {
        // Divides by 100 as a float and drops an all-zero fraction. For example, 1200 gives "12"
        // and 1250 gives "12.5".
        String yuan = String.valueOf(fen / 100F);
        String[] yuans = yuan.split("\\.");
        if (yuans != null && yuans.length > 1) {
            String y = yuans[0];
            String d = yuans[1];
            boolean allZero = true;
            for (int i = 0; i < d.length(); i++) {
                if (d.charAt(i) != '0') {
                    allZero = false;
                    break;
                }
            }
            if (allZero) {
                return y;
            }
        }
        return yuan;
    }

    public static String formatMemory(long mem) {
        // Converts bytes to mebibytes with one decimal in the default locale's number format. For
        // example, 1572864 gives 1.5M, and zero or a negative value gives 0M.
        if (mem <= 0)
            return "0M";
        return String.format("%.1f",
                (float) ((float) mem / 1024.0 / 1024.0))
                + "M";
    }
}
