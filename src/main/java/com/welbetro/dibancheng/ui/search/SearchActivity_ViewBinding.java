/*
 * Binds SearchActivity's flow layout, search button and edit field by id, and sends search-button
 * taps to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and throws if called a second time.
 */
package com.welbetro.dibancheng.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View searchBtnView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the id or holds a view of another type, so a
    // mismatch surfaces while binding.
    target.searchFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_flowlayout, "field 'searchFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.searchFlowlayout = null;
    target.searchBtn = null;
    target.searchEdit = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
