/* Stand-in for Umeng social (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app names; written from the
   app's calls; not the library's code. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
