// Stand-in for the shop backend's data and rules (the real backend is not available here).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * In-memory tables (name -> rows of JSON objects) loaded from seed.json, and one method per endpoint.
 * Each endpoint method takes the request's form fields and returns the reply's result (a {@link Page} for
 * paged lists) or throws {@link Fail} with the message the app shows.
 */
public class Store {
    /** Every table of seed.json except "areas"; tests read rows here (see {@link #table}, {@link #row}). */
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    public final JsonArray areas;
    /** Last SMS code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    String baseUrl = "http://127.0.0.1:8080/";
    private final Random random = new Random();
    private static final Gson GSON = new Gson();

    public static class Fail extends RuntimeException {
        final int code;
        Fail(String message) { this(1, message); }
        Fail(int code, String message) { super(message); this.code = code; }
    }

    public static class Page {
        final List<JsonObject> rows;
        final int count;
        Page(List<JsonObject> rows, int count) { this.rows = rows; this.count = count; }
    }

    /** A product and its number; cart is the stored cart line it comes from (null for buy now). */
    private static class Line {
        final JsonObject product;
        final int number;
        final JsonObject cart;
        Line(JsonObject product, int number) { this(product, number, null); }
        Line(JsonObject product, int number, JsonObject cart) { this.product = product; this.number = number; this.cart = cart; }
    }

    public Store(JsonObject seed) {
        areas = seed.getAsJsonArray("areas");
        for (String name : seed.keySet()) {
            if (name.equals("areas") || !seed.get(name).isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
            tables.put(name, rows);
        }
    }

    // ---------------------------------------------------------------- helpers (public ones serve tests)

    public List<JsonObject> table(String name) { return tables.get(name); }

    public synchronized JsonObject row(String table, Object id) {
        for (JsonObject o : table(table)) if (String.valueOf(id).equals(s(o, "id"))) return o;
        return null;
    }

    public synchronized List<JsonObject> where(String table, String key, Object value) {
        return filter(table(table), o -> String.valueOf(value).equals(s(o, key)));
    }

    public JsonObject userByName(String userName) {
        List<JsonObject> l = where("users", "userName", userName);
        return l.isEmpty() ? null : l.get(0);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) { String v = s(o, k); return v == null ? 0 : (int) Double.parseDouble(v); }

    static double d(JsonObject o, String k) { String v = s(o, k); return v == null ? 0 : Double.parseDouble(v); }

    static boolean empty(String v) { return v == null || v.isEmpty(); }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (p.test(o)) out.add(o);
        return out;
    }

