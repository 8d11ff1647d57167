// Replacement of the app's server (which can't be had): a small HTTP server on loopback answering
// the paths the app calls (Retrofit ApiService, ApiUtil, the OkGo/okhttputils calls, the pages its
// web views and share screens load, the avatar upload and the audio files), from Store's catalogue
// and in-memory store. The app reaches it through -Dtravel.api.base=http://127.0.0.1:PORT/ (ApiHost).
package com.dranolor.travel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.dranolor.travel.server.Store.*;

public class ApiServer {

    interface Route {
        Resp run(Req q) throws IOException;
    }

    static class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: query, form (RestApi's fields come encoded twice) or multipart fields, the token's user. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final HttpExchange ex;
        byte[] file;
        User user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            parse(ex.getRequestURI().getRawQuery(), 1);
            byte[] body = readAll(ex.getRequestBody());
            String type = header("Content-Type");
            if (type.startsWith("multipart/form-data")) {
                multipart(body, "--" + type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parse(new String(body, StandardCharsets.UTF_8), header("securityCheck").isEmpty() ? 1 : 2);
            }
        }

        String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v;
        }

        private void parse(String s, int times) {
            if (s == null) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(decode(pair.substring(0, eq), times), decode(pair.substring(eq + 1), times));
                }
            }
        }

        private static String decode(String s, int times) {
            for (int k = 0; k < times; k++) {
                try {
                    s = URLDecoder.decode(s, "UTF-8");
                } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                    break;
                }
            }
            return s;
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) {
                    continue;
                }
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) {
                    file = bytes;
                } else {
                    p.put(key, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String or(String k, String def) {
            return p.containsKey(k) ? p.get(k) : def;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int id(String k) {
            return decodeId(get(k));
        }

        String token() {
            return p.containsKey("token") ? get("token") : header("token");
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private volatile Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;

    // ---- start, stop and the hooks for tests ----

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.start();
        s.store.base = s.baseUrl();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Starts over from the data file, forgetting what the app wrote (each test starts clean). */
    public void reset() {
        Store fresh = new Store();
        fresh.base = baseUrl();
        store = fresh;
    }

    /** The verification code last issued to a phone number (null if none is pending). */
    public String issuedCode(String phone) {
        synchronized (store) {
            String[] c = store.smsCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** The id of the last order made (paid or not), 0 when there is none. */
    public int lastOrderId() {
        synchronized (store) {
            return store.orders.isEmpty() ? 0 : store.orders.get(store.orders.size() - 1).id;
        }
    }

    /** Marks an order made through WeChat pay as paid, as the billing service would. */
    public boolean markPaid(int orderId) {
        synchronized (store) {
            for (Order o : store.orders) {
                if (o.id == orderId && !o.paid) {
                    store.pay(o);
                    return true;
                }
            }
            return false;
        }
    }

    /** Adds coins to the balance of the user with this phone number, as a top-up through the billing service would. */
    public boolean credit(String phone, float coins) {
        synchronized (store) {
            User u = store.byPhone(phone);
            if (u != null) {
                u.money += coins;
            }
            return u != null;
        }
    }

    /** The version name the server announces (the app is 1.0.2). */
    public void setVersion(String versionName) {
        synchronized (store) {
            store.versionName = versionName;
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + s.baseUrl() + " (app: -Dtravel.api.base=" + s.baseUrl() + ")");
    }

    private ApiServer() {
        accounts();
        catalogue();
        buying();
        misc();
        pages();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req q = new Req(ex);
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            synchronized (store) {
                q.user = store.byToken(q.token());
                Route h = routes.get(path);
                r = h != null ? h.run(q) : path.startsWith("media/") ? media(path.substring(6))
                        : new Resp(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            r = fail(f.code, f.getMessage());
        } catch (RuntimeException e) {
            r = fail(500, "服务器错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        // a HEAD answer carries the length of the body it leaves out
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(r.body.length));
        }
        ex.sendResponseHeaders(r.status, head || r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(r.body);
            }
        }
    }

    private void on(String path, Route r) {
        routes.put(path, r);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    // ---- answers: ResponseWrap's flags (success 1 and code 200 make isOk()), msg and des ----

    private static JsonObject wrap(boolean ok, int code, String msg) {
        return obj("success", ok ? 1 : 0, "code", code, "ok", ok, "msg", msg, "des", msg, "next", 0);
    }

    private static Resp json(JsonObject o) {
        return new Resp(200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Resp ok(Object data) {
        return ok(data, 0, "");
    }

    private static Resp ok(Object data, int next, String msg) {
        JsonObject o = wrap(true, 200, msg);
        o.addProperty("next", next);
        put(o, "data", data);
        return json(o);
    }

    private static Resp fail(int code, String msg) {
        return json(wrap(false, code, msg));
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(o);
        }
        return a;
    }

    /** One page of a list, as the list itself or under key; next is 1 while pages remain. */
    private static Resp page(List<JsonObject> all, int page, int size, String key) {
        page = Math.max(1, page);
        size = size <= 0 ? 10 : size;
        List<JsonObject> slice = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return ok(key == null ? arr(slice) : obj(key, arr(slice)), page * size < all.size() ? 1 : 0, "");
    }

    private User need(Req q) {
        if (q.user == null) {
            throw new Fail(401, "请先登录");
        }
        return q.user;
    }

    /** The user of the token, else of the plain (or encoded) user id the call sends. */
    private User userOr(Req q, String key) {
        return q.user != null ? q.user : store.byId(q.id(key));
    }

    private static <T> T found(T item, String msg) {
        if (item == null) {
            throw new Fail(404, msg);
        }
        return item;
    }

    private JsonObject resourceOf(Req q, String key) {
        return found(store.resources.get(q.id(key)), "资源不存在");
    }

    // ---- accounts ----

    private void accounts() {
        on("user/getValidateCode", q -> {
            String phone = q.get("phone_num").trim();
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("请输入正确的手机号码");
            }
            int type = q.num("type", 0);
            if (type == 0 && store.byPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            if (type != 0 && store.byPhone(phone) == null) {
                throw new Fail("该手机号未注册");
            }
            String code = String.format(Locale.US, "%06d", store.random.nextInt(1000000));
            store.smsCodes.put(phone, new String[]{code, String.valueOf(type)});
            return ok(obj("content", code));
        });
        on("user/phoneUserRegister", q -> {
            String phone = q.get("phone_num").trim();
            if (store.byPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            String[] code = store.smsCodes.get(phone);
            if (code == null || !code[1].equals("0")) {
                throw new Fail("请先获取验证码");
            }
            if (q.get("password").length() < 6) {
                throw new Fail("密码长度不少于6位");
            }
            store.smsCodes.remove(phone);
            return ok(obj("user", store.user(store.newUser(phone, q.get("password")))));
        });
        on("app/user/phoneUserLogin", q -> ok(store.user(login(q))));
        on("user/phoneUserLogin", q -> ok(obj("user", store.user(login(q)))));
        on("app/user/loginByToken", q -> ok(store.user(found(q.user, "登录已失效，请重新登录"))));
        on("user/loginByToken", q -> ok(obj("user", store.user(found(q.user, "登录已失效，请重新登录")))));
        on("user/loginByOpenId", q -> {
            if (q.get("open_id").isEmpty()) {
                throw new Fail("微信登录失败");
            }
            User u = null;
            for (User x : store.users) {
                if (q.get("open_id").equals(x.openId)) {
                    u = x;
                }
            }
            if (u == null) {
                u = store.newUser(null, "");
                u.openId = q.get("open_id");
                u.unionid = q.get("unionid");
                u.nick = q.get("nick_name");
                u.header = q.get("header_url");
                u.sex = q.get("sex");
            }
            return ok(obj("user", store.user(u)));
        });
        on("app/user/unBindOpenId", q -> {
            User u = need(q);
            if (u.openId == null) {
                throw new Fail("还没有绑定微信");
            }
            u.openId = null;
            u.unionid = null;
            return ok("解绑成功", 0, "解绑成功");
        });
        on("app/user/changeUserPsw", q -> {
            changePassword(q);
            return ok("修改成功", 0, "修改成功");
        });
        on("user/changeUserPsw", q -> ok(obj("user", store.user(changePassword(q)))));
        on("user/resetUserPsw", q -> {
            String phone = q.get("phone_num").trim();
            User u = found(store.byPhone(phone), "该手机号未注册");
            String[] code = store.smsCodes.get(phone);
            if (code == null || code[1].equals("0")) {
                throw new Fail("请先获取验证码");
            }
            if (q.get("new_psw").length() < 6) {
                throw new Fail("密码长度不少于6位");
            }
            store.smsCodes.remove(phone);
            u.password = q.get("new_psw");
            return ok(obj("user", store.user(u)));
        });
        on("user/updateUserInfoByUserId", q -> {
            User u = found(store.byId(q.id("id")), "用户不存在");
            String[] keys = {"nick_name", "birthday", "education", "occupation", "industry", "header_url", "sex"};
            boolean change = false;
            for (String k : keys) {
                change |= q.p.containsKey(k);
            }
            if (change) {
                if (q.user != u) {
                    throw new Fail(401, "请先登录");
                }
                if (q.p.containsKey("nick_name") && q.get("nick_name").trim().isEmpty()) {
                    throw new Fail("昵称不能为空");
                }
                u.nick = q.or("nick_name", u.nick);
                u.birthday = q.or("birthday", u.birthday);
                u.education = q.or("education", u.education);
                u.occupation = q.or("occupation", u.occupation);
                u.industry = q.or("industry", u.industry);
                u.header = q.or("header_url", u.header);
                u.sex = q.or("sex", u.sex);
            }
            return ok(obj("user", store.user(u)));
        });
        on("app/user/uploadUserHeaderImage", q -> {
            User u = need(q);
            if (q.file == null || q.file.length == 0) {
                throw new Fail("请选择图片");
            }
            u.avatar = q.file;
            u.header = store.base + "media/avatar/" + u.id + ".jpg?v=" + now();
            return ok(u.header);
        });
        on("app/user/GetUserIdentity", q -> ok(store.level(found(userOr(q, "user_id"), "请先登录"))));
        on("app/user/addSuggestionInfo", q -> {
            if (q.get("content").trim().isEmpty()) {
                throw new Fail("请填写反馈内容");
            }
            store.feedback.add(new String[]{q.user == null ? "" : String.valueOf(q.user.id), q.get("content"), q.get("information")});
            return ok("提交成功", 0, "提交成功");
        });
        // points: a sign-in a day for 2 points; the records by month
        Route sign = q -> {
            User u = need(q);
            if (!u.signDays.add(store.today())) {
                throw new Fail("今天已经签到了");
            }
            u.jjcoin += 2;
            return ok(obj("jjcoinRecord", store.point(u, 2, 1, "签到"), "total_sign_days", u.signDays.size()));
        };
        on("app/user/UserSign", sign);
        on("user/UserSign", sign);
        on("user/getUserJjcoinByToken", q -> {
            User u = need(q);
            return ok(obj("state", u.signDays.contains(store.today()) ? 1 : 0, "jjcoin", u.jjcoin,
                    "total_sign_days", u.signDays.size()));
        });
        on("app/user/getJjcoinRecord", q -> ok(obj("retJjcoinRecords", arr(need(q).points))));
        on("user/getJjcoinRecord", q -> ok(obj("jjcoinRecords", arr(need(q).points))));
        on("app/jjcoin/jjcoinMarket", q -> ok(obj("jjcoinMarketURL", store.base + "app/jjcoin/market?token=" + need(q).token)));
        // learning: records of what was read or heard, and listening time
        Route record = q -> {
            User u = need(q);
            JsonObject r = obj("type", q.num("type", 0), "type_id", q.get("type_id"), "type_name", q.get("type_name"),
                    "type_detail_id", q.get("type_detail_id"), "type_detail_name", q.get("type_detail_name"),
                    "learn_time", Math.max(0, q.num("learn_time", 0)), "time", now());
            u.records.add(r);
            u.learnDays.add(store.today());
            return ok(q.ex.getRequestURI().getPath().contains("app/") ? "记录成功" : r);
        };
        on("app/user/upDateLearnRecord", record);
        on("user/upDateLearnRecord", record);
        on("user/upDateLearnTime", q -> {
            User u = need(q);
            u.learnSeconds += Math.max(0, q.num("learn_time", 0));
            u.learnDays.add(store.today());
            return ok(learn(u));
        });
        on("app/user/getLearnData", q -> ok(learn(need(q))));
    }

    private User login(Req q) {
        User u = found(store.byPhone(q.get("phone_num").trim()), "该手机号未注册");
        if (!u.password.equals(q.get("password"))) {
            throw new Fail("密码错误");
        }
        return u;
    }

    private User changePassword(Req q) {
        User u = need(q);
        if (!u.password.equals(q.get("old_psw"))) {
            throw new Fail("原密码错误");
        }
        if (q.get("new_psw").length() < 6) {
            throw new Fail("密码长度不少于6位");
        }
        u.password = q.get("new_psw");
        return u;
    }

    private static JsonObject learn(User u) {
        int total = u.learnSeconds;
        Set<String> items = new LinkedHashSet<>();
        for (JsonObject r : u.records) {
            total += i(r, "learn_time");
            items.add(i(r, "type") + ":" + s(r, "type_detail_id"));
        }
        return obj("total_time", total, "total_book_count", items.size(), "day_count", u.learnDays.size());
    }

    // ---- the catalogue ----

    private List<JsonObject> views(List<JsonObject> items, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : items) {
            l.add(store.resource(r, u));
        }
        return l;
    }

    private List<JsonObject> byType(String... types) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : store.resources.values()) {
            for (String t : types) {
                if (s(r, "resource_type").equals(t)) {
                    l.add(r);
                }
            }
        }
        l.sort((a, b) -> i(a, "day") - i(b, "day"));
        return l;
    }

    private List<JsonObject> articleViews(List<JsonObject> items, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : items) {
            l.add(store.article(a, u));
        }
        return l;
    }

    private List<JsonObject> columnItems(Req q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : store.columnArticles(q.get(q.p.containsKey("ID") ? "ID" : "id"))) {
            if (!"1".equals(q.get("is_probation")) || i(a, "is_probation") == 1) {
                l.add(a);
            }
        }
        return l;
    }

    private List<JsonObject> columnAudios(Req q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : columnItems(q)) {
            l.add(store.resource(store.resources.get(i(a, "audio")), q.user));
        }
        return l;
    }

    private JsonObject column(Req q) {
        return found(store.columns.get(q.id("id")), "专栏不存在");
    }

    private List<JsonObject> random(int n, User u) {
        List<JsonObject> l = byType("0", "4");
        Collections.shuffle(l, store.random);
        return views(l.subList(0, Math.min(n, l.size())), u);
    }

    private List<JsonObject> classics(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : store.resources.values()) {
            if (r.get("classic").getAsBoolean()) {
                l.add(store.resource(r, u));
            }
        }
        return l;
    }

    private List<JsonObject> professional(JsonObject list, User u) {
        List<JsonObject> l = new ArrayList<>();
        int pos = 0;
        for (int id : ints(list, "articles")) {
            l.add(store.professional(store.articles.get(id), i(list, "id"), pos++, u));
        }
        return l;
    }

    private JsonObject currentRoad(User u) {
        Order o = u == null ? null : store.currentRoad(u);
        JsonObject road = o != null ? store.roads.get(o.item) : store.roads.values().iterator().next();
        return obj("postRoadList", store.roadInfo(road, u), "isFree", i(road, "price") == 0 ? 1 : 0,
                "isbuy", o != null ? 1 : 0, "isOpen", o != null ? 1 : 0);
    }

    private static boolean has(String key, String... fields) {
        for (String f : fields) {
            if (f.toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    private void catalogue() {
        on("FHLeDao/getHomeData", q -> {
            JsonArray carousel = new JsonArray();
            int pos = 0;
            for (JsonElement e : store.data.getAsJsonArray("carousel")) {
                carousel.add(store.carousel(e.getAsJsonObject(), pos++, q.user));
            }
            JsonObject w = store.workplace.values().iterator().next();
            // the classics card: one tab a category, each with its classics
            JsonArray cards = new JsonArray();
            for (JsonElement c : store.data.getAsJsonArray("categories")) {
                JsonArray audios = new JsonArray();
                for (JsonObject r : classics(q.user)) {
                    if (s(r, "category_id").equals(String.valueOf(i(c.getAsJsonObject(), "id")))) {
                        audios.add(r);
                    }
                }
                if (audios.size() > 0) {
                    cards.add(obj("classify", s(c.getAsJsonObject(), "name"), "audioInfos", audios));
                }
            }
            return ok(obj("homeCarousel", carousel, "bookLists", arr(professional(w, q.user)),
                    "resources", cards,
                    "postRoadList", currentRoad(q.user).get("postRoadList"), "randomResources", arr(random(6, q.user))));
        });
        on("FHLeDao/getRandomResources", q -> ok(obj("randomResources", arr(random(6, q.user)))));
        on("FHLeDao/getAllTraditionClassicsListRelationRecord", q -> ok(obj("resources", arr(classics(q.user)))));
        on("FHLeDao/getAllWorkplaceRefuelBookListById", q ->
                ok(obj("bookLists", arr(professional(found(store.workplace.get(q.id("id")), "书单不存在"), q.user)))));
        on("FHLeDao/getAllPostRoadLiteratureListById", q ->
                ok(obj("postRoadList", store.roadInfo(found(store.roads.get(q.id("id")), "行程不存在"), q.user))));
        on("FHLeDao/getClassifyList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : store.classifys.values()) {
                a.add(obj("id", i(c, "id"), "classify_title", s(c, "classify_title"),
                        "classify_image_url", store.image("k" + i(c, "id"))));
            }
            return ok(obj("classifys", a));
        });
        on("FHLeDao/getClassifyListRelationById", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : found(store.classifys.get(q.id("id")), "分类不存在").getAsJsonArray("records")) {
                JsonObject r = store.resources.get(i(e.getAsJsonObject(), "audio"));
                a.add(obj("title", s(e.getAsJsonObject(), "title"), "image_url", store.image("r" + i(r, "resource_id")),
                        "image_url_two", store.image("r" + i(r, "resource_id")), "audioDetail", store.resource(r, q.user)));
            }
            return ok(obj("classifyRecords", a));
        });
        on("app/resource/getAllCategorys", q -> ok(store.data.get("categories")));
        // columns and their items
        on("app/specialColumn/getItemListById", q ->
                page(articleViews(columnItems(q), q.user), q.num("page", 1), q.num("pageSize", 20), null));
        on("resource/getItemListById", q ->
                page(articleViews(columnItems(q), q.user), q.num("page", 1), q.num("pageSize", 20), "specialColumnTxts"));
        on("app/listItem", q -> page(articleViews(columnItems(q), q.user), q.num("page", 1), 20, null));
        on("app/specialColumn/getItemAudioListById", q -> page(columnAudios(q), q.num("page", 1), 10, null));
        // a comment on an article, kept with the article
        on("app/specialColumn/commentItem", q -> {
            User u = need(q);
            JsonObject a = found(store.articles.get(q.num("id", 0)), "文章不存在");
            if (q.get("content").trim().isEmpty()) {
                throw new Fail("留言内容不能为空");
            }
            if (!a.has("comments")) {
                a.add("comments", new JsonArray());
            }
            a.getAsJsonArray("comments").add(obj("user_id", u.id, "content", q.get("content").trim(), "time", now()));
            return ok("留言成功");
        });
        on("resource/getItemAudioListById", q ->
                page(columnAudios(q), q.num("page", 1), q.num("pageSize", 10), "audioSpecialColumnTxts"));
        on("app/specialColumn/getDetailById", q -> ok(store.column(column(q), userOr(q, "user_id"))));
        on("resource/getDetailById", q -> ok(obj("SpecialDetail", store.column(column(q), q.user))));
        on("app/resource/getSubscribeList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : store.columns.values()) {
                l.add(store.column(c, q.user));
            }
            return page(l, q.num("page", 1), 10, null);
        });
        on("resource/getSubscribeList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : store.columns.values()) {
                l.add(store.column(c, q.user));
            }
            return ok(obj("resources", arr(l)));
        });
        on("resource/getBookInfo", q -> ok(store.article(found(store.articles.get(q.id("book_id")), "文章不存在"), q.user)));
        // resources
        on("audio/getAudioDetailByid", q -> ok(store.topAudio(resourceOf(q, "id"), q.user)));
        on("audio/getRandomResources", q -> {
            JsonObject r = resourceOf(q, "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : byType("0", "1", "4")) {
                if (x != r && s(x, "category_id").equals(s(r, "category_id")) && l.size() < 4) {
                    l.add(store.resource(x, q.user));
                }
            }
            return ok(obj("resourceInfoList", arr(l)));
        });
        on("app/resource/getBookReaderBookList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : byType("0", "1", "4")) {
                if (i(r, "reader_id") == q.num("reader_id", -1)) {
                    l.add(store.resource(r, q.user));
                }
            }
            return ok(arr(l));
        });
        on("app/resource/getResourceListByType", q -> {
            // with a page: one type ("0" audio, "1" books; sent in the token field) by orderby; without: the rank
            boolean rank = !q.p.containsKey("page");
            String type = q.get("token");
            List<JsonObject> l = views(type.equals("0") ? byType("0", "4") : type.equals("1") ? byType("1")
                    : byType("0", "1", "4"), q.user);
            String order = rank ? "sold_count" : q.get("orderby").equals("sold_count") ? "sold_count" : "add_time";
            l.sort((a, b) -> Long.compare(b.get(order).getAsLong(), a.get(order).getAsLong()));
            return rank ? ok(arr(l.subList(0, Math.min(10, l.size())))) : page(l, q.num("page", 1), 10, null);
        });
        on("app/resource/getEverydayBookList", q -> {
            long at;
            try {
                at = Long.parseLong(q.get("start_time").trim()) / 1000;
            } catch (NumberFormatException e) {
                at = now();
            }
            List<JsonObject> books = views(byType("1"), q.user);
            List<JsonObject> upTo = new ArrayList<>();
            for (JsonObject b : books) {
                if (b.get("add_time").getAsLong() <= at) {
                    upTo.add(b);
                }
            }
            int page = Math.max(1, q.num("page", 1));
            int next = page * 5 < upTo.size() ? 1 : 0;
            return ok(obj("list", arr(upTo.subList(Math.min(upTo.size(), (page - 1) * 5), Math.min(upTo.size(), page * 5))),
                    "maxDay", books.get(0).get("add_time"), "minDay", books.get(books.size() - 1).get("add_time")), next, "");
        });
        on("app/resource/getAnyTimeListenResList", q -> {
            int left = q.num("time_len", 0);
            JsonArray a = new JsonArray();
            for (JsonObject r : byType("0", "4")) {
                if (store.unlocked(r, q.user) && i(r, "seconds") <= left) {
                    left -= i(r, "seconds");
                    a.add(store.resource(r, q.user));
                }
            }
            return ok(a);
        });
        on("homePageData/getFreeAudioList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : byType("0")) {
                if (f(r, "price") == 0) {
                    l.add(store.resource(r, q.user));
                }
            }
            return page(l, q.num("page", 1), q.num("pageSize", 20), "freeAudioList");
        });
        on("app/resource/getFreeAudioList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : byType("0")) {
                if (f(r, "price") == 0 && s(r, "category_id").equals(q.get("category"))) {
                    l.add(store.resource(r, q.user));
                }
            }
            return page(l, q.num("page", 1), q.num("pageSize", 20), null);
        });
        on("app/resource/getBookSentenceList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : store.sentences.values()) {
                l.add(store.sentence(s, q.user));
            }
            return page(l, q.num("page", 1), q.num("pageSize", 20), null);
        });
        // series and book lists
        Route seriesList = q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : store.series.values()) {
                l.add(store.seriesView(s));
            }
            boolean v1 = q.ex.getRequestURI().getPath().contains("app/");
            return page(l, q.num("page", 1), v1 ? 10 : q.num("pageSize", 10), v1 ? null : "resources");
        };
        on("app/resource/getSeriesList", seriesList);
        on("resource/getSeriesList", seriesList);
        on("app/series/getSeriesListById", q -> ok(arr(seriesItems(q))));
        on("resource/getSeriesListById", q -> page(seriesItems(q), q.num("page", 1), q.num("pageSize", 10), "resources"));
        on("homePageData/getLeDaoBookList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : store.bookLists.values()) {
                l.add(store.bookList(b));
            }
            return page(l, q.num("page", 1), q.num("pageSize", 10), "ledaoBookList");
        });
        on("homePageData/getLeDaoBookListById", q -> {
            JsonObject b = found(store.bookLists.get(q.id("id")), "书单不存在");
            List<JsonObject> l = new ArrayList<>();
            for (int id : ints(b, "articles")) {
                l.add(store.articles.get(id));
            }
            return ok(obj("specialList", arr(articleViews(l, userOr(q, "user_id")))));
        });
        on("app/resource/searchRes", q -> {
            String k = q.get("key_word").trim().toLowerCase(Locale.ROOT);
            if (k.isEmpty()) {
                throw new Fail("请输入搜索内容");
            }
            Map<String, List<JsonObject>> found = new java.util.LinkedHashMap<>();
            for (String g : new String[]{"ebook", "audio", "article", "subscribe", "series", "sentence", "author"}) {
                found.put(g, new ArrayList<>());
            }
            for (JsonObject r : byType("0", "1", "4")) {
                String reader = s(store.readers.get(i(r, "reader_id")), "reader_name");
                if (has(k, s(r, "resource_name"), s(r, "resource_content"), reader)) {
                    int id = i(r, "resource_id");
                    found.get(s(r, "resource_type").equals("1") ? "ebook" : "audio").add(obj("id", id,
                            "name", s(r, "resource_name"), "content", s(r, "resource_content"), "writer", reader,
                            "book_name", s(r, "resource_name"), "resource_enclosure", String.valueOf(i(r, "seconds"))));
                }
            }
            for (JsonObject a : store.articles.values()) {
                if (has(k, s(a, "item_title"), s(a, "item_introduce"), s(a, "book_name"), s(a, "writer"))) {
                    JsonArray info = new JsonArray();
                    info.add(store.article(a, q.user));
                    found.get("article").add(obj("id", i(a, "id"), "column_txt_id", i(a, "id"), "name", s(a, "item_title"),
                            "content", s(a, "item_introduce"), "writer", s(a, "writer"), "book_name", s(a, "book_name"),
                            "columnInfo", info));
                }
            }
            for (JsonObject c : store.columns.values()) {
                JsonObject view = store.column(c, q.user);
                if (has(k, s(c, "name"), s(c, "content"))) {
                    found.get("subscribe").add(obj("id", i(c, "id"), "name", s(c, "name"), "content", s(c, "content")));
                }
                if (has(k, s(c, "author"))) {
                    JsonArray info = new JsonArray();
                    info.add(store.article(store.columnArticles(String.valueOf(i(c, "id"))).get(0), q.user));
                    found.get("author").add(obj("id", i(c, "id"), "name", s(c, "author"), "content", s(c, "name"),
                            "writer", s(c, "author"), "order_id", view.get("order_id"), "columnInfo", info));
                }
            }
            for (JsonObject s : store.series.values()) {
                if (has(k, s(s, "series_name"), s(s, "series_content"))) {
                    found.get("series").add(obj("id", i(s, "series_id"), "name", s(s, "series_name"),
                            "content", s(s, "series_content")));
                }
            }
            for (JsonObject s : store.sentences.values()) {
                if (has(k, s(s, "ebook_sentence"), s(s, "resource_name"))) {
                    found.get("sentence").add(store.sentence(s, q.user));
                }
            }
            int page = Math.max(1, q.num("page", 1));
            int size = Math.max(1, q.num("pageSize", 10));
            JsonObject data = new JsonObject();
            int next = 0;
            for (Map.Entry<String, List<JsonObject>> e : found.entrySet()) {
                List<JsonObject> l = e.getValue();
                data.add(e.getKey(), arr(l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size))));
                next |= page * size < l.size() ? 1 : 0;
            }
            return ok(data, next, "");
        });
        // likes: 0 audio, 6 column item, 7 sentence
        on("resource/likeResource", q -> {
            User u = need(q);
            int type = q.num("type", -1), id = q.num("type_id", 0);
            found(store.likedItem(type, id), "内容不存在");
            if (!store.likers(type, id).add(u.id)) {
                throw new Fail("已经点过赞了");
            }
            return ok(obj("likeCount", store.likeCount(type, id), "islike", 1), 0, "点赞成功");
        });
        on("app/user/unlikeResource", q -> {
            User u = need(q);
            int type = q.num("type", -1), id = q.num("type_id", 0);
            found(store.likedItem(type, id), "内容不存在");
            if (!store.likers(type, id).remove(u.id)) {
                throw new Fail("还没有点赞");
            }
            return ok("已取消", 0, "已取消");
        });
        on("resource/getResourceLikeCount", q -> {
            int type = q.num("type", -1), id = q.num("type_id", 0);
            found(store.likedItem(type, id), "内容不存在");
            return ok(obj("likeCount", store.likeCount(type, id), "islike", store.liked(q.user, type, id) ? 1 : 0));
        });
        on("resource/getlikeData", q -> {
            User u = need(q);
            int type = q.num("type", 0);
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, Set<Integer>> e : store.likes.entrySet()) {
                String[] key = e.getKey().split(":");
                if (Integer.parseInt(key[0]) == type && e.getValue().contains(u.id)) {
                    int id = Integer.parseInt(key[1]);
                    JsonObject item = store.likedItem(type, id);
                    l.add(obj("resource_id", id, "title", s(item, type == LIKE_RESOURCE ? "resource_name"
                            : type == LIKE_ARTICLE ? "item_title" : "ebook_sentence"), "like_count", store.likeCount(type, id)));
                }
            }
            int page = Math.max(1, q.num("page", 1)), size = Math.max(1, q.num("pageSize", 10));
            return ok(obj("likeCount", l.size(), "islike", l.isEmpty() ? 0 : 1, "likeData",
                    arr(l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size)))),
                    page * size < l.size() ? 1 : 0, "");
        });
    }

    private List<JsonObject> seriesItems(Req q) {
        List<JsonObject> l = new ArrayList<>();
        for (int id : ints(found(store.series.get(q.id("id")), "专辑不存在"), "resources")) {
            l.add(store.resource(store.resources.get(id), q.user));
        }
        return l;
    }

    // ---- buying: coins, codes, travel packs, and money orders that stay unpaid ----

    private JsonObject bought(Order o) {
        String name;
        String image;
        if (o.type == COLUMN) {
            name = s(store.columns.get(o.item), "name");
            image = store.image("c" + o.item);
        } else if (o.type == ROAD) {
            name = s(store.roads.get(o.item), "route_title");
            image = store.image("p" + o.item);
        } else {
            name = s(store.resources.get(o.item), "resource_name");
            image = store.image("r" + o.item);
        }
        return obj("resource_id", o.item, "type", o.type, "name", name, "image_url", image, "create_time", o.time,
                "price", o.price, "order_id", o.id);
    }

    private Store.Code code(Req q) {
        Store.Code c = found(store.codes.get(q.get("exchange").trim().toUpperCase(Locale.US)), "兑换码不存在");
        if (c.usedBy != null) {
            throw new Fail("兑换码已被使用");
        }
        return c;
    }

    private void redeem(User u, Store.Code c) {
        if (c.type == 0) {
            u.money += Float.parseFloat(c.price);
        } else if (store.owned(u, ROAD, c.road) != null) {
            throw new Fail("该行程已经开启");
        } else {
            store.pay(store.addOrder(u, ROAD, c.road, 0, false, "code"));
        }
        c.usedBy = u;
    }

    private Order moneyOrder(Req q, String way) {
        User u = need(q);
        int type = q.num("type", -1), item = q.id("project_id");
        float price = store.priceOf(type, item);
        if (price < 0) {
            throw new Fail("没有这个商品");
        }
        if (store.owned(u, type, item) != null) {
            throw new Fail("已经购买过了");
        }
        return store.addOrder(u, type, item, price, false, way);
    }

    private void buying() {
        Route buy = q -> {
            store.buy(need(q), q.num("type", 0), q.num("type_id", 0));
            return ok("购买成功", 0, "购买成功");
        };
        on("app/user/buyResource", buy);
        on("app/user/buyMultipleResource", q -> {
            User u = need(q);
            List<int[]> items = new ArrayList<>();
            float total = 0;
            for (String id : q.get("ids").split(",")) {
                int[] own = store.ownerOf(found(store.resources.get(decodeId(id)), "没有这个商品"));
                if (store.owned(u, own[0], own[1]) == null) {
                    items.add(own);
                    total += store.priceOf(own[0], own[1]);
                }
            }
            if (items.isEmpty()) {
                throw new Fail("已经购买过了");
            }
            if (u.money < total) {
                throw new Fail("余额不足，请充值");
            }
            for (int[] own : items) {
                store.buy(u, own[0], own[1]);
            }
            return ok("购买成功", 0, "购买成功");
        });
        on("app/user/getOrderInfoByTypeAndUserId", q -> {
            User u = need(q);
            int type = q.num("type", -1);
            JsonArray a = new JsonArray();
            for (Order o : store.orders) {
                if (o.paid && o.user == u && (type < 0 || o.type == type)) {
                    a.add(bought(o));
                }
            }
            return ok(a, 0, a.size() == 0 ? "还没有购买任何内容" : "");
        });
        on("user/getOrderInfoByTypeAndUserId", q -> {
            User u = need(q);
            int type = q.num("type", -1);
            JsonArray a = new JsonArray();
            for (Order o : store.orders) {
                if (o.paid && o.user == u && o.type != ROAD && (type < 0 || o.type == type)) {
                    a.add(o.type == COLUMN ? obj("type", o.type, "specialColumnInfo", store.column(store.columns.get(o.item), u))
                            : obj("type", o.type, "resourceInfo", store.resource(store.resources.get(o.item), u)));
                }
            }
            return ok(obj("orderInfoList", a));
        });
        on("user/weChatPayment", q -> {
            Order o = moneyOrder(q, "wechat");
            return ok(obj("return_code", "SUCCESS", "return_msg", "OK", "result_code", "SUCCESS", "trade_type", "APP",
                    "prepay_id", "wx" + o.id, "nonce_str", store.token(), "time", String.valueOf(o.time), "msg", "",
                    "order_id", o.id));
        });
        on("user/exchangePayment", q -> {
            User u = found(userOr(q, "user_id"), "请先登录");
            Store.Code c = code(q);
            redeem(u, c);
            return ok(obj("exchangeCode", c.code, "state", 1, "type", c.type, "price", c.price));
        });
        on("FHLeDao/exchangePaymentFH", q -> {
            User u = need(q);
            Store.Code c = code(q);
            if (c.type != 1) {
                throw new Fail("该兑换码不能开启行程");
            }
            redeem(u, c);
            return ok(currentRoad(u));
        });
        on("FHLeDao/FHbuyResource", q -> {
            User u = need(q);
            store.buy(u, ROAD, q.num("type_id", 0));
            return ok(currentRoad(u), 0, "购买成功");
        });
        on("FHLeDao/getCurrentPostRoadList", q -> ok(currentRoad(q.user)));
        on("FHLeDao/getBuyPostRoadList", q -> {
            User u = need(q);
            List<JsonObject> packs = new ArrayList<>();
            Set<Integer> seen = new LinkedHashSet<>();
            for (Order o : store.orders) {
                if (o.paid && o.user == u && o.type == ROAD && seen.add(o.item)) {
                    packs.add(store.roadPack(store.roads.get(o.item)));
                }
            }
            if (packs.isEmpty()) {
                // the list screen shows its "nothing bought" note only for a failed answer
                throw new Fail("还未购买过行程");
            }
            return ok(obj("isFree", 0, "isbuy", 1, "msg", "", "postRoadList", arr(packs)));
        });
        on("FHLeDao/getUserExchange", q -> {
            User u = need(q);
            JsonArray a = new JsonArray();
            for (Store.Code c : store.codes.values()) {
                if (c.owner == u) {
                    a.add(obj("exchangeCode", c.code, "state", c.usedBy == null ? 0 : 1, "type", c.type, "price", c.price));
                }
            }
            return ok(obj("APPCodes", a));
        });
    }

    // ---- the rest of ApiUtil and the plain calls ----

    private void misc() {
        on("appVersion/getVersionInfo", q -> {
            JsonObject o = wrap(true, 200, "");
            o.addProperty("version_name", store.versionName);
            o.addProperty("url", store.base + "media/app.apk");
            return json(o);
        });
        on("app/VIPLinePrivilegePoster/getVIPLinePrivilegePoster", q ->
                ok(new com.google.gson.JsonParser().parse(store.fill(store.data.get("vip").toString()))));
        Route spread = q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("spreadImages")) {
                JsonObject o = e.getAsJsonObject();
                a.add(obj("id", i(o, "id"), "name", s(o, "name"), "qrw", 120, "qrh", 120, "qrtop", 420, "qrleft", 60,
                        "fontsize", 24, "fonth", 30, "fonttop", 380, "fontleft", 60, "fontcolor", "#333333", "state", 1));
            }
            JsonObject o = wrap(true, 200, "");
            o.addProperty("OK", true);
            o.add("list", a);
            return json(o);
        };
        on("barcode/bqlisttry", spread);
        on("barcode/bqlist", spread);
        Route card = q -> new Resp(200, "image/png", Media.png("card" + q.get("id")));
        on("barcode/getPicWithBarCodeAppTry", card);
        on("barcode/getPicWithBarCodeApp", card);
        on("push/addPushInfo", q -> {
            JsonObject p = obj("push_id", String.valueOf(8000 + store.pushes.size() + 1), "type", q.get("type"),
                    "column_id", q.get("column_id"), "detail_id", q.get("column_detail_id"), "user_id", q.get("user_id"));
            store.pushes.add(p);
            return ok(obj("push_id", s(p, "push_id")));
        });
        on("push/getPushInfo", q -> {
            JsonObject p = null;
            for (JsonObject x : store.pushes) {
                if (s(x, "push_id").equals(q.get("push_id"))) {
                    p = x;
                }
            }
            found(p, "推送不存在");
            User u = userOr(q, "user_id");
            int item = decodeId(s(p, "detail_id"));
            String type = s(p, "type");
            JsonObject info = obj("id", item);
            if (type.equals("AVPlayer")) {
                JsonObject r = found(store.resources.get(item), "资源不存在");
                JsonObject top = store.topAudio(r, u);
                put(info, "audioDetail", top.get("audioDetail"));
                put(info, "columnInfo", top.get("specialColumn"));
                if (store.unlocked(r, u)) {
                    put(info, "order_id", String.valueOf(top.getAsJsonObject("resourceInfo").has("order_id")
                            ? top.getAsJsonObject("resourceInfo").get("order_id").getAsInt() : 0));
                }
            } else if (type.equals("columnArticleDetail")) {
                JsonObject a = store.article(found(store.articles.get(item), "文章不存在"), u);
                put(info, "columnInfo", a);
                put(info, "specialColumnTxtItemInfo", obj("type_id", a.get("column_id"), "name", a.get("column_name"), "columnInfo", a));
            } else if (type.equals("bookDetailList")) {
                info = store.bookList(found(store.bookLists.get(item), "书单不存在"));
            }
            return ok(obj("push_id", s(p, "push_id"), "type", type, "pushinfo", info));
        });
        on("TTAppInterfaceV2/push/getSpecialColumnInfo", q -> {
            JsonObject a = store.article(found(store.articles.get(q.id("column_detail_id")), "文章不存在"), userOr(q, "user_id"));
            return ok(obj("specialColumnTxtItemInfo", obj("type_id", a.get("column_id"), "name", a.get("column_name"),
                    "type", a.get("item_introduce"), "columnInfo", obj("id", a.get("id"), "item_title", a.get("item_title"),
                            "item_image_url", a.get("item_image_url"), "like_count", a.get("like_count")))));
        });
        on("app/audio/updateAudioTime", q -> {
            JsonObject r = resourceOf(q, "resource_id");
            int seconds = q.num("resource_enclosure", 0);
            if (seconds > 0) {
                r.addProperty("seconds", seconds);
            }
            JsonObject o = wrap(true, 200, "");
            o.addProperty("resoucer_id", String.valueOf(i(r, "resource_id")));
            o.addProperty("resource_enclosure", String.valueOf(i(r, "seconds")));
            o.addProperty("data", "更新成功");
            return json(o);
        });
        on("app/audio/updateAudioFileSize", q -> {
            JsonObject r = resourceOf(q, "resource_id");
            if (!q.get("audio_file_url").equals(store.audioUrl(r))) {
                throw new Fail("无法读取该文件");
            }
            return ok(obj("resource_id", i(r, "resource_id"), "file_size", mediaSize(r)));
        });
        on("live/sendMessage", q -> {
            User u = need(q);
            boolean room = false;
            for (JsonElement e : store.data.getAsJsonArray("live")) {
                room |= i(e.getAsJsonObject(), "id") == q.num("room_id", 0);
            }
            if (!room) {
                throw new Fail("直播间不存在");
            }
            if (q.get("message").trim().isEmpty()) {
                throw new Fail("消息不能为空");
            }
            store.messages.add(obj("room_id", q.num("room_id", 0), "user_name", u.nick, "image_url", u.header,
                    "message", q.get("message"), "time", day(now())));
            return ok("发送成功", 0, "发送成功");
        });
    }

    // ---- pages of the web views and share screens ----

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Resp html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"description\" content=\"" + esc(title)
                + "\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String para(String text) {
        StringBuilder sb = new StringBuilder();
        for (String p : text.split("\n+")) {
            sb.append("<p>").append(esc(p)).append("</p>");
        }
        return sb.toString();
    }

    private User pageUser(Req q) {
        return q.user != null ? q.user : store.byId(q.num("user_id", 0));
    }

    private void pages() {
        on("app/columnDetail", q -> {
            JsonObject a = found(store.articles.get(q.id("ID")), "文章不存在");
            return html(s(a, "item_title"), store.articleOpen(a, pageUser(q)) ? para(s(a, "text"))
                    : para(s(a, "item_introduce")) + "<p>订阅专栏后阅读全文</p>");
        });
        on("app/audio/getAudioTextById", q -> {
            JsonObject r = resourceOf(q, "id");
            return html(s(r, "resource_name"), store.unlocked(r, pageUser(q)) ? para(s(r, "text"))
                    : para(s(r, "resource_content")) + "<p>购买后阅读全文</p>");
        });
        Route share = q -> {
            String article = q.get("AppShareMoudle/ShareIndex?ID");
            if (!article.isEmpty()) {
                JsonObject a = found(store.articles.get(decodeId(article)), "文章不存在");
                return html(s(a, "item_title"), para(s(a, "item_introduce")));
            }
            JsonObject r = resourceOf(q, "ID");
            return html(s(r, "resource_name"), para(s(r, "resource_content")));
        };
        on("AudioShareMoudle/AudioShareIndex", share);
        on("app/audioDetail", share);
        on("homePageData/ledao_list", q -> {
            JsonObject b = found(store.bookLists.get(q.id("book_id")), "书单不存在");
            StringBuilder sb = new StringBuilder(para(s(b, "booklist_introduce")) + "<ul>");
            for (int id : ints(b, "articles")) {
                sb.append("<li>").append(esc(s(store.articles.get(id), "item_title"))).append("</li>");
            }
            return html(s(b, "booklist_title"), sb.append("</ul>").toString());
        });
        on("homePageData/series_list", q -> {
            JsonObject se = found(store.series.get(q.id("series_id")), "专辑不存在");
            StringBuilder sb = new StringBuilder(para(s(se, "series_content")) + "<ul>");
            for (int id : ints(se, "resources")) {
                sb.append("<li>").append(esc(s(store.resources.get(id), "resource_name"))).append("</li>");
            }
            return html(s(se, "series_name"), sb.append("</ul>").toString());
        });
        on("app/goYdlRanking", q -> {
            List<User> l = new ArrayList<>(store.users);
            l.sort((a, b) -> i(learn(b), "total_time") - i(learn(a), "total_time"));
            StringBuilder sb = new StringBuilder("<ol>");
            for (User u : l) {
                sb.append(u.id == q.num("user_id", 0) ? "<li><b>" : "<li>").append(esc(u.nick)).append(" ")
                        .append(i(learn(u), "total_time") / 60).append("分钟").append(u.id == q.num("user_id", 0) ? "</b></li>" : "</li>");
            }
            return html("团队记录", sb.append("</ol>").toString());
        });
        on("app/studyDetail", q -> {
            User u = need(q);
            JsonObject l = learn(u);
            StringBuilder sb = new StringBuilder("<p>累计学习" + i(l, "total_time") / 60 + "分钟，" + i(l, "day_count") + "天，"
                    + i(l, "total_book_count") + "项内容</p><ul>");
            for (JsonObject r : u.records) {
                sb.append("<li>").append(day(r.get("time").getAsLong())).append(" ").append(esc(s(r, "type_name")))
                        .append(" ").append(esc(s(r, "type_detail_name"))).append("</li>");
            }
            return html("学习记录", sb.append("</ul>").toString());
        });
        on("app/jjcoin/market", q -> {
            User u = need(q);
            StringBuilder sb = new StringBuilder("<p>我的积分：" + u.jjcoin + "</p><ul>");
            for (JsonElement e : store.data.getAsJsonArray("market")) {
                JsonObject g = e.getAsJsonObject();
                sb.append("<li>").append(esc(s(store.resources.get(i(g, "resource")), "resource_name"))).append(" ")
                        .append(i(g, "jjcoin")).append("积分 <a href=\"").append(store.base).append("app/jjcoin/exchange?token=")
                        .append(u.token).append("&id=").append(i(g, "id")).append("\">兑换</a></li>");
            }
            return html("积分商城", sb.append("</ul>").toString());
        });
        on("app/jjcoin/exchange", q -> {
            User u = need(q);
            JsonObject g = null;
            for (JsonElement e : store.data.getAsJsonArray("market")) {
                if (i(e.getAsJsonObject(), "id") == q.num("id", 0)) {
                    g = e.getAsJsonObject();
                }
            }
            found(g, "商品不存在");
            JsonObject r = store.resources.get(i(g, "resource"));
            int[] own = store.ownerOf(r);
            String result;
            if (store.owned(u, own[0], own[1]) != null) {
                result = "已经拥有该商品";
            } else if (u.jjcoin < i(g, "jjcoin")) {
                result = "积分不足";
            } else {
                u.jjcoin -= i(g, "jjcoin");
                store.point(u, i(g, "jjcoin"), 5, s(r, "resource_name"));
                store.pay(store.addOrder(u, own[0], own[1], 0, false, "points"));
                result = "兑换成功";
            }
            return html("积分商城", "<p>" + result + "</p><p>我的积分：" + u.jjcoin + "</p>");
        });
    }

    private Resp media(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*", "");
        if (path.startsWith("audio/")) {
            JsonObject r = store.resources.get(decodeId(name));
            if (r != null && !s(r, "resource_type").equals("1")) {
                return new Resp(200, "audio/wav", Media.wav(i(r, "resource_id"), i(r, "seconds")));
            }
        } else if (path.startsWith("video/")) {
            JsonObject r = store.resources.get(decodeId(name));
            if (r != null && r.has("video")) {
                return new Resp(200, "video/mp4", Media.mp4(i(r, "resource_id"), i(r, "seconds")));
            }
        } else if (path.startsWith("img/")) {
            return new Resp(200, "image/png", Media.png(name));
        } else if (path.startsWith("avatar/")) {
            User u = store.byId(decodeId(name));
            if (u != null && u.avatar != null) {
                return new Resp(200, "image/jpeg", u.avatar);
            }
        } else if (path.equals("app.apk")) {
            return new Resp(200, "application/vnd.android.package-archive", Media.apk(store.versionName));
        }
        return new Resp(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
