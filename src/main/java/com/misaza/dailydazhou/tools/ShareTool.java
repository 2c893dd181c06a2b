/*
 * Opens the Umeng share panel for a web page, offering WeChat, WeChat Moments, QQ and QZone.
 */
package com.misaza.dailydazhou.tools;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @ClassName ShareTool
 * @Deccription 分享网页到微信、朋友圈、QQ、QQ空间
 */
public class ShareTool {

    /**
     * The page is shared as a link card: url as the target, title and text as its heading and
     * description, and imageUrl as the thumbnail. The result arrives through listener.
     */
    public static void share(Activity activity, UMShareListener listener, String url, String title, String imageUrl, String text) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(listener)
                .open();
    }
}
