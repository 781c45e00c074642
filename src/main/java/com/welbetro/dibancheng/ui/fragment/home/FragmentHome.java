/*
 * Shows the shop home screen: an ad banner, a category grid, a special-area grid, a scrolling
 * notice bulletin, a featured group-buy card and a two-column goods list with pull-to-refresh and
 * load-more. initViews wires the views and asks the presenter for the index, and showIndex fills
 * every section from the returned MallIndexBean, then requests the first goods page, which arrives
 * in showGoods. Pull-to-refresh and the REFRESH_HOME and RELOAD_HOME bus events rerun that same
 * index-then-goods chain, while load-more only fetches goods. The notices, specialAreas,
 * categories and goodsList fields are shared between the data callbacks and the click handlers,
 * which read them by the clicked position. Navigation to other tabs goes through the hosting
 * MainActivity, which the handlers cast getActivity() to.
 */
package com.welbetro.dibancheng.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.HomeToSpellList;
import com.welbetro.dibancheng.bean.MallIndexBean;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.adapter.CategoryAdapter;
import com.welbetro.dibancheng.ui.adapter.SpecialAreaAdapter;
import com.welbetro.dibancheng.ui.base.BaseFragment;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.ui.main.MainActivity;
import com.welbetro.dibancheng.ui.main.WebViewActivity;
import com.welbetro.dibancheng.ui.main.WebView_for53Activity;
import com.welbetro.dibancheng.ui.search.SearchActivity;
import com.welbetro.dibancheng.ui.special_area.SpecialAreaActivity;
import com.welbetro.dibancheng.ui.video.VideoActivity;
import com.welbetro.dibancheng.utils.CornerTransform;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.utils.StringUtils;
import com.welbetro.dibancheng.view.TipDialog;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.library.view.BulletinView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeView so the presenter can push index data, goods pages, info and errors back;
 * every presenter cast to HomePresenter here relies on createPresenter returning one.
 */
