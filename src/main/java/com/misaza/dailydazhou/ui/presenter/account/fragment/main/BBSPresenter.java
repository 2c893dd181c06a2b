/*
 * Loads the forum screen's data for an IBBSView through three independent GET requests: forum
 * categories, a sorted page of topics, and the banner list. Each callback passes the response's
 * data list to one view setter. Categories and topics also call finishLoad from their finish
 * hooks, but the banner request overrides no finish hook, so banner loading never touches the load
 * indicator. The calls share no state and can be made in any order.
 */
package com.misaza.dailydazhou.ui.presenter.account.fragment.main;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.BannerBean;
import com.misaza.dailydazhou.bean.ForumModel.ForumListModel;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.ShopModel.ShopIndexModel;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.fragment.main.BBSFragment;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IBBSView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class BBSPresenter extends BasePresenter<BBSFragment, IBBSView> {
    /**
     * Asks only for forum categories via publicize_type=forum, reusing the shop index Category
     * type for the result, which goes to setCategory.
     */
    public void getCategroies() {
        OkGo.<HttpResault<ArrayList<ShopIndexModel.Category>>>get(HttpPath.getUrl("/api/v1/forum/categories"))
                .params("publicize_type", "forum")
                .execute(new HttpReqCallback<HttpResault<ArrayList<ShopIndexModel.Category>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<ShopIndexModel.Category>> resault) {
                        iView.setCategory(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.finishLoad();
                    }
                });
    }

    /**
     * sort goes out as the sort value, and page is passed through unchanged.
     * include=category asks for each topic's category inline.
     */
    public void getTopics(String sort, int page) {
        OkGo.<HttpResault<ArrayList<ForumListModel>>>get(HttpPath.getUrl("/api/v1/forum/topics"))
                .params("sort", sort)
                .params("page", page)
                .params("include","category")
                .execute(new HttpReqCallback<HttpResault<ArrayList<ForumListModel>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<ForumListModel>> resault) {
                        // The presenter keeps no earlier pages, so refreshTopics receives only the
                        // list for the requested page and any accumulation across pages happens in
                        // the view.
                        iView.refreshTopics(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.finishLoad();
                    }
                });

    }

    /**
     * Sends no publicize_type, unlike LifePresenter, which asks the same endpoint for convenient
     * banners; the list goes straight to setBanner.
     */
    public void getBanner() {
        OkGo.<HttpResault<ArrayList<BannerBean>>>get(HttpPath.getUrl("/api/v1/banners/list"))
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
