/*
 * Exercises the goods detail screen and the screens it leads to. Every test starts
 * GoodsDetailActivity through open, which returns only once the title is bound. Purchase actions
 * go through a spec popup read with popup, where tag addresses one flow-layout tag per spec group.
 * bar scopes bottom-bar buttons so that related-goods rows with the same ids are not hit. Results
 * are checked on the server user from me(), on toasts, and on started intents. Sharing is checked
 * on the clipboard, the public Pictures directory and OnekeyShare.lastShown.
 */
package com.welbetro.dibancheng.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lany.banner.BannerView;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.ConfirmOrderBean;
import com.welbetro.dibancheng.ShopTest;
import com.welbetro.dibancheng.ui.goods.image.ScreenDimens;
import com.welbetro.dibancheng.ui.goods.widget.ImageBrowserDialog;
import com.welbetro.dibancheng.ui.order.ConfirmOrderActivity;
import com.welbetro.dibancheng.ui.register.RegisterActivity;
import com.welbetro.dibancheng.ui.user_info.CollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JzvdStd;
import cn.sharesdk.onekeyshare.OnekeyShare;
import shopserver.ShopServer;

/** J10–J15: goods detail, spec popup, cart, buy now, favourites and share. */
public class GoodsJobsTest extends ShopTest {

