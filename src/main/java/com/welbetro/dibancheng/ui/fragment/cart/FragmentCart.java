/*
 * Shopping cart screen with a list of cart rows and a two-column grid of recommended goods, filled
 * by the CartPresenter callbacks showCart and showGoodsList. Quantity edits, row checks and
 * check-all change the cart entities in place. They recompute each row's all_price and the bottom
 * total locally, without a server call. Pay gathers checked rows into ConfirmOrderBean objects for
 * ConfirmOrderActivity. Delete sends one id or a comma-joined list to the presenter, and a
 * successful delete reloads the cart. A REFRESH_CART bus event, delivered on the main thread, also
 * reloads it.
 */
package com.welbetro.dibancheng.ui.fragment.cart;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.CartBean;
import com.welbetro.dibancheng.bean.ConfirmOrderBean;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseFragment;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;
import com.welbetro.dibancheng.ui.main.MainActivity;
import com.welbetro.dibancheng.ui.order.ConfirmOrderActivity;
import com.welbetro.dibancheng.ui.register.RegisterActivity;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.utils.PriceUtils;
import com.welbetro.dibancheng.view.TipDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 *
 */
@BusSubscriber
public class FragmentCart extends BaseFragment<CartView, CartPresenter> implements CartView {
    @BindView(R.id.title_count_txt)
    TextView titleCountTxt;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.shopping_cart_recyclerView)
    RecyclerView shoppingCartRecyclerView;
    @BindView(R.id.like_recyclerView)
    RecyclerView likeRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.choose_all_cb)
    CheckBox chooseAllCb;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.all_price_txt)
    TextView allPriceTxt;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.no_datas_view)
    LinearLayout noDatasView;
    @BindView(R.id.del_btn)
    TextView delBtn;
    @BindView(R.id.buy_view)
    LinearLayout buyView;


    /**
     * Grid adapter for recommendations, built on recommendGoods.
     */
    private GoodsAdapter likeAdapter;
    private CartAdapter cartAdapter;
    /**
     * showGoodsList can replace this reference with the response list, so click handlers read the
     * field rather than an earlier copy.
     */
    private List<GoodsBean.goodsEntity> recommendGoods;
    /**
     * showCart swaps in the server list. The cart adapter, updateSummary and every click handler
     * read this field, and its entities are mutated directly.
     */
    private List<CartBean.listEntity> cartItems;
    /**
     * Toggled by the right title button. When true, the delete button shows and the buy bar is
     * hidden.
     */
    private boolean editing = false;

    @Override
    public CartPresenter createPresenter() {
        return new CartPresenter();
    }


    /**
     * Runs once per fragment instance, because BaseFragment calls it only on first inflation. The
     * lists must exist before the adapters are built on them.
     */
    @Override
    protected void initViews() {
        //默认推荐
        recommendGoods = new ArrayList<>();
        cartItems = new ArrayList<>();
        likeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        likeAdapter = new GoodsAdapter(R.layout.classification_listitem1, recommendGoods);
        likeRecyclerView.setAdapter(likeAdapter);

        // Pull to refresh reloads both recommendations and cart, and showGoodsList ends the
        // refresh.
        refreshLayout.setOnRefreshListener(layout -> {
            loadCart();
        });

        //推荐商品点击
        likeAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(context, GoodsDetailActivity.class)
                    .putExtra("goods_id", recommendGoods.get(position).goods_id));
        });

        //购物车
        cartAdapter = new CartAdapter(R.layout.item_cart, cartItems);
        // Only these child views reach the child click listener below.
        cartAdapter.addChildClickViewIds(R.id.content_view, R.id.btnDelete, R.id.subtract_btn, R.id.choose_cb, R.id.goods_img, R.id.add_btn);
        shoppingCartRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        shoppingCartRecyclerView.setAdapter(cartAdapter);

        //购物车
        cartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Current quantity of the tapped row, read before the switch. The add and subtract
            // branches change this copy and then write it back.
            double num = cartItems.get(position).num;
            switch (view.getId()) {
                case R.id.btnDelete:
                    // Deletes a single row by its id. A successful delete reaches onDeleteSuccess,
                    // which reloads the cart.
                    presenter.deleteCartItem(cartItems.get(position).id);
                    break;
                case R.id.add_btn:
                    // Quantity is a double, so "" + num passes text such as "3.0" to
                    // PriceUtils.multiply. The product of price and the new count becomes the
                    // row's all_price.
                    num++;
                    cartItems.get(position).all_price = PriceUtils.multiply(cartItems.get(position).price, "" + num);
                    cartItems.get(position).num = num;
                    cartAdapter.setList(cartItems);
                    cartAdapter.notifyDataSetChanged();
                    updateSummary(cartItems);
                    break;
                case R.id.subtract_btn:
                    // The count never drops below 1. At 1 the tap leaves num unchanged, and the
                    // price and summary are recomputed with the same value.
                    if (num > 1)
                        num--;
                    cartItems.get(position).all_price = PriceUtils.multiply(cartItems.get(position).price, "" + num);
                    cartItems.get(position).num = num;
                    cartAdapter.setList(cartItems);
                    cartAdapter.notifyDataSetChanged();

                    updateSummary(cartItems);
                    break;
                case R.id.choose_cb:
                    // Flipping the check changes which rows updateSummary counts, so the total and
                    // the check-all box follow.
                    cartItems.get(position).is_checked = !cartItems.get(position).is_checked;

                    cartAdapter.setList(cartItems);
                    cartAdapter.notifyDataSetChanged();

                    updateSummary(cartItems);
                    break;
                case R.id.goods_img:
                    // Without auto login, tapping the image opens registration instead of the
                    // goods detail page.
                    if (MyApplication.isAutoLogin()) {
                        startActivity(new Intent(context, GoodsDetailActivity.class)
                                .putExtra("goods_id", cartItems.get(position).goods_id));
                    } else {
                        startActivity(new Intent(context, RegisterActivity.class));
                    }
                    break;
            }
        });
        loadCart();
    }

    /**
     * Requests recommendations with loadMore 0, which replaces them, and the cart contents. The
     * two answers arrive separately in showGoodsList and showCart.
     */
    public void loadCart() {
        presenter.loadGoodsList(0);
        presenter.loadCartData();
    }

    /**
     * 底部操作
     */
    public void updateSummary(List<CartBean.listEntity> cartList) {
        // Starts from "0". For each checked row it adds all_price and passes the sum through
        // PriceUtils.round with 2, so unchecked rows never count toward the shown total.
        String f_price = "0";
        int totalNum = 0;
        for (int m = 0; m < cartList.size(); m++) {
            if (cartList.get(m).is_checked) {
                totalNum++;
                f_price = PriceUtils.round(PriceUtils.add(f_price, cartList.get(m).all_price), 2);
            }
        }

        // Check-all is ticked only when the checked count equals the row count. For example, 3
        // rows with 2 checked leave it unticked. An empty cart gives 0 equal to 0 and ticks it.
        if (totalNum == cartItems.size()) {
            chooseAllCb.setChecked(true);
        } else {
            chooseAllCb.setChecked(false);
        }

        allPriceTxt.setText("¥" + f_price);
    }

    /**
     * Binds name, tag, thumbnail and minimum price for a recommended item, and hides its buy
     * button.
     */
    public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.goodsEntity, BaseViewHolder> {
        public GoodsAdapter(int layoutResId, List<GoodsBean.goodsEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GoodsBean.goodsEntity bean) {
            baseViewHolder.setText(R.id.title_txt, bean.name);
            baseViewHolder.setText(R.id.lable_txt, bean.tag_name);
            Glide
                    .with(context)
                    .load(bean.thumb)
                    .into((ImageView) baseViewHolder.getView(R.id.item_img_view));

            baseViewHolder.setText(R.id.price_txt, "¥" + bean.min_price);
            baseViewHolder.setGone(R.id.buy_btn, true);
        }
    }

    public class CartAdapter extends BaseQuickAdapter<CartBean.listEntity, BaseViewHolder> {
        public CartAdapter(int layoutResId, List<CartBean.listEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CartBean.listEntity bean) {
            baseViewHolder.setText(R.id.goods_name_txt, bean.info.name);
            baseViewHolder.setText(R.id.spec_txt, bean.spec_str);
            EditText countEdit = baseViewHolder.getView(R.id.count_txt);
            // The previous watcher is kept in the EditText's tag. It is removed before setText, so
            // binding a recycled row does not fire the old row's watcher and overwrite another
            // item's num.
            if (countEdit.getTag() instanceof TextWatcher) {
                countEdit.removeTextChangedListener((TextWatcher) countEdit.getTag());
            }
            // The text is set before the new watcher is added, so this setText triggers no
            // quantity update.
            countEdit.setText(bean.num + "");

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text, or text that is not yet a number such as ".", is ignored and the
                    // previous num is kept.
                    if (s.length() > 0) {
                        BigDecimal bigDecimal;
                        try {
                            bigDecimal = new BigDecimal(s.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Typed input is rounded half up to 2 places, so "1.235" becomes 1.24. The
                        // row's all_price is then recomputed from that value.
                        bean.num = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        bean.all_price = PriceUtils.multiply(bean.price, "" + bean.num);

                        //如果该商品是勾选的，就更新底部价格和数量
                        if (bean.is_checked) {
                            // Only checked rows affect the bottom total, so edits to unchecked
                            // rows skip the summary. The adapter is not notified here.
                            updateSummary(cartItems);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };

            countEdit.addTextChangedListener(textWatcher);
            countEdit.setTag(textWatcher);

            baseViewHolder.setText(R.id.price_txt, "¥" + bean.price);
            Glide
                    .with(context)
                    .load(bean.info.thumb)
                    .into((ImageView) baseViewHolder.getView(R.id.goods_img));

            ((CheckBox) baseViewHolder.getView(R.id.choose_cb)).setChecked(bean.is_checked);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void showGoodsList(GoodsBean bean, int loadMore) {
        // loadMore 0 replaces the recommendations, and above 0 appends to them. This class only
        // ever requests with loadMore 0.
        if (loadMore > 0) {
            // An empty page ends loading and marks that there is no more data.
            if (bean.list.size() > 0) {
                recommendGoods.addAll(bean.list);
                likeAdapter.setList(recommendGoods);
                likeAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            } else {
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // The old list is cleared before the field points at the response list, and the
            // adapter then receives the new list.
            recommendGoods.clear();
            recommendGoods = bean.list;
            likeAdapter.setList(recommendGoods);
            likeAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();

        }
    }

    @Override
    public void showCart(CartBean bean) {
        // Clears the current cart list in place. In the empty case the field keeps this cleared
        // list, so click handlers and updateSummary see no rows.
        cartItems.clear();
        if (bean.cart_num > 0) {
            // The title shows cart_num only when it is positive; for example, 3 gives 购物车（3）.
            titleTxt.setText("购物车（" + bean.cart_num + "）");
        } else {
            titleTxt.setText("购物车");
        }

        // Total and check-all are reset on every load and are not recomputed from the new rows
        // here.
        allPriceTxt.setText("¥" + "0");
        chooseAllCb.setChecked(false);

        if (bean.list.size() > 0) {
            cartItems = bean.list;
            for (int m = 0; m < cartItems.size(); m++) {
                // Each row's all_price is overwritten with price times num, so later summaries use
                // locally computed values.
                cartItems.get(m).all_price = PriceUtils.multiply(cartItems.get(m).price, "" + cartItems.get(m).num);
            }
            shoppingCartRecyclerView.setVisibility(View.VISIBLE);
            noDatasView.setVisibility(View.GONE);

            cartAdapter.setList(cartItems);
            cartAdapter.notifyDataSetChanged();
        } else {
            shoppingCartRecyclerView.setVisibility(View.GONE);
            noDatasView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteSuccess(String msg) {
        // Reloads the cart after any successful delete, whether of one row or a batch.
        presenter.loadCartData();

        // Casts the host to MainActivity, so this branch requires the fragment to be hosted by
        // MainActivity.
        if (MyApplication.isAutoLogin()) {
            ((MainActivity) getActivity()).refreshCartData();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Stops a pending load-more animation on any error.
        refreshLayout.finishLoadMore(500);

    }

    @OnClick({R.id.del_btn, R.id.right_btn, R.id.pay_btn, R.id.choose_all_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.choose_all_btn:
                if (cartItems.size() > 0) {
                    // Acts on the checkbox's current state: unticked ticks every row, ticked
                    // clears every row, and then the total is recomputed.
                    if (!chooseAllCb.isChecked()) {
                        for (int m = 0; m < cartItems.size(); m++) {
                            cartItems.get(m).is_checked = true;
                        }

                        cartAdapter.setList(cartItems);
                        cartAdapter.notifyDataSetChanged();
                        updateSummary(cartItems);
                    } else {
                        for (int m = 0; m < cartItems.size(); m++) {
                            cartItems.get(m).is_checked = false;
                        }

                        cartAdapter.setList(cartItems);
                        cartAdapter.notifyDataSetChanged();
                        updateSummary(cartItems);
                    }
                }
                break;
            case R.id.pay_btn:
                if (cartItems.size() > 0) {
                    List<ConfirmOrderBean> orderBeanList = new ArrayList<>();
                    for (int m = 0; m < cartItems.size(); m++) {
                        if (cartItems.get(m).is_checked) {
                            // Only checked rows become order entries, each carrying goods_id, gids
                            // and num as text such as "2.0". With none checked, an empty list is
                            // still passed on.
                            orderBeanList.add(new ConfirmOrderBean(
                                    cartItems.get(m).goods_id,
                                    cartItems.get(m).gids,
                                    cartItems.get(m).num + ""));
                        }
                    }

                    startActivity(new Intent(context, ConfirmOrderActivity.class)
                            .putExtra("datas", (Serializable) orderBeanList).putExtra("type", ""));
                }
                break;
            case R.id.right_btn:
                if (cartItems.size() > 0) {
                    if (!editing) {
                        rightBtn.setText("完成");
                        delBtn.setVisibility(View.VISIBLE);
                        buyView.setVisibility(View.GONE);
                        editing = true;
                    } else {
                        rightBtn.setText("管理");
                        delBtn.setVisibility(View.GONE);
                        buyView.setVisibility(View.VISIBLE);
                        editing = false;
                    }
                }
                break;
            case R.id.del_btn:
                TipDialog dialog = new TipDialog(context);
                dialog.setMessage("确定要删除购物车商品吗？");

                dialog.setOnConfirmListener(() -> {
                            // Builds ids from checked rows with a trailing comma. For example, ids
                            // 3 and 7 give "3,7,", and the substring sends "3,7". With none
                            // checked, no request is made, and the dialog still closes.
                            String ids = "";
                            for (int m = 0; m < cartItems.size(); m++) {
                                if (cartItems.get(m).is_checked) {
                                    ids = ids + cartItems.get(m).id + ",";
                                }
                            }
                            if (ids.length() > 0) {
                                presenter.deleteCartItem(ids.substring(0, ids.length() - 1));
                            }
                            dialog.dismiss();
                        }
                );
                dialog.setOnCancelListener(() -> {
                    dialog.dismiss();
                });
                dialog.show();
                break;
        }
    }

    /**
     * Receives bus events because BaseFragment registers classes marked BusSubscriber. Only
     * REFRESH_CART is handled, and it reloads the cart but not the recommendations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase eventBase) {
        if (eventBase.code == EventCodes.REFRESH_CART) {
            LogUtils.log("REFRESHCART--");
            presenter.loadCartData();
        }
    }


}
