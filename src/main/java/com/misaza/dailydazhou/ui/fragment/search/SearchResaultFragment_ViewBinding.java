/*
 * ButterKnife binding for SearchResaultFragment: the constructor finds the RecyclerView and the
 * SmartRefreshLayout in the source view and assigns them to the fragment's fields, failing if
 * either id is missing or has the wrong type.
 */
package com.misaza.dailydazhou.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResaultFragment_ViewBinding implements Unbinder {
  private SearchResaultFragment target;

  @UiThread
  public SearchResaultFragment_ViewBinding(SearchResaultFragment target, View source) {
    this.target = target;

    target.rvSearchResault = Utils.findRequiredViewAsType(source, R.id.rv_search_resault, "field 'rvSearchResault'", RecyclerView.class);
    target.srlSearchResault = Utils.findRequiredViewAsType(source, R.id.srl_search_resault, "field 'srlSearchResault'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResaultFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResault = null;
    target.srlSearchResault = null;
  }
}