    /** JSON object from key/value pairs (null values are left out). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) if (kv[k + 1] != null) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    JsonObject insert(String table, JsonObject o) {
        int max = 0;
        for (JsonObject r : table(table)) max = Math.max(max, i(r, "id"));
        o.addProperty("id", max + 1);
        table(table).add(o);
        return o;
    }

    static String money(double v) { return String.format("%.2f", v); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return now().substring(0, 10); }

    static boolean active(JsonObject o) { return today().compareTo(s(o, "startTime")) >= 0 && today().compareTo(s(o, "endTime")) <= 0; }

    static int num(String v, String message) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { throw new Fail(message); }
    }

    static double amount(String v, String message) {
        try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { throw new Fail(message); }
    }

    static List<String> split(String v) { return empty(v) ? new ArrayList<String>() : Arrays.asList(v.split(",", -1)); }

    /** Newest (highest id) first. */
    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> all = new ArrayList<>(rows);
        all.sort(Comparator.comparingInt((JsonObject o) -> i(o, "id")).reversed());
        return all;
    }

    /** One page by page/rows (all rows when no page is given); count = total. */
    static Page page(List<JsonObject> all, Map<String, String> f) {
        if (empty(f.get("page"))) return new Page(all, all.size());
        int page = Math.max(1, num(f.get("page"), "页码错误")), size = empty(f.get("rows")) ? 20 : num(f.get("rows"), "页码错误");
        int from = Math.min(all.size(), (page - 1) * size);
        return new Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), all.size());
    }

    /** The caller: the chintUserId device field, else the id the endpoint sends itself. */
    JsonObject caller(Map<String, String> f) {
        for (String k : new String[] {"chintUserId", "chintUser.id", "loginUserId"}) {
            JsonObject u = empty(f.get(k)) ? null : row("users", f.get(k));
            if (u != null) return u;
        }
        throw new Fail("请先登录");
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    void checkCode(String phone, String code) {
        if (empty(code) || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
    }

    String areaName(String id) {
        String name = areaName(areas, id);
        return name == null ? "" : name;
    }

    private static String areaName(JsonArray list, String id) {
        if (list == null) return null;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            String n = String.valueOf(id).equals(s(a, "id")) ? s(a, "name") : areaName(a.getAsJsonArray("children"), id);
            if (n != null) return n;
        }
        return null;
    }

    JsonObject member(JsonObject u) {
        JsonObject m = u.deepCopy();
        m.remove("password");
        m.remove("wxCode");
        return m;
    }

    JsonObject newUser(String userName, String password, String name, String provinceId, String cityId, String districtId) {
        List<JsonObject> agents = where("agents", "cityId", cityId);
        JsonObject agent = agents.isEmpty() ? table("agents").get(0) : agents.get(0);
        return insert("users", obj("userName", userName, "password", password, "name", name, "userType", "0", "agentId", s(agent, "id"),
                "provinceId", provinceId, "cityId", cityId, "districtId", districtId, "provinceName", areaName(provinceId),
                "cityName", areaName(cityId), "districtName", areaName(districtId), "createTime", now()));
    }

    JsonObject sellerOfUser(JsonObject u) {
        List<JsonObject> l = where("sellers", "chintUserId", s(u, "id"));
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject approvedSeller(JsonObject u) {
        JsonObject s = sellerOfUser(u);
        if (s == null || !"1".equals(s(s, "applyStatus"))) throw new Fail("您还不是创客");
        return s;
    }

    JsonObject owned(String table, String id, JsonObject u, String message) {
        JsonObject o = empty(id) ? null : row(table, id);
        if (o == null || !s(u, "id").equals(s(o, "chintUserId"))) throw new Fail(message);
        return o;
    }

    // ---------------------------------------------------------------- admin steps (no screen does them; tests may)

    /** Approves the user's seller application: the user becomes userType "2" with that sellerId. */
    public synchronized void approveSeller(Object userId) {
        JsonObject u = row("users", userId), s = sellerOfUser(u);
        s.addProperty("applyStatus", "1");
        u.addProperty("userType", "2");
        u.addProperty("sellerId", s(s, "id"));
    }

    // ---------------------------------------------------------------- accounts

    Object login(Map<String, String> f) {
        JsonObject u = userByName(f.get("userName"));
        if (u == null) throw new Fail("用户不存在");
        if (!s(u, "password").equals(f.get("password"))) throw new Fail("密码错误");
        return member(u);
    }

    Object sendCode(Map<String, String> f) {
        if (empty(f.get("phone"))) throw new Fail("请输入手机号");
        if (userByName(f.get("phone")) != null) throw new Fail("该手机号已注册");
        newCode(f.get("phone"));
        return null;
    }

    Object checkCode(Map<String, String> f) {
        checkCode(f.get("phone"), f.get("validateCode"));
        return null;
    }

    Object register(Map<String, String> f) {
        if (empty(f.get("userName")) || empty(f.get("password"))) throw new Fail("请输入手机号和密码");
        if (userByName(f.get("userName")) != null) throw new Fail("用户名已存在");
        String name = empty(f.get("realName")) ? f.get("userName") : f.get("realName");
        return member(newUser(f.get("userName"), f.get("password"), name, f.get("province.id"), f.get("city.id"), f.get("district.id")));
    }

    Object wxLogin(Map<String, String> f) {
        List<JsonObject> l = empty(f.get("wxCode")) ? new ArrayList<JsonObject>() : where("users", "wxCode", f.get("wxCode"));
        if (l.isEmpty()) throw new Fail(2, "未注册");
        return member(l.get(0));
    }

    Object wxRegister(Map<String, String> f) {
        if (empty(f.get("wxCode"))) throw new Fail("微信授权失败");
        if (!where("users", "wxCode", f.get("wxCode")).isEmpty()) throw new Fail("已注册");
        JsonObject u = newUser(f.get("nickName"), "", f.get("nickName"), f.get("provinceId"), f.get("cityId"), f.get("districtId"));
        u.addProperty("wxCode", f.get("wxCode"));
        if (!empty(f.get("logo"))) u.addProperty("pictureUrl", f.get("logo"));
        return member(u);
    }

    Object sendResetCode(Map<String, String> f) {
        if (userByName(f.get("phone")) == null) throw new Fail("该手机号未注册");
        newCode(f.get("phone"));
        return null;
    }

    Object resetPassword(Map<String, String> f) {
        JsonObject u = userByName(f.get("phone"));
        if (u == null) throw new Fail("用户不存在");
        checkCode(f.get("phone"), f.get("code"));
        if (empty(f.get("newPassword"))) throw new Fail("请输入新密码");
        u.addProperty("password", f.get("newPassword"));
        codes.remove(f.get("phone"));
        return null;
    }

    Object updatePassword(Map<String, String> f) {
        JsonObject u = caller(f);
        if (!s(u, "password").equals(f.get("oldPassword"))) throw new Fail("原密码错误");
        if (empty(f.get("newPassword"))) throw new Fail("请输入新密码");
        u.addProperty("password", f.get("newPassword"));
        return null;
    }

    Object sendUserNameCode(Map<String, String> f) {
        if (empty(f.get("newUserName"))) throw new Fail("请输入新手机号");
        if (userByName(f.get("newUserName")) != null) throw new Fail("该手机号已被使用");
        newCode(f.get("newUserName"));
        return null;
    }

    Object updateUserName(Map<String, String> f) {
        JsonObject u = caller(f);
        String phone = f.get("newUserName");
        if (empty(phone) || userByName(phone) != null) throw new Fail("该手机号已被使用");
        checkCode(phone, f.get("code"));
        u.addProperty("userName", phone);
        codes.remove(phone);
        return null;
    }

    Object updateUser(Map<String, String> f) {
        JsonObject u = caller(f), seller = sellerOfUser(u);
        if (f.get("name") != null) u.addProperty("name", f.get("name"));
        if (!empty(f.get("pictureUrl"))) u.addProperty("pictureUrl", f.get("pictureUrl"));
        if (seller != null && "1".equals(s(seller, "applyStatus"))) {
            if (f.get("phone") != null) seller.addProperty("phone", f.get("phone"));
            if (f.get("description") != null) seller.addProperty("description", f.get("description"));
        }
        return member(u);
    }

    /** The areas in the app's Province shape: each province has cities, each city districts. */
    Object areaJson(Map<String, String> f) {
        JsonArray list = areas.deepCopy();
        for (JsonElement p : list)
            for (JsonElement c : rename(p.getAsJsonObject(), "cities")) rename(c.getAsJsonObject(), "districts");
        return list;
    }

    private static JsonArray rename(JsonObject area, String key) {
        JsonArray children = area.getAsJsonArray("children");
        area.remove("children");
        area.add(key, children);
        return children;
    }

    // ---------------------------------------------------------------- catalogue

    Object ads(Map<String, String> f) { return table("ads"); }

    Object news(Map<String, String> f) {
        if (table("news").isEmpty()) throw new Fail("暂无公告");
        return newest(table("news")).get(0);
    }

    /** The active product promotion of the user's agent that covers the product, or null. */
    JsonObject promotionOf(JsonObject u, JsonObject product) {
        for (JsonObject p : table("promotions"))
            if (i(p, "type") == 2 && u != null && String.valueOf(s(u, "agentId")).equals(s(p, "agentId")) && active(p))
                for (JsonElement id : p.getAsJsonArray("productIds")) if (id.getAsString().equals(s(product, "id"))) return p;
        return null;
    }

    JsonObject userOrNull(Map<String, String> f) {
        try { return caller(f); } catch (Fail e) { return null; }
    }

    JsonObject productView(JsonObject p, JsonObject u) {
        JsonObject v = p.deepCopy(), series = row("series", s(p, "seriesId"));
        JsonArray rolls = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("rollPictures")) rolls.add(obj("rollPictureUrl", e.getAsString()));
        v.remove("rollPictures");
        v.add("productRollPictures", rolls);
        v.addProperty("productId", i(p, "id"));
        v.addProperty("productIsPromotion", promotionOf(u, p) == null ? "0" : "1");
        v.addProperty("productSeriesName", s(series, "name"));
        v.addProperty("productCategoryName", s(row("categories", s(series, "categoryId")), "name"));
        return v;
    }

    Page products(List<JsonObject> rows, Map<String, String> f) {
        Page pg = page(filter(rows, p -> i(p, "isDeleted") == 0), f);
        JsonObject u = userOrNull(f);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : pg.rows) out.add(productView(p, u));
        return new Page(out, pg.count);
    }

    Object hotProducts(Map<String, String> f) { return products(where("products", "isRecommend", f.get("isRecommend")), f); }

    Object productsBySeries(Map<String, String> f) {
        String series = f.get("productSeries.id"), name = f.get("name");
        return products(filter(table("products"), p -> (empty(series) || series.equals(s(p, "seriesId")))
                && (empty(name) || s(p, "name").contains(name))), f);
    }

    Object product(Map<String, String> f) {
        JsonObject p = empty(f.get("id")) ? null : row("products", f.get("id"));
        if (p == null || i(p, "isDeleted") != 0) throw new Fail("商品不存在");
        return productView(p, userOrNull(f));
    }

    JsonObject node(JsonObject c) { return obj("id", i(c, "id"), "name", s(c, "name"), "text", s(c, "name"), "pictureUrl", s(c, "pictureUrl")); }

    Object categories(Map<String, String> f) {
        caller(f);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : table("categories")) out.add(node(c));
        return out;
    }

    Object categoryTree(Map<String, String> f) {
        caller(f);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : table("categories")) {
            JsonObject n = node(c);
            JsonArray children = new JsonArray();
            for (JsonObject s : where("series", "categoryId", s(c, "id"))) children.add(node(s));
            n.add("children", children);
            out.add(n);
        }
        return out;
    }

    Object series(Map<String, String> f) {
        caller(f);
        String cat = f.get("categoryId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : table("series")) if (empty(cat) || cat.equals("-1") || cat.equals(s(s, "categoryId"))) out.add(node(s));
        return out;
    }

    Object productComments(Map<String, String> f) { return page(newest(where("comments", "productId", f.get("productId"))), f); }

    // ---------------------------------------------------------------- cart and pricing

    JsonObject productOrFail(String id) {
        JsonObject p = empty(id) ? null : row("products", id);
        if (p == null || i(p, "isDeleted") != 0) throw new Fail("商品不存在");
        return p;
    }

    JsonObject cartItem(JsonObject p, int number, Object lineId, JsonObject u) {
        return obj("id", lineId, "productId", i(p, "id"), "productName", s(p, "name"), "productPrice", money(d(p, "price")),
                "productPictureUrl", s(p, "pictureUrl"), "number", number, "productIsPromotion", promotionOf(u, p) == null ? "0" : "1");
    }

    Object addToCart(Map<String, String> f) {
        JsonObject u = caller(f), p = productOrFail(f.get("product.id"));
        int n = num(f.get("number"), "数量不正确");
        if (n < 1) throw new Fail("数量不正确");
        JsonObject line = null;
        for (JsonObject l : where("cart", "chintUserId", s(u, "id"))) if (s(l, "productId").equals(s(p, "id"))) line = l;
        int total = n + (line == null ? 0 : i(line, "number"));
        if (total > i(p, "inventoryQuantity")) throw new Fail("库存不足");
        if (line == null) insert("cart", obj("chintUserId", i(u, "id"), "productId", i(p, "id"), "number", total));
        else line.addProperty("number", total);
        return null;
    }

    Object cart(Map<String, String> f) {
        JsonObject u = caller(f);
        JsonArray items = new JsonArray();
        for (JsonObject l : where("cart", "chintUserId", s(u, "id")))
            items.add(cartItem(row("products", s(l, "productId")), i(l, "number"), i(l, "id"), u));
        return obj("orderCartProducts", items);
    }

    Object updateCart(Map<String, String> f) {
        JsonObject u = caller(f), line = owned("cart", f.get("id"), u, "购物车商品不存在");
        int n = num(f.get("number"), "数量不正确");
        if (n < 1) throw new Fail("数量不正确");
        if (n > i(row("products", s(line, "productId")), "inventoryQuantity")) throw new Fail("库存不足");
        line.addProperty("number", n);
        return null;
    }

    Object deleteCart(Map<String, String> f) {
        table("cart").remove(owned("cart", f.get("cartProductId"), caller(f), "购物车商品不存在"));
        return null;
    }

    /** The user's cart lines named in cartIds, each with its number from numbers when given; nothing is stored. */
    List<Line> cartLines(JsonObject u, Map<String, String> f) {
        List<String> ids = split(f.get("cartIds")), numbers = split(f.get("numbers"));
        if (ids.isEmpty()) throw new Fail("购物车为空");
        if (!numbers.isEmpty() && numbers.size() != ids.size()) throw new Fail("商品数量不正确");
        List<Line> lines = new ArrayList<>();
        for (int k = 0; k < ids.size(); k++) {
            JsonObject l = owned("cart", ids.get(k).trim(), u, "购物车商品不存在");
            int n = numbers.isEmpty() ? i(l, "number") : num(numbers.get(k), "商品数量不正确");
            if (n < 1) throw new Fail("商品数量不正确");
            lines.add(new Line(row("products", s(l, "productId")), n, l));
        }
        return lines;
    }

    /**
     * Prices lines: totalAmount = sum of price x number; with isPromotion "1" the product promotions take
     * their discount off, then the coupon (when the rest reaches its base amount), then the cash coupon.
     */
    JsonObject settle(JsonObject u, List<Line> lines, Map<String, String> f) {
        double total = 0, promo = 0, coupon = 0, cash = 0;
        for (Line l : lines) {
            if (l.number > i(l.product, "inventoryQuantity")) throw new Fail(s(l.product, "name") + "库存不足");
            double amount = d(l.product, "price") * l.number;
            JsonObject p = promotionOf(u, l.product);
            total += amount;
            if ("1".equals(f.get("isPromotion")) && p != null) promo += round2(amount * (100 - d(p, "promotionDiscount")) / 100);
        }
        String couponId = f.get("couponId"), cashId = f.get("couponOfCashId"), couponMsg = "未使用优惠券", cashMsg = "未使用现金券";
        if (!empty(couponId) && !couponId.equals("0")) {
            JsonObject c = owned("userCoupons", couponId, u, "优惠券不可用"), p = row("promotions", s(c, "promotionOfCouponId"));
            if (i(c, "used") != 0 || !active(p)) throw new Fail("优惠券不可用");
            if (total - promo < d(p, "baseAmount")) throw new Fail("未满足优惠券使用条件");
            coupon = d(p, "deductionAmount");
            couponMsg = "满" + s(p, "baseAmount") + "减" + s(p, "deductionAmount");
        }
        if (!empty(cashId) && !cashId.equals("0")) {
            JsonObject c = owned("cashCoupons", cashId, u, "现金券不可用");
            if (i(c, "isWork") != 0) throw new Fail("现金券不可用");
            cash = d(c, "deductionAmount");
            cashMsg = "现金券抵扣￥" + money(cash);
        }
        double pay = Math.max(0, round2(total - promo - coupon - cash));
        return obj("totalAmount", money(total), "payAmount", money(pay), "isPromotion", empty(f.get("isPromotion")) ? "0" : f.get("isPromotion"),
                "productMsg", promo > 0 ? "促销优惠￥" + money(promo) : "无促销优惠", "couponId", empty(couponId) ? "0" : couponId,
                "couponMsg", couponMsg, "couponOfCashMsg", cashMsg);
    }

    Object countCart(Map<String, String> f) {
        JsonObject u = caller(f);
        List<Line> lines = cartLines(u, f);
        JsonObject r = settle(u, lines, f);
        JsonArray items = new JsonArray();
        for (Line l : lines) {
            l.cart.addProperty("number", l.number); // stored only once settle has accepted every number
            items.add(cartItem(l.product, l.number, i(l.cart, "id"), u));
        }
        r.add("orderCartProducts", items);
        return r;
    }

    Line buyNowLine(Map<String, String> f) {
        JsonObject p = productOrFail(f.get("productId"));
        int n = num(f.get("number"), "数量不正确");
        if (n < 1) throw new Fail("数量不正确");
        return new Line(p, n);
    }

    Object countBuyNow(Map<String, String> f) {
        JsonObject u = caller(f);
        Line line = buyNowLine(f);
        JsonObject r = settle(u, Arrays.asList(line), f);
        for (Map.Entry<String, JsonElement> e : cartItem(line.product, line.number, null, u).entrySet()) r.add(e.getKey(), e.getValue());
        return r;
    }

    // ---------------------------------------------------------------- mall orders
    // orderStatus: "0" 待付款, "1" 待发货, "2" 待收货, "3" 待评论, "4" 已评论, "5" 已取消

    JsonObject makeOrder(JsonObject u, List<Line> lines, Map<String, String> f) {
        JsonObject address = owned("addresses", f.get("chintUserAddressId"), u, "请选择收货地址");
        JsonObject price = settle(u, lines, f);
        JsonArray products = new JsonArray();
        for (Line l : lines) {
            JsonObject item = cartItem(l.product, l.number, null, u);
            item.addProperty("productId", s(l.product, "id"));
            products.add(item);
            l.product.addProperty("inventoryQuantity", i(l.product, "inventoryQuantity") - l.number);
            l.product.addProperty("salesVolume", i(l.product, "salesVolume") + l.number);
        }
        if (!"0".equals(s(price, "couponId"))) row("userCoupons", s(price, "couponId")).addProperty("used", 1);
        if (!empty(f.get("couponOfCashId")) && !f.get("couponOfCashId").equals("0")) row("cashCoupons", f.get("couponOfCashId")).addProperty("isWork", 1);
        double pay = d(price, "payAmount");
        JsonObject seller = sellerOf(u);
        String agentId = s(u, "agentId");
        List<JsonObject> distributors = where("distributors", "agentId", agentId);
        JsonObject o = insert("orders", obj("chintUserId", i(u, "id"), "orderStatus", pay == 0 ? "1" : "0", "totalAmount", s(price, "totalAmount"),
                "payAmount", pay, "agentId", agentId, "sellerId", s(seller, "id"),
                "distributorId", seller != null ? s(seller, "distributorId") : distributors.isEmpty() ? null : s(distributors.get(0), "id"),
                "promotionMsg", s(price, "productMsg") + "，" + s(price, "couponMsg"), "couponOfCashMsg", s(price, "couponOfCashMsg"),
                "createTime", now(), "payTime", pay == 0 ? now() : null, "chintUserAddress", address.deepCopy(), "orderProducts", products));
        o.get("chintUserAddress").getAsJsonObject().remove("chintUserId");
        o.addProperty("orderNo", now().replaceAll("\\D", "") + String.format("%03d", i(o, "id")));
        return orderView(o);
    }

    /** The seller an order of this user goes with: the user's own (approved) seller, else the one the user is bound to. */
    JsonObject sellerOf(JsonObject u) {
        JsonObject own = sellerOfUser(u);
        if (own != null && "1".equals(s(own, "applyStatus"))) return own;
        return empty(s(u, "bindSellerId")) ? null : row("sellers", s(u, "bindSellerId"));
    }

    JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy(), agent = row("agents", s(o, "agentId")), seller = row("sellers", s(o, "sellerId"));
        JsonObject distributor = row("distributors", s(o, "distributorId"));
        v.addProperty("orderId", s(o, "id"));
        v.add("agent", obj("id", s(agent, "id"), "name", s(agent, "name"), "phone", s(agent, "phone")));
        if (seller != null) v.add("seller", obj("id", s(seller, "id"), "name", s(seller, "name"), "phone", s(seller, "phone")));
        if (distributor != null) v.add("distributor", obj("id", s(distributor, "id"), "name", s(distributor, "name"), "phone", s(distributor, "phone")));
        return v;
    }

    Object createOrder(Map<String, String> f) {
        JsonObject u = caller(f);
        List<Line> lines = cartLines(u, f);
        JsonObject order = makeOrder(u, lines, f);
        for (Line l : lines) table("cart").remove(l.cart);
        return order;
    }

    Object createBuyNow(Map<String, String> f) {
        JsonObject u = caller(f);
        return makeOrder(u, Arrays.asList(buyNowLine(f)), f);
    }

    JsonObject myOrder(Map<String, String> f, JsonObject u) { return owned("orders", f.get("orderId"), u, "订单不存在"); }

    Object checkOrder(Map<String, String> f) { return orderView(myOrder(f, caller(f))); }

    Object orders(Map<String, String> f) {
        JsonObject u = caller(f);
        String status = f.get("orderStatus");
        Page pg = page(newest(filter(where("orders", "chintUserId", s(u, "id")), o -> empty(status) || status.equals(s(o, "orderStatus")))), f);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : pg.rows) out.add(orderView(o));
        return new Page(out, pg.count);
    }

    Object order(Map<String, String> f) {
        JsonObject u = caller(f), o = empty(f.get("orderId")) ? null : row("orders", f.get("orderId")), seller = sellerOfUser(u);
        if (o == null || !(s(u, "id").equals(s(o, "chintUserId")) || seller != null && s(seller, "id").equals(s(o, "sellerId"))))
            throw new Fail("订单不存在");
        return orderView(o);
    }

    /** An order by orderId, owned by the caller when the request names one (the list screen's posts may not). */
    JsonObject orderFor(Map<String, String> f) {
        JsonObject u = userOrNull(f);
        JsonObject o = u != null ? myOrder(f, u) : empty(f.get("orderId")) ? null : row("orders", f.get("orderId"));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    Object cancelOrder(Map<String, String> f) {
        JsonObject o = orderFor(f);
        if (!"0".equals(s(o, "orderStatus"))) throw new Fail("该订单不能删除");
        o.addProperty("orderStatus", "5");
        for (JsonElement e : o.getAsJsonArray("orderProducts")) {
            JsonObject item = e.getAsJsonObject(), p = row("products", s(item, "productId"));
            p.addProperty("inventoryQuantity", i(p, "inventoryQuantity") + i(item, "number"));
            p.addProperty("salesVolume", i(p, "salesVolume") - i(item, "number"));
        }
        return null;
    }

    Object confirmOrder(Map<String, String> f) {
        JsonObject o = orderFor(f);
        if (!"2".equals(s(o, "orderStatus"))) throw new Fail("该订单不能确认收货");
        o.addProperty("orderStatus", "3");
        o.addProperty("receiveTime", now());
        return null;
    }

    Object commentOrder(Map<String, String> f) {
        JsonObject u = caller(f), o = myOrder(f, u);
        if (!"3".equals(s(o, "orderStatus"))) throw new Fail("该订单不能评论");
        List<String> ids = split(f.get("productIds")), scores = split(f.get("scores")), contents = split(f.get("contents"));
        if (ids.isEmpty() || scores.size() != ids.size()) throw new Fail("评论内容不完整");
        for (int k = 0; k < ids.size(); k++) {
            JsonObject p = productOrFail(ids.get(k).trim());
            insert("comments", obj("productId", i(p, "id"), "orderId", i(o, "id"), "chintUserId", i(u, "id"), "chintUserName", s(u, "name"),
                    "chintUserPictureUrl", s(u, "pictureUrl"), "score", (int) Math.round(amount(scores.get(k), "评分不正确")),
                    "content", k < contents.size() ? contents.get(k) : "", "createTime", now()));
            int sum = 0;
            List<JsonObject> all = where("comments", "productId", s(p, "id"));
            for (JsonObject c : all) sum += i(c, "score");
            p.addProperty("score", Math.round((float) sum / all.size()));
        }
        o.addProperty("orderStatus", "4");
        return null;
    }

    Object orderNumbers(Map<String, String> f) {
        List<JsonObject> mine = where("orders", "chintUserId", s(caller(f), "id"));
        String[] keys = {"dfk", "dfh", "psz", "ywc", "ypj", "yqx"};
        JsonObject r = new JsonObject();
        for (int k = 0; k < keys.length; k++) {
            String status = String.valueOf(k);
            r.addProperty(keys[k], String.valueOf(filter(mine, o -> status.equals(s(o, "orderStatus"))).size()));
        }
        return r;
    }

    // ---------------------------------------------------------------- addresses

    Object addresses(Map<String, String> f) {
        List<JsonObject> all = where("addresses", "chintUserId", s(caller(f), "id"));
        all.sort(Comparator.comparing((JsonObject a) -> !"1".equals(s(a, "isDefault"))));
        return "1".equals(f.get("isDefault")) && !all.isEmpty() ? all.subList(0, 1) : all;
    }

    Object addAddress(Map<String, String> f) {
        JsonObject u = caller(f);
        if (empty(f.get("location")) || empty(f.get("receiver")) || empty(f.get("phone"))) throw new Fail("请填写完整的收货信息");
        boolean first = where("addresses", "chintUserId", s(u, "id")).isEmpty();
        insert("addresses", obj("chintUserId", i(u, "id"), "receiver", f.get("receiver"), "phone", f.get("phone"),
                "location", f.get("location"), "isDefault", first ? "1" : "0"));
        return null;
    }

    Object updateAddress(Map<String, String> f) {
        JsonObject a = owned("addresses", f.get("id"), caller(f), "地址不存在");
        if (empty(f.get("location")) || empty(f.get("receiver")) || empty(f.get("phone"))) throw new Fail("请填写完整的收货信息");
        for (String k : new String[] {"location", "receiver", "phone"}) a.addProperty(k, f.get(k));
        return null;
    }

    Object deleteAddress(Map<String, String> f) {
        JsonObject u = caller(f), a = owned("addresses", f.get("addressId"), u, "地址不存在");
        table("addresses").remove(a);
        List<JsonObject> rest = where("addresses", "chintUserId", s(u, "id"));
        if ("1".equals(s(a, "isDefault")) && !rest.isEmpty()) rest.get(0).addProperty("isDefault", "1");
        return null;
    }

    Object setDefaultAddress(Map<String, String> f) {
        JsonObject u = caller(f), a = owned("addresses", f.get("addressId"), u, "地址不存在");
        for (JsonObject o : where("addresses", "chintUserId", s(u, "id"))) o.addProperty("isDefault", o == a ? "1" : "0");
        return null;
    }

    // ---------------------------------------------------------------- promotions and coupons

    /** isWork of a coupon promotion for this user: 6 claimable, 7 claimed, 8 none left, 9 ended. */
    int couponState(JsonObject p, JsonObject u) {
        if (today().compareTo(s(p, "endTime")) > 0) return 9;
        List<JsonObject> taken = where("userCoupons", "promotionOfCouponId", s(p, "id"));
        if (!filter(taken, c -> s(u, "id").equals(s(c, "chintUserId"))).isEmpty()) return 7;
        return taken.size() >= i(p, "total") ? 8 : 6;
    }

    Object promotions(Map<String, String> f) {
        JsonObject u = caller(f), agent = row("agents", s(u, "agentId"));
        String[] words = {"领取", "已领取", "已领完", "已过期"};
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newest(filter(where("promotions", "agentId", s(u, "agentId")), p -> s(p, "type").equals(f.get("promotionType"))))) {
            JsonObject v = p.deepCopy();
            int work = i(p, "type") == 1 ? couponState(p, u) : active(p) ? 1 : 9;
            v.addProperty("isWork", work);
            v.addProperty("isWorkStr", work == 1 ? "进行中" : work == 9 && i(p, "type") == 2 ? "已结束" : words[work - 6]);
            v.addProperty("agentName", s(agent, "name"));
            v.addProperty("agentPhone", s(agent, "phone"));
            out.add(v);
        }
        return page(out, f);
    }

    Object receiveCoupon(Map<String, String> f) {
        JsonObject u = caller(f), p = empty(f.get("promotionOfCouponId")) ? null : row("promotions", f.get("promotionOfCouponId"));
        if (p == null || i(p, "type") != 1 || !s(u, "agentId").equals(s(p, "agentId"))) throw new Fail("优惠券不存在");
        int state = couponState(p, u);
        if (state != 6) throw new Fail(state == 7 ? "已领取过" : state == 8 ? "已领完" : "活动已结束");
        insert("userCoupons", obj("chintUserId", i(u, "id"), "promotionOfCouponId", i(p, "id"), "used", 0));
        return null;
    }

    Object myCoupons(Map<String, String> f) {
        JsonObject u = caller(f);
        double total = empty(f.get("totalAmount")) ? 0 : amount(f.get("totalAmount"), "金额不正确");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(where("userCoupons", "chintUserId", s(u, "id")), c -> i(c, "used") == 0)) {
            JsonObject p = row("promotions", s(c, "promotionOfCouponId"));
            out.add(obj("id", s(c, "id"), "promotionOfCouponId", s(p, "id"), "promotionOfCouponBaseAmount", s(p, "baseAmount"),
                    "promotionOfCouponDeductionAmount", s(p, "deductionAmount"), "promotionOfCouponStartTime", s(p, "startTime"),
                    "promotionOfCouponEndTime", s(p, "endTime"), "isWork", active(p) && total >= d(p, "baseAmount") ? "0" : "1"));
        }
        return out;
    }

    Object promotionProducts(Map<String, String> f) {
        JsonObject p = empty(f.get("promotionOfProductId")) ? null : row("promotions", f.get("promotionOfProductId"));
        if (p == null || i(p, "type") != 2) throw new Fail("促销活动不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("productIds")) {
            JsonObject pr = row("products", id.getAsString());
            out.add(obj("id", i(pr, "id"), "productId", i(pr, "id"), "productName", s(pr, "name"), "productPictureUrl", s(pr, "pictureUrl"),
                    "productOldPrice", money(d(pr, "price")), "productPrice", money(d(pr, "price") * d(p, "promotionDiscount") / 100)));
        }
        return page(out, f);
    }

    // ---------------------------------------------------------------- cash coupons

    Object cashCoupons(Map<String, String> f) {
        JsonObject u = caller(f);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : where("cashCoupons", "chintUserId", s(u, "id")))
            if (empty(f.get("isWork")) || f.get("isWork").equals(s(c, "isWork"))) {
                JsonObject v = c.deepCopy();
                v.addProperty("isWorkStr", i(c, "isWork") == 0 ? "未使用" : "已使用");
                v.addProperty("chintUserUserName", s(u, "userName"));
                out.add(v);
            }
        return out;
    }

    Object cashActivities(Map<String, String> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : filter(where("cashActivities", "agentId", s(caller(f), "agentId")), Store::active)) {
            JsonObject v = a.deepCopy();
            v.addProperty("activityId", s(a, "id"));
            v.addProperty("isWork", 1);
            v.addProperty("isWorkStr", "进行中");
            out.add(v);
        }
        return out;
    }

    JsonObject cashActivity(Map<String, String> f, JsonObject u) {
        JsonObject a = empty(f.get("activityId")) ? null : row("cashActivities", f.get("activityId"));
        if (a == null || !s(a, "agentId").equals(s(u, "agentId")) || !active(a)) throw new Fail("活动不存在或已结束");
        return a;
    }

    Object countCashOrder(Map<String, String> f) {
        JsonObject u = caller(f), a = cashActivity(f, u);
        return obj("activityId", s(a, "id"), "baseAmount", i(a, "baseAmount"), "deductionAmount", i(a, "deductionAmount"),
                "chintUserId", i(u, "id"), "chintUserUserName", s(u, "userName"), "chintRealName", s(u, "name"));
    }

    Object submitCashOrder(Map<String, String> f) {
        JsonObject u = caller(f), a = cashActivity(f, u);
        int n = num(f.get("number"), "数量不正确");
        if (n < 1) throw new Fail("数量不正确");
        JsonObject o = insert("cashOrders", obj("chintUserId", i(u, "id"), "activityId", i(a, "id"), "number", n,
                "payAmount", money(d(a, "baseAmount") * n), "agentId", s(a, "agentId"), "status", "0", "createTime", now()));
        o.addProperty("orderNo", "C" + now().replaceAll("\\D", "") + String.format("%03d", i(o, "id")));
        return obj("orderNo", s(o, "orderNo"), "payAmount", s(o, "payAmount"), "agentId", s(o, "agentId"));
    }

    /** The user's latest unpaid cash-coupon purchase for that agent, for the payment screen (nothing is paid here). */
    Object cashPrePay(Map<String, String> f) {
        JsonObject u = caller(f);
        List<JsonObject> l = filter(where("cashOrders", "chintUserId", s(u, "id")),
                o -> "0".equals(s(o, "status")) && (empty(f.get("agentId")) || f.get("agentId").equals(s(o, "agentId"))));
        if (l.isEmpty()) throw new Fail("没有待支付的订单");
        JsonObject o = l.get(l.size() - 1);
        return obj("orderNo", s(o, "orderNo"), "payAmount", s(o, "payAmount"), "agentId", s(o, "agentId"));
    }

    // ---------------------------------------------------------------- sellers (创客 / electricians)

    Object sellerStatus(Map<String, String> f) {
        JsonObject s = sellerOfUser(caller(f));
        return s == null ? obj("applyStatus", "-1", "sellerId", "") : obj("applyStatus", s(s, "applyStatus"), "sellerId", s(s, "id"));
    }

    Object applySeller(Map<String, String> f) {
        JsonObject u = caller(f), s = sellerOfUser(u);
        if (s != null && "0".equals(s(s, "applyStatus"))) throw new Fail("您的申请正在审核中");
        if (s != null && "1".equals(s(s, "applyStatus"))) throw new Fail("您已是创客");
        if (empty(f.get("name")) || empty(f.get("phone"))) throw new Fail("请填写姓名和手机号");
        if (s == null) s = insert("sellers", obj("chintUserId", i(u, "id")));
        List<JsonObject> distributors = where("distributors", "agentId", s(u, "agentId"));
        for (String k : new String[] {"name", "sex", "phone", "address", "hasShop", "brands", "range", "annualTurnover", "type",
                "idCard", "electricianCard", "businessLicence"}) s.addProperty(k, f.get(k));
        s.addProperty("applyStatus", "0");
        s.addProperty("agentId", s(u, "agentId"));
        if (!distributors.isEmpty()) s.addProperty("distributorId", s(distributors.get(0), "id"));
        s.addProperty("pictureUrl", s(u, "pictureUrl"));
        s.addProperty("discountOnBuy", "100");
        s.addProperty("discountOnSale", "100");
        s.addProperty("applyDate", now());
        return null;
    }

    JsonObject mySeller(Map<String, String> f, String key) {
        JsonObject s = approvedSeller(caller(f));
        if (!empty(f.get(key)) && !f.get(key).equals(s(s, "id"))) throw new Fail("创客不存在");
        return s;
    }

    Object setDiscount(Map<String, String> f) {
        JsonObject s = mySeller(f, "id");
        double v = amount(f.get("discountOnSale"), "折扣格式不正确");
        if (v <= 0 || v > 100) throw new Fail("折扣须在0到100之间");
        s.addProperty("discountOnSale", f.get("discountOnSale").trim());
        return null;
    }

    Object seller(Map<String, String> f) {
        JsonObject s = empty(f.get("sellerId")) ? null : row("sellers", f.get("sellerId"));
        if (s == null) throw new Fail("创客不存在");
        JsonObject d = row("distributors", s(s, "distributorId"));
        return obj("id", s(s, "id"), "name", s(s, "name"), "phone", s(s, "phone"), "description", s(s, "description"),
                "pictureUrl", s(s, "pictureUrl"), "discountOnBuy", s(s, "discountOnBuy"), "discountOnSale", s(s, "discountOnSale"),
                "distributorName", s(d, "name"), "distributorPhone", s(d, "phone"));
    }

    Object updateSeller(Map<String, String> f) {
        JsonObject s = mySeller(f, "sellerId");
        for (String k : new String[] {"name", "phone", "description"}) if (f.get(k) != null) s.addProperty(k, f.get(k));
        return null;
    }

    JsonObject electrician(JsonObject s) {
        List<JsonObject> orders = where("eorders", "sellerId", s(s, "id")), done = filter(orders, o -> "2".equals(s(o, "orderStatus")));
        float score = 0;
        for (JsonObject o : done) score += i(o, "score");
        return obj("id", s(s, "id"), "name", s(s, "name"), "phone", s(s, "phone"), "description", s(s, "description"),
                "pictureUrl", s(s, "pictureUrl"), "orders", String.valueOf(orders.size()), "comments", String.valueOf(done.size()),
                "score", done.isEmpty() ? 0f : score / done.size());
    }

    Object electricians(Map<String, String> f) {
        String sort = empty(f.get("sort")) ? "id" : f.get("sort");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : filter(where("sellers", "agentId", f.get("agent.id")), s -> "1".equals(s(s, "applyStatus")))) out.add(electrician(s));
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> d(o, sort.equals("orders") || sort.equals("comments") ? sort : "id"));
        out.sort("asc".equals(f.get("order")) ? c : c.reversed());
        return out;
    }

    Object qrCode(Map<String, String> f) {
        return baseUrl + "upload/qr/seller" + s(approvedSeller(caller(f)), "id") + ".png";
    }

    Object customers(Map<String, String> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : where("users", "bindSellerId", f.get("seller.id")))
            out.add(obj("id", s(u, "id"), "name", s(u, "name"), "userName", s(u, "userName"), "phone", s(u, "userName"),
                    "pictureUrl", s(u, "pictureUrl"), "createTime", s(u, "createTime")));
        return page(out, f);
    }

    Object rebate(Map<String, String> f) {
        JsonObject a = empty(f.get("agentId")) ? null : row("agents", f.get("agentId"));
        if (a == null) throw new Fail("代理商不存在");
        return a.get("rebate");
    }

    Object distributorsOfSeller(Map<String, String> f) {
        JsonObject s = empty(f.get("sellerId")) ? null : row("sellers", f.get("sellerId"));
        if (s == null) throw new Fail("创客不存在");
        return where("distributors", "id", s(s, "distributorId"));
    }

    Object distributorsOfAgent(Map<String, String> f) { return where("distributors", "agentId", f.get("agentId")); }

    Object shops(Map<String, String> f) {
        double lat = amount(empty(f.get("currentLatitude")) ? "0" : f.get("currentLatitude"), "位置不正确");
        double lng = amount(empty(f.get("currentLongitude")) ? "0" : f.get("currentLongitude"), "位置不正确");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : where("shops", "agentId", f.get("agentId"))) {
            double dLat = Math.toRadians(d(s, "latitude") - lat), dLng = Math.toRadians(d(s, "longitude") - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(d(s, "latitude"))) * Math.pow(Math.sin(dLng / 2), 2);
            JsonObject v = s.deepCopy();
            v.addProperty("distence", String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)))));
            out.add(v);
        }
        out.sort("distence".equals(f.get("sort")) ? Comparator.comparingDouble(o -> d(o, "distence")) : Comparator.comparingInt(o -> -i(o, "id")));
        return page(out, f);
    }

    // ---------------------------------------------------------------- service (electrician) orders
    // orderStatus: "0" 待接单, "1" 待评价 (accepted), "2" 已完成 (rated)

    JsonObject eorderView(JsonObject o) {
        JsonObject v = o.deepCopy(), s = row("sellers", s(o, "sellerId"));
        v.addProperty("memberPictureUrl", s(row("users", s(o, "chintUserId")), "pictureUrl"));
        v.addProperty("sellerName", s(s, "name"));
        v.addProperty("sellerPhone", s(s, "phone"));
        v.addProperty("sellerPicturel", s(s, "pictureUrl"));
        return v;
    }

    Object placeEOrder(Map<String, String> f) {
        JsonObject u = caller(f), s = empty(f.get("sellerId")) ? null : row("sellers", f.get("sellerId"));
        if (s == null || !"1".equals(s(s, "applyStatus"))) throw new Fail("电工不存在");
        if (s(u, "id").equals(s(s, "chintUserId"))) throw new Fail("不能给自己下单");
        for (String k : new String[] {"memberName", "memberPhone", "memberAddress", "promiseTime"})
            if (empty(f.get(k))) throw new Fail("请填写完整的预约信息");
        JsonObject o = insert("eorders", obj("chintUserId", i(u, "id"), "sellerId", i(s, "id"), "orderStatus", "0",
                "memberName", f.get("memberName"), "memberPhone", f.get("memberPhone"), "memberAddress", f.get("memberAddress"),
                "promiseTime", f.get("promiseTime"), "createTime", now()));
        o.addProperty("orderNo", "E" + now().replaceAll("\\D", "") + String.format("%03d", i(o, "id")));
        return null;
    }

    Object eorders(Map<String, String> f) {
        String seller = f.get("sellerId"), status = f.get("orderStatus");
        List<JsonObject> rows = empty(seller) ? where("eorders", "chintUserId", s(caller(f), "id")) : where("eorders", "sellerId", seller);
        Page pg = page(newest(filter(rows, o -> empty(status) || status.equals(s(o, "orderStatus")))), f);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : pg.rows) out.add(eorderView(o));
        return new Page(out, pg.count);
    }

    Object receiveEOrder(Map<String, String> f) {
        JsonObject s = approvedSeller(caller(f)), o = empty(f.get("orderId")) ? null : row("eorders", f.get("orderId"));
        if (o == null || !s(s, "id").equals(s(o, "sellerId"))) throw new Fail("订单不存在");
        if (!"0".equals(s(o, "orderStatus"))) throw new Fail("该订单已被接单");
        o.addProperty("orderStatus", "1");
        o.addProperty("receiveTime", now());
        return null;
    }

    Object deleteEOrder(Map<String, String> f) {
        JsonObject o = owned("eorders", f.get("orderId"), caller(f), "订单不存在");
        if (!"0".equals(s(o, "orderStatus"))) throw new Fail("电工已接单，不能取消");
        table("eorders").remove(o);
        return null;
    }

    Object finishEOrder(Map<String, String> f) {
        JsonObject o = owned("eorders", f.get("orderId"), caller(f), "订单不存在");
        if (!"1".equals(s(o, "orderStatus"))) throw new Fail("该订单不能评价");
        double score = amount(f.get("score"), "评分不正确");
        o.addProperty("score", (int) Math.max(0, Math.min(10, Math.round(score))));
        o.addProperty("comment", f.get("comment"));
        List<String> pictures = split(f.get("pictureUrls"));
        for (int k = 0; k < Math.min(5, pictures.size()); k++) o.addProperty("pictureUrl" + (k + 1), pictures.get(k));
        o.addProperty("orderStatus", "2");
        o.addProperty("finishTime", now());
        return null;
    }

    Object eorderNumbers(Map<String, String> f) {
        JsonObject u = caller(f);
        String seller = f.get("sellerId");
        int djd = empty(seller) ? 0 : filter(where("eorders", "sellerId", seller), o -> "0".equals(s(o, "orderStatus"))).size();
        int dpj = filter(where("eorders", "chintUserId", s(u, "id")), o -> "1".equals(s(o, "orderStatus"))).size();
        return obj("djd", String.valueOf(djd), "dpj", String.valueOf(dpj));
    }

    // ---------------------------------------------------------------- income and withdrawal

    JsonObject income(JsonObject u) {
        List<JsonObject> l = where("incomes", "chintUserId", s(u, "id"));
        if (!l.isEmpty()) return l.get(0);
        return insert("incomes", obj("chintUserId", i(u, "id"), "agentId", s(u, "agentId"), "totalRevenue", "0.00", "cashRevenue", "0.00",
                "rebateRevenue", "0.00", "cashedRevenue", "0.00", "frozenRevenue", "0.00", "isDeleted", "0"));
    }

    Object incomeOne(Map<String, String> f) { return income(caller(f)); }

    Object incomeDetails(Map<String, String> f) { return page(newest(where("incomeDetails", "incomeId", f.get("incomeId"))), f); }

    Object applyCashed(Map<String, String> f) {
        JsonObject u = caller(f), in = income(u);
        double amount = amount(f.get("amount"), "提现金额不正确");
        if (amount <= 0) throw new Fail("提现金额要大于0");
        if (amount > d(in, "cashRevenue")) throw new Fail("余额不足");
        if (empty(f.get("accountNo"))) throw new Fail("请选择账户");
        in.addProperty("cashRevenue", money(d(in, "cashRevenue") - amount));
        in.addProperty("frozenRevenue", money(d(in, "frozenRevenue") + amount));
        insert("cashed", obj("chintUserId", i(u, "id"), "incomeId", s(in, "id"), "amount", money(amount), "applyDate", today(),
                "isWork", "0", "accountNo", f.get("accountNo"), "payType", f.get("payType"), "remark", f.get("remark")));
        return null;
    }

    Object cashedRecords(Map<String, String> f) { return page(newest(where("cashed", "chintUserId", s(caller(f), "id"))), f); }

    Object accounts(Map<String, String> f) { return where("accounts", "chintUserId", s(caller(f), "id")); }

    Object addAccount(Map<String, String> f) {
        JsonObject u = caller(f);
        if (empty(f.get("accountNo")) || empty(f.get("accountName"))) throw new Fail("请填写完整的账户信息");
        if (where("accounts", "chintUserId", s(u, "id")).stream().anyMatch(a -> f.get("accountNo").equals(s(a, "accountNo"))))
            throw new Fail("该账户已存在");
        insert("accounts", obj("chintUserId", i(u, "id"), "accountType", empty(f.get("accountType")) ? "0" : f.get("accountType"),
                "accountNo", f.get("accountNo"), "accountName", f.get("accountName")));
        return null;
    }

    Object updateAccount(Map<String, String> f) {
        JsonObject a = owned("accounts", f.get("id"), caller(f), "账户不存在");
        if (empty(f.get("accountNo")) || empty(f.get("accountName"))) throw new Fail("请填写完整的账户信息");
        for (String k : new String[] {"accountType", "accountNo", "accountName"}) if (f.get(k) != null) a.addProperty(k, f.get(k));
        return null;
    }
}
