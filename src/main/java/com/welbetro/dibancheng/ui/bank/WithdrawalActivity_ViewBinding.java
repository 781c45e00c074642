/*
 * Binds WithdrawalActivity's views to its fields and links three clickable views to its single
 * onClick(View), which chooses by view id. The withdraw-all and submit views are both stored in
 * fields and clicked. The agreement link is bound only for clicks. Each clicked view is kept here
 * so unbind can detach its listener. Lookups fail at bind time if an id is missing or has the
 * wrong widget type. Debouncing listeners drop taps that come in too fast. unbind works once;
 * after that target is null and a second call throws.
 */
package com.welbetro.dibancheng.ui.bank;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Each stored view is used only to remove its listener in unbind.
   */
  private View withdrawAmountBtnView;

  private View submitBtnView;

  private View payXieyiView;

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.bankNameTxt = Utils.findRequiredViewAsType(source, R.id.bank_name_txt, "field 'bankNameTxt'", TextView.class);
    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.amount_txt, "field 'amountTxt'", EditText.class);
    target.amountAllTxt = Utils.findRequiredViewAsType(source, R.id.amount_all_txt, "field 'amountAllTxt'", TextView.class);
    View view;
    // One lookup serves both the field and the listener; castView then checks that the widget type
    // fits the field.
    view = Utils.findRequiredView(source, R.id.withdraw_amount_btn, "field 'withdrawAmountBtn' and method 'onClick'");
    target.withdrawAmountBtn = Utils.castView(view, R.id.withdraw_amount_btn, "field 'withdrawAmountBtn'", TextView.class);
    withdrawAmountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(v);
      }
    });
    // The checkbox is read at submit time and has no listener.
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement link has no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.pay_xieyi, "method 'onClick'");
    payXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind finds target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.bankNameTxt = null;
    target.amountTxt = null;
    target.amountAllTxt = null;
    target.withdrawAmountBtn = null;
    target.agreeCb = null;
    target.submitBtn = null;

    // Listeners are detached after the fields are cleared, so no click reaches the released
    // activity.
    withdrawAmountBtnView.setOnClickListener(null);
    withdrawAmountBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    payXieyiView.setOnClickListener(null);
    payXieyiView = null;
  }
}
