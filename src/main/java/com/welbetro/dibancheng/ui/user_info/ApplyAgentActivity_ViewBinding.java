/*
 * Connects ApplyAgentActivity's fields and click handler to its views through ButterKnife. The
 * constructor looks up each required view by id, casts it into the matching field, and routes
 * clicks on the region text and the submit button to onClick(View). unbind undoes all of this, and
 * it may run only once.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class ApplyAgentActivity_ViewBinding implements Unbinder {
  private ApplyAgentActivity target;

  private View chooseRegionView;

  private View submitView;

  public ApplyAgentActivity_ViewBinding(final ApplyAgentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The message names both the field
    // and the method that need the view.
    view = Utils.findRequiredView(source, R.id.choose_region_txt, "field 'chooseRegionTxt' and method 'onClick'");
    target.chooseRegionTxt = Utils.castView(view, R.id.choose_region_txt, "field 'chooseRegionTxt'", TextView.class);
    chooseRegionView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps, so the presenter is
    // not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.tel_edit, "field 'telEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAgentActivity target = this.target;
    // A second unbind call throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseRegionTxt = null;
    target.nameEdit = null;
    target.telEdit = null;
    target.submitBtn = null;

    // The listeners are removed so the views stop calling into an activity that has been unbound.
    chooseRegionView.setOnClickListener(null);
    chooseRegionView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
