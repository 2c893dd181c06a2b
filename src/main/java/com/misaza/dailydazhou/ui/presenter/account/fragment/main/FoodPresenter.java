/*
 * Loads a food category feed for an IFoodView and sorts its articles into list item layouts.
 * getData fetches one page of a type's feed and pushes each present section (banners, shops,
 * category types, articles) to its own view setter, then calls FinishRefresh from its finish hook.
 * handleData gives each article an item type from its resource type and image count. getBanner and
 * getProductions are separate fetches that feed setBanner and setData directly.
 */
package com.misaza.dailydazhou.ui.presenter.account.fragment.main;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.BannerMode;
import com.misaza.dailydazhou.bean.CategoryListData;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.bean.NewsListPagerMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.fragment.main.FoodFragment;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IFoodView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class FoodPresenter extends BasePresenter<FoodFragment, IFoodView> {

    /**
     * id is concatenated into the path, so id "5" with page 2 requests the types/5/feeds path with
     * page=2 as a query parameter.
     */
    public void getData(String id, int page) {
        OkGo.<HttpResault<CategoryListData>>get(HttpPath.getUrl("/api/v1/information/types/" + id + "/feeds"))
                .params("page", page)
                .execute(new HttpReqCallback<HttpResault<CategoryListData>>() {
                    @Override
                    public void onComplete(HttpResault<CategoryListData> resault) {
                        // A null iView ends the callback before any setter runs, and a null
                        // response or payload does the same.
                        if (iView == null)
                            return;
                        if (resault == null || resault.getData() == null)
                            return;
                        // Each section is optional; a missing one is skipped, leaving whatever the
                        // view last received for that part.
                        if (resault.getData().banners != null)
                        iView.setBanner(resault.getData().banners.data);
                        if (resault.getData().shops!=null)
                        iView.setData(resault.getData().shops.data);
                        if (resault.getData().types!=null)
                        iView.setCategory(resault.getData().types.data);
                        if (resault.getData().articles!=null)
                        iView.setArticals(handleData(resault.getData().articles));
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (iView == null)
                            return;
                        iView.FinishRefresh();
                    }
                });
    }

    /**
     * Tags the articles in place and returns the same list it was given; null input or a null
     * article list yields a new empty list instead.
     */
    public List<MutiBean> handleData(NewsListPagerMode data) {
        if (data == null || data.getData() == null)
            return new ArrayList<>();
        List<MutiBean> content = data.getData();
        for (MutiBean article : content) {
            article.getType();
            // Switching on a String calls its hashCode, so a null resource type throws
            // NullPointerException here.
            switch (article.getResource_type()) {
                case "content":
                case "images":
                    // Layout follows image count: null or no images gives text-only, 1 or 2 images
                    // give the news layout, 3 or more the multi-picture layout; e.g. an images
                    // article with 4 images becomes TYPE_MULTI_PIC.
                    if (article.getArticle_img() == null || article.getArticle_img().size() == 0)
                        article.setItemType(MutiBean.TYPE_TXT);
                    else if (article.getArticle_img().size() < 3) {
                        article.setItemType(MutiBean.TYPE_NEWS);
                    } else {
                        article.setItemType(MutiBean.TYPE_MULTI_PIC);
                    }
                    break;
                case "video":
                    article.setItemType(MutiBean.TYPE_VIDEO);
                    break;
                // Links use the news layout whatever their images, and any unlisted resource type
                // falls back to text-only.
                case "link":
                    article.setItemType(MutiBean.TYPE_NEWS);
                    break;
                default:
                    article.setItemType(MutiBean.TYPE_TXT);
                    break;

            }
        }


        return content;
    }

    public void getBanner() {
        // Banners come from a separate endpoint here; this callback is built with getView(),
        // unlike getData's, and its finish hook only defers to the superclass.
        OkGo.<HttpResault<ArrayList<BannerMode>>>get(HttpPath.getUrl("/api/v1/information/banners"))
                .execute(new HttpReqCallback<HttpResault<ArrayList<BannerMode>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<BannerMode>> resault) {
                        iView.setBanner(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    public void getProductions() {
        // The shop id in the path is fixed at 2, so every call fetches the same shop's productions
        // and passes them to setData.
        OkGo.<HttpResault<ArrayList<FoodBean>>>get(HttpPath.getUrl("/api/v1/information/shops/2/productions"))
                .execute(new HttpReqCallback<HttpResault<ArrayList<FoodBean>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<FoodBean>> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }
                });
    }
}
