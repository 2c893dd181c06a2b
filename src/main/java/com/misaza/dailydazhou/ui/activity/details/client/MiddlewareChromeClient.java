/*
 * Logs JavaScript alerts and page load progress under the Info tag, then hands both events to the
 * base middleware class, which still decides the alert result and how progress is handled.
 */
package com.misaza.dailydazhou.ui.activity.details.client;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.i("Info","onJsAlert:"+url);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.i("Info", "onProgressChanged:");
    }


}
