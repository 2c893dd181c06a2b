/*
 * Writes error and info logs under one fixed tag, only when ToolsSetting reports debug mode.
 */
package com.misaza.dailydazhou.tools;

import android.util.Log;

/**
 * @ClassName LogHelper
 * @Deccription 日志，只在debug模式下输出
 */
public class LogHelper {

    /**
     * Shared by every message, so filtering the log on this tag shows them all.
     */
    private static final String TAG = "dailydazhou";

    public static void e(String msg) {
        if (ToolsSetting.isDebugMode()) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (ToolsSetting.isDebugMode()) {
            Log.i(TAG, msg);
        }
    }
}
