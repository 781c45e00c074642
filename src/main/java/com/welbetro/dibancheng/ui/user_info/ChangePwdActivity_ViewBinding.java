/*
 * Connects ChangePwdActivity's title, its three password fields and its submit button to their
 * views through ButterKnife. A click on the submit button calls the no-argument onClick. unbind
 * clears all of this once, and a second call throws.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View submitView;

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.oldpwdEdit = Utils.findRequiredViewAsType(source, R.id.oldpwd_edit, "field 'oldpwdEdit'", EditText.class);
    target.newpwdEdit = Utils.findRequiredViewAsType(source, R.id.newpwd_edit, "field 'newpwdEdit'", EditText.class);
    target.newpwd1Edit = Utils.findRequiredViewAsType(source, R.id.newpwd1_edit, "field 'newpwd1Edit'", EditText.class);
    // The submit view is kept in its own field as well, so unbind can remove its listener after
    // target.submitBtn has been set to null.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target's handler takes no View, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the cleared submitView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.oldpwdEdit = null;
    target.newpwdEdit = null;
    target.newpwd1Edit = null;
    target.submitBtn = null;

    // Removing the listener stops taps from reaching the unbound activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
