/*
 * Drives the catalogue screens against the shop server's seed data: home, the categories tab, the
 * special area, the spell list, videos, the customer-service page and web pages reached from
 * several screens. The tap and click helpers here hide ShopTest's versions. They act inside a
 * given root view and then settle, while list sizes are read from adapters rather than from screen
 * text. Several tests change server.seed while they run and put it back in a finally block,
 * because every test in the class shares the same server and seed. Expected texts and counts are
 * those of the seed.
 */
package com.welbetro.dibancheng.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ShopTest;
import com.welbetro.dibancheng.ui.bank.WithdrawalActivity;
import com.welbetro.dibancheng.ui.fragment.home.FragmentHome;
import com.welbetro.dibancheng.ui.fragment.mine.FragmentMine;
import com.welbetro.dibancheng.ui.fragment.sort.FragmentSort;
import com.welbetro.dibancheng.ui.fragment.sort.SortGoodsActivity;
import com.welbetro.dibancheng.ui.fragment.spell.FragmentSpellList;
import com.welbetro.dibancheng.ui.goods.GoodsDetailActivity;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.ui.main.MainActivity;
import com.welbetro.dibancheng.ui.main.WebViewActivity;
import com.welbetro.dibancheng.ui.main.WebView_for53Activity;
import com.welbetro.dibancheng.ui.register.RegisterActivity;
import com.welbetro.dibancheng.ui.special_area.SpecialAreaActivity;
import com.welbetro.dibancheng.ui.video.VideoActivity;
import com.welbetro.dibancheng.utils.DataStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** J3 home, J4 categories, J6 customer service, J7 special area, J8 spell list, J9 videos, J34 web pages. */
public class CatalogueJobsTest extends ShopTest {

    /**
     * The first seeded goods name under the fragment container shows that the home page has been
     * filled.
     */
    private static MainActivity home() {
        MainActivity main = start(MainActivity.class);
        waitFor("home goods", () -> texts(main.findViewById(R.id.main_fragment_container)).contains(server.seed.goods.get(0).name));
        return main;
    }

    private static View view(MainActivity main, Class<? extends Fragment> type) {
        // Hidden fragments are skipped, so after a tab switch only the fragment of that class that
        // is on screen is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void tap(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only rows on screen can be tapped this way.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    private static int count(View root, int list) {
        // Counts adapter items, which include rows that are not on screen.
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    private static int banners(View root) {
        // The banner view's first child has to be a ViewPager2, and its adapter count is the
        // number of banner pages.
        return ((ViewPager2) ((ViewGroup) root.findViewById(R.id.banner_view)).getChildAt(0)).getAdapter().getItemCount();
    }

    private static void waitForCount(View root, int list, int n) {
        waitFor(n + " rows", () -> count(root, list) == n);
    }

    private static ShopServer.Goods goods(String category) {
        ShopServer.Goods g = new ShopServer.Goods();
        // Ids are "9" followed by the current seed size, so each added goods gets a new id; with
        // 12 goods in the seed, the first gets 912 and the next 913.
        g.goods_id = "9" + server.seed.goods.size();
        g.name = "加测地板" + g.goods_id;
        g.category_id = category;
        g.price = 50;
        g.thumb = server.url() + "/img/t.png";
        return g;
    }

    @Test
    public void homeShowsIndexRefreshesLoadsMoreAndCategoryOpensSortTab() {
        MainActivity main = home();
        View home = view(main, FragmentHome.class);
        assertEquals("搜索地板、瓷砖、辅料", ((TextView) home.findViewById(R.id.search_btn)).getHint().toString());
        assertEquals("缅甸柚木地板", text(home, R.id.spell_title_txt));
        assertEquals("00086", text(home, R.id.count_t1) + text(home, R.id.count_t2) + text(home, R.id.count_t3) + text(home, R.id.count_t4) + text(home, R.id.count_t5));
        assertTrue(texts(home.findViewById(R.id.bulletin_view)).contains("新店开业，全场满300减30"));
        assertTrue(texts(home.findViewById(R.id.sort_recycler_view)).contains("实木地板 | 复合地板 | 瓷砖 | 辅料"));
        assertEquals(3, banners(home));
        assertEquals(4, count(home, R.id.special_area_recycler_view));
        // The first page of home goods holds 10 rows.
        assertEquals(10, count(home, R.id.rv_content));
        assertTrue(texts(home.findViewById(R.id.rv_content)).contains("欧式橡木实木地板 | ¥268.00"));

        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // Reaching 12 rows shows that the next page was appended rather than replacing the first.
        refresh.autoLoadMore();
        waitForCount(home, R.id.rv_content, 12);
        // Lets the layout return to idle, so the refresh that follows starts from a finished load.
        waitFor("load-more finished", () -> refresh.getState() == RefreshState.None);
        JsonObject seedHome = server.seed.home;
        // A copy is kept because the loop below empties the seed's notice array in place, and the
        // finally block puts the copy back.
        JsonArray notices = server.seed.notices.deepCopy();
        // A changed hint shows whether the refresh really fetched the home data again.
        seedHome.addProperty("logo_msg", "搜索新品");
        while (server.seed.notices.size() > 0) server.seed.notices.remove(0);
        try {
            refresh.autoRefresh();
            waitFor("refreshed hint", () -> "搜索新品".contentEquals(((TextView) home.findViewById(R.id.search_btn)).getHint()));
            // A refresh brings the list back to its first page of 10 rows.
            waitForCount(home, R.id.rv_content, 10);
            assertEquals("no notices left on the bulletin", "", texts(home.findViewById(R.id.bulletin_view)));
        } finally {
            // Restored even when an assertion fails, since later tests read the same seed.
            seedHome.addProperty("logo_msg", "搜索地板、瓷砖、辅料");
            server.seed.notices.addAll(notices);
        }

        // Tapping a home category switches to the categories tab with that category chosen; the
        // log check after it makes sure EventBus logged no error along the way.
        tap(home, R.id.sort_recycler_view, 2);
        waitFor("sort tab with 瓷砖", () -> texts(view(main, FragmentSort.class)).contains("共3件商品"));
        assertTrue(texts(view(main, FragmentSort.class).findViewById(R.id.goods_recycler_view)).contains("地砖 | 墙砖"));
        assertTrue(ShadowLog.getLogsForTag("EventBus").toString(), ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type == Log.ERROR));
    }

