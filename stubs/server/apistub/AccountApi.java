/* Part of the stand-in for the app's API server: sign-in (SMS code, password, third party), password reset, profile, my topics. */
package apistub;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Arrays;

import static apistub.ApiServer.*;

/**
 * The SMS gateway stand-in keeps one pending code per phone, with its purpose, in db "verify_codes"; a code is used up
 * by the call it was sent for. Third-party accounts are bound to users in db "third_accounts".
 */
public final class AccountApi {
    static final String[][] EDUCATIONS = {{"0", "不限"}, {"12", "高中"}, {"15", "大专"}, {"16", "本科"}, {"19", "研究生"}};

    private AccountApi() {
    }

    static void register(ApiServer api) {
        api.db.add("verify_codes", new JsonObject());
        api.route("POST", "/api/v1/auth/verify-codes", r -> sendCode(api, r.json()));
        api.route("POST", "/api/v1/auth/verify-code/sign-in", r -> codeSignIn(api, r.json()));
        api.route("POST", "/api/v1/auth/password/sign-in", r -> passwordSignIn(api, r.json()));
        api.route("POST", "/api/v1/auth/third/sign-in", r -> thirdSignIn(api, r.json()));
        api.route("POST", "/api/v1/auth/third/sign-up", r -> thirdSignUp(api, r.json()));
        api.route("POST", "/api/v1/auth/reset-password", r -> resetPassword(api, r.json()));
        api.route("POST", "/api/v1/auth/qiniu-tokens", r -> uploadToken(api, r.user()));
        api.route("POST", "/api/v1/user", r -> editUser(api, r.user(), r.json()));
        api.route("GET", "/api/v1/forum/topics/my", r -> page(sorted(where(api.list("topics"), "user_id", id(r.user())),
                "-created_at"), r, TOPICS_PER_PAGE));
    }

    /** The code last sent to this phone and not used yet (what its owner reads in the SMS), or null. */
    public static String lastCode(ApiServer api, String phone) {
        JsonObject sent = api.db.getAsJsonObject("verify_codes").getAsJsonObject(phone);
        return sent == null ? null : str(sent, "code");
    }

