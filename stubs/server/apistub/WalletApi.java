/* Part of the stand-in for the app's API server: wallet balance, transactions, deposit, withdraw, rewards, order payments. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static apistub.ApiServer.fail;
import static apistub.ApiServer.find;
import static apistub.ApiServer.id;
import static apistub.ApiServer.ok;
import static apistub.ApiServer.str;
import static apistub.ApiServer.toArray;
import static apistub.ApiServer.where;

/**
 * Billing is not rebuilt: a deposit, reward or order payment is recorded "pending" and answered with the parameters
 * the pay SDKs take (order_data for WeChat, order_string for Alipay); nothing here ever marks it paid.
 * Seed: "wallets" (user_id, balance), "transactions" (deposit/withdraw rows), "third_accounts" (bound WeChat).
 */
final class WalletApi {
    static final List<String> PLATFORMS = Arrays.asList("WechatPay_App", "Alipay_AopApp");

    private WalletApi() {
    }

    static void register(ApiServer api) {
        api.route("GET", "/api/v1/wallet/balance", r -> ok(balanceView(wallet(api, r.user()))));
        api.route("GET", "/api/v1/wallet/transactions", r -> transactions(api, r.user()));
        api.route("POST", "/api/v1/wallet/deposit", r -> deposit(api, r));
        api.route("POST", "/api/v1/wallet/withdraw", r -> withdraw(api, r));
        api.route("GET", "/api/v1/auth/third/wechat", r -> {
            JsonObject wechat = wechat(api, r.user());
            return wechat == null ? fail("WECHAT_NOT_BOUND", "未绑定微信") : ok(wechat);
        });
        api.route("POST", "/api/v1/information/articles/{id}/rewards", r -> reward(api, r));
        api.route("POST", "/api/v1/information/shop-orders/payments", r -> payOrders(api, r));
    }

