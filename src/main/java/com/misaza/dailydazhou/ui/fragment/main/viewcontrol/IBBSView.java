/*
 * View contract that a presenter drives for a forum-style screen: it receives banners, shop-index
 * categories and forum topic lists, then is told when loading has ended.
 */
package com.misaza.dailydazhou.ui.fragment.main.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.BannerBean;
import com.misaza.dailydazhou.bean.ForumModel.ForumListModel;
import com.misaza.dailydazhou.bean.ShopModel.ShopIndexModel;

import java.util.ArrayList;

public interface IBBSView extends IBaseView {
    void setBanner(ArrayList<BannerBean> banners);
    void setCategory(ArrayList<ShopIndexModel.Category> categories);
    void refreshTopics(ArrayList<ForumListModel> topics);
    void finishLoad();
}
