/* Stand-in for AgentWeb's middleware chrome client (com.just.agentweb.MiddlewareWebChromeBase): a WebChromeClient
   that hands the calls the app overrides to the next client when one is set; written from the app's calls; not the
   library's code. */
package com.just.agentweb;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MiddlewareWebChromeBase extends WebChromeClient {
    private WebChromeClient next;

    public void setNext(WebChromeClient next) {
        this.next = next;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return next != null ? next.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (next != null) next.onProgressChanged(view, newProgress);
        else super.onProgressChanged(view, newProgress);
    }
}
