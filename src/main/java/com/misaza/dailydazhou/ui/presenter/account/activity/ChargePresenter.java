/*
 * Presenter joining ChargeActivity to its IChargeView contract; charge takes an amount and a
 * payment type.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.ui.activity.account.ChargeActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IChargeView;

public class ChargePresenter extends BasePresenter<ChargeActivity,IChargeView> {

    public void charge(int amount,int payType){
    }

}
