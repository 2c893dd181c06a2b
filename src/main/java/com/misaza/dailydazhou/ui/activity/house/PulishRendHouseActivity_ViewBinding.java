/*
 * Looks up the publish form's views in the given root, checks the type of each and assigns it to a
 * field on PulishRendHouseActivity. It then hooks debounced listeners to the clickable views. Five
 * of them (address, rent type, orientation, year type, decoration) share one handler,
 * onViewClicked, which receives the clicked view so it can tell them apart by id. The publish
 * button calls publish with no argument. The binding keeps its own reference to each clickable
 * view, separate from the activity's fields, so unbind can still reach them after clearing the
 * activity.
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
 * Binds the rent publish form's views into the activity's fields and wires six click handlers.
 * unbind() reverses both and may run only once.
 */
public class PulishRendHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private PulishRendHouseActivity target;

  /**
   * Each of these six holds a view only so that unbind can detach its listener.
   */
  private View etAddressClickView;
  private View tvRentTypeClickView;
  private View rlOritationClickView;
  private View rlYearTypeClickView;
  private View rlDecoClickView;
  private View tvPublishClickView;

  @UiThread
  public PulishRendHouseActivity_ViewBinding(PulishRendHouseActivity target) {
    // The decor view is the root of the whole window, so lookups cover every view the activity has
    // set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PulishRendHouseActivity_ViewBinding(final PulishRendHouseActivity target,
      View source) {
    this.target = target;

    View view;
    // back is taken as a plain View with no cast, so any view type at this id is accepted.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // If et_address is absent, the thrown error names both the field and the handler; castView
    // then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    etAddressClickView = view;
    // DebouncingOnClickListener forwards to doClick and drops clicks that arrive before the
    // re-enable posted by the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked branch on its id; all five shared handlers
        // make this same call.
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'etAddressDetails'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", TextView.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etLift = Utils.findRequiredViewAsType(source, R.id.et_lift, "field 'etLift'", EditText.class);
    target.etHu = Utils.findRequiredViewAsType(source, R.id.et_hu, "field 'etHu'", EditText.class);
    target.etTi = Utils.findRequiredViewAsType(source, R.id.et_ti, "field 'etTi'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.etShi = Utils.findRequiredViewAsType(source, R.id.et_shi, "field 'etShi'", EditText.class);
    target.etTing = Utils.findRequiredViewAsType(source, R.id.et_ting, "field 'etTing'", EditText.class);
    target.etWei = Utils.findRequiredViewAsType(source, R.id.et_wei, "field 'etWei'", EditText.class);
    // Same pattern as et_address: the view fills a field and also feeds the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_rent_type, "field 'tvRentType' and method 'onViewClicked'");
    target.tvRentType = Utils.castView(view, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    tvRentTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDecorate = Utils.findRequiredViewAsType(source, R.id.et_decorate, "field 'etDecorate'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'etAuthor'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvArou = Utils.findRequiredViewAsType(source, R.id.rv_arou, "field 'rvArou'", RecyclerView.class);
    // This row and the two below are bound as RelativeLayout, so changing the layout to another
    // view type makes castView throw at bind time.
    view = Utils.findRequiredView(source, R.id.rl_oritation, "field 'rlOritation' and method 'onViewClicked'");
    target.rlOritation = Utils.castView(view, R.id.rl_oritation, "field 'rlOritation'", RelativeLayout.class);
    rlOritationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_year_type, "field 'rlYearType' and method 'onViewClicked'");
    target.rlYearType = Utils.castView(view, R.id.rl_year_type, "field 'rlYearType'", RelativeLayout.class);
    rlYearTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deco, "field 'rlDeco' and method 'onViewClicked'");
    target.rlDeco = Utils.castView(view, R.id.rl_deco, "field 'rlDeco'", RelativeLayout.class);
    rlDecoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // Unlike the other clickable views, the publish button calls publish() and ignores the clicked
    // view.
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

  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local so the activity's fields can still be cleared after this.target is
    // nulled.
    PulishRendHouseActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected while the activity lives on; after
    // this the activity reads null from these fields.
    target.back = null;
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.rlTitle = null;
    target.etTitle = null;
    target.etName = null;
    target.etAddress = null;
    target.etAddressDetails = null;
    target.etType = null;
    target.etArea = null;
    target.etDirection = null;
    target.etFloor = null;
    target.etLift = null;
    target.etHu = null;
    target.etTi = null;
    target.etPrice = null;
    target.tvPayType = null;
    target.etShi = null;
    target.etTing = null;
    target.etWei = null;
    target.tvRentType = null;
    target.etDecorate = null;
    target.etContent = null;
    target.etAuthor = null;
    target.etPhone = null;
    target.rvArou = null;
    target.rlOritation = null;
    target.rlYearType = null;
    target.rlDeco = null;
    target.rvPic = null;
    target.tvPublish = null;

    // Listeners are removed through the binding's own references, because the matching activity
    // fields were nulled above. The anonymous listeners hold the activity, so detaching them also
    // drops the views' hold on it.
    etAddressClickView.setOnClickListener(null);
    etAddressClickView = null;
    tvRentTypeClickView.setOnClickListener(null);
    tvRentTypeClickView = null;
    rlOritationClickView.setOnClickListener(null);
    rlOritationClickView = null;
    rlYearTypeClickView.setOnClickListener(null);
    rlYearTypeClickView = null;
    rlDecoClickView.setOnClickListener(null);
    rlDecoClickView = null;
    tvPublishClickView.setOnClickListener(null);
    tvPublishClickView = null;
  }
}