    /**
     * Passes the id as the goods_id extra. Returning only after the title text is non-empty lets
     * callers assert the other detail fields straight away.
     */
    private static GoodsDetailActivity open(String goodsId) {
        GoodsDetailActivity a = start(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", goodsId));
        waitFor("goods detail", () -> text(a, R.id.goods_title_txt).length() > 0);
        return a;
    }

    /** A button of the bottom bar (the related goods rows reuse some of its ids). */
    private static View bar(GoodsDetailActivity a, int id) {
        return a.findViewById(R.id.bottom_view).findViewById(id);
    }

    /**
     * Always the most recently shown popup window, so it must be read right after the tap that
     * opens it.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * group indexes the rows of spec_recyclerView, one per spec group, and child the tag inside
     * that row's flowlayout; both only work once the rows are laid out.
     */
    private static View tag(View popup, int group, int child) {
        RecyclerView specs = popup.findViewById(R.id.spec_recyclerView);
        return ((ViewGroup) specs.getChildAt(group).findViewById(R.id.flowlayout)).getChildAt(child);
    }

    private static void click(View popup, int id) {
        tap(popup.findViewById(id));
        settle();
    }

    /**
     * String.valueOf turns a missing toast into the text null instead of throwing, so a failed
     * comparison still reports both values.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsTheGoodsAndOpensImagesAndRelatedGoods() {
        loggedIn();
        ShopServer.Goods g = server.seed.goods.get(0);
        GoodsDetailActivity a = open(g.goods_id);
        assertEquals(g.name, text(a, R.id.goods_title_txt));
        // When logged in, the header shows the low-high range of the goods' prices.
        assertEquals("¥268.00-318.00", text(a, R.id.price_txt));
        assertEquals("已售1268件", text(a, R.id.sale_num_txt));
        assertEquals("库存1000件", text(a, R.id.shengyu_num_txt));
        // The cart badge shows the server cart's line count formatted as a double; for example, 2
        // lines give 2.0.
        assertEquals(me().cart.size() + ".0", text(a, R.id.unread_img));
        // ScreenDimens must hold the display size once the detail screen has been created.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels + "x" + a.getResources().getDisplayMetrics().heightPixels,
                ScreenDimens.width + "x" + ScreenDimens.height);
        JzvdStd video = a.findViewById(R.id.jz_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(g.video, video.jzDataSource.getCurrentUrl());
        assertTrue(shadowOf((android.webkit.WebView) a.findViewById(R.id.web_view)).getLastLoadData().data.contains(g.name));

        BannerView banner = a.findViewById(R.id.banner_view2);
        // Goes from the banner to its first page container and then to the first image; tapping
        // that opens the image browser dialog.
        tap(((ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageBrowserDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView related = a.findViewById(R.id.tuijian_recycler_view);
        String name = text(related.getChildAt(0), R.id.title_txt);
        // Opening a related item finishes this screen and starts a new detail for that item's id.
        // The seed name for that id must match the row title.
        tap(related.getChildAt(0));
        assertTrue(a.isFinishing());
        String id = started(GoodsDetailActivity.class).getStringExtra("goods_id");
        assertEquals(name, server.seed.goods.stream().filter(o -> o.goods_id.equals(id)).findFirst().get().name);
    }

    @Test
    public void loggedOutSeesOnlyTheLowestPriceAndIsSentToRegister() {
        GoodsDetailActivity a = open("6");
        assertEquals("¥198.00", text(a, R.id.price_txt));
        assertEquals("预付定金", text(a.findViewById(R.id.bottom_view), R.id.buy_btn));
        assertEquals(View.GONE, a.findViewById(R.id.jz_video).getVisibility());
        // For a logged-out user, every purchase, cart, promotion and share action sends them to
        // RegisterActivity, and so does a related-goods row.
        for (View v : new View[]{bar(a, R.id.buy_btn), bar(a, R.id.into_gwc_btn), bar(a, R.id.tuiguang_btn), a.findViewById(R.id.share_btn)}) {
            tap(v);
            started(RegisterActivity.class);
        }
        tap(((RecyclerView) a.findViewById(R.id.tuijian_recycler_view)).getChildAt(0));
        started(RegisterActivity.class);
    }

    @Test
    public void choosingOneValuePerGroupShowsThatSkusPriceAndStock() {
        loggedIn();
        GoodsDetailActivity a = open("1");
        tap(bar(a, R.id.buy_btn));
        View p = popup();
        assertEquals("¥268.00", text(p, R.id.price_txt));
        // Choosing the second value of group 0 deselects the first, since each group allows one
        // value. The stock stays at the goods total until every group has a value.
        tap(tag(p, 0, 1));
        settle();
        assertTrue(tag(p, 0, 1).isSelected());
        assertFalse(tag(p, 0, 0).isSelected());
        assertEquals("库存1000件", text(p, R.id.shengyu_num_txt));
        tap(tag(p, 1, 0));
        // Once both groups are set, the popup shows that SKU's price without the ¥ sign, and its
        // stock. Re-choosing group 0 switches to a different SKU: 268.00 with stock 500.
        waitFor("sku price", () -> text(p, R.id.price_txt).equals("288.00"));
        assertEquals("库存200件", text(p, R.id.shengyu_num_txt));
        assertTrue(tag(p, 0, 1).isSelected() && tag(p, 1, 0).isSelected());
        tap(tag(p, 0, 0));
        waitFor("other sku price", () -> text(p, R.id.price_txt).equals("268.00"));
        assertEquals("库存500件", text(p, R.id.shengyu_num_txt));
    }

    @Test
    public void addToCartNeedsASpecThenAddsTheQuantity() {
        loggedIn();
        int lines = me().cart.size();
        GoodsDetailActivity a = open("3");
        tap(bar(a, R.id.into_gwc_btn));
        View p = popup();
        // Adding without a spec is refused with a toast before any line is added.
        click(p, R.id.in_cart_btn);
        assertEquals("请选择规格", toast());
        tap(tag(p, 0, 1));
        // The ¥ sign dropping from the price marks that a full SKU has been matched.
        waitFor("sku", () -> text(p, R.id.shengyu_num_txt).startsWith("库存") && !text(p, R.id.price_txt).startsWith("¥"));
        click(p, R.id.add_btn);
        assertEquals("2.0", text(p, R.id.count_txt));
        ((EditText) p.findViewById(R.id.count_txt)).setText(".");
        // After "." was typed, add still counts up from the last valid 2.0, giving 3.0; subtract
        // then takes it back to 2.
        click(p, R.id.add_btn);
        assertEquals("3.0", text(p, R.id.count_txt));
        click(p, R.id.subtract_btn);
        click(p, R.id.in_cart_btn);
        waitFor("added", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The badge gains one line and the popup closes. The new server line holds goods 3,
        // quantity 2 and the gids of the second SKU, which matches tag index 1.
        assertEquals((lines + 1) + ".0", text(a, R.id.unread_img));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ShopServer.CartLine line = me().cart.get(me().cart.size() - 1);
        assertEquals("3", line.goods_id);
        assertEquals(2.0, line.num, 0);
        assertEquals(server.seed.goods.get(2).skus.get(1).gids, line.gids);
        tap(bar(a, R.id.into_gwc_btn));
        View again = popup();
        // Reopening the popup starts from 1 again, shown without the .0 that appears after the
        // first change.
        assertEquals("1", text(again, R.id.count_txt));
        click(again, R.id.add_btn);
        assertEquals("2.0", text(again, R.id.count_txt));
    }

    @Test
    public void serverRefusalOfTheQuantityIsShown() {
        loggedIn();
        int lines = me().cart.size();
        GoodsDetailActivity a = open("4");
        tap(bar(a, R.id.into_gwc_btn));
        View p = popup();
        // After one subtract from the starting quantity, the refusal toast is awaited and the cart
        // keeps its size.
        click(p, R.id.subtract_btn);
        click(p, R.id.in_cart_btn);
        waitFor("refusal", () -> "请输入正确的数量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(lines, me().cart.size());
    }

    @Test
    public void buyNowOpensPlaceOrderWithGoodsSkuAndQuantity() {
        loggedIn();
        GoodsDetailActivity a = open("5");
        tap(bar(a, R.id.buy_btn));
        View p = popup();
        click(p, R.id.buy_btn);
        assertEquals("请选择规格", toast());
        tap(tag(p, 0, 0));
        waitFor("sku", () -> !text(p, R.id.price_txt).startsWith("¥"));
        click(p, R.id.buy_btn);
        Intent order = started(ConfirmOrderActivity.class);
        // Buy now sends an empty type, the first SKU's gids, and the quantity as the plain string
        // 1.
        assertEquals("", order.getStringExtra("type"));
        ConfirmOrderBean bean = ((List<ConfirmOrderBean>) order.getSerializableExtra("datas")).get(0);
        assertEquals("5", bean.goods_id);
        assertEquals(server.seed.goods.get(4).skus.get(0).gids, bean.gids);
        assertEquals("1", bean.num);
    }

    @Test
    public void promotionNeedsASampleTypeAndOrdersAsTypeFour() {
        loggedIn();
        GoodsDetailActivity a = open("4");
        tap(bar(a, R.id.tuiguang_btn));
        View p = popup();
        // Promotion hides add-to-cart, shows the unit 片, and requires one radio option before
        // ordering. The order then carries type 4 and empty gids.
        assertEquals(View.GONE, p.findViewById(R.id.in_cart_btn).getVisibility());
        assertEquals("片", text(p, R.id.goods_danwei));
        click(p, R.id.buy_btn);
        assertEquals("请选择板头或者板头样", toast());
        tap(((ViewGroup) p.findViewById(R.id.customRadioGroup)).getChildAt(0));
        click(p, R.id.buy_btn);
        Intent order = started(ConfirmOrderActivity.class);
        assertEquals("4", order.getStringExtra("type"));
        assertEquals("", ((List<ConfirmOrderBean>) order.getSerializableExtra("datas")).get(0).gids);
    }

    @Test
    public void collectButtonAddsAndRemovesAndTheIconFollows() {
        loggedIn();
        // Tapped before the detail has loaded (it loads on resume), collect does nothing yet.
        Robolectric.buildActivity(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("goods_id", "2")).create().start().get().findViewById(R.id.collect_btn).performClick();
        settle();
        assertFalse(me().atn.contains("2"));
        GoodsDetailActivity a = open("2");
        ImageView icon = a.findViewById(R.id.collect_img);
        // collect_img2 is the icon while not collected and collect_img1 once collected. Both
        // toggles report back asynchronously, hence the waits on toast and icon.
        assertEquals(R.mipmap.collect_img2, shadowOf(icon.getBackground()).getCreatedFromResId());
        tap(a.findViewById(R.id.collect_btn));
        waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("icon", () -> shadowOf(icon.getBackground()).getCreatedFromResId() == R.mipmap.collect_img1);
        assertTrue(me().atn.contains("2"));
        tap(a.findViewById(R.id.collect_btn));
        waitFor("removed", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("icon", () -> shadowOf(icon.getBackground()).getCreatedFromResId() == R.mipmap.collect_img2);
        assertFalse(me().atn.contains("2"));
    }

    @Test
    public void favouritesListRemovesOneAndOpensOne() {
        loggedIn();
        CollectActivity c = start(CollectActivity.class);
        RecyclerView list = c.findViewById(R.id.goods_recycler_view);
        List<String> atn = me().atn;
        // One row per id in the user's atn list, in that order.
        waitFor("favourites", () -> list.getChildCount() == atn.size());
        String first = atn.get(0), second = atn.get(1);
        assertEquals(server.seed.goods.stream().filter(g -> g.goods_id.equals(first)).findFirst().get().name,
                text(list.getChildAt(0), R.id.title_txt));
        // The row's buy_btn removes the favourite rather than buying. After the reload, the former
        // second item sits at row 0.
        tap(list.getChildAt(0).findViewById(R.id.buy_btn));
        waitFor("removed", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(me().atn.contains(first));
        waitFor("list reloaded", () -> list.getChildCount() == atn.size());
        tap(list.getChildAt(0).findViewById(R.id.content_view));
        assertEquals(second, started(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void sharePopupCopiesSavesAndSharesToWechat() throws Exception {
        loggedIn();
        GoodsDetailActivity a = open("1");
        tap(a.findViewById(R.id.share_btn));
        waitFor("share popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View p = popup();
        // The shared link is the goods page for this id carrying the user's code.
        String url = server.url() + "/h/goods?id=1&code=" + me().code;
        click(p, R.id.copy_url_btn);
        assertEquals("链接已复制到剪贴板", toast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        click(p, R.id.save_btn);
        // The poster lands in the public Pictures directory with a teamShare_ prefix, and the
        // directory is polled until it appears.
        waitFor("poster saved", () -> dir.list() != null && Arrays.stream(dir.list()).anyMatch(f -> f.startsWith("teamShare_")));

        // Reset first, so the wait below only sees the share started by this tap.
        OnekeyShare.lastShown = null;
        click(p, R.id.wechat_btn);
        waitFor("wechat share", () -> OnekeyShare.lastShown != null);
        OnekeyShare s = OnekeyShare.lastShown;
        assertEquals(server.seed.goods.get(0).name, s.title);
        assertEquals(server.seed.goods.get(0).small_title, s.text);
        assertEquals(url, s.url);
        assertTrue(new File(s.imagePath).length() > 0);
    }
}
