/*
 * Shows the paged points log in a pull-to-refresh list. Pull-down calls the presenter with 0 and
 * pull-up calls it with 1. The presenter keeps the page counter, and showIntegralList either
 * replaces the list or appends to it. Every branch ends the matching refresh or load-more
 * animation. A failed load arrives through showMessage, which stops both animations, because the
 * presenter does not say which kind of load failed. Rows are coloured and signed by entry type.
 */
package com.welbetro.dibancheng.ui.integral;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.IntegraListBean;
import com.welbetro.dibancheng.bean.WithdrawalInfoBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class IntergralDetailListActivity extends BaseActivity implements IntegralView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.detail_list_recycler_view)
    RecyclerView detailListRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.datas_view)
    LinearLayout datasView;
    /**
     * Backs the adapter. After a refresh it is the server's own list object, so later pages are
     * appended into that object.
     */
    private List<IntegraListBean.listEntity> dataList;
    private DetailListAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public IntegralPresenter newPresenter() {
        return new IntegralPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intergral_detail_list;
    }

    @Override
    protected void initData(Bundle state) {
        titleTxt.setText("积分明细");

    }

    @Override
    protected void setupViews() {
        // Method references to onRefresh and onLoadMore keep the presenter calls in one place.
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        dataList = new ArrayList<>();
        // The adapter starts with the same list instance, so the empty view shows until the first
        // page arrives.
        adapter = new DetailListAdapter(R.layout.item_intergral_list, dataList);
        detailListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        detailListRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_datas_view);
        ((IntegralPresenter) presenter).loadIntegralList(0);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((IntegralPresenter) presenter).loadIntegralList(0);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        ((IntegralPresenter) presenter).loadIntegralList(1);
    }

    @Override
    public void showIntegralList(IntegraListBean bean, int type) {
        // Load-more branch: an empty page ends paging instead of appending.
        if (type > 0) {
            if (bean.list.size() > 0) {
                dataList.addAll(bean.list);
                adapter.setList(dataList);
                adapter.notifyDataSetChanged();
                // The 500 ms delay keeps the load-more footer visible briefly after the rows
                // appear.
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.setNoMoreData(true);//无数据会自动变成没有更多数据
            }
        } else {
            // Clearing the old list first also empties the adapter's copy if it still holds that
            // instance, before the reference is replaced with bean.list.
            dataList.clear();
            dataList = bean.list;
            adapter.setList(dataList);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // A refresh re-enables load-more that an earlier empty page had turned off.
            refreshLayout.setNoMoreData(false);
        }

    }

    /**
     * This screen never calls withdraw, so the presenter sends nothing here.
     */
    @Override
    public void showWithdrawalInfo(WithdrawalInfoBean bean) {

    }

    @Override
    public void showMessage(String msg) {
        // Both finish calls are made because a failed refresh and a failed load-more both arrive
        // here.
        showToast(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The presenter calls showError only from withdraw, which this screen never starts.
     */
    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Inner class, so each row can use the activity's resources through getContext.
     */
    public class DetailListAdapter extends BaseQuickAdapter<IntegraListBean.listEntity, BaseViewHolder> {

        public DetailListAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegraListBean.listEntity item) {
            helper.setText(R.id.content_txt, item.msg);
            helper.setText(R.id.time_txt, item.time);
            // Type 1 is a gain and type 2 a loss; for example, type 2 with total 50 shows -50 in
            // green. Any other type leaves price_txt untouched, so a recycled row can still show
            // an earlier value.
            if (item.type == 1) {
                helper.setTextColor(R.id.price_txt, ContextCompat.getColor(getContext(), R.color.orange_color1));
                helper.setText(R.id.price_txt, "+"+item.total);
            } else if (item.type == 2) {
                helper.setTextColor(R.id.price_txt, ContextCompat.getColor(getContext(), R.color.green_color));
                helper.setText(R.id.price_txt, "-"+item.total);
            }

        }
    }
}
