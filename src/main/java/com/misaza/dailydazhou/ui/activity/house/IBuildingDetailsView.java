/*
 * Callbacks for a building details screen: one setData overload takes the details, the other a
 * house list.
 */
package com.misaza.dailydazhou.ui.activity.house;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.BuildingDetailsBean;
import com.misaza.dailydazhou.bean.HouseListModes;

public interface IBuildingDetailsView extends IBaseView {
    void setData(BuildingDetailsBean modes);

    void setData(HouseListModes modes);
}
