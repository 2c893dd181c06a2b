/*
 * Order-list view contract: presenters push fetched orders through setData and end the refresh
 * indicator through finishRefresh.
 */
package com.misaza.dailydazhou.ui.presenter.account.fragment;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.OrderMode;

import java.util.ArrayList;

public interface IOrderView extends IBaseView {

    void finishRefresh();

    void setData(ArrayList<OrderMode> data);
}