@BusSubscriber
public class FragmentHome extends BaseFragment implements HomeView {


    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.to_spell_list)
    ImageView toSpell_list;
    @BindView(R.id.sort_recycler_view)
    RecyclerView sortRecyclerView;
    @BindView(R.id.special_area_recycler_view)
    RecyclerView specialAreaRecyclerView;
    @BindView(R.id.sort_view)
    LinearLayout sortView;
    @BindView(R.id.datas_view)
    LinearLayout datasView;
    @BindView(R.id.bulletin_view)
    me.bakumon.library.view.BulletinView bulletinView;
    /**
     * Replaced on each showIndex, and the same list is handed to the bulletin adapter, so a
     * bulletin position maps straight to an entry here in onNoticeClick.
     */
    private List<MallIndexBean.ansEntity> notices;
    private List<MallIndexBean.ad2Entity> bannerAds;
    /**
     * Null until the first showIndex, yet passed to the adapter in initViews; showIndex later
     * swaps in the index's ad5 list with setList, and onSpecialAreaClick indexes it by grid
     * position.
     */
    private List<MallIndexBean.ad5Entity> specialAreas;
    /**
     * Like specialAreas, starts null, is replaced by the index's cates list, and is read by
     * position in onSortItemClick.
     */
    private List<MallIndexBean.catesEntity> categories;
    private CategoryAdapter sortAdapter;
    private SpecialAreaAdapter specialAreaAdapter;
    /**
     * The one list instance shared with goodsAdapter: showGoods mutates it in place and re-sets
     * it, and onGoodsClick reads the tapped entry from it.
     */
    private List<GoodsBean.goodsEntity> goodsList;
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    private GoodsAdapter goodsAdapter;
    @BindView(R.id.spell_img)
    ImageView spellImg;
    @BindView(R.id.spell_tag_txt)
    TextView spellTagTxt;
    @BindView(R.id.spell_title_txt)
    TextView spellTitleTxt;
    @BindView(R.id.spell_price_txt)
    TextView spellPriceTxt;
    @BindView(R.id.spell_unit_txt)
    TextView spellUnitTxt;
    @BindView(R.id.spell_view)
    LinearLayout spellView;
    @BindView(R.id.count_t1)
    TextView countT1;
    @BindView(R.id.count_t2)
    TextView countT2;
    @BindView(R.id.count_t3)
    TextView countT3;
    @BindView(R.id.count_t4)
    TextView countT4;
    @BindView(R.id.count_t5)
    TextView countT5;
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Holds the goods_id of the first pt_goods entry once an index with one arrives; stays empty
     * otherwise.
     */
    private String spellGoodsId="";
    @BindView(R.id.go_spell_btn)
    TextView goSpellBtn;
    /**
     * These three values are copied from the index's tehui fields in showIndex and packed into a
     * HomeToSpellList when to_spell_list or imageGaoduan is tapped; before the first index load
     * they are empty strings.
     */
    private String spellFlag="";
    private String spellName="";
    private String spellImage="";
    @BindView(R.id.imageGaoduan)
    ImageView imageGaoduan;
    int gaoduanIcon= R.mipmap.index_ad_gaoduan;
    @BindView(R.id.imagePindan)
    ImageView imagePindan;
    int pindanIcon=R.mipmap.index_ad_pindan;
    @BindView(R.id.imageVideoCenter)
    ImageView imageVideoCenter;
    int videoIcon=R.drawable.index_video;
    @Override
    public BasePresenter createPresenter() {
        // Goes through newHomePresenter, so the casts to HomePresenter elsewhere hold.
        return newHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // Banner corners and page margin are 6dp converted to pixels, pages advance every 2000 ms,
        // and the slider indicator gets separate normal and checked colours and widths.
        bannerView.setRoundCorner(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0f)).setPageMargin(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0f)).setAdapter(new com.welbetro.dibancheng.banner.BannerAdapter())
                .setIndicatorStyle(0).setIndicatorSlideMode(2).setIndicatorGravity(0).setIndicatorStyle(4).setPageStyle(0).setInterval(2000)
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.red_normal_color), ContextCompat.getColor(context, R.color.red_checked_color))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_5));


        // Categories show four per row.
        sortRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        sortAdapter = new CategoryAdapter(R.layout.item_home_sort, categories);
        sortRecyclerView.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSortItemClick(adapter, view, position);
        });

        // Special areas show three per row.
        specialAreaRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        specialAreaAdapter = new SpecialAreaAdapter(R.layout.item_special_area, specialAreas);
        specialAreaRecyclerView.setAdapter(specialAreaAdapter);
        specialAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSpecialAreaClick(adapter, view, position);
        });
        ((HomePresenter) presenter).loadIndex();
        bulletinView.setOnBulletinItemClickListener(position -> {
            onNoticeClick(position);
        });
        // A fresh list is made on each initViews and given to the new adapter, so showGoods always
        // edits the list the adapter displays.
        goodsList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        goodsAdapter = new GoodsAdapter(R.layout.classification_listitem, goodsList);
        mRecyclerView.setAdapter(goodsAdapter);
        // Shown whenever goodsList is empty, for example after a reload that returns no goods.
        goodsAdapter.setEmptyView(R.layout.no_datas_view);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            onGoodsClick(adapter, view, position);
        });
        // Load-more only fetches goods; pull-to-refresh below reloads the whole index.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
    }



    /**
     * Switches MainActivity to tab 1 and then posts the chosen category_id as a sticky event, so a
     * subscriber that registers only after the tab switch still receives it.
     */
    private void onSortItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((MainActivity)getActivity()).switchTab(1);
        EventBus.getDefault().postSticky(new MessageEventBase(EventCodes.CATEGORY_SELECTED,categories.get(position).category_id));
    }

    /**
     * An area with an empty field opens a fixed web page; any other area opens SpecialAreaActivity
     * with its small value as flag plus field_val and field.
     */
    private void onSpecialAreaClick(BaseQuickAdapter adapter, View view, int position) {
        if (StringUtils.isEmpty(specialAreas.get(position).field)) {
            startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra("url", "https://m.shopsite.example/index/page?cid=15")
                    .putExtra("title", "关于我们"));
        } else {
            startActivity(new Intent(context, SpecialAreaActivity.class)
                    .putExtra("flag", specialAreas.get(position).small)
                    .putExtra("field_val", specialAreas.get(position).field_val)
                    .putExtra("field", specialAreas.get(position).field));
        }
    }

    /**
     * The tapped notice's id is appended to the page URL as a query parameter.
     */
    private void onNoticeClick(int position) {
        startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("url", "https://m.shopsite.example/index/page2?id=" + notices.get(position).id)
                .putExtra("title", "消息中心"));
    }

    /**
     * Opening goods detail requires MyApplication.isAutoLogin(); otherwise a prompt dialog offers
     * login on confirm and just closes on cancel.
     */
    private void onGoodsClick(BaseQuickAdapter adapter, View view, int position) {
        if (MyApplication.isAutoLogin()) {
            startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("goods_id", goodsList.get(position).goods_id));
        } else {
            TipDialog tipDialog = new TipDialog(context);
            tipDialog.setTitle("温馨提示");
            tipDialog.setMessage("您需要前往登录才能继续浏览");
            tipDialog.setConfirmText("去登录");
            tipDialog.setOnConfirmListener(() -> {
                goLogin(tipDialog);

            });
            tipDialog.setOnCancelListener(() -> {
                dismissDialog(tipDialog);
            });
            tipDialog.show();
        }
    }

    /**
     * Dismisses the prompt before starting LoginActivity so it is not left open behind the login
     * screen.
     */
    private void goLogin(TipDialog tipDialog) {
        tipDialog.dismiss();
        startActivity(new Intent(context, LoginActivity.class));
    }

    private static void dismissDialog(TipDialog tipDialog) {
        tipDialog.dismiss();
    }


    /**
     * Requests goods with 1, which showGoods treats as an append; no page counter is kept in this
     * fragment.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        ((HomePresenter) presenter).loadGoods("",1);
    }


    /**
     * Reloading the index also reloads goods, because showIndex ends by requesting the first goods
     * page.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((HomePresenter) presenter).loadIndex();
    }

    /**
     * spell_view and imagePindan both send a fixed HomeToSpellList with "zhekou"; to_spell_list
     * and imageGaoduan send the index's tehui name, flag and image, and only to_spell_list also
     * sets the spell-list flag. In each case the spell data is set before switching to tab 2.
     */
    @OnClick({R.id.customer_service_btn,R.id.spell_view,R.id.to_spell_list,R.id.search_btn,R.id.imageGaoduan,R.id.imagePindan,R.id.imageVideoCenter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customer_service_btn:
                startActivity(new Intent(context, WebView_for53Activity.class)
                        .putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1?device=android")
                        .putExtra("title", "客服"));
                break;
            case R.id.spell_view:
                ((MainActivity)getActivity()).setSpellData(new HomeToSpellList("","zhekou",""));
                ((MainActivity)getActivity()).switchTab(2);
                break;
            case R.id.to_spell_list:
                ((MainActivity)getActivity()).setSpellData(new HomeToSpellList(spellName,spellFlag,spellImage));
                ((MainActivity)getActivity()).switchTab(2);
                ((MainActivity)getActivity()).setSpellListFlag(true);
                break;
            case R.id.search_btn:
                // Starts SearchActivity with FLAG_ACTIVITY_NEW_TASK.
                startActivity(new Intent(context, SearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.imageGaoduan:
                ((MainActivity)getActivity()).setSpellData(new HomeToSpellList(spellName,spellFlag,spellImage));
                ((MainActivity)getActivity()).switchTab(2);
                break;
            case R.id.imagePindan:
                ((MainActivity)getActivity()).setSpellData(new HomeToSpellList("","zhekou",""));
                ((MainActivity)getActivity()).switchTab(2);
                break;
            case R.id.imageVideoCenter:
                startActivity(new Intent(context, VideoActivity.class));
                break;
        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void showIndex(MallIndexBean bean) {
        // Stops the pull-to-refresh spinner first, covering both the initial load and a user
        // refresh.
        refreshLayout.finishRefresh();
        Glide.with(context).load(bean.logo_big).into(logoImg);
        Glide.with(context).load(bean.tehui_big).into(toSpell_list);
        Glide.with(context).load(bean.gaoduan).into(imageGaoduan);
        Glide.with(context).load(bean.pindan).into(imagePindan);
        Glide.with(context).load(bean.videoId).into(imageVideoCenter);
        LogUtils.log(bean);
        // Kept for onClick, which forwards these tehui values to the spell tab.
        spellImage=bean.tehui_big;
        searchBtn.setHint(bean.logo_msg);
        spellName=bean.tehui_name;
        bannerAds = bean.ad2;
        spellFlag=bean.tehui_flag;
        // Only the first pt_goods entry feeds the featured card; with an empty list the card keeps
        // whatever it showed before.
        if(bean.pt_goods.size()>0) {
            spellGoodsId=bean.pt_goods.get(0).goods_id;
            RequestOptions requestOptions = new RequestOptions();
            //设置圆角半径
            requestOptions.centerCrop().transform(new CornerTransform(8, 0));
            Glide.with(context).load(bean.pt_goods.get(0).thumb).apply(requestOptions).into(spellImg);
            spellTitleTxt.setText(bean.pt_goods.get(0).name);
            spellTagTxt.setText(bean.pt_goods.get(0).small_title);
            spellPriceTxt.setText(bean.pt_goods.get(0).min_price);
            spellUnitTxt.setText(bean.pt_goods.get(0).unit);
            // Spreads the sale count over five single-digit boxes, left-padded with "0": "123"
            // gives 0, 0, 1, 2, 3. An empty string, or one longer than five characters, matches no
            // case and leaves the boxes as they were.
            String sale_num=bean.pt_goods.get(0).sale_num;
            if(sale_num.length()>0){
                switch (sale_num.length()){
                    case 1:
                        countT1.setText("0");
                        countT2.setText("0");
                        countT3.setText("0");
                        countT4.setText("0");
                        countT5.setText(sale_num);
                        break;
                    case 2:
                        countT1.setText("0");
                        countT2.setText("0");
                        countT3.setText("0");
                        countT4.setText(sale_num.substring(0,1));
                        countT5.setText(sale_num.substring(1,2));
                        break;
                    case 3:
                        countT1.setText("0");
                        countT2.setText("0");
                        countT3.setText(sale_num.substring(0,1));
                        countT4.setText(sale_num.substring(1,2));
                        countT5.setText(sale_num.substring(2,3));
                        break;
                    case 4:
                        countT1.setText("0");
                        countT2.setText(sale_num.substring(0,1));
                        countT3.setText(sale_num.substring(1,2));
                        countT4.setText(sale_num.substring(2,3));
                        countT5.setText(sale_num.substring(3,4));
                        break;
                    case 5:
                        countT1.setText(sale_num.substring(0,1));
                        countT2.setText(sale_num.substring(1,2));
                        countT3.setText(sale_num.substring(2,3));
                        countT4.setText(sale_num.substring(3,4));
                        countT5.setText(sale_num.substring(4,5));
                        break;
                }
            }
        }
        // Collects each ad2 entry's big image URL in order; create rebuilds the banner pages from
        // this list.
        List bannerImages = new ArrayList<>();
        for (int i = 0; i < bannerAds.size(); i++) {
            bannerImages.add(bannerAds.get(i).big);
        }
        bannerView.create(bannerImages);


        specialAreas = bean.ad5;
        // setList is followed by an explicit notifyDataSetChanged so the grid redraws with the new
        // areas.
        specialAreaAdapter.setList(specialAreas);
        specialAreaAdapter.notifyDataSetChanged();

        categories = bean.cates;
        sortAdapter.setList(categories);
        sortAdapter.notifyDataSetChanged();

        notices = bean.ans;
        List<String> strings = new ArrayList<>();
        // With no notices, the bulletin is emptied too, so it never shows a notice that the
        // notices list no longer holds.
        if (notices.size() > 0) {
            for (int i = 0; i < notices.size(); i++) {
                strings.add(notices.get(i).title);
            }
        }
        // A new adapter is built on every index load, so the bulletin always reflects the latest
        // notices list.
        bulletinView.setAdapter(new BulletinAdapter(context, notices));

        ((HomePresenter) presenter).loadGoods("",0);
    }

    @Override
    public void showGoods(GoodsBean bean, int loadMore) {
        // loadMore above 0 appends to goodsList. loadMore 0 clears the list first and then
        // replaces its contents. An empty later page leaves the list unchanged.
        if (loadMore > 0) {
            // An append re-sets the same grown list and ends the load-more spinner after a 500 ms
            // delay.
            if (bean.list.size() > 0) {
                goodsList.addAll(bean.list);
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                // Marks the footer as having no more data, so load-more stops triggering until
                // resetNoMoreData is called after a reload with goods.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // Cleared before the size check, so a first page with no goods leaves the list empty
            // and the empty view appears.
            goodsList.clear();
            if (bean.list.size() > 0) {
                goodsList.addAll(bean.list);
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(500);
                // Re-enables load-more in case an earlier page had marked the end of data.
                refreshLayout.resetNoMoreData();
            } else {
                // 列表已清空，刷新显示空布局
                goodsAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showInfo(String info) {
        // Also ends a pending load-more spinner after 1000 ms, so an info reply to a page request
        // does not leave it spinning.
        showToast(info);
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    public HomePresenter newHomePresenter() {
        return new HomePresenter();
    }

    // 处理事件总线消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEvent) {
        // Delivered on the main thread, so the handlers may touch views. REFRESH_HOME and
        // RELOAD_HOME both rerun the full index load; GOODS_DETAIL_CLOSED is only logged.
        if (messageEvent.code == EventCodes.GOODS_DETAIL_CLOSED) {
            LogUtils.log("GOODS_DETAIL_FINISH--");
        }else if(messageEvent.code==EventCodes.REFRESH_HOME){
            ((HomePresenter) presenter).loadIndex();
        }else if(messageEvent.code==EventCodes.RELOAD_HOME){
            ((HomePresenter) presenter).loadIndex();
        }
    }

    /**
     * Bulletin rows inflate item_sale and show the notice title for each position of the list
     * passed in showIndex.
     */
    public class BulletinAdapter extends me.bakumon.library.adapter.BulletinAdapter<MallIndexBean.ansEntity> {


        public BulletinAdapter(Context context, List<MallIndexBean.ansEntity> data) {
            super(context, data);
        }

        @Override
        public View getView(int position) {
            View convertView = getRootView(R.layout.item_sale);
            TextView nameTxt = convertView.findViewById(R.id.name_txt);
            nameTxt.setText(mData.get(position).title);
            return convertView;
        }
    }

    /**
     * Grid cells show the goods name, the thumbnail loaded with the fragment's context, and the
     * minimum price with a "¥" prefix.
     */
    public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.goodsEntity, BaseViewHolder> {

        public GoodsAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean.goodsEntity item) {
            helper.setText(R.id.title_txt, item.name);
            // 加载网络图片
            Glide.with(FragmentHome.this.context).load(item.thumb).into((ImageView) helper.getView(R.id.item_img_view));
            helper.setText(R.id.price_txt, "¥" + item.min_price);
            // Passing false to setGone keeps the buy button visible in each cell.
            helper.setGone(R.id.buy_btn, false);
        }
    }
}
