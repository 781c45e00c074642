/*
 * Exercises checkout, payment, the pay result, order lists, payment vouchers, logistics and
 * consignment lists against the in-process shop server, logged in as the demo user. The static
 * helpers replace the demo user's orders, addresses and coupons on the shared server before a
 * screen opens, and build intents with the extras each screen reads. Tests then tap real views,
 * wait for requests to answer, and compare the joined text of list rows with numbers derived from
 * the seeded data. Finally they check what the server recorded.
 */
package com.welbetro.dibancheng.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ShopTest;
import com.welbetro.dibancheng.bean.ConfirmOrderBean;
import com.welbetro.dibancheng.ui.address.AddressListActivity;
import com.welbetro.dibancheng.ui.fragment.home.FragmentHome;
import com.welbetro.dibancheng.ui.main.MainActivity;
import com.welbetro.dibancheng.ui.update_img.UpdateImgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** J17–J22: placing, paying and listing orders, the payment voucher, logistics and consignment orders. */
public class OrderJobsTest extends ShopTest {

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Settling after the tap lets the requests and screen updates it causes run before the test
     * reads the screen.
     */
    private static void click(View view) {
        view.performClick();
        settle();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Counts the adapter's items rather than laid-out child views, so the count is exact even when
     * rows are off screen.
     */
    private static int rows(Activity a, int id) {
        return ((BaseQuickAdapter<?, ?>) list(a, id).getAdapter()).getData().size();
    }

    /**
     * Indexes into the laid-out child views, so 0 is the first row shown.
     */
    private static View row(Activity a, int list, int index) {
        return list(a, list).getChildAt(index);
    }

    /** The demo user's orders become exactly the given ones: {orderid, status, gua_status}. */
    private static void myOrders(int[]... specs) {
        server.orders.removeIf(o -> o.user.equals(PHONE));
        for (int[] s : specs) {
            ShopServer.Order o = new ShopServer.Order();
            o.orderid = "" + s[0];
            o.ordernum = "T" + s[0];
            o.user = PHONE;
            o.status = s[1];
            o.gua_status = s[2];
            o.create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            ShopServer.Line l = new ShopServer.Line();
            l.goods_id = "2";
            l.name = "缅甸柚木地板";
            l.price = 588;
            // The piece count is the last digit of the id. Order 74 has 4 pieces totalling 588 × 4
            // = 2352, and order 91 has one piece at 588.
            l.num = s[0] % 10;
            o.lines = List.of(l);
            // With no coupon or fee applied, both totals equal the line total.
            o.goods_total = o.total = l.price * l.num;
            o.address = address("a1", "张三", 1);
            server.orders.add(0, o);
        }
    }

    private static ShopServer.Order order(String orderid) {
        // get() throws when no order has the id, so the test fails at the lookup.
        return server.orders.stream().filter(o -> o.orderid.equals(orderid)).findFirst().get();
    }

    private static ShopServer.Address address(String id, String name, int isDefault) {
        ShopServer.Address a = new ShopServer.Address();
        a.id = id;
        a.name = name;
        a.tel = "13911112222";
        a.province_name = "广东省";
        a.city_name = "广州市";
        a.country_name = "天河区";
        a.address = name + "家";
        a.is_default = isDefault;
        return a;
    }

    /**
     * Arguments come in groups of four: id, name, amount off and minimum spend. A count not
     * divisible by four throws, and no arguments leave the user with no coupons.
     */
    private static void coupons(String... idNameMoneyBase) {
        List<ShopServer.Coupon> mine = me().coupons;
        mine.clear();
        for (int i = 0; i < idNameMoneyBase.length; i += 4) {
            ShopServer.Coupon c = new ShopServer.Coupon();
            c.id = idNameMoneyBase[i];
            c.name = idNameMoneyBase[i + 1];
            c.money = Double.parseDouble(idNameMoneyBase[i + 2]);
            c.base_money = Double.parseDouble(idNameMoneyBase[i + 3]);
            // A far-off expiry keeps every seeded coupon usable, and the coupon row text shows it.
            c.end = "2099-12-31";
            mine.add(c);
        }
    }

    private static ConfirmOrderActivity confirm(ConfirmOrderBean... goods) {
        // datas must be an ArrayList of the beans, and type is left empty.
        return start(ConfirmOrderActivity.class, intent(ConfirmOrderActivity.class)
                .putExtra("datas", new ArrayList<>(List.of(goods))).putExtra("type", ""));
    }

    /** The pay screen of the demo user's only order, a fresh unpaid one, with its pay types shown. */
    private static OrderPayActivity payScreen(int orderid) {
        // Replaces the user's orders with one unpaid order, then waits for all three pay types so
        // that rows 0 to 2 can be tapped.
        myOrders(new int[]{orderid, 0, 0});
        OrderPayActivity pay = start(OrderPayActivity.class, intent(OrderPayActivity.class).putExtra("ordernum", "T" + orderid));
        waitFor("pay types", () -> list(pay, R.id.pay_type_recycler_view).getChildCount() == 3);
        return pay;
    }

    private static View popup() {
        // Reads the application shadow's latest popup window, so it always returns the popup
        // opened most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void orderIsPlacedWithChosenAddressCouponAndMessage() {
        loggedIn();
        List<ShopServer.Address> addresses = me().addresses;
        addresses.clear();
        addresses.add(address("a1", "张三", 1));
        addresses.add(address("a2", "李四", 0));
        // The goods total is 158 × 2 = 316, so k1 and k2 meet their minimum spend and k3, needing
        // 1000, does not. The popup later lists two coupons, and the preselected k1 gives 316 − 30
        // = 286.
        coupons("k1", "满300减30", "30", "300", "k2", "满100减10", "10", "100", "k3", "满1000减120", "120", "1000");
        ConfirmOrderActivity c = confirm(new ConfirmOrderBean("5", "7", "2"));
        waitFor("preview", () -> list(c, R.id.goods_recycler_view).getChildCount() == 1);
        assertEquals("多层实木复合地板 | 新品 | 158.00 | X2", texts(row(c, R.id.goods_recycler_view, 0)));
        assertEquals("张三 | 13911112222 | 广东省广州市天河区张三家", texts(c.findViewById(R.id.has_datas_view)));
        assertEquals("满300减30 | ¥30", texts(c.findViewById(R.id.zkq_btn)).replace("折扣券 | ", ""));
        assertEquals("¥316.00", text(c, R.id.goods_price_txt));
        assertEquals("¥286.00", text(c, R.id.all_price_txt));

        // Choosing the address opens the list with type 1. Tapping its second row closes the list
        // and fills in the second address.
        click(c.findViewById(R.id.address_view));
        Intent pick = started(AddressListActivity.class);
        assertEquals("1", pick.getStringExtra("type"));
        AddressListActivity list = start(AddressListActivity.class, pick);
        waitFor("addresses", () -> list(list, R.id.list_recycler_view).getChildCount() == 2);
        click(row(list, R.id.list_recycler_view, 1).findViewById(R.id.content_view));
        assertTrue(list.isFinishing());
        assertEquals("李四 | 13911112222 | 广东省广州市天河区李四家", texts(c.findViewById(R.id.has_datas_view)));

        click(c.findViewById(R.id.zkq_btn));
        waitFor("coupons", () -> ((RecyclerView) popup().findViewById(R.id.coupon_recyclerView)).getChildCount() == 2);
        assertEquals("¥30 | 满300减30 | 有效期至2099-12-31", texts(((RecyclerView) popup().findViewById(R.id.coupon_recyclerView)).getChildAt(0)));
        // Switching to k2 gives 316 − 10 = 306. Choosing no coupon below restores 316 and sends an
        // empty coupon id.
        click(((RecyclerView) popup().findViewById(R.id.coupon_recyclerView)).getChildAt(1));
        waitFor("other coupon", () -> text(c, R.id.all_price_txt).equals("¥306.00"));
        assertEquals("满100减10", text(c, R.id.zkq_name_txt));
        click(c.findViewById(R.id.zkq_btn));
        waitFor("coupons", () -> ((RecyclerView) popup().findViewById(R.id.coupon_recyclerView)).getChildCount() == 2);
        click(popup().findViewById(R.id.not_user_btn));
        waitFor("no coupon", () -> text(c, R.id.all_price_txt).equals("¥316.00"));
        assertEquals("不使用优惠券", text(c, R.id.zkq_name_txt));

        type(c, R.id.message_edit, "周末送货");
        int before = server.orders.size();
        click(c.findViewById(R.id.buy_btn));
        // The order is created after a request answers, so the test waits for the server list to
        // grow and then reads the newest order at index 0.
        waitFor("order created", () -> server.orders.size() == before + 1);
        ShopServer.Order o = server.orders.get(0);
        assertEquals("周末送货", o.message);
        assertEquals("李四", o.address.name);
        assertEquals("", o.coupon_id);
        assertEquals(316, o.total, 0);
        // Once creation answers, the pay screen is started with the new order's number.
        waitFor("payment screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(o.ordernum, started(OrderPayActivity.class).getStringExtra("ordernum"));
    }

    @Test
    public void orderRefusalsAreShown() {
        loggedIn();
        // Without goods, the screen refuses with a toast and closes itself.
        ConfirmOrderActivity empty = confirm();
        toast("请选择要购买的商品");
        assertTrue(empty.isFinishing());

        me().addresses.clear();
        coupons();
        // With no addresses the empty-address view shows, and with no coupons the coupon button is
        // hidden. Buying is then refused and the screen stays open.
        ConfirmOrderActivity c = confirm(new ConfirmOrderBean("7", "", "1"));
        waitFor("preview", () -> text(c, R.id.all_price_txt).equals("¥45.00"));
        assertEquals(View.VISIBLE, c.findViewById(R.id.no_datas_view).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.zkq_btn).getVisibility());
        click(c.findViewById(R.id.buy_btn));
        toast("请选择收货地址");
        assertFalse(c.isFinishing());
    }

    @Test
    public void offlinePaymentShowsBankDetailsAndOrderState() {
        loggedIn();
        // Order 91 has one piece, so the total is 588.
        OrderPayActivity pay = payScreen(91);
        assertEquals("¥588.00", text(pay, R.id.total_txt));
        assertEquals("微信支付 | 支付宝 | 线下转账", texts(list(pay, R.id.pay_type_recycler_view)));
        click(pay.findViewById(R.id.pay_btn));
        toast("请选择支付方式");

        // Row 2 is the offline transfer. Paying with it starts the result screen with the order
        // number and an empty tag, and the server moves the order to status 1.
        click(row(pay, R.id.pay_type_recycler_view, 2));
        click(pay.findViewById(R.id.pay_btn));
        waitFor("pay result", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent result = started(OrderPaySuccessActivity.class);
        assertEquals("T91", result.getStringExtra("order_no"));
        assertEquals("", result.getStringExtra("tag"));
        assertEquals(1, order("91").status);
        OrderPaySuccessActivity done = start(OrderPaySuccessActivity.class, result);
        // The bank details come from the shop seed, and the success image is hidden for this
        // payment.
        waitFor("pay status", () -> text(done, R.id.status_txt).length() > 0);
        assertEquals("请转账至以下账户，财务确认后发货", text(done, R.id.status_txt));
        assertEquals(server.seed.shop.get("xianxia_dk").getAsString(), text(done, R.id.xianxia_no_txt));
        assertEquals(server.seed.shop.get("xianxia_name").getAsString(), text(done, R.id.xianxia_name_txt));
        assertEquals(server.seed.shop.get("xianxia_kaihu").getAsString(), text(done, R.id.xianxia_kaihu_txt));
        assertEquals(View.GONE, done.findViewById(R.id.status_img).getVisibility());

        // The detail button opens the full order list and also finishes the pay screen underneath.
        click(done.findViewById(R.id.todetail_btn));
        assertEquals("", started(OrderActivity.class).getStringExtra("flag"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayAndWechatAnswerUnpaid() {
        loggedIn();
        OrderPayActivity pay = payScreen(92);
        // Row 1 is Alipay and row 0 is WeChat. By default both answer unpaid, no screen is started
        // and the order stays at status 0.
        click(row(pay, R.id.pay_type_recycler_view, 1));
        click(pay.findViewById(R.id.pay_btn));
        toast("支付失败");
        // Resetting the shown toasts means the second failure check needs a new toast and cannot
        // match the first one.
        ShadowToast.reset();
        click(row(pay, R.id.pay_type_recycler_view, 0));
        click(pay.findViewById(R.id.pay_btn));
        toast("支付失败");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, order("92").status);

        // setPaid is static, so the finally block turns it off again for later tests even if an
        // assertion fails.
        PayTask.setPaid(true);
        try {
            click(row(pay, R.id.pay_type_recycler_view, 1));
            click(pay.findViewById(R.id.pay_btn));
            toast("支付成功");
            assertEquals("T92", started(OrderPaySuccessActivity.class).getStringExtra("order_no"));
        } finally {
            PayTask.setPaid(false);
        }
    }

    @Test
    public void payResultButtonsLeadToOrdersConsignmentsOrHome() {
        loggedIn();
        // Both orders are finished. Order 93 has gua_status 1 and order 94 has gua_status 0, which
        // decides where the detail button leads.
        myOrders(new int[]{93, 4, 1}, new int[]{94, 4, 0});
        OrderPaySuccessActivity gua = start(OrderPaySuccessActivity.class, intent(OrderPaySuccessActivity.class).putExtra("order_no", "T93").putExtra("tag", ""));
        waitFor("pay status", () -> text(gua, R.id.status_txt).equals("支付成功"));
        assertEquals(View.VISIBLE, gua.findViewById(R.id.status_img).getVisibility());
        // A consignment order's detail button opens the consignment list with flag all_gua.
        click(gua.findViewById(R.id.todetail_btn));
        assertEquals("all_gua", started(HangOneSaleOrderActivity.class).getStringExtra("flag"));

        OrderPaySuccessActivity done = start(OrderPaySuccessActivity.class, intent(OrderPaySuccessActivity.class).putExtra("order_no", "T94").putExtra("tag", ""));
        click(done.findViewById(R.id.right_btn));
        assertEquals("", started(OrderActivity.class).getStringExtra("flag"));
        assertTrue(done.isFinishing());

        // Main is left on tab 3 so the home button must switch it back; afterwards only
        // FragmentHome is visible.
        MainActivity main = start(MainActivity.class);
        tab(main, 3);
        settle();
        OrderPaySuccessActivity home = start(OrderPaySuccessActivity.class, intent(OrderPaySuccessActivity.class).putExtra("order_no", "T94").putExtra("tag", ""));
        click(home.findViewById(R.id.to_home_btn));
        assertTrue(home.isFinishing());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) assertEquals(f instanceof FragmentHome, f.isVisible());

        // An unknown order number is refused with a toast, and the result screen closes.
        OrderPaySuccessActivity unknown = start(OrderPaySuccessActivity.class, intent(OrderPaySuccessActivity.class).putExtra("order_no", "X").putExtra("tag", ""));
        toast("订单不存在");
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void orderListTabsShowOrdersByStateAndReloadOnReturn() {
        loggedIn();
        // There is one order in each of states 0, 2, 3 and 4. The all tab lists four, each state
        // tab lists exactly one, and T74 comes first because it was added last.
        myOrders(new int[]{71, 0, 0}, new int[]{72, 2, 0}, new int[]{73, 3, 0}, new int[]{74, 4, 0});
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class, intent(OrderActivity.class).putExtra("flag", "")).setup();
        OrderActivity a = controller.get();
        waitFor("all orders", () -> rows(a, R.id.list_recycler_view) == 4);
        // T74 has 4 pieces at 588, so the row shows x4, 4 items and 2352.00.
        assertEquals("订单号：T74 | 已完成 | 缅甸柚木地板 | 588.00 | x4 | 共4件商品 | 合计： | ¥ | 2352.00 | 查看详情", texts(row(a, R.id.list_recycler_view, 0)));
        String[][] tabs = {{"need_pay", "T71 | 待付款"}, {"back_orders", "T72 | 待发货"}, {"no_receipt", "T73 | 待收货"}, {"finish", "T74 | 已完成"}};
        int[] buttons = {R.id.need_pay_btn, R.id.back_orders_btn, R.id.no_receipt_btn, R.id.finish_btn};
        // Each tab button reloads the list. The wait checks the first row's number and state label
        // before the rows are counted.
        for (int i = 0; i < 4; i++) {
            click(a.findViewById(buttons[i]));
            String expected = tabs[i][1];
            waitFor(tabs[i][0], () -> texts(list(a, R.id.list_recycler_view)).startsWith("订单号：" + expected));
            assertEquals(1, rows(a, R.id.list_recycler_view));
        }
        click(a.findViewById(R.id.no_receipt_btn));
        waitFor("shipped", () -> texts(list(a, R.id.list_recycler_view)).contains("T73"));
        // The logistics button on a shipped order only shows a not-available toast.
        click(row(a, R.id.list_recycler_view, 0).findViewById(R.id.wuliu_btn));
        toast("抱歉，暂无此功能");

        click(a.findViewById(R.id.need_pay_btn));
        waitFor("unpaid", () -> texts(list(a, R.id.list_recycler_view)).contains("T71"));
        // Unpaid rows end with the detail, pay now and upload voucher buttons.
        assertTrue(texts(list(a, R.id.list_recycler_view)).endsWith("查看详情 | 立即付款 | 上传凭证"));
        click(row(a, R.id.list_recycler_view, 0).findViewById(R.id.pay_btn));
        assertEquals("T71", started(OrderPayActivity.class).getStringExtra("ordernum"));
        // Changing the order on the server and cycling the activity back to resumed must reload
        // the list, so T71 leaves the unpaid tab.
        order("71").status = 2;
        controller.pause().stop().restart().start().resume();
        waitFor("reloaded", () -> !texts(list(a, R.id.list_recycler_view)).contains("T71"));
    }

    @Test
    public void paymentVoucherIsUploadedForTheOrder() throws Exception {
        loggedIn();
        myOrders(new int[]{75, 0, 0});
        // The wait_pay flag opens the list on unpaid orders.
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class, intent(OrderActivity.class).putExtra("flag", "wait_pay")).setup();
        OrderActivity a = controller.get();
        waitFor("unpaid order", () -> texts(list(a, R.id.list_recycler_view)).contains("上传凭证"));
        click(row(a, R.id.list_recycler_view, 0).findViewById(R.id.upload_btn));
        Intent upload = started(UpdateImgActivity.class);
        // The upload screen receives the order id, not the order number.
        assertEquals("75", upload.getStringExtra("order_id"));
        UpdateImgActivity u = start(UpdateImgActivity.class, upload);
        assertEquals("上传支付凭证", text(u, R.id.title_txt));
        click(u.findViewById(R.id.submit_btn));
        toast("请选择需要上传的图片");

        click(u.findViewById(R.id.take_photo_view));
        click(popup().findViewById(R.id.pick_album_btn));
        Intent gallery = shadowOf(u).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("voucher", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Seven bytes are written so the stored upload's length can be checked below.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setCompressPath(image.getPath());
        shadowOf(u).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        assertEquals(View.VISIBLE, u.findViewById(R.id.img_view).getVisibility());
        click(u.findViewById(R.id.submit_btn));
        toast("凭证已提交，等待财务确认");
        assertTrue(u.isFinishing());
        // The voucher URL ends with /up/ followed by the upload key, which is how the stored bytes
        // are found.
        String name = server.uploads.keySet().stream().filter(k -> order("75").voucher.endsWith("/up/" + k)).findFirst().get();
        assertEquals(7, server.uploads.get(name).length);
        // Submitting the voucher moves the order to status 1.
        assertEquals(1, order("75").status);

        controller.pause().stop().restart().start().resume();
        // After the lifecycle cycle, the row shows the awaiting-confirmation state and no longer
        // offers a voucher upload.
        waitFor("state follows", () -> texts(list(a, R.id.list_recycler_view)).contains("待确认"));
        assertFalse(texts(list(a, R.id.list_recycler_view)).contains("上传凭证"));
    }

    @Test
    public void shippedOrderDetailShowsLogistics() {
        loggedIn();
        myOrders(new int[]{76, 3, 0});
        ShopServer.Express e = new ShopServer.Express();
        e.express_name = "顺丰速运";
        e.express_code = "SF76";
        // Steps are added newest first, and the screen shows them in that order after the express
        // name and code.
        e.steps.add(Map.of("time", "2024-05-02 10:00:00", "content", "已签收"));
        e.steps.add(Map.of("time", "2024-05-01 09:00:00", "content", "已揽收"));
        order("76").express.add(e);
        // The wait_get flag opens the list on shipped orders.
        OrderActivity a = start(OrderActivity.class, intent(OrderActivity.class).putExtra("flag", "wait_get"));
        waitFor("shipped order", () -> texts(list(a, R.id.list_recycler_view)).contains("T76"));
        click(row(a, R.id.list_recycler_view, 0).findViewById(R.id.goto_detail_btn));
        WuliuInfoActivity w = start(WuliuInfoActivity.class, started(WuliuInfoActivity.class));
        waitFor("logistics", () -> texts(w.findViewById(R.id.recyclerView)).contains("SF76"));
        assertEquals("顺丰速运 | SF76 | 已签收 | 2024-05-02 10:00:00 | 已揽收 | 2024-05-01 09:00:00", texts(w.findViewById(R.id.recyclerView)));
    }

    @Test
    public void consignmentTabsListTheirOrders() {
        loggedIn();
        // Orders 77 and 78 are consignments with gua_status 1 and 2, while 79 with 0 is not. The
        // all tab therefore lists two, with T78 first because it was added last.
        myOrders(new int[]{77, 4, 1}, new int[]{78, 4, 2}, new int[]{79, 4, 0});
        HangOneSaleOrderActivity h = start(HangOneSaleOrderActivity.class, intent(HangOneSaleOrderActivity.class).putExtra("flag", "all_gua"));
        waitFor("all consignments", () -> rows(h, R.id.list_recycler_view) == 2);
        assertTrue(texts(row(h, R.id.list_recycler_view, 0)).startsWith("订单号：T78 | 已完成"));
        click(h.findViewById(R.id.ongoing_btn));
        // The ongoing tab lists only gua_status 1, and the finished tab lists only gua_status 2.
        waitFor("ongoing", () -> rows(h, R.id.list_recycler_view) == 1 && texts(list(h, R.id.list_recycler_view)).contains("T77"));
        click(h.findViewById(R.id.finish_btn));
        waitFor("finished", () -> rows(h, R.id.list_recycler_view) == 1 && texts(list(h, R.id.list_recycler_view)).contains("T78"));
        click(row(h, R.id.list_recycler_view, 0).findViewById(R.id.goto_detail_btn));
        // The consignment detail button opens the logistics screen with the order id.
        assertEquals("78", started(WuliuInfoActivity.class).getStringExtra("orderid"));
    }
}
