/*
 * Callbacks a presenter uses to fill a food screen with banners, top-level categories, shop
 * entries and mixed articles; FinishRefresh tells the view that a refresh cycle is over.
 */
package com.misaza.dailydazhou.ui.fragment.main.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.BannerMode;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.bean.MutiBean;

import java.util.ArrayList;
import java.util.List;

public interface IFoodView extends IBaseView {
    void setBanner(ArrayList<BannerMode> banners);
    void setCategory(ArrayList<LevelOneCategoryMode> categories);
    void setData(ArrayList<FoodBean> foods);
    void FinishRefresh();
    void setArticals(List<MutiBean> articals);
}
