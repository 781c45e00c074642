/*
 * Connects GoodsDetailActivity to its layout. The constructor looks up each required view under
 * the source root, stores it in the activity's fields, and attaches click listeners that all
 * forward to the activity's single onClick(View). Seven clicked views are also kept here so that
 * unbind can detach their listeners. Two of them, customer_service_btn and collect_btn, are kept
 * only for the click and are never stored on the activity. Construction must happen after the
 * layout is inflated, and unbind may be called exactly once, after which the activity's view
 * fields are null.
 */
package com.welbetro.dibancheng.ui.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lany.banner.BannerView;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ui.goods.widget.ShowImageWebView;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners, because each listener
   * captures the activity.
   */
  private View priceView;
  private View shareView;
  private View intoGwcView;
  private View buyView;
  private View tuiguangView;
  private View customerServiceView;
  private View collectView;

  /**
   * Every lookup is required. A missing id in the inflated layout, or a view of a different class,
   * throws at once with the quoted description in its message, so layout edits must keep these ids
   * and types in step.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view2, "field 'bannerView'", BannerView.class);
    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the untyped View is also needed for the listener and for priceView.
    view = Utils.findRequiredView(source, R.id.price_txt, "field 'priceTxt' and method 'onClick'");
    target.priceTxt = Utils.castView(view, R.id.price_txt, "field 'priceTxt'", TextView.class);
    priceView = view;
    // The debouncing listener drops any click, on any view using such a listener, that arrives
    // before the runnable it posts to the view has run. Two clicks delivered in the same
    // main-thread turn therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One shared handler serves all seven views; the activity receives the clicked view and
        // has to branch on it itself.
        target.onClick(p0);
      }
    });
    target.oldPriceTxt = Utils.findRequiredViewAsType(source, R.id.old_price_txt, "field 'oldPriceTxt'", TextView.class);
    target.goodsTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_title_txt, "field 'goodsTitleTxt'", TextView.class);
    target.addressBtn = Utils.findRequiredViewAsType(source, R.id.address_btn, "field 'addressBtn'", LinearLayout.class);
    target.attributeTxt = Utils.findRequiredViewAsType(source, R.id.attribute_txt, "field 'attributeTxt'", TextView.class);
    target.attributeBtn = Utils.findRequiredViewAsType(source, R.id.attribute_btn, "field 'attributeBtn'", LinearLayout.class);
    target.tuijianRecyclerView = Utils.findRequiredViewAsType(source, R.id.tuijian_recycler_view, "field 'tuijianRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.shouyeBtn = Utils.findRequiredViewAsType(source, R.id.shouye_btn, "field 'shouyeBtn'", LinearLayout.class);
    target.gwcBtn = Utils.findRequiredViewAsType(source, R.id.gwc_btn, "field 'gwcBtn'", LinearLayout.class);
    target.unreadImg = Utils.findRequiredViewAsType(source, R.id.unread_img, "field 'unreadImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.into_gwc_btn, "field 'intoGwcBtn' and method 'onClick'");
    target.intoGwcBtn = Utils.castView(view, R.id.into_gwc_btn, "field 'intoGwcBtn'", TextView.class);
    intoGwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuiguang_btn, "field 'tuiguangBtn' and method 'onClick'");
    target.tuiguangBtn = Utils.castView(view, R.id.tuiguang_btn, "field 'tuiguangBtn'", TextView.class);
    tuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.smallTitleTxt = Utils.findRequiredViewAsType(source, R.id.small_title_txt, "field 'smallTitleTxt'", TextView.class);
    target.saleNumTxt = Utils.findRequiredViewAsType(source, R.id.sale_num_txt, "field 'saleNumTxt'", TextView.class);
    target.shengyuNumTxt = Utils.findRequiredViewAsType(source, R.id.shengyu_num_txt, "field 'shengyuNumTxt'", TextView.class);
    target.exMsgTxt = Utils.findRequiredViewAsType(source, R.id.ex_msg_txt, "field 'exMsgTxt'", TextView.class);
    target.collectImg = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collectImg'", ImageView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", ShowImageWebView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    // The description names only the method because this view is never assigned to an activity
    // field; customerServiceView is its only reference here.
    view = Utils.findRequiredView(source, R.id.customer_service_btn, "method 'onClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_btn, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing the field first makes a second unbind fail with
    // IllegalStateException instead of running twice.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the view tree reachable after teardown;
    // any later read of these fields sees null.
    target.bannerView = null;
    target.priceTxt = null;
    target.oldPriceTxt = null;
    target.goodsTitleTxt = null;
    target.addressBtn = null;
    target.attributeTxt = null;
    target.attributeBtn = null;
    target.tuijianRecyclerView = null;
    target.scrollView = null;
    target.shareBtn = null;
    target.topView = null;
    target.shouyeBtn = null;
    target.gwcBtn = null;
    target.unreadImg = null;
    target.intoGwcBtn = null;
    target.buyBtn = null;
    target.titleTxt = null;
    target.tuiguangBtn = null;
    target.bottomView = null;
    target.smallTitleTxt = null;
    target.saleNumTxt = null;
    target.shengyuNumTxt = null;
    target.exMsgTxt = null;
    target.collectImg = null;
    target.web_view = null;
    target.rootView = null;
    target.jzVideo = null;

    // Listeners are removed because each anonymous listener holds the activity. The stored views
    // are then nulled so this binding keeps no views either.
    priceView.setOnClickListener(null);
    priceView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    intoGwcView.setOnClickListener(null);
    intoGwcView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    tuiguangView.setOnClickListener(null);
    tuiguangView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
