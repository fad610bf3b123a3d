/*
 * Copies the debug screen's device id and MAC address to the clipboard as a JSON object and
 * confirms with a toast.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.DebugActivity;

import app.init.AppUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调试信息复制监听器
 * 复制设备信息到剪贴板
 */
public class DebugInfoCopyListener implements View.OnClickListener {
    public final DebugActivity activity;

    public DebugInfoCopyListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Index 0 must hold the device id and index 1 the MAC.
            String[] deviceInfo = DebugActivity.getDeviceInfo(activity);
            JSONObject json = new JSONObject();
            json.put("device_id", deviceInfo[0]);
            json.put("mac", deviceInfo[1]);
            AppUtil.copyToClipboard(json.toString());
            ToastUtil.showToast("已复制");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
