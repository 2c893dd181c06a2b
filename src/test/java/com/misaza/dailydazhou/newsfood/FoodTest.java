/*
 * Tests the food screens against the seeded API server: a category's shop list and its filters,
 * store details with packages, reviews and the favourite star, the package list and package
 * details, buying, and the comment screen with its picture-only tab. The helpers open each screen
 * either by tapping through from the food tab or by building it directly with an id extra. They
 * then wait until a known row or text appears, so every assertion sees loaded data.
 */
package com.misaza.dailydazhou.newsfood;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.OrderMode;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.PayOrderActivity;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.details.FoodDetailsActivity;
import com.misaza.dailydazhou.ui.activity.details.StoreDetailsActivity;
import com.misaza.dailydazhou.ui.activity.food.FoodCommentsActivity;
import com.misaza.dailydazhou.ui.activity.food.FoodListActivity;
import com.misaza.dailydazhou.ui.activity.food.StoreFoodListActivity;
import com.misaza.dailydazhou.ui.activity.order.OrderTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FoodTest extends NewsFoodTestBase {

    /** Home tab, the food category, its "火锅" grid item (type shop). */
    private FoodListActivity hotpotList() throws Exception {
        MainTabActivity main = foodTab();
        click(waitRow(main.findViewById(R.id.rv_child_catogory), "火锅"));
        FoodListActivity list = follow(main, FoodListActivity.class);
        // Waiting for a known shop means callers start from a loaded list.
        waitRow(list.findViewById(R.id.rv_food), "巴山老火锅");
        return list;
    }

    private StoreDetailsActivity store(int id) throws Exception {
        // Built directly from the store id extra; the wait for a package row means the store's
        // packages have loaded.
        StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class,
                new Intent().putExtra("intent_store_id", id)).setup().get();
        waitRow(store.findViewById(R.id.rv_food), "双人火锅套餐");
        return store;
    }

    private FoodDetailsActivity food(int id, String name) throws Exception {
        FoodDetailsActivity food = Robolectric.buildActivity(FoodDetailsActivity.class,
                new Intent().putExtra("intent_food_id", id)).setup().get();
        // Waits until the package name shows anywhere on the screen, since the details come from a
        // request.
        waitFor("package", () -> texts(food.findViewById(android.R.id.content)).contains(name));
        return food;
    }

    /** Picks the option in the filter popup the tab opens. */
    private void choose(FoodListActivity list, int tab, String option) throws Exception {
        click(list.findViewById(tab));
        // The options sit in a popup window outside the activity, so they are found through the
        // application's latest popup.
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_filter);
        click(waitRow(options, option));
    }

    @Test
    public void shopListOfAFoodCategoryOpensStoreDetails() throws Exception {
        FoodListActivity list = hotpotList();
        RecyclerView rows = list.findViewById(R.id.rv_food);
        // A shop row shows the review count, the price per person, the category and the address.
        assertTrue(texts(row(rows, "巴山老火锅")).containsAll(Arrays.asList("(128)条", "￥68/人", "火锅", "通川区朝阳东路88号")));
        assertTrue(texts(rows).contains("渠江鱼火锅"));
        // This shop appears only after the category filter is set to 小吃, so the list is limited to
        // the hotpot category.
        assertFalse(texts(rows).contains("张记灯影牛肉"));
        click(row(rows, "巴山老火锅"));
        StoreDetailsActivity store = follow(list, StoreDetailsActivity.class);
        waitFor("store", () -> texts(store.findViewById(android.R.id.content)).contains("巴山老火锅"));
    }

    @Test
    public void sortRegionAndCategoryAreSentAndAppliedTogether() throws Exception {
        FoodListActivity list = hotpotList();
        RecyclerView rows = list.findViewById(R.id.rv_food);
        choose(list, R.id.tv_sort, "价格从低到高");
        // Price ascending puts 渠江鱼火锅 first; rating then puts 巴山老火锅 first and still lists the other
        // shop.
        waitFor("cheapest first", () -> texts(rows).indexOf("渠江鱼火锅") == 0);
        choose(list, R.id.tv_sort, "评分最高");
        waitFor("best rated first", () -> texts(rows).indexOf("巴山老火锅") == 0 && texts(rows).contains("渠江鱼火锅"));
        // Region 达川区 drops 巴山老火锅 but keeps 渠江鱼火锅, and choosing 通川区 brings it back.
        choose(list, R.id.tv_region, "达川区");
        waitFor("region", () -> !texts(rows).contains("巴山老火锅"));
        assertTrue(texts(rows).contains("渠江鱼火锅"));
        choose(list, R.id.tv_region, "通川区");
        waitFor("region again", () -> texts(rows).contains("巴山老火锅"));
        // The category is changed while sort and region are still chosen; the hotpot shop goes and
        // a 小吃 shop appears.
        choose(list, R.id.tv_cate, "小吃");
        waitFor("category", () -> texts(rows).contains("张记灯影牛肉"));
        assertFalse(texts(rows).contains("巴山老火锅"));
    }

    @Test
    public void storeDetailsShowShopPackagesReviewsAndTheFavouriteOfThisUser() throws Exception {
        signIn("13800000001");
        StoreDetailsActivity store = store(1);
        List<String> shown = texts(store.findViewById(android.R.id.content));
        // The store page lists 四人火锅套餐 but not 单人工作餐, which only the full package list reached
        // through 'more' shows.
        assertTrue(shown.containsAll(Arrays.asList("巴山老火锅", "￥68/人", "已售128", "火锅", "通川区朝阳东路88号", "四人火锅套餐")));
        assertFalse(shown.contains("单人工作餐"));
        waitRow(store.findViewById(R.id.rv_review), "锅底很香，毛肚新鲜");
        ImageView star = store.findViewById(R.id.iv_collect);
        // Store 1 is not yet a favourite of this user, and each tap flips the star once the server
        // answers.
        assertEquals(R.mipmap.ic_star_empty_, icon(star));
        click(star);
        waitFor("favourite", () -> icon(star) == R.mipmap.ic_star_full_);
        click(star);
        waitFor("favourite taken back", () -> icon(star) == R.mipmap.ic_star_empty_);

        // Clearing the token signs out without rebuilding the screen, and the next tap must open
        // sign-in.
        Const.TOKEN = "";
        click(star);
        assertEquals(LoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void morePackagesOpensThePackageListAndARowItsDetails() throws Exception {
        StoreDetailsActivity store = store(1);
        click(store.findViewById(R.id.tv_more));
        StoreFoodListActivity packages = follow(store, StoreFoodListActivity.class);
        assertEquals("套餐列表", ((TextView) packages.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = packages.findViewById(R.id.rv_home_content);
        // A package row shows two prices with two decimals and the sales count.
        assertTrue(texts(waitRow(rows, "单人工作餐")).containsAll(Arrays.asList("￥39.90", "￥50.00", "销量102")));
        click(row(rows, "单人工作餐"));
        FoodDetailsActivity food = follow(packages, FoodDetailsActivity.class);
        waitFor("package", () -> texts(food.findViewById(android.R.id.content)).contains("单人工作餐"));
    }

    @Test
    public void buyingCreatesAnUnpaidOrderAndOpensPayment() throws Exception {
        signIn("13800000001");
        FoodDetailsActivity food = food(1, "双人火锅套餐");
        assertTrue(texts(food.findViewById(android.R.id.content)).containsAll(Arrays.asList("￥128.00", "￥168.00", "销量56")));
        click(food.findViewById(R.id.tv_buy));
        // The order comes from a request, so the test waits for the started activity before
        // following it.
        waitFor("pay screen", () -> shadowOf(food).peekNextStartedActivity() != null);
        PayOrderActivity pay = follow(food, PayOrderActivity.class);
        // The extra carries the whole OrderMode, with its status, items and seller.
        OrderMode order = (OrderMode) pay.getIntent().getSerializableExtra("intent_order_id");
        assertEquals("unpaid", order.getStatus());
        assertEquals("双人火锅套餐", order.getItems().get(0).getName());
        assertEquals("巴山老火锅", order.getSeller().getName());
        // The pay screen shows ￥128.0 with one decimal, while the package page showed ￥128.00.
        assertEquals("￥128.0", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        // Built after buying, the order tabs load from the server and must list the new order.
        OrderTabActivity tabs = Robolectric.buildActivity(OrderTabActivity.class).setup().get();
        waitFor("the new order in the order tabs", () -> texts(tabs.findViewById(android.R.id.content)).contains("双人火锅套餐"));
    }

    @Test
    public void buyingAsksForSignInWhenSignedOut() throws Exception {
        FoodDetailsActivity food = food(1, "双人火锅套餐");
        click(food.findViewById(R.id.tv_buy));
        assertEquals(LoginActivity.class.getName(), shadowOf(food).getNextStartedActivity().getComponent().getClassName());
        // The login screen is the only activity started; no payment screen follows it.
        assertNull(shadowOf(food).getNextStartedActivity());
    }

    @Test
    public void shopAndPackageCommentsWithThePictureOnlyTab() throws Exception {
        StoreDetailsActivity store = store(1);
        click(store.findViewById(R.id.tv_all_review));
        FoodCommentsActivity comments = follow(store, FoodCommentsActivity.class);
        RecyclerView rows = comments.findViewById(R.id.rv_comment);
        waitRow(rows, "分量足，就是要排队");
        // The all tab shows both shop reviews before the picture tab is chosen.
        assertTrue(texts(rows).contains("锅底很香，毛肚新鲜"));
        click(comments.findViewById(R.id.tv_pic));
        waitFor("pictures only", () -> !texts(rows).contains("分量足，就是要排队"));
        // The review left in the picture tab carries two pictures.
        assertEquals(2, ((RecyclerView) row(rows, "锅底很香，毛肚新鲜").findViewById(R.id.rv_review_pic)).getAdapter().getItemCount());
        // Another review of the shop gains pictures: a pull down shows it in the picture tab.
        db().getAsJsonArray("reviews").get(1).getAsJsonObject().addProperty("has_images", true);
        // A pull down reloads the picture tab from the server, which now counts the changed
        // review.
        pull(comments.findViewById(R.id.sml_food_comments), true);
        waitFor("refreshed pictures", () -> texts(rows).contains("分量足，就是要排队"));
        // Back on the all tab, the review is listed again.
        click(comments.findViewById(R.id.tv_all));
        waitRow(rows, "分量足，就是要排队");

        FoodDetailsActivity food = food(2, "四人火锅套餐");
        click(food.findViewById(R.id.rl_review));
        FoodCommentsActivity packageComments = follow(food, FoodCommentsActivity.class);
        RecyclerView packageRows = packageComments.findViewById(R.id.rv_comment);
        waitRow(packageRows, "分量足，就是要排队");
        // Package 2 lists a review of its own but not the shop's other one, so the package screen
        // asks for that package's reviews.
        assertFalse(texts(packageRows).contains("锅底很香，毛肚新鲜"));
    }
}
