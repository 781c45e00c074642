/*
 * Connects RegisterActivity's fields to views in its layout and sends taps on six of them to the
 * activity's single onClick(View) handler. The constructor looks up each required view by id and
 * casts it to the field's type. For each clickable view it also keeps the view in a private field,
 * so unbind can later remove the listener. unbind may run only once; afterwards the activity's
 * view fields are null and no tap reaches onClick.
 */
package com.welbetro.dibancheng.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as released, so a second unbind call fails.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the other View fields
   * below.
   */
  private View getCodeBtnView;

  private View xieYiView;

  private View bottomView;

  private View loginView;

  private View chooseRegionView;

  private View updateView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type. A
    // layout change that drops or retypes a view therefore fails here, when the activity binds,
    // rather than later when the field is used.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a fast double tap calls onClick once. The handler tells the buttons apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_btn, "field 'xieYiBtn' and method 'onClick'");
    target.xieYiBtn = Utils.castView(view, R.id.xieyi_btn, "field 'xieYiBtn'", TextView.class);
    xieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pwd1Edit = Utils.findRequiredViewAsType(source, R.id.pwd1_edit, "field 'pwd1Edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    // The login button is a LinearLayout, not a TextView, so its field must keep that type or this
    // cast fails.
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", LinearLayout.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_region_txt, "field 'chooseRegionTxt' and method 'onClick'");
    target.chooseRegionTxt = Utils.castView(view, R.id.choose_region_txt, "field 'chooseRegionTxt'", TextView.class);
    chooseRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onClick'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before the work means any later call sees
    // null and throws instead of touching released views.
    RegisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.phoneEdit = null;
    target.pwdEdit = null;
    target.codeEdit = null;
    target.getCodeBtn = null;
    target.xieYiBtn = null;
    target.bottomBtn = null;
    target.pwd1Edit = null;
    target.loginBtn = null;
    target.nameEdit = null;
    target.chooseRegionTxt = null;
    target.updateBtn = null;
    target.rootView = null;

    // Removing each listener drops the listener's reference to the activity it captured, and
    // nulling the field drops this binder's reference to the view.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    xieYiView.setOnClickListener(null);
    xieYiView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    chooseRegionView.setOnClickListener(null);
    chooseRegionView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
