/*
 * Stand-in for the UI utilities of the commons library the app was built with, which no registry
 * here serves.
 */
package com.mia.commons.utils;

import android.content.res.Resources;

public class UIUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
