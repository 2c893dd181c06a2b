/*
 * Binds BuildingDetailsActivity's @BindView fields and its two click handlers to the views of a
 * layout. The one-argument constructor uses the activity window's decor view as the source. The
 * two-argument constructor looks up each id and casts it to the field's type, and the quoted
 * description names the field in the error raised when a view is missing or has the wrong type.
 * The rl_back and iv_call views also get click listeners that forward to back() and call().
 * unbind() can run only once: it clears every field and removes both listeners.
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

public class BuildingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind(), and a second unbind() detects that.
   */
  private BuildingDetailsActivity target;

  /**
   * Kept only so unbind() can remove the click listener that forwards to back().
   */
  private View rlBackView;

  /**
   * Kept only so unbind() can remove the click listener that forwards to call().
   */
  private View ivCallView;

  @UiThread
  public BuildingDetailsActivity_ViewBinding(BuildingDetailsActivity target) {
    // Looks up views in the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingDetailsActivity_ViewBinding(final BuildingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description names both the field and the method, so a missing rl_back view is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
    // castView checks that the view already found is a RelativeLayout, so rl_back is looked up
    // only once for both the field and the listener.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick, so a double tap
    // does not call finish() twice.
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
    target.tvPriceAvrege = Utils.findRequiredViewAsType(source, R.id.tv_price_avrege, "field 'tvPriceAvrege'", TextView.class);
    target.tvInDoor = Utils.findRequiredViewAsType(source, R.id.tv_in_door, "field 'tvInDoor'", TextView.class);
    target.tvLiftNum = Utils.findRequiredViewAsType(source, R.id.tv_lift_num, "field 'tvLiftNum'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", TextView.class);
    target.tvAreaAll = Utils.findRequiredViewAsType(source, R.id.tv_area_all, "field 'tvAreaAll'", TextView.class);
    target.tvPublicArea = Utils.findRequiredViewAsType(source, R.id.tv_public_area, "field 'tvPublicArea'", TextView.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tvGreen'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
    target.tvPropertyCompany = Utils.findRequiredViewAsType(source, R.id.tv_property_company, "field 'tvPropertyCompany'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvAreaBuilding = Utils.findRequiredViewAsType(source, R.id.tv_area_building, "field 'tvAreaBuilding'", TextView.class);
    target.tvDecorate = Utils.findRequiredViewAsType(source, R.id.tv_decorate, "field 'tvDecorate'", TextView.class);
    target.propertyPrice = Utils.findRequiredViewAsType(source, R.id.property_price, "field 'propertyPrice'", TextView.class);
    target.rvAround = Utils.findRequiredViewAsType(source, R.id.rv_around, "field 'rvAround'", android.support.v7.widget.RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.icAddress = Utils.findRequiredViewAsType(source, R.id.ic_address, "field 'icAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // diverder_address is bound as a plain View with no cast, so any view type with that id is
    // accepted.
    target.diverderAddress = Utils.findRequiredView(source, R.id.diverder_address, "field 'diverderAddress'");
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'call'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    // Same pattern as rl_back: one lookup serves the ivCall field and the listener that forwards
    // to call().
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
    BuildingDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the repeat check above works.
    this.target = null;

    target.ivCover = null;
    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.ivFavourite = null;
    target.tvName = null;
    target.tvPublishTime = null;
    target.tvCount = null;
    target.tvPriceAvrege = null;
    target.tvInDoor = null;
    target.tvLiftNum = null;
    target.tvContact = null;
    target.tvPort = null;
    target.tvAreaAll = null;
    target.tvPublicArea = null;
    target.tvGreen = null;
    target.tvOpenTime = null;
    target.tvProperty = null;
    target.tvSupport = null;
    target.tvPropertyCompany = null;
    target.tvYears = null;
    target.tvAreaBuilding = null;
    target.tvDecorate = null;
    target.propertyPrice = null;
    target.rvAround = null;
    target.tvContent = null;
    target.icAddress = null;
    target.tvAddress = null;
    target.diverderAddress = null;
    target.ivCall = null;
    target.rvRecommend = null;

    // Each anonymous listener captures the activity, so removing it stops the view from holding
    // the activity after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
  }
}
