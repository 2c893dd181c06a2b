/*
 * View callbacks that accept either a FoodBean list or a RegionMode through overloaded setData,
 * plus FinishRefresh, on top of IBaseView.
 */
package com.misaza.dailydazhou.ui.activity.food;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.RegionMode;

import java.util.ArrayList;

public interface IFoodListView extends IBaseView {
    void setData(ArrayList<FoodBean> foodBeans);
    void setData(RegionMode regionMode);

    void FinishRefresh();
}
