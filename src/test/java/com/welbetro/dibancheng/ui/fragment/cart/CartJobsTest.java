/*
 * Drives MainActivity's cart tab against the test ShopServer. cartOf first seeds the logged-in
 * user's server cart, then finds the FragmentCart view that every helper searches under. The first
 * test checks how lines render, the count badge, how selection and quantity changes move the
 * total, checkout with only the chosen lines, and deletion in manage mode. The second checks the
 * lower quantity bound, select-all toggling, and an empty cart blocking manage mode and checkout.
 * Each click helper settles afterwards so the next assertion sees updated views.
 */
package com.welbetro.dibancheng.ui.fragment.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ShopTest;
import com.welbetro.dibancheng.bean.ConfirmOrderBean;
import com.welbetro.dibancheng.ui.main.MainActivity;
import com.welbetro.dibancheng.ui.order.ConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopserver.ShopServer;

/** J16: the cart tab, its lines, totals, selection and deletion, with MainActivity's badge. */
public class CartJobsTest extends ShopTest {
    private MainActivity main;
    /**
     * Root view of FragmentCart, captured inside cartOf's wait; the text, click and row helpers
     * all search under it, so they need cartOf to have run first.
     */
    private View cart;

    /**
     * Arguments come in triples of goods_id, gids and quantity text, and the quantity is parsed as
     * a double. The user's server cart is cleared first, so it holds exactly these lines, with ids
     * c0, c3, … from the loop step of 3. A length that is not a multiple of 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void cartOf(String... lines) {
        loggedIn();
        List<ShopServer.CartLine> mine = me().cart;
        mine.clear();
        for (int i = 0; i < lines.length; i += 3) {
            ShopServer.CartLine l = new ShopServer.CartLine();
            l.id = "c" + i;
            l.goods_id = lines[i];
            l.gids = lines[i + 1];
            l.num = Double.parseDouble(lines[i + 2]);
            mine.add(l);
        }
        main = start(MainActivity.class);
        tab(main, 3);
        waitFor("cart tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FragmentCart) cart = f.getView();
            return cart != null && text(R.id.title_txt).startsWith("购物车");
        });
    }

    private String text(int id) {
        return text(cart, id);
    }

    private void click(int id) {
        cart.findViewById(id).performClick();
        settle();
    }

    /**
     * getChildAt counts only laid-out children, so this is null until the RecyclerView has bound
     * that row; that is why the tests wait on row(…) != null.
     */
    private View row(int index) {
        return ((RecyclerView) cart.findViewById(R.id.shopping_cart_recyclerView)).getChildAt(index);
    }

    private void click(int index, int id) {
        row(index).findViewById(id).performClick();
        settle();
    }

