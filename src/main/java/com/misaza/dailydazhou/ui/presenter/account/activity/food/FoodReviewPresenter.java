package com.misaza.dailydazhou.ui.presenter.account.activity.food;

import android.app.Activity;
import android.content.Intent;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.req.CommentOrderReqMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.http.HttpTool;
import com.misaza.dailydazhou.tools.GsonTool;
import com.misaza.dailydazhou.ui.activity.food.FoodReviewActivity;
import com.misaza.dailydazhou.ui.activity.food.IFoodReviewView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Picks review images, uploads them and posts the review. paths collects remote URLs in the order
 * uploads finish, which need not match the pick order; uploaded holds the picked file of each.
 */
public class FoodReviewPresenter extends BasePresenter<FoodReviewActivity, IFoodReviewView> {

    ArrayList<LocalMedia> medias;
    ArrayList<String> paths = new ArrayList<>();
    ArrayList<String> uploaded = new ArrayList<>();

    @Override
    protected void onResult(int RequestCode, int ResultCode, Intent data) {
        super.onResult(RequestCode, ResultCode, data);
        if (ResultCode == Activity.RESULT_OK && RequestCode == FoodReviewActivity.PICTURE_SELECT) {
            medias = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为剪裁后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先剪裁后压缩的
            if (medias != null) {
                int count = medias.size();
            }
        }
        // Request code 1002 shows the local compressed paths at once and starts one upload per
        // image. The remote URLs reach paths later, one per finished upload.
        if (ResultCode == Activity.RESULT_OK && RequestCode == FoodReviewActivity.MUTI_SELECT) {
            medias = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            if (medias == null || medias.size() == 0) {
                return;
            }
            ArrayList<String> tmp = new ArrayList<>();
            for (LocalMedia media : medias) {
                tmp.add(media.getCompressPath());
                uploadPic(media.getCompressPath());
            }
            iView.setMutiImage(tmp);

        }
    }

    /**
     * Every upload shows the loading indicator and hides it in its own callback.
     */
    private void uploadPic(String file) {
        iView.showLoading();
        HttpTool.uploadPic(file, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                iView.hideLoading();
                try {
                    // The stored URL is BASE_URL + "/" + key. For example, key "a.jpg" gives
                    // BASE_URL + "/a.jpg". If the response is null or lacks key, a failure toast
                    // is shown and nothing is added.
                    paths.add(Const.BASE_URL + "/" + response.getString("key"));
                    uploaded.add(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.showMessageToast("上传失败");
                }

            }
        });
    }

    /**
     * price is sent as a one-element extra list. images is paths, so only uploads finished before
     * this call are included. On success the screen closes.
     */
    public void comment(String id, int rate, String content, String price) {
        ArrayList<String> extra = new ArrayList<>();
        extra.add(price);
        CommentOrderReqMode commentOrderReqMode = CommentOrderReqMode.builder().content(content).extra(extra).rating(rate).images(paths).build();
        OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/order-items/") + id + "/reviews")
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .upJson(GsonTool.toJson(commentOrderReqMode))
                .execute(new HttpReqCallback<HttpResault>(getView()) {
                    @Override
                    public void onComplete(HttpResault resault) {
                        iView.showMessageToast("评价成功");
                        getView().finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * Takes the upload of this picked file out of the review. A file with no finished upload shows
     * a toast instead of throwing.
     */
    public void delete(String file) {
        try {
            int pos = uploaded.indexOf(file);
            paths.remove(pos);
            uploaded.remove(pos);
        } catch (Exception e) {
            iView.showMessageToast("数据错误，请重试");
        }

    }
}
