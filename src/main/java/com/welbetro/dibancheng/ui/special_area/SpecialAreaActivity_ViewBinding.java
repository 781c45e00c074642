/*
 * Connects SpecialAreaActivity's view fields to the views of an inflated layout and routes clicks
 * on six of those views to its onViewClicked. The constructor must run once the layout exists,
 * since each id is looked up in source, cast to the field's type and stored on the activity. The
 * activity's methods can use those fields only after this binding. unbind reverses the work once:
 * it nulls every bound field, detaches the click listeners installed here and drops its own
 * references.
 */
package com.welbetro.dibancheng.ui.special_area;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SpecialAreaActivity_ViewBinding implements Unbinder {
  /**
   * Kept so the click listeners and unbind can reach the activity. It is set to null in unbind,
   * which marks the binding as cleared.
   */
  private SpecialAreaActivity target;

  /**
   * The six clickable views are remembered so that unbind can remove the listeners set on them.
   */
  private View searchBtnView;
  private View sortTxtView;
  private View classificationTxtView;
  private View priceTxtView;
  private View classificationViewView;
  private View priceViewView;

  public SpecialAreaActivity_ViewBinding(SpecialAreaActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when source has no view with that id, and the description string
    // names the field in that error.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    this.searchBtnView = view;
    // DebouncingOnClickListener filters rapid repeat taps, then passes the tapped view to
    // onViewClicked, which switches on its id.
    this.searchBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specialAreaRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_area_recycler_view, "field 'specialAreaRecyclerView'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_txt, "field 'sortTxt' and method 'onViewClicked'");
    target.sortTxt = Utils.castView(view, R.id.sort_txt, "field 'sortTxt'", TextView.class);
    this.sortTxtView = view;
    this.sortTxtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classification_txt, "field 'classificationTxt' and method 'onViewClicked'");
    target.classificationTxt = Utils.castView(view, R.id.classification_txt, "field 'classificationTxt'", TextView.class);
    this.classificationTxtView = view;
    this.classificationTxtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_txt, "field 'priceTxt' and method 'onViewClicked'");
    target.priceTxt = Utils.castView(view, R.id.price_txt, "field 'priceTxt'", TextView.class);
    this.priceTxtView = view;
    this.priceTxtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.limitView = Utils.findRequiredViewAsType(source, R.id.limit_view, "field 'limitView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.classification_view, "field 'classificationView' and method 'onViewClicked'");
    target.classificationView = Utils.castView(view, R.id.classification_view, "field 'classificationView'", LinearLayout.class);
    this.classificationViewView = view;
    this.classificationViewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_view, "field 'priceView' and method 'onViewClicked'");
    target.priceView = Utils.castView(view, R.id.price_view, "field 'priceView'", LinearLayout.class);
    this.priceViewView = view;
    this.priceViewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classificationFlowlayout = Utils.findRequiredViewAsType(source, R.id.classification_flowlayout, "field 'classificationFlowlayout'", TagFlowLayout.class);
    target.priceFlowlayout = Utils.findRequiredViewAsType(source, R.id.price_flowlayout, "field 'priceFlowlayout'", TagFlowLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.no_datas_view = Utils.findRequiredViewAsType(source, R.id.no_datas_view, "field 'no_datas_view'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpecialAreaActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity. Its methods that use them must not
    // run after this point.
    target.bannerView = null;
    target.searchBtn = null;
    target.specialAreaRecyclerView = null;
    target.appBar = null;
    target.sortTxt = null;
    target.classificationTxt = null;
    target.priceTxt = null;
    target.limitView = null;
    target.classificationView = null;
    target.priceView = null;
    target.refreshLayout = null;
    target.classificationFlowlayout = null;
    target.priceFlowlayout = null;
    target.backView = null;
    target.no_datas_view = null;
    target.titleView = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity after unbind.
    this.searchBtnView.setOnClickListener(null);
    this.searchBtnView = null;
    this.sortTxtView.setOnClickListener(null);
    this.sortTxtView = null;
    this.classificationTxtView.setOnClickListener(null);
    this.classificationTxtView = null;
    this.priceTxtView.setOnClickListener(null);
    this.priceTxtView = null;
    this.classificationViewView.setOnClickListener(null);
    this.classificationViewView = null;
    this.priceViewView.setOnClickListener(null);
    this.priceViewView = null;
  }
}
