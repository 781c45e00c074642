/*
 * Lists saved addresses with pull-to-refresh and load-more, backed by AddressListPresenter. Every
 * onResume reloads the first page, so changes made on the add/edit screen show up on return. The
 * presenter answers with showList or showListError and a loadMore value. Row buttons delete an
 * address or open it for editing. When the screen is started with type "1", tapping a row posts
 * that address on EventBus under SELECT_ADDRESS and closes the screen.
 */
package com.welbetro.dibancheng.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.AddressListBean;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @title:AddressListActivity
 * @description: 地址列表界面
 */
public class AddressListActivity extends BaseActivity implements AddressListView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.datas_view)
    LinearLayout datasView;
    /**
     * When it is "1", tapping a row's content returns that address; otherwise the tap does
     * nothing.
     */
    private String type = "";
    private AddressAdapter adapter;
    /**
     * The adapter is given this same list object. A refresh replaces it, and showList passes the
     * new list back through adapter.setList so that positions keep matching.
     */
    private List<AddressListBean.listEntity> addresses;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("地址管理");

    }

    @Override
    protected void setupViews() {
        type = getIntent().getStringExtra("type");
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        addresses = new ArrayList<>();
        adapter = new AddressAdapter(R.layout.item_address, addresses);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        listRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Only these child ids reach onItemChildClick; taps on other views in a row are not
        // reported.
        adapter.addChildClickViewIds(R.id.btnDelete, R.id.edit_btn, R.id.content_view);
        listRecyclerView.setAdapter(adapter);
        // The adapter shows this view whenever its list is empty, such as after a refresh that
        // returns no addresses.
        adapter.setEmptyView(R.layout.no_datas_view);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
    }

    /**
     * 0 is used for refresh and 1 for load-more, matching the loadMore > 0 checks in showList and
     * showListError.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((AddressListPresenter) presenter).loadList(0);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        ((AddressListPresenter) presenter).loadList(1);
    }

    /**
     * i is the adapter position and indexes addresses directly, because the adapter is given that
     * same list.
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
        switch (view.getId()) {
            case R.id.content_view:
                if ("1".equals(type)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEventBase<AddressListBean.listEntity>(EventCodes.SELECT_ADDRESS, addresses.get(i)));

                    finish();
                }

                break;
            case R.id.btnDelete:
                ((AddressListPresenter) presenter).deleteAddress(addresses.get(i).id);

                break;
            case R.id.edit_btn:
                // The entry goes as a Serializable extra together with flag "edit", which
                // AddressAddOrEditActivity reads back in setupViews.
                LogUtils.log("datas--" + addresses.get(i));
                startActivity(new Intent(activity, AddressAddOrEditActivity.class).
                        putExtra("datas", addresses.get(i)).
                        putExtra("flag", "edit"));
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so it also refreshes after an add or an edit.
        super.onResume();
        ((AddressListPresenter) presenter).loadList(0);
    }

    @OnClick(R.id.submit_btn)
    public void onClick() {
        // Any flag other than "edit" opens the edit screen as an empty form; "add" is sent here.
        startActivity(new Intent(activity, AddressAddOrEditActivity.class).putExtra("flag", "add"));
    }

    @Override
    public void showListError(String msg, int loadMore) {
        // An error ends whichever gesture started the request: finishLoadMore() for load-more, finishRefresh() for refresh.
        if (loadMore > 0) {
            showToast(msg);
            // The argument is the delay in milliseconds before the footer or header closes: 1000
            // here, 500 in showList.
            refreshLayout.finishLoadMore(1000);
        } else {
            showToast(msg);
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Ignores msg and reloads the first page, so the deleted row disappears only when that reload
     * returns.
     */
    @Override
    public void showDeleteSuccess(String msg) {

        ((AddressListPresenter) presenter).loadList(0);
    }

    @Override
    public void showList(AddressListBean data, int loadMore) {
        // Load-more appends, and an empty page ends the gesture and passes true to setNoMoreData(). A refresh
        // replaces the whole list and passes false.
        if (loadMore > 0) {
            // Example: with 10 rows shown, a page of 5 gives 15; an empty page leaves 10 and stops
            // further load-more.
            if (data.list.size() > 0) {
                addresses.addAll(data.list);
                adapter.setList(addresses);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.setNoMoreData(true);
            }
        } else {
            addresses.clear();
            // The old list is emptied, the field then points to data.list, and setList gives the
            // adapter that list.
            addresses = data.list;
            adapter.setList(addresses);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            // Clears the no-more-data state, so load-more works again after a refresh.
            refreshLayout.setNoMoreData(false);
        }
    }

    public AddressListPresenter newPresenter() {
        return new AddressListPresenter();
    }

    //地址列表适配器
    public class AddressAdapter extends BaseQuickAdapter<AddressListBean.listEntity, BaseViewHolder> {
        public AddressAdapter(int layoutResId, List<AddressListBean.listEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListBean.listEntity item) {
            helper.setText(R.id.name_txt, item.name).
                    setText(R.id.tel_txt, item.tel).
                    setText(R.id.address_txt, item.province_name + item.city_name +
                            item.country_name + item.address);
            // setGone(id, false) shows the default label; rows not marked default hide it.
            if (item.is_default > 0) {
                helper.setGone(R.id.is_default_txt, false);
            } else {
                helper.setGone(R.id.is_default_txt, true);
            }


        }
    }
}
