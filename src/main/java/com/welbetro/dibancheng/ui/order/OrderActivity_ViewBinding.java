/*
 * Connects OrderActivity's annotated fields to views found under the inflated layout and routes
 * taps on the five tab buttons to its onClick; unbind undoes both. The constructor has to run on
 * the inflated layout before any bound field is used. unbind may run only once, after which the
 * activity's view fields are null.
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

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private OrderActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set on these five views.
   */
  private View allBtnView;
  private View finishBtnView;
  private View needPayBtnView;
  private View backOrdersBtnView;
  private View noReceiptBtnView;

  /**
   * Each required lookup throws, naming the field, if its id is not found under source, so every
   * id bound here has to exist in the layout.
   */
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.allTxt = Utils.findRequiredViewAsType(source, R.id.all_txt, "field 'allTxt'", TextView.class);
    target.allLine = Utils.findRequiredView(source, R.id.all_line, "field 'allLine'");
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onClick'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", LinearLayout.class);
    allBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.finishTxt = Utils.findRequiredViewAsType(source, R.id.finish_txt, "field 'finishTxt'", TextView.class);
    target.finishLine = Utils.findRequiredView(source, R.id.finish_line, "field 'finishLine'");
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.needPayTxt = Utils.findRequiredViewAsType(source, R.id.need_pay_txt, "field 'needPayTxt'", TextView.class);
    target.needPayLine = Utils.findRequiredView(source, R.id.need_pay_line, "field 'needPayLine'");
    view = Utils.findRequiredView(source, R.id.need_pay_btn, "field 'needPayBtn' and method 'onClick'");
    target.needPayBtn = Utils.castView(view, R.id.need_pay_btn, "field 'needPayBtn'", LinearLayout.class);
    needPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backOrdersTxt = Utils.findRequiredViewAsType(source, R.id.back_orders_txt, "field 'backOrdersTxt'", TextView.class);
    target.backOrdersLine = Utils.findRequiredView(source, R.id.back_orders_line, "field 'backOrdersLine'");
    view = Utils.findRequiredView(source, R.id.back_orders_btn, "field 'backOrdersBtn' and method 'onClick'");
    target.backOrdersBtn = Utils.castView(view, R.id.back_orders_btn, "field 'backOrdersBtn'", LinearLayout.class);
    backOrdersBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noReceiptTxt = Utils.findRequiredViewAsType(source, R.id.no_receipt_txt, "field 'noReceiptTxt'", TextView.class);
    target.noReceiptLine = Utils.findRequiredView(source, R.id.no_receipt_line, "field 'noReceiptLine'");
    view = Utils.findRequiredView(source, R.id.no_receipt_btn, "field 'noReceiptBtn' and method 'onClick'");
    target.noReceiptBtn = Utils.castView(view, R.id.no_receipt_btn, "field 'noReceiptBtn'", LinearLayout.class);
    noReceiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.allTxt = null;
    target.allLine = null;
    target.allBtn = null;
    target.finishTxt = null;
    target.finishLine = null;
    target.finishBtn = null;
    target.listRecyclerView = null;
    target.refreshLayout = null;
    target.needPayTxt = null;
    target.needPayLine = null;
    target.needPayBtn = null;
    target.backOrdersTxt = null;
    target.backOrdersLine = null;
    target.backOrdersBtn = null;
    target.noReceiptTxt = null;
    target.noReceiptLine = null;
    target.noReceiptBtn = null;
    target.datasView = null;
    target.rootView = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the released activity.
    allBtnView.setOnClickListener(null);
    allBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    needPayBtnView.setOnClickListener(null);
    needPayBtnView = null;
    backOrdersBtnView.setOnClickListener(null);
    backOrdersBtnView = null;
    noReceiptBtnView.setOnClickListener(null);
    noReceiptBtnView = null;
  }
}
