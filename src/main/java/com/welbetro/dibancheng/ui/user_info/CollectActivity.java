/*
 * Shows the user's favourited goods in a list with pull to refresh and load more, and lets each
 * row be opened or removed. Refresh, load more and row clicks go to CollectPresenter, which
 * answers through showCollects, showCollectError, showRemoveSuccess or showRemoveError.
 * collectList is shared by the activity and the adapter, and click handlers index into it by
 * adapter position, so it must hold exactly the rows the adapter shows. Every onResume and every
 * successful removal reload from the first page with loadMore 0, which replaces the list.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.CollectListBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */
public class CollectActivity extends BaseActivity<CollectView, CollectPresenter> implements CollectView {
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.datas_view)
    LinearLayout datasView;
    @BindView(R.id.goods_recycler_view)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backs the adapter. A refresh replaces it with the page's list, load more appends to it, and
     * onItemChildClick reads it by position.
     */
    private List<CollectListBean.listEntity> collectList;
    private CollectAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("收藏列表");
    }

    @Override
    protected void setupViews() {
        collectList = new ArrayList<>();
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Rows use classification_listitem4, and convert relabels that layout's buy button as a
        // remove button.
        adapter = new CollectAdapter(R.layout.classification_listitem4, collectList);
        // Only these two ids trigger the child-click listener set below. Taps on other views in
        // the row give no callback.
        adapter.addChildClickViewIds(R.id.buy_btn, R.id.content_view);
        goodsRecyclerView.setAdapter(adapter);
        // The adapter shows this layout while the list is empty, for example after a refresh that
        // returns no rows.
        adapter.setEmptyView(R.layout.no_datas_view);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    /**
     * 加载更多
     */
    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Any loadMore above zero takes the append branch of showCollects.
        presenter.loadCollects(1);
    }

    /**
     * 刷新
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // loadMore 0 takes the replace branch of showCollects.
        presenter.loadCollects(0);
    }

    /**
     * item子控件点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into collectList, so the list and the adapter must
        // stay in step. buy_btn only asks for removal; the list is reloaded when the presenter
        // calls showRemoveSuccess.
        switch (view.getId()) {
            case R.id.buy_btn:
                presenter.removeCollect(collectList.get(position).goods_id);
                break;
            case R.id.content_view:
                // The detail screen gets the row's goods_id under the "goods_id" extra.
                startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("goods_id", collectList.get(position).goods_id));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, for example back from the
        // detail screen, so the favourites are reloaded each time.
        presenter.loadCollects(0);
    }

    @Override
    public void showCollects(CollectListBean bean, int loadMore) {
        // loadMore 0 replaces the list; anything above zero appends. An empty appended page adds
        // nothing.
        if (loadMore > 0) {
            // A non-empty page is appended, so 10 new rows turn a 20-row list into 30. An empty
            // page ends loading and sets no-more-data, so the footer stops asking for pages.
            if (bean.list.size() > 0) {
                collectList.addAll(bean.list);
                adapter.setList(collectList);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            }else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            collectList.clear();
            // From here on the field refers to the presenter's bean.list object, and later appends
            // add to that object.
            collectList = bean.list;
            adapter.setList(collectList);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Clears the no-more-data flag that an empty load-more page sets, so load more works
            // again after a refresh.
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void showCollectError(String message, int loadMore) {
        showToast(message);
        // Both branches toast the message; the branch only picks which animation to close: load
        // more or refresh.
        if (loadMore > 0) {
            refreshLayout.finishLoadMore(1000);
        }else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showRemoveError(String message) {
        showToast(message);
    }

    @Override
    public void showRemoveSuccess(String message) {
        showToast(message);
        // Reloads from the first page so the removed item leaves the list.
        presenter.loadCollects(0);
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    public class CollectAdapter extends BaseQuickAdapter<CollectListBean.listEntity, BaseViewHolder> {

        public CollectAdapter(int layoutResId, List<CollectListBean.listEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectListBean.listEntity item) {
            helper.setText(R.id.title_txt, item.name);
            Glide.with(getContext()).load(item.thumb).into((ImageView) helper.getView(R.id.item_img_view));
            // Shows the price range. For example, min_price 12 and max_price 30 give "¥ 12 — ¥
            // 30".
            helper.setText(R.id.price_txt, "¥ "+item.min_price+" — ¥ "+item.max_price);
            // The shared row layout's buy button is relabelled "移出收藏" ("remove from favourites")
            // and given red text and the btn_buy_bg1 background.
            helper.setText(R.id.buy_btn, "移出收藏");
            helper.setBackgroundResource(R.id.buy_btn, R.drawable.btn_buy_bg1);
            helper.setTextColor(R.id.buy_btn, Color.parseColor("#E43E2B"));
        }
    }
}
