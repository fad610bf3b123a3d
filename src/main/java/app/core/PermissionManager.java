/*
 * Runs runtime permission requests for features that need storage or camera access, and receives
 * EasyPermissions results as their callback. Each request records its permission array and
 * callback under a fixed request code: 2 for storage, 3 for camera. If the permissions are already
 * held, the callback runs at once; otherwise a request is raised from ActivityStack's top
 * activity. A grant result re-checks the recorded array before calling back. A denial drops the
 * callback and, when a permission is permanently denied, shows a dialog that leads to app
 * settings.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.framework.base.BaseApplication;

import app.pay.channel2.FileUtils;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.R;
import pub.devrel.easypermissions.helper.PermissionHelper;

/**
 * <pre>
 * 权限申请管理；权限被永久拒绝时，引导用户到应用设置中开启
 * </pre>
 */
public class PermissionManager implements EasyPermissions.PermissionCallbacks {
    public static PermissionManager instance;

    public String[] storageAndPhonePermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] cameraPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Keyed by request code; a new request with the same code overwrites the earlier entry, so
     * only the latest array and callback per code are kept.
     */
    public HashMap<Integer, String[]> pendingPermissions = new HashMap<>();
    /**
     * Callbacks are removed when a grant or denial arrives for their code, while the arrays in
     * pendingPermissions stay in place and are overwritten by later requests.
     */
    public HashMap<Integer, PermissionCallback> pendingCallbacks = new HashMap<>();

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                instance = new PermissionManager();
            }
        }
        return instance;
    }

    public void requestCameraPermission(PermissionCallback callback) {
        pendingPermissions.put(3, cameraPermissions);
        // Registered before the check so a later result for code 3 can find it, even though the
        // already-held path calls back directly.
        pendingCallbacks.put(3, callback);

        if (FileUtils.hasPermissions(BaseApplication.context, cameraPermissions)) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            // The result of this request comes back through onPermissionsGranted or
            // onPermissionsDenied under code 3.
            FileUtils.requestPermissions(ActivityStack.getInstance().getTopActivity(),
                    "为了正常使用该功能，请授予必要权限。", 3, cameraPermissions);
        }
    }

    public void requestStoragePermission(PermissionCallback callback) {
        pendingPermissions.put(2, storagePermissions);
        pendingCallbacks.put(2, callback);

        if (FileUtils.hasPermissions(BaseApplication.context, storagePermissions)) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            FileUtils.requestPermissions(ActivityStack.getInstance().getTopActivity(),
                    "为了正常使用该功能，请授予必要权限。", 2, storagePermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The feature that asked goes on once everything it asked for is held.
        String[] asked = pendingPermissions.get(requestCode);
        // Removing the callback makes it fire at most once per request; a partial grant still
        // consumes it, so nothing calls back until the feature asks again.
        PermissionCallback callback = pendingCallbacks.remove(requestCode);
        // perms lists only what this result granted, so the whole recorded array is checked. For
        // the camera request, granting CAMERA while storage is still missing does not call back.
        if (callback != null && asked != null && FileUtils.hasPermissions(BaseApplication.context, asked)) {
            callback.onGranted();
        }
    }

    public void onPermissionsDenied(int requestCode, List<String> deniedPermission) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        pendingCallbacks.remove(requestCode);

        // Every code except 1 checks for permanent denial and may show the settings dialog; code 1
        // only gets a toast.
        if (requestCode != 1) {
            PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(ActivityStack.getInstance().getTopActivity());
            boolean permanentlyDenied = false;
            for (String permission : deniedPermission) {
                // After a denial, a false rationale flag means the system will not prompt again,
                // so one such permission is enough to send the user to settings.
                if (!permissionHelper.shouldShowRequestPermissionRationale(permission)) {
                    permanentlyDenied = true;
                    break;
                }
            }
            if (permanentlyDenied) {
                Activity context = ActivityStack.getInstance().getTopActivity();
                String rationale = TextUtils.isEmpty("使用该功能需要开启相关必要权限，请到设置中打开！")
                        ? context.getString(R.string.rationale_ask_again)
                        : "使用该功能需要开启相关必要权限，请到设置中打开！";
                String title = TextUtils.isEmpty("需要权限")
                        ? context.getString(R.string.title_settings_dialog) : "需要权限";
                // With no custom button text, the system ok and cancel labels are used.
                String positiveText = TextUtils.isEmpty(null) ? context.getString(android.R.string.ok) : null;
                String negativeText = TextUtils.isEmpty(null) ? context.getString(android.R.string.cancel) : null;
                // Request code 16061 is what the activity result carries when the user returns
                // from app settings.
                AppSettingsDialog dialog = new AppSettingsDialog.Builder(context).setRationale(rationale).setTitle(title)
                        .setPositiveButton(positiveText).setNegativeButton(negativeText).setRequestCode(16061).build();
                // show() starts the settings screen for result from the top activity.
                dialog.show();
            }
        } else {
            ToastUtil.showToast("缺少相关权限会影响下载及相关功能!");
        }
    }



    /**
     * Checks write-storage only and does not touch the pending maps, so it can be called with no
     * request in flight.
     */
    public static boolean hasStoragePermission() {
        return FileUtils.hasPermissions(BaseApplication.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Called with no arguments once every permission of the request is held; denials are not
     * reported through it.
     */
    public interface PermissionCallback {
        void onGranted();
    }

}
