/*
 * View contract that adds a send-success signal plus countdown text and countdown-finished
 * callbacks to IBaseView.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;

public interface IBindPhoneView extends IBaseView {
    void sendSuccess();

    void updateTimerFinish();

    void updateTimerText(String text);
}
