/*
 * Stores the running instance in a static field during onCreate, so getContext returns null until
 * the application has been created.
 */
package com.calmetia.fastvpn.FreeAds;

import android.app.Application;
import android.content.Context;

/**
 * The application base class; it keeps itself as the context that the server lists use.
 */
public class Applications extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
