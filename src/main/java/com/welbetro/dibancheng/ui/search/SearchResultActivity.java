/*
 * Shows goods matching the keyword from the "name" extra as a two-column grid with pull-to-refresh
 * and load-more. Refresh asks the presenter with 0 and load-more with 1. Results come back through
 * showGoods or showMessage, whose pullType picks which indicator to end. Opening a product needs a
 * logged-in user; otherwise a dialog offers the login screen.
 */
package com.welbetro.dibancheng.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements SearchView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.special_area_recycler_view)
    RecyclerView specialAreaRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.datas_view)
    LinearLayout datasView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    private String keyword;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Supplies the presenter that the casts in this class rely on, so it must stay a
     * SearchPresenter2.
     */
    public SearchPresenter2 newPresenter() {
        return new SearchPresenter2();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("搜索结果");
    }

    @Override
    protected void setupViews() {
        // The keyword is read once here and reused by every refresh and load-more; a missing extra
        // leaves it null.
        keyword = getIntent().getStringExtra("name");
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        // The list and adapter must exist before fetchGoods runs, because showGoods writes to
        // both.
        goodsList = new ArrayList<>();
        specialAreaRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        goodsAdapter = new GoodsAdapter(R.layout.classification_listitem, goodsList);
        specialAreaRecyclerView.setAdapter(goodsAdapter);
        // The empty layout appears while the adapter has no items, for example when the search
        // matches nothing.
        goodsAdapter.setEmptyView(R.layout.no_datas_view);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        ((SearchPresenter2) presenter).fetchGoods(keyword, 0);
    }

    /**
     * 0 stands for a refresh and 1 for a load-more, the same split showGoods and showMessage make
     * on pullType.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((SearchPresenter2) presenter).fetchGoods(keyword, 0);
    }
    private void onLoadMore(RefreshLayout refreshLayout) {
        ((SearchPresenter2) presenter).fetchGoods(keyword, 1);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the auto-login state decides: a logged-in user goes straight to the product by its
        // goods_id, and anyone else gets the login prompt.
        if (MyApplication.isAutoLogin()){
            startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("goods_id", goodsList.get(position).goods_id));
        }else{
            //未登录
            TipDialog tipDialog = new TipDialog(activity);
            tipDialog.setTitle("温馨提示");
            tipDialog.setMessage("您需要前往登录才能继续浏览");
            tipDialog.setConfirmText("去登录");
            tipDialog.setOnConfirmListener(() -> goToLogin(tipDialog));
            tipDialog.setOnCancelListener(() -> dismissDialog(tipDialog));
            tipDialog.show();
        }
    }

    private void goToLogin(TipDialog tipDialog){
        tipDialog.dismiss();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Static because it needs nothing from the activity; cancelling only closes the dialog.
     */
    private static void dismissDialog(TipDialog tipDialog){
        tipDialog.dismiss();
    }

    @Override
    public void showMessage(String message, int pullType) {
        // The message is shown either way; pullType only chooses whether the load-more or the
        // refresh indicator ends, after a 1000 ms delay.
        if (pullType > 0){
            showToast(message);
            refreshLayout.finishLoadMore(1000);
        }else{
            showToast(message);
            refreshLayout.finishRefresh(1000);
        }
    }

    private List<GoodsBean.goodsEntity> goodsList;
    private GoodsAdapter goodsAdapter;

    @Override
    public void showGoods(GoodsBean data, int pullType) {
        if (pullType > 0){
            // An empty page ends load-more and sets the no-more-data state, so later pulls stop
            // loading until a refresh resets it.
            if (data.list.size() > 0){
                goodsList.addAll(data.list);
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            }else{
                //没有数据了
                refreshLayout.finishLoadMore(500);
                refreshLayout.setNoMoreData(true);
            }
        }else{
            // A refresh empties the old list, then makes goodsList the response's own list object,
            // so later load-more pages are appended to that list.
            goodsList.clear();
            goodsList = data.list;
            goodsAdapter.setList(goodsList);
            goodsAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Turns load-more back on after an earlier empty page turned it off.
            refreshLayout.setNoMoreData(false);
        }
    }

    public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.goodsEntity, BaseViewHolder> {
        public GoodsAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean.goodsEntity item) {
            helper.setText(R.id.title_txt, item.name);
            helper.setText(R.id.lable_txt, item.tag_name);
            Glide.with(getContext()).load(item.thumb).into((ImageView) helper.getView(R.id.item_img_view));
            helper.setText(R.id.price_txt, "¥" + item.min_price);
            helper.setGone(R.id.buy_btn, false);
        }
    }
}
