/*
 * Confirm-order screen: it sends the items from the intent's "datas" extra to the presenter's
 * createOrder to get a priced preview, then shows goods, address, coupon state and totals from the
 * result. The buy button submits the order. Address, coupon and discount ids are fields resent
 * with every request, so choosing an address through an event-bus message or a coupon in a popup
 * changes the next preview or submission. After submission it opens the payment or paid screen,
 * and pay-finished or order-closed events close it.
 */
package com.welbetro.dibancheng.ui.order;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.AddressListBean;
import com.welbetro.dibancheng.bean.ConfirmOrderBean;
import com.welbetro.dibancheng.bean.CouponListBean;
import com.welbetro.dibancheng.bean.CreateOrderSUccessBean;
import com.welbetro.dibancheng.bean.CreateOrderShowBean;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.address.AddressListActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BusSubscriber
public class ConfirmOrderActivity extends BaseActivity implements OrderCreateView {

  @BindView(R.id.top_view) LinearLayout topView;
  @BindView(R.id.title_txt) TextView titleTxt;
  @BindView(R.id.no_datas_view) LinearLayout noDatasView;
  @BindView(R.id.address_txt) TextView addressTxt;
  @BindView(R.id.has_datas_view) LinearLayout hasDatasView;
  @BindView(R.id.name_txt) TextView nameTxt;
  @BindView(R.id.tel_txt) TextView telTxt;
  @BindView(R.id.address_view) LinearLayout addressView;
  @BindView(R.id.goods_price_txt) TextView goodsPriceTxt;
  @BindView(R.id.all_price_txt) TextView allPriceTxt;
  @BindView(R.id.my_switch) Switch mySwitch;
  @BindView(R.id.zkq_name_txt) TextView zkqNameTxt;
  @BindView(R.id.zkq_price_txt) TextView zkqPriceTxt;
  @BindView(R.id.ems_price_txt) TextView emsPriceTxt;
  @BindView(R.id.zkq_btn) LinearLayout zkqBtn;
  @BindView(R.id.message_edit) EditText messageEdit;
  @BindView(R.id.buy_btn) TextView buyBtn;
  @BindView(R.id.root_view) RelativeLayout rootView;
  @BindView(R.id.zkq_price_txt1) TextView zkqPriceTxt1;
  @BindView(R.id.zhq_view1) LinearLayout zhqView1;
  @BindView(R.id.guashou_view) LinearLayout guashouView;
  @BindView(R.id.goods_recycler_view) RecyclerView goodsRecyclerView;
  /**
   * Items from the intent, turned into JSON with Gson and sent unchanged on every preview and
   * submit.
   */
  private List<ConfirmOrderBean> orderList;
  private List<CreateOrderShowBean.goods_listEntity> goodsList;
  private GoodsAdapter goodsAdapter;
  private PopupWindow couponPopup;
  private List<CouponListBean.dataEntity> couponList;
  /**
   * Ids start as "0" and are sent as they are until a preview or a user choice replaces them;
   * discountId is never reassigned in this class.
   */
  private String addressId = "0";
  private String couponId = "0";
  private String discountId = "0";
  /**
   * Coupon count from the last preview that allowed coupons; the coupon row fetches the list only
   * while it is above zero.
   */
  private int couponCount;
  /**
   * Goods subtotal text from the last preview, passed to loadCoupons.
   */
  private String goodsTotal = "";
  /**
   * The intent's "type" extra, forwarded on every request; when it is "4", each goods row hides
   * its price.
   */
  private String orderType = "";

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  public OrderCreatePresenter newPresenter() {
    return new OrderCreatePresenter();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    titleTxt.setText("确认订单");
  }

  @Override
  protected void setupViews() {
    orderList = new ArrayList<>();
    goodsList = new ArrayList<>();
    couponList = new ArrayList<>();
    // The empty list built above is replaced by the extra, which must be present because the next
    // line calls toString on it.
    orderList = (List<ConfirmOrderBean>) getIntent().getSerializableExtra("datas");
    orderType = getIntent().getStringExtra("type");
    LogUtils.log(orderList.toString());
    goodsAdapter = new GoodsAdapter(R.layout.item_create_order, goodsList);
    goodsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    goodsRecyclerView.setAdapter(goodsAdapter);

    ((OrderCreatePresenter) presenter).createOrder("1", addressId, couponId, discountId,
        new Gson().toJson(orderList), "", orderType);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_confirm_order;
  }

