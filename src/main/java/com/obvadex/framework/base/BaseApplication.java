package com.obvadex.framework.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application and its context in static fields, set as soon as the base context is
 * attached, before any other class can read them.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    public static Context context;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        context = this;
    }
}
