/*
 * Binds SearchResaultActivity to ISearchResaultView through BasePresenter and adds no members of
 * its own.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.search;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.ui.activity.search.SearchResaultActivity;
import com.misaza.dailydazhou.ui.activity.search.viewcontrol.ISearchResaultView;

public class SearchResaultPresenter extends BasePresenter<SearchResaultActivity,ISearchResaultView> {
}