  @Override
  public void showOrderCreated(CreateOrderShowBean bean) {
    // An empty goods list leaves earlier rows in place rather than clearing them.
    if (bean.goods_list.size() > 0) {
      goodsList = bean.goods_list;
      goodsAdapter.setList(goodsList);
      goodsAdapter.notifyDataSetChanged();
    }

    // With no address info the "no address" view shows and addressId keeps its value; otherwise
    // the card is filled and its id becomes the one sent on submit.
    if (StringUtils.isEmpty(bean.ad_info)) {
      noDatasView.setVisibility(View.VISIBLE);
      hasDatasView.setVisibility(View.GONE);
    } else {
      noDatasView.setVisibility(View.GONE);
      hasDatasView.setVisibility(View.VISIBLE);
      addressId = bean.ad_info.id;
      nameTxt.setText(bean.ad_info.name);
      telTxt.setText(bean.ad_info.tel);
      // province_name, city_name, country_name and address are joined with no separator.
      addressTxt.setText(bean.ad_info.province_name +
          bean.ad_info.city_name +
          bean.ad_info.country_name +
          bean.ad_info.address);
    }
    // When coupons are not allowed both coupon rows are hidden and couponCount keeps its earlier
    // value.
    if (bean.is_can_coupon > 0) {
      zkqBtn.setVisibility(View.VISIBLE);
      couponCount = bean.coupon_count;
      if (bean.coupon_count > 0) {
        // Only the exact string "0" counts as no coupon applied; "15" shows coupon_info.name and
        // "¥15" in both price fields, and "0.00" would also take that branch and show "¥0.00".
        if (bean.coupon_money.equals("0")) {
          zkqNameTxt.setText("不使用优惠券");
          zkqPriceTxt.setText("¥0");
          zhqView1.setVisibility(View.VISIBLE);
          zkqPriceTxt1.setText("¥0");
        } else {
          zkqNameTxt.setText(bean.coupon_info.name);
          zkqPriceTxt.setText("¥" + bean.coupon_money);
          zhqView1.setVisibility(View.VISIBLE);
          zkqPriceTxt1.setText("¥" + bean.coupon_money);
        }
      } else {
        zkqNameTxt.setText("暂无可用的优惠券");
        zkqPriceTxt.setText("¥0");
        zhqView1.setVisibility(View.VISIBLE);
        zkqPriceTxt1.setText("¥0");
      }
    }else{
      zkqBtn.setVisibility(View.GONE);
      zhqView1.setVisibility(View.GONE);
    }

    // Amounts are the server's strings with a "¥" prefix, e.g. goods_total "99.00" shows "¥99.00";
    // no arithmetic is done here.
    goodsPriceTxt.setText("¥" + bean.goods_total);
    goodsTotal = bean.goods_total;
    allPriceTxt.setText("¥" + bean.total);
  }

  @Override
  public void showOrderSuccess(CreateOrderSUccessBean bean) {
    // is_pay 0 opens OrderPayActivity with the number under "ordernum"; any other value opens
    // OrderPaySuccessActivity with it under "order_no". This screen stays open until an event or
    // error closes it.
    if (bean.is_pay == 0) {
      startActivity(new Intent(activity, OrderPayActivity.class)
          .putExtra("ordernum", bean.ordernum));
    } else {
      startActivity(new Intent(activity, OrderPaySuccessActivity.class).putExtra("order_no", bean.ordernum));
    }
  }

