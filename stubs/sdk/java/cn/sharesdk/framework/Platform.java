// Stand-in for ShareSDK's Platform: a share is handed to the listener as completed, since no
// social client exists on this host. Only the members the app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db;
    private PlatformActionListener listener;
    public ShareParams lastShare;

    Platform(String name) {
        db = new PlatformDb(name);
    }

    /**
     * Always true in this stub; ShareSDK's Platform answers whether the platform's client app is
     * installed.
     */
    public boolean isClientValid() {
        return true;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        lastShare = params;
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>(params.values));
        }
    }

    public PlatformDb getDb() {
        return db;
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) { values.put("title", title); }
        public void setTitleUrl(String titleUrl) { values.put("titleUrl", titleUrl); }
        public void setText(String text) { values.put("text", text); }
        public void setImageUrl(String imageUrl) { values.put("imageUrl", imageUrl); }
        public void setUrl(String url) { values.put("url", url); }
        public void setShareType(int shareType) { values.put("shareType", shareType); }

        public Object get(String key) {
            return values.get(key);
        }
    }
}
