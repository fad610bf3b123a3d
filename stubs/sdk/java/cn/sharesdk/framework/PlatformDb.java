// Stand-in for ShareSDK's PlatformDb: no social account is signed in on this host.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Getters give only null or 0 here; ShareSDK's return the authorized account's saved data.
 */
public class PlatformDb {
    private final String platformName;
    private final HashMap<String, String> values = new HashMap<>();

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformNname() { return platformName; }
    public String getUserId() { return values.get("userID"); }
    public String getUserName() { return values.get("nickname"); }
    public long getExpiresTime() { return 0L; }
    public long getExpiresIn() { return 0L; }
    public String getUserIcon() { return values.get("icon"); }
    public String getUserGender() { return values.get("gender"); }
    public String get(String key) { return values.get(key); }
}
