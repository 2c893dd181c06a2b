/* Stand-in for Umeng social (com.umeng.socialize.media.UMImage): an image given by url for a share; written from
   the app's calls; not the library's code. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
