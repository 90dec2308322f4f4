/*
 * Stand-in for the shop's PHP backend (the scripts behind API.TheKindPenService), for tests and
 * local runs: a small HTTP server that keeps users, serial numbers, carts and orders in memory and
 * reads its catalogue from catalogue.json beside it. Nothing persists across restarts.
 * forgotPassword.php sends no mail, and makeOrder.php charges nothing: payment is not rebuilt.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ShopServer {

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonArray pens;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private int nextUserId = 1;
    private int nextOrderId = 1001;

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("catalogue.json")) {
            pens = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("pens");
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port; 0 takes a free one. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in shop server on http://localhost:" + shop.getPort() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            if (path.startsWith("/images/")) {
                InputStream in = ShopServer.class.getResourceAsStream("images/" + path.substring(8).replaceAll("[^a-z0-9_.]", ""));
                send(exchange, in == null ? null : readAll(in), "image/png");
            } else if (path.startsWith("/profile/")) {
                send(exchange, pictures.get(path.substring(9).replace(".jpg", "")), "image/jpeg");
            } else {
                JsonObject request = "POST".equals(exchange.getRequestMethod())
                        ? gson.fromJson(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class)
                        : query(exchange.getRequestURI().getRawQuery());
                JsonObject reply = answer(path.substring(1), request == null ? new JsonObject() : request, base);
                send(exchange, reply == null ? null : gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (RuntimeException e) {
            send(exchange, gson.toJson(error("Bad request: " + e)).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private JsonObject answer(String script, JsonObject in, String base) {
        switch (script) {
            case "userRegister.php": return register(in);
            case "userLogin.php": return login(in);
            case "forgotPassword.php":
                return userByEmail(in) == null ? error("No account is registered with this email.") : ok(null);
            case "getProductPartsList.php": return productParts(in, base);
            case "getPartDetail.php": return partDetail(in, base);
            default:
                if (!script.endsWith(".php")) {
                    return null;
                }
        }
        JsonObject user = users.get(text(in, "userId"));
        if (user == null) {
            return error("Unknown user.");
        }
        switch (script) {
            case "changePassword.php": return changePassword(user, in);
            case "updateProfile.php": return updateProfile(user, in, base);
            case "billingAddress.php": return saveAddress(user, "billing", in);
            case "shippingAddress.php": return saveAddress(user, "shipping", in);
            case "addSerialNumber.php": return addSerialNumber(user, in);
            case "getSerialNumberList.php": return ok(user.get("serials"));
            case "addToCart.php": return addToCart(user, in);
            case "updateCartProduct.php": return updateCartProduct(user, in);
            case "removeProductFromCart.php": return removeFromCart(user, in);
            case "getToCart.php": return cart(user, base);
            case "makeOrder.php": return makeOrder(user, in);
            case "getOrderHistory.php": return ok(user.get("orders"));
            default: return null;
        }
    }

    private JsonObject register(JsonObject in) {
        if (text(in, "email").isEmpty() || text(in, "password").isEmpty()) {
            return error("Email and password are required.");
        }
        if (userByEmail(in) != null) {
            return error("This email is already registered.");
        }
        JsonObject user = new JsonObject();
        String id = String.valueOf(nextUserId++);
        user.addProperty("userId", id);
        for (String key : new String[]{"firstName", "lastName", "email", "password"}) {
            user.addProperty(key, text(in, key));
        }
        user.add("serials", new JsonArray());
        user.add("cart", new JsonArray());
        user.add("orders", new JsonArray());
        user.add("orderRequests", new JsonArray());
        users.put(id, user);
        return ok(new JsonPrimitive(id));
    }

    private JsonObject login(JsonObject in) {
        JsonObject user = userByEmail(in);
        if (user == null || !text(user, "password").equals(text(in, "password"))) {
            return error("Invalid email or password.");
        }
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"userId", "firstName", "lastName", "email"}) {
            entry.addProperty(key, text(user, key));
        }
        JsonArray list = new JsonArray();
        list.add(entry);
        return ok(list);
    }

    private JsonObject changePassword(JsonObject user, JsonObject in) {
        if (!text(user, "password").equals(text(in, "currentPassword"))) {
            return error("The current password is not correct.");
        }
        if (text(in, "newPassword").isEmpty()) {
            return error("The new password is empty.");
        }
        user.addProperty("password", text(in, "newPassword"));
        return ok(null);
    }

    private JsonObject updateProfile(JsonObject user, JsonObject in, String base) {
        user.addProperty("firstName", text(in, "firstName"));
        user.addProperty("lastName", text(in, "lastName"));
        String id = text(user, "userId");
        if (!text(in, "base64").isEmpty()) {
            pictures.put(id, Base64.getMimeDecoder().decode(text(in, "base64")));
        }
        JsonObject profile = new JsonObject();
        if (pictures.containsKey(id)) {
            profile.addProperty("imageUrl", base + "profile/" + id + ".jpg");
        }
        return ok(profile);
    }

    private JsonObject saveAddress(JsonObject user, String kind, JsonObject in) {
        JsonObject address = in.deepCopy();
        address.remove("userId");
        user.add(kind, address);
        return ok(null);
    }

    private JsonObject productParts(JsonObject in, String base) {
        JsonArray list = new JsonArray();
        JsonObject pen = pen(text(in, "serialNumber"));
        if (pen != null) {
            for (JsonElement element : pen.getAsJsonArray("parts")) {
                JsonObject part = element.getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.addProperty("partId", text(part, "partId"));
                entry.addProperty("productName", text(part, "productName"));
                entry.addProperty("productImageUrl", base + "images/" + text(part, "image"));
                list.add(entry);
            }
        }
        return ok(list);
    }

    private JsonObject addSerialNumber(JsonObject user, JsonObject in) {
        String serial = text(in, "serialNumber");
        if (pen(serial) == null) {
            return error("Unknown serial number.");
        }
        JsonArray serials = user.getAsJsonArray("serials");
        if (!serials.contains(new JsonPrimitive(serial))) {
            serials.add(serial);
        }
        return ok(null);
    }

    private JsonObject partDetail(JsonObject in, String base) {
        String serial = null;
        JsonObject part = null;
        for (JsonElement pen : pens) {
            for (JsonElement element : pen.getAsJsonObject().getAsJsonArray("parts")) {
                if (text(element.getAsJsonObject(), "partId").equals(text(in, "partid"))) {
                    serial = text(pen.getAsJsonObject(), "serialNumber");
                    part = element.getAsJsonObject();
                }
            }
        }
        if (part == null) {
            return error("Unknown part.");
        }
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"productName", "price", "desc", "weight", "length", "width", "height"}) {
            detail.addProperty(key, text(part, key));
        }
        detail.addProperty("serialNumber", serial);
        detail.addProperty("productImageUrl", base + "images/" + text(part, "image"));
        JsonArray colors = new JsonArray();
        for (JsonElement element : part.getAsJsonArray("colors")) {
            JsonObject color = new JsonObject();
            color.addProperty("color", text(element.getAsJsonObject(), "color"));
            color.addProperty("image_url", base + "images/" + text(element.getAsJsonObject(), "image"));
            colors.add(color);
        }
        detail.add("colors", colors);
        JsonArray list = new JsonArray();
        list.add(detail);
        return ok(list);
    }

    /** One line per part: adding a part that is in the cart already sets its colour. */
    private JsonObject addToCart(JsonObject user, JsonObject in) {
        if (part(text(in, "partId")) == null) {
            return error("Unknown part.");
        }
        JsonObject line = line(user, text(in, "partId"));
        if (line == null) {
            line = new JsonObject();
            line.addProperty("partId", text(in, "partId"));
            user.getAsJsonArray("cart").add(line);
        }
        line.addProperty("color", text(in, "productColor"));
        return ok(null);
    }

    private JsonObject updateCartProduct(JsonObject user, JsonObject in) {
        JsonObject line = line(user, text(in, "partId"));
        if (line == null) {
            return error("This product is not in your cart.");
        }
        line.addProperty("color", text(in, "productColor"));
        return ok(null);
    }

    private JsonObject removeFromCart(JsonObject user, JsonObject in) {
        JsonObject line = line(user, text(in, "partId"));
        if (line == null) {
            return error("This product is not in your cart.");
        }
        user.getAsJsonArray("cart").remove(line);
        return ok(null);
    }

    private JsonObject cart(JsonObject user, String base) {
        JsonArray parts = new JsonArray();
        double total = 0;
        for (JsonElement element : user.getAsJsonArray("cart")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject part = part(text(line, "partId"));
            String colorImage = "";
            for (JsonElement color : part.getAsJsonArray("colors")) {
                if (text(color.getAsJsonObject(), "color").equals(text(line, "color"))) {
                    colorImage = base + "images/" + text(color.getAsJsonObject(), "image");
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("partId", text(part, "partId"));
            entry.addProperty("productName", text(part, "productName"));
            entry.addProperty("productImageUrl", base + "images/" + text(part, "image"));
            entry.addProperty("shippingCharges", part.get("shippingCharges").getAsDouble());
            entry.addProperty("color", text(line, "color"));
            entry.addProperty("image_url", colorImage);
            entry.addProperty("price", text(part, "price"));
            parts.add(entry);
            total += Double.parseDouble(text(part, "price")) + part.get("shippingCharges").getAsDouble();
        }
        JsonObject result = new JsonObject();
        result.add("parts", parts);
        result.addProperty("total", String.format(Locale.US, "%.2f", total));
        return ok(result);
    }

    /** Records the posted order as the user's newest and empties the cart; nothing is charged. */
    private JsonObject makeOrder(JsonObject user, JsonObject in) {
        if (!in.has("parts") || in.getAsJsonArray("parts").size() == 0) {
            return error("The order has no products.");
        }
        if (text(in, "card_number").isEmpty()) {
            return error("Card number is required.");
        }
        JsonArray parts = new JsonArray();
        double shipping = 0;
        for (JsonElement element : in.getAsJsonArray("parts")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject part = new JsonObject();
            part.addProperty("productName", text(line, "productName"));
            part.addProperty("productImageUrl", text(line, "image_url").isEmpty() ? text(line, "productImageUrl") : text(line, "image_url"));
            part.addProperty("price", text(line, "price"));
            part.addProperty("shippingCharges", line.get("shippingCharges").getAsDouble());
            parts.add(part);
            shipping += line.get("shippingCharges").getAsDouble();
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(nextOrderId++));
        order.addProperty("status", "Processing");
        order.addProperty("shippingCharges", String.format(Locale.US, "%.2f", shipping));
        order.add("parts", parts);
        JsonObject posted = in.deepCopy();
        posted.addProperty("orderId", order.get("orderId").getAsString());
        user.getAsJsonArray("orderRequests").add(posted);
        JsonArray orders = new JsonArray();
        orders.add(order);
        orders.addAll(user.getAsJsonArray("orders"));
        user.add("orders", orders);
        user.add("cart", new JsonArray());
        return ok(null);
    }

    private JsonObject userByEmail(JsonObject in) {
        for (JsonObject user : users.values()) {
            if (text(user, "email").equalsIgnoreCase(text(in, "email"))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject pen(String serial) {
        for (JsonElement pen : pens) {
            if (text(pen.getAsJsonObject(), "serialNumber").equalsIgnoreCase(serial)) {
                return pen.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject part(String partId) {
        for (JsonElement pen : pens) {
            for (JsonElement part : pen.getAsJsonObject().getAsJsonArray("parts")) {
                if (text(part.getAsJsonObject(), "partId").equals(partId)) {
                    return part.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject line(JsonObject user, String partId) {
        for (JsonElement line : user.getAsJsonArray("cart")) {
            if (text(line.getAsJsonObject(), "partId").equals(partId)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "1");
        if (result != null) {
            reply.add("result", result);
        }
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "0");
        reply.addProperty("error", message);
        return reply;
    }

    private static JsonObject query(String rawQuery) {
        JsonObject params = new JsonObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                try {
                    params.addProperty(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
