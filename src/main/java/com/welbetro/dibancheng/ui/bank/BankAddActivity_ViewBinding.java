/*
 * Binds BankAddActivity's views to its fields and links the submit button to onClick, then undoes
 * all of it in unbind. findRequiredViewAsType fails at bind time if an id is missing from the
 * layout or has the wrong widget type. The click goes through a debouncing listener, which drops
 * repeated taps that come in too fast. The binding can be undone once only, because unbind drops
 * its target and a second call throws.
 */
package com.welbetro.dibancheng.ui.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class BankAddActivity_ViewBinding implements Unbinder {
  private BankAddActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View submitBtnView;

  public BankAddActivity_ViewBinding(final BankAddActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.noEdit = Utils.findRequiredViewAsType(source, R.id.no_edit, "field 'noEdit'", EditText.class);
    target.bankNameEdit = Utils.findRequiredViewAsType(source, R.id.bank_name_edit, "field 'bankNameEdit'", EditText.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'userNameEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.tel_edit, "field 'telEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    // Debouncing keeps a double tap from submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankAddActivity target = this.target;
    // A second unbind finds target already null and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.noEdit = null;
    target.bankNameEdit = null;
    target.userNameEdit = null;
    target.telEdit = null;

    // Detaching the listener stops the button from calling into an activity that has been
    // released.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
