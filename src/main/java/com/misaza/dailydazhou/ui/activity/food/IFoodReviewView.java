/*
 * Adds to IBaseView the callback that hands a list of image paths to FoodReviewActivity.
 */
package com.misaza.dailydazhou.ui.activity.food;

import com.misaza.dailydazhou.base.IBaseView;

import java.util.ArrayList;

public interface IFoodReviewView extends IBaseView {
    void setMutiImage(ArrayList<String> images);
}
