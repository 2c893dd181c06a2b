/*
 * View contract that adds a UserBean update, an avatar uri string and an upload key string to
 * IBaseView.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.UserBean;

public interface IEditUserView extends IBaseView {
    void updateUser(UserBean userBean);

    void setAvatar(String uri);

    void setUpPath(String key);
}
