/*
 * Fills FragmentClassificationForItem's recycler view, refresh layout and data container from the
 * inflated layout, failing if any id is missing, and clears those fields again on unbind.
 */
package com.welbetro.dibancheng.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;

public class FragmentClassificationForItem_ViewBinding implements Unbinder {
  private FragmentClassificationForItem target;

  public FragmentClassificationForItem_ViewBinding(FragmentClassificationForItem target,
      View source) {
    // The target is kept only so unbind can reach and clear its fields.
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentClassificationForItem target = this.target;
    // Only one unbind is allowed; target is nulled on the first call, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.datasView = null;
  }
}
