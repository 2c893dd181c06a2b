/*
 * Tests the house screens against the seeded test server. It covers the three lists opened from
 * the 房产 page grid, their details screens and dial buttons, the category and sort popups, paging,
 * and the two publish forms. fromHomeGrid builds a main screen, waits for the 房产 tab and the grid
 * item, taps them and returns the started Intent; follow checks that Intent and builds the target
 * activity from it. Taps idle the main looper, and loaded data is awaited with waitFor. The form
 * helpers fill fields through pickers shown in dialogs, and they add photos by writing image files
 * that the photo sheet uploads.
 */
package com.misaza.dailydazhou.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misaza.dailydazhou.AppTestBase;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.PublishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Houses: lists and details from the home tab's 房产 page, and publishing from the drawer's publish hub. */
public class HouseTest extends AppTestBase {
    /**
     * One phone is used both to sign in and as the listing contact, so published houses dial it.
     */
    private static final String PHONE = "13800000001";
    /**
     * Base64 image bytes written by addPhoto; each file gets the same bytes and differs only in
     * name and modification time.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAMCAIAAADkharWAAAAFUlEQVR42mM4ISdHEmIY1TCqATsCAIDswwEayoIOAAAAAElFTkSuQmCC";

    @Test
    public void buildingListFromTheHomeGridOpensABuilding() throws Exception {
        BuildingListActivity list = follow(fromHomeGrid("新房"), BuildingListActivity.class);
        // texts lists each row's strings in order, here name, area and district for each building.
        waitFor("the buildings", () -> texts(list.rvFood).contains("滨河新天地"));
        assertEquals(Arrays.asList("滨河新天地", "6.8万平", "达川区", "凤凰山壹号", "4.2万平", "通川区"), texts(list.rvFood));
        click(list.rvFood, "凤凰山壹号");
        // Tapping the second row hands its id, 1, to the details screen through the Intent.
        assertEquals("1", follow(list, BuildingDetailsActivity.class).id);
    }

    @Test
    public void buildingDetailsShowTheBuildingAndDialItsPhone() throws Exception {
        BuildingListActivity list = follow(fromHomeGrid("新房"), BuildingListActivity.class);
        waitFor("the buildings", () -> texts(list.rvFood).contains("凤凰山壹号"));
        click(list.rvFood, "凤凰山壹号");
        BuildingDetailsActivity details = follow(list, BuildingDetailsActivity.class);
        waitFor("the details", () -> "凤凰山壹号".equals(details.tvName.getText().toString()));
        // texts of the decor view collects every string shown, so each expected label is checked
        // by membership, not by position.
        List<String> seen = texts(details.getWindow().getDecorView());
        for (String s : new String[]{"浏览：357人", "均价：7800", "梯户比：2梯4户", "配套商业：凤凰天街", "绿化率：35%",
                "产权年限：70年", "装修情况：精装", "公交", "菜市场", "凤凰山脚，低密度洋房社区。", "通川区凤凰大道188号"})
            assertTrue(s + " in " + seen, seen.contains(s));
        // The recommendations load separately from the details, so they are awaited on their own.
        waitFor("the recommendations", () -> texts(details.rvRecommend).contains("滨河两室 近学校"));
        assertDials(details, "tel:0818-2666001");
        // rlBack finishes the details screen.
        tap(details.rlBack);
        assertTrue(details.isFinishing());
    }

    @Test
    public void secondHandListFromTheHomeGridOpensAHouse() throws Exception {
        HouseListActivity list = follow(fromHomeGrid("二手房"), HouseListActivity.class);
        waitFor("the houses", () -> texts(list.rvFood).contains("西外精装三室 拎包入住"));
        // Each row lists title, layout, area, estate, total price and unit price.
        assertEquals(Arrays.asList("滨河两室 近学校", "2室1厅", "72平", "滨河丽景", "￥38.9", "￥5400/平米",
                "西外精装三室 拎包入住", "3室2厅1卫", "90平", "金龙花园", "￥55.8", "￥6200/平米"), texts(list.rvFood));
        click(list.rvFood, "西外精装三室 拎包入住");
        assertEquals("1", follow(list, HouseDetailsActivity.class).id);
    }

    @Test
    public void secondHandDetailsShowTheHouseAndDialItsPhone() throws Exception {
        HouseListActivity list = follow(fromHomeGrid("二手房"), HouseListActivity.class);
        waitFor("the houses", () -> texts(list.rvFood).contains("西外精装三室 拎包入住"));
        click(list.rvFood, "西外精装三室 拎包入住");
        HouseDetailsActivity details = follow(list, HouseDetailsActivity.class);
        waitFor("the details", () -> "西外精装三室 拎包入住".equals(details.tvName.getText().toString()));
        List<String> seen = texts(details.getWindow().getDecorView());
        for (String s : new String[]{"发布：2025-12-20", "浏览：89人", "6200", "3室2厅1卫", "90m2", "装修情况：精装",
                "楼层：8层", "朝向：南北", "产权：商品房", "产权年限：70", "梯户：2梯4户", "学校", "通川区西外金龙大道12号"})
            assertTrue(s + " in " + seen, seen.contains(s));
        waitFor("the recommendations", () -> texts(details.rvRecommend).contains("滨河两室 近学校"));
        assertDials(details, "tel:13800000002");
    }

    @Test
    public void rentListFromTheHomeGridOpensARentHouse() throws Exception {
        RendHouseListActivity list = follow(fromHomeGrid("租房"), RendHouseListActivity.class);
        waitFor("the rent houses", () -> texts(list.rvFood).contains("朝阳路整租一室 家电齐全"));
        assertEquals(Arrays.asList("宣汉合租次卧 限女生", "3室1厅2卫", "东乡新城", "￥500/月",
                "朝阳路整租一室 家电齐全", "1室1厅1卫", "朝阳小区", "￥1200/月"), texts(list.rvFood));
        click(list.rvFood, "朝阳路整租一室 家电齐全");
        assertEquals("1", follow(list, RendHouseDetailsActivity.class).id);
    }

    @Test
    public void rentDetailsShowTheRentHouseAndDialItsPhone() throws Exception {
        RendHouseListActivity list = follow(fromHomeGrid("租房"), RendHouseListActivity.class);
        waitFor("the rent houses", () -> texts(list.rvFood).contains("朝阳路整租一室 家电齐全"));
        click(list.rvFood, "朝阳路整租一室 家电齐全");
        RendHouseDetailsActivity details = follow(list, RendHouseDetailsActivity.class);
        // Waits for any name at all, because the name is checked with the other labels below.
        waitFor("the details", () -> details.tvName.getText().length() > 0);
        List<String> seen = texts(details.getWindow().getDecorView());
        for (String s : new String[]{"朝阳路整租一室 家电齐全", "发布：2026-01-02", "1200", "1室1厅1卫", "45m2",
                "装修情况：简装", "朝向：朝南", "产权：整租", "通川区朝阳东路8号"})
            assertTrue(s + " in " + seen, seen.contains(s));
        assertDials(details, "tel:13800000001");
    }

    @Test
    public void listFiltersBySiblingCategoryAndSortsByPrice() throws Exception {
        BuildingListActivity buildings = follow(fromHomeGrid("新房"), BuildingListActivity.class);
        waitFor("the buildings", () -> texts(buildings.rvFood).contains("凤凰山壹号"));
        // tvCate shows catogoryPopu; picking 别墅 reloads the list with that category only.
        tap(buildings.tvCate);
        click(shown(buildings.catogoryPopu), "别墅");
        // The wait ends once the first category's building is gone, after which exactly one villa
        // row must remain.
        waitFor("the villas", () -> !texts(buildings.rvFood).contains("凤凰山壹号"));
        assertEquals(Arrays.asList("巴山溪谷别墅", "9.5万平", "宣汉县"), texts(buildings.rvFood));

        HouseListActivity houses = follow(fromHomeGrid("二手房"), HouseListActivity.class);
        // In the default order 滨河两室 comes first; after sorting by price from high to low, the 西外
        // house must lead.
        waitFor("the houses", () -> texts(houses.rvFood).indexOf("滨河两室 近学校") == 0);
        tap(houses.tvSort);
        click(shown(houses.sortFilterPopu), "价格从高到低");
        waitFor("dearest first", () -> texts(houses.rvFood).indexOf("西外精装三室 拎包入住") == 0);
    }

    @Test
    public void listsLoadTheirNextPagesAtTheEnd() throws Exception {
        // Each list type has its own seed collection, and each call adds 20 items to it.
        loadsAllPages("buildings", "新房", BuildingListActivity.class);
        loadsAllPages("old_houses", "二手房", HouseListActivity.class);
        loadsAllPages("rent_houses", "租房", RendHouseListActivity.class);
    }

    @Test
    public void drawerPublishAsksToSignInThenOpensTheHouseForms() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // While signed out, rl_publish starts LoginActivity instead of the hub.
        tap(main.findViewById(R.id.rl_publish));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        signIn(PHONE);
        tap(main.findViewById(R.id.rl_publish));
        // Once signed in, the same tap starts PublishActivity, whose entries each open a form with
        // a title in tv_title.
        PublishActivity hub = follow(main, PublishActivity.class);
        click(hub.getWindow().getDecorView(), "发布出租");
        assertEquals("出租房发布", title(follow(hub, PulishRendHouseActivity.class)));
        // The hub stays open after the first form starts, so its second entry is tapped on the
        // same screen.
        click(hub.getWindow().getDecorView(), "发布二手房");
        assertEquals("二手房发布", title(follow(hub, PulishSecondHouseActivity.class)));
    }

    @Test
    public void publishedRentHouseShowsInTheRentList() throws Exception {
        signIn(PHONE);
        PulishRendHouseActivity form = openForm("发布出租", PulishRendHouseActivity.class);
        fillCommon(form, "1500");
        // tvRentType and rlYearType each open a single picker; on this form rlYearType sets
        // tvPayType.
        tap(form.tvRentType);
        pick("合租");
        tap(form.rlYearType);
        pick("押一付三");
        assertEquals(Arrays.asList("精装", "朝南", "合租", "押一付三"), Arrays.asList(form.etDecorate.getText().toString(),
                form.etDirection.getText().toString(), form.tvRentType.getText().toString(), form.tvPayType.getText().toString()));
        addPhoto(form, "a.png", "相册");
        tap(form.tvPublish);
        waitFor("发布成功", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        RendHouseListActivity list = follow(fromHomeGrid("租房"), RendHouseListActivity.class);
        // A newly published house is listed first, with the area, layout and price that fillCommon
        // typed.
        waitFor("the new house", () -> texts(list.rvFood).indexOf("莲花湖两室出租") == 0);
        assertEquals(Arrays.asList("莲花湖两室出租", "2室1厅1卫", "莲花湖小区", "￥1500/月"), texts(list.rvFood).subList(0, 4));
        click(list.rvFood, "莲花湖两室出租");
        RendHouseDetailsActivity details = follow(list, RendHouseDetailsActivity.class);
        waitFor("its details", () -> "莲花湖两室出租".equals(details.tvName.getText().toString()));
        List<String> seen = texts(details.getWindow().getDecorView());
        // On the details screen, 产权 shows the rent type chosen in the form.
        for (String s : new String[]{"装修情况：精装", "朝向：朝南", "产权：合租", "梯户：2梯4户", "莲花湖路3号", "80m2"})
            assertTrue(s + " in " + seen, seen.contains(s));
        assertDials(details, "tel:13800000001");
    }

    @Test
    public void publishedSecondHandHouseKeepsOnlyTheKeptPhotoAndShowsInItsList() throws Exception {
        signIn(PHONE);
        PulishSecondHouseActivity form = openForm("发布二手房", PulishSecondHouseActivity.class);
        fillCommon(form, "8000");
        type(form, R.id.et_years, "70");
        tap(form.rlYearType);
        pick("房改房");
        addPhoto(form, "a.png", "相册");
        addPhoto(form, "b.png", "拍照");
        // Two photos plus the add tile make 3 items; deleting the first photo leaves one photo and
        // the tile.
        assertEquals(3, form.rvPic.getAdapter().getItemCount());
        tap(form.rvPic.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(2, form.rvPic.getAdapter().getItemCount());
        tap(form.tvPublish);
        waitFor("发布成功", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // The server's detail record for id 3 is fetched directly to count the images that were
        // actually saved.
        JsonObject published = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(api.baseUrl()
                + "/api/v1/estate/old/detail/3").build()).execute().body().string()).getAsJsonObject().getAsJsonObject("data");
        // Only the photo kept after the delete is stored.
        assertEquals(1, published.getAsJsonArray("images").size());
        assertEquals("莲花湖路3号", published.get("address").getAsString());
        HouseListActivity list = follow(fromHomeGrid("二手房"), HouseListActivity.class);
        waitFor("the new house", () -> texts(list.rvFood).indexOf("莲花湖两室出租") == 0);
        // The total of 64 follows from the inputs: 80 平 at 8000 per 平米 is 640000, which is shown
        // as 64 after division by 10000.
        assertEquals(Arrays.asList("莲花湖两室出租", "2室1厅1卫", "80平", "莲花湖小区", "￥64", "￥8000/平米"),
                texts(list.rvFood).subList(0, 6));
    }

    @Test
    public void publishFormChecksEachFieldAndNeedsAPhoto() throws Exception {
        signIn(PHONE);
        PulishRendHouseActivity form = openForm("发布出租", PulishRendHouseActivity.class);
        // assertToast taps publish; each step fills one more field, so the sequence of toasts pins
        // the order in which the form checks its fields.
        assertToast(form, "标题不能为空");
        type(form, R.id.et_title, "莲花湖两室出租");
        assertToast(form, "小区名字不能为空");
        type(form, R.id.et_name, "莲花湖小区");
        assertToast(form, "省市区不能为空");
        tap(form.etAddress);
        pick("达州市");
        assertToast(form, "详细地址不能为空");
        type(form, R.id.et_address_details, "莲花湖路3号");
        assertToast(form, "详细描述不能为空");
        type(form, R.id.et_content, "湖景房");
        // 80.5 is refused as an area while 80 passes.
        type(form, R.id.et_area, "80.5");
        assertToast(form, "请输入正确的面积信息");
        type(form, R.id.et_area, "80");
        type(form, R.id.et_phone, "12345");
        assertToast(form, "请输入正确的电话号码");
        type(form, R.id.et_phone, "13800000001");
        assertToast(form, "请输入正确的价格信息");
        type(form, R.id.et_price, "1500");
        type(form, R.id.et_shi, "2");
        // A room count that is not a digit is refused with the layout toast.
        type(form, R.id.et_ting, "一");
        assertToast(form, "请输入正确的户型信息");
        type(form, R.id.et_ting, "1");
        type(form, R.id.et_wei, "1");
        assertToast(form, "请至少上传一张图片");

        PulishSecondHouseActivity second = openForm("发布二手房", PulishSecondHouseActivity.class);
        fillCommon(second, "8000");
        // The second-hand form adds the ownership-years check after the shared checks and before
        // the photo check.
        assertToast(second, "请输入正确的产权年限");
        type(second, R.id.et_years, "70");
        assertToast(second, "请至少上传一张图片");
    }

    // ---- helpers ----

    /** Opens the home tab's 房产 page and taps its grid item with this name; returns the Intent it starts. */
    private Intent fromHomeGrid(String item) throws Exception {
        // A fresh main screen each time, so the started Intent read below comes from this tap
        // only.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The 房产 tab appears only after loading, so it is awaited before it is tapped.
        waitFor("the 房产 tab", () -> find(root, "房产") != null);
        click(root, "房产");
        waitFor("the grid item " + item, () -> find(root, item) != null);
        click(root, item);
        // Returns the Intent rather than an activity, so that callers choose the class to check
        // with follow.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the publish hub, taps the entry and waits for the form's options. */
    private <T extends Activity> T openForm(String entry, Class<T> cls) throws Exception {
        PublishActivity hub = Robolectric.buildActivity(PublishActivity.class).setup().get();
        click(hub.getWindow().getDecorView(), entry);
        T form = follow(hub, cls);
        // rv_arou's options load after the form opens; a visible 菜市场 marks them as ready for
        // fillCommon and the field checks.
        waitFor("the options", () -> find(form.findViewById(R.id.rv_arou), "菜市场") != null);
        return form;
    }

    /** The fields both forms share, the address picker (达州市 通川区), decoration, orientation and one around. */
    private void fillCommon(Activity form, String price) throws Exception {
        type(form, R.id.et_title, "莲花湖两室出租");
        type(form, R.id.et_name, "莲花湖小区");
        // et_address opens the address picker; picking 达州市 alone yields 四川省达州市通川区, as the next
        // assert expects.
        tap(form.findViewById(R.id.et_address));
        pick("达州市");
        assertEquals("四川省达州市通川区", ((TextView) form.findViewById(R.id.et_address)).getText().toString());
        type(form, R.id.et_address_details, "莲花湖路3号");
        type(form, R.id.et_content, "湖景房，拎包入住。");
        type(form, R.id.et_area, "80");
        type(form, R.id.et_phone, PHONE);
        type(form, R.id.et_price, price);
        type(form, R.id.et_shi, "2");
        type(form, R.id.et_ting, "1");
        type(form, R.id.et_wei, "1");
        type(form, R.id.et_floor, "6");
        type(form, R.id.et_ti, "2");
        type(form, R.id.et_hu, "4");
        tap(form.findViewById(R.id.rl_deco));
        pick("精装");
        tap(form.findViewById(R.id.rl_oritation));
        pick("朝南");
        // Tapping 公园 in rv_arou selects one surrounding option.
        click(form.findViewById(R.id.rv_arou), "公园");
    }

    /** Puts an image into the pictures folder, taps the add tile and the sheet's button; waits for the upload. */
    private void addPhoto(Activity form, String name, String button) throws Exception {
        File dir = form.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Creates the folder on first use; a folder that already exists is accepted.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        Files.write(file.toPath(), Base64.getDecoder().decode(PNG));
        // Gives each file its own modification time, the current time plus the name's hash code,
        // so that two files written together do not share a time.
        assertTrue(file.setLastModified(System.currentTimeMillis() + name.hashCode()));
        View add = null;
        ViewGroup grid = form.findViewById(R.id.rv_pic);
        // The add tile is a grid cell whose iv_delete is not visible, while photo cells show
        // theirs; the last such cell wins.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (grid.getChildAt(i).findViewById(R.id.iv_delete).getVisibility() != View.VISIBLE)
                add = grid.getChildAt(i).findViewById(R.id.iv_add_pic);
        assertNotNull("the add tile", add);
        // The add tile is tapped without checking for a listener; the sheet that opens offers 相册
        // or 拍照.
        add.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        // The sheet's upload dialog closes when the upload ends.
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Adds 20 copies of the seed list's first item (22 in its category), opens the list: 10 rows, 20 and 22 at its end. */
    private void loadsAllPages(String seed, String item, Class<? extends Activity> cls) throws Exception {
        // db() holds the server's seed data, so items appended here are served to the lists.
        JsonArray items = db().getAsJsonArray(seed);
        // Ids 100 to 119 make 20 copies; with the 2 items already in that category, the list
        // should total 22.
        for (int id = 100; id < 120; id++) {
            JsonObject copy = items.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            items.add(copy);
        }
        Activity list = follow(fromHomeGrid(item), cls);
        RecyclerView rows = list.findViewById(R.id.rv_food);
        // The first page holds 10 rows.
        waitFor("page 1", () -> rows.getAdapter().getItemCount() == 10);
        for (int n : new int[]{20, 22}) {
            // pull with false asks for more at the list's end; the first pull brings 10 more rows
            // and the second brings the last 2.
            pull(list.findViewById(R.id.srl_food), false);
            waitFor(n + " rows", () -> rows.getAdapter().getItemCount() == n);
        }
    }

    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        return follow(shadowOf(from).getNextStartedActivity(), cls);
    }

    private <T extends Activity> T follow(Intent next, Class<T> cls) {
        // Fails with a message when nothing was started, before the component is read.
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private void assertDials(Activity details, String uri) {
        tap(details.findViewById(R.id.iv_call));
        Intent dial = shadowOf(details).getNextStartedActivity();
        // The dial uses ACTION_DIAL with a tel: URI, which opens the dialer without placing a
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(uri, dial.getDataString());
    }

    private void assertToast(Activity form, String toast) {
        // Resetting the toasts first stops a stale toast from satisfying the check.
        ShadowToast.reset();
        tap(form.findViewById(R.id.tv_publish));
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A refused form must stay open.
        assertFalse(form.isFinishing());
    }

    /** In the shown single or address picker: taps the row with this text, then 确定. */
    private void pick(String text) {
        // Idles first so that the picker dialog is showing before it is read.
        idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Every ListView in the dialog is searched, so a picker with several columns works too; a
        // row is clicked in each list that holds an item equal to the text.
        for (ListView list : lists(root, new java.util.ArrayList<>()))
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (text.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        click(root, "确定");
    }

    private static List<ListView> lists(View v, List<ListView> out) {
        // Collects ListViews depth-first into out, without looking inside a ListView it finds.
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static View shown(PopupWindow popup) {
        // Fails unless the popup is showing before its content is used.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view showing this text (or the nearest clickable parent, as a row). */
    private static void click(View root, String text) {
        // find skips views that are not visible, so only text on screen can be tapped.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        // A view that is not visible hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void tap(View v) {
        // Unlike click(View, String), this makes no check for a listener.
        v.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
