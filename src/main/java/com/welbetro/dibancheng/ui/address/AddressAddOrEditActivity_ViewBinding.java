/*
 * Butter Knife binding for AddressAddOrEditActivity. The constructor looks up each bound field in
 * the source view and throws if one is missing or has the wrong type. It gives submit_btn,
 * choose_city_txt and right_btn debouncing listeners that all call target.onClick, which switches
 * on the view id. unbind clears the fields and listeners and may run only once; a second call
 * throws.
 */
package com.welbetro.dibancheng.ui.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class AddressAddOrEditActivity_ViewBinding implements Unbinder {
  private AddressAddOrEditActivity target;

  /**
   * These views are kept so unbind can remove the listeners it set on them.
   */
  private View submitView;

  private View cityView;

  private View rightView;

  public AddressAddOrEditActivity_ViewBinding(final AddressAddOrEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.tel_edit, "field 'telEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_city_txt, "field 'chooseCityTxt' and method 'onClick'");
    target.chooseCityTxt = Utils.castView(view, R.id.choose_city_txt, "field 'chooseCityTxt'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", EditText.class);
    target.defaultCb = Utils.findRequiredViewAsType(source, R.id.default_cb, "field 'defaultCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressAddOrEditActivity target = this.target;
    // target also serves as the bound marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.submitBtn = null;
    target.nameEdit = null;
    target.telEdit = null;
    target.chooseCityTxt = null;
    target.addressEdit = null;
    target.defaultCb = null;
    target.rightBtn = null;
    target.topView = null;
    target.bottomView = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
