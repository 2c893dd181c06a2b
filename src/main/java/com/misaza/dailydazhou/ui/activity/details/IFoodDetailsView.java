/*
 * View contract that receives one FoodDetailsMode through setData, on top of IBaseView.
 */
package com.misaza.dailydazhou.ui.activity.details;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.FoodDetailsMode;

public interface IFoodDetailsView extends IBaseView {
    void setData(FoodDetailsMode data);
}
