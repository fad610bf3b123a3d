/*
 * SharedPrefs-backed store on the preference file app_setting, with a lazily created synchronized
 * singleton.
 */
package app.navigation;

import android.content.Context;

import app.base.SharedPrefs;

import com.obvadex.framework.base.BaseApplication;

/**
 * App设置持久化类
 *
 */
public class SettingStore extends SharedPrefs {

    /**
     * 单例实例
     */
    public static SettingStore instance;


    // PUBLIC

    /**
     * 单例模式
     *
     * @return SettingStore
     */
    public static synchronized SettingStore getInstance() {
        if (instance == null) {
            Context context = BaseApplication.context;
            // BaseApplication.context must be set before the first call; later calls return this
            // instance whatever context exists then.
            instance = new SettingStore(context, "app_setting");
        }
        return instance;
    }


    /**
     * 构造方法
     */
    public SettingStore(Context context, String fileName) {
        super(context, fileName);
    }

}
