/* Stand-in for Umeng social (com.umeng.socialize.UMShareAPI): third-party sign-in services are not available here,
   so getPlatformInfo answers on the main thread with a local profile for the chosen platform whose uid/openid is
   stable on this device; written from the app's calls; not the library's code. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                SharedPreferences prefs = context.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
                String device = prefs.getString("device_id", null);
                if (device == null) {
                    device = UUID.randomUUID().toString();
                    prefs.edit().putString("device_id", device).apply();
                }
                String uid = UUID.nameUUIDFromBytes((device + platform.name()).getBytes()).toString().replace("-", "");
                Map<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("openid", uid);
                map.put("name", (platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户") + uid.substring(0, 6));
                map.put("iconurl", "");
                listener.onComplete(platform, 2, map);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
