/*
 * Wires a second-hand-house publishing activity to the views in its layout. The main constructor
 * finds each required view by id under a root view, stores it in the activity's matching field,
 * and attaches debounced click listeners to five of those views. Four of them (rl_deco,
 * rl_year_type, rl_oritation, et_address) all call the activity's onViewClicked(View), and
 * tv_publish calls publish(). The clickable views are also kept in this object so unbind() can
 * detach their listeners after nulling the activity's fields. Build it once with the layout
 * already in place, and call unbind() only once, because a second call throws.
 */
package com.misaza.dailydazhou.ui.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

/**
 * The unbinder that releases the activity's view references. Its owner calls unbind() once when
 * the views are no longer needed.
 */
public class PulishSecondHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(). A null value is how a repeated
   * unbind() is detected.
   */
  private PulishSecondHouseActivity target;

  /**
   * These five references exist only so unbind() can remove their listeners. The activity's own
   * fields pointing at the same views are nulled before that happens.
   */
  private View rlDecoClickView;
  private View rlYearTypeClickView;
  private View rlOritationClickView;
  private View etAddressClickView;
  private View tvPublishClickView;

  /**
   * This convenience form uses the window's decor view as the search root. The activity's content
   * view must therefore be set before it runs, or the lookups fail.
   */
  @UiThread
  public PulishSecondHouseActivity_ViewBinding(PulishSecondHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Every lookup below is required, so one missing id or one wrong view
   * type throws IllegalStateException before the remaining fields are filled.
   */
  @UiThread
  public PulishSecondHouseActivity_ViewBinding(final PulishSecondHouseActivity target,
      View source) {
    this.target = target;

    View view;
    // back is declared as a plain View, so no cast is needed here, unlike the typed lookups that
    // follow.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    // findRequiredViewAsType both finds and casts the view. The quoted description only appears in
    // the exception message when the id is absent or the type does not match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etDecorate = Utils.findRequiredViewAsType(source, R.id.et_decorate, "field 'etDecorate'", TextView.class);
    // The view is found once and then cast. This lets the same object become both the rlDeco field
    // and the click source, and the description names the field and the handler for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.rl_deco, "field 'rlDeco' and method 'onViewClicked'");
    target.rlDeco = Utils.castView(view, R.id.rl_deco, "field 'rlDeco'", RelativeLayout.class);
    rlDecoClickView = view;
    // A DebouncingOnClickListener ignores another click that arrives before its posted re-enable
    // has run, which prevents double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four onViewClicked bindings pass the clicked view, so the activity has to tell the
        // sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.tvYearsType = Utils.findRequiredViewAsType(source, R.id.tv_years_type, "field 'tvYearsType'", TextView.class);
    // Same find-then-cast-then-listen pattern as rl_deco, and it also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_year_type, "field 'rlYearType' and method 'onViewClicked'");
    target.rlYearType = Utils.castView(view, R.id.rl_year_type, "field 'rlYearType'", RelativeLayout.class);
    rlYearTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etYears = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'etYears'", EditText.class);
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", TextView.class);
    // Same pattern again for rl_oritation, routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_oritation, "field 'rlOritation' and method 'onViewClicked'");
    target.rlOritation = Utils.castView(view, R.id.rl_oritation, "field 'rlOritation'", RelativeLayout.class);
    rlOritationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShi = Utils.findRequiredViewAsType(source, R.id.et_shi, "field 'etShi'", EditText.class);
    target.etTing = Utils.findRequiredViewAsType(source, R.id.et_ting, "field 'etTing'", EditText.class);
    target.etWei = Utils.findRequiredViewAsType(source, R.id.et_wei, "field 'etWei'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    // The et_address view is stored as a TextView and is clickable. Its clicks go to onViewClicked
    // like the three layouts above.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    etAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'etAddressDetails'", EditText.class);
    target.etTi = Utils.findRequiredViewAsType(source, R.id.et_ti, "field 'etTi'", EditText.class);
    target.etHu = Utils.findRequiredViewAsType(source, R.id.et_hu, "field 'etHu'", EditText.class);
    target.etLift = Utils.findRequiredViewAsType(source, R.id.et_lift, "field 'etLift'", EditText.class);
    target.rvArou = Utils.findRequiredViewAsType(source, R.id.rv_arou, "field 'rvArou'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'etAuthor'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // The clicked view is dropped here because publish() takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'publish'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
  }

  /**
   * Releases the view references and click listeners. It must be called on an instance whose
   * target is still set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PulishSecondHouseActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from holding views after this point.
    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.rlTitle = null;
    target.etName = null;
    target.etTitle = null;
    target.etPrice = null;
    target.etArea = null;
    target.etDecorate = null;
    target.rlDeco = null;
    target.tvYearsType = null;
    target.rlYearType = null;
    target.etFloor = null;
    target.etYears = null;
    target.etDirection = null;
    target.rlOritation = null;
    target.etShi = null;
    target.etTing = null;
    target.etWei = null;
    target.etType = null;
    target.etAddress = null;
    target.etAddressDetails = null;
    target.etTi = null;
    target.etHu = null;
    target.etLift = null;
    target.rvArou = null;
    target.etContent = null;
    target.etAuthor = null;
    target.etPhone = null;
    target.rvPic = null;
    target.tvPublish = null;

    // The anonymous listeners capture the activity as target. Clearing them from the
    // still-referenced views breaks that link, and then the stored references are dropped.
    rlDecoClickView.setOnClickListener(null);
    rlDecoClickView = null;
    rlYearTypeClickView.setOnClickListener(null);
    rlYearTypeClickView = null;
    rlOritationClickView.setOnClickListener(null);
    rlOritationClickView = null;
    etAddressClickView.setOnClickListener(null);
    etAddressClickView = null;
    tvPublishClickView.setOnClickListener(null);
    tvPublishClickView = null;
  }
}
