/*
 * Shows one product's detail page. On each resume it asks the presenter to load the detail, and
 * the presenter answers through the view callbacks. showGoodsDetail fills the banner, video,
 * prices, related goods and HTML description. Buying, promoting and adding to cart open a bottom
 * popup where one value is picked per spec group; each pick asks the server for that combination's
 * price, and the returned gids are what the cart call or the order page receive. Sharing fills a
 * second popup with a QR poster that can be shared, saved or have its link copied. The page closes
 * on payment-finish or close-all events and posts its own closing on the event bus.
 */
package com.welbetro.dibancheng.ui.goods;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.ConfirmOrderBean;
import com.welbetro.dibancheng.bean.GoodsAddCartBean;
import com.welbetro.dibancheng.bean.GoodsDetailBean;
import com.welbetro.dibancheng.bean.GoodsShareBean;
import com.welbetro.dibancheng.bean.GoodsSpecPriceBean;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.goods.image.ScreenDimens;
import com.welbetro.dibancheng.ui.goods.widget.CustomRadioGroup;
import com.welbetro.dibancheng.ui.goods.widget.ImageBrowserDialog;
import com.welbetro.dibancheng.ui.goods.widget.ShowImageWebView;
import com.welbetro.dibancheng.ui.main.WebView_for53Activity;
import com.welbetro.dibancheng.ui.order.ConfirmOrderActivity;
import com.welbetro.dibancheng.ui.register.RegisterActivity;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.ImageUtils;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are injected from activity_goods_detail by ButterKnife. The fields after the bindings hold
 * the loaded detail and the state shared by the spec popup, its adapter and the presenter
 * callbacks.
 */
@BusSubscriber
public class GoodsDetailActivity extends BaseActivity implements GoodsView {

