package com.misaza.dailydazhou;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;

/**
 * The application: sets up the HTTP client and the shared image options, and restores the saved
 * sign-in so that a signed-in user stays signed in after a restart.
 */
public class MyAPP extends Application {

    public static RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.ic_defalut_img)
            .error(R.mipmap.ic_defalut_img);

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
        Const.TOKEN = SharedPreferencesTool.getSharedPreferences(this, Const.SHARE_TOKEN, "");
        Const.TOKEN_TYPE = SharedPreferencesTool.getSharedPreferences(this, Const.SHARE_TOKEN_TYPE, "");
    }
}
