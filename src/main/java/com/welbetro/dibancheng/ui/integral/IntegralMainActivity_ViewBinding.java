/*
 * Wires IntegralMainActivity to its inflated layout. It looks up five required views by id, fails
 * with a descriptive message if one is missing or has the wrong type, and stores them in the
 * activity's fields. The three buttons also get click listeners that all forward to the activity's
 * single onClick. There, the switch on the view id decides the action. unbind reverses all of this
 * exactly once.
 */
package com.welbetro.dibancheng.ui.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class IntegralMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that bindings are already gone.
   */
  private IntegralMainActivity target;

  /**
   * Button views are kept separately so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View withdrawBtnView;
  private View cardManageBtnView;
  private View integralDetailBtnView;

  public IntegralMainActivity_ViewBinding(final IntegralMainActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // findRequiredView and castView are split here because the raw View is needed again for the
    // listener and for withdrawBtnView.
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
    withdrawBtnView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // cannot send two withdraw requests. p0 is the clicked view, which onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_manage_btn, "field 'cardManageBtn' and method 'onClick'");
    target.cardManageBtn = Utils.castView(view, R.id.card_manage_btn, "field 'cardManageBtn'", TextView.class);
    cardManageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_detail_btn, "field 'integralDetailBtn' and method 'onClick'");
    target.integralDetailBtn = Utils.castView(view, R.id.integral_detail_btn, "field 'integralDetailBtn'", TextView.class);
    integralDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.canTotalTxt = Utils.findRequiredViewAsType(source, R.id.can_total_txt, "field 'canTotalTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralMainActivity target = this.target;
    // A second unbind call fails loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.withdrawBtn = null;
    target.cardManageBtn = null;
    target.integralDetailBtn = null;
    target.canTotalTxt = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // views.
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    cardManageBtnView.setOnClickListener(null);
    cardManageBtnView = null;
    integralDetailBtnView.setOnClickListener(null);
    integralDetailBtnView = null;
  }
}
