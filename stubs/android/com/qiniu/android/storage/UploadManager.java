/* Stand-in for the Qiniu upload SDK (com.qiniu.android): written from the app's calls; not the library's code. */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Qiniu's cloud can't be reached: put() sends the file as a multipart POST (fields "file", "token", "key") to the
 * URL in the system property qiniu.upload.url and reports the answer {"key": ...} to the handler on the main thread.
 */
public final class UploadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The options argument is ignored here. In the Qiniu SDK it can carry a mime type, a progress
     * handler and a cancellation signal.
     */
    public void put(String filePath, final String key, String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        String url = System.getProperty("qiniu.upload.url");
        File file = filePath == null ? null : new File(filePath);
        if (url == null || url.isEmpty()) {
            done(handler, key, new ResponseInfo(-1, "qiniu.upload.url is not set"), null);
            return;
        }
        if (file == null || !file.isFile()) {
            done(handler, key, new ResponseInfo(-1, "no such file: " + filePath), null);
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file));
        if (token != null) form.addFormDataPart("token", token);
        if (key != null) form.addFormDataPart("key", key);
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            done(handler, key, new ResponseInfo(-1, e.toString()), null);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(handler, key, new ResponseInfo(-1, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        done(handler, key, new ResponseInfo(response.code(), text), null);
                        return;
                    }
                    JSONObject json = new JSONObject(text);
                    done(handler, json.optString("key", key), new ResponseInfo(response.code(), null), json);
                } catch (Exception e) {
                    done(handler, key, new ResponseInfo(response.code(), e.toString()), null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void done(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                             final JSONObject json) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, json);
            }
        });
    }
}