    @Test
    public void cartLinesChangeTotalsAndChosenLinesAreDeleted() {
        // Goods 1 with gids "1" at 2 and goods 7 with no spec at 10; the row prices shown below
        // (¥268.00 and ¥45.00) drive every total that follows.
        cartOf("1", "1", "2", "7", "", "10");
        waitFor("cart lines and recommendations", () -> row(1) != null
                && texts(cart.findViewById(R.id.like_recyclerView)).contains(server.seed.goods.get(0).name));
        assertEquals("购物车（2.0）", text(R.id.title_txt));
        assertEquals("欧式橡木实木地板 | 颜色:原木色 厚度:15mm | ¥268.00 | － | 2.0 | ＋ | 删除", texts(row(0)));
        assertEquals("仿古地砖800×800 | ¥45.00 | － | 10.0 | ＋ | 删除", texts(row(1)));
        waitFor("badge", () -> "2".equals(text(main, R.id.cart_count)));
        assertFalse(((CheckBox) row(0).findViewById(R.id.choose_cb)).isChecked());
        assertEquals("¥0", text(R.id.all_price_txt));

        // Select-all picks both lines: 2×268 + 10×45 = 536 + 450 = 986.
        click(R.id.choose_all_btn);
        assertEquals("¥986.00", text(R.id.all_price_txt));
        click(0, R.id.add_btn);
        assertEquals("3.0", text(row(0), R.id.count_txt));
        assertEquals("¥1254.00", text(R.id.all_price_txt));
        click(1, R.id.subtract_btn);
        assertEquals("¥1209.00", text(R.id.all_price_txt));
        ((EditText) row(1).findViewById(R.id.count_txt)).setText(".");
        // An unparsable count such as "." leaves the total at the last valid quantity.
        assertEquals("¥1209.00", text(R.id.all_price_txt));
        ((EditText) row(1).findViewById(R.id.count_txt)).setText("5");
        // Typing 5 recalculates with no click: 804 + 5×45 = 1029.
        assertEquals("¥1029.00", text(R.id.all_price_txt));
        click(0, R.id.choose_cb);
        assertEquals("¥225.00", text(R.id.all_price_txt));
        assertFalse(((CheckBox) cart.findViewById(R.id.choose_all_cb)).isChecked());

        // Checkout passes only the chosen line: its empty gids stays empty, and its quantity
        // becomes the double-formatted string 5.0.
        click(R.id.pay_btn);
        List<ConfirmOrderBean> datas = (List<ConfirmOrderBean>) started(ConfirmOrderActivity.class).getSerializableExtra("datas");
        assertEquals("[ConfirmOrderBean{goods_id='7', gids='', num='5.0'}]", datas.toString());

        // Manage mode relabels the right button and hides the buy bar. del_btn then asks for
        // confirmation before removing the chosen line (goods 7), which leaves goods 1.
        click(R.id.right_btn);
        assertEquals("完成", text(R.id.right_btn));
        assertEquals(View.GONE, cart.findViewById(R.id.buy_view).getVisibility());
        click(R.id.del_btn);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除购物车商品吗？", ((TextView) tip.findViewById(R.id.tip_message_txt)).getText().toString());
        tip.findViewById(R.id.tip_confirm_btn).performClick();
        waitFor("line deleted", () -> text(R.id.title_txt).equals("购物车（1.0）")
                && "1".equals(text(main, R.id.cart_count)));
        assertEquals(1, me().cart.size());
        assertEquals("1", me().cart.get(0).goods_id);
        assertTrue(texts(row(0)).startsWith("欧式橡木实木地板"));
    }

    @Test
    public void quantityStaysAtLeastOneAndSelectAllTogglesAndEmptyCartDoesNothing() {
        cartOf("7", "", "1");
        waitFor("cart line", () -> row(0) != null);
        // Subtracting at quantity 1 does nothing: the count stays 1.0, and with no line chosen the
        // total stays ¥0.
        click(0, R.id.subtract_btn);
        assertEquals("1.0", text(row(0), R.id.count_txt));
        assertEquals("¥0", text(R.id.all_price_txt));
        // choose_all_btn toggles: the first press selects the single ¥45.00 line, and the second
        // clears both the total and the row checkbox.
        click(R.id.choose_all_btn);
        assertEquals("¥45.00", text(R.id.all_price_txt));
        assertTrue(((CheckBox) row(0).findViewById(R.id.choose_cb)).isChecked());
        click(R.id.choose_all_btn);
        assertEquals("¥0", text(R.id.all_price_txt));
        assertFalse(((CheckBox) row(0).findViewById(R.id.choose_cb)).isChecked());

        // The row's own delete button removes the line without the confirmation dialog that
        // del_btn shows.
        click(0, R.id.btnDelete);
        waitFor("empty cart", () -> cart.findViewById(R.id.no_datas_view).getVisibility() == View.VISIBLE);
        assertEquals("购物车", text(R.id.title_txt));
        waitFor("badge hidden", () -> main.findViewById(R.id.cart_count).getVisibility() == View.GONE);
        // On an empty cart the manage toggle does not switch (the label stays 管理), and pay starts
        // no activity.
        click(R.id.right_btn);
        click(R.id.pay_btn);
        assertEquals("管理", text(R.id.right_btn));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
