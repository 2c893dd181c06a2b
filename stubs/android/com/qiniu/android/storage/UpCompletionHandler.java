/* Stand-in for the Qiniu upload SDK (com.qiniu.android): written from the app's calls; not the library's code. */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/** Told on the main thread how an upload ended; response is the server's JSON answer, or null on failure. */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
