/*
 * Connects CollectionActivity's title-bar views and its four collection rows to the activity's
 * fields, and undoes this in unbind. The title-bar views are only looked up and cast. Each row
 * also gets a debouncing click listener that passes the tapped view to onViewClicked, which
 * branches on its id. The row views are kept in this class's own fields because unbind must detach
 * their listeners after clearing the activity's fields.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private CollectionActivity target;

  /**
   * These fields hold the four clickable rows.
   */
  private View rlCollectionMarketView;

  private View rlCollectionStoreView;

  private View rlCollectionSectionView;

  private View rlCollectionNewsView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // back is looked up as a plain View, so it needs no cast; each of the other title-bar views is
    // checked against its declared type.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    // Each row is fetched once and then cast, because the same view is both stored on the activity
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_collection_market, "field 'rlCollectionMarket' and method 'onViewClicked'");
    target.rlCollectionMarket = Utils.castView(view, R.id.rl_collection_market, "field 'rlCollectionMarket'", RelativeLayout.class);
    rlCollectionMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so one handler serves all four rows by reading the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection_store, "field 'rlCollectionStore' and method 'onViewClicked'");
    target.rlCollectionStore = Utils.castView(view, R.id.rl_collection_store, "field 'rlCollectionStore'", RelativeLayout.class);
    rlCollectionStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection_section, "field 'rlCollectionSection' and method 'onViewClicked'");
    target.rlCollectionSection = Utils.castView(view, R.id.rl_collection_section, "field 'rlCollectionSection'", RelativeLayout.class);
    rlCollectionSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection_news, "field 'rlCollectionNews' and method 'onViewClicked'");
    target.rlCollectionNews = Utils.castView(view, R.id.rl_collection_news, "field 'rlCollectionNews'", RelativeLayout.class);
    rlCollectionNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Calling unbind twice throws here rather than clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.rlTitle = null;
    target.rlCollectionMarket = null;
    target.rlCollectionStore = null;
    target.rlCollectionSection = null;
    target.rlCollectionNews = null;

    // Listeners are removed after the activity's fields are nulled. The row references held here
    // still point at the views, which is why they were stored separately.
    rlCollectionMarketView.setOnClickListener(null);
    rlCollectionMarketView = null;
    rlCollectionStoreView.setOnClickListener(null);
    rlCollectionStoreView = null;
    rlCollectionSectionView.setOnClickListener(null);
    rlCollectionSectionView = null;
    rlCollectionNewsView.setOnClickListener(null);
    rlCollectionNewsView = null;
  }
}
