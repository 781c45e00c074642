/*
 * Binds the confirm-order screen's views into ConfirmOrderActivity's fields and routes clicks on
 * three of them to the activity's single onClick handler. The constructor looks up each view by id
 * in the given root, casts it to the field's declared type, and keeps its own reference to each
 * clickable view. unbind must come after construction and may run only once. It clears the
 * activity's fields, then detaches the three listeners and drops its own references.
 */
package com.welbetro.dibancheng.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released and makes a second
   * unbind throw.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept separately from the target's fields so unbind can still reach the clickable views after
   * it has nulled those fields.
   */
  private View buyView;

  private View addressClickView;

  private View zkqView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // class, naming the field in the message. A layout change therefore shows up at bind time
    // rather than as a later null.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.allPriceTxt = Utils.findRequiredViewAsType(source, R.id.all_price_txt, "field 'allPriceTxt'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast for the field, so the same
    // instance both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    buyView = view;
    // The debouncing wrapper filters rapid repeated taps before forwarding them. The listener
    // captures the constructor's target parameter, not the field, so it keeps the activity
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mySwitch = Utils.findRequiredViewAsType(source, R.id.my_switch, "field 'mySwitch'", Switch.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.tel_txt, "field 'telTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    // The buy button, the address row and zkqBtn all call the same target.onClick, which has to
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.address_view, "field 'addressView' and method 'onClick'");
    target.addressView = Utils.castView(view, R.id.address_view, "field 'addressView'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit, "field 'messageEdit'", EditText.class);
    target.zkqNameTxt = Utils.findRequiredViewAsType(source, R.id.zkq_name_txt, "field 'zkqNameTxt'", TextView.class);
    target.zkqPriceTxt = Utils.findRequiredViewAsType(source, R.id.zkq_price_txt, "field 'zkqPriceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zkq_btn, "field 'zkqBtn' and method 'onClick'");
    target.zkqBtn = Utils.castView(view, R.id.zkq_btn, "field 'zkqBtn'", LinearLayout.class);
    zkqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsPriceTxt = Utils.findRequiredViewAsType(source, R.id.goods_price_txt, "field 'goodsPriceTxt'", TextView.class);
    target.emsPriceTxt = Utils.findRequiredViewAsType(source, R.id.ems_price_txt, "field 'emsPriceTxt'", TextView.class);
    target.zkqPriceTxt1 = Utils.findRequiredViewAsType(source, R.id.zkq_price_txt1, "field 'zkqPriceTxt1'", TextView.class);
    target.noDatasView = Utils.findRequiredViewAsType(source, R.id.no_datas_view, "field 'noDatasView'", LinearLayout.class);
    target.zhqView1 = Utils.findRequiredViewAsType(source, R.id.zhq_view1, "field 'zhqView1'", LinearLayout.class);
    target.hasDatasView = Utils.findRequiredViewAsType(source, R.id.has_datas_view, "field 'hasDatasView'", LinearLayout.class);
    target.guashouView = Utils.findRequiredViewAsType(source, R.id.guashou_view, "field 'guashouView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // The target is read into a local first so the field can be cleared before the views are
    // released. A second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views of a layout being torn down. Any
    // later access to these fields in the activity gets null.
    target.titleTxt = null;
    target.topView = null;
    target.allPriceTxt = null;
    target.buyBtn = null;
    target.mySwitch = null;
    target.nameTxt = null;
    target.telTxt = null;
    target.addressTxt = null;
    target.addressView = null;
    target.goodsRecyclerView = null;
    target.messageEdit = null;
    target.zkqNameTxt = null;
    target.zkqPriceTxt = null;
    target.zkqBtn = null;
    target.goodsPriceTxt = null;
    target.emsPriceTxt = null;
    target.zkqPriceTxt1 = null;
    target.noDatasView = null;
    target.zhqView1 = null;
    target.hasDatasView = null;
    target.guashouView = null;
    target.rootView = null;

    // Listeners are removed after the fields are nulled, using the references kept in this class,
    // because the anonymous listeners still point at the activity.
    buyView.setOnClickListener(null);
    buyView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    zkqView.setOnClickListener(null);
    zkqView = null;
  }
}
