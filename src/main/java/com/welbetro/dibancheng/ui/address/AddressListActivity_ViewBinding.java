/*
 * Butter Knife binding for AddressListActivity. The constructor finds title_txt, submit_btn,
 * list_recycler_view, refreshLayout and datas_view, and throws if any is missing or has the wrong
 * type. It also gives submit_btn a debouncing listener. unbind clears those fields and the
 * listener, and throws if it is called a second time.
 */
package com.welbetro.dibancheng.ui.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * submit_btn is the only view given a listener here, so it is the only one kept for unbind.
   */
  private View submitView;

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the onClick that takes no arguments, which matches @OnClick on a method without a
        // View parameter.
        target.onClick();
      }
    });
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.submitBtn = null;
    target.listRecyclerView = null;
    target.refreshLayout = null;
    target.datasView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
