/* Stand-in for the app's JSON API server (HttpPath.Host) and Qiniu's upload host: data in memory, seeded from seed.json. */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Answers as HttpReqCallback reads it: success {"data":…,"meta":…}; business failure {"code","message"} with HTTP 200;
 * missing/invalid token HTTP 401 {"code":"UNAUTHENTICATED"}; unknown path 404 {"code":"NOT_FOUND"}.
 * A new endpoint is a method taking a Req plus one route line in the constructor.
 */
public final class ApiServer {
    static final int ARTICLES_PER_PAGE = 3, TOPICS_PER_PAGE = 3, PRODUCTIONS_PER_PAGE = 2;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    final List<Route> routes = new ArrayList<>();
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Upload tokens handed out by /api/v1/auth/qiniu-tokens; /upload takes only these. */
    final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    final SecureRandom random = new SecureRandom();
    final JsonObject db;
    HttpServer server;

    private ApiServer() {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("apistub/seed.json is not on the class path");
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : db.remove("files").getAsJsonObject().entrySet())
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));

        route("GET", "/api/v1/banners/app_cover", r -> ok(db.get("app_cover")));
        route("GET", "/api/v1/banners/list", r -> ok(toArray(where(list("banners"), "publicize_type", r.param("publicize_type", "forum")))));
        route("GET", "/api/v1/information/types", this::types);
        route("GET", "/api/v1/information/types/{id}/feeds", this::feeds);
        route("GET", "/api/v1/information/articles", this::articles);
        route("GET", "/api/v1/user", r -> ok(userView(r.user())));
        route("GET", "/api/v1/mall", this::mall);
        route("GET", "/api/v1/mall/productions", r -> page(productions(r.param("sort", "sold_count")), r, PRODUCTIONS_PER_PAGE));
        route("GET", "/api/v1/forum/categories", r -> ok(toArray(where(list("forum_categories"), "publicize_type", r.param("publicize_type", null)))));
        route("GET", "/api/v1/forum/topics", this::topics);
        route("POST", "/upload", this::upload);
        route("GET", "/files/{*}", this::file);
        AccountApi.register(this);
        WalletApi.register(this);
        OrderApi.register(this);
        NewsApi.register(this);
        FoodApi.register(this);
        HouseApi.register(this);
    }

    // ---- lifecycle ----

    public static ApiServer start() {
        return start(0);
    }

    public static ApiServer start(int port) {
        ApiServer api = new ApiServer();
        try {
            api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        api.server.createContext("/", api::serve);
        api.server.start();
        System.setProperty("qiniu.upload.url", api.baseUrl() + "/upload");
        return api;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Signs the user with this phone in (as the sign-in endpoints do) and returns the token for "Bearer <token>". */
    public String issueToken(String phone) {
        JsonObject user = find(list("users"), "phone", phone);
        if (user == null) throw new IllegalArgumentException("no seeded user with phone " + phone);
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), user);
        return token.toString();
    }

    public static void main(String[] args) {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server stand-in at " + api.baseUrl());
    }

    // ---- endpoints ----

    Object types(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list("categories"))
            if (isNull(c, "parent_id")) {
                JsonObject copy = c.deepCopy();
                copy.add("children", toArray(children(id(c))));
                out.add(copy);
            }
        return ok(out);
    }

    Object feeds(Req r) {
        JsonObject category = find(list("categories"), "id", r.pathInt(0));
        if (category == null) throw new ApiError(404, "NOT_FOUND", "分类不存在");
        int id = id(category);
        List<JsonObject> articles = "top-recommend".equals(str(category, "type"))
                ? where(list("articles"), "recommended", true) : inTypes(list("articles"), subtree(id));
        JsonObject data = new JsonObject();
        data.add("articles", page(sortArticles(articles).stream().map(this::articleView).collect(Collectors.toList()),
                r, ARTICLES_PER_PAGE));
        section(data, "banners", where(list("banners"), "category_id", id));
        section(data, "shops", inTypes(list("shops"), subtree(id)).stream().map(this::shopView).collect(Collectors.toList()));
        section(data, "types", children(id));
        return ok(data);
    }

    Object articles(Req r) {
        List<JsonObject> articles = list("articles");
        String type = r.param("filter[type]", null), recommended = r.param("filter[recommended]", null);
        if (type != null && !type.isEmpty()) articles = inTypes(articles, subtree(Integer.parseInt(type)));
        if ("true".equals(recommended) || "1".equals(recommended)) articles = where(articles, "recommended", true);
        return page(sortArticles(articles).stream().map(this::articleView).collect(Collectors.toList()), r, ARTICLES_PER_PAGE);
    }

    Object mall(Req r) {
        JsonObject data = db.getAsJsonObject("mall").deepCopy();
        data.add("productions", page(productions("sold_count"), r, PRODUCTIONS_PER_PAGE).get("data"));
        return ok(data);
    }

    /** Productions, best first by the named field (the app sends sort=sold_count and shows them as "热门推荐"). */
    List<JsonObject> productions(String sort) {
        return sorted(list("productions"), "-" + sort.replaceFirst("^-", ""));
    }

    Object topics(Req r) {
        List<JsonObject> topics = sorted(list("topics"), r.param("sort", "-created_at"));
        boolean withCategory = r.param("include", "").contains("category");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : topics) {
            JsonObject copy = t.deepCopy();
            if (withCategory) copy.add("category", find(list("forum_categories"), "id", num(t, "category_id")));
            out.add(copy);
        }
        return page(out, r, TOPICS_PER_PAGE);
    }

    /** Qiniu's stand-in posts multipart fields file, token, key; answers {"key": saved name}. */
    Object upload(Req r) {
        Map<String, Part> parts = r.multipart();
        Part file = parts.get("file"), token = parts.get("token"), key = parts.get("key");
        if (file == null) throw new ApiError(400, "BAD_REQUEST", "file missing");
        // Qiniu checks the token's signature and policy. This stub only checks that the token text
        // is one that /api/v1/auth/qiniu-tokens handed out since start.
        if (token == null || !uploadTokens.contains(token.text())) throw new ApiError(401, "UNAUTHENTICATED", "invalid upload token");
        // When no key is sent, Qiniu names the object by its content hash. Here newName builds
        // "u", the current milliseconds, an underscore, a six-digit random number and the upload's
        // extension.
        String name = key != null && !key.text().isEmpty() ? key.text() : newName(file.filename);
        files.put(name, file.data);
        JsonObject out = new JsonObject();
        out.addProperty("key", name);
        // Qiniu's default answer also carries the file's hash. This one has only the key.
        return out;
    }

    Object file(Req r) {
        byte[] data = files.get(r.pathParams.get(0));
        if (data == null) throw new ApiError(404, "NOT_FOUND", "文件不存在");
        String name = r.pathParams.get(0).toLowerCase();
        return new Reply(200, name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", data);
    }

    // ---- views of stored items ----

    JsonObject articleView(JsonObject a) {
        JsonObject copy = a.deepCopy();
        JsonObject c = find(list("categories"), "id", num(a, "type_id"));
        if (c != null) {
            JsonObject type = new JsonObject();
            for (String k : new String[]{"id", "parent_id", "name", "type", "icon"}) type.add(k, c.get(k));
            copy.add("type", type);
        }
        return copy;
    }

    JsonObject shopView(JsonObject s) {
        JsonObject copy = s.deepCopy(), type = new JsonObject();
        JsonObject c = find(list("categories"), "id", num(s, "category_id"));
        type.addProperty("id", (int) num(s, "category_id"));
        type.addProperty("name", c == null ? "" : str(c, "name"));
        copy.add("type", type);
        return copy;
    }

    JsonObject userView(JsonObject u) {
        JsonObject copy = u.deepCopy();
        copy.remove("password");
        try {
            copy.addProperty("age", Period.between(LocalDate.parse(str(u, "birthday")), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            copy.addProperty("age", 0);
        }
        return copy;
    }

    // ---- data helpers ----

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static String str(JsonObject o, String k) {
        return isNull(o, k) ? null : o.get(k).getAsString();
    }

    static double num(JsonObject o, String k) {
        return isNull(o, k) ? 0 : o.get(k).getAsDouble();
    }

    static boolean isNull(JsonObject o, String k) {
        return !o.has(k) || o.get(k).isJsonNull();
    }

    static int id(JsonObject o) {
        return (int) num(o, "id");
    }

    /** Items whose field equals value (numbers compared as numbers); a null value keeps all. */
    static List<JsonObject> where(List<JsonObject> items, String k, Object value) {
        if (value == null) return items;
        return items.stream().filter(o -> !isNull(o, k) && (value instanceof Number
                ? num(o, k) == ((Number) value).doubleValue() : o.get(k).getAsString().equals(String.valueOf(value))))
                .collect(Collectors.toList());
    }

    static JsonObject find(List<JsonObject> items, String k, Object value) {
        List<JsonObject> found = where(items, k, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Sort spec as the API takes it: "field" ascending, "-field" descending. */
    static List<JsonObject> sorted(List<JsonObject> items, String spec) {
        boolean desc = spec.startsWith("-");
        String k = desc ? spec.substring(1) : spec;
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> num(o, k));
        return items.stream().sorted(desc ? c.reversed() : c).collect(Collectors.toList());
    }

    /** Topped articles first, then newest first. */
    static List<JsonObject> sortArticles(List<JsonObject> items) {
        Comparator<JsonObject> c = Comparator.comparing(o -> !isNull(o, "is_topping") && o.get("is_topping").getAsBoolean());
        return items.stream().sorted(c.reversed().thenComparing(Comparator.comparingDouble(
                (JsonObject o) -> num(o, "created_at")).reversed())).collect(Collectors.toList());
    }

    List<JsonObject> children(int parent) {
        return where(list("categories"), "parent_id", parent);
    }

    Set<Integer> subtree(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject c : children(id)) ids.addAll(subtree(id(c)));
        return ids;
    }

    static List<JsonObject> inTypes(List<JsonObject> items, Set<Integer> typeIds) {
        return items.stream().filter(o -> typeIds.contains((int) num(o, o.has("type_id") ? "type_id" : "category_id")))
                .collect(Collectors.toList());
    }

    static void section(JsonObject data, String name, List<JsonObject> items) {
        if (items.isEmpty()) return;
        JsonObject s = new JsonObject();
        s.add("data", toArray(items));
        data.add(name, s);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** One page {data, meta} with Laravel's paginator meta; page from the "page" parameter (default 1). */
    static JsonObject page(List<JsonObject> items, Req r, int perPage) {
        // Laravel's paginator falls back to page 1 when "page" is not a positive integer. Here 0
        // or a negative number becomes 1, but a value such as "abc" makes Integer.parseInt throw,
        // and serve answers that with HTTP 500 SERVER_ERROR.
        int page = Math.max(1, Integer.parseInt(r.param("page", "1"))), total = items.size();
        int from = Math.min(total, (page - 1) * perPage), to = Math.min(total, from + perPage);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", Math.max(1, (total + perPage - 1) / perPage));
        meta.addProperty("per_page", perPage);
        meta.add("from", from < to ? new JsonPrimitive(from + 1) : JsonNull.INSTANCE);
        meta.add("to", from < to ? new JsonPrimitive(to) : JsonNull.INSTANCE);
        meta.addProperty("total", total);
        // Laravel puts the full URL, without its query, in path. This stub gives only the request
        // path, for example /api/v1/forum/topics.
        meta.addProperty("path", r.path);
        JsonObject o = ok(toArray(items.subList(from, to)));
        o.add("meta", meta);
        return o;
    }

    String newName(String filename) {
        String ext = filename != null && filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "";
        return "u" + System.currentTimeMillis() + "_" + (random.nextInt(900000) + 100000) + ext;
    }

    // ---- HTTP plumbing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.substring(1).split("/");
            this.handler = handler;
        }

        /** Path parameters if the path matches ("{x}" one segment, "{*}" the rest), else null. */
        List<String> match(String path) throws IOException {
            String[] parts = path.substring(1).split("/", -1);
            List<String> params = new ArrayList<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].equals("{*}") && i < parts.length) {
                    params.add(URLDecoder.decode(path.substring(1).split("/", i + 1)[i], "UTF-8"));
                    return params;
                }
                if (i >= parts.length) return null;
                if (segments[i].startsWith("{")) params.add(URLDecoder.decode(parts[i], "UTF-8"));
                else if (!segments[i].equals(parts[i])) return null;
            }
            return parts.length == segments.length ? params : null;
        }
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final class Part {
        String filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** One request: path parameters, query (and form body) parameters, headers, raw body, signed-in user. */
    final class Req {
        final String method, path;
        final List<String> pathParams;
        final Map<String, String> params = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;

        Req(HttpExchange ex, List<String> pathParams, byte[] body) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.pathParams = pathParams;
            this.body = body;
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parseForm(new String(body, StandardCharsets.UTF_8));
        }

        private void parseForm(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String param(String name, String def) {
            String v = params.get(name);
            return v == null ? def : v;
        }

        int pathInt(int i) {
            try {
                return Integer.parseInt(pathParams.get(i));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "NOT_FOUND", "不存在: " + pathParams.get(i));
            }
        }

        /** Body sent as JSON (OkGo upJson). */
        JsonObject json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        /** The user of "Authorization: Bearer <token>", or 401. */
        JsonObject user() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String[] words = auth == null ? new String[0] : auth.trim().split("\\s+");
            JsonObject user = words.length == 2 && words[0].equalsIgnoreCase("Bearer") ? tokens.get(words[1]) : null;
            if (user == null) throw new ApiError(401, "UNAUTHENTICATED", "请先登录");
            return user;
        }

        Map<String, Part> multipart() {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) throw new ApiError(400, "BAD_REQUEST", "multipart/form-data expected");
            byte[] delimiter = ("\r\n--" + type.substring(b + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
            byte[] data = new byte[body.length + 2];
            data[0] = '\r';
            data[1] = '\n';
            System.arraycopy(body, 0, data, 2, body.length);
            Map<String, Part> parts = new HashMap<>();
            int start = indexOf(data, delimiter, 0);
            while (start >= 0) {
                int headStart = start + delimiter.length + 2;
                int next = indexOf(data, delimiter, headStart);
                int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(data, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                Part part = new Part();
                part.data = Arrays.copyOfRange(data, headEnd + 4, next);
                String name = attribute(head, "name");
                part.filename = attribute(head, "filename");
                if (name != null) parts.put(name, part);
                start = next;
            }
            return parts;
        }
    }

    static String attribute(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            Object result = null;
            String path = ex.getRequestURI().getPath();
            for (Route route : routes) {
                List<String> params = route.method.equals(ex.getRequestMethod()) ? route.match(path) : null;
                if (params != null) {
                    result = route.handler.handle(new Req(ex, params, body));
                    break;
                }
            }
            if (result == null) throw new ApiError(404, "NOT_FOUND", "接口不存在: " + ex.getRequestMethod() + " " + path);
            reply = result instanceof Reply ? (Reply) result : json(200, (JsonElement) result);
        } catch (ApiError e) {
            reply = json(e.status, fail(e.code, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, fail("SERVER_ERROR", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** JSON reply; stored "/files/…" paths go out as absolute URLs of this server. */
    Reply json(int status, JsonElement body) {
        String text = GSON.toJson(body).replace("\"/files/", "\"" + baseUrl() + "/files/");
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
