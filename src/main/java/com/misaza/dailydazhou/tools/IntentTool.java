/*
 * Starts activities from a context, either by class or with a single string extra.
 */
package com.misaza.dailydazhou.tools;

import android.content.Context;
import android.content.Intent;

/**
 * @ClassName IntentTool
 * @Deccription 页面跳转
 */
public class IntentTool {

    public static void startActivity(Context context, Class<?> cls) {
        // Builds an explicit intent for the class and hands it to the intent overload.
        startActivity(context, new Intent(context, cls));
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Puts one key/value string extra on the intent; the target activity reads it back under the
     * same key.
     */
    public static void startActivityWithString(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        startActivity(context, intent);
    }
}
