/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): a player view that shows its
   thumb, title, back/start/fullscreen buttons and keeps play state without decoding; written from the app's calls;
   not the library's code. */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    /**
     * These values differ from GSYVideoPlayer's. There, playing is 2 and paused is 5, and there
     * are further states for preparing, buffering, completion and error; normal is 0 in both.
     */
    public static final int STATE_NORMAL = 0, STATE_PLAYING = 1, STATE_PAUSED = 2;

    private final FrameLayout thumbBox;
    private final TextView title, back, start, full;
    private View thumb;
    private String url, playTag = "";
    private int playPosition = -1, state = STATE_NORMAL;
    private StandardGSYVideoPlayer origin;
    private boolean hidStatusBar;
    private ActionBar hidActionBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbBox = new FrameLayout(context);
        addView(thumbBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        back = label("\u2039", 24);
        title = label("", 15);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        top.addView(back);
        top.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        start = label("\u25B6", 22);
        start.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x88000000);
        start.setBackground(circle);
        int size = dp(52);
        addView(start, new LayoutParams(size, size, Gravity.CENTER));
        full = label("\u2922", 20);
        addView(full, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only switches the stored state and the button text. GSYVideoPlayer would
                // prepare and play the stream, passing through a preparing state first.
                if (state == STATE_PLAYING) {
                    setState(STATE_PAUSED);
                } else {
                    GSYVideoManager.instance().setCurrentPlayer(StandardGSYVideoPlayer.this);
                    setState(STATE_PLAYING);
                }
            }
        });
    }

    private TextView label(String text, int sp) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(sp);
        t.setPadding(dp(8), dp(6), dp(8), dp(6));
        return t;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    private void setState(int s) {
        state = s;
        start.setText(s == STATE_PLAYING ? "\u275A\u275A" : "\u25B6");
    }

    public TextView getTitleTextView() {
        return title;
    }

    public View getBackButton() {
        return back;
    }

    public View getFullscreenButton() {
        return full;
    }

    public int getCurrentState() {
        return state;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** Shows the given view as the thumb, taking it from any parent it has. */
    public void setThumbImageView(View view) {
        if (thumb != null && thumb.getParent() == thumbBox) thumbBox.removeView(thumb);
        thumb = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbBox.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Records the url and shows the title; a playing player given another url is released. */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> header, String title) {
        // cacheWithPlay, cachePath and header are ignored here. GSYVideoPlayer uses them to cache
        // the stream while it plays and to send request headers.
        if (state != STATE_NORMAL && !TextUtils.equals(this.url, url)) release();
        this.url = url;
        this.title.setText(title);
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) setState(STATE_PAUSED);
    }

    public void onVideoResume() {
        if (state == STATE_PAUSED) setState(STATE_PLAYING);
    }

    public void release() {
        boolean wasActive = state != STATE_NORMAL;
        setState(STATE_NORMAL);
        if (wasActive) GSYVideoManager.releaseAllVideos();
    }

    /** Shows a copy of this player over the activity's content; its back and fullscreen buttons leave it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        final StandardGSYVideoPlayer f = new StandardGSYVideoPlayer(activity);
        f.origin = this;
        f.setPlayTag(playTag);
        f.setPlayPosition(playPosition);
        f.setUpLazy(url, false, null, null, title.getText().toString());
        if (thumb != null) f.setThumbImageView(thumb);
        OnClickListener leave = new OnClickListener() {
            @Override
            public void onClick(View v) {
                f.backFromFull();
            }
        };
        f.back.setOnClickListener(leave);
        f.full.setOnClickListener(leave);
        int s = state;
        if (s != STATE_NORMAL) {
            GSYVideoManager.instance().setCurrentPlayer(f);
            f.setState(s);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            f.hidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                f.hidActionBar = bar;
            }
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return f;
    }

    /** On a fullscreen copy: removes it and hands thumb and play state back to the list player. */
    public boolean backFromFull() {
        if (origin == null || !(getParent() instanceof ViewGroup)) return false;
        ((ViewGroup) getParent()).removeView(this);
        Activity activity = activityOf(getContext());
        if (hidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (hidActionBar != null) hidActionBar.show();
        if (thumb != null) origin.setThumbImageView(thumb);
        int s = state;
        if (s != STATE_NORMAL) {
            GSYVideoManager.instance().setCurrentPlayer(origin);
            origin.setState(s);
        }
        origin = null;
        return true;
    }

    private static Activity activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }
}
