/*
 * Keeps the application context in a static field for code without its own Context, and starts the
 * StartApp ad SDK when the process starts.
 */
package com.veldelin.nandhu.qprediction;

import android.app.Application;
import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Dream11Champion extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID", false);

    }

    public static Context getAppcontext() {
        return appContext;
    }
}
