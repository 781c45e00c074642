/*
 * Covers coupons, earnings and their log, the bank card form, withdrawal and the team screen, each
 * started on its own. Before each test, login stores the server's user in me, and tests change
 * that record directly (coupons, logs, bank, balance, fans, orders) before starting a screen. They
 * then check what the screen renders and how it changes the record. rows counts adapter data
 * rather than laid-out views, so loadMore can trigger the refresh layout's load-more and wait for
 * the new total.
 */
package com.welbetro.dibancheng.ui.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ShopTest;
import com.welbetro.dibancheng.ui.bank.BankAddActivity;
import com.welbetro.dibancheng.ui.bank.WithdrawalActivity;
import com.welbetro.dibancheng.ui.team.MyTeamActivity;
import com.welbetro.dibancheng.ui.user_info.CouponActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;
import shopserver.ShopServer;

/** J29–J33: coupons, earnings and their log, bank card, withdrawal and my team, each from its own screen. */
public class EarningsJobsTest extends ShopTest {
    /**
     * The record held in server.users for PHONE itself, so assigning its fields changes what the
     * server holds.
     */
    private ShopServer.User me;

    @Before
    public void login() {
        loggedIn();
        me = server.users.get(PHONE);
    }

    /**
     * Reads the BaseQuickAdapter's data list, so it counts every loaded item, including rows not
     * yet laid out.
     */
    private static int rows(Activity activity, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter()).getData().size();
    }

    /** Pulls the list up past its end, as a finger would, and waits until it has the given number of rows. */
    private static void loadMore(Activity activity, int list, int expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor("page of " + expected, () -> rows(activity, list) == expected);
    }

    /**
     * Locale.ROOT keeps the decimal point a dot whatever the default locale; for example, 500
     * becomes 500.00.
     */
    private static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    @Test
    public void couponsShowAmountsRangesTimesLooksAndPages() {
        // Eight coupons (ids 5 to 12) are added to the seeded ones. The first page shows 10, and
        // load-more brings the total to 12.
        for (int i = 5; i <= 12; i++) {
            ShopServer.Coupon c = new ShopServer.Coupon();
            c.id = "" + i; c.name = "券" + i; c.money = i; c.base_money = 50; c.end = "2099-06-30";
            me.coupons.add(c);
        }
        CouponActivity coupons = start(CouponActivity.class);
        waitFor("coupons", () -> rows(coupons, R.id.list_recycler_view) == 10);
        RecyclerView list = coupons.findViewById(R.id.list_recycler_view);
        // Coupon amounts appear in whole yuan, without the two decimals that the balance and log
        // use.
        assertEquals("¥30 | 满300元可用 | 有效期至2099-12-31", texts(list.getChildAt(0)));
        assertEquals("¥5 | 无门槛 | 有效期至2020-01-01", texts(list.getChildAt(3)));
        int[] looks = {R.mipmap.coupon_bg_img, R.mipmap.coupon_bg_img, R.mipmap.coupon_bg_img1, R.mipmap.coupon_bg_img1};
        for (int i = 0; i < 4; i++)
            assertEquals(looks[i], shadowOf(list.getChildAt(i).findViewById(R.id.coupon_bg).getBackground()).getCreatedFromResId());
        loadMore(coupons, R.id.list_recycler_view, 12);
    }

    @Test
    public void earningsShowTotalLogPagesAndOpenWithdrawal() {
        // Nine log entries are appended after the seeded ones. The first page holds 10, and
        // load-more must bring in all of me.logs.
        for (int i = 0; i < 9; i++) {
            ShopServer.Log l = new ShopServer.Log();
            l.msg = "奖励" + i; l.time = "2023-01-0" + (i + 1) + " 10:00:00"; l.type = 1; l.total = i + 1;
            me.logs.add(l);
        }
        IntegralMainActivity main = start(IntegralMainActivity.class);
        // The available total is the user's bro balance at two decimals.
        waitFor("total", () -> text(main, R.id.can_total_txt).equals(money(me.bro)));

        click(main, R.id.integral_detail_btn);
        // The log screen is started from the intent the main screen fired, so it gets exactly the
        // extras the button sends.
        IntergralDetailListActivity detail = start(IntergralDetailListActivity.class, started(IntergralDetailListActivity.class));
        waitFor("log", () -> rows(detail, R.id.detail_list_recycler_view) == 10);
        String log = texts(detail.findViewById(R.id.detail_list_recycler_view));
        assertTrue(log, log.startsWith(me.logs.get(0).msg));
        // Credits show with + and debits with -, both at two decimals.
        assertTrue(log, log.contains("团队成员李四购物提成 | 2024-03-12 15:30:00 | +131.40"));
        assertTrue(log, log.contains("-48.00"));
        loadMore(detail, R.id.detail_list_recycler_view, me.logs.size());

        click(main, R.id.card_manage_btn);
        started(BankAddActivity.class);
        // The withdraw button starts WithdrawalActivity only after an asynchronous check, hence
        // the wait. Once bank is null, the same button toasts a refusal and starts nothing.
        click(main, R.id.withdraw_btn);
        waitFor("withdrawal screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        started(WithdrawalActivity.class);

        me.bank = null;
        click(main, R.id.withdraw_btn);
        waitFor("refusal", () -> "请先绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bankCardShownCheckedAndSaved() {
        // Map.of is immutable, so it is wrapped in a HashMap to keep the record changeable.
        me.bank = new HashMap<>(Map.of("yh_num", "6222000011112222", "yh_khh", "建设银行", "yh_khr", "演示用户", "yh_tel", "13800000000"));
        BankAddActivity bank = start(BankAddActivity.class);
        int[] ids = {R.id.no_edit, R.id.bank_name_edit, R.id.user_name_edit, R.id.tel_edit};
        String[] shown = {"6222000011112222", "建设银行", "演示用户", "13800000000"};
        String[] entered = {"6217000022223333", "招商银行", "张三", "13700000000"};
        String[] refusals = {"请填写银行卡号", "请填写开户行", "请填写开户人", "请填写预留电话"};
        waitFor("card", () -> text(bank, R.id.no_edit).equals(shown[0]));
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i], text(bank, ids[i]));
            // Each field is blanked with a single space, which the form treats as empty. The next
            // loop submits four times; each refusal names the first still-blank field, which is
            // then filled.
            type(bank, ids[i], " ");
        }
        for (int i = 0; i < 4; i++) {
            click(bank, R.id.submit_btn);
            toastNow(refusals[i]);
            type(bank, ids[i], entered[i]);
        }
        click(bank, R.id.submit_btn);
        // A successful save finishes the screen, and a fresh BankAddActivity then shows the
        // entered values.
        waitFor("saved", bank::isFinishing);
        toastNow("提交成功");

        BankAddActivity again = start(BankAddActivity.class);
        waitFor("saved card", () -> text(again, R.id.no_edit).equals(entered[0]));
        for (int i = 0; i < 4; i++) assertEquals(entered[i], text(again, ids[i]));
    }

    @Test
    public void withdrawalShowsCardAndBalanceRefusesAndLowersBalance() {
        me.bank = new HashMap<>(Map.of("yh_num", "6222021234567890123", "yh_khh", "中国工商银行", "yh_khr", "演示用户", "yh_tel", PHONE));
        // With bro at 500, the header shows ¥500.00 and withdraw_amount_btn fills in the whole
        // balance as 500.00.
        me.bro = 500;
        WithdrawalActivity w = start(WithdrawalActivity.class);
        waitFor("balance", () -> text(w, R.id.amount_all_txt).equals("¥500.00"));
        assertEquals("中国工商银行(6222021234567890123)", text(w, R.id.bank_name_txt));
        click(w, R.id.withdraw_amount_btn);
        assertEquals("500.00", text(w, R.id.amount_txt));

        // Checks run in order: empty amount, unticked agreement (balance untouched), then 500.01,
        // which is over the 500 balance and whose refusal toast is awaited.
        type(w, R.id.amount_txt, "");
        click(w, R.id.submit_btn);
        toastNow("请输入需要体现的金额");
        type(w, R.id.amount_txt, "120.5");
        click(w, R.id.submit_btn);
        toastNow("请阅读并同意《提现协议》");
        settle();
        assertEquals(500, me.bro, 0);
        // agree_cb stays ticked for the remaining submits.
        click(w, R.id.agree_cb);
        type(w, R.id.amount_txt, "500.01");
        click(w, R.id.submit_btn);
        waitFor("refusal", () -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, me.bro, 0);

        int logs = me.logs.size();
        // A valid 120.5 leaves 500 − 120.5 = 379.5 and adds one log entry. That entry names the
        // bank and is listed first, showing -120.50.
        type(w, R.id.amount_txt, "120.5");
        click(w, R.id.submit_btn);
        waitFor("withdrawn", w::isFinishing);
        toastNow("提现申请已提交");
        assertEquals(379.5, me.bro, 0);
        assertEquals(logs + 1, me.logs.size());
        IntergralDetailListActivity detail = start(IntergralDetailListActivity.class);
        waitFor("log entry", () -> texts(detail.findViewById(R.id.detail_list_recycler_view)).startsWith("提现到中国工商银行"));
        assertTrue(texts(detail.findViewById(R.id.detail_list_recycler_view)).contains("-120.50"));
    }

    @Test
    public void teamTabsPageCountAndPosterCopiesAndSaves() throws Exception {
        // Orders are removed for a moment so the purchases tab can be seen empty while fans still
        // exist, then restored.
        List<ShopServer.Order> orders = new ArrayList<>(server.orders);
        server.orders.clear();
        MyTeamActivity noPurchases = start(MyTeamActivity.class);
        waitFor("fans", () -> rows(noPurchases, R.id.list_recycler_view) > 0);
        click(noPurchases, R.id.record_btn);
        waitFor("no purchases", () -> rows(noPurchases, R.id.list_recycler_view) == 0);
        server.orders.addAll(orders);

        // Adds eleven fans (ids 10 to 20) of this user, each with one paid order of 2×100 = 200.
        // The fan count becomes 12, and both tabs page from 10 rows to 12.
        for (int i = 10; i < 21; i++) {
            ShopServer.User f = new ShopServer.User();
            f.id = "" + i; f.tel = "137000000" + i; f.nickname = "粉丝" + i; f.pid = me.id; f.create_time = "2024-04-01 10:00:00";
            server.users.put(f.tel, f);
            ShopServer.Order o = new ShopServer.Order();
            ShopServer.Line l = new ShopServer.Line();
            l.name = "地板" + i; l.price = 100; l.num = 2;
            o.orderid = o.ordernum = "T" + i; o.user = f.tel; o.status = 2; o.pay_time = "2024-04-02 10:00:00"; o.total = 200;
            o.lines.add(l);
            server.orders.add(o);
        }
        MyTeamActivity team = start(MyTeamActivity.class);
        waitFor("fans", () -> rows(team, R.id.list_recycler_view) == 10);
        assertEquals("12", text(team, R.id.tuiguang_count));
        assertEquals("李四 | 2024-02-10 | 直推", texts(((RecyclerView) team.findViewById(R.id.list_recycler_view)).getChildAt(0)));
        loadMore(team, R.id.list_recycler_view, 12);

        click(team, R.id.record_btn);
        waitFor("purchases", () -> texts(team.findViewById(R.id.list_recycler_view)).contains("提成"));
        String first = texts(((RecyclerView) team.findViewById(R.id.list_recycler_view)).getChildAt(0));
        // A purchase row shows the buyer, the pay time, a two-decimal commission, the goods name
        // and a price.
        assertTrue(first, first.matches("李四 \\| 2024-03-11 10:03:00 \\| 提成：¥\\d+\\.\\d\\d \\| 欧式橡木实木地板 \\| ¥.*"));
        assertEquals(10, rows(team, R.id.list_recycler_view));
        loadMore(team, R.id.list_recycler_view, 12);

        click(team, R.id.tuiguang_btn);
        waitFor("poster", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(poster.isShowing());
        tap(poster.getContentView().findViewById(R.id.copy_url_btn));
        toastNow("链接已复制到剪贴板");
        ClipboardManager clipboard = (ClipboardManager) team.getSystemService(Context.CLIPBOARD_SERVICE);
        // The invite link carries the user's code.
        assertEquals(server.url() + "/h/index/page?cid=14&code=" + me.code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        tap(poster.getContentView().findViewById(R.id.save_btn));
        waitFor("saved poster", () -> pictures.list() != null && pictures.list().length == 1);
        assertTrue(pictures.list()[0].matches("teamShare_\\d+\\.png"));
        // Cleared so the wait detects only the share started by this tap.
        OnekeyShare.lastShown = null;
        tap(poster.getContentView().findViewById(R.id.wechat_btn));
        waitFor("wechat share", () -> OnekeyShare.lastShown != null);
        OnekeyShare share = OnekeyShare.lastShown;
        assertEquals("邀请好友注册 | 推荐码 " + me.code + " | " + server.url() + "/h/index/page?cid=14&code=" + me.code, share.title + " | " + share.text + " | " + share.url);
        assertTrue(new File(share.imagePath).length() > 0);
        tap(poster.getContentView().findViewById(R.id.close_btn));
        assertFalse(poster.isShowing());
    }
}
