/*
 * Drives the category screen: a left list of top-level categories, a two-column grid on the right,
 * a banner and a goods count. Category data arrive in showCategories after loadCategories asks the
 * presenter. A tap on a top-level entry fills the grid with its children, and a tap on a child
 * opens SortGoodsActivity for that child. The two sort buttons ask the presenter for goods of
 * categoryId, and showGoodsList then swaps the grid's adapter from childAdapter to goodsAdapter.
 * Bus events reload the categories, and categoryId, shared by all these paths, decides which entry
 * ends up checked.
 */
package com.welbetro.dibancheng.ui.fragment.sort;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.banner.BannerAdapter;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.MallCateIndexBean;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseFragment;
import com.welbetro.dibancheng.ui.search.SearchActivity;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.utils.StringUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BusSubscriber
public class FragmentSort extends BaseFragment implements SortView {

    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.goods_count_txt)
    TextView goodsCountTxt;
    @BindView(R.id.sort_recycler_view)
    RecyclerView sortRecyclerView;
    @BindView(R.id.goods_recycler_view)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.datas_view)
    LinearLayout datasView;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.remai_btn)
    TextView remaiBtn;
    @BindView(R.id.zhekou_btn)
    TextView zhekouBtn;

    /**
     * Top-level categories for the left list; replaced by bean.cates on each category load that
     * returns at least one entry.
     */
    private List<MallCateIndexBean.catesEntity> cates;
    /**
     * Points at the checked top-level entry's own child list, so is_check changes made through it
     * land on the category beans themselves.
     */
    private List<MallCateIndexBean.catesEntity.childEntity> childCates;
    /**
     * Banner ads from the latest goods load; only each ad's big field reaches the banner.
     */
    private List<GoodsBean.adEntity> ads;
    /**
     * Goods shown after a sort button; replaced by bean.list on loadMode 0 and appended to on
     * higher modes.
     */
    private List<GoodsBean.goodsEntity> goodsList;
    private CateAdapter cateAdapter;
    private ChildCateAdapter childAdapter;
    /**
     * Built with no data and attached to the grid only when showGoodsList runs with loadMode 0.
     */
    private GoodsAdapter goodsAdapter = new GoodsAdapter();
    /**
     * Either "remai" or "zhekou", set by the matching button just before each goods request.
     */
    private String sortType="remai";
    /**
     * Empty until the first category load, or set from a CATEGORY_SELECTED event, a category tap
     * or a child tap.
     * showCategories uses it to decide which top-level entry to check.
     */
    private String categoryId;

    @Override
    public SortPresenter createPresenter() {
        return new SortPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    protected void initViews() {
        // The lists must exist before the adapters below are built on them and before
        // loadCategories can answer.
        cates = new ArrayList<>();
        ads = new ArrayList<>();
        goodsList = new ArrayList<>();
        childCates = new ArrayList<>();
        // Gives the banner 6 dp corners and page margins and sets the indicator colors and widths;
        // the pages come later from bannerView.create in showGoodsList.
        bannerView.setRoundCorner(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setPageMargin(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setAdapter(new BannerAdapter())
                .setIndicatorStyle(0).setIndicatorSlideMode(2)
                .setIndicatorGravity(0).setPageStyle(0)
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.red_normal_color), ContextCompat.getColor(context, R.color.red_checked_color))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_5));
        // The cates field is replaced on each load, so every replacement is handed to the adapter
        // through setList(...) before notifying.
        cateAdapter = new CateAdapter(R.layout.item_cates_list, cates);
        sortRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        sortRecyclerView.setAdapter(cateAdapter);
        // Taps on a top-level entry go to onCateClick with the adapter position.
        cateAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onCateClick(baseQuickAdapter, view, position);
        });
        childAdapter = new ChildCateAdapter(R.layout.item_cates_child_list, childCates);
        // This grid shows child categories through childAdapter until a sort button loads goods.
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        goodsRecyclerView.setAdapter(childAdapter);
        // Shown while the child list is empty, for example for a category whose child list has no
        // entries.
        childAdapter.setEmptyView(R.layout.no_datas_view);
        childAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onChildClick(baseQuickAdapter, view, position);
        });
        // Results arrive in showCategories, which checks the first entry because categoryId is
        // still empty here.
        loadCategories();

    }

    /**
     * Single selection: every flag is cleared, then the tapped entry is checked and its id is the one
     * the sort buttons load. The grid switches back to that entry's children.
     */
    private void onCateClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        for (int i = 0; i < cates.size(); i++) {
            cates.get(i).is_check = false;
        }
        cates.get(position).is_check = true;
        cateAdapter.setList(cates);
        cateAdapter.notifyDataSetChanged();
        // childCates now refers to the tapped entry's own child list, so later child taps mark
        // flags on that list.
        childCates = cates.get(position).child;
        categoryId = cates.get(position).category_id;
        // Reattaches childAdapter in case a sort button had switched the grid to goodsAdapter.
        goodsRecyclerView.setAdapter(childAdapter);
        // The count here comes from the category's goods_num, not from a goods load.
        goodsCountTxt.setText("共" + cates.get(position).goods_num + "件商品");
        childAdapter.setList(childCates);
        childAdapter.notifyDataSetChanged();
    }


    /**
     * Checks the tapped child with the same single-selection rule, makes its id the current
     * categoryId, and opens SortGoodsActivity with the child's name as "title" and its id as
     * "category_id".
     */
    private void onChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        for (int i = 0; i < childCates.size(); i++) {
            childCates.get(i).is_check = false;
        }
        childCates.get(position).is_check = true;
        childAdapter.setList(childCates);
        childAdapter.notifyDataSetChanged();
        categoryId=childCates.get(position).category_id;
        startActivity(new Intent(context, SortGoodsActivity.class).putExtra("title",childCates.get(position).name).putExtra("category_id",categoryId));
    }

    /**
     * Each sort button gives itself one color and the other button a second color, records
     * sortType and requests mode 0. That makes showGoodsList replace the list and put goodsAdapter
     * in the grid. Before any category load categoryId is still null and is passed as such.
     */
    @OnClick({R.id.remai_btn, R.id.zhekou_btn,R.id.search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remai_btn:
                remaiBtn.setBackgroundColor(Color.parseColor("#E12A2A"));
                zhekouBtn.setBackgroundColor(Color.parseColor("#4E4B4B"));
                sortType="remai";
                ((SortPresenter) presenter).loadGoods(categoryId, sortType, 0);
                break;
            case R.id.zhekou_btn:
                remaiBtn.setBackgroundColor(Color.parseColor("#4E4B4B"));
                zhekouBtn.setBackgroundColor(Color.parseColor("#E12A2A"));
                sortType="zhekou";
                ((SortPresenter) presenter).loadGoods(categoryId, sortType, 0);
                break;
            case R.id.search_btn:
                startActivity(new Intent(context, SearchActivity.class));
                break;
        }
    }

    /**
     * The single entry point used by initViews and by every handled bus event.
     */
    private void loadCategories() {
        ((SortPresenter) presenter).loadCategories();
    }

    /**
     * Any loadMode above 0 appends; loadMode 0 replaces the list. The banner is rebuilt from bean.ad on
     * every call, so bean.ad and bean.list must not be null.
     */
    @Override
    public void showGoodsList(GoodsBean bean, int loadMode) {
        //商品显示
        goodsCountTxt.setText("共" + bean.total + "件商品");
        ads = bean.ad;
        // Collects each ad's big field, in order, as the banner's page list; for example two ads
        // give two pages.
        List<String> ad = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            ad.add(ads.get(i).big);
        }
        bannerView.create(ad);
        if (loadMode > 0) {
            if (bean.list.size() > 0) {
                goodsList.addAll(bean.list);
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
                // finishLoadMore(500) ends the footer's loading state after a 500 ms delay.
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                // An empty page also marks no more data, so the footer stops loading more until
                // resetNoMoreData runs.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            goodsList.clear();
            goodsList = bean.list;
            // Switches the grid from child categories to goods.
            goodsRecyclerView.setAdapter(goodsAdapter);
            goodsAdapter.setList(goodsList);
            goodsAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Re-enables loading more after a fresh first page.
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void showCategories(MallCateIndexBean bean) {
        //显示一级二级分类
        Glide.with(context).load(bean.logo_big).into(logoImg);
        searchBtn.setHint(bean.logo_msg);
        // An empty cates list leaves the previous categories, checks and grid untouched.
        if (bean.cates.size() > 0) {
            cates = bean.cates;
            // Clears every flag first, so that only the entries matched below end up checked.
            for (int i = 0; i < cates.size(); i++) {
                cates.get(i).is_check = false;
            }
            // With no prior choice the first entry becomes current; for example cates [A, B, C]
            // checks A and shows A's children.
            if (StringUtils.isEmpty(categoryId)){
                categoryId = cates.get(0).category_id;
                cates.get(0).is_check = true;
                goodsCountTxt.setText("共" + cates.get(0).goods_num + "件商品");
                childCates = cates.get(0).child;
                goodsRecyclerView.setAdapter(childAdapter);
                childAdapter.setList(childCates);
                childAdapter.notifyDataSetChanged();
            }else {
                // With a prior choice, every entry whose category_id equals categoryId is checked
                // and fills the grid. If none matches, as with a child's id that equals no
                // top-level id, nothing is checked and the grid keeps its current content, which
                // can be goods.
                for (int i = 0; i < cates.size(); i++) {
                    if (categoryId.equals(cates.get(i).category_id)){
                        cates.get(i).is_check = true;
                        goodsCountTxt.setText("共" + cates.get(i).goods_num + "件商品");
                        childCates = cates.get(i).child;
                        goodsRecyclerView.setAdapter(childAdapter);
                        childAdapter.setList(childCates);
                        childAdapter.notifyDataSetChanged();
                    }
                }
            }
            // The list is handed over after the flags are set, so a single redraw shows the final
            // checks.
            cateAdapter.setList(cates);
            cateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showListError(String error, int loadMode) {
        showToast(error);
    }

    /**
     * A checked child gets the chosen background image and white text, and the others a white
     * background and text_black1.
     */
    public class ChildCateAdapter extends BaseQuickAdapter<MallCateIndexBean.catesEntity.childEntity, BaseViewHolder> {

        public ChildCateAdapter(int layoutResId, List dataList) {
            super(layoutResId, dataList);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallCateIndexBean.catesEntity.childEntity item) {
            holder.setText(R.id.txt_view, item.name);
            if (item.is_check) {
                holder.setBackgroundResource(R.id.txt_view, R.mipmap.cates_child_choose_bg);
                holder.setTextColor(R.id.txt_view, ContextCompat.getColor(context, R.color.white));
            } else {
                holder.setBackgroundResource(R.id.txt_view, R.drawable.view_bg_white3);
                holder.setTextColor(R.id.txt_view, ContextCompat.getColor(context, R.color.text_black1));
            }
        }
    }

    /**
     * The checked entry uses bg_color and color_red, and the rest white and text_black1.
     */
    public class CateAdapter extends BaseQuickAdapter<MallCateIndexBean.catesEntity, BaseViewHolder> {

        public CateAdapter(int layoutResId, List dataList) {
            super(layoutResId, dataList);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallCateIndexBean.catesEntity item) {
            holder.setText(R.id.txt_view, item.name);
            if (item.is_check) {
                holder.setBackgroundColor(R.id.txt_view, ContextCompat.getColor(context, R.color.bg_color));
                holder.setTextColor(R.id.txt_view, ContextCompat.getColor(context, R.color.color_red));
            } else {
                holder.setBackgroundColor(R.id.txt_view, ContextCompat.getColor(context, R.color.white));
                holder.setTextColor(R.id.txt_view, ContextCompat.getColor(context, R.color.text_black1));
            }
        }
    }

    /**
     * Drawn as the other goods grids draw their rows, with no initial data.
     */
    public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.goodsEntity, BaseViewHolder> {

        protected GoodsAdapter() {
            // Passing null data makes the adapter start empty until setList is called.
            super(R.layout.classification_listitem, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsBean.goodsEntity item) {
            holder.setText(R.id.title_txt, item.name);
            holder.setText(R.id.lable_txt, item.tag_name);
            Glide.with(context).load(item.thumb).into((ImageView) holder.getView(R.id.item_img_view));
            // Shows the minimum price only; for example min_price 9.9 gives "¥9.9".
            holder.setText(R.id.price_txt, "¥" + item.min_price);
            // The buy button is hidden in every row of this grid.
            holder.setGone(R.id.buy_btn, true);
        }
    }

    /**
     * Because the subscription is sticky, the latest posted event of this type is also delivered
     * at registration, so a category selected before this fragment subscribes still applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessage(MessageEventBase event) {
        // event.data must be a String or null for the cast below; the id is stored before the
        // reload so that showCategories checks that entry.
        if (event.code == EventCodes.CATEGORY_SELECTED) {
            //跳转分类
            categoryId = (String) event.data;
            LogUtils.log("event.data----" + categoryId);
            loadCategories();
        } else if (event.code == EventCodes.REFRESH_SORT) {
            loadCategories();
        } else if (event.code == EventCodes.LOGGED_OUT) {
            //退出登录后刷新分类
            LogUtils.log("OUT_LOGIN--");
            loadCategories();
        }
    }
}
