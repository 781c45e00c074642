/*
 * Shows the user's orders filtered by one of five status tabs, with pull-to-refresh and paged
 * load-more. Tab taps, the starting "flag" extra and every onResume go through selectTab. It
 * restyles the tabs, stores the status string in flag and asks OrderListPresenter for page 0, and
 * load-more requests reuse flag with loadMore 1. The presenter answers through showOrders or
 * showOrdersError, which either replace or extend the orders list that OrderAdapter draws, and
 * each order row builds a nested GoodsAdapter for its goods. Row buttons open detail, payment or
 * receipt-upload screens, and a PAY_FINISH bus event closes the screen.
 */
package com.welbetro.dibancheng.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.OrderListDatasBean;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.update_img.UpdateImgActivity;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.PriceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
@BusSubscriber
public class OrderActivity extends BaseActivity implements OrderListView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.all_txt)
    TextView allTxt;
    @BindView(R.id.all_line)
    View allLine;
    @BindView(R.id.all_btn)
    LinearLayout allBtn;
    @BindView(R.id.finish_txt)
    TextView finishTxt;
    @BindView(R.id.finish_line)
    View finishLine;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;
    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.need_pay_txt)
    TextView needPayTxt;
    @BindView(R.id.need_pay_line)
    View needPayLine;
    @BindView(R.id.need_pay_btn)
    LinearLayout needPayBtn;
    @BindView(R.id.back_orders_txt)
    TextView backOrdersTxt;
    @BindView(R.id.back_orders_line)
    View backOrdersLine;
    @BindView(R.id.back_orders_btn)
    LinearLayout backOrdersBtn;
    @BindView(R.id.no_receipt_txt)
    TextView noReceiptTxt;
    @BindView(R.id.no_receipt_line)
    View noReceiptLine;
    @BindView(R.id.no_receipt_btn)
    LinearLayout noReceiptBtn;
    @BindView(R.id.datas_view)
    LinearLayout datasView;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    /**
     * Status filter passed to loadOrders; selectTab sets it to "" for all orders or to wait_pay,
     * wait_send, wait_get or finish.
     */
    private String flag = "";
    /**
     * Backing list handed to the adapter; row-button positions index into it, so it has to stay
     * the same list the adapter shows.
     */
    private List<OrderListDatasBean.listEntity> orders;
    private OrderAdapter adapter;
    /**
     * Tab number from 1 to 5 (all, to pay, to ship, to receive, finished), kept so onResume can
     * reselect and reload the same tab.
     */
    private int currentTab = 1;
    /**
     * Set from the row tapped for receipt upload, together with payTag below, and sent as extras
     * to UpdateImgActivity.
     */
    private String orderId;

    private String payTag = "";

    /**
     * Every presenter call in this class casts presenter to OrderListPresenter, so this has to
     * keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public OrderListPresenter newPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("我的订单");
    }

    /**
     * The four listed flags select their tab right away; any other flag leaves currentTab at 1, so
     * the first load for that case comes from selectTab in onResume.
     */
    @Override
    protected void setupViews() {
        flag = getIntent().getStringExtra("flag");
        if (flag.equals("wait_pay")) {//待付款
            currentTab = 2;
            selectTab(currentTab);
        } else if (flag.equals("wait_send")) {//待发货
            currentTab = 3;
            selectTab(currentTab);
        } else if (flag.equals("wait_get")) {//待收货
            currentTab = 4;
            selectTab(currentTab);
        } else if (flag.equals("finish")) {//已完成
            currentTab = 5;
            selectTab(currentTab);
        }

        orders = new ArrayList<>();
        adapter = new OrderAdapter(R.layout.item_order, orders);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Registers the five row buttons so that taps on them reach onItemChildClick instead of
        // the row as a whole.
        adapter.addChildClickViewIds(R.id.goto_detail_btn, R.id.wuliu_btn, R.id.pay_btn, R.id.pay_btn1, R.id.upload_btn);
        listRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_datas_view);

        refreshLayout.setOnRefreshListener(refresh -> onRefresh(refresh));
        refreshLayout.setOnLoadMoreListener(refresh -> onLoadMore(refresh));
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter, view, position));
    }

    /**
     * loadMore 0 makes showOrders replace the list.
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refresh) {
        ((OrderListPresenter) presenter).loadOrders(flag, 0);
    }

    /**
     * loadMore 1 makes showOrders append the next page.
     */
    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refresh) {
        ((OrderListPresenter) presenter).loadOrders(flag, 1);
    }

    /**
     * position is the adapter position and is used directly as an index into orders.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.goto_detail_btn://查看详情
                startActivity(new Intent(activity, WuliuInfoActivity.class).putExtra("orderid", orders.get(position).orderid));
                break;

            case R.id.pay_btn://订单支付
                startActivity(new Intent(activity, OrderPayActivity.class)
                        .putExtra("ordernum", orders.get(position).ordernum));
                break;

            case R.id.pay_btn1:
                startActivity(new Intent(activity, OrderPayActivity.class)
                        .putExtra("ordernum", orders.get(position).ordernum).putExtra("tag", "pay_ch"));
                break;

            // A ch_pay_type of 2 sends the tag pay_ch, the same tag the pay_btn1 path passes to
            // OrderPayActivity; any other value sends an empty tag.
            case R.id.upload_btn:
                orderId = orders.get(position).orderid;
                if (orders.get(position).ch_pay_type == 2) {
                    payTag = "pay_ch";
                } else {
                    payTag = "";
                }
                startActivity(new Intent(activity, UpdateImgActivity.class)
                        .putExtra("title_str", "上传支付凭证")
                        .putExtra("type", "0")
                        .putExtra("order_id", orderId).putExtra("tag", payTag));
                break;

            case R.id.wuliu_btn:
                showToast("抱歉，暂无此功能");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Reloads the current tab from page 0 on every resume, so coming back from the payment or
     * upload screens refetches the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        selectTab(currentTab);
    }

    /**
     * Highlights one tab, clears the other four, sets flag and reloads page 0 with loadMore 0. Numbers
     * outside 1 to 5 do nothing.
     */
    private void selectTab(int whichTab) {
        // Each case shows its own underline, colours its label color_red2, hides the other four
        // underlines and greys their labels with text_black_15 before loading.
        switch (whichTab) {
            case 1://全部
                allLine.setVisibility(View.VISIBLE);
                allTxt.setTextColor(ContextCompat.getColor(activity, R.color.color_red2));
                needPayLine.setVisibility(View.GONE);
                needPayTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                backOrdersLine.setVisibility(View.GONE);
                backOrdersTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                noReceiptLine.setVisibility(View.GONE);
                noReceiptTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                finishLine.setVisibility(View.GONE);
                finishTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));

                // flag is written before loadOrders so that later refresh and load-more calls ask
                // for the same status.
                flag = "";
                ((OrderListPresenter) presenter).loadOrders(flag, 0);
                break;

            case 2://待付款
                allLine.setVisibility(View.GONE);
                allTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                needPayLine.setVisibility(View.VISIBLE);
                needPayTxt.setTextColor(ContextCompat.getColor(activity, R.color.color_red2));
                backOrdersLine.setVisibility(View.GONE);
                backOrdersTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                noReceiptLine.setVisibility(View.GONE);
                noReceiptTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                finishLine.setVisibility(View.GONE);
                finishTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));

                flag = "wait_pay";
                ((OrderListPresenter) presenter).loadOrders(flag, 0);
                break;

            case 3://待发货
                allLine.setVisibility(View.GONE);
                allTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                needPayLine.setVisibility(View.GONE);
                needPayTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                backOrdersLine.setVisibility(View.VISIBLE);
                backOrdersTxt.setTextColor(ContextCompat.getColor(activity, R.color.color_red2));
                noReceiptLine.setVisibility(View.GONE);
                noReceiptTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                finishLine.setVisibility(View.GONE);
                finishTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));

                flag = "wait_send";
                ((OrderListPresenter) presenter).loadOrders(flag, 0);
                break;

            case 4://待收货
                allLine.setVisibility(View.GONE);
                allTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                needPayLine.setVisibility(View.GONE);
                needPayTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                backOrdersLine.setVisibility(View.GONE);
                backOrdersTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                noReceiptLine.setVisibility(View.VISIBLE);
                noReceiptTxt.setTextColor(ContextCompat.getColor(activity, R.color.color_red2));
                finishLine.setVisibility(View.GONE);
                finishTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));

                flag = "wait_get";
                ((OrderListPresenter) presenter).loadOrders(flag, 0);
                break;

            case 5://已完成
                allLine.setVisibility(View.GONE);
                allTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                needPayLine.setVisibility(View.GONE);
                needPayTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                backOrdersLine.setVisibility(View.GONE);
                backOrdersTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                noReceiptLine.setVisibility(View.GONE);
                noReceiptTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                finishLine.setVisibility(View.VISIBLE);
                finishTxt.setTextColor(ContextCompat.getColor(activity, R.color.color_red2));

                flag = "finish";
                ((OrderListPresenter) presenter).loadOrders(flag, 0);
                break;
        }
    }

    /**
     * Button ids map to tab numbers 1 all, 2 need_pay, 3 back_orders, 4 no_receipt and 5 finish,
     * matching the cases in selectTab.
     */
    @OnClick({R.id.all_btn, R.id.finish_btn, R.id.need_pay_btn, R.id.back_orders_btn, R.id.no_receipt_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_btn://全部
                currentTab = 1;
                selectTab(currentTab);
                break;
            case R.id.finish_btn://已完成
                currentTab = 5;
                selectTab(currentTab);
                break;
            case R.id.need_pay_btn://待付款
                currentTab = 2;
                selectTab(currentTab);
                break;
            case R.id.back_orders_btn://待发货
                currentTab = 3;
                selectTab(currentTab);
                break;
            case R.id.no_receipt_btn://待收货
                currentTab = 4;
                selectTab(currentTab);
                break;
        }
    }

    /**
     * loadMore above 0 comes from load-more and anything else from refresh, so the matching refresh
     * state is ended.
     */
    @Override
    public void showOrdersError(String msg, int loadMore) {
        if (loadMore > 0) {
            showToast(msg);
            refreshLayout.finishLoadMore(1000);//加载失败
        } else {
            showToast(msg);
            refreshLayout.finishRefresh(1000);//刷新失败
        }
    }

    /**
     * Example: a refresh that returns 10 orders shows 10 rows, and a load-more page of 10 then
     * makes 20. A load-more page of 0 ends loading and switches the footer to no-more-data, and
     * only the next refresh undoes that with resetNoMoreData.
     */
    @Override
    public void showOrders(OrderListDatasBean data, int loadMore) {
        if (loadMore > 0) {
            if (data.list.size() > 0) {
                orders.addAll(data.list);
                adapter.setList(orders);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            orders.clear();
            // From here on, orders refers to the list from the response, and later pages are
            // appended into that list.
            orders = data.list;
            adapter.setList(orders);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    //订单列表
    public class OrderAdapter extends BaseQuickAdapter<OrderListDatasBean.listEntity, BaseViewHolder> {

        public OrderAdapter(int layoutResId, List<OrderListDatasBean.listEntity> data) {
            super(layoutResId, data);
        }

        /**
         * Runs for each bound row. It builds a fresh GoodsAdapter over that order's goods_list and
         * fills in ordernum, status text, goods count and total.
         */
        @Override
        protected void convert(BaseViewHolder helper, OrderListDatasBean.listEntity item) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            GoodsAdapter adapter = new GoodsAdapter(R.layout.item_create_order, item.goods_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);

            helper.setText(R.id.num_txt, "订单号：" + item.ordernum);
            helper.setText(R.id.status_txt, item.status_data.status);
            helper.setText(R.id.all_count_txt, "共" + item.goods_num + "件商品");
            helper.setText(R.id.all_price_txt, item.total);

            // For this and every show_* or is_send flag below, 1 shows the button and any other
            // value hides it; setGone(id, true) hides.
            if (item.show_item == 1) {
                helper.setGone(R.id.goto_detail_btn, false);
            } else {
                helper.setGone(R.id.goto_detail_btn, true);
            }

            if (item.is_send == 1) {
                helper.setGone(R.id.wuliu_btn, false);
            } else {
                helper.setGone(R.id.wuliu_btn, true);
            }

            if (item.show_pay == 1) {
                helper.setGone(R.id.pay_btn, false);
            } else {
                helper.setGone(R.id.pay_btn, true);
            }

            // pay_btn1 follows the server's show_pay_ch flag.
            if (item.show_pay_ch == 1) {
                helper.setGone(R.id.pay_btn1, false);
            } else {
                helper.setGone(R.id.pay_btn1, true);
            }

            // Only the first goods entry's name is checked. When it contains either marker, the
            // balance line is shown and the total is labelled as the deposit; pay_btn1 still
            // follows show_pay_ch.
            if (item.goods_list.get(0).name.indexOf("拼单专区") != -1 || item.goods_list.get(0).name.indexOf("高端定制") != -1) {
                helper.setGone(R.id.pay_btn1, item.show_pay_ch != 1);
                helper.setText(R.id.all_price_title, "定金 ¥");
                // The balance comes from PriceUtils applied to total and the 0.4 ratio at scale 2,
                // and is then parsed into a Double for formatting.
                Double price = Double.valueOf(PriceUtils.difference(PriceUtils.multiply(item.total, "0.4", 2), item.total));
                // "#.00" always prints two decimals but forces no leading digit, so 1234.5 becomes
                // "1234.50" and 0.5 becomes ".50".
                DecimalFormat df = new DecimalFormat("#.00");
                helper.setText(R.id.balance_payment, "尾款 ¥" + df.format(price));//尾款
                helper.setGone(R.id.balance_payment, false);
            } else {
                helper.setGone(R.id.pay_btn1, item.show_pay_ch != 1);
                helper.setText(R.id.all_price_title, "¥");
                helper.setGone(R.id.balance_payment, true);
            }

            if (item.show_upload == 1) {
                helper.setGone(R.id.upload_btn, false);
            } else {
                helper.setGone(R.id.upload_btn, true);
            }
        }
    }

    /**
     * Draws one goods line inside an order row: name, a thumbnail that Glide loads from thumb, "x"
     * plus the quantity, unit price and p_str as the tags text.
     */
    public class GoodsAdapter extends BaseQuickAdapter<OrderListDatasBean.listEntity.goods_listEntity, BaseViewHolder> {

        public GoodsAdapter(int layoutResId, List<OrderListDatasBean.listEntity.goods_listEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListDatasBean.listEntity.goods_listEntity item) {
            helper.setText(R.id.goods_title_txt, item.name);//商品标题
            Glide.with(getContext()).load(item.thumb).into(((ImageView) helper.getView(R.id.goods_img)));//商品图片
            helper.setText(R.id.count_txt, "x" + item.num);//数量
            helper.setText(R.id.price_txt, item.unit_price);//商品价格
            helper.setText(R.id.tags_txt, item.p_str);
        }
    }

    /**
     * Runs on the main thread. A PAY_FINISH event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase baseEvent) {
        // Any other event code is ignored.
        if (baseEvent.code == EventCodes.PAY_FINISH) {
            finish();
        }
    }
}
