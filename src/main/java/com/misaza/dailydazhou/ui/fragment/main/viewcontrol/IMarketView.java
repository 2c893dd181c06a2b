/*
 * Market screen contract: a presenter sets the whole shop index, refreshes the product list from a
 * raw HTTP result and ends loading.
 */
package com.misaza.dailydazhou.ui.fragment.main.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.ShopModel.ShopIndexModel;

import java.util.ArrayList;

public interface IMarketView extends IBaseView {
    void setData(ShopIndexModel data);
    void refreshList(HttpResault<ArrayList<ShopIndexModel.Production>> result);
    void finishLoad();
}
