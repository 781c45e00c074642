/*
 * Shows a paged list of orders filtered by one of three tabs, each tied to a status flag sent to
 * OrderListPresenter. The launching intent's "flag" extra picks the first tab. Tab taps call
 * switchTab, which restyles the tab row, updates statusFlag and requests a fresh first page.
 * Pull-to-refresh requests type 0 and load-more requests type 1, and the presenter answers through
 * showOrders or showOrdersError with the same type so the matching animation is closed.
 * OrderAdapter renders each order with a nested GoodsAdapter list, and its detail button opens
 * WuliuInfoActivity with the order id.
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
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的挂售
 */

public class HangOneSaleOrderActivity extends BaseActivity implements OrderListView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.all_txt)
    TextView allTxt;
    @BindView(R.id.all_line)
    View allLine;
    @BindView(R.id.all_btn)
    LinearLayout allBtn;
    @BindView(R.id.ongoing_txt)
    TextView ongoingTxt;
    @BindView(R.id.ongoing_line)
    View ongoingLine;
    @BindView(R.id.ongoing_btn)
    LinearLayout ongoingBtn;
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
    @BindView(R.id.datas_view)
    LinearLayout datasView;

    /**
     * Backing list for orderAdapter. A refresh replaces this reference with the list from the
     * response, and load-more appends to whichever list it then holds.
     */
    private OrderAdapter orderAdapter;
    private List<OrderListDatasBean.listEntity> orderList;
    /**
     * Status filter sent with every load. switchTab sets only "all_gua", "guaing" or "guaed",
     * matching tabs 1, 2 and 3.
     */
    private String statusFlag = "all_gua";
    /**
     * Selected tab index from 1 to 3. It is written on every switch but only read as the argument
     * passed to switchTab.
     */
    private int currentTab = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hang_one_sale_order;
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts to OrderListPresenter elsewhere in this class depend on this returning
        // createOrderPresenter's instance.
        return createOrderPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("我的订单");
    }

    @Override
    protected void setupViews() {
        // The flag extra selects the starting tab; for example, "guaing" gives tab 2. A value
        // outside the three known flags leaves the tabs unstyled and statusFlag set to that value,
        // which the load below still sends.
        statusFlag = getIntent().getStringExtra("flag");
        if (statusFlag.equals("all_gua")) {
            currentTab = 1;
            switchTab(currentTab);
        } else if (statusFlag.equals("guaing")) {
            currentTab = 2;
            switchTab(currentTab);
        } else if (statusFlag.equals("guaed")) {
            currentTab = 3;
            switchTab(currentTab);
        }
        orderList = new ArrayList<>();
        orderAdapter = new OrderAdapter(R.layout.item_order, orderList);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        listRecyclerView.setAdapter(orderAdapter);
        // The adapter shows this layout whenever its list is empty, for example after a refresh
        // that returns no orders.
        orderAdapter.setEmptyView(R.layout.no_datas_view);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Child clicks are only dispatched for ids registered here, so goto_detail_btn is the one
        // child view that reaches onItemChildClick.
        orderAdapter.addChildClickViewIds(R.id.goto_detail_btn);
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        ((OrderListPresenter) presenter).loadOrders(statusFlag, 0);
    }

    /**
     * 刷新
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((OrderListPresenter) presenter).loadOrders(statusFlag, 0);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((OrderListPresenter) presenter).loadOrders(statusFlag, 1);
    }

    /**
     * item 点击
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes orderList, which relies on the adapter showing that same list in the
        // same order.
        switch (view.getId()) {
            //查看订单详情
            case R.id.goto_detail_btn:
                startActivity(new Intent(activity, WuliuInfoActivity.class)
                        .putExtra("orderid", orderList.get(position).orderid));
                break;
            default:
                break;
        }
    }

    /**
     * 切换tab选项卡
     */
    private void switchTab(int tab) {
        // Exactly one tab gets a visible underline and the color_red2 text; the other two lose
        // their underline and turn text_black_15. The load after the switch runs for every value,
        // unknown ones included, and always asks for type 0, so the list is replaced rather than
        // appended to.
        switch (tab) {
            case 1:
                allLine.setVisibility(View.VISIBLE);
                allTxt.setTextColor(ContextCompat.getColor(activity, R.color.color_red2));
                ongoingLine.setVisibility(View.GONE);
                ongoingTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                finishLine.setVisibility(View.GONE);
                finishTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                statusFlag = "all_gua";
                break;
            case 2:
                ongoingLine.setVisibility(View.VISIBLE);
                ongoingTxt.setTextColor(ContextCompat.getColor(activity, R.color.color_red2));
                allLine.setVisibility(View.GONE);
                allTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                finishLine.setVisibility(View.GONE);
                finishTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                statusFlag = "guaing";
                break;
            case 3:
                finishLine.setVisibility(View.VISIBLE);
                finishTxt.setTextColor(ContextCompat.getColor(activity, R.color.color_red2));
                ongoingLine.setVisibility(View.GONE);
                ongoingTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                allLine.setVisibility(View.GONE);
                allTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
                statusFlag = "guaed";
                break;
            default:
                break;
        }
        ((OrderListPresenter) presenter).loadOrders(statusFlag, 0);

    }


    /**
     * Bound by the ViewBinding class. Tapping the tab that is already selected still restyles the
     * row and reloads.
     */
    @OnClick({R.id.all_btn, R.id.ongoing_btn, R.id.finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_btn:
                currentTab = 1;
                switchTab(currentTab);
                break;
            case R.id.ongoing_btn:
                currentTab = 2;
                switchTab(currentTab);
                break;
            case R.id.finish_btn:
                currentTab = 3;
                switchTab(currentTab);
                break;
            default:
                break;
        }
    }


    @Override
    public void showOrdersError(String msg, int addType) {
        // An addType above 0 marks a load-more request. Only the spinner that started the request
        // is stopped, after 1000 ms, and the list and no-more-data state stay as they were.
        if (addType > 0) {
            showToast(msg);
            refreshLayout.finishLoadMore(1000);
        } else {
            showToast(msg);
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showOrders(OrderListDatasBean datas, int addType) {
        // Load-more appends, and an empty page turns on the no-more-data state. For example, with
        // 10 orders shown, a page of 5 gives 15, while a page of 0 keeps 10 and stops further
        // load-more.
        if (addType > 0) {
            if (datas.list.size() > 0) {
                orderList.addAll(datas.list);
                orderAdapter.setList(orderList);
                orderAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // A refresh takes the response's list as the new backing list and clears the
            // no-more-data state, so load-more works again after a tab switch or pull-to-refresh.
            orderList.clear();
            orderList = datas.list;
            orderAdapter.setList(orderList);
            orderAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        }
    }


    public class OrderAdapter extends BaseQuickAdapter<OrderListDatasBean.listEntity, BaseViewHolder> {

        public OrderAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListDatasBean.listEntity item) {
            // A new GoodsAdapter and layout manager are created on each bind, because a recycled
            // row may have shown a different order's goods.
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            GoodsAdapter goodsAdapter = new GoodsAdapter(R.layout.item_create_order, item.goods_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(goodsAdapter);
            helper.setText(R.id.num_txt, "订单号：" + item.ordernum);
            helper.setText(R.id.status_txt, item.status_data.status);
            helper.setText(R.id.all_count_txt, item.goods_num);
            helper.setText(R.id.all_price_txt, item.total);
            // Only show_item == 1 shows the detail button. Any other value hides it, so that row
            // has no way to open WuliuInfoActivity.
            if (item.show_item == 1) {
                helper.setGone(R.id.goto_detail_btn, false);
            } else {
                helper.setGone(R.id.goto_detail_btn, true);
            }
        }
    }


    public class GoodsAdapter extends BaseQuickAdapter<OrderListDatasBean.listEntity.goods_listEntity, BaseViewHolder> {

        public GoodsAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListDatasBean.listEntity.goods_listEntity item) {
            helper.setText(R.id.goods_title_txt, item.name);
            // Glide is tied to the adapter's context and loads the bean's thumb into goods_img for
            // this row.
            Glide.with(getContext()).load(item.thumb).into((ImageView) helper.getView(R.id.goods_img));
            // Prefixes the quantity with "x", so a num of 3 shows as x3.
            helper.setText(R.id.count_txt, "x" + item.num);
            helper.setText(R.id.price_txt, item.unit_price);
            helper.setText(R.id.tags_txt, item.p_str);

        }
    }

    /**
     * Returns a new presenter on each call. createPresenter is its only caller here.
     */
    public OrderListPresenter createOrderPresenter() {
        return new OrderListPresenter();
    }
}
