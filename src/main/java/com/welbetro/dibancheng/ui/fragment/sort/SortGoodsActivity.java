/*
 * Lists the goods of one category named in the launching intent, using the same presenter and view
 * interface as the category fragment. The title and category id come from the "title" and
 * "category_id" extras. Each resume and each pull to refresh reload the first page, scrolling to
 * the end asks for more, and the presenter's answers reach showGoodsList or showListError. Tapping
 * a row opens its detail screen if MyApplication reports auto-login, and otherwise shows a dialog
 * that offers the login screen.
 */
package com.welbetro.dibancheng.ui.fragment.sort;

import android.content.Intent;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.MallCateIndexBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class SortGoodsActivity extends BaseActivity implements SortView {

    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.goods_recycler_view)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.datas_view)
    LinearLayout datasView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Never changed on this screen, so every request uses "remai".
     */
    private String sortType = "remai";
    private GoodsListAdapter goodsAdapter;
    private List<GoodsBean.goodsEntity> goodsList;
    /**
     * Read once in setupViews; null if the intent has no "category_id" extra.
     */
    private String categoryId;

    @Override
    public SortPresenter createPresenter() {
        return new SortPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_goods;
    }

    @Override
    protected void initData(Bundle bundle) {
        // A missing "title" extra leaves the title empty.
        titleTxt.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void setupViews() {
        categoryId = getIntent().getStringExtra("category_id");
        goodsList = new ArrayList<>();
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // goodsList starts empty, so the empty view shows until the first load.
        goodsAdapter = new GoodsListAdapter(R.layout.classification_listitem4, goodsList);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setEmptyView(R.layout.no_datas_view);
        // One lambda routes to onLoadMore, the other to onRefresh.
        refreshLayout.setOnLoadMoreListener(layout -> {
            onLoadMore(layout);
        });
        refreshLayout.setOnRefreshListener(layout -> {
            onRefresh(layout);
        });
        goodsAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onItemClick(baseQuickAdapter,view,position);
        });
    }

    /**
     * Requests the next page. showGoodsList treats any loadMode above 0 as an append.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        ((SortPresenter) presenter).loadGoods(categoryId, sortType, 1);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((SortPresenter) presenter).loadGoods(categoryId, sortType, 0);
    }

    /**
     * position indexes goodsList, which showGoodsList always hands to the adapter, so both lists
     * hold the same rows.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        if (MyApplication.isAutoLogin()) {
            startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("goods_id", goodsList.get(position).goods_id));
        } else {
            TipDialog dialog=new TipDialog(activity);
            dialog.setTitle("温馨提示");
            dialog.setMessage("您需要前往登录才能继续浏览");
            dialog.setConfirmText("去登录");
            // Confirm dismisses the dialog and opens login; cancel only dismisses it.
            dialog.setOnConfirmListener(() -> {
                onLoginConfirm(dialog);
            });
            dialog.setOnCancelListener(() -> {
                onLoginCancel(dialog);
            });
            dialog.show();
        }
    }

    private void onLoginConfirm(TipDialog dialog) {
        dialog.dismiss();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    private static void onLoginCancel(TipDialog dialog) {
        dialog.dismiss();
    }

    @Override
    protected void onResume() {
        // Runs on each resume, including the first one after setup and each return from a detail
        // or login screen, so the list starts over at mode 0.
        super.onResume();
        ((SortPresenter) presenter).loadGoods(categoryId, sortType, 0);
    }

    /**
     * Same paging rule as the fragment: a loadMode above 0 appends non-empty results, and loadMode 0
     * replaces the list.
     */
    @Override
    public void showGoodsList(GoodsBean bean, int loadMode) {
        // For example, with 10 rows shown a page of 10 gives 20 rows, while an empty page ends
        // loading and marks no more data.
        if (loadMode > 0) {
            if (bean.list.size() > 0) {
                goodsList.addAll(bean.list);
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            goodsList.clear();
            // goodsList is now bean.list itself, which onItemClick indexes.
            goodsList = bean.list;
            goodsAdapter.setList(goodsList);
            goodsAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    /**
     * loadMode decides which of the layout's calls ends the pending state. Errors pass 1000, where
     * successes pass 500.
     */
    @Override
    public void showListError(String error, int loadMode) {
        showToast(error);
        if (loadMode > 0) {
            refreshLayout.finishLoadMore(1000);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean.goodsEntity, BaseViewHolder> {

        public GoodsListAdapter(int layoutResId, List dataList) {
            super(layoutResId, dataList);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsBean.goodsEntity item) {
            holder.setText(R.id.title_txt, item.name);
            Glide.with(getContext()).load(item.thumb).into((ImageView) holder.getView(R.id.item_img_view));
            // Shows a price range; for example min_price 10 and max_price 25 give "¥ 10 — ¥ 25".
            holder.setText(R.id.price_txt, "¥ " +item.min_price  + " — ¥ " +item.max_price);
        }
    }

    /**
     * Left empty: this screen only calls loadGoods, so category results have nothing to update.
     */
    @Override
    public void showCategories(MallCateIndexBean bean) {

    }

    /**
     * Left empty, so any message sent here is dropped without a toast.
     */
    @Override
    public void showError(String error) {

    }
}
