/*
 * Marker view contract for the order details screen; it adds no methods beyond IBaseView.
 */
package com.misaza.dailydazhou.ui.activity.order;

import com.misaza.dailydazhou.base.IBaseView;

public interface IOrderDetailsView extends IBaseView {
}
