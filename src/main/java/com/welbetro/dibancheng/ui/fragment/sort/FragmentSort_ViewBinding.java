/*
 * Wires FragmentSort's annotated fields to views found in the inflated layout and routes clicks on
 * the search, remai and zhekou views to FragmentSort.onClick. The constructor does every lookup at
 * once, and unbind reverses them: it nulls the target's fields, removes the three click listeners
 * and rejects a second call.
 */
package com.welbetro.dibancheng.ui.fragment.sort;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentSort_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private FragmentSort target;

  /**
   * Kept only so that unbind can remove the view's listener.
   */
  private View searchBtnView;

  private View remaiBtnView;

  private View zhekouBtnView;

  public FragmentSort_ViewBinding(final FragmentSort target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, and it
    // names the field in the message.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    // The search view is fetched untyped first because it needs both the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a fast double tap sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsCountTxt = Utils.findRequiredViewAsType(source, R.id.goods_count_txt, "field 'goodsCountTxt'", TextView.class);
    target.sortRecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_recycler_view, "field 'sortRecyclerView'", RecyclerView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.remai_btn, "field 'remaiBtn' and method 'onClick'");
    target.remaiBtn = Utils.castView(view, R.id.remai_btn, "field 'remaiBtn'", TextView.class);
    remaiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhekou_btn, "field 'zhekouBtn' and method 'onClick'");
    target.zhekouBtn = Utils.castView(view, R.id.zhekou_btn, "field 'zhekouBtn'", TextView.class);
    zhekouBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSort target = this.target;
    // A second unbind fails here instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.searchBtn = null;
    target.goodsCountTxt = null;
    target.sortRecyclerView = null;
    target.goodsRecyclerView = null;
    target.refreshLayout = null;
    target.datasView = null;
    target.bannerView = null;
    target.remaiBtn = null;
    target.zhekouBtn = null;

    // Clearing the listeners drops the references they hold to the fragment.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    remaiBtnView.setOnClickListener(null);
    remaiBtnView = null;
    zhekouBtnView.setOnClickListener(null);
    zhekouBtnView = null;
  }
}
