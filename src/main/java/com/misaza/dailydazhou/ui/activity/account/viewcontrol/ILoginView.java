/*
 * View contract with a send-success signal, countdown text and finish callbacks, and a LoginMode
 * result on success.
 */
package com.misaza.dailydazhou.ui.activity.account.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.LoginMode;

public interface ILoginView extends IBaseView {
    void sendSuccess();

    void updateTimerFinish();

    void updateTimerText(String text);

    void loginSuccess(LoginMode data);
}
