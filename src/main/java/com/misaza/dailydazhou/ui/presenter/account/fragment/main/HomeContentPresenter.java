/*
 * Loads one page of a home category feed for an IHomeContentView. getData sends the articles
 * through handleData(NewsListPagerMode), which tags each one with a list item type or reports an
 * exhausted feed, and sends banners and shops through handleData(CategoryListData), which skips
 * empty sections. The two overloads are chosen by argument type. finishLoad runs from the
 * callback's finish hook whenever a view is present.
 */
package com.misaza.dailydazhou.ui.presenter.account.fragment.main;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.CategoryListData;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.bean.NewsListPagerMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.fragment.main.HomeContentFragment;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IHomeContentView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class HomeContentPresenter extends BasePresenter<HomeContentFragment, IHomeContentView> {


    /**
     * Same feed endpoint as FoodPresenter: id is joined into the path and page goes out as a query
     * parameter.
     */
    public void getData(String id, int page) {
        OkGo.<HttpResault<CategoryListData>>get(HttpPath.getUrl("/api/v1/information/types/" + id + "/feeds"))
                .params("page", page)
                .execute(new HttpReqCallback<HttpResault<CategoryListData>>() {
                    @Override
                    public void onComplete(HttpResault<CategoryListData> resault) {
                        if (iView == null)
                            return;
                        if (resault.getData() == null)
                            return;
                        if (resault.getData().articles != null)
                            iView.setData(handleData(resault.getData().articles));
                        // Runs after the articles, so setData reaches the view before setBanners
                        // and setShops; it calls the view without its own null check and relies on
                        // the iView check above.
                        handleData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (iView != null) {
                            iView.finishLoad();
                        }
                    }
                });
    }

    /**
     * Only sections that are present and non-empty reach the view; an empty banner or shop list is
     * skipped, so the view keeps whatever it last received.
     */
    private void handleData(CategoryListData data) {
        if (data == null)
            return;
        if (data.banners != null && data.banners.data != null && data.banners.data.size() != 0) {
            iView.setBanners(data.banners.data);
        }
        if (data.shops != null && data.shops.data != null && data.shops.data.size() != 0) {
            iView.setShops(data.shops.data);
        }
    }

    public List<MutiBean> handleData(NewsListPagerMode data) {
        // For an empty article list with a meta, meta.to is set to -1 and passed to
        // setDataAllCount before an empty list is returned.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            // This also covers a null article list, not just an empty one; with no meta, nothing
            // is reported to the view.
            if (data != null && data.getMeta() != null) {
                data.getMeta().setTo(-1);
                iView.setDataAllCount(data.getMeta());
            }
            return new ArrayList<>();
        }
        // Non-empty lists are tagged in place and returned as the same list; e.g. a content
        // article with 2 images gets TYPE_NEWS and one with 3 gets TYPE_MULTI_PIC.
        List<MutiBean> content = data.getData();
        for (MutiBean article : content) {
            article.getType();
            switch (article.getResource_type()) {
                case "content":
                case "images":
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
                // Link articles use the news layout whatever their images, and unknown resource
                // types fall back to text-only.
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
}
