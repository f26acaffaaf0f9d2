/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * ShopHandler: the online shop: category entrances and the category tree, adverts and banners,
 * recommended lists, product lists by category, product search and a product's page, and the ways
 * a shop order may be paid.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ShopHandler {
    private final Store store;

    ShopHandler(Store store) {
        this.store = store;
    }

    private JsonObject shop() {
        return store.cfg("shop");
    }

    void register(Router r) {
        // The shop's lists for the asked city (city_id): entries that carry another city are left out.
        r.on("/LanvitoApi/Taobao/getCategoryEntrance", req -> Out.ok(store.inCity(req, Json.arr(shop(), "entrances"))));
        r.on("/LanvitoApi/Taobao/getPlatformCategory", req -> {
            JsonArray list = store.inCity(req, Json.arr(shop(), "categories"));
            return Out.ok(Json.object("count", list.size(), "list", list));
        });
        r.on("/LanvitoApi/Taobao/getEcommerceAd", req -> Out.ok(store.inCity(req, Json.arr(shop(), "ads"))));
        r.on("/LanvitoApi/Taobao/getEcommerceBannerList", req -> Out.ok(store.inCity(req, Json.arr(shop(), "banners"))));
        r.on("/LanvitoApi/Taobao/getProductListRecommends", req -> Out.ok(store.inCity(req, Json.arr(shop(), "recommends"))));
        r.on("/LanvitoApi/Taobao/getProductRecommends", this::recommends);
        r.on("/LanvitoApi/Taobao/getProductList", this::products);
        r.on("/LanvitoApi/Taobao/getSearchProduct", this::products);
        r.on("/LanvitoApi/Basic/getOnlineRetailersFood", this::product);
        r.on("/LanvitoApi/Taobao/getPaymentMethods", this::paymentMethods);
    }

    /** How a shop order may be paid (PaymentMethodResp.Data): the seed's methods, for members too; providerType 1 is WeChat, 0 Alipay. */
    private JsonObject paymentMethods(Req r) {
        JsonArray methods = new JsonArray();
        for (JsonObject m : Json.objects(store.arr("paymentMethods"))) {
            JsonObject c = Json.copy(m);
            c.addProperty("providerType", "WeChat".equals(Json.string(m, "Provider")) ? 1 : 0);
            methods.add(c);
        }
        return Out.ok(Json.object("methods", methods, "vipMethods", methods));
    }

    /** Products of a category (or of its children), matching a keyword, sorted and paged. */
    private JsonArray find(Req r) {
        String cat = r.string("categoryId", "category_id", "categoryTwo", "categoryOne", "cateId");
        String kw = r.string("keyword", "keyWord", "kw", "q");
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(shop(), "products"))) {
            String pc = Json.string(p, "categoryId");
            boolean inCat = cat == null || cat.equals(pc) || (pc != null && pc.startsWith(cat));
            if (inCat && (Store.matches(Json.string(p, "itemName"), kw))) {
                out.add(p);
            }
        }
        java.util.List<JsonObject> list = Json.objects(out);
        // GoodListActivity's tabs: 1 default, 2 price up, 3 price down, 4 discounted only.
        String sort = r.str("1", "sort");
        if ("2".equals(sort)) {
            list.sort(java.util.Comparator.comparing(o -> Json.number(o, "promotionPrice", Json.number(o, "itemPrice", 0))));
        } else if ("3".equals(sort)) {
            list.sort(java.util.Comparator.comparing(o -> -Json.number(o, "promotionPrice", Json.number(o, "itemPrice", 0))));
        } else if ("4".equals(sort)) {
            list.removeIf(o -> Json.number(o, "promotionPrice", 0) <= 0 || Json.number(o, "promotionPrice", 0) >= Json.number(o, "itemPrice", 0));
        }
        int page = Math.max(0, r.integer(0, "offset", "page"));
        int size = Math.max(1, r.integer(20, "limit", "size"));
        JsonArray paged = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
            paged.add(list.get(i));
        }
        return paged;
    }

    private JsonObject products(Req r) {
        return Out.ok(find(r));
    }

    private JsonObject recommends(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : Json.objects(Json.arr(shop(), "recommends"))) {
            JsonArray items = new JsonArray();
            for (JsonObject p : Json.objects(Json.arr(shop(), "products"))) {
                if (Json.string(p, "categoryId", "").startsWith(Json.string(rec, "categoryOne", ""))) {
                    items.add(Json.object("picture", Json.string(p, "picture"), "price", Json.number(p, "itemPrice", 0), "itemId", Json.string(p, "itemId"),
                            "promotionPrice", Json.number(p, "promotionPrice", 0), "click_url", "", "itemType", 2, "itemName", Json.string(p, "itemName"),
                            "item_url", store.baseUrl + "h5/product/" + Json.string(p, "itemId"), "branchId", Json.string(p, "branchId")));
                }
            }
            JsonObject o = Json.copy(rec);
            o.addProperty("size", items.size());
            o.add("productList", items);
            out.add(o);
        }
        return Out.ok(out);
    }

    /** A product as the dish page shows it (Food). */
    private JsonObject product(Req r) {
        JsonObject p = store.product(r.string("foodId", "itemId"));
        if (p == null) {
            return Out.fail("This product is no longer sold");
        }
        JsonArray specs = new JsonArray();
        for (JsonObject s : Json.objects(Json.arr(p, "foodSpecsAll"))) {
            specs.add(Json.object("foodSpecsID", Json.string(s, "foodSpecsID"), "price", Json.number(s, "price", 0), "originalPrice", Json.number(s, "originalPrice", 0),
                    "stock", Json.integer(s, "stock", 0), "specsKey", Json.string(s, "specsKey"), "name", Json.string(s, "name"), "discount", Json.string(s, "discount", ""), "picture", Json.string(s, "picture")));
        }
        return Out.ok(Json.object("itemId", Json.string(p, "itemId"), "itemName", Json.string(p, "itemName"), "nameCn", Json.string(p, "itemName"),
                "itemPrice", Json.number(p, "itemPrice", 0), "originalPrice", Json.number(p, "itemPrice", 0), "promotionPrice", Json.number(p, "promotionPrice", 0),
                "isPromotion", Json.number(p, "promotionPrice", 0) < Json.number(p, "itemPrice", 0) ? 1 : 0, "discount", Json.string(p, "discount", ""),
                "images", Json.array(Json.string(p, "picture")), "branchId", Json.string(p, "branchId"), "branchName", Json.string(p, "branchName"),
                "categoryId", Json.string(p, "categoryId"), "itemType", Json.string(p, "itemType"), "status", 0, "minQuantity", 1, "maxQuantity", 99,
                "foodSpecsAll", specs, "foodSpecsAttr", Json.arr(p, "foodSpecsAttr"), "tags", Json.arr(p, "tags"),
                "item_url", store.baseUrl + "h5/product/" + Json.string(p, "itemId"), "description", Json.string(p, "itemName"), "sendCityName", "北京"));
    }
}
