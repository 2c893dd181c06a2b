/*
 * View callbacks for StoreFoodListActivity: setData replaces its list and loadFinish ends its
 * refresh.
 */
package com.misaza.dailydazhou.ui.activity.food;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.FoodDetailsMode;

import java.util.ArrayList;

public interface IStoreFoodListView extends IBaseView {
    void setData(ArrayList<FoodDetailsMode> foodBeans);

    void loadFinish();
}
