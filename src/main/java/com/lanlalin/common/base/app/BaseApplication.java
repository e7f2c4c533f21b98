package com.lanlalin.common.base.app;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the running application for code that has no context of its own.
 */
public class BaseApplication extends Application {
    private static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static BaseApplication getApp() {
        return app;
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }
}
