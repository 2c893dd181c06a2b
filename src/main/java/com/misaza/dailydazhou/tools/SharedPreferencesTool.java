/*
 * Saves and reads string values in one private SharedPreferences file.
 */
package com.misaza.dailydazhou.tools;

import android.content.Context;

/**
 * @ClassName SharedPreferencesTool
 * @Deccription 本地保存，一个文件
 */
public class SharedPreferencesTool {

    private static final String FILE_NAME = "share_data";

    /**
     * apply commits in memory at once and writes to disk in the background, so the value can be
     * read back straight away.
     */
    public static void setEditor(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns defValue when the key has never been saved.
     */
    public static String getSharedPreferences(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
