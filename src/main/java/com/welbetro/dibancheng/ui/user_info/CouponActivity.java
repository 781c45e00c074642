/*
 * Lists the user's discount coupons with pull to refresh and load more. The first page is
 * requested once, from setupViews. Refresh and load more pass loadMore 0 or 1 to CouponPresenter,
 * which answers through showCoupons or showCouponError. An empty appended page sets the
 * no-more-data flag, and the next successful refresh clears it.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.CouponListBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的折扣券
 */
public class CouponActivity extends BaseActivity<CouponView, CouponPresenter> implements CouponView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.datas_view)
    LinearLayout datasView;

    private List<CouponListBean.dataEntity> couponList;
    private CouponAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("我的折扣券");
    }

    @Override
    protected void setupViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        couponList = new ArrayList<>();
        adapter = new CouponAdapter(R.layout.item_coupon, couponList);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        listRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_datas_view);
        // This is the only automatic load. Coming back to the screen does not reload it; only pull
        // to refresh does.
        presenter.loadCoupons(0);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Any loadMore above zero takes the append branch of showCoupons.
        presenter.loadCoupons(1);
    }

    /**
     * 刷新
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // loadMore 0 takes the replace branch of showCoupons.
        presenter.loadCoupons(0);
    }

    @Override
    public void showCouponError(String message, int loadMore) {
        // Both branches show the same toast. loadMore only decides whether the load-more or the
        // refresh animation is closed.
        if (loadMore > 0) {
            showToast(message);
            refreshLayout.finishLoadMore(1000);
        }else {
            showToast(message);
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showCoupons(CouponListBean bean, int loadMore) {
        // loadMore 0 replaces the list; above zero appends, and an empty page appends nothing.
        if (loadMore > 0) {
            // A non-empty page is appended: 10 coupons on a 10-coupon list give 20. An empty page
            // closes the footer and sets no-more-data.
            if (bean.list.size() > 0) {
                couponList.addAll(bean.list);
                adapter.setList(couponList);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            }else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.setNoMoreData(true);
            }
        }else {
            couponList.clear();
            // The field now refers to bean.list, so later appends go into that object.
            couponList = bean.list;
            adapter.setList(couponList);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Allows load more again after an earlier empty page had disabled it.
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    public class CouponAdapter extends BaseQuickAdapter<CouponListBean.dataEntity, BaseViewHolder> {

        public CouponAdapter(int layoutResId, List<CouponListBean.dataEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponListBean.dataEntity item) {
            // show_status 2 or 3 uses coupon_bg_img1. Any other value, including 0 and 1, uses
            // coupon_bg_img.
            if (item.show_status == 3 || item.show_status == 2) {
                helper.setBackgroundResource(R.id.coupon_bg, R.mipmap.coupon_bg_img1);
            }else {
                helper.setBackgroundResource(R.id.coupon_bg, R.mipmap.coupon_bg_img);
            }
            // All three texts come already formatted in the bean; the adapter only copies them.
            helper.setText(R.id.coupon_number_txt, item.zhekou_str);
            helper.setText(R.id.coupon_name_txt, item.range_str);
            helper.setText(R.id.end_time_txt, item.time_str);
        }
    }
}
