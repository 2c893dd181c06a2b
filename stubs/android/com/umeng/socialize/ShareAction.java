/* Stand-in for Umeng social (com.umeng.socialize.ShareAction): the share board is a dialog that shows the link
   (thumb, title, description, url) and lists the platforms; choosing one reports onStart then onResult, cancelling
   reports onCancel(null) (no platform chosen); no platform's service is reached; written from the app's calls; not
   the library's code. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    private static String label(SHARE_MEDIA p) {
        switch (p) {
            case WEIXIN: return "微信";
            case WEIXIN_CIRCLE: return "朋友圈";
            case QZONE: return "QQ空间";
            case SINA: return "新浪微博";
            default: return "QQ";
        }
    }

    public void open() {
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) labels[i] = label(platforms[i]);
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout head = new LinearLayout(activity);
        head.setPadding((int) (16 * d), (int) (16 * d), (int) (16 * d), (int) (8 * d));
        TextView text = new TextView(activity);
        StringBuilder sb = new StringBuilder("分享到");
        if (web != null) {
            if (web.getThumbImage() != null && !TextUtils.isEmpty(web.getThumbImage().getUrl())) {
                ImageView thumb = new ImageView(activity);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(activity).load(web.getThumbImage().getUrl()).into(thumb);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (48 * d), (int) (48 * d));
                lp.rightMargin = (int) (12 * d);
                head.addView(thumb, lp);
            }
            if (!TextUtils.isEmpty(web.getTitle())) sb.append('\n').append(web.getTitle());
            if (!TextUtils.isEmpty(web.getDescription()) && web.getDescription().trim().length() > 0)
                sb.append('\n').append(web.getDescription().trim());
            sb.append('\n').append(web.toUrl());
        }
        text.setText(sb);
        head.addView(text);
        DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        new AlertDialog.Builder(activity)
                .setCustomTitle(head)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) return;
                        listener.onStart(platforms[which]);
                        // onError is never called here. With Umeng it reports a failed share, and
                        // onResult comes only after the chosen platform reports success.
                        listener.onResult(platforms[which]);
                    }
                })
                .setNegativeButton("取消", cancel)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // no platform was chosen
                        if (listener != null) listener.onCancel(null);
                    }
                })
                .create()
                .show();
    }
}
