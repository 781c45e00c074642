/*
 * Wires FragmentHome to its inflated layout. The constructor looks up each required view in source
 * by id, stores it in the fragment's field, and gives seven tappable views a click listener that
 * forwards every tap to the single target.onClick(View). Those seven views are also kept in this
 * object's own fields, so unbind can detach their listeners later, including the customer service
 * view, which has no fragment field. unbind must run only once; a second call throws.
 */
package com.welbetro.dibancheng.ui.fragment.home;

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

import me.bakumon.library.view.BulletinView;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view bound here with one unbind
 * call.
 */
public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private FragmentHome target;

  /**
   * Kept only so unbind can remove this view's click listener; the six view fields below follow
   * the same pattern.
   */
  private View viewToSpellList;

  private View viewSearchBtn;

  private View viewSpellView;

  private View viewImageGaoduan;

  private View viewImagePindan;

  private View viewImageVideoCenter;

  private View viewCustomerServiceBtn;

  /**
   * Every lookup is required: if an id is absent from source, or the view is not of the requested
   * class, the ButterKnife helper throws, and the quoted description names the field in the
   * message. A layout change that removes or retypes one of these ids therefore fails at bind time
   * instead of leaving a null field.
   */
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.sortRecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_recycler_view, "field 'sortRecyclerView'", RecyclerView.class);
    target.specialAreaRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_area_recycler_view, "field 'specialAreaRecyclerView'", RecyclerView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // instance gets both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.to_spell_list, "field 'toSpell_list' and method 'onClick'");
    target.toSpell_list = Utils.castView(view, R.id.to_spell_list, "field 'toSpell_list'", ImageView.class);
    viewToSpellList = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once. All seven listeners call the same
    // method, which therefore has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'bulletinView'", BulletinView.class);
    target.sortView = Utils.findRequiredViewAsType(source, R.id.sort_view, "field 'sortView'", LinearLayout.class);
    target.spellImg = Utils.findRequiredViewAsType(source, R.id.spell_img, "field 'spellImg'", ImageView.class);
    target.spellTitleTxt = Utils.findRequiredViewAsType(source, R.id.spell_title_txt, "field 'spellTitleTxt'", TextView.class);
    target.spellTagTxt = Utils.findRequiredViewAsType(source, R.id.spell_tag_txt, "field 'spellTagTxt'", TextView.class);
    target.countT1 = Utils.findRequiredViewAsType(source, R.id.count_t1, "field 'countT1'", TextView.class);
    target.countT2 = Utils.findRequiredViewAsType(source, R.id.count_t2, "field 'countT2'", TextView.class);
    target.countT3 = Utils.findRequiredViewAsType(source, R.id.count_t3, "field 'countT3'", TextView.class);
    target.countT4 = Utils.findRequiredViewAsType(source, R.id.count_t4, "field 'countT4'", TextView.class);
    target.countT5 = Utils.findRequiredViewAsType(source, R.id.count_t5, "field 'countT5'", TextView.class);
    target.spellPriceTxt = Utils.findRequiredViewAsType(source, R.id.spell_price_txt, "field 'spellPriceTxt'", TextView.class);
    target.spellUnitTxt = Utils.findRequiredViewAsType(source, R.id.spell_unit_txt, "field 'spellUnitTxt'", TextView.class);
    target.goSpellBtn = Utils.findRequiredViewAsType(source, R.id.go_spell_btn, "field 'goSpellBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spell_view, "field 'spellView' and method 'onClick'");
    target.spellView = Utils.castView(view, R.id.spell_view, "field 'spellView'", LinearLayout.class);
    viewSpellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageGaoduan, "field 'imageGaoduan' and method 'onClick'");
    target.imageGaoduan = Utils.castView(view, R.id.imageGaoduan, "field 'imageGaoduan'", ImageView.class);
    viewImageGaoduan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagePindan, "field 'imagePindan' and method 'onClick'");
    target.imagePindan = Utils.castView(view, R.id.imagePindan, "field 'imagePindan'", ImageView.class);
    viewImagePindan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVideoCenter, "field 'imageVideoCenter' and method 'onClick'");
    target.imageVideoCenter = Utils.castView(view, R.id.imageVideoCenter, "field 'imageVideoCenter'", ImageView.class);
    viewImageVideoCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the fragment keeps no field for this view, so unbind has
    // nothing to null for it on the target side.
    view = Utils.findRequiredView(source, R.id.customer_service_btn, "method 'onClick'");
    viewCustomerServiceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still reach the fragment's fields.
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to this view hierarchy; fragment
    // code that touches these fields after unbind sees null.
    target.bannerView = null;
    target.sortRecyclerView = null;
    target.specialAreaRecyclerView = null;
    target.logoImg = null;
    target.toSpell_list = null;
    target.searchBtn = null;
    target.bulletinView = null;
    target.sortView = null;
    target.spellImg = null;
    target.spellTitleTxt = null;
    target.spellTagTxt = null;
    target.countT1 = null;
    target.countT2 = null;
    target.countT3 = null;
    target.countT4 = null;
    target.countT5 = null;
    target.spellPriceTxt = null;
    target.spellUnitTxt = null;
    target.goSpellBtn = null;
    target.spellView = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.datasView = null;
    target.imageGaoduan = null;
    target.imagePindan = null;
    target.imageVideoCenter = null;

    // Each anonymous listener holds the fragment, so removing the listeners breaks the link from
    // these views back to it.
    viewToSpellList.setOnClickListener(null);
    viewToSpellList = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewSpellView.setOnClickListener(null);
    viewSpellView = null;
    viewImageGaoduan.setOnClickListener(null);
    viewImageGaoduan = null;
    viewImagePindan.setOnClickListener(null);
    viewImagePindan = null;
    viewImageVideoCenter.setOnClickListener(null);
    viewImageVideoCenter = null;
    viewCustomerServiceBtn.setOnClickListener(null);
    viewCustomerServiceBtn = null;
  }
}
