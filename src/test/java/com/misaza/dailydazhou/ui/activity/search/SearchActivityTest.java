/*
 * Drives the search screen under Robolectric by typing a keyword, tapping the search button, and
 * then checking the intent it starts and the history list. openSearch, or the direct assignment in
 * the first test, stores the screen in the shared field `search`, and search() and history() both
 * read that field, so one of them must run before either helper. The tests expect history to
 * survive a rebuilt screen, to move a repeated keyword to the front without a duplicate, to reject
 * a blank keyword with a toast, and to lose one row or all rows on delete.
 */
package com.misaza.dailydazhou.ui.activity.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.fragment.main.MainTabTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends MainTabTestBase {
    /**
     * Screen under test; each openSearch call replaces it, so later helper calls act on the newest
     * instance.
     */
    SearchActivity search;

    SearchActivity openSearch() {
        return search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Returns what started(search) gives after the tap; for a blank keyword the test expects null,
     * meaning nothing was started.
     */
    Intent search(String keyword) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        click(search.findViewById(R.id.tv_search));
        return started(search);
    }

    List<String> history() throws Exception {
        // Runs main-looper tasks due within the next 20 ms, so that history rows updated by posted
        // work are laid out before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return textsOf(search.findViewById(R.id.rv_history), R.id.tv_history);
    }

    @Test
    public void searchFromHomeKeepsTheKeywordAndOpensResults() throws Exception {
        openMain();
        click(main.findViewById(R.id.iv_search));
        // Building the screen from the intent the home screen started gives it the same extras as
        // real navigation.
        search = Robolectric.buildActivity(SearchActivity.class, assertStarted(main, SearchActivity.class)).setup().get();
        Intent results = search("火锅");
        assertEquals(SearchResaultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("火锅", results.getStringExtra(Const.INTENT_SEARCH_KEYWORDS));
        assertEquals(asList("火锅"), history());

        SearchResaultActivity shown = Robolectric.buildActivity(SearchResaultActivity.class, results).setup().get();
        assertEquals("火锅", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = shown.findViewById(R.id.rv_search_resault);
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void historyMovesToTheFrontIsKeptAndIsDeletedOneByOneAndAll() throws Exception {
        openSearch();
        search("火锅");
        search("腊肉");
        // Repeating a keyword moves it to the front instead of adding it again: the sequence 火锅,
        // 腊肉, 火锅 gives [火锅, 腊肉], not three rows.
        search("火锅");
        assertEquals(asList("火锅", "腊肉"), history());
        // A single space counts as no keyword: nothing starts, and a toast asks for one.
        assertNull(search(" "));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        openSearch();
        // A fresh screen instance still lists both keywords, so history is stored outside the
        // activity.
        assertEquals(asList("火锅", "腊肉"), history());
        // findViewById returns the first matching delete icon in the list, which removes the top
        // row, 火锅.
        click(search.findViewById(R.id.rv_history).findViewById(R.id.iv_delete));
        assertEquals(asList("腊肉"), history());
        search("茶");
        assertEquals(asList("茶", "腊肉"), history());
        click(search.findViewById(R.id.tv_clear));
        assertEquals(asList(), history());
        openSearch();
        // Clearing all rows is also kept across a rebuilt screen.
        assertEquals(asList(), history());
    }
}
