/*
 * View callbacks a presenter reaches through iView for loading, retry, errors and toasts.
 */
package com.misaza.dailydazhou.base;

public interface IBaseView {
    void showLoading();

    void hideLoading();

    void showRetryView();

    void showServerErrorView();

    void showFailedError(String msg);

    void showMessageToast(String msg);
}
