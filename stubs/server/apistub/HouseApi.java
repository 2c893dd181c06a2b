/* Part of the stand-in for the app's API server: buildings, second-hand and rent houses, options, publishing. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static apistub.ApiServer.*;

/**
 * Lists answer without the envelope, as the app parses them: {"data": [...], "totalCount": n} (plus paging meta).
 * Stored houses keep option ids (decoration, direction, room_type, pay_type, around); views give their labels.
 */
final class HouseApi {
    static final int PER_PAGE = 10, RECOMMENDED = 3;
    static final String PHONE = "(^(13|14|15|16|17|18|19)\\d{9}$)|(^(\\d{7,8})$)|(^(0)\\d{10,11}$)";

    /** One kind of listing: path segment, seed list, category type it belongs to, options of its room_type. */
    private static final String[][] KINDS = {{"building", "buildings", "building", ""},
            {"old", "old_houses", "second-hand", "characters"}, {"rent", "rent_houses", "rent-house", "rent_types"}};

    private HouseApi() {
    }

    static void register(ApiServer api) {
        api.route("GET", "/api/v1/estate/options", r -> ok(api.db.get("estate_options")));
        api.route("GET", "/regions", r -> ok(toArray(api.list("regions"))));
        api.route("GET", "/api/v1/estate/old/recommend", r -> {
            List<JsonObject> top = sorted(api.list("old_houses"), "-view_count");
            return ok(listing(api, top.subList(0, Math.min(RECOMMENDED, top.size())), KINDS[1]));
        });
        for (String[] kind : KINDS) {
            api.route("GET", "/api/v1/estate/" + kind[0], r -> list(api, r, kind));
            api.route("GET", "/api/v1/estate/" + kind[0] + "/detail/{id}", r -> detail(api, r, kind));
        }
        api.route("POST", "/api/v1/estate/old/create", r -> publish(api, r, KINDS[1]));
        api.route("POST", "/api/v1/estate/rent/create", r -> publish(api, r, KINDS[2]));
    }

    /** filter[type] (category, with its sub-categories), filter[region], sort ("price", "-price"; the app's
     *  average_cost means price), page; newest first otherwise. */
    static JsonObject list(ApiServer api, ApiServer.Req r, String[] kind) {
        List<JsonObject> items = sorted(api.list(kind[1]), "-id");
        String type = r.param("filter[type]", ""), region = r.param("filter[region]", ""), sort = r.param("sort", "");
        if (!type.isEmpty()) items = inTypes(items, api.subtree(Integer.parseInt(type)));
        if (!region.isEmpty()) items = where(items, "region_id", Integer.parseInt(region));
        if (!sort.isEmpty()) items = sorted(items, sort.replace("average_cost", "price"));
        JsonObject out = page(items.stream().map(o -> view(api, o, kind)).collect(Collectors.toList()), r, PER_PAGE);
        out.addProperty("totalCount", items.size());
        return out;
    }

    static JsonObject listing(ApiServer api, List<JsonObject> items, String[] kind) {
        JsonObject out = new JsonObject();
        out.add("data", toArray(items.stream().map(o -> view(api, o, kind)).collect(Collectors.toList())));
        out.addProperty("totalCount", items.size());
        return out;
    }

    /** One listing; each opening counts as a view. */
    static JsonObject detail(ApiServer api, ApiServer.Req r, String[] kind) {
        JsonObject o = find(api.list(kind[1]), "id", r.pathInt(0));
        if (o == null) throw new ApiError(404, "NOT_FOUND", "房源不存在");
        o.addProperty("view_count", (int) num(o, "view_count") + 1);
        return ok(view(api, o, kind));
    }

    static JsonObject view(ApiServer api, JsonObject o, String[] kind) {
        JsonObject v = o.deepCopy();
        JsonObject region = find(api.list("regions"), "id", num(o, "region_id"));
        v.addProperty("area_name", region == null ? "" : str(region, "name"));
        JsonArray around = new JsonArray();
        for (JsonObject option : option(api, "arounds")) {
            JsonObject a = new JsonObject();
            a.add("label", option.get("label"));
            a.addProperty("checked", o.getAsJsonArray("around").contains(option.get("id")) ? 1 : 0);
            around.add(a);
        }
        v.add("around", around);
        String[][] labels = {{"decoration", "decorations"}, {"direction", "orientations"}, {"room_type", kind[3]},
                {"pay_type", "pay_types"}};
        for (String[] l : labels)
            if (!isNull(o, l[0]) && o.get(l[0]).getAsJsonPrimitive().isNumber()) {
                JsonObject option = find(option(api, l[1]), "id", num(o, l[0]));
                v.addProperty(l[0], option == null ? "" : str(option, "label"));
            }
        return v;
    }

