/*
 * Binds NewsCollectActivity's RecyclerView and SmartRefreshLayout, found under the decor view or a
 * given source view, into its fields. unbind() clears them and throws on a second call.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsCollectActivity_ViewBinding implements Unbinder {
  private NewsCollectActivity target;

  @UiThread
  public NewsCollectActivity_ViewBinding(NewsCollectActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCollectActivity_ViewBinding(NewsCollectActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the found view has another type.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind() fail at the check above.
    this.target = null;

    target.rvNews = null;
    target.srlNews = null;
  }
}
