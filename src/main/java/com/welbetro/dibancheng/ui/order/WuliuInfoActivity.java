/*
 * Shows the delivery tracking of one order as a list of parcels, each with its own nested list of
 * progress entries. setupViews reads orderid from the launching intent and asks an
 * OrderDetailPresenter for the order detail. showOrderDetail then hands the order's express_info
 * list to the outer adapter. Load failures reach showMessage and appear as a toast.
 */
package com.welbetro.dibancheng.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.OrderDetailBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class WuliuInfoActivity extends BaseActivity implements OrderDetailView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<OrderDetailBean.express_infoEntity> expressList;
    private ExpressAdapter adapter;

    private String orderId="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wuliu_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Applied after the superclass setup, setting the status bar to colorPrimary.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    public OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("物流信息");
    }

    @Override
    protected void setupViews() {
        orderId=getIntent().getStringExtra("orderid");

        expressList = new ArrayList<>();
        // Starts empty; rows appear only once showOrderDetail delivers the reply.
        adapter = new ExpressAdapter(R.layout.item_wuliu_group, expressList);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        ((OrderDetailPresenter) presenter).loadOrderDetail(orderId);
    }

    @Override
    public void showMessage(String info) {
        showToast(info);
    }

    /**
     * 快递信息
     */
    public class ExpressAdapter extends BaseQuickAdapter<OrderDetailBean.express_infoEntity, BaseViewHolder> {
        public ExpressAdapter(int layoutResId, List<OrderDetailBean.express_infoEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.express_infoEntity item) {
            // Parcel header: carrier name and tracking code.
            helper.setText(R.id.name_txt,item.express_name);
            helper.setText(R.id.code_txt,item.express_code);

            // A new ProcessAdapter and layout manager are made on each bind, so a recycled row
            // shows the current parcel's entries from item.process.data.
            RecyclerView tempRecyclerView=helper.getView(R.id.recyclerView);
            ProcessAdapter processAdapter=new ProcessAdapter(R.layout.item_wuliu,item.process.data);
            tempRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            tempRecyclerView.setAdapter(processAdapter);
        }
    }

    /**
     * 快递进度
     */
    public class ProcessAdapter extends BaseQuickAdapter<OrderDetailBean.express_infoEntity.processEntity.dataEntity, BaseViewHolder> {
        public ProcessAdapter(int layoutResId, List<OrderDetailBean.express_infoEntity.processEntity.dataEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.express_infoEntity.processEntity.dataEntity item) {
            // One row per progress entry: its content text and its time.
            helper.setText(R.id.status_txt,item.content);
            helper.setText(R.id.time_txt,item.time);
        }
    }


    /**
     * Left empty: info passed here shows nothing.
     */
    @Override
    public void showError(String info) {

    }

    @Override
    public void showOrderDetail(OrderDetailBean data) {
        // The field is pointed at the reply's list, and that list is given to the adapter,
        // replacing whatever was shown.
        expressList=data.express_info;

        adapter.setList(expressList);
        adapter.notifyDataSetChanged();
    }

}
