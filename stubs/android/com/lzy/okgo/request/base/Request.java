/* Stand-in for OkGo 3.x (com.lzy.okgo): written from the app's calls; not the library's code. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Builds an OkHttp request from url, headers and params and runs it: onStart at once, the call on OkHttp's
 * thread with convertResponse there, then onSuccess or onError and finally onFinish on the main thread.
 */
public abstract class Request<T, R extends Request> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final String method;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** A null value drops the parameter. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    /** The body for this method; params it takes are removed, the rest go into the query. GET has none. */
    protected RequestBody body(Map<String, String> params) {
        return null;
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            Map<String, String> rest = new LinkedHashMap<>(params);
            RequestBody body = body(rest);
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : rest.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
            request = new okhttp3.Request.Builder().url(u.build()).headers(headers.build()).method(method, body).build();
        } catch (RuntimeException e) {
            deliver(callback, new Response<T>(null, null, e), false);
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    T body = callback.convertResponse(raw);
                    deliver(callback, new Response<>(body, raw, null), true);
                } catch (Throwable t) {
                    deliver(callback, new Response<T>(null, raw, t), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ok) callback.onSuccess(response);
                    else callback.onError(response);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
