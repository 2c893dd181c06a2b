/*
 * View contract with one NewsDetailsMode, a MutiBean recommendation list, an ArrayList of
 * NewsReviewBean, five no-argument success signals and a loadFinish call that ends loading.
 */
package com.misaza.dailydazhou.ui.activity.details;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.bean.NewsDetailsMode;
import com.misaza.dailydazhou.bean.NewsReviewBean;
import java.util.ArrayList;
import java.util.List;

public interface INewsDetailsView extends IBaseView {
    void setDetails(NewsDetailsMode data);

    void setRecommend(List<MutiBean> list);

    void setData(ArrayList<NewsReviewBean> list);

    void commentSuccess();

    void commentUserSuccess();

    void likeSuccess();

    void likeCommentSuccess();

    void collectSuccess();

    void loadFinish();
}