    static Object sendCode(ApiServer api, JsonObject b) {
        String phone = str(b, "phone"), type = str(b, "type");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) return fail("INVALID_PHONE", "手机号码格式不正确");
        if (!Arrays.asList("sign_in_confirm", "user_registry", "modify_password").contains(type))
            return fail("INVALID_TYPE", "验证码类型不正确");
        if ("modify_password".equals(type) && user(api, phone) == null) return fail("USER_NOT_FOUND", "该手机号尚未注册");
        JsonObject sent = new JsonObject();
        sent.addProperty("type", type);
        sent.addProperty("code", String.format("%04d", api.random.nextInt(10000)));
        api.db.getAsJsonObject("verify_codes").add(phone, sent);
        // The code is printed to standard output instead of being sent by SMS; tests can read it
        // back through lastCode.
        System.out.println("SMS " + phone + ": " + str(sent, "code"));
        return ok(JsonNull.INSTANCE);
    }

    /** Uses up the pending code of this phone if it matches and was sent for this purpose, else a business failure. */
    static void useCode(ApiServer api, String phone, String type, String code) {
        JsonObject codes = api.db.getAsJsonObject("verify_codes"), sent = phone == null ? null : codes.getAsJsonObject(phone);
        if (sent == null || !type.equals(str(sent, "type")) || !str(sent, "code").equals(code))
            throw new ApiError(200, "VERIFY_CODE_ERROR", "验证码错误或已失效");
        codes.remove(phone);
    }

    static Object codeSignIn(ApiServer api, JsonObject b) {
        String phone = str(b, "phone");
        useCode(api, phone, "sign_in_confirm", str(b, "verify_code"));
        JsonObject user = user(api, phone);
        return ok(signedIn(api, user != null ? user : newUser(api, phone, null, null)));
    }

    static Object passwordSignIn(ApiServer api, JsonObject b) {
        JsonObject user = user(api, str(b, "phone"));
        if (user == null || isNull(user, "password") || !str(user, "password").equals(str(b, "password")))
            return fail("PASSWORD_ERROR", "手机号或密码错误");
        return ok(signedIn(api, user));
    }

    static Object thirdSignIn(ApiServer api, JsonObject b) {
        JsonObject user = boundUser(api, str(b, "open_platform"), str(b, "open_id"));
        return user == null ? fail("THIRD_NOT_BIND_USER", "请先绑定手机号") : ok(signedIn(api, user));
    }

    /** Binds the third-party account to the user of the phone (a new phone gets a new user with the third-party profile). */
    static Object thirdSignUp(ApiServer api, JsonObject b) {
        String platform = str(b, "open_platform"), openId = str(b, "open_id"), phone = str(b, "phone");
        if (!Arrays.asList("wechat", "qq").contains(platform) || openId == null || openId.isEmpty())
            return fail("INVALID_THIRD", "第三方账号信息不完整");
        if (boundUser(api, platform, openId) != null) return fail("THIRD_ALREADY_BOUND", "该账号已绑定手机号");
        JsonObject user = user(api, phone);
        if (user != null && find(where(api.list("third_accounts"), "user_id", id(user)), "open_platform", platform) != null)
            return fail("PHONE_ALREADY_BOUND", "该手机号已绑定其他账号");
        useCode(api, phone, "user_registry", str(b, "verify_code"));
        if (user == null) user = newUser(api, phone, str(b, "nickname"), str(b, "avatar"));
        JsonObject binding = new JsonObject();
        binding.addProperty("open_platform", platform);
        binding.addProperty("open_id", openId);
        binding.addProperty("user_id", id(user));
        api.db.getAsJsonArray("third_accounts").add(binding);
        return ok(signedIn(api, user));
    }

    static Object resetPassword(ApiServer api, JsonObject b) {
        String phone = str(b, "phone"), password = str(b, "password");
        JsonObject user = user(api, phone);
        if (user == null) return fail("USER_NOT_FOUND", "该手机号尚未注册");
        if (password == null || password.length() < 6 || password.length() > 16) return fail("PASSWORD_INVALID", "密码长度为6-16位");
        if (!password.equals(str(b, "password_confirmation"))) return fail("PASSWORD_NOT_MATCH", "两次密码输入不一致");
        useCode(api, phone, "modify_password", str(b, "verify_code"));
        user.addProperty("password", password);
        return ok(JsonNull.INSTANCE);
    }

    static Object uploadToken(ApiServer api, JsonObject user) {
        JsonObject data = new JsonObject();
        // Qiniu upload tokens are signed strings that carry an upload policy. This one is a random
        // string that works only because the server remembers it in uploadTokens.
        String token = "upload-" + id(user) + "-" + Long.toHexString(api.random.nextLong());
        api.uploadTokens.add(token);
        data.addProperty("token", token);
        data.addProperty("base_url", api.baseUrl() + "/files");
        return ok(data);
    }

    /** Changes the fields sent; gender and education come as codes and are stored as the texts the app shows. */
    static Object editUser(ApiServer api, JsonObject user, JsonObject b) {
        String name = str(b, "name"), gender = str(b, "gender"), birthday = str(b, "birthday"), level = str(b, "education");
        String education = null;
        if (b.has("name") && (name == null || name.trim().isEmpty())) return fail("NAME_REQUIRED", "昵称不能为空");
        if (gender != null && !gender.matches("male|female")) return fail("INVALID_GENDER", "性别不正确");
        for (String[] e : EDUCATIONS) if (e[0].equals(level)) education = e[1];
        if (level != null && education == null) return fail("INVALID_EDUCATION", "学历不正确");
        LocalDate day;
        try {
            day = birthday == null ? null : LocalDate.parse(birthday);
        } catch (DateTimeParseException e) {
            day = LocalDate.MAX;
        }
        if (day != null && day.isAfter(LocalDate.now())) return fail("INVALID_BIRTHDAY", "生日不正确");
        for (String k : new String[]{"name", "real_name", "signature", "birthday"}) if (b.has(k)) user.add(k, b.get(k));
        if (gender != null) user.addProperty("gender_text", gender.equals("male") ? "男" : "女");
        if (education != null) user.addProperty("education_text", education);
        if (str(b, "avatar") != null) user.addProperty("avatar", str(b, "avatar").replace(api.baseUrl() + "/files/", "/files/"));
        return ok(api.userView(user));
    }

    // ---- helpers ----

    static JsonObject user(ApiServer api, String phone) {
        return phone == null ? null : find(api.list("users"), "phone", phone);
    }

    static JsonObject boundUser(ApiServer api, String platform, String openId) {
        JsonObject bound = platform == null || openId == null ? null
                : find(where(api.list("third_accounts"), "open_platform", platform), "open_id", openId);
        return bound == null ? null : find(api.list("users"), "id", num(bound, "user_id"));
    }

    /** A new user of this phone, named after the phone's last digits unless a name is given. */
    static JsonObject newUser(ApiServer api, String phone, String name, String avatar) {
        int id = 0;
        for (JsonObject u : api.list("users")) id = Math.max(id, id(u));
        JsonObject u = new JsonObject();
        u.addProperty("id", id + 1);
        u.addProperty("phone", phone);
        u.addProperty("name", name == null || name.isEmpty() ? "用户" + phone.substring(7) : name);
        for (String k : new String[]{"real_name", "gender_text", "birthday", "education_text", "signature"}) u.addProperty(k, "");
        u.addProperty("avatar", avatar == null ? "" : avatar);
        api.db.getAsJsonArray("users").add(u);
        return u;
    }

    /** The user as sign-in answers it: profile plus auth {token_type, access_token}. */
    static JsonObject signedIn(ApiServer api, JsonObject user) {
        JsonObject out = api.userView(user), auth = new JsonObject();
        auth.addProperty("token_type", "Bearer");
        auth.addProperty("access_token", api.issueToken(str(user, "phone")));
        out.add("auth", auth);
        return out;
    }
}
