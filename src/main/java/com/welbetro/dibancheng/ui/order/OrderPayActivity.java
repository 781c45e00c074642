/*
 * Shows an order's total, deadline and payment methods, lets the user pick one method and starts
 * the matching payment. setupViews reads the order number and tag, wires up the list and asks the
 * presenter for the methods. The presenter answers through the show callbacks, which either fill
 * the shared payTypes list or hand off to WeChat, to Alipay or to the success screen. The static
 * orderNo and tag outlive this screen, and a PAY_FINISH event closes it.
 */
package com.welbetro.dibancheng.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.AliPayBean;
import com.welbetro.dibancheng.bean.PayReturnBean;
import com.welbetro.dibancheng.bean.PayTypeBean;
import com.welbetro.dibancheng.bean.WechatpayBean;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.pay.AliPayHelper;
import com.welbetro.dibancheng.utils.EventCodes;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment screen for the order in the "ordernum" extra ("tag" is "pay_ch" for the balance).
 * Pay type "1" is WeChat, "2" Alipay, any other an offline/union type.
 */
@BusSubscriber
public class OrderPayActivity extends BaseActivity<OrderPayView, OrderPayPresenter> implements OrderPayView {
    /**
     * Used both to register the app with the WeChat API and as the appId of each PayReq, so the
     * two uses must match.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String PAY_TYPE_WECHAT = "1";
    private static final String PAY_TYPE_ALI = "2";
    /** Read by AliPayHelper when Alipay reports success. */
    public static String orderNo;
    /**
     * Set to an empty string when the intent has no tag extra. It is passed, along with orderNo,
     * to every presenter call and to the success screen.
     */
    public static String tag;

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.total_txt)
    TextView totalTxt;
    @BindView(R.id.end_time_txt)
    TextView endTimeTxt;
    @BindView(R.id.pay_type_recycler_view)
    RecyclerView payTypeRecyclerView;

    /**
     * Backing list shared with the adapter. The field is final, so the list is cleared and
     * refilled in place, and the adapter always sees the current methods.
     */
    private final List<PayTypeBean.pay_typeEntity> payTypes = new ArrayList<>();
    private PayTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public OrderPayPresenter createPresenter() {
        return new OrderPayPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("订单支付");
    }

    @Override
    protected void setupViews() {
        // These static fields are overwritten each time a payment screen is set up, so the latest
        // screen wins.
        orderNo = getIntent().getStringExtra("ordernum");
        tag = getIntent().hasExtra("tag") ? getIntent().getStringExtra("tag") : "";
        adapter = new PayTypeAdapter(R.layout.item_pay_type, payTypes);
        payTypeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        payTypeRecyclerView.setAdapter(adapter);
        // Single choice: a tap marks only the tapped row as chosen and clears all the others. All
        // rows are then redrawn so the old radio button unchecks.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            for (int i = 0; i < payTypes.size(); i++) {
                payTypes.get(i).is_choose = i == position;
            }
            adapter.notifyDataSetChanged();
        });
        // Requested last, because showPayTypes needs the adapter created above.
        presenter.loadPayTypes(orderNo, tag);
    }

    @OnClick(R.id.pay_btn)
    public void onClick() {
        // If several entries are marked as chosen, the loop keeps the last one.
        PayTypeBean.pay_typeEntity chosen = null;
        for (PayTypeBean.pay_typeEntity payType : payTypes) {
            if (payType.is_choose) chosen = payType;
        }
        if (chosen == null) {
            showToast("请选择支付方式");
        } else if (PAY_TYPE_WECHAT.equals(chosen.pay_type)) {
            presenter.payWechat(orderNo, chosen.pay_type, tag);
        } else if (PAY_TYPE_ALI.equals(chosen.pay_type)) {
            presenter.payAli(orderNo, chosen.pay_type, tag);
        } else {
            // Each branch passes the chosen pay_type itself, so the presenter receives the exact
            // code that came with the list.
            presenter.payUnion(orderNo, chosen.pay_type, tag);
        }
    }

    @Override
    public void showPayTypes(PayTypeBean data) {
        // The total is shown after a yuan sign, and the list contents are replaced in place before
        // the redraw.
        totalTxt.setText("¥" + data.total);
        endTimeTxt.setText(data.end_time_str);
        payTypes.clear();
        payTypes.addAll(data.pay_type);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUnionPay(PayReturnBean data, String info) {
        // No payment SDK runs on this path: success goes straight to OrderPaySuccessActivity with
        // the same order number and tag.
        startActivity(new Intent(activity, OrderPaySuccessActivity.class)
                .putExtra("order_no", orderNo).putExtra("tag", tag));
    }

    @Override
    public void showAliPay(AliPayBean data, String info) {
        // The parameter string from the server is handed unchanged to AliPayHelper.pay.
        new AliPayHelper(activity).pay(data.parameter);
    }

    @Override
    public void showWechatPay(WechatpayBean data, String info) {
        // All fields except appId are copied unchanged from the server's response. A false return
        // from sendReq is shown to the user as a payment-failure toast.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(WECHAT_APP_ID);
        PayReq req = new PayReq();
        req.appId = WECHAT_APP_ID;
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackage_str();
        req.sign = data.getSign();
        if (!api.sendReq(req)) showToast("支付失败");
    }

    @Override
    public void showPayTypesError(String info) {
        showToast(info);
    }

    @Override
    public void showUnionError(String info) {
        showToast(info);
    }

    @Override
    public void showWechatError(String info) {
        showToast(info);
    }

    @Override
    public void showAliError(String info) {
        showToast(info);
    }

    /** The pay result screen posts PAY_FINISH on leaving. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase base) {
        // Runs on the main thread. Codes other than PAY_FINISH are ignored.
        if (base.code == EventCodes.PAY_FINISH) finish();
    }

    /**
     * Each cell's radio state is set only from is_choose, so a recycled cell never keeps a stale
     * check.
     */
    public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean.pay_typeEntity, BaseViewHolder> {
        public PayTypeAdapter(int layoutResId, List<PayTypeBean.pay_typeEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayTypeBean.pay_typeEntity item) {
            helper.setText(R.id.pay_name_txt, item.name);
            ((RadioButton) helper.getView(R.id.choose_rb)).setChecked(item.is_choose);
            Glide.with(getContext()).load(item.img).into((ImageView) helper.getView(R.id.pay_img));
        }
    }
}
