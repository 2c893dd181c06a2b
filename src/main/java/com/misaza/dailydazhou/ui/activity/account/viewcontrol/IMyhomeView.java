/*
 * View contract that receives a UserBean through updateUser and a MyTopicBean through setData, on
 * top of IBaseView.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.MyTopicBean;
import com.misaza.dailydazhou.bean.UserBean;

public interface IMyhomeView extends IBaseView {
    void updateUser(UserBean data);

    void setData(MyTopicBean data);
}
