/* Stand-in for AgentWeb's middleware chrome client (com.just.agentweb.MiddlewareWebChromeBase): the WebChromeClient
   whose calls the app overrides; written from the app's calls; not the library's code. */
package com.just.agentweb;

import android.webkit.WebChromeClient;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
