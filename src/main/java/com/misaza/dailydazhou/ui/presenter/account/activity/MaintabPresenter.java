/*
 * Binds BasePresenter to MainTabActivity and IMainTabView and adds no members, so all its
 * behaviour is inherited.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.ui.activity.IMainTabView;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;

public class MaintabPresenter extends BasePresenter<MainTabActivity, IMainTabView> {

}
