/*
 * Connects EditUserActivity's annotated fields to views in its layout and routes clicks on five of
 * them to onViewClicked. The constructor looks up each id under the source view, casts it to the
 * field's type and stores it on the target. For clickable ids it also keeps the view in a private
 * field and attaches a DebouncingOnClickListener. unbind reverses all of this, so it must follow
 * construction and can run only once.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserActivity_ViewBinding implements Unbinder {
  private EditUserActivity target;

  private View rlAvatarView;
  private View rlGendarView;
  private View rlBirthdayView;
  private View rlEduView;
  private View tvSaveView;

  @UiThread
  public EditUserActivity_ViewBinding(EditUserActivity target) {
    // The one-argument form searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an IllegalStateException quoting the given
    // description when the id is absent, so a layout missing any of these ids fails at bind time.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    // For clickable rows the view is fetched once and cast with castView. The same instance is
    // kept in rlAvatarView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    rlAvatarView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click's reset
    // has run on the main thread. Every click passes the view to onViewClicked, which tells the
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvGendar = Utils.findRequiredViewAsType(source, R.id.tv_gendar, "field 'tvGendar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gendar, "field 'rlGendar' and method 'onViewClicked'");
    target.rlGendar = Utils.castView(view, R.id.rl_gendar, "field 'rlGendar'", RelativeLayout.class);
    rlGendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edu, "field 'rlEdu' and method 'onViewClicked'");
    target.rlEdu = Utils.castView(view, R.id.rl_edu, "field 'rlEdu'", RelativeLayout.class);
    rlEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    EditUserActivity target = this.target;
    // Clearing target first makes a second call throw, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the unbound views.
    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.rlTitle = null;
    target.civAvatar = null;
    target.rlAvatar = null;
    target.etNickname = null;
    target.rlNickname = null;
    target.etName = null;
    target.rlName = null;
    target.tvGendar = null;
    target.rlGendar = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvEdu = null;
    target.rlEdu = null;
    target.etSign = null;
    target.tvSave = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlGendarView.setOnClickListener(null);
    rlGendarView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlEduView.setOnClickListener(null);
    rlEduView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
