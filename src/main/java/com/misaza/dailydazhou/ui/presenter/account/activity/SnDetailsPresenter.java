/*
 * Binds BasePresenter to SnDetailsActivity and ISnDetailsView without adding members; everything
 * it does comes from BasePresenter.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.ui.activity.account.SnDetailsActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.ISnDetailsView;

public class SnDetailsPresenter extends BasePresenter<SnDetailsActivity, ISnDetailsView> {

}
