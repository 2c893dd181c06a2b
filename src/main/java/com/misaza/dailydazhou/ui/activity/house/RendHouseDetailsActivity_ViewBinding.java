/*
 * Connects RendHouseDetailsActivity's fields to the views in its layout. Clicks on rl_back go to
 * the activity's back(), and clicks on iv_call go to call(). The constructor finds every field's
 * view under a root and attaches debounced listeners to those two views, keeping references to
 * them. unbind() then nulls the activity's fields and removes both listeners, and it may be called
 * only once.
 */
package com.misaza.dailydazhou.ui.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

/**
 * Returned as an Unbinder, so the owner can release all of the details screen's view references
 * with a single unbind() call.
 */
public class RendHouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value marks the bindings as already cleared.
   */
  private RendHouseDetailsActivity target;

  /**
   * Kept only so unbind() can remove the listeners from these two views after the activity's
   * fields are nulled.
   */
  private View rlBackClickView;
  private View ivCallClickView;

  @UiThread
  public RendHouseDetailsActivity_ViewBinding(RendHouseDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. Any missing id or mismatched type throws IllegalStateException partway
   * through, leaving the later fields unset.
   */
  @UiThread
  public RendHouseDetailsActivity_ViewBinding(final RendHouseDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // back and diverderAddress are plain View fields, so they are found without a cast.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Finding the view once means the rlBack field and the object given the back() listener are
    // the same view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The debounced listener ignores a second tap that arrives before its re-enable has run, so
    // back() is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The typed lookups that follow store each view in the activity's field and fail with the
    // quoted field name when the id is missing.
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'ivFavourite'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPriceSingle = Utils.findRequiredViewAsType(source, R.id.tv_price_single, "field 'tvPriceSingle'", TextView.class);
    target.tvPriceSingleDes = Utils.findRequiredViewAsType(source, R.id.tv_price_single_des, "field 'tvPriceSingleDes'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAreaDes = Utils.findRequiredViewAsType(source, R.id.tv_area_des, "field 'tvAreaDes'", TextView.class);
    target.tvDecorate = Utils.findRequiredViewAsType(source, R.id.tv_decorate, "field 'tvDecorate'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.tvRightTop = Utils.findRequiredViewAsType(source, R.id.tv_right_top, "field 'tvRightTop'", TextView.class);
    target.tvRightMiddle = Utils.findRequiredViewAsType(source, R.id.tv_right_middle, "field 'tvRightMiddle'", TextView.class);
    target.tvRightBottom = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'tvRightBottom'", TextView.class);
    target.rvAround = Utils.findRequiredViewAsType(source, R.id.rv_around, "field 'rvAround'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.icAddress = Utils.findRequiredViewAsType(source, R.id.ic_address, "field 'icAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.diverderAddress = Utils.findRequiredView(source, R.id.diverder_address, "field 'diverderAddress'");
    // Same pattern as rl_back. The view is stored as ivCall, and its clicks call call(), which
    // receives no view argument.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'call'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    // The last required lookup. Once it succeeds, every field the activity uses is non-null.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
  }

  /**
   * Releases the details screen's bindings. It must be called while target is still set.
   */
  @Override
  @CallSuper
  public void unbind() {
    RendHouseDetailsActivity target = this.target;
    // Calling this a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, none of the activity's view fields refer to a view.
    target.ivCover = null;
    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.ivFavourite = null;
    target.tvName = null;
    target.tvPublishTime = null;
    target.tvCount = null;
    target.tvPriceSingle = null;
    target.tvPriceSingleDes = null;
    target.tvHouseType = null;
    target.tvArea = null;
    target.tvAreaDes = null;
    target.tvDecorate = null;
    target.tvFloor = null;
    target.tvDirection = null;
    target.tvRightTop = null;
    target.tvRightMiddle = null;
    target.tvRightBottom = null;
    target.rvAround = null;
    target.tvContent = null;
    target.icAddress = null;
    target.tvAddress = null;
    target.diverderAddress = null;
    target.ivCall = null;
    target.rvRecommend = null;

    // The listeners hold the activity as target, so removing them here and dropping the stored
    // views lets the activity be released.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    ivCallClickView.setOnClickListener(null);
    ivCallClickView = null;
  }
}
