/*
 * Checks the market tab of the main screen: its banners, categories, shops and goods, the paging
 * done by pulls on its refresh layout, and the addresses that taps pass to ShopDetailActivity.
 * Each test calls openMarket first, which sets the market field that goods() reads and waits until
 * the first page's two goods show. Paging is seen only through the count of goods titles laid out,
 * and the tall screen of the base class lets every loaded row be laid out.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.view.View;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;

import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class MarketFragmentTest extends MainTabTestBase {
    /**
     * Goods titles in list order: page one holds G1 and G2, page two adds G3 and G4, and page
     * three adds only G5.
     */
    static final String G1 = "渠县黄花干货 300g", G2 = "达州灯影牛肉丝 250g", G3 = "宣汉老腊肉 500g", G4 = "万源富硒茶 100g",
            G5 = "大竹香椿礼盒";

    View market;

    List<String> goods() {
        return textsOf(market, R.id.goodsName);
    }

    void openMarket() throws Exception {
        openMain();
        tab("电商");
        market = main.findViewById(R.id.market_rv);
        // A count of 2 marks the first page of goods as bound, and the other sections are asserted
        // only after this wait.
        waitShown("the market", () -> goods().size() == 2);
    }

    /**
     * Searches the whole window, so texts outside the list, such as the search field, can be
     * tapped too. The shop_id extra of the started ShopDetailActivity carries the address.
     */
    String tapped(String text) throws Exception {
        tap(main.getWindow().getDecorView(), text);
        return assertStarted(main, ShopDetailActivity.class).getStringExtra("shop_id");
    }

    @Test
    public void marketShowsBannersCategoriesShopsAndGoodsWithPaging() throws Exception {
        openMarket();
        assertEquals(2, bannerPages(main.findViewById(R.id.banner)));
        assertEquals(asList("特产", "生鲜", "茶饮", "礼盒", "腊味", "粮油", "酒水", "手工艺"), textsOf(market, R.id.fourText));
        assertEquals(asList("为您推荐", "热门推荐"), textsOf(market, R.id.homeTitle));
        assertEquals(asList("达州特产馆", "巴山农家铺", "万源茶叶店"), textsOf(market, R.id.shopName));
        assertEquals(asList(G1, G2), goods());
        assertEquals(asList("26.50￥", "39.90￥"), textsOf(market, R.id.goodsPrice));
        assertEquals(asList("780人付款", "520人付款"), textsOf(market, R.id.goodsSale));

        View refresh = main.findViewById(R.id.market_rf);
        // A pull with false loads the next page, so the goods count goes 2, 4, 5 over the first
        // two pulls.
        pull(refresh, false);
        waitShown("page 2", () -> goods().size() == 4);
        pull(refresh, false);
        waitShown("page 3", () -> goods().size() == 5);
        assertEquals(asList(G1, G2, G3, G4, G5), goods());
        pull(refresh, false);
        // A pull past page three adds no goods, and the footer shows "没有更多了".
        waitShown("the end", () -> texts(refresh).contains("没有更多了"));
    }

    @Test
    public void refreshStartsPagingAgainFromPageTwo() throws Exception {
        openMarket();
        View refresh = main.findViewById(R.id.market_rf);
        pull(refresh, false);
        waitShown("page 2", () -> goods().size() == 4);
        pull(refresh, false);
        waitShown("page 3", () -> goods().size() == 5);
        // A pull with true refreshes back to page one. The next load more fetches page two again,
        // so the list reads G1 to G4 with no repeats of page three.
        pull(refresh, true);
        waitShown("page 1 again", () -> goods().size() == 2);
        pull(refresh, false);
        waitShown("page 2 again", () -> goods().size() == 4);
        assertEquals(asList(G1, G2, G3, G4), goods());
    }

    @Test
    public void loadMoreAfterAFailedIndexWaitsForTheRefresh() throws Exception {
        // Nothing listens on that port, so the index request that the tab makes fails.
        HttpPath.Host = "http://127.0.0.1:1"; // no server there: the index fails
        openMain();
        tab("电商");
        View refresh = main.findViewById(R.id.market_rf);
        market = main.findViewById(R.id.market_rv);
        // The failed index has ended once the header no longer reads "刷新中…".
        waitShown("the failed index", () -> !texts(refresh).contains("刷新中…"));
        HttpPath.Host = api.baseUrl();
        // The host is back at the stub, yet this load more ends without adding goods. Paging
        // resumes only after the refresh below: 2 goods, then 4.
        pull(refresh, false);
        waitShown("the load more ended", () -> !texts(refresh).contains("加载中…"));
        pull(refresh, true);
        waitShown("the market", () -> goods().size() == 2);
        pull(refresh, false);
        waitShown("page 2", () -> goods().size() == 4);
    }

    @Test
    public void marketTapsOpenShopPagesAtTheAddressTheyBuild() throws Exception {
        signIn("13800000001");
        openMarket();
        // After signIn, Const.TOKEN is expected at the end of every address that a tap builds.
        String token = Const.TOKEN, shop = "https://m.shop.example/#/shop/";
        assertEquals(shop + "category?id=2&token=" + token, tapped("生鲜"));
        assertEquals(shop + "suggestShopList?token=" + token, tapped("更多 >"));
        assertEquals(shop + "store/2?token=" + token, tapped("巴山农家铺"));
        assertEquals(shop + "storeDetail/1?token=" + token, tapped(G2));
        assertEquals(shop + "searchList?token=" + token, tapped("搜索商品、店铺"));
    }
}
