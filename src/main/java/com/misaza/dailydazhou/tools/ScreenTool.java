/*
 * Reads screen metrics from the system resources.
 */
package com.misaza.dailydazhou.tools;

import android.content.Context;

/**
 * @ClassName ScreenTool
 * @Deccription 屏幕相关
 */
public class ScreenTool {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, and the height is then reported
        // as 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
