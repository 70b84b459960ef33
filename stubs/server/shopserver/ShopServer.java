// Stand-in for the shop's HTTP backend (not available here): serves every key the app posts, on 127.0.0.1.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The shop backend: POST form (or multipart) requests to a key, replies {code, message, result, count, list}
 * as JSON with HTTP 200. Routes ignore repeated, leading and trailing '/'.
 */
public class ShopServer {
    private static final Gson GSON = new Gson();
    private static final String UPLOAD = "chint/uploadUtil/singlePicUpload";
    private final HttpServer http;
    private final Store store;
    private final Path uploads;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    private ShopServer(int port, Store store) throws IOException {
        this.store = store;
        uploads = Files.createTempDirectory("shopserver-upload");
        Store s = store;
        route("chint/mobile/chintUser/sellerLogin", s::login);
        route("chint/mobile/chintUserCode/sendCode", s::sendCode);
        route("chint/mobile/chintUserCode/checkCode", s::checkCode);
        route("chint/mobile/chintUser/add", s::register);
        route("chint/mobile/chintUser/wxLogin", s::wxLogin);
        route("chint/mobile/chintUser/wxRegister", s::wxRegister);
        route("chint/mobile/chintUser/sendUpdatePasswordCode", s::sendResetCode);
        route("chint/mobile/chintUser/updatePasswordOnForget", s::resetPassword);
        route("chint/mobile/chintUser/updatePassword", s::updatePassword);
        route("chint/mobile/chintUser/updateUserNameOnSendCode", s::sendUserNameCode);
        route("chint/mobile/chintUser/updateUserName", s::updateUserName);
        route("chint/mobile/chintUser/updateUser", s::updateUser);
        route("chint/mobile/area/getAreaJson", s::areaJson);
        route("chint/mobile/chintAdvisement/list", s::ads);
        route("chint/mobile/chintNews/getLastedNews", s::news);
        route("chint/mobile/product/getHotProducts", s::hotProducts);
        route("chint/mobile/product/getProductBySeries", s::productsBySeries);
        route("chint/mobile/product/getOne", s::product);
        route("chint/mobile/product/getProductComment", s::productComments);
        route("chint/mobile/productSeries/getProductCategoryByLoginUser", s::categories);
        route("chint/mobile/productSeries/getTreeJsonByChintUser", s::categoryTree);
        route("chint/mobile/productSeries/getProductSeriesByLoginUser", s::series);
        route("chint/mobile/orderCartProduct/addProduct", s::addToCart);
        route("chint/mobile/orderCartProduct/getSomeoneCart", s::cart);
        route("chint/mobile/orderCartProduct/updateCarProduct", s::updateCart);
        route("chint/mobile/orderCartProduct/deleteProduct", s::deleteCart);
        route("chint/mobile/orderCartProduct/countCart", s::countCart);
        route("chint/mobile/orderCartProduct/countOrderOnbuyNow", s::countBuyNow);
        route("chint/mobile/chintOrder/createOrder", s::createOrder);
        route("chint/mobile/chintOrder/createOrderOnBuyNow", s::createBuyNow);
        route("chint/mobile/chintOrder/payBeforeCallback", s::checkOrder);
        route("chint/mobile/chintOrder/list", s::orders);
        route("chint/mobile/chintOrder/getOneOrder", s::order);
        route("chint/mobile/chintOrder/cancelOrder", s::cancelOrder);
        route("chint/mobile/chintOrder/confirmOrder", s::confirmOrder);
        route("chint/mobile/chintOrder/commentOrder", s::commentOrder);
        route("chint/mobile/chintOrder/getEachStatusOrderNumber", s::orderNumbers);
        route("chint/mobile/chintUserAddress/list", s::addresses);
        route("chint/mobile/chintUserAddress/add", s::addAddress);
        route("chint/mobile/chintUserAddress/update", s::updateAddress);
        route("chint/mobile/chintUserAddress/delete", s::deleteAddress);
        route("chint/mobile/chintUserAddress/setDefaultAddress", s::setDefaultAddress);
        route("chint/mobile/promotion/getSellerList", s::promotions);
        route("chint/mobile/promotionOfCoupon/receiveCoupon", s::receiveCoupon);
        route("chint/mobile/promotionOfCoupon/getSomeoneCoupons", s::myCoupons);
        route("chint/mobile/promotionOfProduct/getProducts", s::promotionProducts);
        route("chint/mobile/coupon/cash/getChintUserCoupons", s::cashCoupons);
        route("chint/mobile/coupon/cash/getActivity", s::cashActivities);
        route("chint/mobile/coupon/cash/countOrder", s::countCashOrder);
        route("chint/mobile/coupon/cash/submitOrder", s::submitCashOrder);
        route("chint/mobile/coupon/cash/prePay", s::cashPrePay);
        route("chint/mobile/seller/checkApplyingSeller", s::sellerStatus);
        route("chint/mobile/seller/apply", s::applySeller);
        route("chint/mobile/seller/setSellDiscount", s::setDiscount);
        route("chint/mobile/seller/getOne", s::seller);
        route("chint/mobile/seller/updateSeller", s::updateSeller);
        route("chint/mobile/seller/getElectrician", s::electricians);
        route("chint/mobile/seller/getSellerCodeUrl", s::qrCode);
        route("chint/mobile/seller/order/createOrder", s::placeEOrder);
        route("chint/mobile/seller/order/list", s::eorders);
        route("chint/mobile/seller/order/receiveOrder", s::receiveEOrder);
        route("chint/mobile/seller/order/deleteOrder", s::deleteEOrder);
        route("chint/mobile/seller/order/finishOrder", s::finishEOrder);
        route("chint/mobile/seller/order/getNumber", s::eorderNumbers);
        route("chint/mobile/associator/getAllAssociator", s::customers);
        route("chint/mobile/agent/getAgentShops", s::shops);
        route("chint/mobile/agent/rebate/find", s::rebate);
        route("chint/mobile/distributor/selectBySeller", s::distributorsOfSeller);
        route("chint/mobile/distributor/getDistributor", s::distributorsOfAgent);
        route("chint/mobile/chintIncome/findOne", s::incomeOne);
        route("chint/mobile/chintIncomeDetail/getSomeoneIncomeDetails", s::incomeDetails);
        route("chint/mobile/chintIncomeCashed/applyCashed", s::applyCashed);
        route("chint/mobile/chintIncomeCashed/getSomeoneCashedRecord", s::cashedRecords);
        route("chint/mobile/chintUserAccount/list", s::accounts);
        route("chint/mobile/chintUserAccount/add", s::addAccount);
        route("chint/mobile/chintUserAccount/update", s::updateAccount);
        route(UPLOAD, f -> { throw new Store.Fail("请选择图片"); });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        store.baseUrl = "http://127.0.0.1:" + port + "/";
        http.start();
    }

