/*
 * Declares the view callbacks setReview, which takes a list of StoreReviewMode items, and
 * finishRefresh, on top of IBaseView.
 */
package com.misaza.dailydazhou.ui.activity.food;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.StoreReviewMode;

import java.util.ArrayList;

public interface IFoodCommentsView extends IBaseView {
    void setReview(ArrayList<StoreReviewMode> data);

    void finishRefresh();
}
