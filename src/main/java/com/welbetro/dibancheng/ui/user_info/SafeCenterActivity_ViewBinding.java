/*
 * Binds SafeCenterActivity's four views and attaches the click handling for its two rows. Each row
 * is looked up once and stored both in the activity's field and in a private field here. Each row
 * then gets a DebouncingOnClickListener that forwards to target.onClick. unbind clears the
 * activity's fields, then uses the private copies to remove the listeners. Calling unbind twice
 * throws IllegalStateException.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class SafeCenterActivity_ViewBinding implements Unbinder {
  private SafeCenterActivity target;

  /**
   * Kept apart from target.changePwdBtn so unbind can still remove the listener after that
   * activity field is nulled.
   */
  private View changePwdView;

  private View changePaypwdView;

  public SafeCenterActivity_ViewBinding(final SafeCenterActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.tel_txt, "field 'telTxt'", TextView.class);
    View view;
    // findRequiredView returns a plain View. castView then checks that it is a LinearLayout before
    // the field is set. The same View object also gets the listener.
    view = Utils.findRequiredView(source, R.id.change_pwd_btn, "field 'changePwdBtn' and method 'onClick'");
    target.changePwdBtn = Utils.castView(view, R.id.change_pwd_btn, "field 'changePwdBtn'", LinearLayout.class);
    changePwdView = view;
    // A debouncing listener drops rapid repeat taps, so one quick double tap does not open two
    // password screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_paypwd_btn, "field 'changePaypwdBtn' and method 'onClick'");
    target.changePaypwdBtn = Utils.castView(view, R.id.change_paypwd_btn, "field 'changePaypwdBtn'", LinearLayout.class);
    changePaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SafeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.telTxt = null;
    target.changePwdBtn = null;
    target.changePaypwdBtn = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reference the activity.
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    changePaypwdView.setOnClickListener(null);
    changePaypwdView = null;
  }
}
