/* Part of the stand-in for the app's API server: article details, comments, likes, favourites. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static apistub.ApiServer.*;

final class NewsApi {
    static final int PER_PAGE = 10;

    private NewsApi() {
    }

    static void register(ApiServer api) {
        api.route("GET", "/api/v1/information/articles/favorited", r -> favorited(api, r));
        api.route("GET", "/api/v1/information/articles/{id}", r -> details(api, r));
        api.route("GET", "/api/v1/information/articles/{id}/comments", r -> comments(api, r));
        api.route("POST", "/api/v1/information/articles/{id}/comments", r -> comment(api, r, article(api, r), null));
        api.route("POST", "/api/v1/information/comments/{id}/comments", r -> {
            JsonObject quoted = byId(api, "article_comments", r.pathInt(0), "评论不存在");
            return comment(api, r, find(api.list("articles"), "id", num(quoted, "article_id")), quoted);
        });
        api.route("PATCH", "/api/v1/information/articles/{id}/like", r -> {
            JsonObject a = article(api, r);
            boolean liked = toggle(api, "user_likes", r.user(), "article", id(a));
            a.addProperty("like_count", (int) num(a, "like_count") + (liked ? 1 : -1));
            return state("is_liked", liked);
        });
        api.route("PATCH", "/api/v1/information/articles/{id}/favorite", r ->
                state("is_favorited", toggle(api, "user_favorites", r.user(), "article", id(article(api, r)))));
        api.route("PATCH", "/api/v1/information/comments/{id}/like", r -> state("is_liked",
                toggle(api, "user_likes", r.user(), "comment", id(byId(api, "article_comments", r.pathInt(0), "评论不存在")))));
    }

    static JsonObject article(ApiServer api, ApiServer.Req r) {
        return byId(api, "articles", r.pathInt(0), "文章不存在");
    }

    static JsonObject byId(ApiServer api, String list, int id, String missing) {
        JsonObject o = find(api.list(list), "id", id);
        if (o == null) throw new ApiServer.ApiError(404, "NOT_FOUND", missing);
        return o;
    }

    /** The signed-in user, or null when the request carries no valid token (reads answer for anyone). */
    static JsonObject viewer(ApiServer.Req r) {
        try {
            return r.user();
        } catch (ApiServer.ApiError e) {
            return null;
        }
    }

    /** Whether the user has marked the target ("article", "comment", "shop") in the named list. */
    static boolean marked(ApiServer api, String list, JsonObject user, String type, int target) {
        return user != null && mark(api, list, user, type, target) != null;
    }

    static JsonObject mark(ApiServer api, String list, JsonObject user, String type, int target) {
        for (JsonObject m : where(where(api.list(list), "user_id", id(user)), "target_id", target))
            if (type.equals(str(m, "type"))) return m;
        return null;
    }

    /** Adds the mark, or removes it when present; true when it is now set. */
    static boolean toggle(ApiServer api, String list, JsonObject user, String type, int target) {
        JsonObject m = mark(api, list, user, type, target);
        if (m != null) return !api.db.getAsJsonArray(list).remove(m);
        m = new JsonObject();
        m.addProperty("user_id", id(user));
        m.addProperty("type", type);
        m.addProperty("target_id", target);
        api.db.getAsJsonArray(list).add(m);
        return true;
    }

    static JsonObject state(String name, boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return ok(o);
    }

    static Object details(ApiServer api, ApiServer.Req r) {
        JsonObject a = article(api, r), user = viewer(r);
        a.addProperty("view_count", (int) num(a, "view_count") + 1);
        JsonObject view = api.articleView(a), content = new JsonObject();
        content.add("content", a.get("content"));
        view.add("content", content);
        view.addProperty("is_liked", marked(api, "user_likes", user, "article", id(a)));
        view.addProperty("is_favorited", marked(api, "user_favorites", user, "article", id(a)));
        return ok(view);
    }

    /** Newest first, or in the order of "sort" (e.g. -liker_count); each with its author, like count and, for a reply, the quoted comment. */
    static Object comments(ApiServer api, ApiServer.Req r) {
        int article = id(article(api, r));
        JsonObject user = viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : sorted(where(api.list("article_comments"), "article_id", article), "-id")) {
            JsonObject view = c.deepCopy();
            view.add("user", author(api, (int) num(c, "user_id")));
            view.addProperty("liker_count", where(where(api.list("user_likes"), "type", "comment"), "target_id", id(c)).size());
            view.addProperty("is_liked", marked(api, "user_likes", user, "comment", id(c)));
            out.add(view);
        }
        return page(sorted(out, r.param("sort", "-id")), r, PER_PAGE);
    }

    static JsonObject author(ApiServer api, int userId) {
        JsonObject u = find(api.list("users"), "id", userId), out = new JsonObject();
        out.addProperty("name", u == null ? "" : str(u, "name"));
        out.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        return out;
    }

    static Object comment(ApiServer api, ApiServer.Req r, JsonObject article, JsonObject quoted) {
        JsonObject user = r.user();
        JsonElement text = r.json().get("content");
        String content = text == null || text.isJsonNull() ? "" : text.getAsString().trim();
        if (content.isEmpty()) return fail("CONTENT_REQUIRED", "评论内容不能为空");
        JsonArray all = api.db.getAsJsonArray("article_comments");
        JsonObject c = new JsonObject();
        c.addProperty("id", api.list("article_comments").stream().mapToInt(ApiServer::id).max().orElse(0) + 1);
        c.addProperty("article_id", id(article));
        c.addProperty("user_id", id(user));
        c.addProperty("content", content);
        c.addProperty("created_at", System.currentTimeMillis() / 1000);
        if (quoted != null) {
            c.add("quote_content", quoted.get("content"));
            c.addProperty("quote_nickname", str(author(api, (int) num(quoted, "user_id")), "name"));
        }
        all.add(c);
        return ok(c);
    }

    /** The user's favourite articles, last favourited first, as one page of the article list. */
    static Object favorited(ApiServer api, ApiServer.Req r) {
        JsonObject user = r.user();
        List<JsonObject> marks = where(where(api.list("user_favorites"), "user_id", id(user)), "type", "article");
        Collections.reverse(marks);
        return page(marks.stream().map(m -> find(api.list("articles"), "id", num(m, "target_id")))
                .filter(a -> a != null).map(api::articleView).collect(Collectors.toList()), r, PER_PAGE);
    }
}
