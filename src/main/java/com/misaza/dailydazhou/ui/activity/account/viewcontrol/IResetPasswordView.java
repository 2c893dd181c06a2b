/*
 * Marker view contract that declares nothing beyond IBaseView's callbacks.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;

public interface IResetPasswordView extends IBaseView {
}
