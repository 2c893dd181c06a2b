/*
 * Binds BasePresenter to OrderDetailsActivity and IOrderDetailsView without adding members;
 * everything it does comes from BasePresenter.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.ui.activity.order.IOrderDetailsView;
import com.misaza.dailydazhou.ui.activity.order.OrderDetailsActivity;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsActivity, IOrderDetailsView> {

}
