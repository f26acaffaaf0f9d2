/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * AccountHandler: sign-up and login by phone with a code this server issues (or a password),
 * one-click, WeChat and partner logins, the profile (name, email, phone, password, avatar,
 * settings), dialling codes, kitchen notes (memos), invoice titles and deleting the account.
 * Issued codes are not sent anywhere: the log prints them (a test reads them there).
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

public class AccountHandler {
    private final Store store;

    AccountHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/LanvitoApi/user/captcha", this::captcha);
        r.on("/LanvitoApi/user/login", this::login);
        r.on("/LanvitoApi/user/register", this::register);
        r.on("/LanvitoApi/user/loginTokenVerify", this::oneClick);
        r.on("/LanvitoApi/user/parnershipInfo", this::partner);
        r.on("/LanvitoApi/user/parnershipRegister", this::partnerRegister);
        r.on("/LanvitoApi/user/info", this::info);
        r.on("/LanvitoApi/user/update", this::update);
        r.on("/LanvitoApi/user/modifyPhone", this::modifyPhone);
        r.on("/LanvitoApi/user/modifyPassword", this::modifyPassword);
        r.on("/LanvitoApi/user/modifyEmail", this::modifyEmail);
        r.on("/LanvitoApi/user/modifySetting", this::modifySetting);
        r.on("/LanvitoApi/user/deleteAccount", this::deleteAccount);
        r.on("/LanvitoApi/user/unbindCardToken", this::unbindCard);
        r.on("/LanvitoApi/user/regionsCode", this::regions);
        r.on("/LanvitoApi/user/userRestMemo", this::memos);
        r.on("/LanvitoApi/user/addRemark", this::addMemo);
        r.on("/LanvitoApi/user/deleteRemark", this::deleteMemo);
        r.on("/LanvitoApi/user/fapiao", this::invoices);
        r.on("/LanvitoApi/user/deleteFapiao", this::deleteInvoice);
        r.on("/LanvitoApi/user/registerPush", this::registerPush);
        r.on("/LanvitoApi/user/postForm", req -> Out.fail("This form is not used any more"));
    }

    private static String phone(Req r) {
        String p = r.string("username", "target", "phone", "mobile");
        return p == null ? null : p.replaceAll("[\\s-]", "");
    }

    /** Issues a 6-digit code for the phone (type 1 login/sign-up, 2 reset, 3 change phone). */
    private JsonObject captcha(Req r) {
        String phone = phone(r);
        if (phone == null || !phone.matches("\\+?\\d{5,15}")) {
            return Out.fail("Please enter a valid phone number");
        }
        String code = store.issueCode(phone);
        System.err.println("[backend] code for " + phone + ": " + code);
        return Json.object("errorCode", 0, "message", "The code was sent to " + phone);
    }

    private boolean codeOk(String phone, String code) {
        return code != null && phone != null && code.equals(store.codes.get(phone));
    }

    /** Issues a token; carts the device filled before login move to the account. */
    private JsonObject loggedIn(Req r, Store.Account a) {
        Store.Account guest = store.guest(Json.string(r.head, "device_id"));
        for (java.util.Map.Entry<String, java.util.List<JsonObject>> e : guest.carts.entrySet()) {
            if (!e.getValue().isEmpty() && a.carts.getOrDefault(e.getKey(), new java.util.ArrayList<>()).isEmpty()) {
                a.carts.put(e.getKey(), e.getValue());
            }
        }
        guest.carts.clear();
        return Out.ok(Json.object("customerId", a.id(), "token", store.issueToken(a)));
    }

    /** Code login signs a new phone up; password login needs the account's password. */
    private JsonObject login(Req r) {
        String phone = phone(r);
        String wx = r.string("code");
        if (phone == null && wx != null) {
            return wechat(r, wx);
        }
        String captcha = r.string("captcha");
        String password = r.string("password");
        Store.Account a = store.accountByPhone(phone);
        if (captcha != null) {
            if (!codeOk(phone, captcha)) {
                return Out.fail("The code is wrong or has expired");
            }
            store.codes.remove(phone);
            if (a == null) {
                a = store.signUp(phone, r.string("regionsCode"));
            }
            if (password != null && !password.isEmpty() && a.password == null) {
                a.password = password;
            }
            return loggedIn(r, a);
        }
        if (a == null) {
            return Out.fail("This phone number is not registered");
        }
        if (password == null || !password.equals(a.password)) {
            return Out.fail("Wrong phone number or password");
        }
        return loggedIn(r, a);
    }

    /** WeChat login: the OAuth code names a WeChat account (kept as partner_wechat); a new one gets a user without phone. */
    private JsonObject wechat(Req r, String code) {
        String openId = "wx-" + Crypto.md5(code).substring(0, 12);
        for (Store.Account a : store.accounts.values()) {
            if (openId.equals(Json.string(a.user, "partner_wechat"))) {
                return loggedIn(r, a);
            }
        }
        Store.Account a = store.signUp("", null);
        a.user.addProperty("partner_wechat", openId);
        return loggedIn(r, a);
    }

    /**
     * Sign-up or profile completion with a phone and its code. A caller signed in with WeChat and
     * no phone yet is joined to the phone's account: the phone's account (or, for a new phone, the
     * caller's own) keeps the WeChat identity, so WeChat signs in to it from then on.
     */
    private JsonObject register(Req r) {
        String phone = phone(r);
        if (!codeOk(phone, r.string("captcha"))) {
            return Out.fail("The code is wrong or has expired");
        }
        store.codes.remove(phone);
        Store.Account a = store.accountByPhone(phone);
        Store.Account caller = store.account(r.user());
        if (caller != null && Json.string(caller.user, "partner_wechat") != null && Json.string(caller.user, "mobile", "").isEmpty()) {
            if (a == null) {
                caller.user.addProperty("mobile", phone);
                caller.user.addProperty("regionsCode", r.str("+86", "regionsCode"));
                a = caller;
            } else {
                a.user.addProperty("partner_wechat", Json.string(caller.user, "partner_wechat"));
                store.revoke(caller);
                store.accounts.remove(caller.id());
            }
        }
        if (a == null) {
            a = store.signUp(phone, r.string("regionsCode"));
        }
        String password = r.string("password");
        if (password != null && !password.isEmpty()) {
            a.password = password;
        }
        String partner = r.string("parnershipId");
        if (partner != null) {
            a.user.addProperty("partner_" + r.str("0", "type"), partner);
        }
        return loggedIn(r, a);
    }

    /** One-click login: the token stands for the phone number of the SIM. */
    private JsonObject oneClick(Req r) {
        String token = r.string("loginToken");
        if (token == null || token.isEmpty()) {
            return Out.fail("One-click login failed");
        }
        String digits = token.replaceAll("\\D", "");
        String phone = digits.length() >= 11 ? digits.substring(0, 11) : "139" + String.format("%08d", Math.abs(token.hashCode()) % 100000000);
        Store.Account a = store.accountByPhone(phone);
        if (a == null) {
            a = store.signUp(phone, "+86");
        }
        return Out.ok(Json.object("token", store.issueToken(a), "customerId", Long.parseLong(a.id())));
    }

    /** Partner (Facebook, Google) login: known partner ids log in, others must bind a phone (code 2). */
    private JsonObject partner(Req r) {
        String key = "partner_" + r.str("0", "type");
        String id = r.string("parnershipId");
        for (Store.Account a : store.accounts.values()) {
            if (id != null && id.equals(Json.string(a.user, key))) {
                return loggedIn(r, a);
            }
        }
        return Out.fail(2, "Please bind a phone number to finish signing in");
    }

    private JsonObject partnerRegister(Req r) {
        return register(r);
    }

    /** Records the push registration id (header JGRegistrationID or body) for the user. */
    private JsonObject registerPush(Req r) {
        Store.Account a = store.account(r.user());
        String id = r.string("JGRegistrationID", "registrationId", "push_code");
        if (a == null) {
            return Out.needLogin();
        }
        if (id == null) {
            return Out.fail("No registration id");
        }
        a.user.addProperty("push_code", id);
        return Out.ok();
    }

    private JsonObject info(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject user = Json.copy(a.user);
        // The user's id at partners (the e-voucher page's sherpaCustomerId).
        user.addProperty("user_open_id", "op" + Crypto.md5(a.id()).substring(0, 16));
        user.add("restMemo", Json.list(a.memos));
        JsonArray addr = new JsonArray();
        for (JsonObject ad : a.addresses) {
            addr.add(Json.string(ad, "addrId"));
        }
        user.add("address", addr);
        for (String k : new java.util.ArrayList<>(user.keySet())) {
            if (k.startsWith("partner_") || k.equals("push_code") || k.equals("welcomed")) {
                user.remove(k);
            }
        }
        JsonArray shared = new JsonArray();
        for (Store.Account other : store.accounts.values()) {
            JsonArray theirs = new JsonArray();
            for (JsonObject ad : other.addresses) {
                for (JsonElement to : Json.arr(ad, "sharedWith")) {
                    if (to.getAsString().equals(Json.string(a.user, "mobile"))) {
                        theirs.add(ad);
                    }
                }
            }
            if (theirs.size() > 0) {
                shared.add(Json.object("name", Json.string(other.user, "fullName", Json.string(other.user, "mobile")), "address", theirs));
            }
        }
        return Out.ok(Json.object("user", user, "invite", Json.object("url", store.baseUrl + "h5/invite/" + a.id(), "inviterID", a.id(),
                "txt", "Share your invite link", "shareUrl", store.baseUrl + "h5/invite/" + a.id(), "shareTitle", "Lanvito",
                "shareMsg", "Order with me", "sharePic", store.baseUrl + "img/invite.png", "shareDesc", ""),
                "promoCount", a.coupons.size() + a.vouchers.size(), "sharedAddress", shared,
                "warning", Json.string(a.user, "fullName", "").isEmpty() ? "Please complete your profile" : ""));
    }

    /** Profile fields (form), or the avatar (multipart). */
    private JsonObject update(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        if (!r.files.isEmpty()) {
            a.user.addProperty("avatar", store.baseUrl + "img/avatar-" + a.id() + "-" + store.ids.incrementAndGet() + ".png");
            return Out.ok();
        }
        String[][] fields = {{"fullName", "fullName", "name", "nickname"}, {"mail", "mail", "email"}, {"avatar", "avatar"},
                {"e_mobile", "e_mobile"}};
        boolean changed = false;
        for (String[] f : fields) {
            for (int i = 1; i < f.length; i++) {
                String v = Json.string(r.params, f[i]);
                if (v != null) {
                    a.user.addProperty(f[0], v);
                    changed = true;
                    break;
                }
            }
        }
        String type = r.string("type");
        String value = r.string("value");
        if (!changed && type != null && value != null) {
            a.user.addProperty("1".equals(type) ? "fullName" : "2".equals(type) ? "mail" : type, value);
            changed = true;
        }
        return changed ? Out.ok() : Out.fail("Nothing to change");
    }

    private JsonObject modifyPhone(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String phone = phone(r);
        if (!codeOk(phone, r.string("captcha"))) {
            return Out.fail("The code is wrong or has expired");
        }
        Store.Account other = store.accountByPhone(phone);
        if (other != null && other != a) {
            return Out.fail("This phone number is already used by another account");
        }
        store.codes.remove(phone);
        a.user.addProperty("mobile", phone);
        if (r.string("regionsCode") != null) {
            a.user.addProperty("regionsCode", r.string("regionsCode"));
        }
        return Out.ok();
    }

    /** With old_password, a change; with a code, a reset (no login needed). */
    private JsonObject modifyPassword(Req r) {
        String password = r.string("password", "new_password");
        if (password == null || password.length() < 6) {
            return Out.fail("The password needs at least 6 characters");
        }
        Store.Account a = store.account(r.user());
        String old = r.string("old_password");
        if (a != null && old != null) {
            if (a.password != null && !old.equals(a.password)) {
                return Out.fail("The old password is wrong");
            }
            a.password = password;
            return Out.ok();
        }
        String phone = phone(r);
        if (!codeOk(phone, r.string("captcha"))) {
            return Out.fail("The code is wrong or has expired");
        }
        Store.Account byPhone = store.accountByPhone(phone);
        if (byPhone == null) {
            return Out.fail("This phone number is not registered");
        }
        store.codes.remove(phone);
        byPhone.password = password;
        return Out.ok();
    }

    private JsonObject modifyEmail(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String mail = r.string("email", "mail");
        if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Out.fail("Please enter a valid email address");
        }
        a.user.addProperty("mail", mail);
        return Out.ok();
    }

    /** PreferencesRequest: foodSet, restSet, orderNotify. */
    private JsonObject modifySetting(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject s = r.obj("settings");
        if (s == null) {
            s = r.params;
        }
        for (String k : new String[]{"foodSet", "restSet"}) {
            if (s.has(k)) {
                a.user.addProperty(k, Json.string(s, k));
            }
        }
        if (s.has("orderNotify")) {
            a.user.add("orderNotify", Json.arr(s, "orderNotify"));
        }
        return Out.ok();
    }

    private JsonObject deleteAccount(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        for (JsonObject o : a.orders) {
            int stage = OrderHandler.stage(o);
            if (stage == OrderHandler.PLACED || stage == OrderHandler.ACCEPTED || stage == OrderHandler.DELIVERING) {
                return Out.fail("You have orders in progress; please wait until they are delivered");
            }
        }
        store.revoke(a);
        store.accounts.remove(a.id());
        return Out.ok();
    }

    private JsonObject unbindCard(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        if (!a.user.has("masterCard") || a.user.get("masterCard").isJsonNull()) {
            return Out.fail("No card is bound");
        }
        a.user.remove("masterCard");
        return Out.ok();
    }

    private JsonObject regions(Req r) {
        JsonObject reg = store.cfg("regions");
        String kw = r.string("keyword");
        JsonObject all = new JsonObject();
        for (Map.Entry<String, JsonElement> e : Json.obj(reg, "all").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonObject c : Json.objects(e.getValue().getAsJsonArray())) {
                if (Store.matches(Json.string(c, "name"), kw) || Store.matches(Json.string(c, "code"), kw)) {
                    c.addProperty("pinyin", e.getKey());
                    c.addProperty("letter", e.getKey());
                    list.add(c);
                }
            }
            if (list.size() > 0) {
                all.add(e.getKey(), list);
            }
        }
        return Out.ok(Json.object("allCode", all, "hot", Json.arr(reg, "hot")));
    }

    private JsonObject memos(Req r) {
        Store.Account a = store.account(r.user());
        return Out.ok(Json.object("fasterMemo", store.arr("memos"), "restMemo", a == null ? new JsonArray() : Json.list(a.memos)));
    }

    private JsonObject addMemo(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String text = r.string("original", "memoDesc", "remark");
        if (text == null || text.trim().isEmpty()) {
            return Out.fail("The note is empty");
        }
        for (JsonObject m : a.memos) {
            if (text.equals(Json.string(m, "memoDesc"))) {
                return Out.fail("This note already exists");
            }
        }
        a.memos.add(Json.object("memoId", store.newId("memo"), "memoDesc", text.trim()));
        return Out.ok();
    }

    private JsonObject deleteMemo(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String ids = r.str("", "remark_id", "memoId", "fapiao_id");
        java.util.Set<String> wanted = new java.util.HashSet<>(java.util.Arrays.asList(ids.replaceAll("[\\[\\]\" ]", "").split(",")));
        int before = a.memos.size() + a.invoices.size();
        a.memos.removeIf(m -> wanted.contains(Json.string(m, "memoId")));
        a.invoices.removeIf(m -> wanted.contains(Json.string(m, "fapiaoNo")));
        return before == a.memos.size() + a.invoices.size() ? Out.fail("Nothing was deleted") : Out.ok();
    }

    /** The user's invoice titles: each kept once, when an order that uses it is submitted, until deleted. */
    private JsonObject invoices(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        return Out.ok(Json.list(a.invoices));
    }

    /** Keeps a submitted order's invoice title among the user's titles, unless it is there already. */
    static void keepInvoice(Store store, Store.Account a, JsonObject o) {
        String title = Json.string(o, "invoiceiTitle", "");
        for (JsonObject i : a.invoices) {
            if (title.equals(Json.string(i, "invoice"))) {
                return;
            }
        }
        if (!title.isEmpty()) {
            String number = Json.string(o, "invoiceNumber", "");
            a.invoices.add(Json.object("fapiaoNo", store.newId("fp"), "invoice", title, "invoiceNumber", number,
                    "invoiceFlag", number.isEmpty() ? "0" : "1", "invoiceType", number.isEmpty() ? 0 : 1));
        }
    }

    private JsonObject deleteInvoice(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String id = r.string("fapiao_id");
        Iterator<JsonObject> it = a.invoices.iterator();
        while (it.hasNext()) {
            if (Json.string(it.next(), "fapiaoNo").equals(id)) {
                it.remove();
                return Out.ok();
            }
        }
        return Out.fail("No such invoice title");
    }
}