    @BindView(R.id.root_view)
    FrameLayout rootView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.old_price_txt)
    TextView oldPriceTxt;
    @BindView(R.id.goods_title_txt)
    TextView goodsTitleTxt;
    @BindView(R.id.collect_img)
    ImageView collectImg;
    @BindView(R.id.small_title_txt)
    TextView smallTitleTxt;
    @BindView(R.id.sale_num_txt)
    TextView saleNumTxt;
    @BindView(R.id.shengyu_num_txt)
    TextView shengyuNumTxt;
    @BindView(R.id.attribute_btn)
    LinearLayout attributeBtn;
    @BindView(R.id.ex_msg_txt)
    TextView exMsgTxt;
    @BindView(R.id.attribute_txt)
    TextView attributeTxt;
    @BindView(R.id.tuijian_recycler_view)
    RecyclerView tuijianRecyclerView;
    @BindView(R.id.tuiguang_btn)
    TextView tuiguangBtn;
    @BindView(R.id.buy_btn)
    TextView buyBtn;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.gwc_btn)
    LinearLayout gwcBtn;
    @BindView(R.id.into_gwc_btn)
    TextView intoGwcBtn;
    @BindView(R.id.unread_img)
    TextView unreadImg;
    @BindView(R.id.shouye_btn)
    LinearLayout shouyeBtn;
    @BindView(R.id.web_view)
    ShowImageWebView web_view;
    @BindView(R.id.address_btn)
    LinearLayout addressBtn;
    @BindView(R.id.banner_view2)
    BannerView bannerView;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    /**
     * Every cast of presenter to GoodsPresenter in this class relies on this returning a
     * GoodsPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createGoodsDetailPresenter();
    }

    private int placeholderImg = R.mipmap.album_img;
    /**
     * Banner height in pixels, measured after the first layout; it stays 0 until then.
     */
    private int headerHeight;
    private int titleAlpha = 0;
    private float scrollFraction = 0;
    /**
     * True while the white top bar with the title is showing, so the scroll listener switches it
     * on only once for each crossing past the banner.
     */
    private boolean titleShown = false;
    private String goodsId;
    /**
     * Null until the first showGoodsDetail; the collect click and showSpecDialog return early
     * while it is null.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * Replaced by the detail's image list on each load; the banner and its full-screen browser
     * read from it.
     */
    private List<String> imageUrls;
    private List<GoodsDetailBean.specEntity> specs;
    /**
     * Holds the flow layout of whichever spec row SpecAdapter bound last.
     */
    private TagFlowLayout tagFlowLayout;
    private List<GoodsDetailBean.re_goodsEntity> relatedGoods;
    private RelatedGoodsAdapter relatedAdapter;

    public GoodsPresenter createGoodsDetailPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Override
    protected void setupViews() {
        // Screen size in pixels is written to the static ScreenDimens fields before the rest of
        // the setup runs.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ScreenDimens.width = dm.widthPixels;
        ScreenDimens.height = dm.heightPixels;
        // Read once; every presenter request on this page uses this id. Related-goods clicks open
        // a new activity rather than changing it.
        goodsId = getIntent().getStringExtra("goods_id");
        imageUrls = new ArrayList<>();
        specs = new ArrayList<>();
        relatedGoods = new ArrayList<>();
        // Created once per activity, so the selections made in an earlier spec popup are still in
        // the map when the popup is opened again.
        selectedSpecIds = new HashMap<>();
        // NestedScrollView keeps a single scroll listener, so the one set by setupAlphaScroll on
        // the next line is the one in effect.
        setupTitleScroll();
        setupAlphaScroll();
        // The header is the banner at the top of the page, measured once it is laid out.
        bannerView.post(() -> headerHeight = bannerView.getHeight());

        // Related goods scroll sideways; the adapter starts on the empty list and receives the
        // server list in showGoodsDetail.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tuijianRecyclerView.setLayoutManager(linearLayoutManager);
        relatedAdapter = new RelatedGoodsAdapter(R.layout.classification_listitem1, relatedGoods);
        tuijianRecyclerView.setAdapter(relatedAdapter);
        // This page is finished before anything starts, so moving through related goods replaces
        // the page instead of stacking detail pages. Guests are sent to registration, and this
        // page is closed in that case too.
        relatedAdapter.setOnItemClickListener((adapter, view, position) -> {
            finish();
            if (MyApplication.isAutoLogin()) {
                startActivity(new Intent(activity, GoodsDetailActivity.class)
                        .putExtra("goods_id", relatedGoods.get(position).goods_id));
            } else {
                startActivity(new Intent(activity, RegisterActivity.class));
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The detail is reloaded on every resume, for example when returning from registration, the
     * order page or the share sheet, so the collect state, cart count and prices are fetched again
     * each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.log("111");
        ((GoodsPresenter) presenter).loadGoodsDetail(goodsId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log("111");
        // Stops any playing video as soon as the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the back press itself, for example to
        // leave full-screen playback; the activity then stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.buy_btn,
            R.id.tuiguang_btn,
            R.id.share_btn,
            R.id.collect_btn,
            R.id.into_gwc_btn,
            R.id.price_txt,
            R.id.customer_service_btn,
            })
    public void onClick(View view) {
        // Promote opens the spec popup with type "4" and addType 1, which hides the cart button
        // and asks for a sample type. Buy and add-to-cart both open it in normal mode with an
        // empty type. Guests are sent to registration instead, except for the collect and
        // customer-service buttons.
        switch (view.getId()) {
            case R.id.tuiguang_btn://推广
                if (MyApplication.isAutoLogin()) {
                    showSpecDialog(rootView, goodsDetail, "4", 1);
                } else {
                    startActivity(new Intent(activity, RegisterActivity.class));
                }
                break;
            case R.id.buy_btn://立即购买
                if (MyApplication.isAutoLogin()) {
                    showSpecDialog(rootView, goodsDetail, "", 0);
                } else {
                    startActivity(new Intent(activity, RegisterActivity.class));
                }
                break;
            case R.id.share_btn://分享
                if (MyApplication.isAutoLogin()) {
                    ((GoodsPresenter) presenter).loadShareQrCode(goodsId);
                } else {
                    startActivity(new Intent(activity, RegisterActivity.class));
                }
                break;
            // The collect toggle does not check login here.
            case R.id.collect_btn://收藏
                // is_atn > 0 means the goods are collected, the same test that picks the collect
                // icon. Each toggle reloads the whole detail when it succeeds.
                // Nothing to toggle until the detail has loaded.
                if (goodsDetail == null) break;
                if (goodsDetail.is_atn>0){
                    ((GoodsPresenter) presenter).removeCollect(goodsId);
                }else {
                    ((GoodsPresenter) presenter).addCollect(goodsId);
                }
                break;
            case R.id.into_gwc_btn:
                if (MyApplication.isAutoLogin()) {
                    showSpecDialog(rootView, goodsDetail, "", 0);
                } else {
                    startActivity(new Intent(activity, RegisterActivity.class));
                }
                break;
            // Customer service opens a fixed chat page in the app's web view with a title, for
            // guests as well.
            case R.id.customer_service_btn://客服
                startActivity(new Intent(activity, WebView_for53Activity.class)
                        .putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1?device=android")
                        .putExtra("title", "客服"));
                break;
            // Only guests react to a price tap, by going to registration; for logged-in users the
            // tap does nothing.
            case R.id.price_txt:
                if (!MyApplication.isAutoLogin()) {
                    startActivity(new Intent(activity, RegisterActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置滚动监听
     */
    private void setupTitleScroll() {
        // Within the banner's height the top bar is transparent and the title hidden; once
        // scrolling passes it, the bar turns white and the title appears.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Every event within the banner clears titleShown again, so scrolling back up re-arms
            // the switch to white.
            if (scrollY <= headerHeight) {
                titleShown = false;
                scrollFraction = (float) scrollY / (float) headerHeight;
                titleAlpha = (int) (scrollFraction * 255);
                titleTxt.setVisibility(View.GONE);
                topView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                titleAlpha = 255 - titleAlpha;
            } else if (titleShown == false) {
                titleShown = true;
                titleTxt.setVisibility(View.VISIBLE);
                topView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }
        });
    }

    /**
     * 设置滚动监听
     */
    private void setupAlphaScroll() {
        // Same bar switching as setupTitleScroll, and it also clamps the computed fade value at
        // 14.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= headerHeight) {
                titleShown = false;
                // Example with headerHeight 600: scrollY 150 gives a fraction of 0.25, 63 after
                // scaling and 192 after inversion; scrollY 590 gives 250, then 5, which is raised
                // to 14. With headerHeight still 0, scrollY 0 divides 0 by 0.
                scrollFraction = (float) scrollY / (float) headerHeight;
                titleAlpha = (int) (scrollFraction * 255);
                titleTxt.setVisibility(View.GONE);
                topView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                titleAlpha = 255 - titleAlpha;
                if (titleAlpha <= 14) {
                    titleAlpha = 14;
                }
            } else if (titleShown == false) {
                titleShown = true;
                titleTxt.setVisibility(View.VISIBLE);
                topView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }
        });
    }

    /**
     * Called with each loaded detail. It rebuilds the whole page every time, including a new
     * banner adapter and a new web view client, so each reload after resume or a collect toggle
     * replaces the previous content.
     */
    @Override
    public void showGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
        imageUrls = this.goodsDetail.info.images;

        // is_atn > 0 means collected; the same test in onClick decides whether the next tap
        // removes or adds.
        if (goodsDetail.is_atn > 0) {
            collectImg.setBackgroundResource(R.mipmap.collect_img1);
        } else {
            collectImg.setBackgroundResource(R.mipmap.collect_img2);
        }

        // With is_video > 0 the player is given the video URL and an empty title, and its poster
        // is loaded from the trimmed thumbnail URL.
        if (goodsDetail.info.is_video > 0) {
            jzVideo.setVisibility(View.VISIBLE);
            jzVideo.setUp(goodsDetail.info.video,"");
            Glide
                    .with(this)
                    .load(goodsDetail.info.video_thumb.trim())
                    .into(jzVideo.posterImageView);
        } else {
            jzVideo.setVisibility(View.GONE);
        }

        // Banner items are image URLs and their titles stay blank. A tap opens the browser on the
        // whole image list; the tapped position is not passed on.
        bannerView.setAdapter(new BannerAdapter<String>(this.imageUrls) {
            @Override
            public void bindImage(ImageView imageView, String item) {
                loadImage(imageView, item);
            }

            @Override
            public void bindTitle(TextView title, String item) {
                bindTitleText(title, item);
            }

            @Override
            public void onItemClicked(int position, String item) {
                showImageBrowser(position, item);
            }

            public void loadImage(ImageView imageView, String item) {
                Glide
                        .with(GoodsDetailActivity.this)
                        .load(item)
                        .into(imageView);
            }

            public void bindTitleText(TextView title, String item) {

            }

            public void showImageBrowser(int position, String item) {
                new ImageBrowserDialog(GoodsDetailActivity.this, GoodsDetailActivity.this.imageUrls).show();
            }
        });
        // Logged-in users see the range, so a min of 12.5 and a max of 30 shows ¥12.5-30; guests
        // see only ¥12.5.
        if (MyApplication.isAutoLogin()) {
            priceTxt.setText("¥" + goodsDetail.info.min_price + "-" + goodsDetail.info.max_price);
        } else {
            priceTxt.setText("¥" + goodsDetail.info.min_price);
        }
        oldPriceTxt.setText("¥" + goodsDetail.info.min_market_price);
        //加中横线方法
        oldPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceTxt.getPaint().setAntiAlias(true);
        goodsTitleTxt.setText(goodsDetail.info.name);
        smallTitleTxt.setText(goodsDetail.info.small_title);
        saleNumTxt.setText("已售" + goodsDetail.info.sale_num + "件");
        shengyuNumTxt.setText("库存" + goodsDetail.info.total_num + "件");

        // The cart badge shows the server's cart count and is hidden when it is 0 or below.
        if (goodsDetail.cart_num > 0) {
            unreadImg.setVisibility(View.VISIBLE);
            unreadImg.setText(goodsDetail.cart_num + "");
        } else {
            unreadImg.setVisibility(View.GONE);
        }
        exMsgTxt.setText(goodsDetail.ex_msg);

        // relatedGoods now points to the server's list, the same list the adapter shows, so the
        // click listener's position indexes the item that was tapped.
        relatedGoods = goodsDetail.re_goods;
        relatedAdapter.setList(relatedGoods);
        relatedAdapter.notifyDataSetChanged();
        // is_rm equal to 3 labels the buy button as a deposit payment; any other value shows the
        // normal buy-now label.
        if (goodsDetail.info.is_rm == 3) {
            buyBtn.setText("预付定金");
        } else {
            buyBtn.setText("立即购买");
        }
        web_view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // JavaScript is enabled for the description page, and ShowImageWebView's image click hooks
        // are attached in onPageFinished, once the HTML has loaded, on every load.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                web_view.setImageClickListener();
                web_view.addImageClickListener(view);
            }
        });
        // The description is an HTML string from the server, loaded directly as UTF-8 text/html
        // rather than from a URL.
        web_view.loadData(goodsDetail.info.content_html, "text/html", "UTF-8");
    }

    /**
     * 分享二维码
     */
    @Override
    public void showShareInfo(GoodsShareBean bean) {
        // The presenter calls this after loadShareQrCode from the share button; each call builds a
        // new share popup.
        showShareDialog(rootView, bean);
    }

    /**
     * 规格词条
     */
    @Override
    public void showSpecPrice(GoodsSpecPriceBean priceBean, String text) {
        // The dialog is updated only when the server reports an info entry. Otherwise the price
        // and stock from the last successful lookup stay in place, and specGids is cleared so
        // that no other combination than the one selected goes to the cart or the order.
        if (priceBean.is_info > 0) {
            // The server's price string is shown as it comes, without the ¥ prefix that the
            // popup's starting text has.
            specPriceTxt.setText(priceBean.info.price);
            specStockTxt.setText("库存" + priceBean.info.num + "件");
            Glide
                    .with(activity)
                    .load(priceBean.info.spec_thumb)
                    .into(specImg);
            // specNum keeps the combination's stock. specGids is the value that the cart and buy
            // buttons send.
            specNum = priceBean.info.num;
            specGids = priceBean.info.gids;
            // The page's attribute row shows specText, the "group:value," string that SpecAdapter
            // writes when a tag is tapped.
            attributeTxt.setText(specText);
            // The thumbnail click is replaced so it opens the spec image on its own; it does
            // nothing when the spec has no thumbnail.
            specImg.setOnClickListener(view -> {
                if (!StringUtils.isEmpty(priceBean.info.spec_thumb)) {
                    List<String> mImageUrls = new ArrayList<>();
                    mImageUrls.add(priceBean.info.spec_thumb);
                    new ImageBrowserDialog(GoodsDetailActivity.this, mImageUrls)
                            .show();
                }
            });
        } else {
            specGids = "";
        }
    }

    /**
     * Shows the server message, updates the cart badge from the returned count and closes the spec
     * popup that made the request.
     */
    @Override
    public void onAddCartResult(GoodsAddCartBean addCartBean, String msg) {
        showToast(msg);
        if (addCartBean.cart_num > 0) {
            unreadImg.setVisibility(View.VISIBLE);
            unreadImg.setText(addCartBean.cart_num + "");
        } else {
            unreadImg.setVisibility(View.GONE);
        }
        specPopup.dismiss();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Reloading the detail refreshes is_atn, which sets the collect icon and decides what the next
     * toggle does.
     */
    @Override
    public void onCollectRemoved(String msg) {
        showToast(msg);
        ((GoodsPresenter) presenter).loadGoodsDetail(goodsId);
    }

    @Override
    public void onCollectAdded(String msg) {
        showToast(msg);
        ((GoodsPresenter) presenter).loadGoodsDetail(goodsId);
    }

    //付买商品弹窗
    private PopupWindow specPopup;
    /**
     * Views inside the current spec popup. They are reassigned each time showSpecDialog inflates a
     * new popup, and showSpecPrice writes into whichever popup is current.
     */
    private TextView specPriceTxt, specStockTxt;
    private ImageView specImg;
    /**
     * specGids is kept across popups, like selectedSpecIds. The cart and buy buttons refuse to go
     * on while StringUtils.isEmpty reports it empty.
     */
    private String specNum, specGids;
    /**
     * Keyed by the spec row's adapter position, with one chosen child id per group; a new pick in
     * the same group overwrites that group's entry.
     */
    private Map<Integer, String> selectedSpecIds;
    /**
     * Count for the popup's quantity field. It is a double because the field's text is parsed as a
     * decimal.
     */
    private double quantity = 1.0;

    /**
     * Builds a new popup on every call. type is passed unchanged to the order page. addType > 0
     * switches to promotion mode: no cart button, a unit label and a required sample type.
     */
    public void showSpecDialog(View parentView, GoodsDetailBean goodsDetail, String type, int addType) {
        // No specs to choose from until the detail has loaded.
        if (goodsDetail == null) return;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.choose_spec_layout, null);
        ImageView close_btn = view.findViewById(R.id.close_btn);
        specImg = view.findViewById(R.id.goodsSmallImg);
        LinearLayout spec_view = view.findViewById(R.id.spec_view);
        specPriceTxt = view.findViewById(R.id.price_txt);
        specStockTxt = view.findViewById(R.id.shengyu_num_txt);
        RecyclerView spec_recyclerView = view.findViewById(R.id.spec_recyclerView);
        TextView subtract_btn = view.findViewById(R.id.subtract_btn);
        EditText count_txt = view.findViewById(R.id.count_txt);
        TextView add_btn = view.findViewById(R.id.add_btn);
        TextView in_cart_btn = view.findViewById(R.id.in_cart_btn);
        TextView btn_buy = view.findViewById(R.id.buy_btn);
        TextView unit_txt = view.findViewById(R.id.goods_danwei);//单位
        // The two sample order types are shown as radio buttons, and the chosen label is stored in
        // sampleType through the group's listener.
        String[] orderTypes = new String[]{"小样", "样板头"};
        CustomRadioGroup customRadioGroup = view.findViewById(R.id.customRadioGroup);
        setGroupSpacing(customRadioGroup, 12, 8);
        customRadioGroup.setListener(new CustomRadioGroup.OnOptionSelectedListener() {
            @Override
            public void onSelected(String result) {
                sampleType = result;
            }
        });
        for (int i = 0; i < orderTypes.length; i++) {
            RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.radiobutton_addcart, null);
            rb.setText(orderTypes[i]);
            customRadioGroup.addView(rb);
        }

        // Only in promotion mode does the sample type group become visible.
        if (addType > 0) {
            in_cart_btn.setVisibility(View.GONE);
            unit_txt.setText("片");
            unit_txt.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED);
            customRadioGroup.setVisibility(View.VISIBLE);
        } else {
            in_cart_btn.setVisibility(View.VISIBLE);
        }
        // specs now points to this detail's list, the one the cart and buy buttons check for
        // emptiness.
        specs = goodsDetail.spec;
        specAdapter = new SpecAdapter(R.layout.item_spec_limit, specs);
        LogUtils.log("specEntityList--" + specs);
        spec_recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        spec_recyclerView.setAdapter(specAdapter);
        // The spec section is hidden for goods without specs; those goods go to the cart or the
        // order with empty gids.
        if (specs.size() > 0) {
            spec_view.setVisibility(View.VISIBLE);
        } else {
            spec_view.setVisibility(View.GONE);
        }
        // Starts at the lowest price and the total stock until a spec pick returns the
        // combination's values.
        specPriceTxt.setText("¥" + goodsDetail.info.min_price);
        specStockTxt.setText("库存" + goodsDetail.info.total_num + "件");
        // MATCH_PARENT makes the popup cover the whole window. Focusable lets the count field
        // receive the keyboard.
        specPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        specPopup.setFocusable(true);
        // A background drawable is set as well, because older Android versions dismiss a popup on
        // outside touches only when it has one.
        specPopup.setOutsideTouchable(true);
        specPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        specPopup.setAnimationStyle(R.style.popwin_anim_style);
        // Shown at the bottom of the page's root view with the popup slide animation style.
        specPopup.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        Glide
                .with(activity)
                .load(goodsDetail.info.thumb)
                .into(specImg);
        specImg.setOnClickListener(v -> {
            List<String> mImageUrls = new ArrayList<>();
            mImageUrls.add(goodsDetail.info.thumb);
            new ImageBrowserDialog(GoodsDetailActivity.this, mImageUrls)
                    .show();
        });
        close_btn.setOnClickListener(v -> {
            specPopup.dismiss();
        });
        // Each popup's count starts at the 1 its field shows.
        quantity = 1.0;
        // Typing into the field updates quantity, so the plus and minus buttons continue from the
        // typed value.
        count_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Empty text, or text that is not yet a number such as ".", leaves quantity at
                    // its last value. Otherwise the value is rounded half-up to two decimals, so
                    // "1.235" becomes 1.24.
                    BigDecimal bd;
                    try {
                        bd = new BigDecimal(String.valueOf(s));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    quantity = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
        });
        // Minus subtracts one only while quantity is above 0: from 2.0 a tap gives 1.0, then 0.0,
        // and further taps at 0.0 leave it unchanged. Writing the text fires the watcher, which
        // parses "1.0" back.
        subtract_btn.setOnClickListener(v -> {
            if (quantity > 0) {
                quantity--;
            }
            count_txt.setText(quantity + "");
        });
        // Plus adds one and writes a value such as 2.0 back into the field.
        add_btn.setOnClickListener(v -> {
            quantity++;
            count_txt.setText(quantity + "");
        });
        // The cart call sends the field's raw text, not quantity. Goods with specs first need
        // specGids from a successful price lookup.
        in_cart_btn.setOnClickListener(v -> {
            if (specs.size() > 0) {
                if (!StringUtils.isEmpty(specGids)) {
                    ((GoodsPresenter) presenter).addToCart(goodsId, specGids, count_txt.getText().toString());
                } else {
                    showToast("请选择规格");
                }
            } else {
                ((GoodsPresenter) presenter).addToCart(goodsId, "", count_txt.getText().toString());
            }
        });
        btn_buy.setOnClickListener(v -> {

            // In promotion mode a sample type has to be chosen before buying.
            if (addType > 0 && sampleType == "") {
                showToast("请选择板头或者板头样");
                return;
            }
            // The order page receives a Serializable list with a single ConfirmOrderBean holding
            // the id, the gids and the raw count text, plus type; the popup closes only when the
            // order page is started.
            if (specs.size() > 0) {
                if (!StringUtils.isEmpty(specGids)) {
                    List<ConfirmOrderBean> datas = new ArrayList<>();
                    datas.add(new ConfirmOrderBean(goodsId, specGids, count_txt.getText().toString()));
                    startActivity(new Intent(activity, ConfirmOrderActivity.class)
                            .putExtra("datas", (Serializable) datas)
                            .putExtra("type", type));
                    specPopup.dismiss();
                } else {
                    showToast("请选择规格");
                }
            } else {
                List<ConfirmOrderBean> datas = new ArrayList<>();
                datas.add(new ConfirmOrderBean(goodsId, "", count_txt.getText().toString()));
                startActivity(new Intent(activity, ConfirmOrderActivity.class)
                        .putExtra("datas", (Serializable) datas)
                        .putExtra("type", type));
                specPopup.dismiss();
            }
        });
    }

    private void setGroupSpacing(CustomRadioGroup customRadioGroup, int h, int v) {
        customRadioGroup.setHorizontalSpacing(h);
        customRadioGroup.setVerticalSpacing(v);
    }

    //分享
    private PopupWindow sharePopup;

    /**
     * Builds a new popup on each call. The poster is loaded from ewm_url, the platform share uses
     * thumb and the copy button uses share_url.
     */
    public void showShareDialog(View parentView, GoodsShareBean bean) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.team_share_layout, null);
        ImageView posterImg = view.findViewById(R.id.poster_img);
        ImageView close_btn = view.findViewById(R.id.close_btn);
        LinearLayout wx_btn = view.findViewById(R.id.wechat_btn);
        LinearLayout save_btn = view.findViewById(R.id.save_btn);
        LinearLayout copy_url_btn = view.findViewById(R.id.copy_url_btn);
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        sharePopup.setAnimationStyle(R.style.popwin_anim_style);
        sharePopup.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        Glide
                .with(activity)
                .load(bean.ewm_url)
                .into(posterImg);
        close_btn.setOnClickListener(v -> {
            sharePopup.dismiss();
        });
        wx_btn.setOnClickListener(v -> {
            // Glide's submit().get() blocks, so the download runs on a new thread, and
            // shareToPlatform is then called from that thread; any failure only prints the stack
            // trace.
            new Thread(() -> {
                try {
                    // 使用Glide的同步方法下载图片
                    File imageFile = Glide.with(activity)
                            .asFile()
                            .load(bean.thumb)
                            .submit()
                            .get(); // 获取缓存的图片文件路径
                    LogUtils.log("imageFile--" + imageFile.getPath());
                    // 弹出分享窗口
                    shareToPlatform(imageFile.getPath(), bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        });
        save_btn.setOnClickListener(v -> {
            // 创建一个线程去保存图片
            new Thread(() -> {
                try {
                    ImageUtils.saveImageView(activity, posterImg, "teamShare_" + System.currentTimeMillis() + ".png");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        });
        copy_url_btn.setOnClickListener(v -> {
            // Copies the share link as plain text and confirms with a toast.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", bean.share_url);
            clipboardManager.setPrimaryClip(clipData);
            showToast("链接已复制到剪贴板");
        });
    }

    /**
     * Fills a ShareSDK OnekeyShare with the title, the remark as text, the local image file and
     * the share link, then opens its platform picker.
     */
    private void shareToPlatform(String imagePath, GoodsShareBean bean) {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(bean.title);
        // titleUrl跳转链接
        oks.setTitleUrl("");
        // text是分享文本
        oks.setText(bean.remark);
        // imagePath是本地的图片路径
        oks.setImagePath(imagePath);
        // 分享链接
        oks.setUrl(bean.share_url);
        // 启动分享GUI
        oks.show(activity);
    }

    //推荐商品适配器
    public class RelatedGoodsAdapter extends BaseQuickAdapter<GoodsDetailBean.re_goodsEntity, BaseViewHolder> {
        public RelatedGoodsAdapter(int layoutResId, List<GoodsDetailBean.re_goodsEntity> data) {
            super(layoutResId, data);
        }

        /**
         * Each related item shows its name, thumbnail and lowest price; setGone(true) hides the
         * item's buy button.
         */
        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailBean.re_goodsEntity data) {
            helper.setText(R.id.title_txt, data.name);
            Glide
                    .with(getContext())
                    .load(data.thumb)
                    .into((ImageView) helper.getView(R.id.item_img_view));
            helper.setText(R.id.price_txt, "¥" + data.min_price);
            helper.setGone(R.id.buy_btn, true);
        }
    }

    //规格词条适配器
    private SpecAdapter specAdapter;
    private String sampleType = "";
    private String specText = "";

    /**
     * One row per spec group, each holding a TagFlowLayout of that group's child values.
     */
    public class SpecAdapter extends BaseQuickAdapter<GoodsDetailBean.specEntity, BaseViewHolder> {
        public SpecAdapter(int layoutResId, List<GoodsDetailBean.specEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailBean.specEntity data) {
            helper.setText(R.id.parent_txt, data.name);
            tagFlowLayout = helper.getView(R.id.flowlayout);
            // Each tag's selected state comes from the child's is_selected flag, which the click
            // handler rewrites.
            TagAdapter<GoodsDetailBean.specEntity.childEntity> tagAdapter = new TagAdapter<GoodsDetailBean.specEntity.childEntity>(data.child) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetailBean.specEntity.childEntity t) {
                    TextView tv = (TextView) LayoutInflater.from(SpecAdapter.this.getContext()).inflate(R.layout.item_tags, tagFlowLayout, false);
                    tv.setText(t.name);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, GoodsDetailBean.specEntity.childEntity childEntity) {
                    return childEntity.is_selected;
                }
            };
            tagFlowLayout.setAdapter(tagAdapter);
            // Single choice per group: all children are cleared, then the tapped one is marked.
            // With rows 0 and 1, tapping child "a" and then child "b" gives the map {0:a, 1:b},
            // and the ids are sent as a JSON array in the map's iteration order.
            tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                for (int i = 0; i < data.child.size(); i++) {
                    data.child.get(i).is_selected = false;
                }
                data.child.get(position).is_selected = true;
                tagAdapter.notifyDataChanged();
                // The row position is the group key, so it only lines up with groups while the
                // spec list keeps the same order.
                selectedSpecIds.put(helper.getAdapterPosition(), data.child.get(position).spec_child_id);
                List<String> idsList = new ArrayList<>();
                for (String id : selectedSpecIds.values()) {
                    idsList.add(id);
                }
                LogUtils.log("spec_child_ids---" + selectedSpecIds.toString() + "--idsList--" + new Gson().toJson(idsList));
                ((GoodsPresenter) presenter).loadSpecPrice(goodsId, new Gson().toJson(idsList), data.name + ":" + data.child.get(position).name);
                // specText holds only the group tapped last, not every selection.
                specText = data.name + ":" + data.child.get(position).name + ",";
                LogUtils.log("spec---" + specText);
                // Returning true marks the tap as consumed by this listener.
                return true;
            });

        }
    }

    /**
     * Announces GOODS_DETAIL_CLOSED with an empty payload once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new MessageEventBase<String>(EventCodes.GOODS_DETAIL_CLOSED, ""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEventBase) {
        // Both PAY_FINISH and CLOSE_ALL_PAGES close this page.
        if (messageEventBase.code == EventCodes.PAY_FINISH) {
            finish();
        } else if (messageEventBase.code == EventCodes.CLOSE_ALL_PAGES) {
            finish();
        }
    }

}
