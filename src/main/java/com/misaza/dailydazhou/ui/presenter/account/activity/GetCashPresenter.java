/*
 * Binds BasePresenter to GetCashActivity and IGetCashView and adds no members, so all its
 * behaviour is inherited.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.ui.activity.account.GetCashActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IGetCashView;

public class GetCashPresenter extends BasePresenter<GetCashActivity, IGetCashView> {
}
