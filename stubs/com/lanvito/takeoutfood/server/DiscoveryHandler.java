/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * DiscoveryHandler: the discovery tab's article pages (as module lists and as the HTML pages the
 * web view opens), H5 activity pages, and the user's messages: list, newest unread, red dot,
 * marking read and deleting.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DiscoveryHandler {
    private final Store store;

    DiscoveryHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/LanvitoApi/preferential/discovery", this::discovery);
        r.on("/SherpasApi/Preferential/h5ModulesInfo", this::h5);
        r.on("/LanvitoApi/user/getMessageList", this::messages);
        r.on("/LanvitoApi/user/userMessage", this::newest);
        r.on("/LanvitoApi/user/unread", this::unread);
        r.on("/LanvitoApi/user/editMessage", this::edit);
    }

    private JsonObject article(String id, String cityId) {
        JsonObject first = null;
        for (JsonObject a : Json.objects(store.arr("articles"))) {
            if (id != null && id.equals(Json.string(a, "id"))) {
                return a;
            }
            if (first == null && (cityId == null || cityId.equals(Json.string(a, "cityId")))) {
                first = a;
            }
        }
        return id == null || id.isEmpty() || "0".equals(id) ? first : null;
    }

    /**
     * One article by id, else the city's first; page_count is how many the city has. A page_id
     * other than 0 is a page an article's module links to (another article, by its id): it is
     * served under the id of the discovery page it was opened from.
     */
    private JsonObject discovery(Req r) {
        String cityId = r.cityId();
        String page = r.string("page_id");
        boolean linked = page != null && !page.isEmpty() && !"0".equals(page) && !"null".equals(page);
        JsonObject a = article(linked ? page : r.string("id"), cityId);
        if (a == null) {
            return Out.fail("This page no longer exists");
        }
        int count = 0;
        for (JsonObject x : Json.objects(store.arr("articles"))) {
            if (cityId == null || cityId.equals(Json.string(x, "cityId"))) {
                count++;
            }
        }
        JsonObject d = Json.copy(a);
        d.remove("cityId");
        d.remove("page_id");
        d.addProperty("page_count", count);
        if (linked && article(r.string("id"), cityId) != null) {
            d.addProperty("id", Json.string(article(r.string("id"), cityId), "id"));
        }
        return Out.ok(d);
    }

    private JsonObject h5(Req r) {
        JsonObject a = article(r.string("activity_id"), r.cityId());
        if (a == null) {
            return Out.fail("This activity has ended");
        }
        JsonObject base = Json.object("_id", Json.string(a, "id"), "id", Json.integer(a, "id", 0), "platform", "h5", "name", Json.string(a, "title"), "status", 1,
                "bgcolor", "#ffffff", "type", 1, "wx_content", Json.string(a, "title"), "wx_title", Json.string(a, "name"), "wx_image", "",
                "createtime", 0, "updatetime", "", "channel_id", "", "defaultCity", Json.string(a, "cityId"), "cities", Json.array(Json.string(a, "cityId")));
        return Out.ok(Json.object("data", Json.object("base", base, "modules", a.has("pmsModules") ? pmsModules(Json.arr(a, "pmsModules"), r.location()) : Json.arr(a, "modules"))));
    }

    /** An activity page's modules; a restaurants module (type 3) lists its restaurants as the page's rows read them (H5Restaurant), from the store and the asker's place. */
    private JsonArray pmsModules(JsonArray modules, String location) {
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(modules)) {
            JsonObject c = Json.copy(m);
            if ("3".equals(Json.string(m, "type"))) {
                JsonArray rows = new JsonArray();
                for (JsonObject e : Json.objects(Json.arr(m, "content"))) {
                    JsonObject rest = store.restaurant(Json.string(e, "restaurant_id"));
                    if (rest != null) {
                        rows.add(Json.object("restaurant_id", Long.parseLong(Json.string(rest, "branchId")), "Name", Json.string(rest, "rest"), "Logo", Json.string(rest, "logo"),
                                "cuisine", Json.string(rest, "cuisine"), "distance", (int) Math.max(0, store.distanceM(rest, location)),
                                "delivery_cost", Json.number(rest, "deliveryFee", 0), "times", Json.integer(rest, "deliveryTime", 30), "status", Views.status(rest),
                                "onlyEatin", Json.string(rest, "onlyEatin", "0"), "promotionFlg", Json.integer(rest, "promotionFlg", 0), "newFlg", Json.integer(rest, "newFlg", 0),
                                "crossRiver", Json.integer(rest, "crossRiver", 0), "branchType", Json.integer(rest, "branchType", 0)));
                    }
                }
                c.add("content", rows);
            }
            out.add(c);
        }
        return out;
    }

    private JsonArray visible(Store.Account a) {
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(store.arr("messages"))) {
            int id = Json.integer(m, "message_id", 0);
            if (a.deletedMessages.contains(id)) {
                continue;
            }
            JsonObject c = Json.copy(m);
            boolean read = a.readMessages.contains(id);
            // The app's is_read of 1 means "not read yet" (red dot, banner and dialog show it).
            c.addProperty("is_read", read ? 0 : 1);
            c.addProperty("unread", read ? 0 : 1);
            c.addProperty("mTitle", Json.string(m, "title"));
            c.addProperty("mContent", Json.string(m, "content"));
            c.addProperty("mTime", Json.string(m, "send_time"));
            out.add(c);
        }
        for (JsonObject o : a.orders) {
            int id = Math.abs(Json.string(o, "orderNo").hashCode() % 1000000) + 1000;
            int stage = OrderHandler.stage(o);
            if (a.deletedMessages.contains(id) || stage == OrderHandler.WAIT_PAY) {
                continue;
            }
            boolean read = a.readMessages.contains(id);
            out.add(Json.object("message_id", id, "_id", id, "title", "订单" + Json.string(o, "orderNo"), "title_en", "Order " + Json.string(o, "orderNo"),
                    "content", Json.string(o, "rest") + "：" + OrderHandler.stageText(o, stage), "content_en", Json.string(o, "rest"),
                    "url_type", 5, "restaurant_id", Json.string(o, "branchId"), "send_time", Json.string(o, "orderTime"),
                    "create_time", Json.string(o, "orderTime"), "send_time_type", 1, "is_read", read ? 0 : 1, "unread", read ? 0 : 1,
                    "mTitle", "订单" + Json.string(o, "orderNo"), "mContent", OrderHandler.stageText(o, stage), "mTime", Json.string(o, "orderTime"),
                    "internal_message_type", Json.array("1"), "send_type", Json.array("1")));
        }
        // Oldest first, by send time, so the newest is last.
        java.util.List<JsonObject> sorted = Json.objects(out);
        sorted.sort(java.util.Comparator.comparing(m -> Json.string(m, "send_time", "")));
        return Json.list(sorted);
    }

    private JsonObject messages(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonArray all = visible(a);
        int offset = Math.max(0, r.integer(0, "offset"));
        int limit = Math.max(1, r.integer(20, "limit"));
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) {
            page.add(all.get(i));
        }
        return Out.ok(page);
    }

    private JsonObject newest(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        int unread = 0;
        JsonObject newest = null;
        for (JsonObject m : Json.objects(visible(a))) {
            if (Json.integer(m, "is_read", 0) == 1) {
                unread++;
                newest = m;
            }
        }
        JsonObject d = Json.object("unread", unread);
        if (newest != null) {
            d.add("message", newest);
        }
        return Out.ok(d);
    }

    private JsonObject unread(Req r) {
        Store.Account a = store.account(r.user());
        boolean any = false;
        if (a != null) {
            for (JsonObject m : Json.objects(visible(a))) {
                any |= Json.integer(m, "is_read", 0) == 1;
            }
        }
        return Out.ok(Json.object("newFlg", any ? "1" : "0"));
    }

    /** Marks the messages read (send_type 1 from a push, 2 from a banner or dialog); "delete" deletes. */
    private JsonObject edit(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonArray ids = r.arr("message_id");
        if (ids.size() == 0 && r.string("message_id") != null) {
            ids.add(r.string("message_id"));
        }
        if (ids.size() == 0) { // no ids: "read all" of the message centre
            for (JsonObject m : Json.objects(visible(a))) ids.add(Json.string(m, "message_id"));
        }
        String type = r.str("2", "send_type", "type");
        boolean delete = "delete".equals(type) || "1".equals(r.string("is_delete"));
        for (JsonElement e : ids) {
            try {
                int id = (int) Double.parseDouble(e.getAsString());
                (delete ? a.deletedMessages : a.readMessages).add(id);
            } catch (RuntimeException notAnId) {
                return Out.fail("Unknown message");
            }
        }
        return Out.ok();
    }

    /**
     * The pages the web views open: /h5/article/{id}, /h5/discovery, /h5/meal/{id}, /h5/product/{id}.
     * A shared discovery link (/h5/discovery?discoverID=..&pageID=..) is the article of its page.
     */
    static String page(Store store, String path, String query) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Lanvito</title></head><body>");
        String shared = null;
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2 && ("discoverID".equals(p[0]) && shared == null || "pageID".equals(p[0]) && !"0".equals(p[1]) && !"null".equals(p[1]))) {
                shared = p[1];
            }
        }
        String[] parts = (path.startsWith("discovery") && shared != null ? "article/" + shared : path).split("/");
        if (parts.length >= 2 && "article".equals(parts[0])) {
            for (JsonObject a : Json.objects(store.arr("articles"))) {
                if (Json.string(a, "id").equals(parts[1])) {
                    html.append("<h1>").append(esc(Json.string(a, "title"))).append("</h1>");
                    for (JsonObject m : Json.objects(Json.arr(a, "modules"))) {
                        JsonObject c = Json.obj(m, "content");
                        if (c != null && c.has("src")) {
                            html.append("<img src=\"").append(esc(Json.string(c, "src"))).append("\"/>");
                        }
                        if (c != null && c.has("ch_content")) {
                            html.append("<p>").append(esc(Json.string(c, "ch_content"))).append("</p>");
                        }
                    }
                }
            }
        } else if (parts.length >= 1 && "discovery".equals(parts[0])) {
            html.append("<h1>发现</h1><ul>");
            for (JsonObject a : Json.objects(store.arr("articles"))) {
                html.append("<li><a href=\"").append(store.baseUrl).append("h5/article/").append(Json.string(a, "id")).append("\">")
                        .append(esc(Json.string(a, "title"))).append("</a></li>");
            }
            html.append("</ul>");
        } else if (parts.length >= 2 && "meal".equals(parts[0])) {
            JsonObject m = store.setMeal(parts[1]);
            html.append("<h1>").append(m == null ? "" : esc(Json.string(m, "name"))).append("</h1>");
        } else if (parts.length >= 2 && "product".equals(parts[0])) {
            JsonObject p = store.product(parts[1]);
            html.append("<h1>").append(p == null ? "" : esc(Json.string(p, "itemName"))).append("</h1>");
        }
        return html.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
