/*
 * Exercises the main screen's forum tab: the category grid, the banner, and a topic list that
 * sorts three ways and loads more pages, plus taps that open the shop detail screen with a forum
 * URL and the drawer's account entry. openForum must run first, because it opens the main screen,
 * switches to the forum tab, waits until three topics are shown, and stores the tab's drawer
 * layout in `forum`. topics() looks the list up again through page() on each call, so it always
 * reports the rows laid out at that moment.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.MyHomeActivity;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class BBSFragmentTest extends MainTabTestBase {
    /**
     * Topic titles served to the tests; every list assertion compares them in display order.
     */
    static final String P1 = "周末去哪吃？求推荐", P2 = "莲花湖的日落太美了", P3 = "自制腊肉分享", P4 = "出一辆九成新自行车",
            P5 = "达州哪里可以学游泳？";

    View forum;

    /** The shown forum tab's drawer layout, which holds the page and the drawer (the other tabs' are hidden). */
    View page() {
        // Goes two levels up from the first forum refresh layout found under the window, which
        // reaches the drawer layout, and throws if no such layout is found.
        for (View v : viewsOf(main.getWindow().getDecorView(), R.id.forum_refresh)) return (View) v.getParent().getParent();
        throw new AssertionError("forum not shown");
    }

    List<String> topics() {
        RecyclerView list = page().findViewById(R.id.bbs_recyclerview);
        List<String> out = new ArrayList<>();
        // Takes the first text of each laid-out child, which is the topic title; rows that are not
        // attached as children are not counted.
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)).get(0));
        return out;
    }

    void openForum() throws Exception {
        openMain();
        tab("论坛");
        waitShown("the topics", () -> topics().size() == 3);
        forum = page();
    }

    String tapped(View root, String text) throws Exception {
        tap(root, text);
        // The detail screen receives a forum page URL in its shop_id extra, and this helper
        // returns that URL.
        return assertStarted(main, ShopDetailActivity.class).getStringExtra("shop_id");
    }

    @Test
    public void forumShowsCategoriesBannersAndTopicsInThreeSortsWithPaging() throws Exception {
        openForum();
        assertEquals(asList("美食天地", "达州杂谈", "二手闲置"), texts(forum.findViewById(R.id.bbs_gridView)));
        assertEquals(2, bannerPages(forum.findViewById(R.id.bbs_banner)));
        assertEquals(asList(P4, P2, P1), topics());
        RecyclerView list = forum.findViewById(R.id.bbs_recyclerview);
        assertNotNull(row(list, R.id.tv_title, P4).findViewById(R.id.iv_middle));
        assertEquals(asList(P2, "达州杂谈", "560阅", "43赞"), texts(row(list, R.id.tv_title, P2)).subList(0, 4));
        assertEquals(asList(P1, "想找一家地道的火锅店，大家有推荐吗？"), texts(row(list, R.id.bbs_title, P1)).subList(0, 2));

        // In these tests, pull with false is load-more and pull with true is refresh: here page 2
        // appends P3 and P5 after the first three topics.
        pull(forum.findViewById(R.id.forum_refresh), false);
        waitShown("page 2", () -> topics().size() == 5);
        assertEquals(asList(P4, P2, P1, P3, P5), topics());

        tap(forum, "热门");
        waitShown("hot topics", () -> topics().equals(asList(P2, P5, P1)));
        // The selected sort's label takes 0xFFFF0000 while an unselected one keeps 0xFF333333, so
        // switching sorts must also recolour the labels.
        assertEquals(0xFFFF0000, ((TextView) forum.findViewById(R.id.hotRB)).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) forum.findViewById(R.id.newPost)).getCurrentTextColor());
        tap(forum, "最新回复");
        waitShown("newest replies", () -> topics().equals(asList(P3, P1, P4)));
        tap(forum, "最新发布");
        waitShown("newest topics", () -> topics().equals(asList(P4, P2, P1)));
    }

    @Test
    public void forumTapsOpenShopDetailAndTheDrawerWorksThroughItsBinding() throws Exception {
        openForum();
        String forumUrl = "http://m.dailynews.example/#/forum/";
        // Each target builds its own URL: a topic row uses its topic id, a category cell uses its
        // category id, and the search cell opens the search page; all three end with a token
        // parameter.
        assertEquals(forumUrl + "forumDetail?id=2&token=", tapped(forum.findViewById(R.id.bbs_recyclerview), P2));
        assertEquals(forumUrl + "forumList?category_id=3&token=", tapped(forum, "二手闲置"));
        assertEquals(forumUrl + "forumSearch?token=", tapped(forum, "搜索帖子"));
        // The banner's first child is its pager, and a click on the pager's first page opens topic
        // 1 with no token parameter.
        ViewGroup pager = (ViewGroup) ((ViewGroup) forum.findViewById(R.id.bbs_banner)).getChildAt(0);
        click(pager.getChildAt(0));
        assertEquals("http://m.dailynews.example/#/forum/forumDetail?id=1",
                assertStarted(main, ShopDetailActivity.class).getStringExtra("shop_id"));

        click(forum.findViewById(R.id.civ_avatar));
        // The avatar opens this tab's own drawer; the test waits because the drawer animates open.
        waitShown("the drawer open", () -> ((DrawerLayout) forum).isDrawerVisible(Gravity.LEFT));
        // The same entry leads to login when signed out and to the user's home after signIn, so
        // sign-in state is read at click time, not when the drawer is bound.
        click(forum.findViewById(R.id.rl_Mine));
        assertStarted(main, LoginActivity.class);
        signIn("13800000001");
        click(forum.findViewById(R.id.rl_Mine));
        assertStarted(main, MyHomeActivity.class);
    }
}
