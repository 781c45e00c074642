/*
 * Connects ChangeUsernameActivity's right button, title and name field to their views through
 * ButterKnife. Clicks on the right button go to the no-argument onClick. unbind releases all of
 * this and may run only once.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.view.DelEditText;

public class ChangeUsernameActivity_ViewBinding implements Unbinder {
  private ChangeUsernameActivity target;

  private View rightView;

  public ChangeUsernameActivity_ViewBinding(final ChangeUsernameActivity target, View source) {
    this.target = target;

    View view;
    // The right button is required. If it is missing, an exception names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view is dropped.
        target.onClick();
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", DelEditText.class);
  }

  @Override
  public void unbind() {
    ChangeUsernameActivity target = this.target;
    // A second unbind throws instead of failing on rightView, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleTxt = null;
    target.nameEdit = null;

    // Detaching the listener keeps a late tap from calling into the unbound activity.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
