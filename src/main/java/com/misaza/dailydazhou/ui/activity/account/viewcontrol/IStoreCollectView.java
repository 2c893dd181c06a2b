/*
 * View contract that receives a FoodBean list through setData and a loadFinish call that closes
 * loading.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.FoodBean;
import java.util.ArrayList;

public interface IStoreCollectView extends IBaseView {
    void setData(ArrayList<FoodBean> data);

    void loadFinish();
}
