/*
 * Thin static wrappers that pass the tag and message to android.util.Log.
 */
package com.pelvivel.lw.util;

import android.util.Log;

/**
 * Log helpers over android.util.Log.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
