/*
 * Contract for a search screen view, which receives a list of history strings.
 */
package com.misaza.dailydazhou.ui.activity.search.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;

import java.util.ArrayList;

/**
 * 搜索页面
 *
 **/
public interface ISearchView extends IBaseView {

    void setHistoryData(ArrayList<String> list);

}
