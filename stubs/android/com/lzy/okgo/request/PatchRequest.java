/* Stand-in for OkGo 3.x (com.lzy.okgo): written from the app's calls; not the library's code. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/** PATCH with a JSON body (upJson) or a form body of the params. */
public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {
    public PatchRequest(String url) {
        super(url, "PATCH");
    }
}
