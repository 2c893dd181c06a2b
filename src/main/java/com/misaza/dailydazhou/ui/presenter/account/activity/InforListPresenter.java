/*
 * Adds nothing to BasePresenter, which it extends as a raw type with no view types.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.base.BasePresenter;

public class InforListPresenter extends BasePresenter {
}
