/*
 * Wires a FragmentMine to the views of its layout. The constructor looks up twenty-six views by
 * id, casts each to the type its target field expects and stores it there. It also attaches a
 * debouncing click listener to eighteen views, and each listener forwards the tap to
 * target.onClick. Thirteen of those clickable views are also target fields, and the other five are
 * kept only in this class. unbind() undoes both halves by nulling the fragment's fields and
 * detaching every listener, and it may run only once per binding.
 */
package com.welbetro.dibancheng.ui.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind() sets it to null and then treats a null here as a sign that the
   * binding was already cleared.
   */
  private FragmentMine target;

  /**
   * Each of these View fields keeps one clickable view only so that unbind() can remove its
   * listener. All of them are set in the constructor and are read nowhere else in this class.
   */
  private View infoBtnView;

  private View orderBtnView;

  private View needPaymentBtnView;

  private View paymentBtnView;

  private View sendGoodsBtnView;

  private View finishBtnView;

  private View hangOneSaleBtnView;

  private View bankBtnView;

  private View zhekouquanBtnView;

  private View addressBtnView;

  private View dailiBtnView;

  private View guashouGuizeBtnView;

  private View lianxikefuBtnView;

  /**
   * Filled from R.id.settint_btn. The id is spelled that way, and the layout must contain that
   * exact id or the constructor's lookup fails.
   */
  private View settingBtnView;

  private View collectBtnView;

  private View shouyiBtnView;

  private View teamBtnView;

  private View copyBtnView;

  /**
   * source is the root the ids are searched under, and target receives both the views and the
   * clicks. An id that is missing from source, or bound to a view of another type, makes the Utils
   * calls throw. A layout lacking any of these ids therefore fails here rather than when a field
   * is first used, though fields assigned before the failing one stay set on target.
   */
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the lookup result just long enough to cast it,
    // remember it and attach the listener.
    View view;
    // The description strings serve only as the exception message, naming the missing or mistyped
    // field.
    target.headImgView = Utils.findRequiredViewAsType(source, R.id.head_img_view, "field 'headImgView'", CircleImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.gradeTxt = Utils.findRequiredViewAsType(source, R.id.grade_txt, "field 'gradeTxt'", TextView.class);
    // Lookup and cast are split here, unlike findRequiredViewAsType, because the uncast View is
    // needed for both the remembered field and setOnClickListener. The description also names the
    // method, since the click wiring is one reason this view is required.
    view = Utils.findRequiredView(source, R.id.info_btn, "field 'infoBtn' and method 'onClick'");
    target.infoBtn = Utils.castView(view, R.id.info_btn, "field 'infoBtn'", LinearLayout.class);
    infoBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click's re-enable is
    // still pending on the main thread. That state is shared by all such listeners, so a second
    // tap on this or any other bound button in that window is dropped. The anonymous class
    // captures target, which is why unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the rest repeat the same four steps. The only difference is the cast type,
    // which is RelativeLayout here and LinearLayout for the other target-field buttons.
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'orderBtn' and method 'onClick'");
    target.orderBtn = Utils.castView(view, R.id.order_btn, "field 'orderBtn'", RelativeLayout.class);
    orderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.need_payment_btn, "field 'needPaymentBtn' and method 'onClick'");
    target.needPaymentBtn = Utils.castView(view, R.id.need_payment_btn, "field 'needPaymentBtn'", LinearLayout.class);
    needPaymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_btn, "field 'paymentBtn' and method 'onClick'");
    target.paymentBtn = Utils.castView(view, R.id.payment_btn, "field 'paymentBtn'", LinearLayout.class);
    paymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_goods_btn, "field 'sendGoodsBtn' and method 'onClick'");
    target.sendGoodsBtn = Utils.castView(view, R.id.send_goods_btn, "field 'sendGoodsBtn'", LinearLayout.class);
    sendGoodsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hang_one_sale_btn, "field 'hangOneSaleBtn' and method 'onClick'");
    target.hangOneSaleBtn = Utils.castView(view, R.id.hang_one_sale_btn, "field 'hangOneSaleBtn'", LinearLayout.class);
    hangOneSaleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_btn, "field 'bankBtn' and method 'onClick'");
    target.bankBtn = Utils.castView(view, R.id.bank_btn, "field 'bankBtn'", LinearLayout.class);
    bankBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhekouquan_btn, "field 'zhekouquanBtn' and method 'onClick'");
    target.zhekouquanBtn = Utils.castView(view, R.id.zhekouquan_btn, "field 'zhekouquanBtn'", LinearLayout.class);
    zhekouquanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_btn, "field 'addressBtn' and method 'onClick'");
    target.addressBtn = Utils.castView(view, R.id.address_btn, "field 'addressBtn'", LinearLayout.class);
    addressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daili_btn, "field 'dailiBtn' and method 'onClick'");
    target.dailiBtn = Utils.castView(view, R.id.daili_btn, "field 'dailiBtn'", LinearLayout.class);
    dailiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guashou_guize_btn, "field 'guashouGuizeBtn' and method 'onClick'");
    target.guashouGuizeBtn = Utils.castView(view, R.id.guashou_guize_btn, "field 'guashouGuizeBtn'", LinearLayout.class);
    guashouGuizeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxikefu_btn, "field 'lianxikefuBtn' and method 'onClick'");
    target.lianxikefuBtn = Utils.castView(view, R.id.lianxikefu_btn, "field 'lianxikefuBtn'", LinearLayout.class);
    lianxikefuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These ten views get fields on target but no click listener from this class. outLoginBtn is
    // among them, so its taps do not reach target.onClick through this binding.
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'versionTxt'", TextView.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
    target.outLoginBtn = Utils.findRequiredViewAsType(source, R.id.out_login_btn, "field 'outLoginBtn'", LinearLayout.class);
    target.broTxt = Utils.findRequiredViewAsType(source, R.id.bro_txt, "field 'broTxt'", TextView.class);
    target.childCountTxt = Utils.findRequiredViewAsType(source, R.id.child_count_txt, "field 'childCountTxt'", TextView.class);
    target.needPaymentCount = Utils.findRequiredViewAsType(source, R.id.need_payment_count, "field 'needPaymentCount'", TextView.class);
    target.paymentCount = Utils.findRequiredViewAsType(source, R.id.payment_count, "field 'paymentCount'", TextView.class);
    target.sendGoodsCount = Utils.findRequiredViewAsType(source, R.id.send_goods_count, "field 'sendGoodsCount'", TextView.class);
    target.finishCount = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'finishCount'", TextView.class);
    target.hangOneSaleCount = Utils.findRequiredViewAsType(source, R.id.hang_one_sale_count, "field 'hangOneSaleCount'", TextView.class);
    // These last five clickable views have no target field. onClick sees them only through its
    // View argument and can tell them apart by that view's id.
    view = Utils.findRequiredView(source, R.id.settint_btn, "method 'onClick'");
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_btn, "method 'onClick'");
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouyi_btn, "method 'onClick'");
    shouyiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_btn, "method 'onClick'");
    teamBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_btn, "method 'onClick'");
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call once, when the fragment is done with its views; a second call throws
   * IllegalStateException because target is already null. Nulling the fields stops the fragment
   * from holding an old view tree. Removing the listeners breaks each view's link back to the
   * fragment through the captured target.
   */
  @Override
  public void unbind() {
    FragmentMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call. The work below
    // still uses the local copy.
    this.target = null;

    target.headImgView = null;
    target.nameTxt = null;
    target.gradeTxt = null;
    target.infoBtn = null;
    target.orderBtn = null;
    target.needPaymentBtn = null;
    target.paymentBtn = null;
    target.sendGoodsBtn = null;
    target.finishBtn = null;
    target.hangOneSaleBtn = null;
    target.bankBtn = null;
    target.zhekouquanBtn = null;
    target.addressBtn = null;
    target.dailiBtn = null;
    target.guashouGuizeBtn = null;
    target.lianxikefuBtn = null;
    target.versionTxt = null;
    target.codeTxt = null;
    target.outLoginBtn = null;
    target.broTxt = null;
    target.childCountTxt = null;
    target.needPaymentCount = null;
    target.paymentCount = null;
    target.sendGoodsCount = null;
    target.finishCount = null;
    target.hangOneSaleCount = null;

    // Each remembered view is detached and then forgotten. These fields cannot be null here,
    // because the constructor either sets every one or throws, and a repeated unbind stops at the
    // guard first.
    infoBtnView.setOnClickListener(null);
    infoBtnView = null;
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
    needPaymentBtnView.setOnClickListener(null);
    needPaymentBtnView = null;
    paymentBtnView.setOnClickListener(null);
    paymentBtnView = null;
    sendGoodsBtnView.setOnClickListener(null);
    sendGoodsBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    hangOneSaleBtnView.setOnClickListener(null);
    hangOneSaleBtnView = null;
    bankBtnView.setOnClickListener(null);
    bankBtnView = null;
    zhekouquanBtnView.setOnClickListener(null);
    zhekouquanBtnView = null;
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    dailiBtnView.setOnClickListener(null);
    dailiBtnView = null;
    guashouGuizeBtnView.setOnClickListener(null);
    guashouGuizeBtnView = null;
    lianxikefuBtnView.setOnClickListener(null);
    lianxikefuBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    shouyiBtnView.setOnClickListener(null);
    shouyiBtnView = null;
    teamBtnView.setOnClickListener(null);
    teamBtnView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
  }
}
