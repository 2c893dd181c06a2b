package com.misaza.dailydazhou.ui.activity.search.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;

/**
 * 搜索页面
 *
 **/
public interface ISearchResaultView extends IBaseView {

}
