/*
 * Binds HangOneSaleOrderActivity's annotated fields to views in the given root and connects the
 * three tab buttons to the activity's onClick. The constructor must run before the activity
 * touches those fields. unbind reverses it once, nulling the fields and then removing the tab
 * listeners.
 */
package com.welbetro.dibancheng.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;

public class HangOneSaleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private HangOneSaleOrderActivity target;

  /**
   * Kept apart from the activity's allBtn field so the listener can still be removed after that
   * field is cleared.
   */
  private View allBtnView;

  private View ongoingBtnView;

  private View finishBtnView;

  public HangOneSaleOrderActivity_ViewBinding(HangOneSaleOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.allTxt = Utils.findRequiredViewAsType(source, R.id.all_txt, "field 'allTxt'", TextView.class);
    // The underline fields are plain View, so they are fetched without a cast.
    target.allLine = Utils.findRequiredView(source, R.id.all_line, "field 'allLine'");
    // The tab button is looked up once and used for both the field and its listener. The message
    // names both bindings, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onClick'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", LinearLayout.class);
    allBtnView = view;
    // Each debounced listener forwards to the same onClick, which picks the tab by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ongoingTxt = Utils.findRequiredViewAsType(source, R.id.ongoing_txt, "field 'ongoingTxt'", TextView.class);
    target.ongoingLine = Utils.findRequiredView(source, R.id.ongoing_line, "field 'ongoingLine'");
    view = Utils.findRequiredView(source, R.id.ongoing_btn, "field 'ongoingBtn' and method 'onClick'");
    target.ongoingBtn = Utils.castView(view, R.id.ongoing_btn, "field 'ongoingBtn'", LinearLayout.class);
    ongoingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.finishTxt = Utils.findRequiredViewAsType(source, R.id.finish_txt, "field 'finishTxt'", TextView.class);
    target.finishLine = Utils.findRequiredView(source, R.id.finish_line, "field 'finishLine'");
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HangOneSaleOrderActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.allTxt = null;
    target.allLine = null;
    target.allBtn = null;
    target.ongoingTxt = null;
    target.ongoingLine = null;
    target.ongoingBtn = null;
    target.finishTxt = null;
    target.finishLine = null;
    target.finishBtn = null;
    target.listRecyclerView = null;
    target.refreshLayout = null;
    target.datasView = null;

    // Listeners are cleared after the fields because they capture the activity and would keep it
    // reachable through the views.
    allBtnView.setOnClickListener(null);
    allBtnView = null;
    ongoingBtnView.setOnClickListener(null);
    ongoingBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
