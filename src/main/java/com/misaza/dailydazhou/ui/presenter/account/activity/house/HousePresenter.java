/*
 * Ties HouseFragment to IHouseView; getData has an empty body, so it sends no request and changes
 * no state.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.house;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.ui.fragment.main.HouseFragment;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IHouseView;

public class HousePresenter extends BasePresenter<HouseFragment, IHouseView> {
    public void getData(){
    }
}
