/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * AddressHandler: the user's delivery addresses (grouped by city), each with its recipients;
 * which addresses a restaurant delivers to; sharing an address with another user by phone.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AddressHandler {
    static final double DELIVERY_KM = 10;
    private final Store store;

    AddressHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/LanvitoApi/address/list", signedIn(this::list));
        r.on("/LanvitoApi/address/add", signedIn(this::add));
        r.on("/LanvitoApi/address/modify", signedIn(this::modify));
        r.on("/LanvitoApi/address/delete", signedIn(this::delete));
        r.on("/LanvitoApi/address/info", signedIn(this::info));
        r.on("/LanvitoApi/address/availableList", signedIn(this::available));
        r.on("/LanvitoApi/address/recipients", signedIn(this::recipients));
        r.on("/LanvitoApi/address/addRecipients", signedIn(this::addRecipient));
        r.on("/LanvitoApi/address/modifyRecipients", signedIn(this::modifyRecipient));
        r.on("/LanvitoApi/address/deleteRecipients", signedIn(this::deleteRecipient));
        r.on("/LanvitoApi/address/share", signedIn(this::share));
        r.on("/LanvitoApi/address/handleShare", signedIn(this::handleShare));
    }

    /** A request of a signed-in user: answered with the user's account, or told to sign in first. */
    private interface SignedIn {
        JsonObject handle(Req r, Store.Account a) throws Exception;
    }

    private Handler signedIn(SignedIn h) {
        return r -> {
            Store.Account a = store.account(r.user());
            return a == null ? Out.needLogin() : h.handle(r, a);
        };
    }

    private JsonObject find(Store.Account a, String addrId) {
        for (JsonObject ad : a.addresses) {
            if (Json.string(ad, "addrId").equals(addrId)) {
                return ad;
            }
        }
        return null;
    }

    private JsonObject list(Req r, Store.Account a) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject ad : a.addresses) {
            JsonObject city = store.cityAt(Json.string(ad, "location"));
            String id = city == null ? Json.string(ad, "cityId", "0") : Json.string(city, "cityId");
            JsonObject g = groups.computeIfAbsent(id, k -> Json.object("cityId", Integer.parseInt(k.replaceAll("\\D", "").isEmpty() ? "0" : k.replaceAll("\\D", "")),
                    "cityName", city == null ? Json.string(ad, "city", "") : Json.string(city, "cityName"), "list", new JsonArray()));
            g.getAsJsonArray("list").add(ad);
        }
        return Out.ok(Json.list(groups.values()));
    }

    /** The Address sent (or the first of userAddress), checked and completed with its city. */
    private JsonObject incoming(Req r) {
        JsonObject ad = r.obj("address");
        if (ad == null && r.arr("userAddress").size() > 0) {
            ad = r.arr("userAddress").get(0).getAsJsonObject();
        }
        if (ad == null) {
            ad = Json.copy(r.params);
        }
        for (String k : new String[]{"session_id", "city_code", "device_time", "sign"}) {
            ad.remove(k);
        }
        return ad;
    }

    private String check(JsonObject ad) {
        if (Store.lngLat(Json.string(ad, "location")) == null) {
            return "Please pick the address on the map";
        }
        if (Json.string(ad, "addrRoad", Json.string(ad, "detailAddress", "")).trim().isEmpty()) {
            return "Please enter the address";
        }
        return null;
    }

    private void complete(JsonObject ad, Store.Account a) {
        JsonObject city = store.cityAt(Json.string(ad, "location"));
        if (city != null) {
            ad.addProperty("cityId", Json.string(city, "cityId"));
            ad.addProperty("city", Json.string(city, "cityName"));
        }
        ad.addProperty("customerId", a.id());
        ad.addProperty("gLocation", Json.string(ad, "location"));
        ad.addProperty("canuse", city != null && Json.integer(city, "takeoutStatus", 0) == 1);
        for (String k : new String[]{"isselect", "issugges", "showTitle", "isFromPackage"}) {
            ad.remove(k);
        }
    }

    private JsonObject add(Req r, Store.Account a) {
        JsonObject ad = incoming(r);
        String bad = check(ad);
        if (bad != null) {
            return Out.fail(bad);
        }
        ad.addProperty("addrId", store.newId("A"));
        complete(ad, a);
        JsonArray ids = new JsonArray();
        JsonArray recipients = new JsonArray();
        for (JsonObject rc : Json.objects(Json.arr(ad, "recipients"))) {
            int id = store.ids.incrementAndGet();
            rc.addProperty("recipientId", String.valueOf(id));
            rc.addProperty("addrId", Json.string(ad, "addrId"));
            rc.remove("captcha");
            recipients.add(rc);
            ids.add(id);
        }
        ad.add("recipients", recipients);
        a.addresses.add(ad);
        return Out.ok(Json.object("addrId", Json.string(ad, "addrId"), "recipientIds", ids));
    }

    private JsonObject modify(Req r, Store.Account a) {
        JsonObject ad = incoming(r);
        JsonObject have = find(a, Json.string(ad, "addrId"));
        if (have == null) {
            return Out.fail("No such address");
        }
        for (Map.Entry<String, JsonElement> e : ad.entrySet()) {
            if (!"recipients".equals(e.getKey()) && !e.getValue().isJsonNull()) {
                have.add(e.getKey(), e.getValue());
            }
        }
        String bad = check(have);
        if (bad != null) {
            return Out.fail(bad);
        }
        JsonArray sent = Json.arr(ad, "recipients");
        if (sent.size() > 0) {
            JsonArray kept = new JsonArray();
            for (JsonObject rc : Json.objects(sent)) {
                JsonObject c = Json.copy(rc);
                if (Json.string(c, "recipientId") == null || Json.string(c, "recipientId").isEmpty()) {
                    c.addProperty("recipientId", String.valueOf(store.ids.incrementAndGet()));
                }
                c.addProperty("addrId", Json.string(have, "addrId"));
                c.remove("captcha");
                c.remove("selectSize");
                kept.add(c);
            }
            have.add("recipients", kept);
        }
        complete(have, a);
        return Out.ok();
    }

    private JsonObject delete(Req r, Store.Account a) {
        JsonObject ad = find(a, r.string("address_id", "addrId"));
        if (ad == null) {
            return Out.fail("No such address");
        }
        a.addresses.remove(ad);
        return Out.ok();
    }

    private JsonObject info(Req r, Store.Account a) {
        JsonObject ad = find(a, r.string("address_id", "addrId"));
        return ad == null ? Out.fail("No such address") : Out.ok(ad);
    }

    /** Addresses within the restaurant's delivery distance, and the others. */
    private JsonObject available(Req r, Store.Account a) {
        JsonObject rest = store.restaurant(r.string("restaurant_id", "branchId"));
        JsonArray ok = new JsonArray();
        JsonArray no = new JsonArray();
        for (JsonObject ad : a.addresses) {
            JsonObject c = Json.copy(ad);
            boolean near = rest == null || store.distanceM(rest, Json.string(ad, "location")) <= DELIVERY_KM * 1000;
            c.addProperty("canuse", near);
            (near ? ok : no).add(c);
        }
        return Out.ok(Json.object("available", ok, "unavailable", no));
    }

    private JsonObject recipients(Req r, Store.Account a) {
        JsonObject ad = find(a, r.string("address_id", "addrId"));
        return ad == null ? Out.fail("No such address") : Out.ok(Json.arr(ad, "recipients"));
    }

    private JsonObject addRecipient(Req r, Store.Account a) {
        JsonObject ad = find(a, r.string("address_id", "addrId"));
        if (ad == null) {
            return Out.fail("No such address");
        }
        String name = r.string("name", "linkman");
        String phone = r.string("number1", "phone", "mobile");
        if (name == null || phone == null || !phone.replaceAll("[\\s-]", "").matches("\\+?\\d{5,15}")) {
            return Out.fail("Please enter a name and a valid phone number");
        }
        int id = store.ids.incrementAndGet();
        JsonArray list = Json.arr(ad, "recipients");
        list.add(Json.object("recipientId", String.valueOf(id), "addrId", Json.string(ad, "addrId"), "name", name, "number1", phone,
                "number2", r.str("", "number2")));
        ad.add("recipients", list);
        return Out.ok(Json.object("linkman_id", id));
    }

    private JsonObject findRecipient(Store.Account a, String id) {
        for (JsonObject ad : a.addresses) {
            for (JsonObject rc : Json.objects(Json.arr(ad, "recipients"))) {
                if (Json.string(rc, "recipientId").equals(id)) {
                    return rc;
                }
            }
        }
        return null;
    }

    private JsonObject modifyRecipient(Req r, Store.Account a) {
        JsonObject rc = findRecipient(a, r.string("recipientId", "linkman_id", "id"));
        if (rc == null) {
            return Out.fail("No such recipient");
        }
        for (String k : new String[]{"name", "number1", "number2"}) {
            if (r.string(k) != null) {
                rc.addProperty(k, r.string(k));
            }
        }
        return Out.ok();
    }

    private JsonObject deleteRecipient(Req r, Store.Account a) {
        String id = r.string("recipientId", "linkman_id", "id", "recipient_id");
        for (JsonObject ad : a.addresses) {
            JsonArray list = Json.arr(ad, "recipients");
            for (int i = 0; i < list.size(); i++) {
                if (Json.string(list.get(i).getAsJsonObject(), "recipientId").equals(id)) {
                    list.remove(i);
                    return Out.ok();
                }
            }
        }
        return Out.fail("No such recipient");
    }

    /** Offers the address to the user with that phone; it shows in their profile's sharedAddress. */
    private JsonObject share(Req r, Store.Account a) {
        JsonObject ad = find(a, r.string("address_id"));
        String target = r.string("target_username");
        if (ad == null) {
            return Out.fail("No such address");
        }
        if (target == null || store.accountByPhone(target) == null) {
            return Out.fail("No user has this phone number");
        }
        JsonArray to = Json.arr(ad, "sharedWith");
        to.add(target);
        ad.add("sharedWith", to);
        return Out.ok();
    }

    /** type 1 accepts a shared address (copied into the user's own), 2 declines it. */
    private JsonObject handleShare(Req r, Store.Account a) {
        String addrId = r.string("address_id", "addrId", "address");
        for (Store.Account other : store.accounts.values()) {
            JsonObject ad = find(other, addrId);
            if (ad == null) {
                continue;
            }
            JsonArray to = Json.arr(ad, "sharedWith");
            JsonArray left = new JsonArray();
            boolean mine = false;
            for (JsonElement e : to) {
                if (e.getAsString().equals(Json.string(a.user, "mobile"))) {
                    mine = true;
                } else {
                    left.add(e);
                }
            }
            if (!mine) {
                break;
            }
            ad.add("sharedWith", left);
            if (!"2".equals(r.string("type", "status"))) {
                JsonObject copy = Json.copy(ad);
                copy.remove("sharedWith");
                copy.addProperty("addrId", store.newId("A"));
                complete(copy, a);
                a.addresses.add(copy);
            }
            return Out.ok();
        }
        return Out.fail("No such shared address");
    }
}
