/*
 * View contract that receives a MutiBean list through setData and a finishLoad call that ends
 * loading.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.MutiBean;
import java.util.List;

public interface INewsCollectView extends IBaseView {
    void setData(List<MutiBean> data);

    void finishLoad();
}
