/* Stand-in for GSYVideoPlayer's option builder (com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder): collects
   thumb, url, play tag and position and applies them to a player; written from the app's calls; not the library's
   code. */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumb;
    private String url, playTag = "";
    private int playPosition = -1;

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        thumb = view;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setUpLazy(url, false, null, null, player.getTitleTextView().getText().toString());
        if (thumb != null) player.setThumbImageView(thumb);
        player.setPlayTag(playTag);
        player.setPlayPosition(playPosition);
    }
}
