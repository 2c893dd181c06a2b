/*
 * Callbacks for a details screen: setData is overloaded to receive either a HouseDetailsBean or a
 * HouseListModes page.
 */
package com.misaza.dailydazhou.ui.activity.house;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.HouseDetailsBean;
import com.misaza.dailydazhou.bean.HouseListModes;

public interface IRendHouseDetailsView extends IBaseView {
    void setData(HouseDetailsBean modes);
    void setData(HouseListModes modes);
}
