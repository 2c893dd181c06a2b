/*
 * Shows the saved search keywords in a list and starts a search from the edit box, a tapped
 * history row or the keyboard's search key. Each of these paths ends in search(), which hands the
 * keyword to the presenter, reloads the history and opens SearchResaultActivity. Every history
 * change (deleting one, clearing all, a new search) is followed by getHistoryData. Its result
 * arrives in setHistoryData, which refills the adapter's list in place.
 */
package com.misaza.dailydazhou.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.cache.SearchHistoryUtils;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.search.viewcontrol.ISearchView;
import com.misaza.dailydazhou.ui.adapter.SearchHistoryAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.search.SearchPresenter;

import java.util.ArrayList;

/**
 * Keyword entry with the saved history. A search saves the keyword and opens the results.
 */
@BindPresenter(SearchPresenter.class)
public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    SearchHistoryAdapter historyAdapter;
    // A copy: SearchHistoryUtils hands out its own static list, which it clears on each reload.
    ArrayList<String> histories = new ArrayList<>();

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The presenter must know its view before getHistoryData runs at the end of this method,
        // since results come back through setHistoryData.
        getPresenter().setIView(this);
        UiHelper.immerbar(this, R.color.white);
        UiHelper.setTitle(this, true, "搜索");
        UiHelper.lightMode(this);

        // The adapter is given histories itself, so later changes to that list plus
        // notifyDataSetChanged update the rows.
        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history, histories);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header is added to this adapter, so position indexes histories directly.
                String keyword = histories.get(position);
                etSearch.setText(keyword);
                // Moves the cursor to the end of the filled-in keyword.
                etSearch.setSelection(keyword.length());
                search();
            }
        });
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon acts; other child clicks are ignored. The keyword is
                // removed from storage and the list is reloaded, not edited locally.
                if (view.getId() == R.id.iv_delete) {
                    SearchHistoryUtils.deleteHistory(ct, histories.get(position));
                    getPresenter().getHistoryData(ct);
                }
            }
        });
        UiHelper.setVerticalRecyclerView(rvHistory, ct);
        rvHistory.setAdapter(historyAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions return false so the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        getPresenter().getHistoryData(ct);
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // Whitespace is trimmed, so input of only spaces counts as empty: a toast is shown and
        // nothing is passed on or opened.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入关键字");
            return;
        }
        getPresenter().search(keyword);
        // Reloaded so the new keyword is listed when the user comes back from the results.
        getPresenter().getHistoryData(ct);
        Intent intent = new Intent(ct, SearchResaultActivity.class);
        intent.putExtra(Const.INTENT_SEARCH_KEYWORDS, keyword);
        startActivity(intent);
    }

    @OnClick(R.id.tv_clear)
    public void clear() {
        // The one-argument deleteHistory removes every saved keyword, unlike the two-argument call
        // used for a single row.
        SearchHistoryUtils.deleteHistory(ct);
        getPresenter().getHistoryData(ct);
    }

    @Override
    public void setHistoryData(ArrayList<String> list) {
        // Refills the same list instead of replacing it, so the adapter's reference stays valid; a
        // null list leaves it empty.
        histories.clear();
        if (list != null) {
            histories.addAll(list);
        }
        historyAdapter.notifyDataSetChanged();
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
