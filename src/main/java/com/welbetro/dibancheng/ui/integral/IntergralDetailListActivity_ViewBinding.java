/*
 * Wires IntergralDetailListActivity to its layout by looking up four required views by id and
 * storing them in the activity's fields. It fails with the quoted field name if a view is missing
 * or has the wrong type. No click listeners are bound, so unbind only needs to null the fields,
 * and it allows that once.
 */
package com.welbetro.dibancheng.ui.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;

public class IntergralDetailListActivity_ViewBinding implements Unbinder {
  private IntergralDetailListActivity target;

  public IntergralDetailListActivity_ViewBinding(IntergralDetailListActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.detailListRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_list_recycler_view, "field 'detailListRecyclerView'", RecyclerView.class);
    // The SmartRefreshLayout is looked up by id and cast to that exact class; any other view type
    // fails here at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntergralDetailListActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so a repeat call always
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.detailListRecyclerView = null;
    target.refreshLayout = null;
    target.datasView = null;
  }
}
