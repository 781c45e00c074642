/*
 * Shows the result of a payment, with a grid of suggested goods underneath. On setup it reads
 * order_no and tag from the launching intent and asks a GoodsListPresenter for the pay status and
 * for the first page of goods. The presenter answers through showPayStatus, showPayError and
 * showGoodsList. The pay status reply sets guaStatus, which later decides where the detail button
 * leads. The navigation actions post PAY_FINISH (back, back key, done, detail, item tap) or
 * BACK_TO_HOME (home button) on EventBus, while showPayError closes the screen without posting
 * anything.
 */
package com.welbetro.dibancheng.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.PayReturn1Bean;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;
import com.welbetro.dibancheng.utils.EventCodes;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderPaySuccessActivity extends BaseActivity implements GoodsListView {
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.status_txt)
    TextView statusTxt;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.order_time_txt)
    TextView orderTimeTxt;
    @BindView(R.id.to_home_btn)
    TextView toHomeBtn;
    @BindView(R.id.todetail_btn)
    TextView todetailBtn;
    @BindView(R.id.like_recyclerView)
    RecyclerView likeRecyclerView;
    @BindView(R.id.xianxia_name_txt)
    TextView xianxiaNameTxt;
    @BindView(R.id.xianxia_no_txt)
    TextView xianxiaNoTxt;
    @BindView(R.id.xianxia_kaihu_txt)
    TextView xianxiaKaihuTxt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String flagText="";
    private String orderNo;
    private String tag;
    private String orderId="";
    private List<GoodsBean.goodsEntity> goodsList;
    private GoodsAdapter adapter;

    /**
     * Stays 0 until showPayStatus runs, so a detail tap made before the status arrives opens
     * OrderActivity.
     */
    private int guaStatus=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public GoodsListPresenter newPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("支付结果");
        rightBtn.setText("完成");
    }

    @Override
    protected void setupViews() {
        orderNo=getIntent().getStringExtra("order_no");
        tag=getIntent().getStringExtra("tag");

        ((GoodsListPresenter) presenter).loadPayStatus(orderNo,tag);

        goodsList=new ArrayList<>();
        // Two columns per row.
        likeRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2)); //用grid显示
        adapter= new GoodsAdapter(R.layout.classification_listitem1, goodsList);
        likeRecyclerView.setAdapter(adapter);
        // Load more requests mode 1, which showGoodsList appends; the first load uses 0, which
        // replaces the list.
        refreshLayout.setOnLoadMoreListener(refresh -> onLoadMore(refresh));

        adapter.setOnItemClickListener((baseAdapter, view, i) -> onItemClick(baseAdapter, view, i));

        ((GoodsListPresenter) presenter).loadGoodsList(0);
    }
    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refresh) {
        ((GoodsListPresenter) presenter).loadGoodsList(1);
    }
    /**
     * Opens the goods_id at the tapped index in goodsList, the same list last given to the
     * adapter, then closes this screen and posts PAY_FINISH.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
        startActivity(new Intent(activity, GoodsDetailActivity.class)
                .putExtra("goods_id",goodsList.get(i).goods_id));
        finish();
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_FINISH, ""));
    }

    @Override
    public void back(View view) {
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_FINISH, ""));
        finish();
        startActivity(new Intent(activity, OrderActivity.class)
                .putExtra("flag",""));
    }
    /**
     * Acts only on the down event of the back key, doing the same as back(). Returning true skips
     * the default back handling, so the screen is not simply popped. Every other key goes to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_FINISH, ""));
            finish();
            startActivity(new Intent(activity, OrderActivity.class)
                    .putExtra("flag",""));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.right_btn, R.id.todetail_btn, R.id.to_home_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_FINISH, ""));
                finish();
                startActivity(new Intent(activity, OrderActivity.class)
                        .putExtra("flag",""));
                break;

            case R.id.todetail_btn:
                EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_FINISH, ""));
                finish();

                // A positive guaStatus from the pay status reply opens HangOneSaleOrderActivity
                // with flag "all_gua"; zero or a negative value opens OrderActivity.
                if(guaStatus>0){
                    startActivity(new Intent(activity, HangOneSaleOrderActivity.class)
                            .putExtra("flag", "all_gua"));

                }else{
                    startActivity(new Intent(activity, OrderActivity.class)
                            .putExtra("flag",""));
                }
                break;

            case R.id.to_home_btn:
                // Unlike the other exits, this posts BACK_TO_HOME only, not PAY_FINISH, and starts
                // no screen itself.
                EventBus.getDefault().post(new MessageEventBase<>(EventCodes.BACK_TO_HOME, ""));
                finish();
                break;

        }
    }

    @Override
    public void showGoodsList(GoodsBean data,int flag) {
        // A flag above 0 means a load-more page. A non-empty page is appended to goodsList. An
        // empty page ends the load-more spinner after 500 ms and marks that no more data exists,
        // which stops further load-more calls.
        if(flag>0){
            if (data.list.size() > 0) {
                goodsList.addAll(data.list);
                adapter.setList(goodsList);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
        // First page: the current list is emptied, then the field is pointed at the new page's
        // list and that list goes to the adapter, so tap indexes keep matching goodsList.
        goodsList.clear();
        goodsList=data.list;
        adapter.setList(goodsList);
        adapter.notifyDataSetChanged();
    }}

    @Override
    public void showError(String info) {
        showToast(info);
    }

    @Override
    public void showPayStatus(PayReturn1Bean data, String info) {
        orderTimeTxt.setText(data.pay_time);
        // When show_xianxia is "1", the status image is hidden and the three xianxia text views
        // are filled from the reply. Any other value shows the image loaded from msg_url and hides
        // those views. The msg text is shown in both cases.
        if (data.show_xianxia.equals("1")) {
            statusTxt.setText(data.msg);
            statusImg.setVisibility(View.GONE);
            xianxiaNoTxt.setVisibility(View.VISIBLE);
            xianxiaKaihuTxt.setVisibility(View.VISIBLE);
            xianxiaNameTxt.setVisibility(View.VISIBLE);
            xianxiaNoTxt.setText(data.xianxia_dk);
            xianxiaNameTxt.setText(data.xianxia_name);
            xianxiaKaihuTxt.setText(data.xianxia_kaihu);
        } else {
            statusImg.setVisibility(View.VISIBLE);
            xianxiaNoTxt.setVisibility(View.GONE);
            xianxiaKaihuTxt.setVisibility(View.GONE);
            xianxiaNameTxt.setVisibility(View.GONE);

            statusTxt.setText(data.msg);
            Glide
                    .with(activity)
                    .load(data.msg_url)
                    .into(statusImg);
        }

        // Kept from the reply; guaStatus steers the detail button.
        orderId=data.orderid;
        guaStatus=data.gua_status;
    }

    @Override
    public void showPayError(String info) {
        // Any pay-status failure shows the info as a toast and then closes this screen.
        showToast(info);
        finish();
    }

    /**
     * Binds each suggested goods entry into a classification_listitem1 cell.
     */
    public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.goodsEntity, BaseViewHolder> {
        public GoodsAdapter(int layoutResId, List<GoodsBean.goodsEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean.goodsEntity item) {
            helper.setText(R.id.title_txt,item.name);

            helper.setText(R.id.lable_txt, item.tag_name);
            Glide
                    .with(getContext())
                    .load(item.thumb)
                    .into((ImageView) helper.getView(R.id.item_img_view));

            // Puts the yuan sign before the raw min_price, so "12.50" shows as "¥12.50".
            helper.setText(R.id.price_txt, "¥" + item.min_price);

            // setGone with true hides the buy button in this list.
            helper.setGone(R.id.buy_btn,true);
        }
    }
}