    @Test
    public void homeGoodsTapNeedsLoginAndSpecialAreaTapOpensIt() {
        MainActivity main = home();
        View home = view(main, FragmentHome.class);
        // A tap on goods while logged out shows the login tip dialog instead of the goods.
        tap(home, R.id.rv_content, 0);
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(tip).contains("温馨提示 | 您需要前往登录才能继续浏览"));
        click(tip, R.id.tip_confirm_btn);
        started(LoginActivity.class);
        // With a login saved, the same tap opens the goods detail with that row's goods id.
        loggedIn();
        tap(home, R.id.rv_content, 0);
        assertEquals("1", started(GoodsDetailActivity.class).getStringExtra("goods_id"));
        // Special area row 1 passes its flag and a field filter as extras.
        tap(home, R.id.special_area_recycler_view, 1);
        Intent area = started(SpecialAreaActivity.class);
        assertEquals("tehui is_zk 1", area.getStringExtra("flag") + " " + area.getStringExtra("field") + " " + area.getStringExtra("field_val"));
    }

    @Test
    public void sortTabShowsCategoriesChildGoodsAndSortButtons() {
        MainActivity main = home();
        tab(main, 1);
        settle();
        // The categories tab opens on the first category and shows its count and children.
        waitFor("categories", () -> texts(view(main, FragmentSort.class)).contains("共2件商品"));
        View sort = view(main, FragmentSort.class);
        assertTrue(texts(sort.findViewById(R.id.sort_recycler_view)).contains("实木地板 | 复合地板 | 瓷砖 | 辅料"));
        assertEquals("橡木地板 | 柚木地板", texts(sort.findViewById(R.id.goods_recycler_view)));
        // Tapping another category updates the count and the child list in place.
        tap(sort, R.id.sort_recycler_view, 1);
        assertEquals("共4件商品", text(sort, R.id.goods_count_txt));
        assertEquals("强化复合 | 实木复合", texts(sort.findViewById(R.id.goods_recycler_view)));

        tap(sort, R.id.goods_recycler_view, 0);
        Intent intent = started(SortGoodsActivity.class);
        assertEquals("强化复合 21", intent.getStringExtra("title") + " " + intent.getStringExtra("category_id"));
        // Ten more goods in category 21, which already has 2, give a first page of 10 and a second
        // page of 2, so load-more reaches 12 rows.
        for (int i = 0; i < 10; i++) server.seed.goods.add(goods("21"));
        try {
            SortGoodsActivity list = start(SortGoodsActivity.class, intent);
            View root = list.getWindow().getDecorView();
            waitForCount(root, R.id.goods_recycler_view, 10);
            assertTrue(texts(root).contains("强化复合 | 强化复合地板12mm | ¥ 89.00 — ¥ 92.00"));
            ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoLoadMore();
            waitForCount(root, R.id.goods_recycler_view, 12);
        } finally {
            // Cuts the seed back to its first 12 goods, removing those added above even when an
            // assertion failed.
            server.seed.goods.subList(12, server.seed.goods.size()).clear();
        }

        // zhekou_btn loads the goods of the last chosen child, category 21, with its 2 seeded
        // goods.
        click(sort, R.id.zhekou_btn);
        waitFor("goods of 强化复合", () -> text(sort, R.id.goods_count_txt).equals("共2件商品") && count(sort, R.id.goods_recycler_view) == 2);
        assertTrue(texts(sort.findViewById(R.id.goods_recycler_view)).contains("强化复合地板12mm | 特价 | ¥89.00"));
        // After the third category is picked, remai_btn shows that category's 3 goods.
        tap(sort, R.id.sort_recycler_view, 2);
        assertEquals("地砖 | 墙砖", texts(sort.findViewById(R.id.goods_recycler_view)));
        click(sort, R.id.remai_btn);
        waitFor("goods of 瓷砖", () -> count(sort, R.id.goods_recycler_view) == 3);
        assertTrue(texts(sort.findViewById(R.id.goods_recycler_view)).contains("仿古地砖800×800 | 热卖 | ¥45.00"));
        assertEquals(3, banners(sort));

        // Back on home, tapping the fourth category must switch the categories tab to it, even
        // though that tab already exists.
        tab(main, 0);
        settle();
        tap(view(main, FragmentHome.class), R.id.sort_recycler_view, 3);
        waitFor("children of 辅料", () -> texts(view(main, FragmentSort.class).findViewById(R.id.goods_recycler_view)).equals("踢脚线 | 地垫"));
    }

    @Test
    public void specialAreaListsGoodsSortsAndFilters() {
        MainActivity main = home();
        tap(view(main, FragmentHome.class), R.id.special_area_recycler_view, 0);
        SpecialAreaActivity area = start(SpecialAreaActivity.class, started(SpecialAreaActivity.class));
        View root = area.getWindow().getDecorView();
        // The special area lists 4 goods and 1 banner.
        waitForCount(root, R.id.special_area_recycler_view, 4);
        assertEquals(1, banners(root));
        assertTrue(texts(root).contains("欧式橡木实木地板 | 热卖 | ¥268.00"));

        // sort_txt orders the list by sales, as shown by which goods come first.
        click(root, R.id.sort_txt);
        waitFor("sorted by sales", () -> texts(root.findViewById(R.id.special_area_recycler_view))
                .startsWith("仿古地砖800×800 | 热卖 | ¥45.00 | 购买 | 欧式橡木实木地板"));
        click(root, R.id.price_txt);
        // The price tags come from the server; tapping the second one narrows the list to 2 goods
        // and shows that range in the label.
        waitFor("price tags", () -> texts(root.findViewById(R.id.price_flowlayout)).equals("0-100 | 100-300 | 300-1000"));
        ((ViewGroup) root.findViewById(R.id.price_flowlayout)).getChildAt(1).performClick();
        waitForCount(root, R.id.special_area_recycler_view, 2);
        assertEquals("100 - 300", text(root, R.id.price_txt));
        click(root, R.id.classification_txt);
        waitFor("category tags", () -> texts(root.findViewById(R.id.classification_flowlayout)).equals("实木地板 | 复合地板 | 瓷砖 | 辅料"));
        ((ViewGroup) root.findViewById(R.id.classification_flowlayout)).getChildAt(0).performClick();
        waitForCount(root, R.id.special_area_recycler_view, 1);
        assertTrue(texts(root.findViewById(R.id.special_area_recycler_view)).startsWith("欧式橡木实木地板"));
    }

    @Test
    public void spellListShowsTheFlagChosenOnHomeOrTheTabDefault() {
        MainActivity main = home();
        // The home shortcut opens the spell-list tab with the flag chosen on home, which sets its
        // title and its rows.
        click(view(main, FragmentHome.class), R.id.to_spell_list);
        waitFor("tehui list", () -> text(view(main, FragmentSpellList.class), R.id.title_txt).equals("特惠专区"));
        View spell = view(main, FragmentSpellList.class);
        waitForCount(spell, R.id.spell_list_recycler_view, 2);
        String rows = texts(spell.findViewById(R.id.spell_list_recycler_view));
        // The rows contain the expected name and price texts, and goods of the other list must not
        // appear.
        assertTrue(rows, rows.contains("耐磨强化地板") && rows.contains("0 | 2 | 2 | 1 | 0") && rows.contains("拼单价¥ | 69.00"));
        assertFalse(rows.contains("强化复合地板12mm"));

        // Going through tab 0 to tab 2 drops the home choice, so the tab's default list of 3 goods
        // loads.
        tab(main, 0);
        tab(main, 2);
        waitFor("zhekou list", () -> text(spell, R.id.title_txt).equals("拼单专区") && count(spell, R.id.spell_list_recycler_view) == 3);
    }

    @Test
    public void videoCentreListsVideosAndPages() {
        MainActivity main = home();
        click(view(main, FragmentHome.class), R.id.imageVideoCenter);
        // The seeded count is remembered so that the finally block removes exactly the copies
        // added here.
        int seeded = server.seed.videos.size();
        // With the copies added, the list holds more than its first page of 5 rows, so load-more
        // reaches 6.
        for (int i = 0; i < 3; i++) server.seed.videos.add(server.seed.videos.get(i).deepCopy());
        try {
            VideoActivity videos = start(VideoActivity.class, started(VideoActivity.class));
            View root = videos.getWindow().getDecorView();
            waitForCount(root, R.id.list_recycler_view, 5);
            assertEquals("视频专区", text(root, R.id.title_txt));
            String rows = texts(root.findViewById(R.id.list_recycler_view));
            assertTrue(rows, rows.contains("实木地板铺装全过程") && rows.contains("2024-03-01") && rows.contains("1520"));
            ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoLoadMore();
            waitForCount(root, R.id.list_recycler_view, 6);
        } finally {
            while (server.seed.videos.size() > seeded) server.seed.videos.remove(seeded);
        }
    }

    @Test
    public void customerServicePageKeepsDataForItsScript() {
        MainActivity main = home();
        click(view(main, FragmentHome.class), R.id.customer_service_btn);
        WebView_for53Activity chat = start(WebView_for53Activity.class, started(WebView_for53Activity.class));
        assertEquals("客服", text(chat.getWindow().getDecorView(), R.id.title_txt));
        WebView web = chat.findViewById(R.id.web_view);
        // The chat page must never load mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertEquals("https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1?device=android", shadowOf(web).getLastLoadedUrl());
        // The page's script reaches the activity through the object registered as jsInterface;
        // calling it directly here plays the script's part.
        WebView_for53Activity.JsBridge bridge = (WebView_for53Activity.JsBridge) shadowOf(web).getJavascriptInterface("jsInterface");
        bridge.writeData("{\"visitor\":\"7\"}");
        // writeData stores the string in DataStore under key "js", and giveInformation returns it
        // whatever its argument.
        assertEquals("{\"visitor\":\"7\"}", bridge.giveInformation(""));
        assertEquals("{\"visitor\":\"7\"}", DataStore.getInstance(chat).getString("js"));
        // openAndroid answers with a toast.
        bridge.openAndroid("");
        assertEquals("返回按钮监控", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Consumes the next started WebViewActivity, starts it, and checks its title and the URL its
     * web view loaded last.
     */
    private static void opens(String url, String title) {
        WebViewActivity web = start(WebViewActivity.class, started(WebViewActivity.class));
        assertEquals(title, text(web.getWindow().getDecorView(), R.id.title_txt));
        assertEquals(url, shadowOf(webView(web.findViewById(R.id.mLinearLayout))).getLastLoadedUrl());
    }

    private static WebView webView(View v) {
        // Searches depth-first and returns the first WebView found, or null when there is none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void webPagesOpenWithTheirTitles() {
        // Each screen's agreement or info button has to open WebViewActivity with its own URL and
        // title; the URLs differ in host and in cid.
        click(start(LoginActivity.class).getWindow().getDecorView(), R.id.xieyi_btn);
        opens("https://m.shop.example/h/index/page?cid=10", "协议");
        click(start(RegisterActivity.class).getWindow().getDecorView(), R.id.xieyi_btn);
        opens("https://m.mallsite.example/h/index/page?cid=10", "协议");
        // A login is saved from here on, so the remaining screens are reached logged in.
        loggedIn();
        click(start(WithdrawalActivity.class).getWindow().getDecorView(), R.id.pay_xieyi);
        opens("https://m.shop.example/h/index/page?cid=12", "协议");
        MainActivity main = home();
        View home = view(main, FragmentHome.class);
        tap(home, R.id.special_area_recycler_view, 3);
        opens("https://m.shopsite.example/index/page?cid=15", "关于我们");
        // The bulletin's name text opens a page by the notice's id.
        home.findViewById(R.id.bulletin_view).findViewById(R.id.name_txt).performClick();
        opens("https://m.shopsite.example/index/page2?id=1", "消息中心");
        // The mine tab's two buttons open their own pages.
        tab(main, 4);
        settle();
        click(view(main, FragmentMine.class), R.id.lianxikefu_btn);
        opens("https://m.shop.example/h/index/page?cid=13", "联系我们");
        click(view(main, FragmentMine.class), R.id.guashou_guize_btn);
        opens("https://m.shop.example/h/index/page?cid=11", "挂售规则");
    }
}
