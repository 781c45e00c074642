/*
 * Shows the user's team as two tabs: fans and purchase records. Both tabs share one RecyclerView
 * and one SmartRefreshLayout. tabType decides which presenter call a pull-to-refresh or load-more
 * makes, and which adapter the list uses. Page results come back through showTeamList or
 * showBuyList with the loadMore flag: positive values append and mark the end when a page is
 * empty, while zero replaces the list. The same QR-code request either fills the promotion count
 * or, when shareMode is set, opens a full-screen share popup. From that popup the poster can be
 * shared through OnekeyShare, saved, or its link copied.
 */
package com.welbetro.dibancheng.ui.team;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.BuyListBean;
import com.welbetro.dibancheng.bean.QRCodeBean;
import com.welbetro.dibancheng.bean.TeamListBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ImageUtils;
import com.welbetro.dibancheng.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity implements TeamView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tuiguang_count)
    TextView tuiguangCount;
    @BindView(R.id.tuiguang_btn)
    LinearLayout tuiguangBtn;
    @BindView(R.id.fans_btn)
    TextView fansBtn;
    @BindView(R.id.record_btn)
    TextView recordBtn;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root_view)
    CoordinatorLayout rootView;

    private TeamListAdapter teamAdapter;
    private BuyListAdapter buyAdapter;
    /**
     * On refresh this field is replaced by the list from the response, so later load-mores append
     * to that new list.
     */
    private List<TeamListBean.teamEntity> teamList;
    private List<BuyListBean.listEntity> buyList;
    @BindView(R.id.datas_view)
    LinearLayout datasView;

    /**
     * Selects which list refresh and load-more fetch, and which adapter is attached.
     */
    private int tabType = 1;//1=粉丝 2=购买记录

    private PopupWindow sharePopup;
    /**
     * One-shot flag. When it is 1, the next showQRCode opens the share popup instead of updating
     * the count, and then resets it to 0.
     */
    private int shareMode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    public BasePresenter createPresenter() {
        return createTeamPresenter();
    }

    public TeamPresenter createTeamPresenter() {
        return new TeamPresenter();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.color_red4).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("我的团队");
    }

    @Override
    protected void setupViews() {
        // Pull-down loads the first page of the current tab, and pull-up loads the next page.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        buyList = new ArrayList<>();
        teamList = new ArrayList<>();
        teamAdapter = new TeamListAdapter(R.layout.item_team_list, teamList);
        buyAdapter = new BuyListAdapter(R.layout.item_buy_list, buyList);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Loads the initial tab, which means the first page of its list plus the QR code for the
        // promotion count.
        switchTab(tabType);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载功能
        loadMoreList();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        //下拉更新功能
        refreshList();
    }

    private void refreshList() {
        // 0 tells the presenter to load the first page, while loadMoreList passes 1 for the next
        // page.
        if (tabType == 1) {
            ((TeamPresenter) presenter).loadTeamList(0);
        }else {
            ((TeamPresenter) presenter).loadBuyList(0);
        }
    }

    private void loadMoreList() {
        if (tabType == 1) {
            ((TeamPresenter) presenter).loadTeamList(1);
        }else {
            ((TeamPresenter) presenter).loadBuyList(1);
        }
    }

    private void switchTab(int tab) {
        if (tab == 1) {//粉丝
            fansBtn.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            recordBtn.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_gray));
            fansBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_black1));
            recordBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
        } else {//购买记录
            fansBtn.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_gray));
            recordBtn.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            fansBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
            recordBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_black1));
        }
        refreshList();

        ((TeamPresenter) presenter).loadQRCode();
    }


    @OnClick({R.id.tuiguang_btn, R.id.fans_btn, R.id.record_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tuiguang_btn:
                // Must be set before the request so that showQRCode opens the popup when the
                // response arrives.
                shareMode = 1;
                ((TeamPresenter) presenter).loadQRCode();
                break;
            case R.id.fans_btn:
                tabType = 1;
                switchTab(tabType);
                break;
            case R.id.record_btn:
                tabType = 2;
                switchTab(tabType);
                break;
        }
    }

    @Override
    public void showQRCodeError(String msg) {
        showToast(msg);
    }

    @Override
    public void showTeamError(String msg, int loadMore) {
        // Stops whichever indicator is running, load-more or refresh, after a 1000 ms delay, and
        // leaves the list unchanged.
        if (loadMore > 0) {
            showToast(msg);
            refreshLayout.finishLoadMore(1000);
        } else {
            showToast(msg);
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showBuyError(String msg, int loadMore) {
        if (loadMore > 0) {
            showToast(msg);
            refreshLayout.finishLoadMore(1000);
        } else {
            showToast(msg);
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showTeamList(TeamListBean data, int loadMore) {
        if (loadMore > 0) {
            // An empty next page marks the end, so pull-up stops requesting more until a refresh
            // calls setNoMoreData(false).
            if (data.list.size() > 0) {
                teamList.addAll(data.list);
                // The adapter is attached again each time because the other tab may have swapped
                // in its own adapter on the shared RecyclerView.
                listRecyclerView.setAdapter(teamAdapter);
                teamAdapter.setList(teamList);
                teamAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // Clears the old list, then points teamList at the response list, so the adapter and
            // later appends use data.list.
            teamList.clear();
            teamList = data.list;
            listRecyclerView.setAdapter(teamAdapter);
            teamAdapter.setList(teamList);
            teamAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showBuyList(BuyListBean data, int loadMore) {
        if (loadMore > 0) {
            if (data.list.size() > 0) {
                buyList.addAll(data.list);
                listRecyclerView.setAdapter(buyAdapter);
                buyAdapter.setList(buyList);
                buyAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // Unlike the team tab, an empty first page keeps the existing list object and only
            // clears it, so the tab shows nothing.
            if (data.list.size() > 0) {
                buyList.clear();
                buyList = data.list;
                listRecyclerView.setAdapter(buyAdapter);
                buyAdapter.setList(buyList);
                buyAdapter.notifyDataSetChanged();
            } else {
                buyList.clear();
                listRecyclerView.setAdapter(buyAdapter);
                buyAdapter.setList(buyList);
            }
            refreshLayout.finishRefresh(500);
            // A refresh always re-enables load-more, even if an earlier page had hit the end.
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showQRCode(QRCodeBean data) {
        // A share request is pending, so the flag is consumed before the popup is shown.
        if (shareMode > 0) {//分享
            shareMode = 0;
            showSharePopup(rootView, data);
        } else {
            tuiguangCount.setText(data.total);
        }
    }

    /**
     * Builds a focusable full-screen popup each time it is called and shows it from the bottom of
     * the given view. The poster image is loaded from qrCode.ewm. The share action downloads
     * qrCode.thumb separately, and saving captures whatever posterImg currently displays.
     */
    public void showSharePopup(View view, QRCodeBean qrCode) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View popView = inflater.inflate(R.layout.team_share_layout, null);

        ImageView posterImg = popView.findViewById(R.id.poster_img);//海报
        ImageView close_btn = popView.findViewById(R.id.close_btn);//关闭
        LinearLayout wechatBtn = popView.findViewById(R.id.wechat_btn);//微信
        LinearLayout saveBtn = popView.findViewById(R.id.save_btn);//保存
        LinearLayout copy_url_btn = popView.findViewById(R.id.copy_url_btn);//复制链接

        // 创建PopupWindow对象，指定宽度和高度
        sharePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        // 设置背景颜色
        sharePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        //设置动画
        sharePopup.setAnimationStyle(R.style.popwin_anim_style);
        sharePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);//显示

        Glide.with(activity).load(qrCode.ewm).into(posterImg);//显示图像

        close_btn.setOnClickListener(this::dismissPopup);
        wechatBtn.setOnClickListener(v -> shareToWechat(qrCode, v));
        saveBtn.setOnClickListener(v -> savePosterInBackground(posterImg, v));
        copy_url_btn.setOnClickListener(v -> copyShareUrl(qrCode, v));
    }

    private void dismissPopup(View v) {
        sharePopup.dismiss();
    }

    private void shareToWechat(QRCodeBean qrCode, View v) {
        // Glide's submit().get() blocks until the file is ready, so the download runs on a new
        // thread instead of the UI thread.
        new Thread(() -> downloadPoster(qrCode)).start();
    }

    private void downloadPoster(QRCodeBean qrCode_) {
        try {
            File imageFile = Glide.with(activity)
                    .asFile()
                    .load(qrCode_.thumb)
                    .submit()
                    .get();
            LogUtils.log("imageFile--" + imageFile.getPath());
            // Runs on the download thread, so the share dialog is started from that thread.
            onPosterDownloaded(imageFile.getPath(), qrCode_);
        } catch (Exception e) {
            // Any download failure is only printed, and no share dialog appears.
            e.printStackTrace();
        }
    }

    private void onPosterDownloaded(String imagePath, QRCodeBean qrCode_) {
        // Shares the QR record's title and remark text, plus the downloaded local image and its
        // share_url.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(qrCode_.title);
        oks.setTitleUrl("");
        oks.setText(qrCode_.remark);
        oks.setImagePath(imagePath);
        oks.setUrl(qrCode_.share_url);
        oks.show(activity);
    }

    private void savePosterInBackground(ImageView posterImg, View v) {
        // Saving runs off the UI thread, and the outcome is not reported back to the user.
        new Thread(() -> savePoster(posterImg)).start();
    }


    private void savePoster(ImageView posterImg_) {
        try {
            // The file name uses the current time in milliseconds, for example
            // teamShare_1700000000000.png, so repeated saves do not reuse a name.
            ImageUtils.saveImageView(activity, posterImg_, "teamShare_" + System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyShareUrl(QRCodeBean qrCode, View v) {
        // 获取系统剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的ClipData
        ClipData clip = ClipData.newPlainText("Label", qrCode.share_url);
        // 将ClipData放置到剪贴板中
        clipboard.setPrimaryClip(clip);
        showToast("链接已复制到剪贴板");
    }


    /**
     * Binds a fan row with the avatar, nickname, creation date and registration type.
     */
    public class TeamListAdapter extends BaseQuickAdapter<TeamListBean.teamEntity, BaseViewHolder> {

        public TeamListAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TeamListBean.teamEntity item) {
            Glide.with(activity).load(item.headimgurl).into(((ImageView) holder.getView(R.id.head_img_view)));////头像
            holder.setText(R.id.name_txt, item.nickname).setText(R.id.time_txt, item.create_data).setText(R.id.reg_type, item.reg_type);//标题
        }
    }

    /**
     * Binds a purchase row. Each bind creates a nested adapter and layout manager for that row's
     * goods_list, so recycled rows never keep another record's goods.
     */
    public class BuyListAdapter extends BaseQuickAdapter<BuyListBean.listEntity, BaseViewHolder> {

        public BuyListAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BuyListBean.listEntity item) {
            Glide.with(activity).load(item.headimgurl).into(((ImageView) holder.getView(R.id.head_img_view)));//图片
            holder.setText(R.id.name_txt, item.nickname)//
                    .setText(R.id.time_txt, item.time)//
                    .setText(R.id.ticheng_txt, "提成：¥" + item.bro);//价格

            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            GoodsListAdapter goodsAdapter = new GoodsListAdapter(R.layout.item_order_for_buylist, item.goods_list);//商品列表适配器
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(goodsAdapter);
        }
    }

    /**
     * Row adapter for the goods inside one purchase record. It shows the thumbnail, the name and
     * the total price with a ¥ prefix.
     */
    public class GoodsListAdapter extends BaseQuickAdapter<BuyListBean.listEntity.goods_listEntity, BaseViewHolder> {

        public GoodsListAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BuyListBean.listEntity.goods_listEntity item) {
            Glide.with(activity).load(item.thumb).into(((ImageView) holder.getView(R.id.goods_img)));//图片
            holder.setText(R.id.goods_title_txt, item.name)//
                    .setText(R.id.price_txt, "¥" + item.total_price)//
            ;//价格
        }
    }
}
