/*
 * View contract that receives one ArrayList of TransactionMode entries through setData, on top of
 * IBaseView.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.TransactionMode;
import java.util.ArrayList;

public interface ISnView extends IBaseView {
    void setData(ArrayList<TransactionMode> data);
}
