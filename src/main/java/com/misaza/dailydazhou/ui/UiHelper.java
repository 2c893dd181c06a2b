/*
 * Static helpers that the activities call to set up common views: the title bar with an optional
 * back button, status bar colour, RecyclerView layout managers, Glide image loading, video
 * thumbnails and a WebView. None of the helpers keeps state. The title helpers expect the layout
 * to contain the tv_title and rl_back ids. Pages opened through initWebview use the nested
 * MyWebViewClient, which cancels loads on certificate errors and lets the WebView follow links
 * itself.
 */
package com.misaza.dailydazhou.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.misaza.dailydazhou.MyAPP;
import com.misaza.dailydazhou.R;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;

/**
 * 关于View
 * <p>
 * 把View数据绑定api 从Activity 提出来
 */
public class UiHelper {


    /**
     * Searches the whole activity window for the title and back views. If either id is missing,
     * findViewById returns null and the call fails with a NullPointerException.
     */
    public static void setTitle(Activity activity, boolean isShowBack, String title) {
        ((TextView) activity.findViewById(R.id.tv_title)).setText(title);
        View backView = activity.findViewById(R.id.rl_back);
        if (isShowBack) {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back button only closes the activity. It does not go through
                    // onBackPressed, so an override such as the full-screen video check in
                    // InforListActivity is skipped.
                    activity.finish();
                }
            });
        } else {
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the other setTitle, but it looks up tv_title and rl_back inside the given view, for
     * example an inflated header. The activity is used only to finish it on back.
     */
    public static void setTitle(View view, Activity activity, boolean isShowBack, String title) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        View backView = view.findViewById(R.id.rl_back);
        if (isShowBack) {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        } else {
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * 沉浸式
     *
     * @param activity activity
     */
    public static void immerbar(final Activity activity) {
        // Paints the status bar white with alpha 60, so it is partly tinted. The colorRes overload
        // uses alpha 0.
        StatusBarUtil.setColor(activity, ContextCompat.getColor(activity, R.color.white), 60);
    }

    public static void immerbar(final Activity activity, int colorRes) {
        StatusBarUtil.setColor(activity, ContextCompat.getColor(activity, colorRes), 0);
    }

    public static void lightMode(final Activity activity) {
        // Applies the library's light mode to the status bar. It is called after a white immerbar
        // so the status bar content stays readable on white.
        StatusBarUtil.setLightMode(activity);
    }

    public static void immerbar(final Activity activity, int colorRes, int alpha) {
        StatusBarUtil.setColor(activity, ContextCompat.getColor(activity, colorRes), alpha);
    }

    /**
     * 获取空试图
     *
     * @param context
     */
    public static View getEmptyView(Context context) {
        // Inflates with a null parent, so the layout_* attributes on the root of include_empty are
        // not applied until the adapter attaches the view.
        return LayoutInflater.from(context).inflate(R.layout.include_empty, null);
    }


    public static void setGridRv(RecyclerView rv, Context context, int size) {
        // size is the number of spans per row; for example 3 gives three cells per row.
        rv.setLayoutManager(new GridLayoutManager(context, size));
    }

    /**
     * 横向滑动列表
     *
     * @param rv
     * @param context
     */
    public static void setHorizontalRv(RecyclerView rv, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    /**
     * 滚动控件
     *
     * @param recyclerView
     */
    public static void setVerticalRecyclerView(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }


    public static void loadPic(Context context, String url, ImageView imageView) {
        // Every image loaded this way shares the app-wide MyAPP.requestOptions, so changing those
        // options changes all such images.
        Glide.with(context).load(url)
                .apply(MyAPP.requestOptions)
                .into(imageView);
    }


    /**
     * Opens the URL through MediaMetadataRetriever, with an empty header map, on the calling
     * thread, so the call blocks while the remote video is read. It returns null when
     * setDataSource rejects the source with IllegalArgumentException. Other exceptions propagate,
     * but the finally block still releases the retriever.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static RequestOptions setRoundConner() {
        // Rounds the corners with a 6 px radius and asks Glide for a 300 x 300 px image.
        return RequestOptions.bitmapTransform(new RoundedCorners(6)).override(300, 300);
    }

    /**
     * radions is a pixel radius passed straight to setCornerRadius. The placeholder shows while
     * the image loads. Once the bitmap arrives, super.setResource sets it as-is and the rounded
     * drawable then replaces it.
     */
    public static void loadCornerRadionPic(final Context context, String url, final ImageView view, final float radions) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_defalut_img))
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        //以下代码为设置图片圆角度数
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCornerRadius(radions);
                        view.setImageDrawable(roundedBitmapDrawable);
                    }
                });

    }

    /**
     * 简单初始化
     *
     * @param webview
     */
    public static void initWebview(WebView webview) {
        // Several settings are applied more than once. Where a value is set again later in the
        // method, the later call wins. The WebChromeClient from the end of the method replaces the
        // one set earlier, and the final client is a fresh MyWebViewClient.
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Lets the page's viewport meta tag set the layout width. Overview mode then zooms out so
        // that width fits the screen.
        mWebSettings.setUseWideViewPort(true);//关键点
        mWebSettings.setLoadWithOverviewMode(true);//让webview内容合理展示
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setDisplayZoomControls(false);


        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);

        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setJavaScriptEnabled(true); // 是否允许执行JS
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webview.setWebViewClient(new MyWebViewClient());
        // TEXT_AUTOSIZING needs API 19 (KITKAT). Older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLayoutAlgorithm(
                    WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webview.getSettings().setLayoutAlgorithm(
                    WebSettings.LayoutAlgorithm.NORMAL);
        }

        webview.getSettings().setJavaScriptEnabled(true); // 是否允许执行JS
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Without multiple windows, links that open a new window load in this view.
        webview.getSettings().setSupportMultipleWindows(false);
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
    }


    /**
     * Client used for every WebView set up by initWebview. Apart from the SSL and URL overrides,
     * each callback only calls super.
     */
    public static class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            //HTTPS 证书错误时中止加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The framework's default for this overload passes the request URL to the String
            // overload below, so both paths return false.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //返回false,view会自动加载该url
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }
    }


}
