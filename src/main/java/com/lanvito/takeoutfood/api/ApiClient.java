/*
 * Builds one shared OkHttp and Retrofit stack and exposes the app's server calls as RxJava
 * Observables. The private constructor, reached through the lazily loaded holder class, sets up
 * the OkHttp client (disk cache, 60-second timeouts, interceptors), then Retrofit over that
 * client, then the ApiService proxy. All three are kept in static fields, so every instance and
 * every wrapper method uses whatever was built last. Each request passes through ParamsInterceptor
 * (common parameters, and signed and optionally DES-encrypted POST bodies), then
 * OfflineCacheInterceptor (cache-only when offline), then EncryptInterceptor (client metadata in a
 * data header), then OkHttp's cache, then CacheInterceptor, which stamps a max-age on network
 * responses. Each wrapper method forwards its arguments to one ApiService call and attaches a
 * scheduler transformer, and resetInstance rebuilds the whole stack.
 */
package com.lanvito.takeoutfood.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.converter.StringTypeAdapterFactory;
import com.lanvito.takeoutfood.bean.AddRecipientResponse;
import com.lanvito.takeoutfood.bean.Address;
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
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.CryptoUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.NetworkUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Disk cache shared by every client built here, including the interceptor-free download client
     * in getMiniProgramCode. It lives in a TakeoutHttpCache folder under the app cache directory,
     * with a limit of 100 * 1024 * 1024 = 104,857,600 bytes. It is created when the class is first
     * loaded, so the application context must already be available by then.
     */
    public static Cache httpCache = new Cache(new File(LanvitoApplication.getAppContext().getCacheDir(), "TakeoutHttpCache"),
            100 * 1024 * 1024);

    /**
     * Set by initHttpClient from the constructor and null until getInstance is first called;
     * getMiniProgramCode derives its download client from it.
     */
    private static OkHttpClient okHttpClient = null;

    /**
     * Built by initRetrofit over okHttpClient. It is public and static, so code reading it always
     * sees the most recent build, including one made by resetInstance.
     */
    public static Retrofit retrofit = null;

    /**
     * Proxy that every wrapper method below calls. Because it is static, a rebuild through
     * resetInstance also redirects calls made on an ApiClient reference obtained before the
     * rebuild.
     */
    private static ApiService apiService = null;

    /**
     * Order matters: Retrofit takes okHttpClient as its client, so initHttpClient must run before
     * initRetrofit, and the service proxy can only be created once retrofit exists.
     */
    private ApiClient() {
        initHttpClient();
        initRetrofit();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 没有网络时，请求只读取缓存数据
     */
    public static class OfflineCacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            boolean netWorkAvailable = NetworkUtils.isNetworkAvailable(LanvitoApplication.getAppContext());
            // Connectivity is checked for each request at the moment it passes this interceptor,
            // through NetworkUtils and the application context.
            if (!netWorkAvailable) {//网络不可用，读取缓存
                request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE).build();
                LogUtils.logTaggedInfo("Cache-Control", "没有网络，配置request读取缓存数据");
                request = request.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                        .build();
            }
            // Online, the request continues unchanged and cache freshness is decided by the
            // max-age that CacheInterceptor stored earlier.
            return chain.proceed(request);
        }
    }

    /**
     * 设置response的缓存时间：请求头带cacheTime时用配置时间，否则默认60s
     */
    private static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // cacheTime is read from the outgoing request's own headers, so callers set it per
            // request. Its text goes verbatim into max-age, so it should be a whole number of
            // seconds.
            String cacheTime = request.header("cacheTime");
            // Because this is registered as a network interceptor, it runs only when a request
            // really reaches the server; answers served from the cache bypass it. OkHttp stores
            // the rewritten response headers, so the max-age set here is what later cache lookups
            // see.
            Response originalResponse = chain.proceed(request);
            if (!TextUtils.isEmpty(cacheTime)) {
                //设置response的缓存时间，如果在缓存中读取缓存而且不超过配置时间 的数据
                //而不请求服务器
                LogUtils.logTaggedInfo("Cache-Control", "有网络，设置response缓存时间为配置时间");
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + cacheTime)
                        .build();
            } else {
                //设置response的缓存时间，如果在缓存中读取缓存而且不超过60s的数据
                //而不请求服务器
                LogUtils.logTaggedInfo("Cache-Control", "有网络，设置response缓存时间默认60s");
                // Without cacheTime, every network response gets a 60-second max-age. OkHttp's
                // cache only stores GET responses, so for POST calls this header has no caching
                // effect.
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + 60)
                        .build();
            }
        }
    }

    /**
     * 公共参数的添加
     */
    private static class ParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Text language code for the parameters: zh_CN when LocaleUtils reports a Chinese
            // locale, otherwise en. EncryptInterceptor uses numeric codes instead.
            String language;
            if (LocaleUtils.isChineseLanguage()) {
                language = "zh_CN";
            } else {
                language = "en";
            }
            // Stays an empty string when no user_token is stored, so logged-out requests still
            // carry a token parameter or field, with no value.
            String userToken = "";
            if (!TextUtils.isEmpty(SpUtils.getStringOrEmpty("user_token"))) {
                userToken = SpUtils.getStringOrEmpty("user_token");
            }
            // Both values are read per request from AppCache. cityId is later concatenated with an
            // empty string, so a null cityId is sent as the text null.
            String cityId = AppCache.getCurrentLandmark().cityId;
            String location = AppCache.getCurrentLocationId();
            // GET requests get the common values as query parameters. addQueryParameter appends
            // rather than replaces, so a name already present in the URL ends up in it twice.
            if (request.method().equalsIgnoreCase("get")) {
                String url = request.url().toString();
                HttpUrl.Builder httpBuilder = request.url().newBuilder();
                httpBuilder
                        .addQueryParameter("language", language)
                        .addQueryParameter("platform", "3")//android平台
                        .addQueryParameter("appType", "2")
                        .addQueryParameter("cityId", cityId + "")
                        .addQueryParameter("version", AppUtils.getVersionName())
                        .addQueryParameter("token", userToken);
                // gLocation is added only when the URL text does not already contain that
                // substring anywhere. For example, a URL carrying ?gLocation=12 keeps its own
                // value and gets no second one.
                if (TextUtils.isEmpty(url) || !url.contains("gLocation")) {
                    httpBuilder.addQueryParameter("gLocation", location);//URL中未带gLocation时补上
                }
                HttpUrl build = httpBuilder.build();
                Request.Builder requestBuilder = request.newBuilder();
                request = requestBuilder.url(build).build();
            } else if (request.method().equalsIgnoreCase("post")) {
                // Read for every POST. For a body that is not a form, this text must be a JSON
                // object; otherwise the JSONObject constructor throws and the catch leaves the
                // request as it was. An unreadable body yields the fixed message from
                // requestBodyToString, which also fails to parse.
                String content = requestBodyToString(request.body());
                try {
                    JSONObject jsonObject = new JSONObject();
                    if (request.body() instanceof FormBody) {
                        FormBody formBody = (FormBody) request.body();
                        // Form fields become JSON string entries. A repeated field name keeps only
                        // its last value, because put replaces the earlier one.
                        for (int i = 0; i < formBody.size(); i++) {
                            jsonObject.put(formBody.name(i), formBody.value(i));
                        }
                    } else {
                        jsonObject = new JSONObject(content);
                    }
                    // city_code comes from the city-list entry matching the current landmark's
                    // city id and is left out when no entry matches. session_id is written in
                    // every case on this path.
                    NewCityResp.DataBean.CityListBean cityBean = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
                    jsonObject.put("session_id", SpUtils.getStringOrEmpty("session_id"));
                    if (cityBean != null) {
                        jsonObject.put("city_code", cityBean.cityCode);
                    }
                    // device_time is the current epoch time in milliseconds, stored as a string.
                    long time = System.currentTimeMillis();
                    jsonObject.put("device_time", time + "");
                    // The signature is the MD5 of the JSON text with a fixed suffix appended. It
                    // is computed before sign itself is added, so it covers every field put so
                    // far; anything put into jsonObject after this line would not be covered. The
                    // digest is taken over this exact serialized text, including its key order.
                    String md5 = jsonObject.toString() + "SIGN_SALT_PLACEHOLDER";
                    jsonObject.put("sign", CryptoUtils.md5OrEmpty(md5));

                    FormBody.Builder formBuilder = new FormBody.Builder();
                    // ENCRY_TYPE selects the body format: the value 1 DES-encrypts the whole JSON
                    // text through CryptoUtils, and any other value sends plain JSON.
                    // EncryptInterceptor reports the same setting in its encrypt header.
                    int dataType = SpUtils.getIntOrOne("ENCRY_TYPE");
                    String body = jsonObject.toString();
                    if (dataType == 1) {
                        body = CryptoUtils.encryptDes(body);
                    }
                    // Tabs, newlines and carriage returns are removed from the JSON or encrypted
                    // text, and the ends are trimmed, before it becomes the data field. Spaces
                    // inside values survive here, unlike in EncryptInterceptor.
                    body = body.replaceAll("[\t\n\r]", "").trim();
                    formBuilder.add("data", body);
                    Request.Builder requestBuilder = request.newBuilder();
                    // post() replaces the original body, so the request goes out as form-encoded
                    // data whatever content type the caller used, e.g. the JSON bodies built in
                    // submitAddAddress.
                    request = requestBuilder.post(formBuilder.build()).build();
                } catch (Exception e) {
                    String postData = content + "&language=" + language
                            + "&platform=" + "3"
                            + "&appType=" + "2"
                            + "&cityId=" + cityId + ""
                            + "&version=" + AppUtils.getVersionName()
                            + "&token=" + userToken;
                    if (!postData.contains("gLocation")) {
                        postData += ("&gLocation=" + location);
                    }
                }
            }
            try {
                // Failures from the rest of the chain, including network errors, are logged and
                // then rethrown unchanged, so the subscriber's onError still receives them.
                return chain.proceed(request);
            } catch (Exception e) {
                LogUtils.logError(e, e.getMessage());
                throw e;
            }
        }
    }

    /**
     * 公共参数放入请求头，按配置加密
     */
    public static class EncryptInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // 当前语言
            int language;
            // Numeric language code for the header payload: 1 for a Chinese locale, 2 otherwise.
            if (LocaleUtils.isChineseLanguage()) {
                language = 1;
            } else {
                language = 2;
            }
            // A fresh JSON object of client and session metadata is built for every request, GET
            // or POST, from values read at that moment.
            JSONObject jsonObject = new JSONObject();
            String jPush_code = SpUtils.getStringOrEmpty("push_code");
            // If any put throws, the exception is only logged. Fields put before it are still
            // sent, and fields after it are dropped for this request.
            try {
                NewCityResp.DataBean.CityListBean currentCity = CityManager.getCurrentCity();
                String sessionId = SpUtils.getStringOrEmpty("session_id");
                jsonObject.put("language", language);
                jsonObject.put("device_type", 2);
                jsonObject.put("client_type", 4);
                jsonObject.put("session_id", sessionId);
                jsonObject.put("device_id", ScreenUtils.getDeviceId());
                jsonObject.put("device_id_dd", ScreenUtils.getDeviceIdDd());
                jsonObject.put("login_token", UserPrefs.getUserToken());
                // city_id, pCity_id and JGRegistrationID are included only when a current city or
                // stored value exists; the other keys are put unconditionally.
                if (currentCity != null) {
                    jsonObject.put("city_id", currentCity.cityId);
                }
                String pCity_id = SpUtils.getStringOrEmpty("pCity_id");
                if (!TextUtils.isEmpty(pCity_id)) {
                    jsonObject.put("pCity_id", pCity_id);
                }
                jsonObject.put("version", AppUtils.getVersionName());
                jsonObject.put("gLocation", AppCache.getCurrentLocationId());
                if (!TextUtils.isEmpty(jPush_code)) {
                    jsonObject.put("JGRegistrationID", jPush_code);
                }
            } catch (Exception e) {
                LogUtils.logInfo(e.getMessage());
            }
            // Read again here, so whether the header payload is encrypted follows the same
            // preference that ParamsInterceptor used for the POST body.
            int dataType = SpUtils.getIntOrOne("ENCRY_TYPE");
            String body = jsonObject.toString();
            if (dataType == 1) {
                body = CryptoUtils.encryptDes(body);
            }
            // The character class matches every whitespace character and the asterisk, so spaces
            // inside values are removed as well; a value "a b" is sent as "ab".
            body = body.replaceAll("[\\s*\t\n\r]", "");
            Request.Builder requestBuilder = chain.request().newBuilder();
            // addHeader appends rather than replaces, so a request that already has a data,
            // version or encrypt header carries two values for that name. The encrypt header
            // carries the ENCRY_TYPE value that decided whether data was encrypted.
            requestBuilder.addHeader("data", body.trim());
            requestBuilder.addHeader("version", "1");
            requestBuilder.addHeader("encrypt", "" + SpUtils.getIntOrOne("ENCRY_TYPE"));
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text. A null body gives an
     * empty string, and a write failure gives a fixed message instead of an exception, so
     * ParamsInterceptor never receives an IOException from here.
     */
    private static String requestBodyToString(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (IOException e) {
            return "did not work";
        }
    }


    /**
     * The holder class is loaded, and the constructor run, on the first call. The client stack is
     * therefore built lazily, and JVM class initialization makes that first build happen once,
     * even with concurrent callers.
     */
    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * getApi and getService are plain aliases of getInstance and return the same object.
     */
    public static ApiClient getApi() {
        return getInstance();
    }

    public static ApiClient getService() {
        return getInstance();
    }

    /**
     * instance is not final, so resetInstance can swap it; later getInstance calls return the
     * rebuilt client.
     */
    private static class SingletonHolder {
        private static ApiClient instance = new ApiClient();
    }

    private void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every build shares the static httpCache, so a client rebuilt by resetInstance keeps
        // earlier cached responses.
        builder.cache(httpCache);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // When OkHttp retries after a connection failure, it resends the request already rewritten
        // by the interceptors, with the same device_time and sign.
        builder.retryOnConnectionFailure(true);
        // Application interceptors run in the order they are added. ParamsInterceptor goes first,
        // so the body is signed before OfflineCacheInterceptor and EncryptInterceptor adjust
        // headers. CacheInterceptor is a network interceptor, so it sits after OkHttp's cache and
        // sees only requests that reach the server.
        builder.addInterceptor(new ParamsInterceptor());//公共参数
        builder.addInterceptor(new OfflineCacheInterceptor());
        builder.addNetworkInterceptor(new CacheInterceptor());
        // Being the last application interceptor, EncryptInterceptor adds its headers before the
        // cache lookup. OkHttp keys cache entries on the URL, so these per-request headers do not
        // split cache entries.
        builder.addInterceptor(new EncryptInterceptor());//加密
        okHttpClient = builder.build();
    }

    private void initRetrofit() {
        // A Base_url stored in preferences overrides the built-in default address. Retrofit
        // rejects a base URL whose path does not end in a slash, so a stored value must follow
        // that rule or the build throws.
        String baseUrl = SpUtils.getStringOrEmpty("Base_url");
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://api.takeout.example";//默认的
        }
        // Gson for the Retrofit converter: serializeNulls writes null fields as explicit nulls in
        // bodies converted here, the custom StringTypeAdapterFactory is registered, and dates use
        // the pattern yyyy-MM-dd'T'HH:mm:ss with no zone part.
        Gson gson = new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new StringTypeAdapterFactory()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)//设置使用okhttp网络请求
                .baseUrl(baseUrl)//设置服务器路径
                .addConverterFactory(GsonConverterFactory.create(gson))//添加Gson转换库
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加回调库，采用RxJava
                .build();
        // HttpUrl renders a host-only URL with a root path, so the default address is compared
        // with a trailing slash. sp_base_url_type becomes 0 when the default server is in use and
        // 1 for any stored override, and it is rewritten on every build.
        if (TextUtils.equals(retrofit.baseUrl().toString(), "https://api.takeout.example/")) {
            SpUtils.putInt("sp_base_url_type", 0);
        } else {
            SpUtils.putInt("sp_base_url_type", 1);
        }
    }

    /**
     * Constructing a new ApiClient re-reads Base_url and reassigns the static okHttpClient,
     * retrofit and apiService, so instances handed out earlier switch too. Observables created
     * before the reset keep the proxy they came from and still use the old client.
     */
    public void resetInstance() {
        SingletonHolder.instance = new ApiClient();
    }


    /**
     * Every wrapper below follows this pattern: one ApiService call with the caller's arguments,
     * composed with a scheduler transformer. The returned Observable is cold, so no request is
     * sent until it is subscribed, and each subscription sends the request again.
     */
    public Observable<BaseResp> registerPush(RequestBody requestBody) {

        return apiService.registerPush(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    /**
     * The location string is forwarded as is; whether ParamsInterceptor then appends its own
     * gLocation depends on whether the resulting URL already contains that name.
     */
    public Observable<LaunchAdListResp> fetchLaunchAdList(String location) {
        return (apiService.getFiveLaunchAds(location)).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<AddRecipientResponse> createRecipient(RequestBody requestBody) {

        return apiService.addRecipients(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    /**
     * The RequestBody passes through ParamsInterceptor, so a JSON body given here ends up inside
     * the signed data form field rather than being posted as raw JSON.
     */
    public Observable<SearchResp> searchFoods(RequestBody requestBody) {

        return apiService.searchFood(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RegionsCodeResp> fetchRegionsCode(String page) {

        return apiService.getRegionsCode(page).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ActiviteResp> fetchActivite(RequestBody requestBody) {

        return apiService.restaurantActivities(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<DishesResp> fetchDishes(String merchantCode, String gLocation) {

        // Both identifiers are forwarded unchanged. On a GET, the common query parameters are
        // added after whatever this call puts in the URL.
        return apiService.getFoodDetail(merchantCode, gLocation).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RecentDishesResp> getRecentDishes(String size, String merchantCodes) {

        // size is a string here, forwarded as given, with merchantCodes as the second argument.
        return apiService.recentDishes(size, merchantCodes).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderSubmitResp> fetchOrderSubmit(RequestBody requestBody) {

        return apiService.orderSubmit(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ModifyCartResp> fetchModifyCart(RequestBody requestBody) {

        return apiService.operationCart(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    /**
     * The map is handed to ApiService unchanged; the interface's annotations decide whether its
     * entries become query or form fields, and form fields on a POST are later folded into the
     * data JSON.
     */
    public Observable<CartListResp> getCartList(Map<String, String> requestBody) {
        return apiService.getCartList(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<DeleteFoodResp> fetchDeleteFood(Map<String, String> requestBody) {

        return apiService.deleteFood(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<HandleCartResp> fetchHandleCart(RequestBody requestBody) {

        // fetchHandleCart calls reduceFood and fetchHandleCart2 calls increaseFood; both return
        // HandleCartResp, so callers tell them apart only by which method they chose.
        return apiService.reduceFood(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<HandleCartResp> fetchHandleCart2(RequestBody requestBody) {

        return apiService.increaseFood(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ProductCateResp> fetchProductCate(String type) {

        return apiService.getProductListRecommends(type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RestaurantResp> fetchRestaurantV(RequestBody requestBody) {

        // fetchRestaurantV, fetchRestaurant and fetchRestaurantAlt all return RestaurantResp but
        // reach three different ApiService calls; the latter two use the Io transformer.
        return apiService.getSetMealRestaurant(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<GetCartResp> fetchGetCart(Map<String, String> requestBody) {

        return apiService.getCart(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RestaurantDetailsResp> getRestaurantDetails(Map<String, String> requestBody) {

        return apiService.getRestaurantDetail(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ProductListResp> fetchProductList(Map<String, String> requestBody) {

        // fetchProductList and fetchProductList2 share ProductListResp but call getSearchProduct
        // and getProductList respectively.
        return apiService.getSearchProduct(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ProductListResp> fetchProductList2(Map<String, String> requestBody) {

        return apiService.getProductList(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ProductRecommendsResp> fetchProductRecommends(String gLocation) {

        return apiService.getProductRecommends(gLocation).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<KKViewOrderResp> fetchKKViewOrder(RequestBody requestBody) {

        // fetchKKViewOrder, fetchEpiao2 and fetchEpiaoOrderSubmit reach getKKViewOrder,
        // submitOrder and submitKKOrder; the last two share EpiaoOrderSubmitResp.
        return apiService.getKKViewOrder(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<EpiaoOrderSubmitResp> fetchEpiao2(RequestBody requestBody) {

        return apiService.submitOrder(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<FeedBackResp> fetchFeedBack(String orderNo) {

        return apiService.getOrderFeedBack(orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderListResp> fetchOrderList(String customerId, String page) {

        // This two-argument version and fetchOrderListTriple call different overloads of
        // getOrderList. This one uses RxTransformers.applyIoSchedulers instead of the computation
        // transformer used by most wrappers here.
        return apiService.getOrderList(customerId, page).compose(RxTransformers.applyIoSchedulers());
    }

    public Observable<OrderListResp> fetchOrderListTriple(String customerId, String page, String type) {

        return apiService.getOrderList(customerId, page, type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<NewOrderListResp> getOrderList(RequestBody requestBody) {

        // Despite its name, this method calls getOrders with a body and returns NewOrderListResp,
        // unlike fetchOrderList.
        return apiService.getOrders(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderDetailResp> fetchOrderDetail(String orderNo) {

        return apiService.getOrderDetail(orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<WarningResp> fetchWarning(String orderNo) {

        return apiService.restaurantWarning(orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<HeartMessageResp> fetchHeartMessage(String orderNo) {

        return apiService.getHeartMessage(orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<UnPaymentResp> fetchUnPayment(String customerId, String shortOrderNo) {

        return apiService.getUnPayment(customerId, shortOrderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<getScoreResp> fetchScore(String score_type, String order_no, String params) {

        // The three strings are passed positionally, so their order must match
        // getRestaurantReview's parameter order.
        return apiService.getRestaurantReview(score_type, order_no, params).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<getSuggestResp> fetchSuggest(String score_type, String order_no) {

        return apiService.getSuggest(score_type, order_no).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<PackageOrderResp> fetchPackageOrder(String adsId) {

        return apiService.getArriveOrderDetail(adsId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> deleteInvoice(String orderNo) {

        return apiService.deleteFapiao(orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<PersonInfo> fetchPersonInfo() {

        // The customer id is read from UserPrefs when this method is called, not when the
        // Observable is subscribed, so an Observable built before login keeps the old id.
        return apiService.getPersonInfo(UserPrefs.getCustomerId()).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<LoginResp> login(Map param) {

        // The raw Map is forwarded without type parameters, so its keys and values are not checked
        // here.
        return apiService.login(param).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<WeatherResp> fetchWeather(String locationId) {

        return apiService.getGuidWeather(locationId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<LoginResp> fetchLogin2(String code) {

        return apiService.onLogin(code).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RegisterResp> register(Map<String, String> params) {

        // register and bindWeChat look alike but reach onRegister and register in ApiService, and
        // return RegisterResp and LoginResp respectively.
        return apiService.onRegister(params).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<LoginResp> bindPartnerAccount(Map<String, Object> objectMap) {

        // bindPartnerAccount and partnerLogin both return LoginResp but call parnershipRegister
        // and parnershipInfo.
        return apiService.parnershipRegister(objectMap).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderAgainResp> fetchOrderAgain(String orderNo) {

        return apiService.againOrder(orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<PaymentMethodResp> fetchPaymentMethod(String orderNo, String orderAmount, String restaurantCode, String cityCode) {

        // The four values are passed positionally; the amount travels as a string, exactly as
        // given.
        return apiService.getPaymentMethods(orderNo, orderAmount, restaurantCode, cityCode).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<CreatRcCodeRes> fetchCreatRcCode(String rcCode, String userId, String userName, String sourceFrom) {

        // This uses the same four-string createQRCode call as getMiniProgramCode, but returns the
        // raw response instead of downloading the image.
        return apiService.createQRCode(rcCode, userId, userName, sourceFrom).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderSubmitResp> fetchOrderSubmitV(RequestBody requestBody) {

        // fetchOrderSubmitV and fetchOrderSubmitMap reach the two rePayment overloads, one with a
        // prepared RequestBody and one with a map; submitPayment uses rePaymentResult for the
        // ResponseResult form.
        return apiService.rePayment(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ResponseResult<Object>> removeOrder(String orderNo, String orderStatus) {

        // Returns ResponseResult with an Object payload, so callers only get the server's status
        // fields in typed form.
        return apiService.updateOrderStatus(orderNo, orderStatus).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ApplyPromoResp> fetchApplyPromo(RequestBody requestBody) {

        return apiService.viewOrder(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<SetMealListResp> fetchSetMealList(String type) {

        return apiService.recommends(type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<TreePicResp> fetchTreeSharePic(String timestamp, String userId, String cityId) {

        return apiService.getTreeimg(timestamp, userId, cityId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<CheckCityResp> fetchCheckCity(String latStr) {

        // The coordinate text is forwarded as a single string; its format is set by the caller.
        return apiService.checkCity(latStr).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<SearchHotWordResp> fetchSearchHotWord(String type, String module) {

        return apiService.getHotSearchWord(type, module).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RedDotMessageResp> fetchRedDotMessage(String customerId, String locationId) {

        return apiService.unread(customerId, locationId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BannerResp> fetchBanner(String locationId) {

        return apiService.getBannerList(locationId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<NewCityResp> fetchNewCity() {

        // Reads the customer id at call time, as fetchPersonInfo does.
        return apiService.getNewCityList(UserPrefs.getCustomerId()).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseString(String restaurantCode) {

        return apiService.addRemark(restaurantCode).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseFormMap4(Map<String, String> id) {

        return apiService.deleteRecipients(id).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RestaurantResp> fetchRestaurant(RequestBody requestBody) {

        // Uses the Io transformer like fetchOrderList, whereas most wrappers here use the
        // computation one.
        return apiService.getPmsRestaurantList(requestBody).compose(RxTransformers.applyIoSchedulers());
    }

    public Observable<UpgradeInfoResp> fetchUpgradeInfo() {

        return apiService.checkVersion(UserPrefs.getCustomerId()).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RecipientResp> fetchRecipient(String userId) {

        return apiService.getRecipients(userId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseCurrent() {

        // Sends the stored user token as the call's argument, read when this method runs. The
        // interceptors also send it as the token parameter and the login_token header.
        return apiService.unbindCardToken(UserPrefs.getUserToken()).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderPromoResp> fetchOrderPromo(RequestBody requestBody) {

        return apiService.orderAvailableList(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ShowCaseResp> fetchShowCase(String idlList) {

        return apiService.getShowCase(idlList).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<AddressInfoBena> fetchAddressInfo(String gLocation) {

        return apiService.getAddressInfo(gLocation).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<DeliveryTimeResp> fetchDeliveryTime(String deliveryIntervalIdl, String merchantCode, String cityCode) {

        return apiService.getDeliveryTime(deliveryIntervalIdl, merchantCode, cityCode).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<AddressListResp> fetchAddressList() {

        // The address list is requested for the customer id stored when this method runs, so
        // calling it while logged out sends whatever UserPrefs returns then.
        return apiService.getAddressList(UserPrefs.getCustomerId()).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RestaurantResp> fetchRestaurantAlt(RequestBody requestBody) {

        return apiService.getRestaurantList(requestBody).compose(RxTransformers.applyIoSchedulers());
    }

    public Observable<WxShareConfigResp> fetchWxShareConfig() {

        // fetchWxShareConfig, fetchPoiParam, fetchUpgradeInfo and fetchRestMemo all read the
        // customer id in the same way at call time.
        return apiService.getConfigInfo(UserPrefs.getCustomerId()).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OnLineAllCateResp> fetchOnLineAllCate(String type) {

        return apiService.getPlatformCategory(type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OnlineCategoryResp> fetchOnlineCategory(String type) {

        return apiService.getCategoryEntrance(type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OnlineAdListResp> fetchOnlineAdList(String type) {

        return apiService.getEcommerceAd(type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BannerResp> fetchBanner2(String type) {

        return apiService.getEcommerceBannerList(type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseI2(RequestBody requestBody) {

        return apiService.createWork(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<LaunchDialogBgRes> fetchLaunchDialogBg() {

        // The location comes from the current landmark at call time; getCurrentLandmark must
        // return a landmark here, because its field is read directly.
        return apiService.getDialogBg(AppCache.getCurrentLandmark().location).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<LaunchDetailResp> fetchLaunchDetail(String type) {

        return apiService.getHomeAdList(type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<LaunchDetailResp> fetchLaunchDetailInt(int position) {

        // position is an int passed through unchanged, alongside the current landmark's location.
        return apiService.getOrderAdList(AppCache.getCurrentLandmark().location, position).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<PackageViewOrderRes> fetchPackageViewOrder(RequestBody requestBody) {

        // fetchPackageViewOrder and fetchOrderSubmit2 reach arriveViewOrder and arriveOrderSubmit;
        // the latter shares OrderSubmitResp with the other submit wrappers.
        return apiService.arriveViewOrder(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderSubmitResp> fetchOrderSubmit2(RequestBody requestBody) {

        return apiService.arriveOrderSubmit(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<InvoiceResp> fetchInvoice(String customerId) {

        return apiService.fapiao(customerId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> submitBaseFormMap(Map<String, String> requestBody) {

        return apiService.modifyFavorites(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<MerchantIdResp> fetchMerchantId(String merchantId, String longitude) {

        // fetchMerchantId and fetchMerchantId2 both return MerchantIdResp but call Address and
        // getRestDataByMerchantId respectively.
        return apiService.Address(merchantId, longitude).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<TreeEventResp> fetchTreeEvent(String postRequest) {

        // The postRequest string is passed as the single argument of campTree, unchanged.
        return apiService.campTree(postRequest).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> updateMessageStatus(RequestBody requestBody) {

        return apiService.editMessage(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<FavoriteRestaurantResp> fetchFavoriteRestaurant(String merchantCodes, String gLocation, String distance) {

        return apiService.favorites(merchantCodes, gLocation, distance).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> applyForRefund(String orderNo, String refundCause) {

        return apiService.applyRefund(orderNo, refundCause).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<PackageDetailResp> fetchPackageDetail(String adsItemId, String orderNo, String categoryId, String cityCode) {

        return apiService.getSetMealDetail(adsItemId, orderNo, categoryId, cityCode).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<AddAddressInfoResp> submitAddAddress(Address address) {
        // Serializes the Address with JsonUtils.toJson2 into a JSON body. ParamsInterceptor then
        // parses that JSON, adds the common fields and the signature, and sends it as the data
        // form field, so the serialized address must be a JSON object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson2(address));
        return apiService.add(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<MoviesDetailResp> fetchMoviesDetail(String orderNo) {

        return apiService.getEOrderDetail(orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<EpiaoOrderSubmitResp> fetchEpiaoOrderSubmit(RequestBody requestBody) {

        return apiService.submitKKOrder(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<SalePromotionResp> fetchSalePromotion(String gLocation) {

        return apiService.getPromotionItems(gLocation).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<PmsH5Resp> fetchPmsH5(String cityId, String pageId) {

        // The third argument is always the literal h5; callers only choose the city and page.
        return apiService.h5ModulesInfo(cityId, pageId, "h5").compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<GiftResp> fetchGift(String platform, String token, String size) {

        // platform and token are passed explicitly here, in addition to the platform and token
        // values ParamsInterceptor adds.
        return apiService.restaurantGift(platform, token, size).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseStringInt(String userId, int count) {

        // fetchBaseStringInt and sendVerificationCode call two different captcha overloads,
        // (String, int) and (String, int, String).
        return apiService.captcha(userId, count).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderPromoResp> fetchOrderPromo2(String customerId, String cartStr) {

        return apiService.orderEAvailableList(customerId, cartStr).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<CreditsListResp> fetchCreditsList(String customerId) {

        return apiService.couponList(customerId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<CouponResp> fetchCoupon(String cityCode, String voucherCode, float totalAmount) {

        // totalAmount is sent as a float, so its value is subject to float precision.
        return apiService.vouchersInfo(cityCode, voucherCode, totalAmount).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderSubmitResp> fetchOrderSubmitMap(Map<String, Object> requestBody) {

        // Map form of rePayment; the map's entries are serialized by ApiService's annotations,
        // then folded into the data JSON if they form a POST form.
        return apiService.rePayment(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> updateSettings(RequestBody requestBody) {

        return apiService.modifySetting(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<LoginResp> bindWeChat(Map<String, String> params) {

        return apiService.register(params).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<LoginResp> partnerLogin(Map<String, Object> requestBody) {

        return apiService.parnershipInfo(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<EViewOrderResp> fetchEViewOrder(RequestBody requestBody) {

        return apiService.getEViewOrder(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<PoiParamResp> fetchPoiParam() {

        return apiService.poiParam(UserPrefs.getCustomerId()).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<HistoryListResp> fetchHistoryList(String requestBody, String deliveryDate, String merchantCode) {

        // The first argument, named requestBody, is a plain String passed positionally to
        // getHistoryList.
        return apiService.getHistoryList(requestBody, deliveryDate, merchantCode).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<PromoListResp> fetchPromoList(RequestBody requestBody) {

        return apiService.list(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<MoreSetMealResp> fetchMoreSetMeal(RequestBody requestBody) {

        return apiService.getXKSetMeal(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<MerchantIdResp> fetchMerchantId2(String merchantId, String longitude) {

        return apiService.getRestDataByMerchantId(merchantId, longitude).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchDeleteAccount(String regionsCode) {

        return apiService.deleteAccount(regionsCode).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchPayCcbCard(String version) {

        return apiService.payCcbCard(version).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<SetCategoryResp> fetchSetCategory(String gLocation, String storeId) {

        // gLocation and storeId go through in that order.
        return apiService.getSetMealCategory(gLocation, storeId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<MyMessageResp> fetchMyMessage(String customerId, String locationId, String page) {

        return apiService.getMessageList(customerId, locationId, page).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> submitOrderAction(String isNotShow, int foodTime, String orderNo) {

        // foodTime is an int and the other two are strings, passed in the order cancelOrderByUser
        // declares them.
        return apiService.cancelOrderByUser(isNotShow, foodTime, orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> sendVerificationCode(String id, int status, String value) {

        return apiService.captcha(id, status, value).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<DiscoverResp> fetchDiscover(String compareVersion, String version, String cityCode) {

        // compareVersion and version are both forwarded; ParamsInterceptor adds the app version
        // separately on GET requests.
        return apiService.discovery(compareVersion, version, cityCode).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<DelFeeResp> getDeliveryFee(RequestBody requestBody) {

        return apiService.getDeliveryFee(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RestMemoResp> fetchRestMemo() {

        return apiService.userRestMemo(UserPrefs.getCustomerId()).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> submitAddress2(Address address) {
        // Same JSON path as submitAddAddress, posted through modify instead of add and returning
        // only BaseResp.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson2(address));
        return apiService.modify(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ApplyStoreRes> fetchApplyStore(String storeId, String applyFrom, String applyTo) {

        return apiService.applyToStores(storeId, applyFrom, applyTo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<DishesResp> fetchDishesTriple(String merchantCode, String gLocation, String page) {

        // A three-argument sibling of fetchDishes that calls getOnlineRetailersFood with a page
        // value, returning the same DishesResp type.
        return apiService.getOnlineRetailersFood(merchantCode, gLocation, page).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderRemarkResp> fetchOrderRemark(String id, String type, String value) {

        // Calls cancelOrderRemark with values in the same positions as fetchCancelReasons; only
        // the parameter names differ.
        return apiService.cancelOrderRemark(id, type, value).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<JVerifyResp> fetchJVerify(String token, String type) {

        return apiService.loginTokenVerify(token, type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> postBaseRequest(MultipartBody.Part part) {

        // postBaseRequest and fetchBaseObjMap call two update overloads, one with a multipart part
        // and one with a map. A multipart body is not a FormBody, so ParamsInterceptor tries to
        // parse its text as JSON and, when that fails, leaves the request as it was.
        return apiService.update(part).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseMmm(String id, String type, String value) {

        return apiService.statHits(id, type, value).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseTriple(String id, String type, String value) {

        // fetchBaseMmm, fetchBaseTriple and deleteAddress share the (id, type, value) shape but
        // reach statHits, share and deleteAddress.
        return apiService.share(id, type, value).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> deleteAddress(String id, String type, String value) {

        return apiService.deleteAddress(id, type, value).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseFormMap2(Map<String, String> requestBody) {

        return apiService.handleShare(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseFormMap3(Map<String, String> requestBody) {

        // fetchBaseFormMap3 and resetPassword reach modifyPassword and modify2Password with string
        // maps.
        return apiService.modifyPassword(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchPostForm(Map<String, String> requestBody) {

        return apiService.postForm(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> resetPassword(Map<String, String> requestBody) {

        return apiService.modify2Password(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseObjMap(Map<String, Object> requestBody) {

        return apiService.update(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseWithParams(Map<String, Object> requestBody) {

        // fetchBaseWithParams and postBaseObjMap reach modifyPhone and modifyEmail with object
        // maps.
        return apiService.modifyPhone(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> postBaseObjMap(Map<String, Object> requestBody) {

        return apiService.modifyEmail(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseAMap(Map<String, Object> requestBody) {

        return apiService.addRestaurantReview(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> postBaseMap(Map<String, Object> requestBody) {

        return apiService.deleteRemark(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ResponseResult<RestAvailableResp.Data>> fetchBase(String branchId) {

        // The payload type is the nested RestAvailableResp.Data, wrapped in ResponseResult.
        return apiService.getRestaurantStatu(branchId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> fetchBaseC(String code) {

        return apiService.addPreferential(code).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderAgainResp> orderAgain(String orderNo, String branchId, String type) {

        // This overload of againOrder adds branchId and type to the order number used by
        // fetchOrderAgain.
        return apiService.againOrder(orderNo, branchId, type).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<BaseResp> updateRecipient(RequestBody requestBody) {

        return apiService.modifyRecipients(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ResponseResult<Object>> operateOrder(String orderNo, int type, String value) {

        // The int type is sent between the order number and the value.
        return apiService.operateOrder(orderNo, type, value).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<OrderRemarkResp> fetchCancelReasons(String sourceType, String orderType, String orderNo) {

        // Same cancelOrderRemark call as fetchOrderRemark, passing sourceType, orderType and
        // orderNo in the first, second and third positions.
        return apiService.cancelOrderRemark(sourceType, orderType, orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ResponseResult<OrderSubmitResp.Data>> submitPayment(Map<String, Object> requestBody) {

        // Unlike fetchOrderSubmitMap, this goes through rePaymentResult and yields
        // OrderSubmitResp.Data inside a ResponseResult.
        return apiService.rePaymentResult(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    /**
     * 小程序码图片：先取二维码地址，再下载成 Bitmap
     */
    public Observable<Bitmap> getMiniProgramCode(String page, String width, String type, String scene) {

        // The QR lookup goes through the full client with all interceptors, and map then turns its
        // result into a Bitmap.
        return apiService.createQRCode(page, width, type, scene).map(res -> {
            // newBuilder starts from the shared client's settings, so the download reuses its
            // cache, timeouts and connection pool. Clearing both interceptor lists on this builder
            // means the image request carries no added parameters, no data header and no rewritten
            // cache headers.
            OkHttpClient.Builder plainBuilder = okHttpClient.newBuilder();
            plainBuilder.interceptors().clear();
            plainBuilder.networkInterceptors().clear();
            // execute runs the download synchronously inside map. An IOException from it leaves
            // the map function and reaches the subscriber through onError.
            Response response = plainBuilder.build().newCall(new Request.Builder().url(res.data.QRurl).build()).execute();
            try {
                // BitmapFactory returns null for a body it cannot decode, such as an error page or
                // an empty body. That case becomes an IOException, so it arrives as an error
                // rather than as a null item, which RxJava 2 does not allow.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap == null) {
                    throw new IOException("no image at " + res.data.QRurl);
                }
                return bitmap;
            } finally {
                // Closing in finally releases the response and its connection whether decoding
                // succeeded or threw.
                response.close();
            }
        }).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<RestaurantDetailsResp> getActivityDetails(RequestBody requestBody) {

        // Returns the same RestaurantDetailsResp type as getRestaurantDetails but takes a
        // RequestBody and calls getActivityDetails.
        return apiService.getActivityDetails(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ServiceBaseModel<Restaurant>> getBranchDetail(Map<String, String> requestBody) {

        // ServiceBaseModel wraps the Restaurant payload; the map goes to getBranchDetail
        // unchanged.
        return apiService.getBranchDetail(requestBody).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ServiceBaseModel<Food>> getItemDetail(String branchId, String dishesId) {

        // branchId and dishesId are passed positionally to getItemDetail, and the Food payload is
        // wrapped in ServiceBaseModel.
        return apiService.getItemDetail(branchId, dishesId).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ResponseResult<CartResp.Data>> reorder(String orderNo) {

        // Returns CartResp.Data wrapped in ResponseResult, unlike orderAgain, which yields
        // OrderAgainResp.
        return apiService.reorder(orderNo).compose(RxTransformers.applyComputationSchedulers());
    }

    public Observable<ResponseResult<PaymentMethodResp.Data>> fetchOnlinePaymentMethod(String paymentCityId, String customId, String branchId, String crossRiver) {

        // The four strings, including crossRiver, go through as strings in this order, and the
        // result is PaymentMethodResp.Data wrapped in ResponseResult, unlike fetchPaymentMethod.
        return apiService.getOnlinePaymentMethods(paymentCityId, customId, branchId, crossRiver).compose(RxTransformers.applyComputationSchedulers());
    }
}
