/*
 * Covers the food orders of a seeded user against the stub API server: opening the order tabs from
 * the drawer, each tab's status filter, the details screen and the action each status offers,
 * paying, refunding and reviewing. To reach a screen, a test takes the intent that the previous
 * activity started with next, checks its class, and builds that activity with start. Clicks idle
 * the main looper, so the work they post runs before the assertions. The server's state is read
 * from db() and, by reflection, from its uploaded files map. The rows come from each
 * OrderFragment's private orderModes list and the tag text of the SimpleTagImageView in each row.
 */
package com.misaza.dailydazhou.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misaza.dailydazhou.AppTestBase;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.OrderMode;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.PayOrderActivity;
import com.misaza.dailydazhou.ui.activity.food.FoodReviewActivity;
import com.misaza.dailydazhou.ui.activity.order.OrderCategoryActivity;
import com.misaza.dailydazhou.ui.activity.order.OrderDetailsActivity;
import com.misaza.dailydazhou.ui.activity.order.OrderTabActivity;
import com.misaza.dailydazhou.ui.activity.order.RefundReasonActivity;
import com.misaza.dailydazhou.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestBase {
    /**
     * Values of each OrderFragment's "bundle_order" argument. The helpers pick a fragment by an
     * exact match on this value. ALL is empty, and the others join statuses with commas.
     */
    static final String ALL = "", USED = "received,reviewed,finished", UNUSED = "paid,shipped", REFUND = "finished";

    @Test
    public void ordersOpenFromTheDrawerWithOneTabPerStatusFilter() throws Exception {
        signIn("13800000001");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        click(main, R.id.civ_avatar);
        click(main, R.id.rl_orders);
        OrderCategoryActivity category = start(next(main, OrderCategoryActivity.class));
        click(category, R.id.rl_orders_foods);
        // Choosing food orders finishes the category screen as it opens the tabs.
        assertTrue(category.isFinishing());
        OrderTabActivity tabs = start(next(category, OrderTabActivity.class));

        // The ALL tab's fragment holds all six orders of this user.
        waitFor("all orders", () -> rows(tabs, ALL).size() == 6);
        // Each row gives three texts (shop, product, price), so the first six texts are the first
        // two rows.
        assertEquals(Arrays.asList("巴山老火锅", "巴山老火锅双人套餐", "￥128.0", "张记灯影牛肉", "灯影牛肉招牌拼盘", "￥39.9"),
                texts(list(tabs, ALL)).subList(0, 6));
        assertEquals(Arrays.asList("待付款", "已付款", "待消费", "待评价", "已评价", "已完成"), tags(tabs, ALL));
        // Each entry holds a tab title, its filter, then the expected tags in row order. The row
        // count to wait for is the length minus 2, so {"退款/售后", REFUND, "已完成"} expects one row.
        String[][] tabTags = {{"未消费", UNUSED, "已付款", "待消费"}, {"退款/售后", REFUND, "已完成"},
                {"已消费", USED, "待评价", "已评价", "已完成"}};
        for (String[] tab : tabTags) {
            clickText(tabs.findViewById(R.id.stl_home), tab[0]);
            waitFor(tab[0], () -> rows(tabs, tab[1]).size() == tab.length - 2);
            assertEquals(Arrays.asList(tab).subList(2, tab.length), tags(tabs, tab[1]));
        }
    }

    @Test
    public void detailsShowTheOrderAndCallOrMapTheShop() throws Exception {
        OrderDetailsActivity details = details(ALL, 1);
        List<String> shown = texts(details.findViewById(android.R.id.content));
        for (String s : new String[]{"订单详情", "灯影牛肉招牌拼盘", "1-2人 · 可外带", "￥39.90", "券码：SO202501030002",
                "通川区西外大北街6号", "有效期：长期有效", "订单号：SO202501030002", "手机号：0818-2100003"})
            assertTrue(s + " in " + shown, shown.contains(s));
        // This order's details offer no comment action.
        assertEquals(View.GONE, details.findViewById(R.id.tv_comment).getVisibility());

        // The call icon starts a dial intent with the shop's number.
        click(details, R.id.iv_call);
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0818-2100003", dial.getDataString());
        click(details, R.id.tv_address);
        // No map app is present here, so tapping the address shows a toast and starts nothing.
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachStatusShowsItsAction() throws Exception {
        // Row 0 of the ALL tab is the unpaid order with id 1. Its action passes the whole
        // OrderMode as a serializable extra.
        OrderDetailsActivity unpaid = details(ALL, 0);
        assertEquals("去支付", text(unpaid, R.id.tv_comment));
        click(unpaid, R.id.tv_comment);
        assertEquals(1, ((OrderMode) next(unpaid, PayOrderActivity.class).getSerializableExtra("intent_order_id")).getId());

        // Row 0 of the used tab is order 4. The review screen receives the id as a string, not as
        // an OrderMode.
        OrderDetailsActivity received = details(USED, 0);
        assertEquals("去评价", text(received, R.id.tv_comment));
        click(received, R.id.tv_comment);
        assertEquals("4", next(received, FoodReviewActivity.class).getStringExtra("intent_order_id"));
        assertEquals(View.GONE, received.findViewById(R.id.tv_control).getVisibility());

        // Rows 1 and 2 of the used tab, tagged 待评价? No: tagged 已评价 and 已完成, show no comment
        // action.
        for (int i = 1; i < 3; i++)
            assertEquals(View.GONE, details(USED, i).findViewById(R.id.tv_comment).getVisibility());
        // Both rows of the unused tab (orders 2 and 3) offer a refund through tv_control, and
        // their validity texts differ.
        for (int i = 0; i < 2; i++) {
            OrderDetailsActivity paid = details(UNUSED, i);
            assertEquals(View.GONE, paid.findViewById(R.id.tv_comment).getVisibility());
            assertEquals(i == 0 ? "有效期：长期有效" : "有效期：2025-01-01～2025-12-31", text(paid, R.id.tv_effct_time));
            click(paid, R.id.tv_control);
            assertEquals(2 + i, ((OrderMode) next(paid, RefundReasonActivity.class).getSerializableExtra("intent_order")).getId());
        }
        // This is the same order as row 0 of the unused tab, yet opened from the ALL tab it shows
        // no refund control, so the control depends on the tab the details were opened from.
        assertEquals(View.GONE, details(ALL, 1).findViewById(R.id.tv_control).getVisibility());
    }

    @Test
    public void payAnOrderLeavesItUnpaidAndOpensTheOrderTabs() throws Exception {
        OrderDetailsActivity details = details(ALL, 0);
        click(details, R.id.tv_comment);
        Intent payIntent = next(details, PayOrderActivity.class);
        PayOrderActivity pay = start(payIntent);
        assertEquals("￥128.0", text(pay, R.id.tv_money));
        click(pay, R.id.tv_commit);
        // The WeChat payment is recorded as "[orders] amount platform", and the pay screen stays
        // open.
        waitFor("WeChat payment", () -> payments().equals(Arrays.asList("[1] 128.00 WechatPay_App")));
        assertFalse(pay.isFinishing());

        click(pay, R.id.rl_alipay);
        click(pay, R.id.tv_commit);
        // The Alipay answer finishes the pay screen and opens the order tabs. The order still
        // shows 待付款 because the payment only stays recorded.
        waitFor("Alipay answer", pay::isFinishing);
        assertEquals("[1] 128.00 Alipay_AopApp", payments().get(1));
        OrderTabActivity tabs = start(next(pay, OrderTabActivity.class));
        waitFor("orders", () -> rows(tabs, ALL).size() == 6);
        assertEquals("待付款", tags(tabs, ALL).get(0));

        // Marks order 1 as paid directly in the stub's data, so the server refuses the next
        // attempt and the payments count stays at 2.
        order(1).addProperty("status", "paid");
        // Reuses the same pay intent to open a new pay screen.
        PayOrderActivity again = start(payIntent);
        click(again, R.id.tv_commit);
        waitFor("failure", () -> "订单不是待付款状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, payments().size());
    }

    @Test
    public void refundRecordsTheReasonAgainstTheIdTheAppSends() throws Exception {
        OrderDetailsActivity details = details(UNUSED, 0);
        click(details, R.id.tv_control);
        RefundReasonActivity refund = start(next(details, RefundReasonActivity.class));
        assertEquals("退款金额: ￥39.90", text(refund, R.id.tv_price));
        assertEquals("券码：SO202501030002", text(refund, R.id.tv_code));
        click(refund, R.id.tv_commit);
        // Committing without a chosen reason only shows this toast.
        waitFor("no reason", () -> "请选择退款原因".equals(ShadowToast.getTextOfLatestToast()));

        click(refund, R.id.rl_reason);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView reasons = (ListView) find(picker, ListView.class);
        // Position 6 of the reason dialog's list is the reason asserted below, "重复购买".
        reasons.performItemClick(reasons.getChildAt(6), 6, 6);
        clickText(picker, "确定");
        assertEquals("重复购买", text(refund, R.id.tv_reason));
        // The server row joins the typed text to the chosen reason with a comma.
        type(refund, R.id.et_other, "买多了");
        click(refund, R.id.tv_commit);
        waitFor("applied", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = db().getAsJsonArray("refunds").get(0).getAsJsonObject();
        // order_item_id 102 is the id that the app sends with the refund, stored next to order 2
        // with status pending.
        assertEquals("102 2 重复购买,买多了 pending", row.get("order_item_id") + " " + row.get("order_id") + " "
                + row.get("reason").getAsString() + " " + row.get("status").getAsString());

        // A second refund of the same order is refused with this toast.
        click(refund, R.id.tv_commit);
        waitFor("once", () -> "已申请退款，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reviewKeepsOnlyThePhotoNotRemovedAndTheOrderBecomesReviewed() throws Exception {
        OrderDetailsActivity details = details(USED, 0);
        click(details, R.id.tv_comment);
        Intent reviewIntent = next(details, FoodReviewActivity.class);
        // Pictures are written into the app's external pictures folder, where the photo picks
        // below read them.
        File dir = details.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "dish.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FoodReviewActivity review = start(reviewIntent);
        type(review, R.id.et_review, "味道很好");
        click(review, R.id.tv_commit);
        waitFor("no rating", () -> "请为商家评分".equals(ShadowToast.getTextOfLatestToast()));

        ((ViewGroup) review.findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        type(review, R.id.et_price, "60");
        RecyclerView photos = review.findViewById(R.id.rv_review);
        // Counts the files already on the stub, so the uploads are checked relative to that count.
        int seeded = files().size();
        // Before any upload, the only cell (position 0) is the add cell.
        photos.getChildAt(0).findViewById(R.id.iv_add_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        // The upload is done when the stub holds one more file and the latest dialog has closed.
        waitFor("upload", () -> files().size() == seeded + 1 && !ShadowDialog.getLatestDialog().isShowing());
        File soup = new File(dir, "soup.png");
        try (FileOutputStream out = new FileOutputStream(soup)) {
            Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // soup.png is dated 10 s after dish.png. The stored image must later equal soup.png's
        // bytes, which are picked by the second pick.
        assertTrue(soup.setLastModified(new File(dir, "dish.png").lastModified() + 10_000));
        photos.getChildAt(1).findViewById(R.id.iv_add_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        waitFor("second upload", () -> files().size() == seeded + 2 && !ShadowDialog.getLatestDialog().isShowing());
        // Two photos plus the add cell make 3 items.
        assertEquals(3, photos.getAdapter().getItemCount());
        // Removing the first photo (dish.png) leaves soup.png and the add cell.
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, photos.getAdapter().getItemCount());
        click(review, R.id.tv_commit);
        waitFor("reviewed", review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        JsonArray reviews = db().getAsJsonArray("reviews");
        JsonObject stored = reviews.get(reviews.size() - 1).getAsJsonObject();
        JsonArray images = stored.getAsJsonArray("images");
        // The rating of 4 comes from clicking the fourth star, child 3 of the rating bar. The
        // typed price is stored as a one-string array in extra.
        assertEquals("1 1 4 味道很好 [\"60\"] true", stored.get("production_id") + " " + stored.get("shop_id") + " " + stored.get("rating")
                + " " + stored.get("content").getAsString() + " " + stored.get("extra") + " " + stored.get("has_images"));
        assertEquals(1, images.size());
        // Stripping "/files/" from the stored image path gives the key into the stub's files map.
        assertArrayEquals(Files.readAllBytes(soup.toPath()), files().get(images.get(0).getAsString().replace("/files/", "")));
        assertEquals("reviewed", order(4).get("status").getAsString());
    }

    // ---- helpers ----

    /** Signed in as the seeded user: the order tabs, the tab of this filter, its row at this position, its details. */
    private OrderDetailsActivity details(String filter, int row) throws Exception {
        // Signs in on every call, and each call builds a new tabs activity.
        signIn("13800000001");
        OrderTabActivity tabs = Robolectric.buildActivity(OrderTabActivity.class).setup().get();
        // ALL taps no tab. USED opens 已消费, and any other non-empty filter opens 未消费.
        if (!filter.isEmpty()) clickText(tabs.findViewById(R.id.stl_home), filter.equals(USED) ? "已消费" : "未消费");
        // Waiting for more than row entries ensures the list has an order at that position.
        waitFor("orders", () -> rows(tabs, filter).size() > row);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must already be on screen.
        list(tabs, filter).findViewHolderForAdapterPosition(row).itemView.performClick();
        return start(next(tabs, OrderDetailsActivity.class));
    }

    private static RecyclerView list(OrderTabActivity tabs, String filter) {
        // Matches the fragment by its bundle_order argument and needs its view to be created.
        // Returns null when no fragment matches.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment && filter.equals(f.getArguments().getString("bundle_order")) && f.getView() != null)
                return f.getView().findViewById(R.id.rv_order);
        return null;
    }

    /** The orders the tab's list shows. */
    @SuppressWarnings("unchecked")
    private static List<OrderMode> rows(OrderTabActivity tabs, String filter) throws ReflectiveOperationException {
        // orderModes is private to OrderFragment, so it is read by reflection.
        Field orders = OrderFragment.class.getDeclaredField("orderModes");
        orders.setAccessible(true);
        for (Fragment f : tabs.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment && filter.equals(f.getArguments().getString("bundle_order")) && f.getView() != null)
                return (List<OrderMode>) orders.get(f);
        // An empty list until the fragment and its view exist keeps the waitFor calls polling.
        return new ArrayList<>();
    }

    /** The status tags drawn over the rows' pictures. */
    private static List<String> tags(OrderTabActivity tabs, String filter) throws Exception {
        RecyclerView list = list(tabs, filter);
        // A measure and a layout at a fixed 1080 by 5000 size make every row a child with its tag
        // bound before the tags are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        // The class is loaded by name and its private tagText field is read by reflection.
        Field tag = Class.forName("net.wujingchao.android.view.SimpleTagImageView").getDeclaredField("tagText");
        tag.setAccessible(true);
        for (int i = 0; i < list.getChildCount(); i++)
            out.add((String) tag.get(list.getChildAt(i).findViewById(R.id.iv_logo)));
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, byte[]> files() throws ReflectiveOperationException {
        // The stub's private map from stored file name to bytes.
        Field f = ApiServer.class.getDeclaredField("files");
        f.setAccessible(true);
        return (Map<String, byte[]>) f.get(api);
    }

    private JsonObject order(int id) throws ReflectiveOperationException {
        for (JsonElement e : db().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        // Null when no order has this id.
        return null;
    }

    /** "[orders] amount platform" of each recorded order payment. */
    private List<String> payments() throws ReflectiveOperationException {
        List<String> out = new ArrayList<>();
        // Returns empty until the first payment creates the payments array.
        if (db().has("payments"))
            for (JsonElement e : db().getAsJsonArray("payments")) {
                JsonObject o = e.getAsJsonObject();
                out.add(o.get("orders") + " " + o.get("amount").getAsString() + " " + o.get("payment_platform").getAsString());
            }
        return out;
    }

    /**
     * Depth-first search that includes root and returns the first view of the type.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case,
        // and the first match is clicked.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // performClick returns true only when a click listener ran, so the assertion fails on an
        // inert view.
        assertTrue(text, found.get(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Takes the next started intent off the activity's queue, so each call consumes one
        // intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The activity class comes from the component name in the intent, and the activity is
        // created and resumed with that intent.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
