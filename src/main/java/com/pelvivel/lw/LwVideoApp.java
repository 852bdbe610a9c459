/*
 * Keeps the running Application in a static field so code without an activity can still reach a
 * context.
 */
package com.pelvivel.lw;

import android.app.Application;

/**
 * The application. Utilities that need a context without an activity reach it through
 * getInstance().
 */
public class LwVideoApp extends Application {

    /**
     * Null until onCreate runs.
     */
    private static LwVideoApp instance;

    public static LwVideoApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
