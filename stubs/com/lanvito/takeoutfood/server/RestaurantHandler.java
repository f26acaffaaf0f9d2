/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * RestaurantHandler: one restaurant: details with its menu, categories, options and promotions,
 * the dish page, recent dishes of the user, gifts, reviews (read and written), share QR code and
 * favourites.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

public class RestaurantHandler {
    private final Store store;

    RestaurantHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/LanvitoApi/Basic/getRestaurantDetail", this::detail);
        r.on("/LanvitoApi/Basic/getActivityDetails", this::detail);
        r.on("/LanvitoApi/Basic/getBranchDetail", this::branch);
        r.on("/LanvitoApi/Address/getRestDataByMerchantId", this::byMerchant);
        r.on("/LanvitoApi/Basic/getFoodDetail", this::food);
        r.on("/LanvitoApi/Order/recentDishes", this::recentDishes);
        r.on("/LanvitoApi/preferential/restaurantActivities", this::activities);
        r.on("/LanvitoApi/preferential/restaurantGift", this::gifts);
        r.on("/LanvitoApi/Basic/getRestaurantReview", this::reviews);
        r.on("/LanvitoApi/Basic/addRestaurantReview", this::addReview);
        r.on("/LanvitoApi/Basic/createQRCode", this::qrCode);
        r.on("/LanvitoApi/Basic/favorites", this::favourites);
        r.on("/LanvitoApi/user/modifyFavorites", this::modifyFavourite);
    }

    private JsonObject full(Req r, JsonObject rest) {
        JsonObject s = Views.summary(store, rest, r.location(), store.account(r.user()));
        JsonArray cats = new JsonArray();
        for (JsonObject cat : Json.objects(Json.arr(rest, "itemsCategory"))) {
            JsonObject c = Json.copy(cat);
            for (JsonObject f : Json.objects(Json.arr(c, "foods"))) {
                f.addProperty("restId", Json.string(rest, "restId"));
                f.addProperty("branchId", Json.string(rest, "branchId"));
                f.addProperty("branchName", Json.string(rest, "branch"));
                f.addProperty("restName", Json.string(rest, "rest"));
                f.addProperty("categoryName", Json.string(cat, "categoryName"));
                f.addProperty("orderPackageFee", Json.number(rest, "orderPackageFee", 0));
                f.addProperty("packageFeeType", Json.integer(rest, "packageFeeType", 1));
            }
            cats.add(c);
        }
        s.add("itemsCategory", cats);
        JsonArray top = new JsonArray();
        for (JsonObject cat : Json.objects(cats)) {
            for (JsonObject f : Json.objects(Json.arr(cat, "foods"))) {
                if (top.size() < 10 && Json.integer(f, "status", 0) == 0) {
                    top.add(f);
                }
            }
        }
        s.add("topTen", top);
        JsonArray meals = new JsonArray();
        for (JsonObject m : Json.objects(store.arr("setMeals"))) {
            if (Json.string(rest, "branchId").equals(Json.string(m, "branchId"))) {
                meals.add(SetMealHandler.clean(m));
            }
        }
        s.add("setMeal", meals);
        s.add("setMealList", meals);
        s.add("viewListBean", Json.array(Json.object("branch", Json.string(rest, "branch"), "address", Json.string(rest, "address"), "operaingHours",
                String.join(",", HomeHandler.strings(Json.arr(rest, "openTimes"))), "telenumber", Json.string(rest, "shopPhone"),
                "branchId", Json.string(rest, "branchId"))));
        return s;
    }

    /** One restaurant with its menu, as a bean/Restaurant. */
    private JsonObject branch(Req r) {
        JsonObject rest = store.restaurant(r.string("branchId", "branch_id", "restaurant_id"));
        return rest == null ? Out.fail("This restaurant does not exist") : Out.ok(full(r, rest));
    }

    private JsonObject detail(Req r) {
        JsonObject rest = store.restaurant(r.string("branchId", "branch_id", "merchant_id", "restaurant_id"));
        if (rest == null) {
            return Out.fail("This restaurant does not exist");
        }
        JsonObject normal = full(r, rest);
        JsonArray meals = normal.getAsJsonArray("setMeal");
        JsonObject out = Out.ok(Json.object("happyHourTitle", "", "happyHourPrice", "", "happyHourReduce", "", "happyHourMessage", "",
                "setMealTag", meals.size() > 0 ? "套餐" : "", "dishware", Json.object("cartId", "", "branchId", Json.string(rest, "branchId"),
                        "restaurantId", Json.string(rest, "restId"), "itemId", "utensil-" + Json.string(rest, "branchId"), "itemName", "餐具",
                        "status", 0, "count", 0, "itemPrice", 0, "optionFlg", 0),
                "setMeal", meals, "normal", normal, "showWine", "0", "wineTag", ""));
        // Cutlery only where the seed offers it: the menu counts dishes per category and a
        // cutlery line has no category.
        if (!Json.string(rest, "dishware", "").equals("1")) {
            out.getAsJsonObject("data").remove("dishware");
        }
        // A drinks menu comes as the "special" restaurant: the same branch with the drinks as its menu.
        if (Json.arr(rest, "drinkCategories").size() > 0) {
            JsonObject drinks = Json.copy(rest);
            drinks.add("itemsCategory", Json.arr(rest, "drinkCategories"));
            JsonObject special = full(r, drinks);
            special.add("topTen", new JsonArray());
            special.add("setMeal", new JsonArray());
            special.add("setMealList", new JsonArray());
            out.getAsJsonObject("data").add("special", special);
        }
        return out;
    }

    /**
     * The merchant's branch for the user's place (gLocation), with its delivery area; none from another city.
     * The merchant is named by its branchId or its restId; restaurantId is the branch the app then opens.
     */
    private JsonObject byMerchant(Req r) {
        String id = r.string("merchant_id", "branchId");
        JsonObject rest = store.restaurant(id);
        for (JsonObject o : store.restaurants) {
            if (rest == null && Json.string(o, "restId").equals(id)) {
                rest = o;
            }
        }
        if (rest == null) {
            return Out.fail("This restaurant does not exist");
        }
        JsonObject here = store.cityAt(r.location());
        if (here != null && !Json.string(here, "cityId").equals(Json.string(rest, "cityId"))) {
            return Out.fail("This restaurant is not in your city");
        }
        JsonObject d = full(r, rest);
        double[] ll = Store.lngLat(Json.string(rest, "ampLocation"));
        d.addProperty("longitude", ll == null ? 0 : ll[0]);
        d.addProperty("latitude", ll == null ? 0 : ll[1]);
        d.addProperty("restaurantId", Json.string(rest, "branchId"));
        d.addProperty("restaurantAreaID", Json.string(rest, "cityId"));
        d.addProperty("deliveryArea", store.distanceM(rest, r.location()) <= 10000 ? 1 : 0);
        d.addProperty("distance", (int) Json.number(d, "distance", 0));
        d.remove("isAdv");
        d.remove("LastFoods");
        return Out.ok(d);
    }

    private JsonObject food(Req r) {
        JsonObject rest = store.restaurant(r.string("branchId"));
        JsonObject f = rest == null ? store.findFood(r.string("itemId")) : store.food(rest, r.string("itemId"));
        if (f == null) {
            return Out.fail("This dish is no longer sold");
        }
        JsonObject out = Json.copy(f);
        if (rest != null) {
            out.addProperty("branchId", Json.string(rest, "branchId"));
            out.addProperty("restId", Json.string(rest, "restId"));
            out.addProperty("branchName", Json.string(rest, "branch"));
            out.addProperty("restName", Json.string(rest, "rest"));
        }
        out.addProperty("desc", Json.string(f, "description", "")); // the dish page's note (Food.desc)
        return Out.ok(out);
    }

    /** What the user ordered here before, newest first. */
    private JsonObject recentDishes(Req r) {
        Store.Account a = store.account(r.user());
        String branchId = r.string("branchId");
        Set<String> seen = new LinkedHashSet<>();
        JsonArray order = new JsonArray();
        if (a != null) {
            for (int i = a.orders.size() - 1; i >= 0; i--) {
                JsonObject o = a.orders.get(i);
                if (branchId != null && !branchId.equals(Json.string(o, "branchId"))) {
                    continue;
                }
                for (JsonObject f : Json.objects(Json.arr(Json.obj(o, "cart"), "foods"))) {
                    String id = Json.string(f, "itemId");
                    if (id != null && id.matches("\\d+") && seen.add(id)) {
                        order.add(Json.object("itemId", Integer.parseInt(id), "categoryId",
                                Json.string(f, "categoryId", "0").replaceAll("\\D", "").isEmpty() ? 0 : Integer.parseInt(Json.string(f, "categoryId").replaceAll("\\D", ""))));
                    }
                }
            }
        }
        return Out.ok(Json.object("order", order, "subOrder", new JsonArray()));
    }

    private JsonObject activities(Req r) {
        JsonObject rest = store.restaurant(r.string("restaurant_id", "branchId", "branch_id"));
        if (rest == null) {
            return Out.ok(new JsonArray());
        }
        JsonArray types = r.arr("promType");
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(Views.promotions(store, rest))) {
            boolean wanted = types.size() == 0;
            for (JsonElement t : types) {
                wanted |= t.getAsString().equals(Json.string(p, "strategyType"));
            }
            if (wanted) {
                out.add(p);
            }
        }
        return Out.ok(out);
    }

    /** Gift strategies: a gift becomes valid once the cart reaches its threshold. */
    private JsonObject gifts(Req r) {
        String branchId = r.string("branch_id", "branchId");
        JsonObject rest = store.restaurant(branchId);
        Store.Account a = store.account(r.user());
        if (a == null) {
            a = store.guest(Json.string(r.head, "device_id"));
        }
        double goods = Views.goods(a.carts.getOrDefault(branchId, new ArrayList<>()));
        JsonArray out = new JsonArray();
        String restId = rest == null ? "" : Json.string(rest, "restId");
        for (JsonObject p : Json.objects(store.arr("promotions"))) {
            if (Json.arr(p, "giftItems").size() == 0 || !Json.arr(p, "restIds").toString().contains(restId)) {
                continue;
            }
            String promoId = r.string("promoId");
            if (promoId != null && !promoId.equals(Json.string(p, "promoId"))) {
                continue;
            }
            JsonArray gifts = new JsonArray();
            for (JsonElement id : Json.arr(p, "giftItems")) {
                JsonObject f = store.food(rest, id.getAsString());
                if (f != null) {
                    JsonObject g = Json.copy(f);
                    g.addProperty("isLargess", true);
                    g.addProperty("giftPromoId", Json.string(p, "promoId"));
                    gifts.add(g);
                }
            }
            int cost = Json.integer(p, "costValue", 0);
            out.add(Json.object("strategyId", Json.string(p, "promoId") + "-1", "promoId", Json.string(p, "promoId"), "tag", Json.string(p, "tag"),
                    "descript", Json.string(p, "descript"), "giftItems", gifts, "strategyImgSrc", Json.string(p, "strategyImgSrc"),
                    "valid", goods >= cost, "costValue", cost, "strategyDescript", "满" + cost + "元可选1份", "buyItems", new JsonArray(),
                    "buyCountLimit", 0, "giftCountLimit", 1));
        }
        return Out.ok(out);
    }

    private JsonObject reviews(Req r) {
        String branchId = r.string("branchId", "branchID");
        boolean photos = "1".equals(r.string("onlyPhoto"));
        List<JsonObject> all = store.reviews.getOrDefault(branchId, new ArrayList<>());
        JsonArray list = new JsonArray();
        double stars = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject rv = all.get(i);
            stars += Json.number(rv, "star", 0);
            if (!photos || Json.arr(rv, "reviewPicture").size() > 0) {
                list.add(rv);
            }
        }
        int offset = Math.max(0, r.integer(0, "offset"));
        JsonArray page = new JsonArray();
        for (int i = offset * 20; i < Math.min(list.size(), offset * 20 + 20); i++) {
            page.add(list.get(i));
        }
        String message = all.isEmpty() ? "No reviews yet"
                : all.size() + " reviews, average " + Math.round(stars / all.size() * 10) / 10.0 + " stars";
        return Out.ok(Json.object("reviewMessage", message, "list", page));
    }

    private JsonObject addReview(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String orderNo = r.string("orderNo", "order_no");
        JsonObject order = null;
        for (JsonObject o : a.orders) {
            if (Json.string(o, "orderNo").equals(orderNo)) {
                order = o;
            }
        }
        String branchId = r.str(order == null ? null : Json.string(order, "branchId"), "branchId", "branch_id");
        if (store.restaurant(branchId) == null) {
            return Out.fail("Unknown restaurant");
        }
        if (order != null && "1".equals(Json.string(order, "reviewed"))) {
            return Out.fail("This order has already been reviewed");
        }
        if (order != null && Json.integer(order, "sourceType", 2) == 6 && OrderHandler.stage(order) != OrderHandler.DELIVERED) {
            // A package order's review button shows once the order is used (status 4).
            return Out.fail("A package can be reviewed once its voucher is used");
        }
        double star = r.number(5, "star", "reviewPoint", "score");
        String name = Json.string(a.user, "fullName", "");
        String mobile = Json.string(a.user, "mobile", "");
        String shown = !name.isEmpty() ? name.substring(0, 1) + "**" : mobile.length() > 4 ? "***" + mobile.substring(mobile.length() - 4) : "user";
        JsonObject rv = Json.object("branchId", branchId, "orderNo", orderNo == null ? "" : orderNo, "userName", shown, "star", star,
                "reviewPoint", (int) star, "taste", r.str(String.valueOf((int) star), "taste"), "environment",
                r.str(String.valueOf((int) star), "environment"), "service", r.str(String.valueOf((int) star), "service"),
                "content", r.str("", "content", "review"), "createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                "reviewPicture", pictures(r), "reply", "", "setMealID", r.str("", "setMealId"), "setMealName", r.str("", "setMealName"),
                "title", "", "userReview", "", "userReviewFlag", "1");
        if ("1".equals(r.string("anonymity"))) {
            rv.addProperty("userName", "匿名用户");
        }
        store.reviews.computeIfAbsent(branchId, k -> new ArrayList<>()).add(rv);
        if (order != null) {
            order.addProperty("reviewed", "1");
        }
        return Out.ok();
    }

    /** Review pictures: a JSON list or comma-separated URLs under img, images or reviewPicture. */
    private static JsonArray pictures(Req r) {
        for (String k : new String[]{"img", "images", "reviewPicture"}) {
            if (r.arr(k).size() > 0) {
                return r.arr(k);
            }
            String v = r.string(k);
            if (v != null) {
                JsonArray out = new JsonArray();
                for (String u : v.split(",")) {
                    if (!u.trim().isEmpty()) {
                        out.add(u.trim());
                    }
                }
                return out;
            }
        }
        return new JsonArray();
    }

    /** The mini-program code of a page and scene: a QR code of the link page?scene=..., width pixels wide. */
    private JsonObject qrCode(Req r) throws Exception {
        String link = r.str("", "page") + "?scene=" + URLEncoder.encode(r.str("", "scene"), "UTF-8");
        return Out.ok(Json.object("QRurl", store.baseUrl + "img/qr.png?width=" + r.integer(280, "width") + "&text=" + URLEncoder.encode(link, "UTF-8")));
    }

    /** The PNG that BackendServer serves at img/qr.png: the QR code of the query's text, its width pixels wide. */
    static byte[] qrPng(String text, int width) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, width);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setRGB(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private JsonObject favourites(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String kw = r.string("keywords", "keyword");
        JsonArray visible = new JsonArray();
        JsonArray invisible = new JsonArray();
        JsonObject here = store.cityAt(r.location());
        for (String id : a.favourites) {
            JsonObject rest = store.restaurant(id);
            if (rest == null || !HomeHandler.restaurantMatches(store, rest, kw)) {
                continue;
            }
            JsonObject s = Views.summary(store, rest, r.location(), a);
            boolean near = here == null || Json.string(here, "cityId").equals(Json.string(rest, "cityId"));
            (near ? visible : invisible).add(s);
        }
        return Out.ok(Json.object("visible", visible, "invisible", invisible));
    }

    /** type 1 adds a favourite, type 2 removes it. */
    private JsonObject modifyFavourite(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String id = r.string("target_id", "branchId", "branch_id");
        if (store.restaurant(id) == null) {
            return Out.fail("Unknown restaurant");
        }
        if ("2".equals(r.string("type"))) {
            a.favourites.remove(id);
        } else {
            a.favourites.add(id);
        }
        return Out.ok();
    }
}
