/*
 * Callbacks for a building list screen: region data, a page of buildings, and FinishRefresh to end
 * loading.
 */
package com.misaza.dailydazhou.ui.activity.house;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.BuildingListBean;
import com.misaza.dailydazhou.bean.RegionMode;

public interface IBuildingListView extends IBaseView {
    void setData(RegionMode mode);
    void setData(BuildingListBean listBean);
    void FinishRefresh();
}
