/*
 * Keeps search history in the static SearchHistoryUtils.historyDatas list, newest first, and
 * persists it after each search. getHistoryData reads it back for the view.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.search;

import android.content.Context;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.cache.SearchHistoryUtils;
import com.misaza.dailydazhou.ui.activity.search.SearchActivity;
import com.misaza.dailydazhou.ui.activity.search.viewcontrol.ISearchView;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter<SearchActivity,ISearchView> {

	public void getHistoryData(Context context){
		iView.setHistoryData(SearchHistoryUtils.getHistoryDatas(context));
	}

	public void search(String keyword){
		// The list is created on first use when history was never loaded.
		if(SearchHistoryUtils.historyDatas == null){
			SearchHistoryUtils.historyDatas = new ArrayList<>();
		}
		// A repeated keyword is removed from the list and from storage, so it appears once and
		// moves to the front. For example, [a, b] becomes [b, a] after searching b.
		if(SearchHistoryUtils.historyDatas.contains(keyword)){
			SearchHistoryUtils.historyDatas.remove(keyword);
			SearchHistoryUtils.deleteHistory(getView(), keyword);
		}
		// Adding to an empty list and inserting at 0 have the same effect.
		if(SearchHistoryUtils.historyDatas.size() == 0){
			SearchHistoryUtils.historyDatas.add(keyword);
		}else{
			SearchHistoryUtils.historyDatas.add(0, keyword);
		}
		SearchHistoryUtils.saveHistory(getView());
	}
}
