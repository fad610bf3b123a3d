package app.pay.channel2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvadex.android.common.pay.activity.PayOrderActivity;
import com.obvadex.framework.base.BaseApplication;

import app.init.StoragePaths;
import app.model.UserInfo;
import app.navigation.SettingStore;
import app.net.ApiRequest;
import app.pay.model.PayOrder;
import app.share.ByteXorCodec;
import app.util.StorageUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import okhttp3.Request;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Static helpers: in-app broadcasts, permissions, files, network state, the request encoding,
 * saved accounts, APK install and the pay hand-off.
 */
public class FileUtils {

    // ---------- pay: set by startPay, read by the pay channels ----------

    /** Pay channel code of the running payment (32 Alipay, 33 WeChat ...). */
    public static int signKey;
    /** Business type of the running payment (2 coins, 6 SVIP ...). */
    public static int target;
    public static PayOrder order;
    public static String orderId;
    public static String currentCoinOrderId;

    /**
     * Stores the order for the pay channels and opens the pay page. The result comes back to the
     * activity's onActivityResult with request code 16.
     */
    public static void startPay(Activity activity, int payType, int type, PayOrder payOrder) {
        signKey = payType;
        target = type;
        order = payOrder;
        activity.startActivityForResult(new Intent(activity, PayOrderActivity.class), 16);
    }

    // ---------- broadcasts: all in-app broadcasts go through LocalBroadcastManager ----------

    public static void sendBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(BaseApplication.context).sendBroadcast(intent);
    }

    public static void onRegisterReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, filter);
    }

    public static void onUnregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(BaseApplication.context).unregisterReceiver(receiver);
    }

    // ---------- permissions ----------

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    // ---------- storage and files ----------

    public static boolean isStorageReady() {
        return StorageUtil.isExternalStorageMounted();
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * True when the file is there and not empty.
     */
    public static boolean isFileReady(String path) {
        return isFileExists(path) && new File(path).length() > 0;
    }

    public static boolean isEmptyPath(String path) {
        return TextUtils.isEmpty(path);
    }

    public static void deleteFile(String path) {
        if (isFileExists(path)) {
            new File(path).delete();
        }
    }

    /**
     * Deletes what the folder at path holds, keeping the folder itself.
     */
    public static void deleteDirContents(String path) {
        File[] list = new File(path).listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                deleteDirContents(file.getPath());
            }
            file.delete();
        }
    }

    public static void copy(String src, String dest) {
        try {
            copyStream(dest, new FileInputStream(src));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the whole stream to path, creating the parent directories, and closes the stream.
     */
    public static void copyStream(String path, InputStream in) {
        OutputStream out = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeFile(File file, InputStream in) {
        copyStream(file.getPath(), in);
    }

    public static void createDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Creates path as a directory or as an empty file, with its parent directories. A path ending
     * in "/" (StoragePaths.IMAGE_DIR) is a directory.
     */
    public static void createFile(String path, boolean isDirectory) {
        File file = new File(path);
        if (isDirectory || path.endsWith("/")) {
            file.mkdirs();
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * The text after the last dot of the file name, "" when there is none.
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    public static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(path).toLowerCase());
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(getFileName(path));
        }
        return type != null ? type : "application/octet-stream";
    }

    // ---------- network ----------

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "2G", "3G", "4G", "unknown" for another mobile type, "" with no connection.
     */
    public static String getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "unknown";
        }
    }

    // ---------- request encoding ----------

    /**
     * URL-encodes a query value (UTF-8); null becomes "".
     */
    public static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value != null ? value : "", "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Base64 without line breaks; null becomes "".
     */
    public static String encodeBytes(byte[] data) {
        return data != null ? Base64.encodeToString(data, Base64.NO_WRAP) : "";
    }

    /**
     * GET on getContentType() (base url + query); POST with buildBody() when getMethod() is 2.
     */
    public static Request buildRequest(ApiRequest apiRequest) {
        Request.Builder builder = new Request.Builder().url(apiRequest.getContentType());
        if (apiRequest.getMethod() == 2) {
            builder.post(apiRequest.buildBody());
        }
        return builder.build();
    }

    // ---------- saved accounts ----------

    /**
     * File name of a saved account: the user name through ByteXorCodec.
     */
    public static String encodeKey(String userName) {
        return ByteXorCodec.encode(userName);
    }

    /**
     * Saves the account (UserInfo.toString, through ByteXorCodec) under encodeKey(userName) in
     * the app's files dir and, when external storage is mounted, on the sd card; it becomes the
     * last account that AppManager.init restores.
     */
    public static void saveUserInfo(UserInfo user) {
        if (user == null) {
            return;
        }
        String name = encodeKey(user.userName);
        String data = ByteXorCodec.encode(user.toString());
        writeText(StoragePaths.FILES_UCACHE_DIR + name, data);
        if (isStorageReady()) {
            writeText(StoragePaths.UCACHE_DIR + name, data);
        }
        SettingStore.getInstance().putString("LAST_USER_DATA_FILE_NAME", name);
    }

    /**
     * The account saved under this file name, or null.
     */
    public static UserInfo readUserInfo(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        UserInfo user = readUserFile(new File(StoragePaths.FILES_UCACHE_DIR + name));
        if (user == null && isStorageReady()) {
            user = readUserFile(new File(StoragePaths.UCACHE_DIR + name));
        }
        return user;
    }

    /**
     * All saved accounts, the most recently saved first.
     */
    public static ArrayList<UserInfo> findSavedUsers() {
        ArrayList<File> files = new ArrayList<>();
        HashSet<String> names = new HashSet<>();
        listFiles(StoragePaths.FILES_UCACHE_DIR, files, names);
        if (isStorageReady()) {
            listFiles(StoragePaths.UCACHE_DIR, files, names);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<UserInfo> users = new ArrayList<>();
        for (File file : files) {
            UserInfo user = readUserFile(file);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    public static void deleteAccount(UserInfo user) {
        if (user == null) {
            return;
        }
        String name = encodeKey(user.userName);
        deleteFile(StoragePaths.FILES_UCACHE_DIR + name);
        deleteFile(StoragePaths.UCACHE_DIR + name);
    }

    /**
     * A file name found in both directories is listed once, from the first directory.
     */
    private static void listFiles(String dir, ArrayList<File> files, HashSet<String> names) {
        File[] list = new File(dir).listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            if (file.isFile() && names.add(file.getName())) {
                files.add(file);
            }
        }
    }

    private static UserInfo readUserFile(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
            in.close();
            return UserInfo.fromJson(ByteXorCodec.decode(new String(data, 0, off)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void writeText(String path, String text) {
        copyStream(path, new ByteArrayInputStream(text.getBytes()));
    }

    // ---------- install ----------

    /**
     * Opens the system installer for the APK at path (a FileProvider uri from Android 7).
     */
    public static void startInstall(Context context, String path) {
        try {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
