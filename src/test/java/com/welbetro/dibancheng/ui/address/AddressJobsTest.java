/*
 * Follows one user's addresses end to end. The path runs from the mine tab to the address list,
 * then adds an address through the editor's field checks and region picker. It then edits that
 * address into the default, deletes the seeded address from the list and deletes the new one from
 * the editor. After each save, the list activity is paused and resumed so it reloads, and the
 * server's User record is checked directly. Every step builds on server state left by the one
 * before, so indexes 0 and 1 mean the seeded and the added address until the deletions.
 */
package com.welbetro.dibancheng.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ShopTest;
import com.welbetro.dibancheng.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

/** J23: addresses, from the mine page's list through the add/edit screen with its region picker. */
public class AddressJobsTest extends ShopTest {

    private static View row(Activity list, int index, int id) {
        // getChildAt counts the rows laid out on screen; these match list positions only while the
        // list is not scrolled.
        return ((RecyclerView) list.findViewById(R.id.list_recycler_view)).getChildAt(index).findViewById(id);
    }

    private static AddressAddOrEditActivity editor(Intent intent) {
        return start(AddressAddOrEditActivity.class, intent);
    }

    @Test
    public void addressesListedAddedEditedMadeDefaultAndDeleted() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        tab(main, 4);
        waitFor("mine page", () -> main.findViewById(R.id.address_btn) != null);
        click(main, R.id.address_btn);
        // Built through a controller, which is kept so the list can be paused and resumed later to
        // make it reload.
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class, started(AddressListActivity.class)).setup();
        AddressListActivity list = c.get();
        waitFor("list", () -> texts(list.findViewById(R.id.list_recycler_view)).contains("张三"));
        assertEquals("张三 | 13800000000 | 默认 | 广东省广州市天河区天河路100号 | 编辑 | 删除", texts(list.findViewById(R.id.list_recycler_view)));
        // Tapping a row's content leaves this list open.
        tap(row(list, 0, R.id.content_view));
        assertFalse(list.isFinishing());

        click(list, R.id.submit_btn);
        AddressAddOrEditActivity add = editor(started(AddressAddOrEditActivity.class));
        // A new address has no delete button; the editor of an existing one shows it, as the last
        // steps use.
        assertEquals(View.GONE, add.findViewById(R.id.right_btn).getVisibility());
        // Each submit stops at the first empty field, in the order name, phone, region, street
        // address, each with its own toast.
        click(add, R.id.submit_btn);
        toastNow("请输入收货人姓名");
        type(add, R.id.name_edit, "王五");
        click(add, R.id.submit_btn);
        toastNow("请输入收货人手机号码");
        type(add, R.id.tel_edit, "13700000000");
        click(add, R.id.submit_btn);
        toastNow("请选择收货地址");
        click(add, R.id.choose_city_txt);
        waitFor("region picker", () -> add.findViewById(R.id.options1) != null && add.findViewById(R.id.options1).getHeight() > 0);
        // Moves the first wheel one row, to the next province; the city and district wheels keep
        // their first rows, as the label then shows.
        tapNextRow(add.findViewById(R.id.options1));
        // Runs the work the tap posted before the finish button reads the selection.
        shadowOf(Looper.getMainLooper()).idle();
        click(add, R.id.finish_btn);
        assertEquals("浙江杭州市西湖区", text(add, R.id.choose_city_txt));
        // The picker's views are removed once it finishes, so options1 is no longer found.
        assertNull(add.findViewById(R.id.options1));
        click(add, R.id.submit_btn);
        toastNow("请输入详细地址");
        type(add, R.id.address_edit, "文三路1号");
        click(add, R.id.submit_btn);
        waitFor("saved", add::isFinishing);
        toastNow("提交成功");
        ShopServer.User me = me();
        ShopServer.Address added = me.addresses.get(1);
        // The region is stored as three codes, and is_default is 0 because the default box was not
        // ticked.
        assertEquals("王五 13700000000 330000 330100 330106 文三路1号 0", added.name + " " + added.tel + " " + added.province + " "
                + added.city + " " + added.country + " " + added.address + " " + added.is_default);

        // Pausing and resuming makes the list reload, just as it would on returning from the
        // editor.
        c.pause().resume();
        waitFor("reloaded", () -> texts(list.findViewById(R.id.list_recycler_view)).contains("王五"));
        tap(row(list, 1, R.id.edit_btn));
        AddressAddOrEditActivity edit = editor(started(AddressAddOrEditActivity.class));
        // When the editor opens a saved address, it builds this label from the stored region, so
        // the text differs from the one the picker wrote.
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.choose_city_txt));
        type(edit, R.id.name_edit, "王六");
        click(edit, R.id.default_cb);
        click(edit, R.id.submit_btn);
        waitFor("edited", edit::isFinishing);
        // Ticking default sets the edited address to 1 and clears the seeded address's flag, so
        // only one default remains.
        assertEquals("王六 1 0", added.name + " " + added.is_default + " " + me.addresses.get(0).is_default);

        c.pause().resume();
        waitFor("reloaded", () -> texts(list.findViewById(R.id.list_recycler_view)).contains("王六 | 13700000000 | 默认"));
        // Row 0 is still the seeded address, as its name disappearing in the wait that follows
        // confirms.
        tap(row(list, 0, R.id.btnDelete));
        waitFor("deleted from list", () -> !texts(list.findViewById(R.id.list_recycler_view)).contains("张三"));
        assertEquals(1, me.addresses.size());

        // The address left is now row 0, and its editor shows the delete button.
        tap(row(list, 0, R.id.edit_btn));
        edit = editor(started(AddressAddOrEditActivity.class));
        click(edit, R.id.right_btn);
        waitFor("deleted from editor", edit::isFinishing);
        toastNow("删除成功");
        assertTrue(me.addresses.isEmpty());
    }
}
