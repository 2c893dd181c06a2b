/*
 * Backs the profile edit screen. getUser loads the current user into the view, and commit posts
 * the edited fields as JSON with the stored authorization header. When the picker returns for
 * MUTI_SELECT, the first image's compressed path is uploaded through HttpTool and shown at once.
 * The key returned by the upload then reaches the view through setUpPath. A successful commit
 * posts FixUserEvent on EventBus and closes the screen.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.UserBean;
import com.misaza.dailydazhou.bean.req.EditUserMode;
import com.misaza.dailydazhou.event.FixUserEvent;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.http.HttpTool;
import com.misaza.dailydazhou.tools.GsonTool;
import com.misaza.dailydazhou.ui.activity.account.EditUserActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IEditUserView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@BindPresenter(EditUserPresenter.class)
public class EditUserPresenter extends BasePresenter<EditUserActivity, IEditUserView> {
    ArrayList<LocalMedia> bitmaps;

    /**
     * sex, code and level map to gender, signature and education in the request, and header is
     * sent as the avatar.
     */
    public void commit(String name, String realName, String header, String sex, String code, int level, String time) {
        EditUserMode editUserMode = EditUserMode.builder().avatar(header).education(level).gender(sex).name(name).real_name(realName)
                .signature(code).build();
        // Only the text before the first space is sent as the birthday, so "x y" sends "x"; an
        // empty or null time leaves the birthday unset.
        if (!TextUtils.isEmpty(time))
            editUserMode.setBirthday(time.split(" ")[0]);
        String json = GsonTool.toJson(editUserMode);
        // The header value is the token type, a space, then the token, both read from Const, so a
        // login must have filled them first.
        OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/user"))
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .upJson(json)
                .execute(new HttpReqCallback<HttpResault>(getView()) {
                    @Override
                    public void onComplete(HttpResault resault) {
                        // FixUserEvent is posted before finishing, so subscribers learn of the
                        // change; both steps happen only on success.
                        EventBus.getDefault().post(new FixUserEvent());
                        getView().finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public void getUser() {
        OkGo.<HttpResault<UserBean>>get(HttpPath.getUrl("/api/v1/user"))
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .execute(new HttpReqCallback<HttpResault<UserBean>>() {
                    @Override
                    public void onComplete(HttpResault<UserBean> resault) {
                        iView.updateUser(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled: PICTURE_SELECT only stores the picked list, while
        // MUTI_SELECT also uploads.
        if (resultCode == EditUserActivity.RESULT_OK) {
            if (requestCode == EditUserActivity.PICTURE_SELECT) {
                bitmaps = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (bitmaps != null) {
                    int length = bitmaps.size();
                }
            } else if (requestCode == EditUserActivity.MUTI_SELECT) {
                bitmaps = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                // A null or empty selection is ignored; only the first item's compressed path is
                // used.
                if (bitmaps != null && bitmaps.size() != 0) {
                    uploadPic(bitmaps.get(0).getCompressPath());
                    // The local path is shown right away, before the upload completes.
                    iView.setAvatar(bitmaps.get(0).getCompressPath());
                }
            }
        }
    }

    private void uploadPic(String realPath) {
        iView.showLoading();

        HttpTool.uploadPic(realPath, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                // Loading is hidden on every completion, before the key is read.
                iView.hideLoading();
                try {
                    // A null jsonObject or a missing "key" throws, which lands in the catch and
                    // shows the upload-failed toast.
                    iView.setUpPath(jsonObject.getString("key"));
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.showMessageToast("上传失败");

                }
            }
        });
    }



}
