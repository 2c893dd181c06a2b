/* Part of the stand-in for the app's API server: shops, regions, productions, reviews, buying. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static apistub.ApiServer.*;

final class FoodApi {
    private FoodApi() {
    }

    static void register(ApiServer api) {
        api.route("GET", "/api/regions/{id}", r -> ok(region(api, NewsApi.byId(api, "regions", r.pathInt(0), "地区不存在"),
                Integer.parseInt(r.param("filter[depth]", "1")))));
        api.route("GET", "/api/v1/information/shops", r -> shops(api, r));
        api.route("GET", "/api/v1/information/shops/favorited", r -> {
            JsonObject user = r.user();
            List<JsonObject> marks = where(where(api.list("user_favorites"), "user_id", id(user)), "type", "shop");
            Collections.reverse(marks);
            return ok(toArray(marks.stream().map(m -> find(api.list("shops"), "id", num(m, "target_id")))
                    .filter(s -> s != null).map(s -> shopView(api, s, user)).collect(Collectors.toList())));
        });
        api.route("GET", "/api/v1/information/shops/{id}", r -> ok(shopView(api, shop(api, r.pathInt(0)), NewsApi.viewer(r))));
        api.route("GET", "/api/v1/information/shops/{id}/productions", r ->
                ok(toArray(where(api.list("shop_productions"), "shop_id", id(shop(api, r.pathInt(0)))))));
        api.route("GET", "/api/v1/information/shops/{id}/reviews", r -> reviews(api, "shop_id", id(shop(api, r.pathInt(0)))));
        api.route("PATCH", "/api/v1/information/shops/{id}/favorite", r -> NewsApi.state("is_favorited",
                NewsApi.toggle(api, "user_favorites", r.user(), "shop", id(shop(api, r.pathInt(0))))));
        api.route("GET", "/api/v1/information/shop-productions/{id}", r -> ok(production(api, r.pathInt(0))));
        api.route("GET", "/api/v1/information/shop-productions/{id}/reviews", r ->
                reviews(api, "production_id", id(production(api, r.pathInt(0)))));
        api.route("POST", "/api/v1/information/shop-orders", r -> order(api, r));
    }

    static JsonObject shop(ApiServer api, int id) {
        return NewsApi.byId(api, "shops", id, "商家不存在");
    }

    static JsonObject production(ApiServer api, int id) {
        return NewsApi.byId(api, "shop_productions", id, "套餐不存在");
    }

    /** The region with its sub-regions down to the given depth. */
    static JsonObject region(ApiServer api, JsonObject region, int depth) {
        JsonObject out = region.deepCopy();
        if (depth > 0)
            out.add("children", toArray(where(api.list("regions"), "parent_id", id(region)).stream()
                    .map(c -> region(api, c, depth - 1)).collect(Collectors.toList())));
        return out;
    }

    static Set<Integer> regionTree(ApiServer api, int id) {
        Set<Integer> ids = new HashSet<>(Collections.singleton(id));
        for (JsonObject c : where(api.list("regions"), "parent_id", id)) ids.addAll(regionTree(api, id(c)));
        return ids;
    }

    /** Shops of a category (and its sub-categories) and a region (and its sub-regions), sorted by "field" or "-field". */
    static Object shops(ApiServer api, ApiServer.Req r) {
        List<JsonObject> shops = api.list("shops");
        String type = r.param("filter[type]", ""), region = r.param("filter[region]", ""), sort = r.param("sort", "");
        if (!type.isEmpty()) shops = inTypes(shops, api.subtree(Integer.parseInt(type)));
        if (!region.isEmpty()) {
            Set<Integer> regions = regionTree(api, Integer.parseInt(region));
            shops = shops.stream().filter(s -> regions.contains((int) num(s, "region_id"))).collect(Collectors.toList());
        }
        JsonObject user = NewsApi.viewer(r);
        shops = shops.stream().map(s -> shopView(api, s, user)).collect(Collectors.toList());
        return ok(toArray(sort.isEmpty() ? shops : sorted(shops, sort)));
    }

    static JsonObject shopView(ApiServer api, JsonObject s, JsonObject user) {
        JsonObject view = api.shopView(s);
        view.addProperty("review_count", where(reviewList(api), "shop_id", id(s)).size());
        view.addProperty("is_favorited", NewsApi.marked(api, "user_favorites", user, "shop", id(s)));
        return view;
    }

    static List<JsonObject> reviewList(ApiServer api) {
        return api.db.has("reviews") ? api.list("reviews") : Collections.emptyList();
    }

    /** Newest first; a review stored with only user_id gets its author's name and avatar. */
    static Object reviews(ApiServer api, String field, int id) {
        return ok(toArray(sorted(where(reviewList(api), field, id), "-created_at").stream().map(v -> {
            JsonObject view = v.deepCopy();
            if (isNull(view, "user")) view.add("user", NewsApi.author(api, (int) num(v, "user_id")));
            return view;
        }).collect(Collectors.toList())));
    }

    /** Creates an unpaid order of one production for the signed-in user, in the shape the order list returns. */
    static Object order(ApiServer api, ApiServer.Req r) {
        JsonObject user = r.user(), body = r.json();
        JsonObject p = find(api.list("shop_productions"), "id", num(body, "id"));
        int quantity = (int) num(body, "quantity");
        if (p == null) return fail("PRODUCTION_NOT_FOUND", "套餐不存在");
        if (quantity < 1) return fail("INVALID_QUANTITY", "购买数量不正确");
        JsonObject s = shop(api, (int) num(p, "shop_id"));
        if (!api.db.has("orders")) api.db.add("orders", new JsonArray());
        List<JsonObject> orders = api.list("orders");

        JsonObject seller = new JsonObject(), snapshot = new JsonObject(), item = new JsonObject(), order = new JsonObject();
        seller.addProperty("id", id(s));
        for (String k : new String[]{"name", "address", "latitude", "longitude"}) seller.add(k, s.get(k));
        seller.add("contact_number", s.get("phone"));
        for (String k : new String[]{"cover", "details", "price"}) snapshot.add(k, p.get(k));
        int itemId = 0;
        for (JsonObject o : orders)
            if (!isNull(o, "items")) for (JsonElement i : o.getAsJsonArray("items")) itemId = Math.max(itemId, id(i.getAsJsonObject()));
        item.addProperty("id", itemId + 1);
        item.addProperty("production_id", id(p));
        for (String k : new String[]{"name", "detail", "price"}) item.add(k, p.get(k));
        item.addProperty("quantity", quantity);
        item.add("snapshot", snapshot);
        JsonArray items = new JsonArray();
        items.add(item);

        order.addProperty("id", orders.stream().mapToInt(ApiServer::id).max().orElse(0) + 1);
        order.addProperty("user_id", id(user));
        order.addProperty("shop_id", id(s));
        order.addProperty("type", "shop");
        order.addProperty("status", "unpaid");
        order.addProperty("status_text", "待付款");
        order.addProperty("amount", new BigDecimal(str(p, "price")).multiply(BigDecimal.valueOf(quantity)));
        order.addProperty("quantity", quantity);
        order.addProperty("trade_no", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + (api.random.nextInt(9000) + 1000));
        order.addProperty("created_at", System.currentTimeMillis() / 1000);
        order.addProperty("remark", "");
        order.add("seller", seller);
        order.add("items", items);
        api.db.getAsJsonArray("orders").add(order);
        return ok(order);
    }
}
