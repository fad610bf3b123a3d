/*
 * SharedPrefs-backed store on the preference file app_config, reached through a lazily created
 * singleton. The singleton is built with BaseApplication.context, which must be set before the
 * first getInstance. It holds the last system message time and, per module ID, the red dot version
 * last marked read.
 */
package app.navigation;

import android.content.Context;

import app.base.SharedPrefs;

import com.obvadex.framework.base.BaseApplication;

/**
 * App配置持久化
 *
 */
public class AppConfigStore extends SharedPrefs {

    /**
     * 单例实例
     */
    public static AppConfigStore instance;


    // PUBLIC

    /**
     * 单例模式
     *
     * @return AppConfigStore
     */
    public static synchronized AppConfigStore getInstance() {
        if (instance == null) {
            Context context = BaseApplication.context;
            instance = new AppConfigStore(context, "app_config");
        }
        return instance;
    }


    /**
     * 获取通知消息最后一条的时间
     *
     * @return long
     */
    public long getLastSystemMsgTime() {
        return getPreferences().getLong("SYSTEM_MSG_LAST_TIME", 0L);
    }


    /**
     * 获取红点版本号
     *
     * @param modId 标签ID
     * @return String
     */
    public String getRedDotVersion(int modId) {
        // The key is the prefix plus the ID, e.g. modId 7 reads RED_DOT_VERSION_CODE7; an unset
        // key returns 0.
        return getString("RED_DOT_VERSION_CODE" + modId, "0");
    }


    /**
     * 设置红点版本号
     *
     * @param modId 标签ID
     * @param version 版本号
     */
    public void setRedDotVersion(int modId, String version) {
        putString("RED_DOT_VERSION_CODE" + modId, version);
    }


    /**
     * 构造方法
     */
    public AppConfigStore(Context context, String fileName) {
        super(context, fileName);
    }

}