  @OnClick({ R.id.address_view, R.id.buy_btn, R.id.zkq_btn })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.address_view:
        // A chosen address reaches this screen only as a SELECT_ADDRESS event in onMessage.
        startActivity(new Intent(activity, AddressListActivity.class).putExtra("type", "1"));
        break;
      case R.id.buy_btn:
        ((OrderCreatePresenter) presenter).submitOrder("1", addressId, couponId, discountId,
            new Gson().toJson(orderList), messageEdit.getText().toString().trim(), orderType);
        break;
      case R.id.zkq_btn:
        // With no coupons, tapping the row does nothing.
        if (couponCount > 0) {
          ((OrderCreatePresenter) presenter).loadCoupons(goodsTotal);
        }
        break;
    }
  }

  @Override
  public void showCoupons(CouponListBean bean) {
    showCouponPopup(rootView, bean.list);
  }

  @Override
  public void showMessage(String msg) {
    showToast(msg);
  }

  @Override
  public void showError(String msg) {
    // Any error, including a failed preview, ends the screen before the message is toasted.
    finish();
    showToast(msg);
  }

  /**
   * Handled on the main thread because it updates views. A new address changes the card and
   * addressId but requests no new preview, so totals stay as last computed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(MessageEventBase base) {
    if (base.code == EventCodes.SELECT_ADDRESS) {
      AddressListBean.listEntity entity = (AddressListBean.listEntity) base.data;
      LogUtils.log(entity);
      noDatasView.setVisibility(View.GONE);
      hasDatasView.setVisibility(View.VISIBLE);
      addressTxt.setText(entity.province_name +
          entity.city_name +
          entity.country_name +
          entity.address);
      addressId = entity.id;
      nameTxt.setText(entity.name);
      telTxt.setText(entity.tel);
    } else if (base.code == EventCodes.PAY_FINISH) {
      finish();
    } else if (base.code == EventCodes.ORDER_CLOSED) {
      finish();
    }
  }

  /**
   * Builds a full-screen popup at the bottom of parent listing the coupons. Item clicks mark
   * entries of this same list, so selection state lives in those entries. Each call replaces
   * couponPopup with a new window.
   */
  public void showCouponPopup(View parent, List<CouponListBean.dataEntity> data) {
    View popupView = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.coupon_layout, null);
    ImageView close = popupView.findViewById(R.id.close_btn);
    TextView notUseTxt = popupView.findViewById(R.id.not_user_btn);
    RecyclerView couponRecycler = popupView.findViewById(R.id.coupon_recyclerView);

    CouponAdapter couponAdapter = new CouponAdapter(R.layout.item_coupon, data);
    couponRecycler.setLayoutManager(new LinearLayoutManager(activity));
    couponRecycler.setAdapter(couponAdapter);

    couponPopup = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT,
        ActionBar.LayoutParams.MATCH_PARENT, true);
    couponPopup.setFocusable(true);
    couponPopup.setOutsideTouchable(true);
    // A background drawable is set so touches outside the popup can dismiss it.
    couponPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
    couponPopup.setAnimationStyle(R.style.popwin_anim_style);
    couponPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    close.setOnClickListener(view -> {
      closeCouponPopup(view);
    });

    notUseTxt.setOnClickListener(view -> {
      resetCoupon(view);
    });

    couponAdapter.setOnItemClickListener((adapter, view, position) -> {
      selectCoupon(data,couponAdapter, adapter, view, position);
    });
  }

  private void closeCouponPopup(View view) {
    couponPopup.dismiss();
  }

  /**
   * Clears is_choose on every entry, marks the tapped one, stores its id and asks for a new
   * preview before redrawing and closing. Tapping position 2 of 3 leaves only entry 2 marked and
   * sets couponId to its id.
   */
  private void selectCoupon(List<CouponListBean.dataEntity> data, CouponAdapter couponAdapter,BaseQuickAdapter adapter, View view, int position) {
    for (int i = 0; i < data.size(); i++) {
      data.get(i).is_choose = false;
    }
    data.get(position).is_choose = true;
    couponId = data.get(position).id;
    ((OrderCreatePresenter) presenter).createOrder("1", addressId, couponId, discountId,
        new Gson().toJson(orderList), "", orderType);
    couponAdapter.setList(data);
    couponAdapter.notifyDataSetChanged();
    couponPopup.dismiss();
  }

  private void resetCoupon(View view){
    // Choosing no coupon sends an empty couponId in a fresh preview.
    couponId = "";
    ((OrderCreatePresenter) presenter).createOrder("1", addressId, couponId, discountId,
        new Gson().toJson(orderList), "", orderType);
    couponPopup.dismiss();
  }

  /**
   * Each row shows the goods name, tag and Glide-loaded thumbnail. Unless orderType is "4", it
   * also shows ginfo.price and the quantity as "X" plus num, e.g. num 3 gives "X3".
   */
  public class GoodsAdapter extends BaseQuickAdapter<CreateOrderShowBean.goods_listEntity, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, List<CreateOrderShowBean.goods_listEntity> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateOrderShowBean.goods_listEntity item) {
      helper.setText(R.id.goods_title_txt, item.info.name);
      helper.setText(R.id.tags_txt, item.info.tag_name);
      Glide.with(getContext()).load(item.info.thumb).into((ImageView) helper.getView(R.id.goods_img));
      if (orderType.equals("4")) {
        helper.setGone(R.id.price_view, true);
      } else {
        helper.setGone(R.id.price_view, false);
        helper.setText(R.id.price_txt, item.ginfo.price);
        helper.setText(R.id.count_txt, "X" + item.num);
      }
    }
  }

  public class CouponAdapter extends BaseQuickAdapter<CouponListBean.dataEntity, BaseViewHolder> {

    public CouponAdapter(int layoutResId, List<CouponListBean.dataEntity> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.dataEntity item) {
      helper.setText(R.id.coupon_number_txt, item.zhekou_str);
      helper.setText(R.id.coupon_name_txt, item.name);
      helper.setText(R.id.end_time_txt, item.time_str);
      // setGone with true hides the view, so the check image shows only on the entry whose
      // is_choose is true.
      if(item.is_choose){
        helper.setGone(R.id.choose_img,false);
      }else{
        helper.setGone(R.id.choose_img,true);
      }
    }
  }
}
