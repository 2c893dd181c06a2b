/*
 * Fetches data for the home screen's IHomeView: the shop-type tab list, the current user, and the
 * information-type tabs. getUser is the only call that writes shared state. It stores the user in
 * Const.UserBean and posts it on the default EventBus, so subscribers elsewhere get the same
 * object the view receives. Both tab requests pass getView() to their callbacks, and only
 * getTabCatogory's result reaches the view, through setTabData.
 */
package com.misaza.dailydazhou.ui.presenter.account.fragment.main;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.bean.UserBean;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.fragment.main.HomeFragment;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IHomeView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter extends BasePresenter<HomeFragment, IHomeView> {


    public void getTabData() {
        OkGo.<HttpResault<ArrayList<LevelOneCategoryMode>>>get(HttpPath.getUrl("/api/v1/information/shop-type"))
                .execute(new HttpReqCallback<HttpResault<ArrayList<LevelOneCategoryMode>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<LevelOneCategoryMode>> resault) {


                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }
                });


    }

    public void getUser() {
        // The header value is the stored token type and token joined by a single space.
        OkGo.<HttpResault<UserBean>>get(HttpPath.getUrl("/api/v1/user"))
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .execute(new HttpReqCallback<HttpResault<UserBean>>() {
                    @Override
                    public void onComplete(HttpResault<UserBean> resault) {
                        // A response without data returns before anything is stored, so
                        // Const.UserBean keeps its previous value.
                        if (resault.getData() == null)
                            return;
                        Const.UserBean = resault.getData();
                        if (iView != null)
                            iView.updateUser(resault.getData());
                        // Posted even when no view is attached, so other subscribers still get the
                        // update.
                        EventBus.getDefault().post(resault.getData());

                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }
                });
    }

    public void getTabCatogory() {
        OkGo.<HttpResault<ArrayList<LevelOneCategoryMode>>>get(HttpPath.getUrl("/api/v1/information/types"))
                .execute(new HttpReqCallback<HttpResault<ArrayList<LevelOneCategoryMode>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<LevelOneCategoryMode>> resault) {
                        iView.setTabData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }
                });
    }
}
