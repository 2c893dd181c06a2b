package com.misaza.dailydazhou.ui.presenter.account.fragment.search;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.ui.fragment.search.SearchResaultFragment;
import com.misaza.dailydazhou.ui.fragment.search.viewcontrol.ISearchResaultFView;

/**
 * Has no members. It only binds the result fragment and view types to BasePresenter.
 */
public class SearchResaultFPresenter extends BasePresenter<SearchResaultFragment, ISearchResaultFView> {
}
