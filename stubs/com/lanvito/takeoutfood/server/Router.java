/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * Router: maps each path that api/ApiService declares (case-sensitive, as the app sends it) to the
 * handler of its area.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

public class Router {
    private final Map<String, Handler> routes = new TreeMap<>();

    public Router on(String path, Handler h) {
        routes.put(path, h);
        return this;
    }

    public JsonObject dispatch(Req r) throws Exception {
        Handler h = routes.get(r.path);
        if (h == null) {
            return null;
        }
        JsonObject out = h.handle(r);
        if (out != null && !out.has("session_id")) {
            String session = r.string("session_id");
            out.addProperty("session_id", session == null ? "" : session);
        }
        return out;
    }

    /** All areas, one handler class each. */
    public static Router build(Store store, BackendServer server) {
        Router r = new Router();
        new StartHandler(store, server).register(r);
        new HomeHandler(store).register(r);
        new RestaurantHandler(store).register(r);
        new CartHandler(store).register(r);
        new OrderHandler(store).register(r);
        new SetMealHandler(store).register(r);
        new AccountHandler(store).register(r);
        new AddressHandler(store).register(r);
        new CouponHandler(store).register(r);
        new ShopHandler(store).register(r);
        new DiscoveryHandler(store).register(r);
        new PaymentHandler(store).register(r);
        new MovieHandler(store).register(r);
        return r;
    }
}
