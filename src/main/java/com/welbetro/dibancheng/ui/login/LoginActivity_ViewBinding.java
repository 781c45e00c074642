/*
 * Butter Knife binding for LoginActivity. The constructor finds each annotated view in the
 * inflated layout and assigns it to the activity's package-private fields. It routes clicks on the
 * bottom, agreement and register views to LoginActivity.onClick through debouncing listeners. It
 * keeps its own references to the three clickable views, so unbind can detach their listeners
 * after the activity fields are nulled.
 */
package com.welbetro.dibancheng.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View bottomBtnView;

  private View xieyiBtnView;

  private View registerBtnView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw an exception naming the field if the id is missing from the layout or
    // the view has another type, so the layout and the field declarations must agree.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // View backs the field and the listener.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    bottomBtnView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // previous one, which keeps a rapid double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xieyi_btn, "field 'xieyiBtn' and method 'onClick'");
    target.xieyiBtn = Utils.castView(view, R.id.xieyi_btn, "field 'xieyiBtn'", TextView.class);
    xieyiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // register_btn gets only a click binding, so no activity field is assigned and unbind just
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.pwdEdit = null;
    target.bottomBtn = null;
    target.logoImg = null;
    target.titleTxt = null;
    target.xieyiBtn = null;

    // Removing the listeners drops the anonymous callbacks that capture target, so the views stop
    // referencing the activity.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    xieyiBtnView.setOnClickListener(null);
    xieyiBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
