/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: Retrofit generates the
 * implementation, so each method only describes one request and the type its reply is converted
 * into. Every endpoint is a POST, and every method returns an RxJava Observable, which is cold: no
 * request is sent until subscription, and each new subscription sends the request again.
 * Parameters travel in one of three shapes: form-encoded fields (@Field or @FieldMap), a
 * caller-built RequestBody sent as the whole body, or a single multipart part. Several paths are
 * declared more than once with different parameters or reply types, so callers pick the overload
 * whose reply shape they need.
 */
package com.lanvito.takeoutfood.api;

import com.lanvito.takeoutfood.bean.AddRecipientResponse;
import com.lanvito.takeoutfood.bean.AddressInfoBena;
import com.lanvito.takeoutfood.bean.DiscoverResp;
import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.OrderPromoResp;
import com.lanvito.takeoutfood.bean.PmsH5Resp;
import com.lanvito.takeoutfood.bean.RegionsCodeResp;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.WeatherResp;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.bean.resp.AddAddressInfoResp;
import com.lanvito.takeoutfood.bean.resp.AddressListResp;
import com.lanvito.takeoutfood.bean.resp.ApplyPromoResp;
import com.lanvito.takeoutfood.bean.resp.ApplyStoreRes;
import com.lanvito.takeoutfood.bean.resp.BannerResp;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.bean.resp.CartListResp;
import com.lanvito.takeoutfood.bean.resp.CartResp;
import com.lanvito.takeoutfood.bean.resp.CheckCityResp;
import com.lanvito.takeoutfood.bean.resp.CouponResp;
import com.lanvito.takeoutfood.bean.resp.CreatRcCodeRes;
import com.lanvito.takeoutfood.bean.resp.CreditsListResp;
import com.lanvito.takeoutfood.bean.resp.DelFeeResp;
import com.lanvito.takeoutfood.bean.resp.DeleteFoodResp;
import com.lanvito.takeoutfood.bean.resp.DeliveryTimeResp;
import com.lanvito.takeoutfood.bean.resp.EViewOrderResp;
import com.lanvito.takeoutfood.bean.resp.EpiaoOrderSubmitResp;
import com.lanvito.takeoutfood.bean.resp.FavoriteRestaurantResp;
import com.lanvito.takeoutfood.bean.resp.FeedBackResp;
import com.lanvito.takeoutfood.bean.resp.GetCartResp;
import com.lanvito.takeoutfood.bean.resp.GiftResp;
import com.lanvito.takeoutfood.bean.resp.HandleCartResp;
import com.lanvito.takeoutfood.bean.resp.HeartMessageResp;
import com.lanvito.takeoutfood.bean.resp.HistoryListResp;
import com.lanvito.takeoutfood.bean.resp.InvoiceResp;
import com.lanvito.takeoutfood.bean.resp.JVerifyResp;
import com.lanvito.takeoutfood.bean.resp.KKViewOrderResp;
import com.lanvito.takeoutfood.bean.resp.LaunchAdListResp;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailResp;
import com.lanvito.takeoutfood.bean.resp.LaunchDialogBgRes;
import com.lanvito.takeoutfood.bean.resp.LoginResp;
import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;
import com.lanvito.takeoutfood.bean.resp.MoviesDetailResp;
import com.lanvito.takeoutfood.bean.resp.MyMessageResp;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.NewOrderListResp;
import com.lanvito.takeoutfood.bean.resp.OnLineAllCateResp;
import com.lanvito.takeoutfood.bean.resp.OnlineAdListResp;
import com.lanvito.takeoutfood.bean.resp.OnlineCategoryResp;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.bean.resp.OrderListResp;
import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.bean.resp.PackageDetailResp;
import com.lanvito.takeoutfood.bean.resp.PackageOrderResp;
import com.lanvito.takeoutfood.bean.resp.PackageViewOrderRes;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.bean.resp.PoiParamResp;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.bean.resp.ProductListResp;
import com.lanvito.takeoutfood.bean.resp.ProductRecommendsResp;
import com.lanvito.takeoutfood.bean.resp.PromoListResp;
import com.lanvito.takeoutfood.bean.resp.RecentDishesResp;
import com.lanvito.takeoutfood.bean.resp.RecipientResp;
import com.lanvito.takeoutfood.bean.resp.RedDotMessageResp;
import com.lanvito.takeoutfood.bean.resp.RegisterResp;
import com.lanvito.takeoutfood.bean.resp.ResponseResult;
import com.lanvito.takeoutfood.bean.resp.RestAvailableResp;
import com.lanvito.takeoutfood.bean.resp.RestMemoResp;
import com.lanvito.takeoutfood.bean.resp.RestaurantDetailsResp;
import com.lanvito.takeoutfood.bean.resp.RestaurantResp;
import com.lanvito.takeoutfood.bean.resp.SalePromotionResp;
import com.lanvito.takeoutfood.bean.resp.SearchHotWordResp;
import com.lanvito.takeoutfood.bean.resp.SearchResp;
import com.lanvito.takeoutfood.bean.resp.SetCategoryResp;
import com.lanvito.takeoutfood.bean.resp.SetMealListResp;
import com.lanvito.takeoutfood.bean.resp.ShowCaseResp;
import com.lanvito.takeoutfood.bean.resp.TreeEventResp;
import com.lanvito.takeoutfood.bean.resp.TreePicResp;
import com.lanvito.takeoutfood.bean.resp.UnPaymentResp;
import com.lanvito.takeoutfood.bean.resp.UpgradeInfoResp;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.bean.resp.getScoreResp;
import com.lanvito.takeoutfood.bean.resp.getSuggestResp;
import com.lanvito.takeoutfood.ui.activity.ServiceBaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * A Retrofit instance built with an RxJava 2 call adapter and a converter for these reply types
 * creates this interface. A non-2xx HTTP status reaches the subscriber's onError as an
 * HttpException instead of as a parsed reply. Paths that begin with a slash replace the base URL's
 * own path and resolve from the host root.
 */