    static JsonObject wallet(ApiServer api, JsonObject user) {
        JsonObject w = find(api.list("wallets"), "user_id", id(user));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("user_id", id(user));
            w.addProperty("balance", "0.00");
            table(api, "wallets").add(w);
        }
        return w;
    }

    static JsonObject balanceView(JsonObject wallet) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", str(wallet, "balance"));
        return o;
    }

    /** This user's deposits and withdrawals, newest first; deposits still waiting for payment are left out. */
    static Object transactions(ApiServer api, JsonObject user) {
        List<JsonObject> rows = where(api.list("transactions"), "user_id", id(user)).stream()
                .filter(t -> !"pending".equals(str(t, "status")))
                .sorted((a, b) -> Integer.compare(id(b), id(a))).collect(Collectors.toList());
        return ok(toArray(rows));
    }

    static JsonObject wechat(ApiServer api, JsonObject user) {
        JsonObject bound = find(where(api.list("third_accounts"), "user_id", id(user)), "open_platform", "wechat");
        if (bound == null) return null;
        JsonObject o = new JsonObject();
        o.add("open_id", bound.get("open_id"));
        o.add("nickname", bound.get("nickname"));
        return o;
    }

    static Object deposit(ApiServer api, ApiServer.Req r) throws UnsupportedEncodingException {
        JsonObject user = r.user(), body = r.json();
        BigDecimal amount = amount(body);
        String platform = str(body, "payment_platform");
        if (amount == null) return fail("AMOUNT_INVALID", "金额不正确");
        if (!PLATFORMS.contains(platform)) return fail("PAYMENT_PLATFORM_INVALID", "不支持的支付方式");
        JsonObject t = record(api, "transactions", user, "D", amount, platform, "pending");
        t.addProperty("type", "deposit");
        return ok(payment(t, "钱包充值"));
    }

    static Object withdraw(ApiServer api, ApiServer.Req r) {
        JsonObject user = r.user(), body = r.json();
        BigDecimal amount = amount(body);
        if (amount == null) return fail("AMOUNT_INVALID", "金额不正确");
        if (wechat(api, user) == null) return fail("WECHAT_NOT_BOUND", "请先绑定微信");
        JsonObject wallet = wallet(api, user);
        BigDecimal balance = new BigDecimal(str(wallet, "balance"));
        if (balance.compareTo(amount) < 0) return fail("BALANCE_NOT_ENOUGH", "余额不足");
        wallet.addProperty("balance", money(balance.subtract(amount)));
        JsonObject t = record(api, "transactions", user, "W", amount, "WechatPay_App", "processing");
        t.addProperty("type", "withdraw");
        return ok(t);
    }

    static Object reward(ApiServer api, ApiServer.Req r) throws UnsupportedEncodingException {
        JsonObject user = r.user(), body = r.json();
        JsonObject article = find(api.list("articles"), "id", r.pathInt(0));
        if (article == null) throw new ApiServer.ApiError(404, "NOT_FOUND", "文章不存在");
        BigDecimal amount = amount(body);
        String platform = str(body, "payment_platform");
        if (amount == null) return fail("AMOUNT_INVALID", "金额不正确");
        if (!PLATFORMS.contains(platform)) return fail("PAYMENT_PLATFORM_INVALID", "不支持的支付方式");
        JsonObject reward = record(api, "rewards", user, "R", amount, platform, "pending");
        reward.addProperty("article_id", id(article));
        reward.addProperty("content", str(body, "content"));
        return ok(payment(reward, "文章打赏"));
    }

    /** Pays unpaid orders of this user: one pending payment over their total; the orders stay unpaid. */
    static Object payOrders(ApiServer api, ApiServer.Req r) throws UnsupportedEncodingException {
        JsonObject user = r.user(), body = r.json();
        String platform = str(body, "payment_platform");
        JsonArray ids = body.has("orders") && body.get("orders").isJsonArray() ? body.getAsJsonArray("orders") : new JsonArray();
        if (ids.size() == 0) return fail("ORDERS_REQUIRED", "请选择订单");
        if (!PLATFORMS.contains(platform)) return fail("PAYMENT_PLATFORM_INVALID", "不支持的支付方式");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : ids) {
            JsonObject order = find(where(api.list("orders"), "user_id", id(user)), "id", e.getAsInt());
            if (order == null) throw new ApiServer.ApiError(404, "NOT_FOUND", "订单不存在");
            if (!"unpaid".equals(str(order, "status"))) return fail("ORDER_NOT_PAYABLE", "订单不是待付款状态");
            total = total.add(new BigDecimal(str(order, "amount")));
        }
        JsonObject payment = record(api, "payments", user, "P", total, platform, "pending");
        payment.add("orders", ids);
        return ok(payment(payment, "美食订单"));
    }

    /** A positive amount from the body's "amount", or null. */
    static BigDecimal amount(JsonObject body) {
        try {
            BigDecimal a = body.get("amount").getAsBigDecimal();
            return a.signum() > 0 ? a : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Adds a row {id, user_id, trade_no, amount, payment_platform, status, created_at} to the named list. */
    static JsonObject record(ApiServer api, String list, JsonObject user, String prefix, BigDecimal amount,
                             String platform, String status) {
        JsonArray rows = table(api, list);
        JsonObject o = new JsonObject();
        int next = nextId(rows);
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("id", next);
        o.addProperty("user_id", id(user));
        o.addProperty("trade_no", prefix + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", next));
        o.addProperty("amount", money(amount));
        o.addProperty("payment_platform", platform);
        o.addProperty("status", status);
        o.addProperty("created_at", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        rows.add(o);
        return o;
    }

    static int nextId(JsonArray rows) {
        int next = 1;
        for (JsonElement e : rows) next = Math.max(next, id(e.getAsJsonObject()) + 1);
        return next;
    }

    /** The list of this name in the data, created empty when the seed has none. */
    static JsonArray table(ApiServer api, String name) {
        if (!api.db.has(name)) api.db.add(name, new JsonArray());
        return api.db.getAsJsonArray(name);
    }

    /** What the app hands to the pay SDK for this pending row: data.original.order_data or order_string. */
    static JsonObject payment(JsonObject row, String subject) throws UnsupportedEncodingException {
        String tradeNo = str(row, "trade_no");
        JsonObject original = new JsonObject();
        if ("WechatPay_App".equals(str(row, "payment_platform"))) {
            JsonObject d = new JsonObject();
            d.addProperty("appid", "wx_stand_in");
            d.addProperty("partnerid", "1900000000");
            d.addProperty("prepayid", "wx" + tradeNo);
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("noncestr", Integer.toHexString(tradeNo.hashCode()));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the hex of a Java hashCode of the other fields, and the appid and
            // partnerid are fixed values, whereas a WeChat Pay app request carries the merchant's
            // own ids and a sign computed with the merchant's key.
            d.addProperty("sign", Integer.toHexString(d.toString().hashCode()).toUpperCase());
            original.add("order_data", d);
        } else {
            String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + str(row, "amount")
                    + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // The order string names sign_type=RSA2 but carries no sign or app_id, whereas an
            // Alipay app order string is signed by the merchant.
            original.addProperty("order_string", "method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(biz, "UTF-8") + "&sign_type=RSA2");
        }
        JsonObject o = new JsonObject();
        o.addProperty("trade_no", tradeNo);
        o.add("original", original);
        return o;
    }
}
