/*
 * Home screen contract: a presenter supplies the top-level category list for the tabs and pushes
 * updated user data.
 */
package com.misaza.dailydazhou.ui.fragment.main.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.bean.UserBean;

import java.util.ArrayList;

public interface IHomeView extends IBaseView {
    void setTabData(ArrayList<LevelOneCategoryMode> configs);
    void updateUser(UserBean bean);
}
