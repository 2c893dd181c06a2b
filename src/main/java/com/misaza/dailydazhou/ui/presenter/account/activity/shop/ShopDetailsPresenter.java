/*
 * Presenter tying a BaseActivity host to a ShopDetailView; it adds no requests or state of its
 * own.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.shop;

import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailView;

public class ShopDetailsPresenter extends BasePresenter<BaseActivity, ShopDetailView> {
}
