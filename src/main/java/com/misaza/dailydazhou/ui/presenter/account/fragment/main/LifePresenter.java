/*
 * Loads banners for an ILifeView with a single GET whose data list goes straight to setBanner; the
 * presenter holds no state.
 */
package com.misaza.dailydazhou.ui.presenter.account.fragment.main;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.BannerBean;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.fragment.main.LifeFragment;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.ILifeView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class LifePresenter extends BasePresenter<LifeFragment, ILifeView> {
    public void getBanner() {
        // Same endpoint as BBSPresenter.getBanner, and only publicize_type=convenient sets these
        // banners apart. No finish hook is overridden, so no load indicator is touched.
        OkGo.<HttpResault<ArrayList<BannerBean>>>get(HttpPath.getUrl("/api/v1/banners/list"))
                .params("publicize_type", "convenient")
                .execute(new HttpReqCallback<HttpResault<ArrayList<BannerBean>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<BannerBean>> resault) {
                        iView.setBanner(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }
                });
    }


}
