/*
 * Shows one category's goods in a two-column grid with paged loading. initViews reads the category
 * id from the arguments and asks HomeGoodsPresenter for the first page, and pulling up asks for
 * the next one. The presenter answers through showGoods or showGoodsMessage, which update the list
 * the adapter shares and end the refresh layout's loading state. Tapping an item opens its detail
 * page when MyApplication reports auto-login; otherwise a dialog offers the login screen.
 */
package com.welbetro.dibancheng.ui.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.welbetro.dibancheng.ui.base.BaseFragment;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据分类获得商品列表
 */
public class FragmentClassificationForItem extends BaseFragment<HomeGoodsView, HomeGoodsPresenter>
        implements HomeGoodsView {

    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.datas_view)
    LinearLayout datasView;

    private String categoryId;
    private GoodsAdapter goodsAdapter;
    /**
     * The same list object is handed to the adapter, so changes here and adapter updates refer to
     * one collection.
     */
    private List<GoodsBean.goodsEntity> goodsList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification_item;
    }

    @Override
    protected void initViews() {
        goodsList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        goodsAdapter = new GoodsAdapter(R.layout.classification_listitem, goodsList);
        mRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setEmptyView(R.layout.no_datas_view);

        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter,view,position);
        });

        // A missing arguments bundle leaves the id null, and the null id is still passed to the
        // presenter.
        categoryId = getArguments() == null ? null : getArguments().getString("category_id");
        // 0 means a fresh first load; onLoadMore passes 1 for the next page.
        presenter.loadGoods(categoryId, 0);
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (MyApplication.isAutoLogin()){
            // position indexes goodsList directly, which matches because the adapter is built on
            // that same list.
            startActivity(new Intent(context, GoodsDetailActivity.class)
                    .putExtra("goods_id", goodsList.get(position).goods_id));
        } else {
            TipDialog tipDialog = new TipDialog(context);
            tipDialog.setTitle("温馨提示");
            tipDialog.setMessage("您需要前往登录才能继续浏览");
            tipDialog.setConfirmText("去登录");
            // Confirm closes the dialog before starting the login screen; cancel only closes it.
            tipDialog.setOnConfirmListener(()-> goToLogin(tipDialog));
            tipDialog.setOnCancelListener(()-> dismissDialog(tipDialog));
            tipDialog.show();
        }
    }

    private void goToLogin(TipDialog tipDialog) {
        tipDialog.dismiss();
        startActivity(new Intent(context, LoginActivity.class));
    }

    private static void dismissDialog(TipDialog tipDialog) {
        tipDialog.dismiss();
    }

    private void onLoadMore(RefreshLayout layout) {

        presenter.loadGoods(categoryId, 1);
    }

    @Override
    public HomeGoodsPresenter createPresenter() {
        return new HomeGoodsPresenter();
    }

    @Override
    public void showGoods(GoodsBean data, int loadMore) {

        if (loadMore > 0) {
            // An empty next page means the end was reached: loading stops and the footer is marked
            // as having no more data.
            if (data.list.size() > 0) {
                goodsList.addAll(data.list);
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            // A fresh load replaces the items rather than appending, so the old ones are cleared
            // before the new page is added.
            goodsList.clear();
            if (data.list.size() > 0) {
                goodsList.addAll(data.list);
                LogUtils.log("goodsEntityList--" + goodsList);
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void showGoodsMessage(String info, int loadMore) {

        // On failure the toast is shown and the running load-more or refresh is ended after a 1000
        // ms delay.
        if (loadMore > 0) {
            showToast(info);
            refreshLayout.finishLoadMore(1000);

        } else {
            showToast(info);
            refreshLayout.finishRefresh(1000);

        }
    }

    public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.goodsEntity,BaseViewHolder> {

        public GoodsAdapter(int layoutResId, List list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsBean.goodsEntity item) {

            holder.setText(R.id.title_txt, item.name);
            Glide.with(FragmentClassificationForItem.this.context).load(item.thumb)
                    .into((ImageView) holder.getView(R.id.item_img_view));
            // The price gets a ¥ prefix; for example, a min_price of 12.5 shows as ¥12.5.
            holder.setText(R.id.price_txt, "¥" + item.min_price);
            // false keeps the buy button visible on every card.
            holder.setGone(R.id.buy_btn, false);
        }
    }
}
