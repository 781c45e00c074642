/*
 * Connects a FragmentCart to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches debounced click listeners that all forward
 * to the fragment's single onClick. The four clickable views are also kept here so unbind can
 * detach their listeners. unbind clears everything and may be called only once per binding.
 */
package com.welbetro.dibancheng.ui.fragment.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;

public class FragmentCart_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FragmentCart target;

  private View viewDelBtn;

  private View viewRightBtn;

  private View viewPayBtn;

  private View viewChooseAllBtn;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source, so the
   * layout must contain every one of these views.
   */
  public FragmentCart_ViewBinding(final FragmentCart target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.titleCountTxt = Utils.findRequiredViewAsType(source, R.id.title_count_txt, "field 'titleCountTxt'", TextView.class);
    target.chooseAllCb = Utils.findRequiredViewAsType(source, R.id.choose_all_cb, "field 'chooseAllCb'", CheckBox.class);
    target.allPriceTxt = Utils.findRequiredViewAsType(source, R.id.all_price_txt, "field 'allPriceTxt'", TextView.class);
    // Clickable views are found once as a plain View, cast for the field, and kept in a member so
    // their listener can be removed later.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    viewPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All buttons share one handler, so the fragment must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
    target.shoppingCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_recyclerView, "field 'shoppingCartRecyclerView'", RecyclerView.class);
    target.noDatasView = Utils.findRequiredViewAsType(source, R.id.no_datas_view, "field 'noDatasView'", LinearLayout.class);
    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.like_recyclerView, "field 'likeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'onClick'");
    target.delBtn = Utils.castView(view, R.id.del_btn, "field 'delBtn'", TextView.class);
    viewDelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", LinearLayout.class);
    // This view is only a click target: no fragment field receives it, so it is stored only for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.choose_all_btn, "method 'onClick'");
    viewChooseAllBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCart target = this.target;
    // A second call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.titleCountTxt = null;
    target.chooseAllCb = null;
    target.allPriceTxt = null;
    target.payBtn = null;
    target.bottomView = null;
    target.shoppingCartRecyclerView = null;
    target.noDatasView = null;
    target.likeRecyclerView = null;
    target.refreshLayout = null;
    target.rightBtn = null;
    target.delBtn = null;
    target.buyView = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer keep it reachable.
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewDelBtn.setOnClickListener(null);
    viewDelBtn = null;
    viewChooseAllBtn.setOnClickListener(null);
    viewChooseAllBtn = null;
  }
}
