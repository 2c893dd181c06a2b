/*
 * Adds no methods of its own; everything comes from IBaseView.
 */
package com.misaza.dailydazhou.ui.activity;

import com.misaza.dailydazhou.base.IBaseView;

public interface IMainTabView extends IBaseView {

}
