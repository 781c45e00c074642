/*
 * Binds SearchResultActivity's recycler view, refresh layout, title text and data container by id.
 * With no click bindings it keeps only the target, and unbind nulls those four fields and throws
 * on a second call.
 */
package com.welbetro.dibancheng.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw while binding, so the
    // activity never gets a null or wrongly typed field from here.
    target.specialAreaRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_area_recycler_view, "field 'specialAreaRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first turns a repeated unbind into the exception above.
    this.target = null;

    target.specialAreaRecyclerView = null;
    target.refreshLayout = null;
    target.titleTxt = null;
    target.datasView = null;
  }
}
