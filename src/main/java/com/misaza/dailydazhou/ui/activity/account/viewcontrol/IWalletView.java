/*
 * View contract that receives a single BalanceMode through setData, on top of IBaseView.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.BalanceMode;

public interface IWalletView extends IBaseView {
    void setData(BalanceMode data);
}