    private void route(String key, Function<Map<String, String>, Object> op) { routes.put(key, op); }

    /** Starts a server on 127.0.0.1:port with a fresh store from seed.json. */
    public static ShopServer start(int port) {
        try (InputStream in = seed(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ShopServer(port, new Store(JsonParser.parseReader(r).getAsJsonObject()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static InputStream seed() throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream("/seed.json");
        return in != null ? in : Files.newInputStream(Paths.get("stubs/server/seed.json"));
    }

    public void stop() { http.stop(0); }

    /** The last SMS code sent to this phone (null if none). */
    public String smsCode(String phone) { synchronized (store) { return store.codes.get(phone); } }

    public Store store() { return store; }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Shop server on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] uri = ex.getRequestURI().toString().split("\\?", 2);
        String key = uri[0].replaceAll("/+", "/").replaceAll("^/|/$", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (ex.getRequestMethod().equals("GET") && key.startsWith("upload/")) {
            Path file = uploads.resolve(key.substring(7)).normalize();
            byte[] bytes = key.matches("upload/qr/seller\\d+\\.png") ? sellerQrCode(key.replaceAll("\\D", ""))
                    : file.startsWith(uploads) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            ex.sendResponseHeaders(bytes != null ? 200 : 404, bytes != null ? bytes.length : -1);
            if (bytes != null) ex.getResponseBody().write(bytes);
            ex.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        parseForm(uri.length > 1 ? uri[1] : null, form);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject reply = new JsonObject();
        try {
            Object result;
            synchronized (store) {
                if (type != null && type.startsWith("multipart/form-data")) {
                    JsonArray files = multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), form);
                    if (files.size() == 0) throw new Store.Fail("请选择图片");
                    if (!key.equals(UPLOAD)) throw new Store.Fail("接口不存在：" + key);
                    result = files;
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), form);
                    Function<Map<String, String>, Object> op = routes.get(key);
                    if (op == null) throw new Store.Fail("接口不存在：" + key);
                    result = op.apply(form);
                }
            }
            reply.addProperty("code", 0);
            reply.addProperty("message", "成功");
            Store.Page page = result instanceof Store.Page ? (Store.Page) result : null;
            JsonElement json = GSON.toJsonTree(page != null ? page.rows : result);
            int count = page != null ? page.count : json.isJsonArray() ? json.getAsJsonArray().size() : 0;
            reply.add("result", json);
            reply.addProperty("count", count);
            if (json.isJsonArray()) reply.add("list", json);
        } catch (Store.Fail e) {
            reply = new JsonObject();
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
            reply.addProperty("count", 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new JsonObject();
            reply.addProperty("code", 1);
            reply.addProperty("message", "服务器错误");
            reply.addProperty("count", 0);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A PNG QR code of the seller's own link (the seller's page, by id); null when there is no such seller. */
    private byte[] sellerQrCode(String sellerId) throws IOException {
        if (store.row("sellers", sellerId) == null) return null;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            BitMatrix code = new QRCodeWriter().encode(store.baseUrl + "chint/mobile/seller/getOne?sellerId=" + sellerId,
                    BarcodeFormat.QR_CODE, 320, 320);
            MatrixToImageWriter.writeToStream(code, "PNG", png);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        return png.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to form; each file part is stored under the upload folder and listed as {name, path}. */
    private JsonArray multipart(byte[] body, String boundary, Map<String, String> form) throws IOException {
        JsonArray files = new JsonArray();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            String lower = head.toLowerCase();
            if (!lower.contains("filename=") && (!lower.contains("content-type:") || lower.contains("text/plain"))) {
                form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                continue;
            }
            String fileName = Paths.get(lower.contains("filename=") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : name)
                    .getFileName().toString();
            Path stored = Files.createTempFile(uploads, "", fileName.replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1"));
            Files.write(stored, content.getBytes(StandardCharsets.ISO_8859_1));
            files.add(Store.obj("name", fileName, "path", "/upload/" + stored.getFileName()));
        }
        return files;
    }
}
