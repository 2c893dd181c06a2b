/*
 * Backs the rent listing publish screen. Photos picked in PictureSelector return through onResult,
 * and each one is uploaded at once. Publish then posts the listing with the uploaded image URLs.
 * The paths and uploaded lists are shared state: upload callbacks append to them and delete trims
 * them, so only photos whose upload has completed are published. getConfig loads the form options
 * through setConfig.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.house;

import android.content.Intent;

import com.google.gson.Gson;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.ConfigMode;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.PublishRendHouseReqMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.http.HttpTool;
import com.misaza.dailydazhou.ui.activity.house.IPublishRendHouseView;
import com.misaza.dailydazhou.ui.activity.house.PulishRendHouseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;

import org.json.JSONObject;

public class PublishRendHousePresenter extends BasePresenter<PulishRendHouseActivity, IPublishRendHouseView> {

    ArrayList<LocalMedia> bitmaps;
    /**
     * Public URLs of the uploaded photos, kept in the order their uploads completed, which need
     * not be the order they were picked.
     */
    ArrayList<String> paths=new ArrayList<>();
    /** The picked file of each entry of paths, at the same index. */
    ArrayList<String> uploaded=new ArrayList<>();
    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        if (resultCode == PulishRendHouseActivity.RESULT_OK) {
            if (requestCode == PulishRendHouseActivity.PICTURE_SELECT) {
                bitmaps = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (bitmaps != null) {

                    int i = bitmaps.size();
                }
            } else if (requestCode == PulishRendHouseActivity.MUTI_SELECT) {

                // Every picked file is shown in the grid right away and uploaded separately, so
                // the grid can show a photo whose upload is still running or has failed.
                bitmaps = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (bitmaps != null) {
                    // An empty pick returns before setMutiImage and leaves the grid unchanged.
                    if (bitmaps.size() == 0) return;
                    ArrayList<String> compressPaths=new ArrayList<>();
                    for (LocalMedia media:bitmaps){
                        compressPaths.add(media.getCompressPath());
                        // The compressed path is used both for display and for upload, and it is
                        // the key that delete later looks up in uploaded.
                        uploadPic(media.getCompressPath());
                    }
                    iView.setMutiImage(compressPaths);
                }
            }
        }

    }
    private void uploadPic(String path){
        iView.showLoading();
        HttpTool.uploadPic(path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                iView.hideLoading();
                try {
                    // The URL is BASE_URL, a slash and the returned key. Both lists are appended
                    // in this one callback, which keeps their indexes aligned. If reading the key
                    // throws, for example on a null response, neither list grows and a toast
                    // reports the failure.
                    paths.add(Const.BASE_URL+"/"+response.getString("key"));
                    uploaded.add(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.showMessageToast("上传失败");
                }
            }
        });
    }
    /** A photo removed from the grid is not published. */
    public void delete(String path){
        // Example: with uploaded [a, b, c] and paths [ua, ub, uc], delete("b") finds index 1 and
        // leaves [a, c] and [ua, uc]. An unknown path gives -1 and nothing changes. With
        // duplicates, only the first match is removed.
        int i=uploaded.indexOf(path);
        if(i>=0){
            uploaded.remove(i);
            paths.remove(i);
        }
    }
    public void publish(PublishRendHouseReqMode mode){
        // This guard runs before paths.get(0), which would throw on an empty list.
        if (paths.size()==0){
            iView.showMessageToast("请至少上传一张图片");
            return;
        }
        mode.setImages(paths);
        mode.setCover(paths.get(0));

        // The request sends the token in an Authorization header, with its type and value joined
        // by one space, and posts mode as Gson JSON. The view hears publishSuccess only from
        // onComplete.
        OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/estate/rent/create"))
                .headers("Authorization",Const.TOKEN_TYPE+" "+ Const.TOKEN)
                .upJson(new Gson().toJson(mode))
                .execute(new HttpReqCallback<HttpResault>(getView()) {
            @Override
            public void onComplete(HttpResault resault) {
                iView.publishSuccess();
            }

            @Override
            public void onFailed(Throwable thr) {

            }
        });
    }
    public void getRegion(){
        OkGo.<HttpResault>get(HttpPath.getUrl("/regions"))
                .execute(new HttpReqCallback<HttpResault>() {
                    @Override
                    public void onComplete(HttpResault resault) {

                    }

                    @Override
                    public void onFailed(Throwable thr) {

                    }
                });
    }
    public void getConfig(){
        // The options come from the data field of the response and fill the form through
        // setConfig.
        OkGo.<HttpResault<ConfigMode>>get(HttpPath.getUrl("/api/v1/estate/options"))
                .execute(new HttpReqCallback<HttpResault<ConfigMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ConfigMode> resault) {
                        iView.setConfig(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable thr) {

                    }
                });
    }
}
