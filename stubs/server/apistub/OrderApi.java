/* Part of the stand-in for the app's API server: orders of the signed-in user, refunds, reviews. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static apistub.ApiServer.fail;
import static apistub.ApiServer.find;
import static apistub.ApiServer.id;
import static apistub.ApiServer.num;
import static apistub.ApiServer.ok;
import static apistub.ApiServer.sorted;
import static apistub.ApiServer.str;
import static apistub.ApiServer.toArray;
import static apistub.ApiServer.where;

/**
 * Seed "orders": {id, user_id, shop_id, trade_no, status, amount, quantity, created_at (s), seller {name, address,
 * contact_number, latitude, longitude}, items [{id, production_id, name, price, detail, snapshot {cover, details,
 * price}}], gift_code {code, used_at, effects_at, expires_at} or null}. Status: unpaid → paid → shipped → received →
 * reviewed → finished. Reviews go to "reviews" {user, production_id, shop_id, content, rating, has_images, images}.
 */
final class OrderApi {
    static final Map<String, String> STATUS_TEXT = new HashMap<>();

    static {
        String[] pairs = {"unpaid", "待付款", "paid", "已付款", "shipped", "待消费", "received", "待评价",
                "reviewed", "已评价", "finished", "已完成"};
        for (int i = 0; i < pairs.length; i += 2) STATUS_TEXT.put(pairs[i], pairs[i + 1]);
    }

    private OrderApi() {
    }

    static void register(ApiServer api) {
        api.route("GET", "/api/v1/information/shop-orders", r -> orders(api, r));
        api.route("POST", "/api/v1/orders/{id}/refund", r -> refund(api, r));
        api.route("POST", "/api/v1/order-items/{id}/reviews", r -> review(api, r));
    }

    /** This user's orders, newest first; filter[status] is a comma list; include=seller,items adds those. */
    static Object orders(ApiServer api, ApiServer.Req r) {
        JsonObject user = r.user();
        String filter = r.param("filter[status]", "");
        List<String> statuses = Arrays.asList(filter.split(","));
        String include = r.param("include", "");
        return ok(toArray(sorted(where(api.list("orders"), "user_id", id(user)), "-created_at").stream()
                .filter(o -> filter.isEmpty() || statuses.contains(str(o, "status")))
                .map(o -> view(o, include)).collect(Collectors.toList())));
    }

    /** An order as the app reads it (bean OrderMode): with status_text; seller and items only when included. */
    static JsonObject view(JsonObject order, String include) {
        JsonObject o = order.deepCopy();
        List<String> included = Arrays.asList(include.split(","));
        o.addProperty("status_text", STATUS_TEXT.getOrDefault(str(order, "status"), str(order, "status")));
        if (!included.contains("seller")) o.remove("seller");
        if (!included.contains("items")) o.remove("items");
        return o;
    }

    /** The app sends the id of the order's first item here: the refund is recorded against that item. */
    static Object refund(ApiServer api, ApiServer.Req r) {
        JsonObject user = r.user();
        int itemId = r.pathInt(0);
        JsonObject order = null, item = null;
        for (JsonObject o : where(api.list("orders"), "user_id", id(user)))
            for (JsonElement e : o.getAsJsonArray("items"))
                if (id(e.getAsJsonObject()) == itemId) {
                    order = o;
                    item = e.getAsJsonObject();
                }
        if (order == null) throw new ApiServer.ApiError(404, "NOT_FOUND", "订单不存在");
        String reason = str(r.json(), "reason");
        if (!"paid".equals(str(order, "status")) && !"shipped".equals(str(order, "status")))
            return fail("ORDER_NOT_REFUNDABLE", "该订单不可退款");
        if (!ApiServer.isNull(order, "refund_status")) return fail("REFUND_EXISTS", "已申请退款，请耐心等待");
        if (reason == null || reason.replace(",", "").trim().isEmpty()) return fail("REASON_REQUIRED", "请选择退款原因");
        JsonObject refund = new JsonObject();
        refund.addProperty("id", WalletApi.nextId(WalletApi.table(api, "refunds")));
        refund.addProperty("user_id", id(user));
        refund.addProperty("order_id", id(order));
        refund.addProperty("order_item_id", itemId);
        refund.addProperty("amount", str(item, "price"));
        refund.addProperty("reason", reason);
        refund.addProperty("status", "pending");
        refund.addProperty("created_at", System.currentTimeMillis() / 1000);
        WalletApi.table(api, "refunds").add(refund);
        order.addProperty("refund_status", "pending");
        order.addProperty("refund_status_text", "退款审核中");
        order.addProperty("refund_amount", num(item, "price"));
        return ok(refund);
    }

    /** The app sends the order's id here: the review is of its first item's package, and the order becomes reviewed. */
    static Object review(ApiServer api, ApiServer.Req r) {
        JsonObject user = r.user(), body = r.json();
        JsonObject order = find(where(api.list("orders"), "user_id", id(user)), "id", r.pathInt(0));
        if (order == null) throw new ApiServer.ApiError(404, "NOT_FOUND", "订单不存在");
        if (!"received".equals(str(order, "status"))) return fail("ORDER_NOT_REVIEWABLE", "该订单不可评价");
        int rating = (int) num(body, "rating");
        String content = str(body, "content");
        if (rating < 1 || rating > 5) return fail("RATING_REQUIRED", "请为商家评分");
        if (content == null || content.trim().isEmpty()) return fail("CONTENT_REQUIRED", "请填写评价内容");
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        JsonArray images = new JsonArray();
        if (body.has("images") && body.get("images").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("images")) images.add(e.getAsString().replace(api.baseUrl(), ""));
        JsonObject author = new JsonObject();
        author.addProperty("id", id(user));
        author.add("name", user.get("name"));
        author.add("avatar", user.get("avatar"));
        JsonObject review = new JsonObject();
        review.addProperty("id", WalletApi.nextId(WalletApi.table(api, "reviews")));
        review.addProperty("user_id", id(user));
        review.add("user", author);
        review.add("production_id", item.get("production_id"));
        review.add("shop_id", order.get("shop_id"));
        review.addProperty("order_id", id(order));
        review.addProperty("order_item_id", id(item));
        review.addProperty("content", content);
        review.addProperty("rating", rating);
        review.addProperty("has_images", images.size() > 0);
        review.add("images", images);
        review.add("extra", body.has("extra") ? body.get("extra") : new JsonArray());
        review.addProperty("created_at", System.currentTimeMillis() / 1000);
        WalletApi.table(api, "reviews").add(review);
        order.addProperty("status", "reviewed");
        return ok(review);
    }
}
