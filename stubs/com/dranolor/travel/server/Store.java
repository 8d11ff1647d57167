// Replacement of the app's server (which can't be had): its catalogue, read from data.json next to
// this class, the in-memory store of what the app writes (users, tokens, codes, orders, likes,
// points, learning records) and the JSON views of both in the shapes of the app's beans.
package com.dranolor.travel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

class Store {

    /** An error the server answers with its message (and code). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(500, msg);
        }
    }

    static class User {
        int id;
        String phone, password, token, ucid, openId, unionid, nick;
        String header = "", sex = "", birthday = "", education = "", occupation = "", industry = "";
        float money;
        int jjcoin, learnSeconds;
        byte[] avatar;
        final Set<String> signDays = new TreeSet<>();
        final Set<String> learnDays = new TreeSet<>();
        final List<JsonObject> points = new ArrayList<>();
        final List<JsonObject> records = new ArrayList<>();
    }

    static class Order {
        int id, type, item;
        User user;
        float price;
        boolean paid;
        String way;
        long time;
    }

    static class Code {
        String code, price = "";
        int type, road;
        User owner, usedBy;
    }

    // order (and buyResource) types: resources by their resource_type, columns 3, travel packs 5
    static final int AUDIO = 0, EBOOK = 1, COLUMN = 3, FULL_BOOK = 4, ROAD = 5;
    // like types as the app sends them
    static final int LIKE_RESOURCE = 0, LIKE_ARTICLE = 6, LIKE_SENTENCE = 7;

    final JsonObject data;
    final Map<Integer, JsonObject> resources = new LinkedHashMap<>(), articles = new LinkedHashMap<>(),
            columns = new LinkedHashMap<>(), series = new LinkedHashMap<>(), bookLists = new LinkedHashMap<>(),
            workplace = new LinkedHashMap<>(), roads = new LinkedHashMap<>(), classifys = new LinkedHashMap<>(),
            sentences = new LinkedHashMap<>(), readers = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Set<Integer>> likes = new HashMap<>();
    final List<String[]> feedback = new ArrayList<>();
    final List<JsonObject> pushes = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Random random = new SecureRandom();
    String base = "http://127.0.0.1/";
    String versionName;

    Store() {
        Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8);
        data = new JsonParser().parse(in).getAsJsonObject();
        index("resources", "resource_id", resources);
        index("columns", "id", columns);
        index("series", "series_id", series);
        index("bookLists", "id", bookLists);
        index("workplaceLists", "id", workplace);
        index("postRoads", "id", roads);
        index("classifys", "id", classifys);
        index("sentences", "sen_id", sentences);
        index("readers", "reader_id", readers);
        for (JsonObject c : columns.values()) {
            for (JsonElement e : c.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                a.addProperty("column", i(c, "id"));
                articles.put(i(a, "id"), a);
            }
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(s(o, "phone_num"), s(o, "password"));
            u.nick = s(o, "nick_name");
        }
        versionName = s(data.getAsJsonObject("version"), "version_name");
    }

    private void index(String list, String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            into.put(i(e.getAsJsonObject(), key), e.getAsJsonObject());
        }
    }

    // ---- small helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            put(o, (String) kv[k], kv[k + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) {
            o.add(k, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(k, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(k, (Boolean) v);
        } else if (v != null) {
            o.addProperty(k, v.toString());
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static float f(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsFloat();
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) {
            l.add(e.getAsInt());
        }
        return l;
    }

    /**
     * Reads an id as the app sends it: plain decimal, or 8 hex digits from
     * SunWuKongEncryptionUtil.Encryption(72, id) (rotated left by 8 after xor with 0x48484848).
     */
    static int decodeId(String s) {
        s = s == null ? "" : s.trim();
        if (s.matches("[0-9a-f]{8}")) {
            return Integer.rotateRight(Integer.parseUnsignedInt(s, 16), 72 % 32) ^ (72 * 0x01010101);
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** add_time of an item published "day" days ago, at 9:00 local time. */
    static long addTime(JsonObject item) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -i(item, "day"));
        return c.getTimeInMillis() / 1000;
    }

