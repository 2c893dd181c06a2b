/*
 * Loads the signed-in user's own forum topics and the user's profile for the home screen. Each
 * load is a GET whose Authorization header is Const.TOKEN_TYPE, a space, then Const.TOKEN. getData
 * parses the raw body itself with Gson, while getUser lets HttpReqCallback unwrap an
 * HttpResault<UserBean>.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.google.gson.Gson;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.MyTopicBean;
import com.misaza.dailydazhou.bean.UserBean;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.account.MyHomeActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IMyhomeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MyHomePresenter extends BasePresenter<MyHomeActivity, IMyhomeView> {
    /**
     * Shows loading before the request and hides it in onFinish, which OkGo calls after both
     * success and error. If Gson cannot parse the body into MyTopicBean, the exception is
     * swallowed: setData is skipped, but loading still ends.
     */
    public void getData() {
        iView.showLoading();
        OkGo.<String>get(HttpPath.getUrl("/api/v1/forum/topics/my"))
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            MyTopicBean bean = new Gson().fromJson(response.body(), MyTopicBean.class);
                            iView.setData(bean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.hideLoading();
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUser() {
        // Passes the response data straight to updateUser. Unlike the other callbacks here, this
        // one is built without the activity.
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
}
