/*
 * Shows the splash screen with a white, light status bar, an optional cover image and a 3-second
 * timer that opens MainTabActivity and closes itself. The Handler's pending callback is removed in
 * onDestroy, so closing the splash early cancels the jump.
 */
package com.misaza.dailydazhou.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.ui.UiHelper;

public class LaunchActivity extends BaseActivity {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    Handler handler = new Handler();

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_launch;
    }

    @Override
    protected void initView() {
        //immerbar
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // The cover URL is read from the "cover" preference; an empty value skips Glide and leaves
        // the layout's own image in place.
        String cover = SharedPreferencesTool.getSharedPreferences(ct, "cover", "");
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(ct).load(cover).into(ivCover);
        }
        // Fires after 3000 ms on this thread's looper, unless the splash is closed first. finish()
        // keeps back from returning to the splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentTool.startActivity(ct, MainTabActivity.class);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending 3000 ms runnable so MainTabActivity is not started after the splash
        // has been destroyed.
        handler.removeCallbacksAndMessages(null);
    }


}