public interface ApiService {
  @POST("/LanvitoApi/Order/operationCart")
  @Headers({"cacheTime:0"})
  Observable<ModifyCartResp> operationCart(@Body RequestBody params);
  
  @POST("/LanvitoApi/Basic/getBannerList")
  @FormUrlEncoded
  Observable<BannerResp> getBannerList(@Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/Basic/getPmsRestaurantList")
  @Headers({"cacheTime:0"})
  Observable<RestaurantResp> getPmsRestaurantList(@Body RequestBody params);
  
  @POST("/LanvitoApi/user/unbindCardToken")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> unbindCardToken(@Field("login_token") String loginToken);
  
  @POST("/LanvitoApi/Order/getOrderDetail")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<OrderDetailResp> getOrderDetail(@Field("orderNo") String orderNo);
  
  @POST("/LanvitoApi/Order/rePayment")
  Observable<OrderSubmitResp> rePayment(@Body RequestBody params);
  
  @POST("/LanvitoApi/user/regionsCode")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<RegionsCodeResp> getRegionsCode(@Field("keyword") String keyword);
  
  @POST("/LanvitoApi/Order/getOrderFeedBack")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<FeedBackResp> getOrderFeedBack(@Field("order_no") String orderNo);
  
  @POST("/LanvitoApi/Basic/getConfigInfo")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<WxShareConfigResp> getConfigInfo(@Field("customId") String customId);
  
  @POST("/LanvitoApi/preferential/add")
  @FormUrlEncoded
  Observable<BaseResp> addPreferential(@Field("code") String code);
  
  @POST("/LanvitoApi/user/deleteFapiao")
  @FormUrlEncoded
  Observable<BaseResp> deleteFapiao(@Field("fapiao_id") String fapiaoId);
  
  /**
   * The reply is read as ResponseResult parameterised with RestAvailableResp.Data, so the
   * converter deserializes the data part straight into that nested type rather than into a
   * RestAvailableResp wrapper.
   */
  @POST("/LanvitoApi/Order/getRestaurantStatu")
  @FormUrlEncoded
  Observable<ResponseResult<RestAvailableResp.Data>> getRestaurantStatu(@Field("branchId") String branchId);
  
  @POST("/LanvitoApi/Preferential/getHomeAdList")
  @FormUrlEncoded
  Observable<LaunchDetailResp> getHomeAdList(@Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/Basic/poiParam")
  @FormUrlEncoded
  Observable<PoiParamResp> poiParam(@Field("customId") String customId);
  
  @POST("/LanvitoApi/user/deleteAccount")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> deleteAccount(@Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/Basic/checkVersion")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<UpgradeInfoResp> checkVersion(@Field("customId") String customId);
  
  @POST("/LanvitoApi/Basic/getNewCityList")
  @FormUrlEncoded
  Observable<NewCityResp> getNewCityList(@Field("customId") String customId);
  
  @POST("/LanvitoApi/Basic/getFiveLaunchAds")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<LaunchAdListResp> getFiveLaunchAds(@Field("resolution") String resolution);
  
  @POST("/LanvitoApi/Basic/getPromotionItems")
  @FormUrlEncoded
  Observable<SalePromotionResp> getPromotionItems(@Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/user/addRemark")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> addRemark(@Field("original") String original);
  
  /**
   * The int adType is written as its decimal text, so adType 2 goes out as ad_type=2. Because it
   * is primitive, it can never be left out the way a null String field is.
   */
  @POST("/LanvitoApi/Preferential/getOrderAdList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<LaunchDetailResp> getOrderAdList(@Field("gLocation") String gLocation, @Field("ad_type") int adType);
  
  @POST("/LanvitoApi/Order/getOrderList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<OrderListResp> getOrderList(@Field("offset") String offset, @Field("limit") String limit);
  
  /**
   * isAddToCart is a primitive int and is always sent, for example 1 becomes isAddToCart=1. A null
   * remark is left out of the form, so the server then sees only orderNo and isAddToCart.
   */
  @POST("/LanvitoApi/Order/cancelOrderByUser")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> cancelOrderByUser(@Field("orderNo") String orderNo, @Field("isAddToCart") int isAddToCart, @Field("remark") String remark);
  
  /**
   * totalValue is a float written with Float.toString, so 12.5f is sent as 12.5 and 10f as 10.0;
   * the caller must round the value beforehand if fewer digits are wanted.
   */
  @POST("/LanvitoApi/preferential/vouchersInfo")
  @FormUrlEncoded
  Observable<CouponResp> vouchersInfo(@Field("customId") String customId, @Field("couponNumber") String couponNumber, @Field("totolValue") float totalValue);
  
  @POST("/LanvitoApi/address/share")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> share(@Field("customerId") String customerId, @Field("address_id") String addressId, @Field("target_username") String targetUsername);
  
  /**
   * Shares its four field keys with getOnlinePaymentMethods at the end of this interface, but
   * posts to a different path and reads the whole reply as PaymentMethodResp rather than as a
   * ResponseResult of its Data.
   */
  @POST("/LanvitoApi/Order/getPaymentMethods")
  @FormUrlEncoded
  Observable<PaymentMethodResp> getPaymentMethods(@Field("paymentCityId") String paymentCityId, @Field("customId") String customId, @Field("branchId") String branchId, @Field("crossRiver") String crossRiver);
  
  @POST("/LanvitoApi/Order/rePayment")
  @FormUrlEncoded
  Observable<OrderSubmitResp> rePayment(@FieldMap Map<String, Object> params);
  
  @POST("/LanvitoApi/user/update")
  @Multipart
  Observable<BaseResp> update(@Part MultipartBody.Part part);
  
  /**
   * Unlike most endpoints that take a RequestBody, this one declares no cacheTime header; the body
   * is still sent exactly as the caller built it.
   */
  @POST("/LanvitoApi/Basic/searchFood")
  Observable<SearchResp> searchFood(@Body RequestBody params);
  
  @POST("/LanvitoApi/Basic/campTree")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<TreeEventResp> campTree(@Field("orderNo") String orderNo);
  
  /**
   * captcha has two overloads on one path: this one sends target and type, and the next also sends
   * regionsCode.
   */
  @POST("/LanvitoApi/user/captcha")
  @FormUrlEncoded
  Observable<BaseResp> captcha(@Field("target") String target, @Field("type") int type);
  
  /**
   * Passing null as regionsCode drops that field, which yields the same form as the two-argument
   * overload; type is an int and is always present.
   */
  @POST("/LanvitoApi/user/captcha")
  @FormUrlEncoded
  Observable<BaseResp> captcha(@Field("target") String target, @Field("type") int type, @Field("regionsCode") String regionsCode);
  
  @POST("/LanvitoApi/Basic/getFoodDetail")
  @FormUrlEncoded
  Observable<DishesResp> getFoodDetail(@Field("branchId") String branchId, @Field("itemId") String itemId);
  
  @POST("/LanvitoApi/Basic/getTreeimg")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<TreePicResp> getTreeimg(@Field("orderNo") String orderNo, @Field("campDec1") String campDec1, @Field("campTreeCount") String campTreeCount);
  
  /**
   * All four values are Strings even where they hold numbers, so the caller formats them; for
   * example, width "430" is sent unchanged as width=430.
   */
  @POST("/LanvitoApi/Basic/createQRCode")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<CreatRcCodeRes> createQRCode(@Field("page") String page, @Field("width") String width, @Field("type") String type, @Field("scene") String scene);
  
  /**
   * login and onLogin both post to the login path, one with a caller-built field map and one with
   * only a code field, and both parse LoginResp. A null value in the map fails the request before
   * it is sent.
   */
  @POST("/LanvitoApi/user/login")
  @FormUrlEncoded
  Observable<LoginResp> login(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/Order/arriveViewOrder")
  @Headers({"cacheTime:0"})
  Observable<PackageViewOrderRes> arriveViewOrder(@Body RequestBody params);
  
  @POST("/LanvitoApi/Taobao/getCategoryEntrance")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<OnlineCategoryResp> getCategoryEntrance(@Field("city_id") String cityId);
  
  @POST("/LanvitoApi/user/unread")
  @FormUrlEncoded
  Observable<RedDotMessageResp> unread(@Field("gLocation") String gLocation, @Field("type") String type);
  
  /**
   * This path and the cart endpoints reduceFood and increaseFood start with a different top-level
   * segment from the rest. They still begin with a slash, so they resolve from the host root of
   * the same base URL.
   */
  @POST("/SherpasApi/Preferential/h5ModulesInfo")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<PmsH5Resp> h5ModulesInfo(@Field("activity_id") String activityId, @Field("gLocation") String gLocation, @Field("platform") String platform);
  
  @POST("/LanvitoApi/Basic/getSetMealDetail")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<PackageDetailResp> getSetMealDetail(@Field("setMealId") String setMealId, @Field("food_menu_id") String foodMenuId, @Field("gLocation") String gLocation, @Field("type") String type);
  
  /**
   * Same path as the multipart update, but this overload sends form fields, with each map value
   * written through toString(), so a Boolean true goes out as true.
   */
  @POST("/LanvitoApi/user/update")
  @FormUrlEncoded
  Observable<BaseResp> update(@FieldMap Map<String, Object> params);
  
  /**
   * Returns HandleCartResp like increaseFood. The caller's RequestBody is sent as is, with the
   * cacheTime header attached.
   */
  @POST("/SherpasApi/Order/reduceFood380")
  @Headers({"cacheTime:0"})
  Observable<HandleCartResp> reduceFood(@Body RequestBody params);
  
  @POST("/LanvitoApi/user/login")
  @FormUrlEncoded
  Observable<LoginResp> onLogin(@Field("code") String code);
  
  @POST("/LanvitoApi/Basic/getSuggest")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<getSuggestResp> getSuggest(@Field("gLocation") String gLocation, @Field("kw") String keyword);
  
  /**
   * This is the three-argument overload of getOrderList. A null sourceType is left out of the
   * form, which makes the request identical to the two-argument version; offset "20" and limit
   * "10" are sent as offset=20&limit=10.
   */
  @POST("/LanvitoApi/Order/getOrderList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<OrderListResp> getOrderList(@Field("offset") String offset, @Field("limit") String limit, @Field("sourceType") String sourceType);
  
  @POST("/LanvitoApi/address/handleShare")
  @FormUrlEncoded
  Observable<BaseResp> handleShare(@FieldMap Map<String, String> params);
  
  /**
   * This is the only path here without a leading slash, so Retrofit resolves it relative to the
   * base URL's path. With a base URL ending in /api/ it lands under /api/, while the slash-led
   * paths drop /api/; with a base URL at the host root, both forms reach the same place.
   */
  @POST("LanvitoApi/preferential/restaurantActivities")
  Observable<ActiviteResp> restaurantActivities(@Body RequestBody params);
  
  @POST("/LanvitoApi/Order/getEOrderDetail")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<MoviesDetailResp> getEOrderDetail(@Field("orderNo") String orderNo);
  
  /**
   * It posts to the same path as getRestDataByMerchantId but sends the id under the branchId key
   * instead of merchant_id, so the two methods send different forms.
   */
  @POST("/LanvitoApi/Address/getRestDataByMerchantId")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<MerchantIdResp> Address(@Field("branchId") String branchId, @Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/Basic/applyToStores")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<ApplyStoreRes> applyToStores(@Field("merchant_id") String merchantId, @Field("gLocation") String gLocation, @Field("food_menu_id") String foodMenuId);
  
  /**
   * modifyPhone, modifyEmail and the Object-valued update share one shape: a free-form map whose
   * values are stringified, so the caller decides every key that is sent.
   */
  @POST("/LanvitoApi/user/modifyPhone")
  @FormUrlEncoded
  Observable<BaseResp> modifyPhone(@FieldMap Map<String, Object> params);
  
  @POST("/LanvitoApi/Basic/getRestaurantList")
  @Headers({"cacheTime:0"})
  Observable<RestaurantResp> getRestaurantList(@Body RequestBody params);
  
  @POST("/LanvitoApi/Taobao/getProductListRecommends")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<ProductCateResp> getProductListRecommends(@Field("city_id") String cityId);
  
  @POST("/LanvitoApi/Order/applyRefund")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> applyRefund(@Field("orderNo") String orderNo, @Field("remark") String remark);
  
  @POST("/LanvitoApi/preferential/restaurantGift")
  @FormUrlEncoded
  Observable<GiftResp> restaurantGift(@Field("branch_id") String branchId, @Field("branchType") String branchType, @Field("promoId") String promoId);
  
  /**
   * The caller's map is the whole form, so keys and values come from it alone. A null value fails
   * the request before it is sent, and an empty map sends an empty form body.
   */
  @POST("/LanvitoApi/Basic/getRestaurantDetail")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<RestaurantDetailsResp> getRestaurantDetail(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/address/add")
  Observable<AddAddressInfoResp> add(@Body RequestBody params);
  
  @POST("/LanvitoApi/address/list")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<AddressListResp> getAddressList(@Field("customerId") String customerId);
  
  /**
   * Pairs with the method named Address above: same path and same gLocation field, but the id goes
   * under merchant_id.
   */
  @POST("/LanvitoApi/Address/getRestDataByMerchantId")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<MerchantIdResp> getRestDataByMerchantId(@Field("merchant_id") String merchantId, @Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/preferential/discovery")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<DiscoverResp> discovery(@Field("id") String id, @Field("gLocation") String gLocation, @Field("page_id") String pageId);
  
  @POST("/LanvitoApi/user/modifyPassword")
  @FormUrlEncoded
  Observable<BaseResp> modifyPassword(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/Order/getDeliveryFee")
  Observable<DelFeeResp> getDeliveryFee(@Body RequestBody params);
  
  @POST("/LanvitoApi/Taobao/getPlatformCategory")
  @FormUrlEncoded
  Observable<OnLineAllCateResp> getPlatformCategory(@Field("city_id") String cityId);
  
  /**
   * The data part is declared as Object, so no specific type is bound to this reply's payload.
   */
  @POST("/LanvitoApi/Order/updateOrderStatus")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<ResponseResult<Object>> updateOrderStatus(@Field("orderNo") String orderNo, @Field("type") String type);
  
  /**
   * All three ids are sent as separate form fields; any one that is null is left out of the form
   * rather than sent empty.
   */
  @POST("/LanvitoApi/address/delete")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> deleteAddress(@Field("customerId") String customerId, @Field("address_id") String addressId, @Field("cityId") String cityId);
  
  @POST("/LanvitoApi/user/deleteRemark")
  @FormUrlEncoded
  Observable<BaseResp> deleteRemark(@FieldMap Map<String, Object> params);
  
  @POST("/LanvitoApi/Basic/getSetMealRestaurant")
  @Headers({"cacheTime:0"})
  Observable<RestaurantResp> getSetMealRestaurant(@Body RequestBody params);
  
  @POST("/LanvitoApi/Basic/getGuidWeather")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<WeatherResp> getGuidWeather(@Field("wLocation") String wLocation);
  
  /**
   * totalAmount is a String, so the caller chooses its formatting; "25.00" is sent as
   * totalAmount=25.00 and is not rounded or parsed here.
   */
  @POST("/LanvitoApi/preferential/orderEAvailableList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<OrderPromoResp> orderEAvailableList(@Field("restaurant_id") String restaurantId, @Field("totalAmount") String totalAmount);
  
  @POST("/LanvitoApi/Order/cancelOrderRemark")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<OrderRemarkResp> cancelOrderRemark(@Field("sourceType") String sourceType, @Field("orderType") String orderType, @Field("orderNo") String orderNo);
  
  /**
   * getProductList and getSearchProduct take the same kind of map and both read ProductListResp,
   * but they post to different paths.
   */
  @POST("/LanvitoApi/Taobao/getProductList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<ProductListResp> getProductList(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/Basic/getXKSetMeal")
  @Headers({"cacheTime:0"})
  Observable<MoreSetMealResp> getXKSetMeal(@Body RequestBody params);
  
  @POST("/LanvitoApi/Taobao/getEcommerceBannerList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BannerResp> getEcommerceBannerList(@Field("city_id") String cityId);
  
  @POST("/LanvitoApi/Basic/getSetMealCategory")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<SetCategoryResp> getSetMealCategory(@Field("pCity_id") String parentCityId, @Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/Basic/getOnlineRetailersFood")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<DishesResp> getOnlineRetailersFood(@Field("branchId") String branchId, @Field("foodId") String foodId, @Field("itemType") String itemType);
  
  /**
   * parnershipRegister and parnershipInfo both take an Object-valued map and read LoginResp;
   * values are sent through toString().
   */
  @POST("/LanvitoApi/user/parnershipRegister")
  @FormUrlEncoded
  Observable<LoginResp> parnershipRegister(@FieldMap Map<String, Object> params);
  
  @POST("/LanvitoApi/Order/submitKKOrder")
  @Headers({"cacheTime:0"})
  Observable<EpiaoOrderSubmitResp> submitKKOrder(@Body RequestBody params);
  
  @POST("/LanvitoApi/Order/getArriveOrderDetail")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<PackageOrderResp> getArriveOrderDetail(@Field("orderNo") String orderNo);
  
  /**
   * No cacheTime header is declared here. customId and gLocation are sent as form fields, and each
   * is left out if null.
   */
  @POST("/LanvitoApi/Order/getUnPayment")
  @FormUrlEncoded
  Observable<UnPaymentResp> getUnPayment(@Field("customId") String customId, @Field("gLocation") String gLocation);
  
  /**
   * onlyPhoto and offset are Strings, so the caller formats them before the call; a null one is
   * left out of the form.
   */
  @POST("/LanvitoApi/Basic/getRestaurantReview")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<getScoreResp> getRestaurantReview(@Field("branchId") String branchId, @Field("onlyPhoto") String onlyPhoto, @Field("offset") String offset);
  
  @POST("/LanvitoApi/Taobao/getSearchProduct")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<ProductListResp> getSearchProduct(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/address/modify")
  @Headers({"cacheTime:0"})
  Observable<BaseResp> modify(@Body RequestBody params);
  
  @POST("/LanvitoApi/Order/couponList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<CreditsListResp> couponList(@Field("creditsType") String creditsType);
  
  /**
   * The key here is camel-case loginToken, while unbindCardToken, getMessageList and
   * getHeartMessage send login_token, so the keys are not interchangeable.
   */
  @POST("/LanvitoApi/user/loginTokenVerify")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<JVerifyResp> loginTokenVerify(@Field("type") String type, @Field("loginToken") String loginToken);
  
  @POST("/LanvitoApi/address/availableList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<HistoryListResp> getHistoryList(@Field("gLocation") String gLocation, @Field("restaurant_id") String restaurantId, @Field("crossRiver") String crossRiver);
  
  @POST("/LanvitoApi/user/modifyEmail")
  @FormUrlEncoded
  Observable<BaseResp> modifyEmail(@FieldMap Map<String, Object> params);
  
  @POST("/LanvitoApi/Order/createWork")
  @Headers({"cacheTime:0"})
  Observable<BaseResp> createWork(@Body RequestBody params);
  
  @POST("/LanvitoApi/address/recipients")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<RecipientResp> getRecipients(@Field("address_id") String addressId);
  
  @POST("/LanvitoApi/Order/recentDishes")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<RecentDishesResp> recentDishes(@Field("gLocation") String gLocation, @Field("branchId") String branchId);
  
  /**
   * extraTime is a String, so "15" is sent unchanged as extraTime=15; the reply type is
   * DeliveryTimeResp.
   */
  @POST("/LanvitoApi/Order/getDeliveryTime")
  @FormUrlEncoded
  Observable<DeliveryTimeResp> getDeliveryTime(@Field("branchId") String branchId, @Field("extraTime") String extraTime, @Field("gLocation") String gLocation);
  
  /**
   * The caller's map becomes the form. Because it is Map<String, String>, any non-text value must
   * be converted before it is put in, and a null value fails the request.
   */
  @POST("/LanvitoApi/Order/deleteFood")
  @FormUrlEncoded
  Observable<DeleteFoodResp> deleteFood(@FieldMap Map<String, String> params);
  
  /**
   * Counterpart of reduceFood on the same top-level segment. Both return HandleCartResp and send
   * the caller's body with the cacheTime header.
   */
  @POST("/SherpasApi/Order/increaseFood380")
  @Headers({"cacheTime:0"})
  Observable<HandleCartResp> increaseFood(@Body RequestBody params);
  
  @POST("/LanvitoApi/address/info")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<AddressInfoBena> getAddressInfo(@Field("address_id") String addressId);
  
  @POST("/LanvitoApi/Basic/getHotSearchWord")
  @FormUrlEncoded
  Observable<SearchHotWordResp> getHotSearchWord(@Field("gLocation") String gLocation, @Field("wordType") String wordType);
  
  @POST("/LanvitoApi/user/getMessageList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<MyMessageResp> getMessageList(@Field("login_token") String loginToken, @Field("offset") String offset, @Field("limit") String limit);
  
  /**
   * register and onRegister post the same kind of map to the same path but read the reply as
   * LoginResp and RegisterResp respectively, so the overload is chosen by the reply type needed.
   */
  @POST("/LanvitoApi/user/register")
  @FormUrlEncoded
  Observable<LoginResp> register(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/user/editMessage")
  @Headers({"cacheTime:0"})
  Observable<BaseResp> editMessage(@Body RequestBody params);
  
  @POST("/LanvitoApi/user/fapiao")
  @FormUrlEncoded
  Observable<InvoiceResp> fapiao(@Field("customerId") String customerId);
  
  @POST("/LanvitoApi/Basic/favorites")
  @FormUrlEncoded
  Observable<FavoriteRestaurantResp> favorites(@Field("gLocation") String gLocation, @Field("userId") String userId, @Field("keywords") String keywords);
  
  /**
   * getCart and getCartList both send a caller map. Only getCartList carries the cacheTime header,
   * and they read GetCartResp and CartListResp from different paths.
   */
  @POST("/LanvitoApi/Order/getCart")
  @FormUrlEncoded
  Observable<GetCartResp> getCart(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/Order/arriveOrderSubmit")
  @Headers({"cacheTime:0"})
  Observable<OrderSubmitResp> arriveOrderSubmit(@Body RequestBody params);
  
  @POST("/LanvitoApi/Order/againOrder")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<OrderAgainResp> againOrder(@Field("orderNo") String orderNo);
  
  @POST("/LanvitoApi/Order/statHits")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> statHits(@Field("type") String type, @Field("srcPlatform") String srcPlatform, @Field("destPlatform") String destPlatform);
  
  @POST("/LanvitoApi/Order/getCartList")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<CartListResp> getCartList(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/Order/getKKViewOrder")
  @Headers({"cacheTime:0"})
  Observable<KKViewOrderResp> getKKViewOrder(@Body RequestBody params);
  
  @POST("/LanvitoApi/Taobao/getProductRecommends")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<ProductRecommendsResp> getProductRecommends(@Field("city_id") String cityId);
  
  /**
   * Same path and same parameter type as modifyPassword, so the two methods build identical
   * requests and differ only in name.
   */
  @POST("/LanvitoApi/user/modifyPassword")
  @FormUrlEncoded
  Observable<BaseResp> modify2Password(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/address/addRecipients")
  @Headers({"cacheTime:0"})
  Observable<AddRecipientResponse> addRecipients(@Body RequestBody params);
  
  @POST("/LanvitoApi/Basic/restaurantWarning")
  @FormUrlEncoded
  Observable<WarningResp> restaurantWarning(@Field("branchId") String branchId);
  
  @POST("/LanvitoApi/user/parnershipInfo")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<LoginResp> parnershipInfo(@FieldMap Map<String, Object> params);
  
  @POST("/LanvitoApi/Order/getOrders")
  @Headers({"cacheTime:0"})
  Observable<NewOrderListResp> getOrders(@Body RequestBody params);
  
  @POST("/LanvitoApi/preferential/dialog")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<LaunchDialogBgRes> getDialogBg(@Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/user/register")
  @FormUrlEncoded
  Observable<RegisterResp> onRegister(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/Order/orderSubmit")
  Observable<OrderSubmitResp> orderSubmit(@Body RequestBody params);
  
  @POST("/LanvitoApi/user/userMessage")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<HeartMessageResp> getHeartMessage(@Field("login_token") String loginToken);
  
  /**
   * The map values are Objects, so non-text values are written with toString(); an Integer 5 is
   * sent as 5 and a Double 4.5 as 4.5.
   */
  @POST("/LanvitoApi/Basic/addRestaurantReview")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> addRestaurantReview(@FieldMap Map<String, Object> params);
  
  @POST("/LanvitoApi/Order/viewOrder")
  Observable<ApplyPromoResp> viewOrder(@Body RequestBody params);
  
  @POST("/LanvitoApi/Preferential/recommends")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<SetMealListResp> recommends(@Field("pCity_id") String parentCityId);
  
  @POST("/LanvitoApi/user/modifyFavorites")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> modifyFavorites(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/user/modifySetting")
  Observable<BaseResp> modifySetting(@Body RequestBody params);
  
  @POST("/LanvitoApi/Basic/checkCity")
  @FormUrlEncoded
  Observable<CheckCityResp> checkCity(@Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/address/deleteRecipients")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> deleteRecipients(@FieldMap Map<String, String> params);
  
  @POST("/LanvitoApi/preferential/orderAvailableList")
  Observable<OrderPromoResp> orderAvailableList(@Body RequestBody params);
  
  @POST("/LanvitoApi/user/userRestMemo")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<RestMemoResp> userRestMemo(@Field("customId") String customId);
  
  @POST("/LanvitoApi/address/modifyRecipients")
  @Headers({"cacheTime:0"})
  Observable<BaseResp> modifyRecipients(@Body RequestBody params);
  
  @POST("/LanvitoApi/user/info")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<PersonInfo> getPersonInfo(@Field("customId") String customId);
  
  @POST("/LanvitoApi/Order/getEViewOrder")
  @Headers({"cacheTime:0"})
  Observable<EViewOrderResp> getEViewOrder(@Body RequestBody params);
  
  @POST("/LanvitoApi/Taobao/getEcommerceAd")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<OnlineAdListResp> getEcommerceAd(@Field("city_id") String cityId);
  
  /**
   * Posts the caller's RequestBody and reads PromoListResp, with no cacheTime header.
   */
  @POST("/LanvitoApi/preferential/list")
  Observable<PromoListResp> list(@Body RequestBody params);
  
  @POST("/LanvitoApi/Basic/getShowCase")
  @FormUrlEncoded
  Observable<ShowCaseResp> getShowCase(@Field("gLocation") String gLocation);
  
  @POST("/LanvitoApi/Order/submitOrder")
  @Headers({"cacheTime:0"})
  Observable<EpiaoOrderSubmitResp> submitOrder(@Body RequestBody params);
  
  @POST("/LanvitoApi/user/registerPush")
  @Headers({"cacheTime:0"})
  Observable<BaseResp> registerPush(@Body RequestBody params);
  
  /**
   * Sends only one field, version; a null version leaves the form with no fields and an empty
   * body.
   */
  @POST("/LanvitoApi/Order/payCcbCard")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<BaseResp> payCcbCard(@Field("version") String version);
  
  @POST("/LanvitoApi/user/postForm")
  @FormUrlEncoded
  Observable<BaseResp> postForm(@FieldMap Map<String, String> params);
  
  /**
   * This overload of againOrder adds branchId and type. Passing null for both omits them and
   * reduces the request to the one-argument form above.
   */
  @POST("/LanvitoApi/Order/againOrder")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<OrderAgainResp> againOrder(@Field("orderNo") String orderNo, @Field("branchId") String branchId, @Field("type") String type);
  
  /**
   * type is an int and is always sent, so 3 becomes type=3, while a null value drops that field.
   * The data part is declared as Object.
   */
  @POST("/LanvitoApi/Order/operateOrder")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<ResponseResult<Object>> operateOrder(@Field("orderNo") String orderNo, @Field("type") int type, @Field("value") String value);
  
  /**
   * Same path as the form-encoded rePayment; the reply's data is read as OrderSubmitResp.Data.
   */
  @POST("/LanvitoApi/Order/rePayment")
  @FormUrlEncoded
  Observable<ResponseResult<OrderSubmitResp.Data>> rePaymentResult(@FieldMap Map<String, Object> params);
  
  /**
   * Reads RestaurantDetailsResp like getRestaurantDetail, but sends a caller-built body to a
   * different path instead of a form map.
   */
  @POST("/LanvitoApi/Basic/getActivityDetails")
  @Headers({"cacheTime:0"})
  Observable<RestaurantDetailsResp> getActivityDetails(@Body RequestBody params);
  
  /**
   * The reply is read as ServiceBaseModel parameterised with Restaurant, a different wrapper from
   * ResponseResult, so callers unwrap it through ServiceBaseModel rather than ResponseResult.
   */
  @POST("/LanvitoApi/Basic/getBranchDetail")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<ServiceBaseModel<Restaurant>> getBranchDetail(@FieldMap Map<String, String> params);
  
  /**
   * Same path as getFoodDetail; the reply's data is read as a Food.
   */
  @POST("/LanvitoApi/Basic/getFoodDetail")
  @FormUrlEncoded
  Observable<ServiceBaseModel<Food>> getItemDetail(@Field("branchId") String branchId, @Field("itemId") String itemId);
  
  /**
   * Shares its single orderNo field with the one-argument againOrder, but posts to another path
   * and binds the reply's data to CartResp.Data inside a ResponseResult.
   */
  @POST("/LanvitoApi/Taobao/againOrder")
  @Headers({"cacheTime:0"})
  @FormUrlEncoded
  Observable<ResponseResult<CartResp.Data>> reorder(@Field("orderNo") String orderNo);
  
  /**
   * Sends the same four keys as getPaymentMethods, but here the data part is bound to
   * PaymentMethodResp.Data inside a ResponseResult, so callers get the nested type directly.
   */
  @POST("/LanvitoApi/Taobao/getPaymentMethods")
  @FormUrlEncoded
  Observable<ResponseResult<PaymentMethodResp.Data>> getOnlinePaymentMethods(@Field("paymentCityId") String paymentCityId, @Field("customId") String customId, @Field("branchId") String branchId, @Field("crossRiver") String crossRiver);
}
