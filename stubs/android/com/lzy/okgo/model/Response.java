/* Stand-in for OkGo 3.x (com.lzy.okgo): written from the app's calls; not the library's code. */
package com.lzy.okgo.model;

/** Outcome of a request: the converted body, OkHttp's response (null if none came) and the failure, if any. */
public final class Response<T> {
    private final T body;
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    public Response(T body, okhttp3.Response rawResponse, Throwable exception) {
        this.body = body;
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }
}
