/*
 * Keeps search history as an in-memory list of strings, newest first, and mirrors each change into
 * shared preferences as a JSON array under one key. Every add or delete changes the shared static
 * list and then rewrites the whole stored array. getHistoryDatas reloads the list from storage, so
 * edits made before any load overwrite the stored entries with whatever the list holds.
 */
package com.misaza.dailydazhou.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;

import java.util.ArrayList;

public class SearchHistoryUtils {
    private final static String KEY = Const.SHARE_HISTORY;
    public static ArrayList<String> historyDatas = new ArrayList<>();
    public static void saveHistory(Context context,String des){
        if(historyDatas.size()==0){
            historyDatas.add(des);
        }else{
            // Inserts at the front so the newest term comes first; duplicates are not checked, so
            // repeating a search adds a second copy.
            historyDatas.add(0,des);
        }
        saveHistory(context);
    }

    public static void saveHistory(Context context) {
        SharedPreferencesTool.setEditor(context,KEY,new Gson().toJson(historyDatas));
    }

    public static void deleteHistory(Context context,int position){
        // An index outside the list throws IndexOutOfBoundsException before anything is saved.
        historyDatas.remove(position);
        saveHistory(context);
    }
    public static void deleteHistory(Context context,String item){
        // Removes only the first equal entry; an absent item leaves the list unchanged but still
        // rewrites storage.
        historyDatas.remove(item);
        saveHistory(context);
    }
    public static void deleteHistory(Context context){
        historyDatas.clear();
        saveHistory(context);
    }
    public static ArrayList<String> getHistoryDatas(Context mContext) {
        // Clears first so reloading never appends the stored entries a second time.
        historyDatas.clear();
        String historyData = SharedPreferencesTool.getSharedPreferences(mContext,KEY,"");
        if(!TextUtils.isEmpty(historyData)){
            try {
                historyDatas.addAll(new Gson().fromJson(historyData, new TypeToken<ArrayList<String>>() {
                }.getType()));
            }catch (Exception e){
                //为什么要初始化，因为防止以前保存的数据本地出错，那么就不显示，直接清空
                historyDatas = new ArrayList<>();
            }
        }
        return historyDatas;
    }
}
