/*
 * View contract with two setData overloads, one for a StoreDetailsBean and one for a
 * FoodDetailsMode list, plus a review list and a collect-success signal.
 */
package com.misaza.dailydazhou.ui.activity.details;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.FoodDetailsMode;
import com.misaza.dailydazhou.bean.StoreDetailsBean;
import com.misaza.dailydazhou.bean.StoreReviewMode;
import java.util.ArrayList;

public interface IStoreDertailsView extends IBaseView {
    void setData(StoreDetailsBean data);

    void setData(ArrayList<FoodDetailsMode> data);

    void setReview(ArrayList<StoreReviewMode> data);

    void collectSuccess();
}
