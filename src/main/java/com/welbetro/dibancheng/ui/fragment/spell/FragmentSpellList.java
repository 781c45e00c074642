/*
 * Fragment that shows a pull-to-refresh, load-more list of goods with a banner header, driven by
 * SpellPresenter. initViews wires refresh to loadGoods(0, flag) and load-more to loadGoods(1,
 * flag), then calls reloadData, which loads the banner and the first page. The presenter answers
 * through showGoodsList, showListError, showBanner and showError. The flag sent with each request
 * comes from spellInfo, which a sticky EventBus event fills in. viewCreated makes sure an event
 * that arrives before the views exist only stores that info. Tapping an item opens the goods
 * detail when auto-login holds; otherwise a dialog offers to go to login.
 */
package com.welbetro.dibancheng.ui.fragment.spell;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.welbetro.dibancheng.bean.LimtDatasBean;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseFragment;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.utils.CornerTransform;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The onMessage subscriber below is sticky, so an event posted before this fragment registers is
 * still delivered once it does.
 */
@BusSubscriber
public class FragmentSpellList extends BaseFragment implements SpellView {

    /**
     * These fields are set by FragmentSpellList_ViewBinding when the layout is bound and set to
     * null on unbind, so they can only be used between those two points.
     */
    @BindView(R.id.spell_list_recycler_view)
    RecyclerView spellListRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.datas_view)
    LinearLayout datasView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_img)
    ImageView topImg;

    /**
     * Starts as the list handed to the adapter. A non-empty refresh replaces it with the server's
     * list and passes the new reference to the adapter with setList. That keeps the item click's
     * position lookup on the same list the adapter shows.
     */
    private List<GoodsBean.goodsEntity> goodsList;
    private SpellListAdapter adapter;
    /**
     * reloadData overwrites this with spellInfo.flag before each banner and first-page load.
     * Refresh and load-more then reuse the last value.
     */
    private String flag = "zhekou";
    /**
     * Replaced by the SPELL_LIST_DATA event payload and read only in reloadData.
     */
    private HomeToSpellList spellInfo = new HomeToSpellList();
    /**
     * Stays false until initViews finishes, so onMessage does not load before the refresh layout
     * and adapter exist.
     */
    private boolean viewCreated = false;

    @Override
    public BasePresenter createPresenter() {
        return createSpellPresenter();
    }

    /**
     * Every cast of presenter to SpellPresenter in this class relies on createPresenter returning
     * this type.
     */
    public SpellPresenter createSpellPresenter() {
        return new SpellPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spell_list;
    }

    /**
     * loadType 0 makes the presenter reset to page 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((SpellPresenter) presenter).loadGoods(0, flag);
    }

    /**
     * loadType 1 makes the presenter request the page after the last one.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        ((SpellPresenter) presenter).loadGoods(1, flag);
    }

    @Override
    protected void initViews() {

        refreshLayout.setOnRefreshListener(refreshLayout -> FragmentSpellList.this.onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> FragmentSpellList.this.onLoadMore(refreshLayout));
        goodsList = new ArrayList<>();
        adapter = new SpellListAdapter(R.layout.item_spell_list, goodsList);
        spellListRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        spellListRecyclerView.setAdapter(adapter);
        // The empty view shows whenever the adapter's list has no items, including before the
        // first response.
        adapter.setEmptyView(R.layout.no_datas_view);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            FragmentSpellList.this.onItemClick(quickAdapter, view, position);
        });

        // Runs before viewCreated is set, so a sticky event received earlier has already filled
        // spellInfo and its flag is used here.
        reloadData();

        // From now on, a new SPELL_LIST_DATA event reloads at once instead of waiting for
        // initViews.
        viewCreated = true;
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if(MyApplication.isAutoLogin()) {
            // position indexes goodsList, which is the list the adapter was last given.
            startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("goods_id", goodsList.get(position).goods_id));
        }else{
            TipDialog dialog = new TipDialog(context);
            dialog.setTitle("温馨提示");
            dialog.setMessage("您需要前往登录才能继续浏览");
            dialog.setConfirmText("去登录");
            dialog.setOnConfirmListener(() -> onLoginConfirm(dialog));
            dialog.setOnCancelListener(() -> onLoginCancel(dialog));
            dialog.show();
        }
    }

    private void onLoginConfirm(TipDialog dialog) {
        dialog.dismiss();
        startActivity(new Intent(context, LoginActivity.class));
    }

    private static void onLoginCancel(TipDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void showListError(String error, int loadMode) {
        // Both branches show the toast. loadMode above zero means a failed next page; otherwise a
        // refresh failed. It picks which refreshLayout call ends the pending load.
        if (loadMode > 0) {
            showToast(error);
            // The argument is a delay in milliseconds before the load-more state ends.
            refreshLayout.finishLoadMore(1000);
        } else {
            showToast(error);
            refreshLayout.finishRefresh(1000);
        }
    }

    public void reloadData() {
        flag = spellInfo.flag;
        ((SpellPresenter) presenter).loadBanner(flag);
        ((SpellPresenter) presenter).loadGoods(0, flag);
    }

    @Override
    public void showGoodsList(GoodsBean data, int loadMode) {
        // loadMode above 0 appends the page to the current items. An empty next page only ends the
        // load-more, and the presenter keeps its advanced page number because the response counted
        // as a success.
        if (loadMode > 0) {
            if (data.list.size() > 0) {
                goodsList.addAll(data.list);
                adapter.setList(goodsList);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
            }
        } else {
            // A first page with items replaces the whole list. An empty first page leaves the
            // current items on screen, and in both cases the refresh is ended.
            if (data.list.size() > 0) {
                goodsList.clear();
                goodsList = data.list;
                adapter.setList(goodsList);
                adapter.notifyDataSetChanged();
            }
            refreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void showBanner(LimtDatasBean data) {
        titleTxt.setText(data.name);
        Glide.with(context).load(data.banner).into(topImg);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }


    /**
     * Delivered on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessage(MessageEventBase<HomeToSpellList> data) {
        // SPELL_LIST_DATA stores the new info and reloads only once the views exist. REFRESH_DATA
        // reloads with the info already held.
        if (data.code == EventCodes.SPELL_LIST_DATA) {
            spellInfo = data.data;
            LogUtils.log("TO_SPELL---" + spellInfo);
            if (viewCreated) {
                reloadData();
            }
        } else if (data.code == EventCodes.REFRESH_DATA) {
            reloadData();
        }
    }


    /**
     * An inner class so that convert can reach the fragment's context for Glide.
     */
    public class SpellListAdapter extends BaseQuickAdapter<GoodsBean.goodsEntity, BaseViewHolder> {
        public SpellListAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsBean.goodsEntity item) {
            holder.setText(R.id.spell_title_txt, item.name);
            holder.setText(R.id.spell_tag_txt, item.small_title);
            holder.setText(R.id.spell_price_txt, item.min_price);
            holder.setText(R.id.spell_unit_txt, item.unit);
            // is_gd above 0 picks the custom-price label. Both branches hide qiang_view and
            // go_spell_btn, and only the other branch also sets qiang_txt.
            if (item.is_gd > 0) {
                holder.setText(R.id.price_type_txt, "定制价¥");
                holder.setGone(R.id.qiang_view, true);
                holder.setGone(R.id.go_spell_btn, true);
            } else {
                holder.setText(R.id.price_type_txt, "拼单价¥");
                holder.setGone(R.id.qiang_view, true);
                holder.setGone(R.id.go_spell_btn, true);
                holder.setText(R.id.qiang_txt, "已抢");
            }
            RequestOptions options = new RequestOptions();
            options.centerCrop().transform(new CornerTransform(8, 0));
            Glide.with(FragmentSpellList.this.context).load(item.thumb).apply(options).into((ImageView) holder.getView(R.id.spell_img));


            // Spreads the sales count over five digit cells, left-padded with zeros
            String count = item.sale_num;
            // Example: sale_num "37" fills the cells as 0, 0, 0, 3, 7. An empty string skips all
            // cells, and a length over five matches no case, so the cells keep whatever text they
            // had before.
            if (count.length() > 0) {
                switch (count.length()) {
                    case 5:
                        holder.setText(R.id.count_t1, count.substring(0, 1));
                        holder.setText(R.id.count_t2, count.substring(1, 2));
                        holder.setText(R.id.count_t3, count.substring(2, 3));
                        holder.setText(R.id.count_t4, count.substring(3, 4));
                        holder.setText(R.id.count_t5, count.substring(4, 5));
                        break;
                    case 4:
                        holder.setText(R.id.count_t1, "0");
                        holder.setText(R.id.count_t2, count.substring(0, 1));
                        holder.setText(R.id.count_t3, count.substring(1, 2));
                        holder.setText(R.id.count_t4, count.substring(2, 3));
                        holder.setText(R.id.count_t5, count.substring(3, 4));
                        break;
                    case 3:
                        holder.setText(R.id.count_t1, "0");
                        holder.setText(R.id.count_t2, "0");
                        holder.setText(R.id.count_t3, count.substring(0, 1));
                        holder.setText(R.id.count_t4, count.substring(1, 2));
                        holder.setText(R.id.count_t5, count.substring(2, 3));
                        break;
                    case 2:
                        holder.setText(R.id.count_t1, "0");
                        holder.setText(R.id.count_t2, "0");
                        holder.setText(R.id.count_t3, "0");
                        holder.setText(R.id.count_t4, count.substring(0, 1));
                        holder.setText(R.id.count_t5, count.substring(1, 2));
                        break;
                    case 1:
                        holder.setText(R.id.count_t1, "0");
                        holder.setText(R.id.count_t2, "0");
                        holder.setText(R.id.count_t3, "0");
                        holder.setText(R.id.count_t4, "0");
                        holder.setText(R.id.count_t5, count);
                        break;
                }
            }

        }
    }


}
