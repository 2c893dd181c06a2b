/*
 * View contract with verify-success and send-success signals plus countdown text and
 * countdown-finished callbacks.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;

public interface IForgetPswdView extends IBaseView {
    void veryfySuccess();

    void sendSuccess();

    void updateTimerFinish();

    void updateTimerText(String text);
}
