/*
 * Uploads a local file to Qiniu storage in two steps: it posts to the token endpoint with the
 * stored authorization header, then hands the returned token to a shared UploadManager. Fetching a
 * token also overwrites Const.BASE_URL with the base address from the reply, so any code reading
 * that field afterwards sees the new value.
 */
package com.misaza.dailydazhou.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.bean.QiNiuToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

public class HttpTool {

    public interface TokenGetCallback {
        void onTokenGet(String token);
    }

    /**
     * One manager is shared by every upload made through this class.
     */
    static UploadManager uploadManager = new UploadManager();

    public static void uploadPic(String filePath, UpCompletionHandler completionHandler) {
        // An empty or null path returns at once without calling completionHandler, so the caller
        // gets no callback at all.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        getQiniuToken(new HttpTool.TokenGetCallback() {
            @Override
            public void onTokenGet(String token) {
                // Runs only once the token request has answered; key and options are passed as
                // null, leaving both to the SDK.
                uploadManager.put(filePath, null, token, completionHandler, null);
            }
        });
    }

    /**
     * 获取上传的凭证
     *
     * @param tokenGetCallback 回调
     */
    public static void getQiniuToken(TokenGetCallback tokenGetCallback) {
        ((PostRequest) OkGo.post(HttpPath.getUrl(
                HttpPath.GET_QINIU)).headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        QiNiuToken qiNiuToken = new Gson().fromJson(response.body(), QiNiuToken.class);
                        // A reply whose data part is missing makes this line throw, and then
                        // tokenGetCallback is never called.
                        Const.BASE_URL = qiNiuToken.getData().getBase_url();
                        tokenGetCallback.onTokenGet(qiNiuToken.getData().getToken());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // No token: the upload fails and reports to its handler.
                        tokenGetCallback.onTokenGet(null);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
