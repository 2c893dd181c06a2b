/* Stand-in for the Qiniu upload SDK (com.qiniu.android): written from the app's calls; not the library's code. */
package com.qiniu.android.http;

/** How an upload ended: the HTTP status (-1 if no answer came) and the error text, null when it worked. */
public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }
}
