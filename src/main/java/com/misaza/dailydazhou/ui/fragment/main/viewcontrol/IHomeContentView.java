/*
 * Contract for a home content page fed with banners, shop entries and mixed articles;
 * setDataAllCount hands over paging metadata and finishLoad closes the loading state.
 */
package com.misaza.dailydazhou.ui.fragment.main.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.BannerMode;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.bean.NewsListPagerMode;

import java.util.ArrayList;
import java.util.List;

public interface IHomeContentView extends IBaseView {
    void setBanners(ArrayList<BannerMode> banners);
    void setShops(ArrayList<FoodBean> shops);
    void setData(List<MutiBean> articles);
    void setDataAllCount(NewsListPagerMode.Meta meta);
    void finishLoad();
}
