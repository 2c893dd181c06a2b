/*
 * Callbacks HouseListActivity implements: regions build the region filter, pages fill the list,
 * FinishRefresh stops the spinners.
 */
package com.misaza.dailydazhou.ui.activity.house;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.bean.RegionMode;

public interface IHouseListView extends IBaseView {
    void setData(RegionMode mode);
    void setData(HouseListModes modes);
    void FinishRefresh();
}