    String image(String name) {
        return base + "media/img/" + name + ".png";
    }

    String fill(String text) {
        return text.replace("{base}", base).replace("{host}", base.substring(base.indexOf("://") + 3));
    }

    // ---- users ----

    User newUser(String phone, String password) {
        User u = new User();
        u.id = 50 + users.size();
        u.phone = phone;
        u.password = password;
        u.token = token();
        u.ucid = "U" + (100000 + u.id);
        u.nick = phone == null ? "" : "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.add(u);
        return u;
    }

    String token() {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 32; k++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    User byToken(String token) {
        for (User u : users) {
            if (u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    User byPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User byId(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    JsonObject user(User u) {
        return obj("user_id", String.valueOf(u.id), "ucid", u.ucid, "token", u.token, "phone_num", u.phone,
                "open_id", u.openId, "nick_name", u.nick, "header_url", u.header, "sex", u.sex, "birthday", u.birthday,
                "education", u.education, "occupation", u.occupation, "industry", u.industry,
                "money_android", u.money, "jjcoin", u.jjcoin);
    }

    JsonObject point(User u, int amount, int state, String what) {
        long t = now();
        JsonObject p = obj("id", u.points.size() + 1, "ctime", t, "createTime", day(t), "updateTime", day(t),
                "ProfitPoepleUcid", u.ucid, "ProfitPoepleName", u.nick, "goodsdetails", what, "getjjcoin", amount,
                "state", state);
        u.points.add(p);
        return p;
    }

    // ---- orders and what they unlock ----

    Order owned(User u, int type, int item) {
        if (u != null) {
            for (Order o : orders) {
                if (o.paid && o.user == u && o.type == type && o.item == item) {
                    return o;
                }
            }
        }
        return null;
    }

    Order addOrder(User u, int type, int item, float price, boolean paid, String way) {
        Order o = new Order();
        o.id = 1000 + orders.size() + 1;
        o.user = u;
        o.type = type;
        o.item = item;
        o.price = price;
        o.paid = paid;
        o.way = way;
        o.time = now();
        orders.add(o);
        return o;
    }

    int sold(int type, int item) {
        int n = 0;
        for (Order o : orders) {
            if (o.paid && o.type == type && o.item == item) {
                n++;
            }
        }
        return n;
    }

    /** The order type and item that own resource r: its column for column audios. */
    int[] ownerOf(JsonObject r) {
        int type = Integer.parseInt(s(r, "resource_type"));
        return type == COLUMN ? new int[]{COLUMN, i(r, "column")} : new int[]{type, i(r, "resource_id")};
    }

    float priceOf(int type, int item) {
        if (type == COLUMN) {
            return columns.containsKey(item) ? f(columns.get(item), "android_price") : -1;
        }
        if (type == ROAD) {
            return roads.containsKey(item) ? f(roads.get(item), "price") : -1;
        }
        JsonObject r = resources.get(item);
        return r == null || !s(r, "resource_type").equals(String.valueOf(type)) ? -1 : f(r, "price");
    }

    boolean columnOpen(int columnId, User u) {
        return f(columns.get(columnId), "android_price") == 0 || owned(u, COLUMN, columnId) != null;
    }

    /** Whether a paid travel pack of u holds item id in its list ("articles" or "resources"). */
    boolean roadOpen(User u, String list, int id) {
        for (Order o : orders) {
            if (o.paid && o.user == u && o.type == ROAD) {
                JsonObject road = roads.get(o.item);
                if (ints(road, list).contains(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the full content of resource r (its audio, its text) is open to u. */
    boolean unlocked(JsonObject r, User u) {
        if (s(r, "resource_type").equals("3")) {
            JsonObject a = articleOfAudio(i(r, "resource_id"));
            return columnOpen(i(r, "column"), u) || (a != null && articleOpen(a, u));
        }
        int[] own = ownerOf(r);
        return f(r, "price") == 0 || owned(u, own[0], own[1]) != null || roadOpen(u, "resources", i(r, "resource_id"));
    }

    boolean articleOpen(JsonObject a, User u) {
        return i(a, "is_probation") == 1 || columnOpen(i(a, "column"), u) || roadOpen(u, "articles", i(a, "id"));
    }

    /** Buys an item with the user's coins (money_android). */
    Order buy(User u, int type, int item) {
        if (type == AUDIO && resources.containsKey(item) && s(resources.get(item), "resource_type").equals("4")) {
            type = FULL_BOOK;
        }
        float price = priceOf(type, item);
        if (price < 0) {
            throw new Fail("没有这个商品");
        }
        if (owned(u, type, item) != null) {
            throw new Fail("已经购买过了");
        }
        if (u.money < price) {
            throw new Fail("余额不足，请充值");
        }
        u.money -= price;
        return pay(addOrder(u, type, item, price, false, "coin"));
    }

    /**
     * Marks an order paid; a travel pack bought (not exchanged) comes with two codes to give away, of the
     * 4 digits that the trip keypad takes.
     */
    Order pay(Order o) {
        o.paid = true;
        if (o.type == ROAD && !"code".equals(o.way)) {
            for (int k = 0; k < 2; k++) {
                Code c = new Code();
                do {
                    c.code = String.format(Locale.US, "%04d", random.nextInt(10000));
                } while (codes.containsKey(c.code));
                c.type = 1;
                c.road = o.item;
                c.owner = o.user;
                codes.put(c.code, c);
            }
        }
        return o;
    }

    /** The travel pack the user last opened, or null. */
    Order currentRoad(User u) {
        Order last = null;
        for (Order o : orders) {
            if (o.paid && o.user == u && o.type == ROAD) {
                last = o;
            }
        }
        return last;
    }

    // ---- likes ----

    Set<Integer> likers(int type, int id) {
        String k = type + ":" + id;
        Set<Integer> s = likes.get(k);
        if (s == null) {
            likes.put(k, s = new HashSet<>());
        }
        return s;
    }

    boolean liked(User u, int type, int id) {
        return u != null && likers(type, id).contains(u.id);
    }

    JsonObject likedItem(int type, int id) {
        return type == LIKE_RESOURCE ? resources.get(id) : type == LIKE_ARTICLE ? articles.get(id)
                : type == LIKE_SENTENCE ? sentences.get(id) : null;
    }

    int likeCount(int type, int id) {
        JsonObject item = likedItem(type, id);
        return (item == null ? 0 : i(item, "like_count")) + likers(type, id).size();
    }

    // ---- catalogue look-ups ----

    JsonObject articleOfAudio(int resourceId) {
        for (JsonObject a : articles.values()) {
            if (i(a, "audio") == resourceId) {
                return a;
            }
        }
        return null;
    }

    List<JsonObject> columnArticles(String ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject c = columns.get(decodeId(id));
            if (c != null) {
                for (JsonElement e : c.getAsJsonArray("articles")) {
                    l.add(e.getAsJsonObject());
                }
            }
        }
        l.sort((a, b) -> i(a, "day") - i(b, "day"));
        return l;
    }

    // ---- views in the shapes of the app's beans ----

    /**
     * The media of resource r. Audio is named ".mp3" because the app tells audio (".mp3", its player) from
     * video (anything else) by the name; the bytes are WAV. A video item's is an MP4.
     */
    String audioUrl(JsonObject r) {
        int id = i(r, "resource_id");
        return r.has("video") ? base + "media/video/" + id + ".mp4" : base + "media/audio/" + id + ".mp3";
    }

    static int mediaSize(JsonObject r) {
        return r.has("video") ? Media.mp4(i(r, "resource_id"), i(r, "seconds")).length : Media.wavSize(i(r, "seconds"));
    }

    /** A resource as EveryBook / DailyAudio / AudioDetail / ResourceInfoBean read it. */
    JsonObject resource(JsonObject r, User u) {
        int id = i(r, "resource_id");
        String name = s(r, "resource_name");
        boolean audio = !s(r, "resource_type").equals("1");
        int likes = likeCount(LIKE_RESOURCE, id);
        int[] own = ownerOf(r);
        JsonObject o = obj("resource_id", id, "id", id, "resource_type", s(r, "resource_type"), "resource_name", name,
                "item_title", name, "resource_content", s(r, "resource_content"),
                "resource_enclosure", String.valueOf(i(r, "seconds")), "image_url", image("r" + id),
                "audio_file_url", audio && unlocked(r, u) ? audioUrl(r) : "",
                "file_size", audio ? mediaSize(r) : 0, "price", f(r, "price"),
                "category_id", s(r, "category_id"), "add_time", addTime(r), "like_count", likes, "worthy_count", likes,
                "unlike_count", 0, "sold_count", i(r, "sold_count") + sold(own[0], own[1]),
                "detail_url", base + "app/audio/getAudioTextById?id=" + id,
                "book_word_count", r.get("book_word_count"), "ebook_read_time", r.get("ebook_read_time"));
        JsonObject reader = readers.get(i(r, "reader_id"));
        if (reader != null) {
            put(o, "reader_id", i(reader, "reader_id"));
            put(o, "reader_name", s(reader, "reader_name"));
            put(o, "reader_introduce", s(reader, "reader_introduce"));
            put(o, "reader_header_url", image("u" + i(reader, "reader_id")));
        }
        Order ord = owned(u, own[0], own[1]);
        if (ord != null) {
            put(o, "order_id", ord.id);
        }
        if (liked(u, LIKE_RESOURCE, id)) {
            put(o, "like_id", 1);
        }
        return o;
    }

    /** A column item as SubscribeItem / ColumnInfoBean / LeDaoItem / the newest-data beans read it. */
    JsonObject article(JsonObject a, User u) {
        int id = i(a, "id");
        int cid = i(a, "column");
        JsonObject c = columns.get(cid);
        String img = image("t" + id);
        long t = addTime(a);
        int likes = likeCount(LIKE_ARTICLE, id);
        JsonObject o = obj("id", id, "column_id", cid, "columnId", cid, "column_name", s(c, "name"),
                "columnName", s(c, "name"), "audio_resource_id", i(a, "audio"), "audioResourceId", i(a, "audio"),
                "item_title", s(a, "item_title"), "itemTitle", s(a, "item_title"),
                "item_introduce", s(a, "item_introduce"), "itemIntroduce", s(a, "item_introduce"),
                "content", s(a, "item_introduce"), "item_title_vice", s(a, "item_title_vice"),
                "item_image_url", img, "itemImageUrl", img, "item_image_url_two", img, "item_image_url_three", img,
                "add_time", t, "addTime", t, "addTime2", day(t), "read_count", i(a, "read_count"),
                "readCount", i(a, "read_count"), "like_count", likes, "likeCount", likes,
                "is_probation", i(a, "is_probation"), "isProbation", i(a, "is_probation"),
                "book_name", s(a, "book_name"), "bookName", s(a, "book_name"), "writer", s(a, "writer"),
                "author", s(a, "writer"), "keyword", s(a, "keyword"), "rhesis", s(a, "rhesis"), "state", 1,
                "detail_url", base + "app/columnDetail?ID=" + id + "&columnId=" + cid);
        Order ord = owned(u, COLUMN, cid);
        if (ord != null) {
            put(o, "order_id", ord.id);
        }
        if (liked(u, LIKE_ARTICLE, id)) {
            put(o, "like_id", 1);
        }
        return o;
    }

    /** A column as NewSpecialColumnBean / SubscibeDetail read it. */
    JsonObject column(JsonObject c, User u) {
        int id = i(c, "id");
        List<JsonObject> items = columnArticles(String.valueOf(id));
        JsonArray last = new JsonArray();
        for (JsonObject a : items.subList(0, Math.min(3, items.size()))) {
            last.add(obj("item_title", s(a, "item_title"), "item_introduce", s(a, "item_introduce"), "add_time", addTime(a)));
        }
        JsonObject o = obj("id", id, "column_id", id, "name", s(c, "name"), "content", s(c, "content"),
                "person_info", s(c, "person_info"), "author", s(c, "author"), "suitable_for", s(c, "suitable_for"),
                "subscribe_info", s(c, "subscribe_info"), "column_summary", s(c, "column_summary"),
                "image_url", image("c" + id), "detail_image_url", image("c" + id), "price", i(c, "android_price"),
                "android_price", i(c, "android_price"), "price_unit", s(c, "price_unit"),
                "subscribe_count", i(c, "subscribe_count") + sold(COLUMN, id), "last_items", last,
                "last_title", items.isEmpty() ? "" : s(items.get(0), "item_title"),
                "update_time", items.isEmpty() ? 0 : addTime(items.get(0)));
        Order ord = owned(u, COLUMN, id);
        if (ord != null) {
            put(o, "order_id", ord.id);
        }
        return o;
    }

    /** TopAudioDetail: the resource, the column item it belongs to (or one made of it), its audio. */
    JsonObject topAudio(JsonObject r, User u) {
        int id = i(r, "resource_id");
        JsonObject info = resource(r, u);
        JsonObject a = articleOfAudio(id);
        JsonObject column = a != null ? article(a, u) : obj("id", 0, "columnId", 0, "audioResourceId", id,
                "itemTitle", s(r, "resource_name"), "itemIntroduce", s(r, "resource_content"),
                "itemImageUrl", image("r" + id), "item_image_url_two", image("r" + id), "state", 1);
        JsonObject audio = obj("id", id, "audio_id", id, "audio_name", s(r, "resource_name"),
                "audio_detail_summary", s(r, "resource_content"), "audio_file_url", info.get("audio_file_url"),
                "detail_image_url", image("r" + id), "audiotime", i(r, "seconds"),
                "resource_enclosure", String.valueOf(i(r, "seconds")), "like_count", info.get("like_count"),
                "audiosize", info.get("file_size"), "state", 1);
        return obj("resourceInfo", info, "specialColumn", column, "audioDetail", audio, "detail_url", info.get("detail_url"));
    }

    JsonObject seriesView(JsonObject s) {
        int id = i(s, "series_id");
        return obj("series_id", id, "id", id, "series_name", s(s, "series_name"), "series_content", s(s, "series_content"),
                "series_image_url", image("s" + id));
    }

    JsonObject bookList(JsonObject b) {
        int id = i(b, "id");
        return obj("id", id, "booklist_title", s(b, "booklist_title"), "booklist_title_vice", s(b, "booklist_title_vice"),
                "booklist_introduce", s(b, "booklist_introduce"), "booklist_image_url", image("b" + id),
                "booklist_image_url_two", image("b" + id), "bookCount", b.getAsJsonArray("articles").size());
    }

    /** ProfessionalBookBean: one item of a workplace book list. */
    JsonObject professional(JsonObject a, int listId, int pos, User u) {
        int id = i(a, "id");
        String img = image("t" + id);
        return obj("id", listId * 1000 + pos, "special_column_txt_item_info_id", id,
                "special_column_txt_item_info_column_id", i(a, "column"),
                "special_column_txt_item_info_audio_resource_id", i(a, "audio"),
                "special_column_txt_item_info_title", s(a, "item_title"),
                "special_column_txt_item_info_book_name", s(a, "book_name"),
                "special_column_txt_item_info_writer", s(a, "writer"), "special_column_txt_item_info_image_url", img,
                "special_column_txt_item_info_image_url_two", img, "workplace_refuel_book_list_id", listId,
                "is_probation", i(a, "is_probation"), "priority", pos, "detail_url", s(article(a, u), "detail_url"),
                "audioDetail", resource(resources.get(i(a, "audio")), u));
    }

    /** PostRoadListBean as a travel pack. */
    JsonObject roadPack(JsonObject p) {
        int id = i(p, "id");
        return obj("id", id, "route_title", s(p, "route_title"), "route_title_vice", s(p, "route_title_vice"),
                "route_introduce", s(p, "route_introduce"), "route_image_url", image("p" + id),
                "route_image_url_two", image("p" + id), "label", s(p, "label"), "state", 1, "price", i(p, "price"),
                "route_duration", i(p, "route_duration"),
                "book_count", p.getAsJsonArray("articles").size() + p.getAsJsonArray("resources").size());
    }

    /** HomePostRoadInfo / PostRoadListBean: a travel pack with its records (column items and resources). */
    JsonObject roadInfo(JsonObject p, User u) {
        int rid = i(p, "id");
        JsonArray list = new JsonArray();
        int pos = 0;
        for (int aid : ints(p, "articles")) {
            JsonObject a = articles.get(aid);
            String img = image("t" + aid);
            list.add(obj("id", rid * 1000 + pos, "type", 1, "title", s(a, "item_title"), "book_name", s(a, "book_name"),
                    "writer", s(a, "writer"), "image_url", img, "image_url_two", img, "label", s(p, "label"),
                    "special_column_txt_item_info_id", aid, "special_column_txt_item_info_column_id", i(a, "column"),
                    "special_column_txt_item_info_audio_resource_id", i(a, "audio"), "resource_id", i(a, "audio"),
                    "post_road_literature_list_id", rid, "priority", pos++, "columnTxtInfo", article(a, u),
                    "audioDetail", resource(resources.get(i(a, "audio")), u)));
        }
        for (int id : ints(p, "resources")) {
            JsonObject r = resources.get(id);
            list.add(obj("id", rid * 1000 + pos, "type", 2, "title", s(r, "resource_name"), "image_url", image("r" + id),
                    "image_url_two", image("r" + id), "label", s(p, "label"), "resource_id", id,
                    "post_road_literature_list_id", rid, "priority", pos++, "resource", resource(r, u),
                    "audioDetail", resource(r, u)));
        }
        JsonObject o = roadPack(p);
        o.add("postRoadRecordList", list);
        return o;
    }

    JsonObject sentence(JsonObject s, User u) {
        int id = i(s, "sen_id");
        JsonObject o = obj("sen_id", id, "id", id, "ebook_sentence", s(s, "ebook_sentence"), "name", s(s, "ebook_sentence"),
                "ebook_id", i(s, "ebook_id"), "resource_name", s(s, "resource_name"),
                "like_count", likeCount(LIKE_SENTENCE, id));
        if (liked(u, LIKE_SENTENCE, id)) {
            put(o, "like_id", 1);
        }
        return o;
    }

    JsonObject carousel(JsonObject c, int pos, User u) {
        int type = i(c, "type");
        JsonObject o = obj("type", type, "name", s(c, "name"), "image_url", image("a" + pos), "version", "1");
        if (type == 5) {
            put(o, "content_url", base + s(c, "content_url"));
        } else if (type == 8) {
            JsonObject a = article(articles.get(i(c, "article")), u);
            put(o, "type_id", a.get("id"));
            put(o, "name", a.get("item_title"));
            put(o, "columnInfo", a);
        } else if (type == 9) {
            JsonObject r = resource(resources.get(i(c, "resource")), u);
            put(o, "type_id", r.get("resource_id"));
            put(o, "name", r.get("resource_name"));
            put(o, "resourceInfo", r);
        }
        return o;
    }

    /** UserLevel: members are users with an open travel pack (2), with its end date. */
    JsonObject level(User u) {
        Order o = currentRoad(u);
        if (o == null) {
            return obj("OK", true, "msg", "", "user_identity", 0, "user_identity_expiredays", 0);
        }
        long end = o.time + i(roads.get(o.item), "route_duration") * 86400L;
        if (end < now()) {
            return obj("OK", true, "msg", "", "user_identity", 0, "user_identity_expiredays", 0);
        }
        return obj("OK", true, "msg", "", "user_identity", 2, "user_identity_expiredays", (end - now()) / 86400,
                "user_identity_expiredays_str", day(end), "user_identity_expiredays_stamp", String.valueOf(end));
    }

    String today() {
        return day(now());
    }
}
