/*
 * Tests the signed-in collections screen reached from the main screen's drawer. Its news and store
 * rows open lists of this user's favourites, and each list's rows lead to details. Its market and
 * forum rows open a web page whose URL carries the sign-in token, whose title follows the page's
 * title and whose back button finishes it. The food tab's map item is checked the same way.
 */
package com.misaza.dailydazhou.newsfood;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.WebViewActivity;
import com.misaza.dailydazhou.ui.activity.account.CollectionActivity;
import com.misaza.dailydazhou.ui.activity.account.NewsCollectActivity;
import com.misaza.dailydazhou.ui.activity.account.StoreCollectActivity;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;
import com.misaza.dailydazhou.ui.activity.details.StoreDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionTest extends NewsFoodTestBase {

    /** Signed in, the drawer's "收藏". */
    private CollectionActivity collections() {
        // Signs in before the main screen is built, so the drawer and every screen after it run
        // with this user's token.
        signIn("13800000001");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        click(main.findViewById(R.id.dl_home).findViewById(R.id.rl_favourite));
        CollectionActivity c = follow(main, CollectionActivity.class);
        assertEquals("收藏", title(c));
        return c;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void favouriteNewsAndStoresOfThisUserOpenTheirDetails() throws Exception {
        CollectionActivity c = collections();
        click(c.findViewById(R.id.rl_collection_news));
        NewsCollectActivity news = follow(c, NewsCollectActivity.class);
        RecyclerView newsRows = news.findViewById(R.id.rv_news);
        click(waitRow(newsRows, "航拍达州：巴山大峡谷秋色如画"));
        // Counted after waitRow has seen the row, so the list has loaded: this user has one
        // favourite article.
        assertEquals(1, newsRows.getAdapter().getItemCount());
        NewsDetailsActivity article = follow(news, NewsDetailsActivity.class);
        // The row passes article 2 both as id and as pareId.
        assertEquals("2", article.getIntent().getStringExtra("id"));
        assertEquals("2", article.getIntent().getStringExtra("pareId"));

        click(c.findViewById(R.id.rl_collection_store));
        StoreCollectActivity stores = follow(c, StoreCollectActivity.class);
        RecyclerView storeRows = stores.findViewById(R.id.rv_store);
        click(waitRow(storeRows, "渠江鱼火锅"));
        // The other hotpot shop must be left out, so the list holds only this user's favourite
        // stores.
        assertFalse(texts(storeRows).contains("巴山老火锅"));
        StoreDetailsActivity store = follow(stores, StoreDetailsActivity.class);
        // Opened from the favourites, the store shows a full star once its favourite state has
        // loaded.
        waitFor("favourite store", () -> icon(store.findViewById(R.id.iv_collect)) == R.mipmap.ic_star_full_);
    }

    @Test
    public void marketForumAndLinkPagesShowTheirPageWithTitleAndBack() throws Exception {
        CollectionActivity c = collections();
        int[] rows = {R.id.rl_collection_market, R.id.rl_collection_section};
        String[] urls = {"https://m.site.example/#/shop/collecteList?token=",
                "https://m.site.example/#/forum/forumList?filter=favorited&type=favorited&token="};
        for (int i = 0; i < rows.length; i++) {
            click(c.findViewById(rows[i]));
            ShopDetailActivity page = follow(c, ShopDetailActivity.class);
            WebView web = page.findViewById(R.id.wb);
            // Each URL ends with the current token, which signIn set.
            assertEquals(urls[i] + Const.TOKEN, shadowOf(web).getLastLoadedUrl());
            // The title is fed through the WebView's chrome client, the way a loaded page would
            // report it.
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, "我的收藏");
            assertEquals("我的收藏", title(page));
            click(page.findViewById(R.id.rl_back));
            assertTrue(page.isFinishing());
        }

        // The food map is a grid item of the food tab and opens WebViewActivity with a fixed URL
        // that carries no token, but its title and back button behave alike.
        MainTabActivity food = foodTab();
        click(waitRow(food.findViewById(R.id.rv_child_catogory), "美食地图"));
        WebViewActivity map = follow(food, WebViewActivity.class);
        WebView web = map.findViewById(R.id.wb);
        assertEquals("https://m.news.example/#/food/map", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "美食地图");
        assertEquals("美食地图", title(map));
        click(map.findViewById(R.id.rl_back));
        assertTrue(map.isFinishing());
    }
}
