/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * SelfCheck: a main (not a test) that starts the stand-in and talks to it the way api/ApiClient
 * does (form field "data" = DES of the signed JSON, "data" header = DES of the device JSON), walks
 * start, login, restaurant, cart, checkout (cash), orders, cancel and re-order, account, address,
 * coupons, set meals, shop and messages, and reads every answer into the app's own bean class with
 * Gson, reporting keys the bean does not have.
 *   java -cp <classes>:<gson> com.lanvito.takeoutfood.server.SelfCheck
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SelfCheck {
    static final Map<String, String> BEANS = new HashMap<>();

    static {
        BEANS.put("/LanvitoApi/Address/getRestDataByMerchantId", "com.lanvito.takeoutfood.bean.resp.MerchantIdResp");
        BEANS.put("/LanvitoApi/Basic/addRestaurantReview", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/Basic/applyToStores", "com.lanvito.takeoutfood.bean.resp.ApplyStoreRes");
        BEANS.put("/LanvitoApi/Basic/campTree", "com.lanvito.takeoutfood.bean.resp.TreeEventResp");
        BEANS.put("/LanvitoApi/Basic/checkCity", "com.lanvito.takeoutfood.bean.resp.CheckCityResp");
        BEANS.put("/LanvitoApi/Basic/checkVersion", "com.lanvito.takeoutfood.bean.resp.UpgradeInfoResp");
        BEANS.put("/LanvitoApi/Basic/createQRCode", "com.lanvito.takeoutfood.bean.resp.CreatRcCodeRes");
        BEANS.put("/LanvitoApi/Basic/favorites", "com.lanvito.takeoutfood.bean.resp.FavoriteRestaurantResp");
        BEANS.put("/LanvitoApi/Basic/getActivityDetails", "com.lanvito.takeoutfood.bean.resp.RestaurantDetailsResp");
        BEANS.put("/LanvitoApi/Basic/getBannerList", "com.lanvito.takeoutfood.bean.resp.BannerResp");
        BEANS.put("/LanvitoApi/Basic/getBranchDetail", "com.lanvito.takeoutfood.ui.activity.ServiceBaseModel");
        BEANS.put("/LanvitoApi/Basic/getConfigInfo", "com.lanvito.takeoutfood.bean.resp.WxShareConfigResp");
        BEANS.put("/LanvitoApi/Basic/getFiveLaunchAds", "com.lanvito.takeoutfood.bean.resp.LaunchAdListResp");
        BEANS.put("/LanvitoApi/Basic/getFoodDetail", "com.lanvito.takeoutfood.bean.DishesResp");
        BEANS.put("/LanvitoApi/Basic/getGuidWeather", "com.lanvito.takeoutfood.bean.WeatherResp");
        BEANS.put("/LanvitoApi/Basic/getHotSearchWord", "com.lanvito.takeoutfood.bean.resp.SearchHotWordResp");
        BEANS.put("/LanvitoApi/Basic/getNewCityList", "com.lanvito.takeoutfood.bean.resp.NewCityResp");
        BEANS.put("/LanvitoApi/Basic/getOnlineRetailersFood", "com.lanvito.takeoutfood.bean.DishesResp");
        BEANS.put("/LanvitoApi/Basic/getPmsRestaurantList", "com.lanvito.takeoutfood.bean.resp.RestaurantResp");
        BEANS.put("/LanvitoApi/Basic/getPromotionItems", "com.lanvito.takeoutfood.bean.resp.SalePromotionResp");
        BEANS.put("/LanvitoApi/Basic/getRestaurantDetail", "com.lanvito.takeoutfood.bean.resp.RestaurantDetailsResp");
        BEANS.put("/LanvitoApi/Basic/getRestaurantList", "com.lanvito.takeoutfood.bean.resp.RestaurantResp");
        BEANS.put("/LanvitoApi/Basic/getRestaurantReview", "com.lanvito.takeoutfood.bean.resp.getScoreResp");
        BEANS.put("/LanvitoApi/Basic/getSetMealCategory", "com.lanvito.takeoutfood.bean.resp.SetCategoryResp");
        BEANS.put("/LanvitoApi/Basic/getSetMealDetail", "com.lanvito.takeoutfood.bean.resp.PackageDetailResp");
        BEANS.put("/LanvitoApi/Basic/getSetMealRestaurant", "com.lanvito.takeoutfood.bean.resp.RestaurantResp");
        BEANS.put("/LanvitoApi/Basic/getShowCase", "com.lanvito.takeoutfood.bean.resp.ShowCaseResp");
        BEANS.put("/LanvitoApi/Basic/getSuggest", "com.lanvito.takeoutfood.bean.resp.getSuggestResp");
        BEANS.put("/LanvitoApi/Basic/getTreeimg", "com.lanvito.takeoutfood.bean.resp.TreePicResp");
        BEANS.put("/LanvitoApi/Basic/getXKSetMeal", "com.lanvito.takeoutfood.bean.resp.MoreSetMealResp");
        BEANS.put("/LanvitoApi/Basic/poiParam", "com.lanvito.takeoutfood.bean.resp.PoiParamResp");
        BEANS.put("/LanvitoApi/Basic/restaurantWarning", "com.lanvito.takeoutfood.bean.resp.WarningResp");
        BEANS.put("/LanvitoApi/Basic/searchFood", "com.lanvito.takeoutfood.bean.resp.SearchResp");
        BEANS.put("/LanvitoApi/Order/againOrder", "com.lanvito.takeoutfood.bean.resp.OrderAgainResp");
        BEANS.put("/LanvitoApi/Order/applyRefund", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/Order/arriveOrderSubmit", "com.lanvito.takeoutfood.bean.resp.OrderSubmitResp");
        BEANS.put("/LanvitoApi/Order/arriveViewOrder", "com.lanvito.takeoutfood.bean.resp.PackageViewOrderRes");
        BEANS.put("/LanvitoApi/Order/cancelOrderByUser", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/Order/cancelOrderRemark", "com.lanvito.takeoutfood.bean.resp.OrderRemarkResp");
        BEANS.put("/LanvitoApi/Order/couponList", "com.lanvito.takeoutfood.bean.resp.CreditsListResp");
        BEANS.put("/LanvitoApi/Order/createWork", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/Order/deleteFood", "com.lanvito.takeoutfood.bean.resp.DeleteFoodResp");
        BEANS.put("/LanvitoApi/Order/getArriveOrderDetail", "com.lanvito.takeoutfood.bean.resp.PackageOrderResp");
        BEANS.put("/LanvitoApi/Order/getCart", "com.lanvito.takeoutfood.bean.resp.GetCartResp");
        BEANS.put("/LanvitoApi/Order/getCartList", "com.lanvito.takeoutfood.bean.resp.CartListResp");
        BEANS.put("/LanvitoApi/Order/getDeliveryFee", "com.lanvito.takeoutfood.bean.resp.DelFeeResp");
        BEANS.put("/LanvitoApi/Order/getDeliveryTime", "com.lanvito.takeoutfood.bean.resp.DeliveryTimeResp");
        BEANS.put("/LanvitoApi/Order/getEOrderDetail", "com.lanvito.takeoutfood.bean.resp.MoviesDetailResp");
        BEANS.put("/LanvitoApi/Order/getEViewOrder", "com.lanvito.takeoutfood.bean.resp.EViewOrderResp");
        BEANS.put("/LanvitoApi/Order/getKKViewOrder", "com.lanvito.takeoutfood.bean.resp.KKViewOrderResp");
        BEANS.put("/LanvitoApi/Order/getOrderDetail", "com.lanvito.takeoutfood.bean.resp.OrderDetailResp");
        BEANS.put("/LanvitoApi/Order/getOrderFeedBack", "com.lanvito.takeoutfood.bean.resp.FeedBackResp");
        BEANS.put("/LanvitoApi/Order/getOrderList", "com.lanvito.takeoutfood.bean.resp.OrderListResp");
        BEANS.put("/LanvitoApi/Order/getOrders", "com.lanvito.takeoutfood.bean.resp.NewOrderListResp");
        BEANS.put("/LanvitoApi/Order/getPaymentMethods", "com.lanvito.takeoutfood.bean.resp.PaymentMethodResp");
        BEANS.put("/LanvitoApi/Order/getRestaurantStatu", "com.lanvito.takeoutfood.bean.resp.ResponseResult");
        BEANS.put("/LanvitoApi/Order/getUnPayment", "com.lanvito.takeoutfood.bean.resp.UnPaymentResp");
        BEANS.put("/LanvitoApi/Order/operateOrder", "com.lanvito.takeoutfood.bean.resp.ResponseResult");
        BEANS.put("/LanvitoApi/Order/operationCart", "com.lanvito.takeoutfood.bean.resp.ModifyCartResp");
        BEANS.put("/LanvitoApi/Order/orderSubmit", "com.lanvito.takeoutfood.bean.resp.OrderSubmitResp");
        BEANS.put("/LanvitoApi/Order/payCcbCard", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/Order/rePayment", "com.lanvito.takeoutfood.bean.resp.OrderSubmitResp");
        BEANS.put("/LanvitoApi/Order/recentDishes", "com.lanvito.takeoutfood.bean.resp.RecentDishesResp");
        BEANS.put("/LanvitoApi/Order/statHits", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/Order/submitKKOrder", "com.lanvito.takeoutfood.bean.resp.EpiaoOrderSubmitResp");
        BEANS.put("/LanvitoApi/Order/submitOrder", "com.lanvito.takeoutfood.bean.resp.EpiaoOrderSubmitResp");
        BEANS.put("/LanvitoApi/Order/updateOrderStatus", "com.lanvito.takeoutfood.bean.resp.ResponseResult");
        BEANS.put("/LanvitoApi/Order/viewOrder", "com.lanvito.takeoutfood.bean.resp.ApplyPromoResp");
        BEANS.put("/LanvitoApi/Preferential/getHomeAdList", "com.lanvito.takeoutfood.bean.resp.LaunchDetailResp");
        BEANS.put("/LanvitoApi/Preferential/getOrderAdList", "com.lanvito.takeoutfood.bean.resp.LaunchDetailResp");
        BEANS.put("/LanvitoApi/Preferential/recommends", "com.lanvito.takeoutfood.bean.resp.SetMealListResp");
        BEANS.put("/LanvitoApi/Taobao/getCategoryEntrance", "com.lanvito.takeoutfood.bean.resp.OnlineCategoryResp");
        BEANS.put("/LanvitoApi/Taobao/getEcommerceAd", "com.lanvito.takeoutfood.bean.resp.OnlineAdListResp");
        BEANS.put("/LanvitoApi/Taobao/getEcommerceBannerList", "com.lanvito.takeoutfood.bean.resp.BannerResp");
        BEANS.put("/LanvitoApi/Taobao/getPlatformCategory", "com.lanvito.takeoutfood.bean.resp.OnLineAllCateResp");
        BEANS.put("/LanvitoApi/Taobao/getProductList", "com.lanvito.takeoutfood.bean.resp.ProductListResp");
        BEANS.put("/LanvitoApi/Taobao/getProductListRecommends", "com.lanvito.takeoutfood.bean.resp.ProductCateResp");
        BEANS.put("/LanvitoApi/Taobao/getProductRecommends", "com.lanvito.takeoutfood.bean.resp.ProductRecommendsResp");
        BEANS.put("/LanvitoApi/Taobao/getSearchProduct", "com.lanvito.takeoutfood.bean.resp.ProductListResp");
        BEANS.put("/LanvitoApi/address/add", "com.lanvito.takeoutfood.bean.resp.AddAddressInfoResp");
        BEANS.put("/LanvitoApi/address/addRecipients", "com.lanvito.takeoutfood.bean.AddRecipientResponse");
        BEANS.put("/LanvitoApi/address/availableList", "com.lanvito.takeoutfood.bean.resp.HistoryListResp");
        BEANS.put("/LanvitoApi/address/delete", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/address/deleteRecipients", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/address/handleShare", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/address/info", "com.lanvito.takeoutfood.bean.AddressInfoBena");
        BEANS.put("/LanvitoApi/address/list", "com.lanvito.takeoutfood.bean.resp.AddressListResp");
        BEANS.put("/LanvitoApi/address/modify", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/address/modifyRecipients", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/address/recipients", "com.lanvito.takeoutfood.bean.resp.RecipientResp");
        BEANS.put("/LanvitoApi/address/share", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/preferential/add", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/preferential/dialog", "com.lanvito.takeoutfood.bean.resp.LaunchDialogBgRes");
        BEANS.put("/LanvitoApi/preferential/discovery", "com.lanvito.takeoutfood.bean.DiscoverResp");
        BEANS.put("/LanvitoApi/preferential/list", "com.lanvito.takeoutfood.bean.resp.PromoListResp");
        BEANS.put("/LanvitoApi/preferential/orderAvailableList", "com.lanvito.takeoutfood.bean.OrderPromoResp");
        BEANS.put("/LanvitoApi/preferential/orderEAvailableList", "com.lanvito.takeoutfood.bean.OrderPromoResp");
        BEANS.put("/LanvitoApi/preferential/restaurantActivities", "com.lanvito.takeoutfood.bean.resp.ActiviteResp");
        BEANS.put("/LanvitoApi/preferential/restaurantGift", "com.lanvito.takeoutfood.bean.resp.GiftResp");
        BEANS.put("/LanvitoApi/preferential/vouchersInfo", "com.lanvito.takeoutfood.bean.resp.CouponResp");
        BEANS.put("/LanvitoApi/user/addRemark", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/captcha", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/deleteAccount", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/deleteFapiao", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/deleteRemark", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/editMessage", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/fapiao", "com.lanvito.takeoutfood.bean.resp.InvoiceResp");
        BEANS.put("/LanvitoApi/user/getMessageList", "com.lanvito.takeoutfood.bean.resp.MyMessageResp");
        BEANS.put("/LanvitoApi/user/info", "com.lanvito.takeoutfood.bean.resp.PersonInfo");
        BEANS.put("/LanvitoApi/user/login", "com.lanvito.takeoutfood.bean.resp.LoginResp");
        BEANS.put("/LanvitoApi/user/loginTokenVerify", "com.lanvito.takeoutfood.bean.resp.JVerifyResp");
        BEANS.put("/LanvitoApi/user/modifyEmail", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/modifyFavorites", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/modifyPassword", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/modifyPhone", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/modifySetting", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/parnershipInfo", "com.lanvito.takeoutfood.bean.resp.LoginResp");
        BEANS.put("/LanvitoApi/user/parnershipRegister", "com.lanvito.takeoutfood.bean.resp.LoginResp");
        BEANS.put("/LanvitoApi/user/postForm", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/regionsCode", "com.lanvito.takeoutfood.bean.RegionsCodeResp");
        BEANS.put("/LanvitoApi/user/register", "com.lanvito.takeoutfood.bean.resp.LoginResp");
        BEANS.put("/LanvitoApi/user/registerPush", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/unbindCardToken", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/unread", "com.lanvito.takeoutfood.bean.resp.RedDotMessageResp");
        BEANS.put("/LanvitoApi/user/update", "com.lanvito.takeoutfood.bean.resp.BaseResp");
        BEANS.put("/LanvitoApi/user/userMessage", "com.lanvito.takeoutfood.bean.resp.HeartMessageResp");
        BEANS.put("/LanvitoApi/user/userRestMemo", "com.lanvito.takeoutfood.bean.resp.RestMemoResp");
        BEANS.put("/SherpasApi/Order/increaseFood380", "com.lanvito.takeoutfood.bean.resp.HandleCartResp");
        BEANS.put("/SherpasApi/Order/reduceFood380", "com.lanvito.takeoutfood.bean.resp.HandleCartResp");
        BEANS.put("/SherpasApi/Preferential/h5ModulesInfo", "com.lanvito.takeoutfood.bean.PmsH5Resp");
    }

    private final BackendServer server;
    private String token = "";
    private int failures;
    private int calls;

    SelfCheck(BackendServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = BackendServer.start();
        SelfCheck c = new SelfCheck(server);
        try {
            c.run();
        } finally {
            server.stop();
        }
        System.out.println("self-check: " + c.calls + " calls, " + c.failures + " problems");
        System.exit(c.failures == 0 ? 0 : 1);
    }

    /** Sends like ApiClient.ParamsInterceptor + EncryptInterceptor (ENCRY_TYPE 1). */
    JsonObject call(String path, Object... kv) throws Exception {
        calls++;
        JsonObject body = J.o(kv);
        body.addProperty("session_id", "");
        body.addProperty("city_code", "010");
        body.addProperty("device_time", String.valueOf(System.currentTimeMillis()));
        String unsigned = body.toString();
        body.addProperty("sign", Crypto.md5(unsigned + Crypto.SIGN_SALT));
        String data = Crypto.encryptDes(body.toString());
        JsonObject head = J.o("language", 1, "device_type", 2, "client_type", 4, "session_id", "", "device_id", "selfcheck-device",
                "login_token", token, "city_id", 1, "version", "1.0.0", "gLocation", "116.435691,39.930876");
        HttpURLConnection con = (HttpURLConnection) new URL(server.url() + path.substring(1)).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        con.setRequestProperty("data", Crypto.encryptDes(head.toString()));
        con.setRequestProperty("encrypt", "1");
        try (OutputStream os = con.getOutputStream()) {
            os.write(("data=" + URLEncoder.encode(data, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        String text = new String(Req.readAll(in), StandardCharsets.UTF_8);
        JsonObject out = J.parse(text).getAsJsonObject();
        check(path, out);
        return out;
    }

    private void check(String path, JsonObject out) {
        String bean = BEANS.get(path);
        if (bean == null) {
            problem(path, "no bean known for this path");
            return;
        }
        try {
            Class<?> type = Class.forName(bean);
            J.GSON.fromJson(out, type);
            unknownKeys(path, "", out, type);
        } catch (ClassNotFoundException e) {
            System.out.println("  note " + path + ": bean " + bean + " is not compiled yet");
        } catch (Throwable e) {
            problem(path, "does not read as " + bean + ": " + e);
        }
        if (!"0".equals(J.s(out, "errorCode"))) {
            System.out.println("  note " + path + " -> errorCode " + J.s(out, "errorCode") + " " + J.s(out, "message"));
        }
    }

    private void unknownKeys(String path, String at, JsonElement e, Type type) {
        Class<?> raw = type instanceof Class ? (Class<?>) type : type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        if (e.isJsonArray() && type instanceof ParameterizedType && Collection.class.isAssignableFrom(raw)) {
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            for (JsonElement x : e.getAsJsonArray()) {
                unknownKeys(path, at + "[]", x, item);
            }
            return;
        }
        if (!e.isJsonObject() || raw == Object.class || Map.class.isAssignableFrom(raw) || raw.getName().startsWith("com.google.gson")
                || raw.getName().startsWith("java.")) {
            return;
        }
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            Field f = field(raw, en.getKey());
            if (f == null) {
                if (!"session_id".equals(en.getKey())) {
                    System.out.println("  extra key " + path + " " + at + "." + en.getKey() + " (not in " + raw.getSimpleName() + ")");
                }
            } else if (!en.getValue().isJsonNull()) {
                unknownKeys(path, at + "." + en.getKey(), en.getValue(), f.getGenericType());
            }
        }
    }

    private static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
                    continue;
                }
                SerializedName sn = f.getAnnotation(SerializedName.class);
                if (sn != null ? sn.value().equals(name) : f.getName().equals(name)) {
                    return f;
                }
            }
        }
        return null;
    }

    private void problem(String path, String what) {
        failures++;
        System.out.println("PROBLEM " + path + ": " + what);
    }

    private void expect(boolean ok, String what) {
        if (!ok) {
            problem("flow", what);
        }
    }

    private static boolean ok(JsonObject o) {
        return "0".equals(J.s(o, "errorCode"));
    }

    void run() throws Exception {
        String loc = "116.435691,39.930876";
        // start
        expect(J.arr(call("/LanvitoApi/Basic/getNewCityList", "customId", ""), "data").size() == 3, "three city groups");
        call("/LanvitoApi/Basic/poiParam", "customId", "");
        call("/LanvitoApi/Basic/getConfigInfo", "customId", "");
        JsonObject up = call("/LanvitoApi/Basic/checkVersion", "customId", "");
        expect(J.i(J.obj(up, "data"), "promptButton", 0) == 1, "version 1.0.0 is offered the upgrade");
        call("/LanvitoApi/preferential/dialog", "gLocation", loc);
        call("/LanvitoApi/Basic/getFiveLaunchAds", "resolution", "1080*1920");
        expect(J.i(J.obj(call("/LanvitoApi/Basic/checkCity", "gLocation", loc), "data"), "isTakeOutArea", 0) == 1, "Beijing delivers");
        call("/LanvitoApi/Basic/getBannerList", "gLocation", loc);
        call("/LanvitoApi/Basic/getShowCase", "gLocation", loc);
        call("/LanvitoApi/Preferential/getHomeAdList", "gLocation", loc);
        JsonObject home = call("/LanvitoApi/Basic/getRestaurantList", "gLocation", loc, "offset", "0", "sort", "1");
        expect(J.arr(J.obj(home, "data"), "rests").size() == 5, "five Beijing restaurants on the home list");
        call("/LanvitoApi/Basic/getRestaurantList", "gLocation", loc, "offset", "0", "screen", "2", "keyword", "面");
        call("/LanvitoApi/Basic/getPmsRestaurantList", "gLocation", loc, "offset", "0", "restaurant_ids", "10011,10021");
        call("/LanvitoApi/user/unread", "gLocation", loc, "type", "1");
        call("/LanvitoApi/Basic/getHotSearchWord", "gLocation", loc, "wordType", "1");
        call("/LanvitoApi/Basic/getSuggest", "gLocation", loc, "kw", "汉堡");
        call("/LanvitoApi/Basic/searchFood", "branchId", "10011", "keyword", "面", "offset", "0");
        call("/LanvitoApi/Basic/getPromotionItems", "gLocation", loc);
        call("/LanvitoApi/Basic/restaurantWarning", "branchId", "10031");
        call("/LanvitoApi/Order/getRestaurantStatu", "branchId", "10031");
        call("/LanvitoApi/Basic/getGuidWeather", "wLocation", loc);
        // login by code
        String phone = "13900000001";
        expect(ok(call("/LanvitoApi/user/captcha", "target", phone, "type", "1", "regionsCode", "+86")), "code issued");
        expect(!ok(call("/LanvitoApi/user/login", "username", phone, "captcha", "000000x", "regionsCode", "+86", "type", "1")), "wrong code refused");
        JsonObject login = call("/LanvitoApi/user/login", "username", phone, "captcha", server.codeFor(phone), "regionsCode", "+86", "type", "1");
        token = J.s(J.obj(login, "data"), "token");
        expect(token != null, "login gives a token");
        JsonObject info = call("/LanvitoApi/user/info", "customId", "");
        expect(phone.equals(J.s(J.obj(J.obj(info, "data"), "user"), "mobile")), "profile has the phone");
        expect(J.arr(call("/LanvitoApi/preferential/list", "gLocation", loc, "type", "2", "promType", J.a(1, 2, 3)), "data").size() == 1,
                "new user gets the sign-up coupon once");
        call("/LanvitoApi/user/update", "fullName", "Self Check");
        // restaurant and cart
        JsonObject detail = call("/LanvitoApi/Basic/getRestaurantDetail", "branchId", "10011", "gLocation", loc);
        expect(J.arr(J.obj(J.obj(detail, "data"), "normal"), "itemsCategory").size() == 3, "menu has three categories");
        call("/LanvitoApi/Address/getRestDataByMerchantId", "merchant_id", "10011", "gLocation", loc);
        call("/LanvitoApi/Basic/getBranchDetail", "branchId", "10011", "gLocation", loc);
        call("/LanvitoApi/Basic/getActivityDetails", "restaurant_id", "10011", "promType", J.a(3, 1, 2));
        call("/LanvitoApi/Basic/getFoodDetail", "branchId", "10011", "itemId", "1001");
        call("/LanvitoApi/preferential/restaurantActivities", "restaurant_id", "10011", "promType", J.a(3, 1, 2));
        JsonObject big = J.o("choiceId", "1001032", "name", "大份", "garnishPrice", 0, "garnishCount", 1);
        JsonObject inc = call("/SherpasApi/Order/increaseFood380", "branchId", "10011", "addCount", 2, "seller_type", 1, "gLocation", loc,
                "food", J.a(J.o("itemId", "1001", "count", 2, "selectedGarnishs", J.a(big))));
        JsonObject cart = J.arr(J.obj(inc, "data"), "cart").get(0).getAsJsonObject();
        expect(J.d(cart, "totalPrice", 0) == 2 * 33.0, "two large noodles (28+5) = 66, got " + J.d(cart, "totalPrice", 0));
        call("/SherpasApi/Order/increaseFood380", "branchId", "10011", "addCount", 1, "food", J.a(J.o("itemId", "1007")));
        call("/SherpasApi/Order/reduceFood380", "branchId", "10011", "food", J.a(J.o("itemId", "1007")));
        JsonObject got = call("/LanvitoApi/Order/getCart", "branchId", "10011", "gLocation", loc, "isRefresh", "1");
        String lineId = J.s(J.arr(J.obj(got, "data"), "foods").get(0).getAsJsonObject(), "cartId");
        JsonObject memo = call("/LanvitoApi/Order/operationCart", "branchId", "10011", "type", "1", "cartId", lineId,
                "modifiedAmount", 2, "modifiedMemo", "少放酱");
        expect("少放酱".equals(J.s(J.arr(J.obj(memo, "data"), "foods").get(0).getAsJsonObject(), "itemMemo")), "note on a cart dish");
        expect(J.arr(call("/LanvitoApi/Order/getCartList", "gLocation", loc, "isRefresh", "1"), "data").size() == 1, "one cart");
        // address and checkout
        JsonObject added = call("/LanvitoApi/address/add", "addrRoad", "北京市东城区东四十条", "apartment", "1-101", "location", "116.436000,39.931000",
                "tagString", "家", "recipients", J.a(J.o("name", "Self Check", "number1", phone)));
        String addrId = J.s(J.obj(added, "data"), "addrId");
        call("/LanvitoApi/address/list", "customerId", "");
        call("/LanvitoApi/address/availableList", "gLocation", loc, "restaurant_id", "10011", "crossRiver", "0");
        call("/LanvitoApi/address/recipients", "address_id", addrId);
        JsonObject address = J.obj(call("/LanvitoApi/address/info", "address_id", addrId), "data");
        call("/LanvitoApi/Order/getPaymentMethods", "paymentCityId", "1", "customId", "", "branchId", "10011", "crossRiver", "0");
        call("/LanvitoApi/Order/getDeliveryTime", "branchId", "10011", "extraTime", "0", "gLocation", loc);
        call("/LanvitoApi/preferential/orderAvailableList", "restaurant_id", "10011", "gLocation", loc);
        JsonObject view = call("/LanvitoApi/Order/viewOrder", "branchId", "10011", "gLocation", loc, "promoApplyStatus", "10");
        double pay = J.d(J.obj(view, "data"), "paymentAmount", 0);
        expect(pay == 66 + 1 + 5 - 5, "quote: 66 goods + 1 pack + 5 delivery - 5 (over 30), got " + pay);
        JsonObject order = J.o("customerId", "", "provider", "Cash", "isOnLinePayment", 1, "paymentMethod", 1, "address", address,
                "cart", J.o("branchId", "10011"), "restMemo", J.a(J.o("memoDesc", "不要辣")));
        JsonObject placed = call("/LanvitoApi/Order/orderSubmit", "order", order, "isClearCart", 1, "internalType", "8");
        String orderNo = J.s(J.obj(placed, "data"), "orderNo");
        expect(orderNo != null, "cash order placed");
        JsonArray list = J.arr(call("/LanvitoApi/Order/getOrders", "offset", 0, "sourceType", J.a(2, 4, 6, 5, 7, 8, 9)), "data");
        expect(list.size() == 1, "one order listed");
        call("/LanvitoApi/Order/getOrderList", "offset", "0", "limit", "20");
        call("/LanvitoApi/Order/getOrderDetail", "orderNo", orderNo);
        call("/LanvitoApi/Order/cancelOrderRemark", "sourceType", "2", "orderType", "1", "orderNo", orderNo);
        expect(ok(call("/LanvitoApi/Order/cancelOrderByUser", "orderNo", orderNo, "isAddToCart", "1", "remark", "点错了")), "cancel");
        expect(J.arr(call("/LanvitoApi/Order/getCartList", "gLocation", loc), "data").size() == 1, "cancelled dishes back in the cart");
        call("/LanvitoApi/Order/againOrder", "orderNo", orderNo);
        call("/LanvitoApi/Order/deleteFood", "branchId", "10011", "cartIds", "none");
        call("/LanvitoApi/Order/getUnPayment", "customId", "", "gLocation", loc);
        call("/LanvitoApi/Order/getOrderFeedBack", "order_no", orderNo);
        call("/LanvitoApi/Order/createWork", "order_no", orderNo, "content", "test", "select_item", J.a("1"), "link_man", "A", "link_phone", phone);
        call("/LanvitoApi/Basic/addRestaurantReview", "orderNo", orderNo, "branchId", "10011", "reviewPoint", "5", "content", "好吃");
        call("/LanvitoApi/Basic/getRestaurantReview", "branchId", "10011", "onlyPhoto", "0", "offset", "0");
        call("/LanvitoApi/Order/updateOrderStatus", "orderNo", orderNo, "type", "1");
        call("/LanvitoApi/Order/recentDishes", "gLocation", loc, "branchId", "10011");
        // favourites, memos, invoices
        call("/LanvitoApi/user/modifyFavorites", "target_id", "10011", "type", "1");
        expect(J.arr(J.obj(call("/LanvitoApi/Basic/favorites", "gLocation", loc, "userId", "", "keywords", ""), "data"), "visible").size() == 1, "favourite");
        call("/LanvitoApi/user/addRemark", "original", "少放盐");
        call("/LanvitoApi/user/userRestMemo", "customId", "");
        call("/LanvitoApi/user/fapiao", "customerId", "");
        call("/LanvitoApi/user/regionsCode", "keyword", "");
        // coupons
        call("/LanvitoApi/preferential/add", "code", "SICHUAN10");
        call("/LanvitoApi/preferential/add", "code", "LV2024");
        call("/LanvitoApi/Order/couponList", "creditsType", "1");
        call("/LanvitoApi/preferential/vouchersInfo", "customId", "", "couponNumber", "LV2024", "totolValue", "45.0");
        call("/LanvitoApi/preferential/orderEAvailableList", "restaurant_id", "10021", "totalAmount", "60");
        // set meals
        call("/LanvitoApi/Basic/getSetMealCategory", "pCity_id", "1", "gLocation", loc);
        call("/LanvitoApi/Preferential/recommends", "pCity_id", "1");
        call("/LanvitoApi/Basic/getSetMealDetail", "setMealId", "M1", "food_menu_id", "", "gLocation", loc, "type", "1");
        call("/LanvitoApi/Basic/getSetMealRestaurant", "gLocation", loc, "offset", "0");
        call("/LanvitoApi/Basic/getXKSetMeal", "gLocation", loc, "setMealId", "M1");
        call("/LanvitoApi/Basic/applyToStores", "merchant_id", "10011", "gLocation", loc, "food_menu_id", "");
        call("/LanvitoApi/Order/arriveViewOrder", "setMealId", "M1", "branchId", "10011", "item_type", "1");
        JsonObject meal = call("/LanvitoApi/Order/arriveOrderSubmit", "setMealId", "M1", "branchId", "10011", "paymentType", "Alipay", "paymentMode", "2");
        call("/LanvitoApi/Order/getArriveOrderDetail", "orderNo", J.s(J.obj(meal, "data"), "orderNo"));
        // shop
        call("/LanvitoApi/Taobao/getCategoryEntrance", "city_id", "1");
        call("/LanvitoApi/Taobao/getPlatformCategory", "city_id", "1");
        call("/LanvitoApi/Taobao/getEcommerceAd", "city_id", "1");
        call("/LanvitoApi/Taobao/getEcommerceBannerList", "city_id", "1");
        call("/LanvitoApi/Taobao/getProductRecommends", "city_id", "1");
        call("/LanvitoApi/Taobao/getProductListRecommends", "city_id", "1");
        call("/LanvitoApi/Taobao/getProductList", "categoryOne", "10");
        call("/LanvitoApi/Taobao/getSearchProduct", "keyword", "坚果");
        call("/LanvitoApi/Basic/getOnlineRetailersFood", "branchId", "90001", "foodId", "9001", "itemType", "2");
        JsonObject shopCart = call("/SherpasApi/Order/increaseFood380", "branchId", "90001", "addCount", 1, "food", J.a(J.o("itemId", "9001")));
        expect(J.d(J.arr(J.obj(shopCart, "data"), "cart").get(0).getAsJsonObject(), "totalPrice", 0) == 49.0, "shop product at its promotion price");
        JsonObject shopOrder = call("/LanvitoApi/Order/orderSubmit", "order", J.o("provider", "Alipay", "isOnLinePayment", 0, "paymentMethod", 2,
                "address", address, "cart", J.o("branchId", "90001")), "isClearCart", 1);
        String shopNo = J.s(J.obj(shopOrder, "data"), "orderNo");
        expect(J.i(J.arr(call("/LanvitoApi/Order/getOrders", "offset", 0, "sourceType", J.a(7, 9)), "data").get(0).getAsJsonObject(), "payStatus", 0) == 1,
                "online-paid shop order waits for payment");
        expect(J.i(J.obj(call("/LanvitoApi/Order/getUnPayment", "customId", "", "gLocation", loc), "data"), "code", 0) == 1, "unpaid order reported");
        call("/LanvitoApi/Order/rePayment", "orderNo", shopNo, "provider", "Cash", "paymentMethod", 1);
        call("/LanvitoApi/Order/operateOrder", "orderNo", shopNo, "type", 2, "value", "192");
        call("/SherpasApi/Order/increaseFood380", "branchId", "10041", "addCount", 1, "food", J.a(J.o("itemId", "4004")));
        call("/LanvitoApi/Order/operationCart", "type", "3", "gLocation", loc);
        expect(J.arr(call("/LanvitoApi/Order/getCartList", "gLocation", loc), "data").size() == 0, "clear-all empties every cart");
        // discovery and messages
        call("/LanvitoApi/preferential/discovery", "id", "", "gLocation", loc, "page_id", "1");
        call("/SherpasApi/Preferential/h5ModulesInfo", "activity_id", "1", "gLocation", loc, "platform", "h5");
        JsonObject heart = call("/LanvitoApi/user/userMessage", "login_token", token);
        JsonObject msg = J.obj(J.obj(heart, "data"), "message");
        expect(msg != null && J.i(msg, "is_read", 0) == 1, "newest unread message");
        call("/LanvitoApi/user/getMessageList", "login_token", token, "offset", "0", "limit", "20");
        if (msg != null) {
            call("/LanvitoApi/user/editMessage", "login_token", token, "message_id", J.a(J.i(msg, "message_id", 0)), "send_type", "2");
            JsonObject again = J.obj(J.obj(call("/LanvitoApi/user/userMessage", "login_token", token), "data"), "message");
            expect(again == null || J.i(again, "message_id", 0) != J.i(msg, "message_id", 0), "a read message does not come back");
        }
        call("/LanvitoApi/Basic/campTree", "orderNo", orderNo);
        call("/LanvitoApi/Basic/createQRCode", "page", "pages/rest", "width", "200", "type", "1", "scene", "10011");
        // seed user by password, then logout-like token check
        token = "";
        JsonObject seedLogin = call("/LanvitoApi/user/login", "username", "13800138000", "password", "123456", "regionsCode", "+86", "type", "2");
        expect(ok(seedLogin), "seed user logs in with its password");
        server.reset();
        expect(!ok(call("/LanvitoApi/user/login", "username", phone, "password", "x")), "reset forgets the new account");
    }
}
