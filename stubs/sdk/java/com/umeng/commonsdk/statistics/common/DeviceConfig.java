// Stand-in for the Umeng SDK's DeviceConfig: the device id and MAC address the debug page shows.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {
    public static String getDeviceIdForGeneral(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        // Android hides the real MAC address from apps and answers this constant.
        return "02:00:00:00:00:00";
    }
}