    /** Publishes the signed-in user's house into the list of its kind (first category of that type). */
    static JsonObject publish(ApiServer api, ApiServer.Req r, String[] kind) {
        JsonObject user = r.user(), b = r.json();
        for (String[] f : new String[][]{{"title", "标题不能为空"}, {"community", "小区名字不能为空"},
                {"address", "详细地址不能为空"}, {"des", "详细描述不能为空"}})
            if (isNull(b, f[0]) || str(b, f[0]).trim().isEmpty()) return fail("INVALID_ARGUMENT", f[1]);
        if (num(b, "province_code") == 0 || num(b, "city_code") == 0 || num(b, "area_code") == 0)
            return fail("INVALID_ARGUMENT", "省市区不能为空");
        if (num(b, "area") <= 0) return fail("INVALID_ARGUMENT", "请输入正确的面积信息");
        if (num(b, "price") <= 0) return fail("INVALID_ARGUMENT", "请输入正确的价格信息");
        if (isNull(b, "phone") || !str(b, "phone").matches(PHONE)) return fail("INVALID_ARGUMENT", "请输入正确的电话号码");
        String[][] picked = {{"decoration", "decorations"}, {"direction", "orientations"}, {"room_type", kind[3]},
                {"pay_type", "pay_types"}};
        for (String[] p : picked)
            if (num(b, p[0]) != 0 && find(option(api, p[1]), "id", num(b, p[0])) == null)
                return fail("INVALID_ARGUMENT", "选项不存在: " + p[0]);
        JsonArray around = isNull(b, "around") ? new JsonArray() : b.getAsJsonArray("around");
        for (JsonElement a : around)
            if (find(option(api, "arounds"), "id", a.getAsInt()) == null) return fail("INVALID_ARGUMENT", "选项不存在: around");
        JsonArray images = new JsonArray();
        for (JsonElement e : isNull(b, "images") ? new JsonArray() : b.getAsJsonArray("images")) {
            String url = e.getAsString(), key = url.substring(url.lastIndexOf('/') + 1);
            if (!url.equals(api.baseUrl() + "/files/" + key) || !api.files.containsKey(key))
                return fail("INVALID_ARGUMENT", "图片不存在");
            images.add("/files/" + key);
        }
        if (images.size() == 0) return fail("INVALID_ARGUMENT", "请至少上传一张图片");

        JsonArray list = api.db.getAsJsonArray(kind[1]);
        JsonObject h = new JsonObject(), category = find(api.list("categories"), "type", kind[2]);
        JsonObject region = find(api.list("regions"), "code", num(b, "area_code"));
        h.addProperty("id", list.size() == 0 ? 1 : id(sorted(api.list(kind[1]), "-id").get(0)) + 1);
        h.addProperty("type_id", category == null ? 0 : id(category));
        h.add("region_id", region == null ? null : region.get("id"));
        h.addProperty("user_id", id(user));
        for (String k : new String[]{"title", "community", "address", "des", "phone", "floor", "lift", "door",
                "room_num", "hall_num", "toilet_num", "decoration", "direction", "room_type", "pay_type", "years"})
            if (b.has(k)) h.add(k, b.get(k));
        h.add("around", around);
        h.add("images", images);
        h.add("cover", images.get(0));
        h.addProperty("price", plain(b.get("price").getAsBigDecimal()));
        h.addProperty("house_area", plain(b.get("area").getAsBigDecimal()));
        if (kind == KINDS[1]) h.addProperty("total_price", plain(b.get("area").getAsBigDecimal()
                .multiply(b.get("price").getAsBigDecimal()).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP)));
        h.addProperty("view_count", 0);
        h.addProperty("created_at", LocalDate.now().toString());
        list.add(h);
        return ok(view(api, h, kind));
    }

    /** The options of one picker (estate_options.name). */
    static List<JsonObject> option(ApiServer api, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : api.db.getAsJsonObject("estate_options").getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    static String plain(BigDecimal n) {
        return n.stripTrailingZeros().toPlainString();
    }
}
