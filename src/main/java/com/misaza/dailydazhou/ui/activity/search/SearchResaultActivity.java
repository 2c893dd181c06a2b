/*
 * Reads the keyword from its intent, uses it as the screen title and hands it on to the result
 * fragment in a new Bundle under the same key. Loading and toast requests go to the base activity
 * helpers.
 */
package com.misaza.dailydazhou.ui.activity.search;

import android.os.Bundle;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.search.viewcontrol.ISearchResaultView;
import com.misaza.dailydazhou.ui.fragment.search.SearchResaultFragment;
import com.misaza.dailydazhou.ui.presenter.account.activity.search.SearchResaultPresenter;

/**
 * Results for the keyword in Const.INTENT_SEARCH_KEYWORDS, shown by SearchResaultFragment.
 */
@BindPresenter(SearchResaultPresenter.class)
public class SearchResaultActivity extends BaseActivity<SearchResaultPresenter> implements ISearchResaultView {

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_search_resault;
    }

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        // Null when the activity is started without the extra; the title then falls back to an
        // empty string.
        String keyword = getIntent().getStringExtra(Const.INTENT_SEARCH_KEYWORDS);
        UiHelper.immerbar(this, R.color.white);
        UiHelper.setTitle(this, true, keyword == null ? "" : keyword);
        UiHelper.lightMode(this);

        Bundle bundle = new Bundle();
        // The keyword is passed on even when null, so the fragment sees the same absent value.
        bundle.putString(Const.INTENT_SEARCH_KEYWORDS, keyword);
        // replace, not add, so the container ends up holding only this fragment even if one was
        // already there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search_resault, SearchResaultFragment.create(bundle))
                .commit();
    }

    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showFailedError(String msg) {

    }
}
