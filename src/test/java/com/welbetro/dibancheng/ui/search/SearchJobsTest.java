/*
 * Drives the search flow under Robolectric: the main screen's search button leads to the search
 * screen, which leads to the results screen once by a typed keyword and once by a tapped hot word;
 * a blank query must start nothing. Each screen is started from the Intent the previous one
 * launched, so every assertion also checks the extras that were passed along. The results helper
 * waits for priced rows before it reads the list, so assertions never see an empty list.
 */
package com.welbetro.dibancheng.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ShopTest;
import com.welbetro.dibancheng.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5: search from the home page by keyword or hot word. */
public class SearchJobsTest extends ShopTest {

    /**
     * Returns the whole list text once at least one row shows the currency sign; every expected
     * row carries a price, so that sign means rows from the server have been bound.
     */
    private static String results(Intent intent) {
        SearchResultActivity result = start(SearchResultActivity.class, intent);
        RecyclerView list = result.findViewById(R.id.special_area_recycler_view);
        waitFor("results", () -> texts(list).contains("¥"));
        assertEquals("搜索结果", text(result, R.id.title_txt));
        return texts(list);
    }

    @Test
    public void keywordOrHotWordListsTheServersMatches() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.search_btn).performClick();
        // Under Robolectric the click only records an Intent; the search screen is built here from
        // that recorded Intent.
        SearchActivity search = start(SearchActivity.class, started(SearchActivity.class));
        ViewGroup hot = search.findViewById(R.id.search_flowlayout);
        // The four hot words must arrive in this order, because the test later picks one by its
        // position.
        waitFor("hot words", () -> texts(hot).equals("实木地板 | 复合 | 地砖 | 踢脚线"));

        type(search, R.id.search_edit, "复合");
        search.findViewById(R.id.search_btn).performClick();
        Intent byKeyword = started(SearchResultActivity.class);
        // The typed keyword travels to the results screen as the "name" extra.
        assertEquals("复合", byKeyword.getStringExtra("name"));
        String found = results(byKeyword);
        assertTrue(found, found.contains("强化复合地板12mm | 特价 | ¥89.00") && found.contains("三层实木复合地板"));
        // This row lacks the keyword, so its absence shows the results are filtered and not simply
        // everything listed.
        assertFalse(found, found.contains("欧式橡木实木地板"));

        // Child 3 is the fourth hot word, 踢脚线; both rows expected below contain it.
        hot.getChildAt(3).performClick();
        found = results(started(SearchResultActivity.class));
        assertTrue(found, found.contains("PVC踢脚线") && found.contains("实木踢脚线"));
    }

    @Test
    public void blankSearchIsRefused() {
        SearchActivity search = start(SearchActivity.class);
        // Only spaces are typed, so the search must treat whitespace-only input as blank.
        type(search, R.id.search_edit, "  ");
        search.findViewById(R.id.search_btn).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Null here means the refused search launched no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
