/*
 * Connects the HouseDetailsActivity layout to its fields. The constructor looks up every view the
 * activity declares under a root view and assigns it. It also gives the back row and the call icon
 * debounced click listeners that invoke back() and call(). unbind clears all those fields and both
 * listeners, and it may run only once per binding instance.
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

public class HouseDetailsActivity_ViewBinding implements Unbinder {
  private HouseDetailsActivity target;

  /**
   * Only the two clickable views are held here, so unbind can detach their listeners after it has
   * nulled the activity's own references.
   */
  private View rlBackView;

  private View ivCallView;

  @UiThread
  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
    // Defaulting to the decor view means the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change that drops any of these ids fails here rather than at first use.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // back and diverderAddress are bound as plain View, so no type check is made for them.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The assignment inside the call keeps the raw view in the local, so it can be stored and
    // given a listener after the cast.
    target.rlBack = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'"), R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables clicks, so a
    // quick double tap does not invoke back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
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
    // The call icon's listener reads the activity's phone field at click time through call(), not
    // at binding time.
    target.ivCall = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'call'"), R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailsActivity target = this.target;
    // Calling unbind twice throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
  }
}
