/*
 * Shows a two-column grid of goods with an ad banner above it, loaded through
 * SpecialAreaPresenter. Every list request sends the current filters (category, sort, price range)
 * plus the flag and field values read from the launching Intent, with loadMore 0 for a fresh first
 * page and 1 for the next page. Results come back through showGoodsList or showGoodsError, which
 * also end the pull-to-refresh or load-more animation. The three filter tabs share one open-tab
 * slot, selectedTab, and the category and price panels fetch their tag lists lazily through
 * showHotGoods. Tapping a goods item opens its detail page only for an auto-logged-in user.
 */
package com.welbetro.dibancheng.ui.special_area;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.banner.BannerAdapter;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.LimtDatasBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.ui.search.SearchActivity;
import com.welbetro.dibancheng.view.TipDialog;
import com.zhpan.bannerview.BannerViewPager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 专区商品列表页面
 *
 */

public class SpecialAreaActivity extends BaseActivity<SpecialAreaView, SpecialAreaPresenter> implements SpecialAreaView{
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.special_area_recycler_view)
    RecyclerView specialAreaRecyclerView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sort_txt)
    TextView sortTxt;
    @BindView(R.id.classification_txt)
    TextView classificationTxt;
    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.classification_flowlayout)
    TagFlowLayout classificationFlowlayout;
    @BindView(R.id.price_flowlayout)
    TagFlowLayout priceFlowlayout;
    @BindView(R.id.classification_view)
    LinearLayout classificationView;
    @BindView(R.id.price_view)
    LinearLayout priceView;
    @BindView(R.id.limit_view)
    LinearLayout limitView;
    @BindView(R.id.back_view)
    LinearLayout backView;

    @BindView(R.id.no_datas_view)
    LinearLayout no_datas_view;
    @BindView(R.id.title_view)
    RelativeLayout titleView;

    private SpecialAreaAdapter goodsAdapter;
    /**
     * Backs the adapter and is read by position in onItemClick. showGoodsList appends to it on
     * load-more, and on a refresh it reassigns it and passes the new list to setList.
     */
    private List<GoodsBean.goodsEntity> goodsList;
    private List<GoodsBean.adEntity> adList;

    private List<LimtDatasBean.catesEntity> cateList;
    private List<LimtDatasBean.price_tagEntity> priceTagList;
    private TagAdapter<LimtDatasBean.catesEntity> classificationAdapter;
    private TagAdapter<LimtDatasBean.price_tagEntity> priceAdapter;

    /**
     * The tab whose styling or panel is currently active, or null when none is. onViewClicked
     * compares against it to choose between opening and closing a tab.
     */
    private TextView selectedTab = null;
    /**
     * Set to 1 by showHotGoods once the category tags arrive, and priceLoaded works the same way
     * for price tags. While a flag is still 0, opening its tab requests the tags again.
     */
    private int classificationLoaded = 0;
    private int priceLoaded = 0;


    /**
     * Filter values sent with every list request. An empty string means no filter of that kind,
     * and resetFilters returns all four to empty.
     */
    private String categoryId = "";
    private String sortType = "";
    private String priceMin = "";
    private String priceMax = "";

    /**
     * flag, fieldValue and fieldName are read from the Intent in setupViews and are not changed by
     * filter taps.
     */
    private String flag = "";
    private String filterId = "";
    private String fieldValue = "";
    private String fieldName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_area;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public SpecialAreaPresenter createPresenter() {
        return new SpecialAreaPresenter();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_red4)
                .init();
    }

    @Override
    protected void setupViews() {
        // Runs first so the tab captions and filter fields start from their defaults before the
        // request at the end of this method uses them.
        resetFilters();
        bannerView.setRoundCorner(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setPageMargin(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setAdapter(new BannerAdapter())
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(2)
                .setIndicatorGravity(0)
                .setPageStyle(0)
                .setIndicatorSliderColor(ContextCompat.getColor(activity, R.color.red_normal_color), ContextCompat.getColor(activity, R.color.red_checked_color))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_5));
        // getStringExtra yields null for an absent extra, so these can be null and are passed to
        // the presenter as they are.
        flag = getIntent().getStringExtra("flag");
        fieldValue = getIntent().getStringExtra("field_val");
        fieldName = getIntent().getStringExtra("field");
        refreshLayout.setOnRefreshListener(layout -> SpecialAreaActivity.this.onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> SpecialAreaActivity.this.onLoadMore(layout));
        goodsList = new ArrayList<>();
        cateList = new ArrayList<>();
        priceTagList = new ArrayList<>();
        // Two columns; each cell uses classification_listitem and is filled by
        // SpecialAreaAdapter.convert.
        specialAreaRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        goodsAdapter = new SpecialAreaAdapter(R.layout.classification_listitem, goodsList);
        specialAreaRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> SpecialAreaActivity.this.onItemClick(adapter, view, position));
        // First load: loadMore 0 asks for page one with every filter still empty.
        presenter.loadGoodsList(categoryId, sortType, flag, filterId, priceMin, priceMax, fieldValue, fieldName, 0);
    }

    private void onRefresh(RefreshLayout refreshLayout){
        presenter.loadGoodsList(categoryId, sortType, flag, filterId, priceMin, priceMax, fieldValue, fieldName, 0);
    }

    private void onLoadMore(RefreshLayout refreshLayout){
        // Same request as a refresh but with loadMore 1, so the next page is fetched and
        // showGoodsList appends it.
        presenter.loadGoodsList(categoryId, sortType, flag, filterId, priceMin, priceMax, fieldValue, fieldName, 1);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        // position indexes goodsList, which mirrors the adapter's data. Without auto-login a
        // dialog offers the login page instead of the detail page.
        if (MyApplication.isAutoLogin()) {
            startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("goods_id", goodsList.get(position).goods_id));
        }else {
            final TipDialog dialog = new TipDialog(activity);
            dialog.setTitle("温馨提示");
            dialog.setMessage("您需要前往登录才能继续浏览");
            dialog.setConfirmText("去登录");
            // Confirm closes the dialog before starting LoginActivity; cancel only closes it.
            dialog.setOnConfirmListener(() -> {
                dialog.dismiss();
                startActivity(new Intent(activity, LoginActivity.class));
            });
            dialog.setOnCancelListener(() -> SpecialAreaActivity.dismissDialog(dialog));
            dialog.show();
        }
    }

    private static void dismissDialog(TipDialog dialog){
        dialog.dismiss();
    }

    @Override
    public void showHotGoods(LimtDatasBean data, int type) {
        // type matches the value given to loadHotGoods: 1 fills the category panel and any other
        // value fills the price panel. Each call rebuilds that panel's adapter from the new data
        // and marks it loaded, so switchFilterTab stops requesting it.
        if (type==1){
            classificationLoaded = 1;
            cateList = data.cates;
            classificationAdapter = new TagAdapter<LimtDatasBean.catesEntity>(cateList) {
                @Override
                public View getView(FlowLayout parent, int position, LimtDatasBean.catesEntity item) {
                    TextView tx = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_tags, classificationFlowlayout, false);
                    tx.setText(item.name);
                    return tx;
                }

                @Override
                public boolean setSelected(int position, LimtDatasBean.catesEntity item) {
                    // The flow layout asks this for each tag's checked state, so the is_selected
                    // flags set in onCategorySelected decide which tag looks chosen.
                    return item.is_selected;
                }
            };
            classificationFlowlayout.setAdapter(classificationAdapter);
            classificationFlowlayout.setOnTagClickListener((tagView, position, parent) -> SpecialAreaActivity.this.onCategorySelected(tagView, position, parent));
        }else{
            priceLoaded = 1;
            priceTagList = data.price_tag;
            priceAdapter = new TagAdapter<LimtDatasBean.price_tagEntity>(priceTagList) {
                @Override
                public View getView(FlowLayout parent, int position, LimtDatasBean.price_tagEntity item) {
                    TextView tx = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_tags, priceFlowlayout, false);
                    // Each tag reads start-end, e.g. start "0" and end "100" show as 0-100.
                    tx.setText(item.start + "-" + item.end);
                    return tx;
                }

                @Override
                public boolean setSelected(int position, LimtDatasBean.price_tagEntity item) {
                    return item.is_selected;
                }
            };
            priceFlowlayout.setAdapter(priceAdapter);
            priceFlowlayout.setOnTagClickListener((tagView, position, parent) -> SpecialAreaActivity.this.onPriceSelected(tagView, position, parent));
        }
    }

    private boolean onCategorySelected(View tagView, int position, FlowLayout parent){
        // Clears every flag so that exactly one category ends up marked. The chosen category then
        // supplies categoryId and the tab caption, and notifyDataChanged redraws the tags from
        // those flags.
        for (int i=0; i<cateList.size(); i++){
            cateList.get(i).is_selected = false;
        }
        cateList.get(position).is_selected = true;
        categoryId = cateList.get(position).category_id;
        classificationTxt.setText(cateList.get(position).name);
        classificationAdapter.notifyDataChanged();
        // Closes the open panel and restores the tab styling, then reloads page one with the new
        // category.
        resetTabStyle(selectedTab);
        selectedTab = null;
        presenter.loadGoodsList(categoryId, sortType, flag, filterId, priceMin, priceMax, fieldValue, fieldName, 0);
        return true;
    }

    private boolean onPriceSelected(View tagView, int position, FlowLayout parent){
        for (int i=0; i<priceTagList.size(); i++){
            priceTagList.get(i).is_selected = false;
        }
        priceTagList.get(position).is_selected = true;
        // The range is sent as two strings. The caption adds spaces, so start "0" and end "100"
        // show on the tab as "0 - 100".
        priceMin = priceTagList.get(position).start;
        priceMax = priceTagList.get(position).end;
        priceTxt.setText(priceMin + " - " + priceMax);
        priceAdapter.notifyDataChanged();
        resetTabStyle(selectedTab);
        selectedTab = null;
        presenter.loadGoodsList(categoryId, sortType, flag, filterId, priceMin, priceMax, fieldValue, fieldName, 0);
        return true;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showGoodsError(String msg, int loadMore) {
        // Both branches show the message. The branch only decides whether the load-more or the
        // refresh animation ends, each after a 1000 ms delay.
        if (loadMore > 0){
            showToast(msg);
            refreshLayout.finishLoadMore(1000);
        }else{
            showToast(msg);
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showGoodsList(GoodsBean data, int loadMore) {
        // The banner is rebuilt from this response's ads on every call, load-more pages included.
        adList = data.ad;
        List<String> bannerList = new ArrayList<>();
        for (int i=0; i<adList.size(); i++){
            bannerList.add(adList.get(i).big);
        }
        bannerView.create(bannerList);
        // An empty load-more page leaves the list untouched. The flag passed to setNoMoreData is true only
        // after such a page and goes back to false on every refresh.
        if (loadMore > 0){
            if (data.list.size() > 0){
                goodsList.addAll(data.list);
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            }else{
                refreshLayout.finishLoadMore(500);
                refreshLayout.setNoMoreData(true);
            }
        }else{
            // A refresh with results shows the grid and swaps in the new page. An empty refresh
            // hides the grid behind no_datas_view and leaves goodsList as it was. Either way the
            // refresh animation ends and load-more is enabled again.
            if (data.list.size() > 0){
                no_datas_view.setVisibility(View.GONE);
                specialAreaRecyclerView.setVisibility(View.VISIBLE);
                goodsList.clear();
                goodsList = data.list;
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
            } else {
                no_datas_view.setVisibility(View.VISIBLE);
                specialAreaRecyclerView.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * 切换筛选方式
     * @param tabView 被选中的筛选标签
     */
    public void switchFilterTab(TextView tabView){
        if (tabView == sortTxt){
            // The sort tab has no panel of its own: it fixes sortType to "sale_num", closes both
            // panels and reloads page one at once.
            sortType = "sale_num";
            classificationView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.arrow_down2), null);
            tabView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            presenter.loadGoodsList(categoryId, sortType, flag, filterId, priceMin, priceMax, fieldValue, fieldName, 0);
        }else if (tabView == classificationTxt) {
            classificationView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.GONE);
            // Tags are requested on each open until showHotGoods marks them loaded. Type 1 asks
            // for categories and type 2 for price ranges, both for the current flag.
            if (classificationLoaded == 0) {
                presenter.loadHotGoods(1, flag);
            }
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.arrow_down1), null);
            tabView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else if (tabView == priceTxt) {
            classificationView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            if (priceLoaded == 0){
                presenter.loadHotGoods(2, flag);
            }
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.arrow_down1), null);
            tabView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
    }

    /**
     * Clears both loaded flags so the tag lists are fetched again on the next open, empties every
     * filter value and restores the default captions. It neither reloads goods nor clears
     * selectedTab.
     */
    public void resetFilters(){
        if (selectedTab != null) {
            resetTabStyle(selectedTab);
        }
        classificationLoaded = 0;
        priceLoaded = 0;
        categoryId = "";
        sortType = "";
        priceMin = "";
        priceMax = "";
        sortTxt.setText("销量排序");
        classificationTxt.setText("分类");
        priceTxt.setText("价格");
    }

    /**
     * Closes both panels and puts the sort tab back to its own icon and grey text. It then gives
     * tabView the down-arrow icon and grey text, so passing sortTxt leaves the sort tab with the
     * down arrow.
     */
    public void resetTabStyle(TextView tabView){
        priceView.setVisibility(View.GONE);
        classificationView.setVisibility(View.GONE);
        sortTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.limit_sort_img), null);
        sortTxt.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
        tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.arrow_down_img), null);
        tabView.setTextColor(ContextCompat.getColor(activity, R.color.text_black_15));
    }

    @OnClick({R.id.search_btn, R.id.sort_txt, R.id.classification_txt, R.id.price_txt, R.id.classification_view, R.id.price_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.sort_txt:
                // Tapping the open tab closes it and clears selectedTab. Tapping another tab first
                // restores the open one, then switches to the new one and records it. Example:
                // with sort open, tapping price resets sort, opens the price panel and sets
                // selectedTab to priceTxt.
                if (selectedTab == sortTxt){
                    resetTabStyle(sortTxt);
                    selectedTab = null;
                }else {
                    if (selectedTab != null) {
                        resetTabStyle(selectedTab);
                        switchFilterTab(sortTxt);
                    } else {
                        switchFilterTab(sortTxt);
                    }
                    selectedTab = sortTxt;
                }
                break;
            case R.id.classification_txt:
                if (selectedTab == classificationTxt){
                    resetTabStyle(classificationTxt);
                    selectedTab = null;
                }else {
                    if (selectedTab != null) {
                        resetTabStyle(selectedTab);
                        switchFilterTab(classificationTxt);
                    } else {
                        switchFilterTab(classificationTxt);
                    }
                    selectedTab = classificationTxt;
                }
                break;
            case R.id.price_txt:
                if (selectedTab == priceTxt){
                    resetTabStyle(priceTxt);
                    selectedTab = null;
                }else {
                    if (selectedTab != null) {
                        resetTabStyle(selectedTab);
                        switchFilterTab(priceTxt);
                    } else {
                        switchFilterTab(priceTxt);
                    }
                    selectedTab = priceTxt;
                }
                break;
            case R.id.classification_view:
                // Tapping the panel area closes it without changing any filter value.
                resetTabStyle(selectedTab);
                selectedTab = null;
                break;
            case R.id.price_view:
                resetTabStyle(selectedTab);
                selectedTab = null;
                break;
        }

    }

    /**
     * 专区商品列表适配器
     */
    public class SpecialAreaAdapter extends BaseQuickAdapter<GoodsBean.goodsEntity, BaseViewHolder> {

        public SpecialAreaAdapter(int layoutResId, List<GoodsBean.goodsEntity> data) {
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
