/*
 * Marker view contract that declares nothing beyond IBaseView's callbacks.
 */
package com.misaza.dailydazhou.ui.activity.details;

import com.misaza.dailydazhou.base.IBaseView;

public interface ShopDetailView extends IBaseView {
}
