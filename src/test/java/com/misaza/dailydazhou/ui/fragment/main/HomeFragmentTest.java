/*
 * Tests the home tab of the main screen, where a strip of category tabs sits above a pager whose
 * adapter supplies one fragment per tab. The news tab's article list is checked for row kinds
 * (cover, top badge, text only, video), for load-more up to an end marker, and for refresh back to
 * page one. Another test confirms that detaching and reattaching the home fragment keeps one page
 * per tab. The food tab's banner, sub-category grid, shop list and articles are checked, along
 * with which screen each tap starts and the related-article lists built from those intents.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.ui.activity.InforListActivity;
import com.misaza.dailydazhou.ui.activity.WebViewActivity;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;
import com.misaza.dailydazhou.ui.activity.details.StoreDetailsActivity;
import com.misaza.dailydazhou.ui.activity.food.FoodListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends MainTabTestBase {
    /**
     * Article titles as served; assertions compare them in display order.
     */
    static final String T1 = "达州市召开2025年经济工作会议", T2 = "航拍达州：巴山大峡谷秋色如画", T3 = "视频｜莲花湖湿地公园迎来候鸟",
            T4 = "专题：达州这五年", T5 = "达州城区部分路段将临时交通管制", T6 = "达州灯影牛肉的百年传承",
            T7 = "图集：通川区夜市美食大盘点", T8 = "冬季吃火锅，这些健康提示要记牢", T9 = "美食推荐｜宣汉土家腊肉上市";

    /** The home page of a category tab, shown after tapping the tab. */
    View page(String tab, int position) throws Exception {
        // Taps the tab by its title and returns the view of the adapter's fragment at position;
        // the caller must pass the position matching the title, e.g. 要闻 is 1 in the order 推荐, 要闻,
        // 美食, 房产.
        tap(main.findViewById(R.id.stl_home), tab);
        ViewPager pager = main.findViewById(R.id.vp_home);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void topTabShowsArticleRowsByTypeWithRefreshAndLoadMore() throws Exception {
        openMain();
        waitShown("category tabs", () -> texts(main.findViewById(R.id.stl_home)).size() == 4);
        assertEquals(asList("推荐", "要闻", "美食", "房产"), texts(main.findViewById(R.id.stl_home)));

        View page = page("要闻", 1);
        RecyclerView list = page.findViewById(R.id.rv_home_content);
        waitShown("page 1", () -> textsOf(list, R.id.tv_title).size() == 3);
        assertEquals(asList(T1, T5, T3), textsOf(list, R.id.tv_title));
        // The T1 row carries a cover and a top badge, while the T5 row is text only, with its
        // cover GONE rather than empty.
        View topped = row(list, R.id.tv_title, T1), text = row(list, R.id.tv_title, T5);
        assertEquals(View.VISIBLE, topped.findViewById(R.id.iv_cover).getVisibility());
        assertEquals(View.VISIBLE, topped.findViewById(R.id.tv_top).getVisibility());
        // Texts 1 to 3 of a row follow its title: the source, the read count and the like count.
        assertEquals(asList("达州日报", "1520阅", "36赞"), texts(topped).subList(1, 4));
        assertEquals(View.GONE, text.findViewById(R.id.iv_cover).getVisibility());
        assertNotNull(row(list, R.id.tv_title, T3).findViewById(R.id.video_player));

        View refresh = page.findViewById(R.id.srl_home_content);
        pull(refresh, false);
        // Load-more appends two rows, taking three to five: T2 shows a right-hand image and T4 a
        // cover.
        waitShown("page 2", () -> textsOf(list, R.id.tv_title).size() == 5);
        assertEquals(asList(T1, T5, T3, T2, T4), textsOf(list, R.id.tv_title));
        assertEquals(View.VISIBLE, row(list, R.id.tv_title, T2).findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.VISIBLE, row(list, R.id.tv_title, T4).findViewById(R.id.iv_cover).getVisibility());
        // A third page brings nothing: the count stays at five and the footer shows the end text.
        pull(refresh, false);
        waitShown("end of the list", () -> texts(refresh).contains("没有更多了"));
        assertEquals(5, textsOf(list, R.id.tv_title).size());

        pull(refresh, true);
        // Refresh must both return to the three first-page rows and remove the end text; the wait
        // only passes when both hold.
        waitShown("page 1 again", () -> textsOf(list, R.id.tv_title).size() == 3 && !texts(refresh).contains("没有更多了"));
        assertEquals(asList(T1, T5, T3), textsOf(list, R.id.tv_title));
    }

    @Test
    public void viewBuiltAgainHasOnePagePerTab() throws Exception {
        openMain();
        waitShown("category tabs", () -> texts(main.findViewById(R.id.stl_home)).size() == 4);
        FragmentManager fm = main.getSupportFragmentManager();
        // The cast fails fast if index 1 stops holding the home fragment.
        Fragment home = (HomeFragment) fm.getFragments().get(1); // after the permission request
        // Detaching drops the fragment's view and attaching builds it again; commitNow runs each
        // step at once, so the rebuild happens before the wait.
        fm.beginTransaction().detach(home).commitNow(); // as a pager or the back stack does
        fm.beginTransaction().attach(home).commitNow();
        waitShown("category tabs again", () -> texts(main.findViewById(R.id.stl_home)).size() == 4);
        // Still four pages after the rebuild, so pages from the first build are not kept alongside
        // the new ones.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter().getCount());
    }

    @Test
    public void categoryTabShowsBannerGridShopsAndArticlesWithPaging() throws Exception {
        openMain();
        View page = page("美食", 2);
        RecyclerView articles = page.findViewById(R.id.rv_footer_food);
        waitShown("category page", () -> textsOf(articles, R.id.tv_title).size() == 3);
        assertEquals(2, bannerPages(page.findViewById(R.id.cb_home)));
        assertEquals(asList("火锅", "小吃", "美食资讯", "美食推荐", "美食论坛", "美食地图"),
                texts(page.findViewById(R.id.rv_child_catogory)));
        View shop = row(page.findViewById(R.id.rv_food), R.id.tv_title, "巴山老火锅");
        // A shop row's texts appear in this order: name, review count, price per person, category
        // and address.
        assertEquals(asList("巴山老火锅", "(128)条", "￥68/人", "火锅", "通川区朝阳东路88号"), texts(shop));
        assertEquals(asList("巴山老火锅", "渠江鱼火锅", "张记灯影牛肉"), textsOf(page.findViewById(R.id.rv_food), R.id.tv_title).subList(0, 3));
        assertEquals(asList(T6, T7, T8), textsOf(articles, R.id.tv_title));

        View refresh = page.findViewById(R.id.srl_food);
        pull(refresh, false);
        // Load-more here adds one article, taking three to four with T9 last, and the next pull
        // reaches the end text.
        waitShown("page 2", () -> textsOf(articles, R.id.tv_title).size() == 4);
        assertEquals(T9, textsOf(articles, R.id.tv_title).get(3));
        pull(refresh, false);
        waitShown("end of the list", () -> texts(refresh).contains("没有更多了"));
        pull(refresh, true);
        waitShown("page 1 again", () -> textsOf(articles, R.id.tv_title).size() == 3);
    }

    @Test
    public void informationGridItemOpensRelatedArticles() throws Exception {
        openMain();
        View page = page("美食", 2);
        tap(page.findViewById(R.id.rv_child_catogory), "美食资讯");
        Intent intent = assertStarted(main, InforListActivity.class);
        // The grid cell passes its category id as the string "12", not as an int.
        assertEquals("12", intent.getStringExtra("intent_category_id"));

        InforListActivity list = Robolectric.buildActivity(InforListActivity.class, intent).setup().get();
        waitShown("related articles", () -> textsOf(list.findViewById(R.id.rv_home_content), R.id.tv_title).size() == 3);
        // Searching the whole window puts the header 相关资讯 first, then the same three articles the
        // food tab shows.
        assertEquals(asList("相关资讯", T6, T7, T8), textsOf(list.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void categoryPageTapsOpenTheScreenOfEachKind() throws Exception {
        openMain();
        View page = page("美食", 2);
        View grid = page.findViewById(R.id.rv_child_catogory);
        tap(grid, "火锅");
        Intent shops = assertStarted(main, FoodListActivity.class);
        // 火锅 passes category id "11" together with all six grid entries as a serialized list, one
        // per label shown.
        assertEquals("11", shops.getStringExtra("intent_category_id"));
        assertEquals(6, ((ArrayList<LevelOneCategoryMode>) shops.getSerializableExtra("intent_category_datas")).size());
        tap(grid, "美食论坛");
        // The forum cell reuses the shop detail screen with a forum URL in shop_id, while the map
        // cell opens the web view with its URL in intent_url.
        assertEquals("https://m.portal.example/#/forum/forumIndex?category_id=1&token=",
                assertStarted(main, ShopDetailActivity.class).getStringExtra("shop_id"));
        tap(grid, "美食地图");
        assertEquals("https://m.news.example/#/food/map",
                assertStarted(main, WebViewActivity.class).getStringExtra("intent_url"));
        tap(grid, "美食推荐");
        Intent recommended = assertStarted(main, InforListActivity.class);
        // 美食推荐 reuses the related-articles screen, flagged by the recommend boolean instead of a
        // category id, and that screen then lists only T9.
        assertTrue(recommended.getBooleanExtra("recommend", false));
        InforListActivity list = Robolectric.buildActivity(InforListActivity.class, recommended).setup().get();
        waitShown("recommended articles", () -> textsOf(list.findViewById(R.id.rv_home_content), R.id.tv_title).contains(T9));
        assertEquals(asList("相关资讯", T9), textsOf(list.getWindow().getDecorView(), R.id.tv_title));

        tap(page.findViewById(R.id.rv_food), "张记灯影牛肉");
        // The store id arrives as int 3 but the article id as the string "7", so each must be read
        // with the getter of its own type.
        assertEquals(3, assertStarted(main, StoreDetailsActivity.class).getIntExtra("intent_store_id", 0));
        tap(page.findViewById(R.id.rv_footer_food), T7);
        assertEquals("7", assertStarted(main, NewsDetailsActivity.class).getStringExtra("id"));
    }
}
