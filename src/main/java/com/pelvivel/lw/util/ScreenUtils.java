/*
 * Reads the display height in pixels from a context's resources.
 */
package com.pelvivel.lw.util;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtils {

    /**
     * 屏幕高度, 单位 px
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
