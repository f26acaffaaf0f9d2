/*
 * Routes in-app scheme URLs to screens. Each entry point parses the URL and returns silently
 * unless it is non-empty and the package manager finds an activity for an ACTION_VIEW intent on
 * it. It then branches on the URI host: most hosts copy query parameters into intent extras and
 * start a screen, some call the API and hand the result to an observer, and unmatched hosts open
 * http URLs in the in-app web view or fall back to MainActivity. openSchemeUrl works from an
 * Activity, openSchemeUrlFromContext from a plain Context with fewer hosts and an extra isShare
 * flag, and injectUserInfo only answers the eUserInvalidated host by calling into a WebView's
 * JavaScript. Routing that reaches the end clears the stored scheme_url entry.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.GoodListActivity;
import com.lanvito.takeoutfood.ui.activity.KkMakeOrder;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;
import com.lanvito.takeoutfood.ui.activity.MoviesOrderDetail;
import com.lanvito.takeoutfood.ui.activity.MyMessageActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.ui.activity.OnlineHomeActivity;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantPackageActivity;
import com.lanvito.takeoutfood.ui.activity.SetMealListActivity;
import com.lanvito.takeoutfood.widget.loadingdialog.SpotsDialog;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Holds no state; every method is static and repeats the same parse-and-check preamble.
 */
public class SchemeRouter {

    /**
     * Routes url from an Activity; enterWay travels on as the fromType extra to screens that take
     * it. An Activity is needed because some hosts call onBackPressed, setResult or finish on it.
     */
    public static void openSchemeUrl(Activity act, String url, String enterWay) {

        if (TextUtils.isEmpty(url))
            return;

        Uri uri = Uri.parse(url);

        if (uri == null) {
            return;
        }
        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);

        // Only URLs that some installed activity can view are routed; if none matches, the method
        // returns before the scheme_url reset at the end.
        List<ResolveInfo> list = act.getPackageManager().queryIntentActivities(intent1, 0);
        if (list.isEmpty()) {
            return;
        }

        // The host names the route; TextUtils.equals matches it exactly and case-sensitively, and
        // a null host falls through to the final else.
        String host = uri.getHost();

        // Shared intent for branches that only add extras and set the class; other branches
        // replace it with a new intent.
        Intent intent = new Intent();
        if (TextUtils.equals(host, "showshop")) {
            String bwic = uri.getQueryParameter("bwic");
            String branchId = uri.getQueryParameter("branchId");
            String restName = uri.getQueryParameter("restName");
            String isAdd = uri.getQueryParameter("isAdd");
            String type = uri.getQueryParameter("type");
            String foodId = uri.getQueryParameter("foodId");

            String from = uri.getQueryParameter("from");
            // A from value of smsh switches to the partnership order type and records the current
            // time under lastSmshTime.
            if (TextUtils.equals(from, "smsh")){
                OrderContext.setPartnershipOrderType();
                ConfigStore.putLong("lastSmshTime", System.currentTimeMillis());
            }
             /*type 1 有地址*/
            if (TextUtils.equals(type, "1")) {
                // With type 1 the URL carries a full delivery address, packed into an Address
                // extra; gLocation is also passed alone as map_location.
                String addrId = uri.getQueryParameter("addrId");
                String addrRoad = uri.getQueryParameter("addrRoad");
                String gLocation = uri.getQueryParameter("gLocation");
                String apartment = uri.getQueryParameter("apartment");
                String city = uri.getQueryParameter("city");
                String nickName = uri.getQueryParameter("nickName");

                Address address = new Address();
                address.addrId = addrId;
                address.addrRoad = addrRoad;
                address.location = gLocation;
                address.apartment = apartment;
                address.city = city;
                address.nickName = nickName;
                intent.putExtra("address", address);
                intent.putExtra("map_location", gLocation);
            }

            // Absent parameters stay null in these extras; is_add_cart is true only when isAdd is
            // exactly "1".
            intent.putExtra("foodId_add_cart", foodId);
            intent.putExtra("branchId", branchId);
            intent.putExtra("bwic", bwic);
            intent.putExtra("restName", restName);
            intent.putExtra("is_add_cart", TextUtils.equals(isAdd, "1"));

            // External tags the entry page: 1 when the URL contains /app/act/index.html, otherwise
            // 2 when it contains /page/h5act.html#/index?, otherwise 0; a URL holding only the
            // second path gives 2.
            String external = "1";
            if (TextUtils.isEmpty(url) || !url.contains("/app/act/index.html")) {
                if (!TextUtils.isEmpty(url) && url.contains("/page/h5act.html#/index?")) {
                    external = "2";
                } else {
                    external = "0";
                }
            }
            // Reports an OrderFromH5 analytics event whose value joins the URL and branchId with a
            // slash.
            MobclickAgent.onEvent(act, "OrderFromH5", url + "/" + branchId);

            intent.setClass(act, RestaurantDetailsActivity.class);
            intent.putExtra("res_come_form", 4);
            intent.putExtra("External", external);
            intent.putExtra("fromType", enterWay);
            // fromType and surl carry enterWay and the full URL on to the restaurant screen.
            intent.putExtra("surl", url);
            act.startActivity(intent);
            // scheme_url is cleared here and once more after the branch chain.
            ConfigStore.putString("scheme_url", "");
        } else if (TextUtils.equals(host, "toDetailByRestMerId")) {// 通过merid跳转到店铺详情
            String merchantId = uri.getQueryParameter("restMerId");
            String goodsId = uri.getQueryParameter("categoryIndex");
            String from = uri.getQueryParameter("tabType");

            // Without restMerId no request is made; otherwise the lookup uses the current location
            // id and MerchantIdObserver receives the result along with the activity, enterWay,
            // tabType and categoryIndex.
            if (!TextUtils.isEmpty(merchantId)) {
                ApiClient.getInstance().fetchMerchantId(merchantId, AppConfigStore.getCurrentLocationId()).subscribe(new MerchantIdObserver(act, enterWay, from, goodsId));
            }
        } else if (TextUtils.equals(host, "eshopHomepage")) {
            // eshopHomepage and tohomepage open their screens without extras.
            act.startActivity(new Intent(act, OnlineHomeActivity.class));
        } else if (TextUtils.equals(host, "showpage")) {
            uri.getQueryParameter("pagename");
        } else if (TextUtils.equals(host, "tomessagecenter")) {
            intent = new Intent(act, MyMessageActivity.class);
            intent.putExtra("fromType", enterWay);
            intent.putExtra("surl", url);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "tohomepage")) {
            act.startActivity(new Intent(act, MainActivity.class));
        } else if (TextUtils.equals(host, "goToEatInRestlist")) {
            //打开所有堂食列表页
            String type = uri.getQueryParameter("type");

            // type 0, or any other value including a missing one, opens RestaurantPackageActivity;
            // 1 opens SetMealListActivity and 2 opens MoreSetMealActivity.
            if (TextUtils.equals("0", type)) {
                intent = new Intent(act, RestaurantPackageActivity.class);
            } else if (TextUtils.equals("1", type)) {
                intent = new Intent(act, SetMealListActivity.class);
            } else if (TextUtils.equals("2", type)) {
                intent = new Intent(act, MoreSetMealActivity.class);
            } else {
                intent = new Intent(act, RestaurantPackageActivity.class);
            }

            intent.putExtra("fromType", enterWay);
            intent.putExtra("surl", url);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "goToPackagelist")) {
            //打开所有【搭配】列表页
            intent = new Intent(act, MoreSetMealActivity.class);
            intent.putExtra("fromType", enterWay);
            intent.putExtra("surl", url);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "closeCurrentWebView")) {
            // Closing is delegated to the activity's own back handling.
            act.onBackPressed();
        } else if (TextUtils.equals(host, "packageHomePage")) {
            intent = new Intent(act, SetMealListActivity.class);
            intent.putExtra("fromType", enterWay);
            intent.putExtra("surl", url);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "BindCart")) {
            //绑卡
            String token = UserPrefs.getUserToken();
            // The profile is fetched only when a user token is stored; UserInfoObserver gets the
            // result with the activity.
            if (!TextUtils.isEmpty(token)) {
                ApiClient.getInstance().fetchPersonInfo().subscribe(new UserInfoObserver(act));
            }
        } else if (TextUtils.equals(host, "FmsdCardlinked")) {
            String FresulString = uri.getQueryParameter("Fresul");
            // Card-link result: Fresul 1 sets result code 10088; any other number, or a missing
            // value, shows the failure toast and sets 10089. Each path then finishes the activity
            // so the result goes back to its caller.
            if (!TextUtils.isEmpty(FresulString)) {
                int Fresul = Integer.parseInt(FresulString);
                if (Fresul == 1) {
                    act.setResult(10088);
                } else {
                    ToastUtils.show(act.getString(R.string.card_add_fail));
                    act.setResult(10089);
                }
                act.finish();
            } else {
                ToastUtils.show(act.getString(R.string.card_add_fail));
                act.setResult(10089);
                act.finish();
            }
        } else if (TextUtils.equals(host, "createMovieOrder")) {
            String orderNo = uri.getQueryParameter("orderId");
            // The shared intent carries orderId as orderNo plus is_form_web true into
            // MoviesOrderDetail.
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("is_form_web", true);
            intent.setClass(act, MoviesOrderDetail.class);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "packageDetail")) {
            String branchIdStr = uri.getQueryParameter("branchId");
            String itemIdStr = uri.getQueryParameter("itemId");
            String lCityId = uri.getQueryParameter("lCityId");
            intent = new Intent(act, PackageDetailActivity.class);
            // itemId becomes the setMealId extra; lCityId is passed through unchanged.
            intent.putExtra("setMealId", itemIdStr);
            intent.putExtra("branchId", branchIdStr);
            intent.putExtra("lCityId", lCityId);
            intent.putExtra("fromType", enterWay);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "H5SaveOrSharePic")) {
            LanvitoWebViewActivity lanvitoWebViewActivity;
            final SpotsDialog loadingDialog;

            // The WeChat API object is used only to check that WeChat is installed before sharing.
            IWXAPI api = WXAPIFactory.createWXAPI(act, WXEntryActivity.wxAppId, true);
            String type = uri.getQueryParameter("type");
            String sharePicUrl = uri.getQueryParameter("sharePicUrl");
            // This branch needs act to be a LanvitoWebViewActivity for the cast to succeed. The
            // loading dialog shown next is handed to the Glide targets or the permission callback,
            // and branches that stop here dismiss it themselves.
            lanvitoWebViewActivity = (LanvitoWebViewActivity) act;
            loadingDialog = DialogUtils.showActivityLoadingDialog(act, "");
            // weichatimeline and weichatfriends load sharePicUrl as a bitmap through Glide into
            // different share targets; with WeChat missing, the dialog is closed, a toast shown
            // and the method returns before the scheme_url reset.
            if ("weichatimeline".equals(type)) {
                if(!api.isWXAppInstalled()){
                    DialogUtils.dismissSafely(loadingDialog);
                    ToastUtils.show(act.getResources().getString(R.string.warn_uninstall_weixin));
                    return;
                }
                Glide.with(act).load(sharePicUrl).asBitmap().into(new ShareBitmapTarget(loadingDialog,lanvitoWebViewActivity));
            } else if ("weichatfriends".equals(type)) {
                if(!api.isWXAppInstalled()){
                    DialogUtils.dismissSafely(loadingDialog);
                    ToastUtils.show(act.getResources().getString(R.string.warn_uninstall_weixin));
                    return;
                }
                Glide.with(act).load(sharePicUrl).asBitmap().into(new WeixinShareTarget(loadingDialog,lanvitoWebViewActivity));
            } else if ("saveToPhotos".equals(type)) {
                // saveToPhotos first asks the web view activity's permission helper;
                // PermissionCallback gets the activity, the picture URL and the dialog.
                lanvitoWebViewActivity.apply.requestPermission(new PermissionCallback(act,sharePicUrl,loadingDialog));
            } else {
                // An unknown type only closes the loading dialog.
                DialogUtils.dismissSafely(loadingDialog);
            }
        }else if (TextUtils.equals(host, "productionDetail")) {
            //商品详情
            String itemId = uri.getQueryParameter("itemId");
            String branchId = uri.getQueryParameter("branchId");
            String itemType = uri.getQueryParameter("itemType");
            Intent intent2 = new Intent(act, OnlineGoodDetail.class);
            // itemId, branchId and itemType pass through as strings, null when absent.
            intent2.putExtra("itemId", itemId);
            intent2.putExtra("branchId", branchId);
            intent2.putExtra("itemType", itemType);
            act.startActivity(intent2);
        } else if (TextUtils.equals(host, "shopProductionlist")) {
            //商品晒表
            String categoryOne = uri.getQueryParameter("categoryOne");
            String categoryTwo = uri.getQueryParameter("categoryTwo");
            String materialId = uri.getQueryParameter("materialId");
            String favoriteId = uri.getQueryParameter("favoriteId");
            String comeType = uri.getQueryParameter("comeType");
            String categoryName = uri.getQueryParameter("materialType");
            ProductCateResp.DataBean dataBean = new ProductCateResp.DataBean();
            dataBean.categoryOne = categoryOne;
            dataBean.categoryTwo = categoryTwo;
            dataBean.materialId = materialId;
            dataBean.favoriteId = favoriteId;
            dataBean.materialType = categoryName;
            // comeType is parsed by NumberUtils.parseInt into the numeric type; the other query
            // values are copied as strings into the category bean.
            dataBean.type = NumberUtils.parseInt(comeType);
            Intent intent2 = new Intent(act, GoodListActivity.class);
            intent2.putExtra("category", dataBean);
            act.startActivity(intent2);
        } else if (TextUtils.equals(host, "createKKOrder")) {
            String orderId = uri.getQueryParameter("orderId");
            // KkMakeOrder opens only for a non-empty orderId; otherwise a toast reports the empty
            // orderId.
            if (!TextUtils.isEmpty(orderId)) {
                Intent makeOrder = new Intent(act, KkMakeOrder.class);
                makeOrder.putExtra("orderNo", orderId);
                act.startActivity(makeOrder);
            } else {
                ToastUtils.show("失败了！orderId为空");
            }
        } else {
            // 以http/https打头，使用页面打开，否则打开首页
            if (url.startsWith("http") || url.startsWith("https")) {
                // Unmatched hosts end here, including a URL without a host.
                LanvitoWebViewActivity.startWebViewActivity(act, url);
            } else {
                //默认打开首页
                act.startActivity(new Intent(act, MainActivity.class));
            }
        }
        // Only paths that reach this point clear the stored scheme_url; the early returns above
        // leave it as it was.
        ConfigStore.putString("scheme_url", "");
    }

    //限定的外部跳转 Context
    public static void openSchemeUrlFromContext(Context act, String url, String enterWay, int isSharePkg) {

        // Same routing as openSchemeUrl for a plain Context: it has no BindCart or FmsdCardlinked
        // branch, gives closeCurrentWebView no effect, adds isSharePkg as the isShare extra for
        // goToEatInRestlist and packageHomePage, and uses the non-activity loading dialog and
        // separate observer and target classes.
        if (TextUtils.isEmpty(url))
            return;

        Uri uri = Uri.parse(url);

        if (uri == null) {
            return;
        }
        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);

        // As above, only URLs some activity can view are routed; otherwise the reset at the end is
        // skipped too.
        List<ResolveInfo> list = act.getPackageManager().queryIntentActivities(intent1, 0);
        if (list.isEmpty()) {
            return;
        }

        String host = uri.getHost();

        Intent intent = new Intent();
        if (TextUtils.equals(host, "showshop")) {
            String bwic = uri.getQueryParameter("bwic");
            String branchId = uri.getQueryParameter("branchId");
            String restName = uri.getQueryParameter("restName");
            String isAdd = uri.getQueryParameter("isAdd");
            String type = uri.getQueryParameter("type");
            String foodId = uri.getQueryParameter("foodId");

            String from = uri.getQueryParameter("from");
            // from=smsh again switches to the partnership order type and stamps lastSmshTime.
            if (TextUtils.equals(from, "smsh")){
                OrderContext.setPartnershipOrderType();
                ConfigStore.putLong("lastSmshTime", System.currentTimeMillis());
            }
             /*type 1 有地址*/
            if (TextUtils.equals(type, "1")) {
                // type 1 again packs the address parameters into an Address extra.
                String addrId = uri.getQueryParameter("addrId");
                String addrRoad = uri.getQueryParameter("addrRoad");
                String gLocation = uri.getQueryParameter("gLocation");
                String apartment = uri.getQueryParameter("apartment");
                String city = uri.getQueryParameter("city");
                String nickName = uri.getQueryParameter("nickName");

                Address address = new Address();
                address.addrId = addrId;
                address.addrRoad = addrRoad;
                address.location = gLocation;
                address.apartment = apartment;
                address.city = city;
                address.nickName = nickName;
                intent.putExtra("address", address);
                intent.putExtra("map_location", gLocation);
            }

            intent.putExtra("foodId_add_cart", foodId);
            intent.putExtra("branchId", branchId);
            intent.putExtra("bwic", bwic);
            intent.putExtra("restName", restName);
            intent.putExtra("is_add_cart", TextUtils.equals(isAdd, "1"));

            // Same External rule: 1 for /app/act/index.html, else 2 for /page/h5act.html#/index?,
            // else 0.
            String external = "1";
            if (TextUtils.isEmpty(url) || !url.contains("/app/act/index.html")) {
                if (!TextUtils.isEmpty(url) && url.contains("/page/h5act.html#/index?")) {
                    external = "2";
                } else {
                    external = "0";
                }
            }
            MobclickAgent.onEvent(act, "OrderFromH5", url + "/" + branchId);

            intent.setClass(act, RestaurantDetailsActivity.class);
            intent.putExtra("res_come_form", 4);
            intent.putExtra("External", external);
            intent.putExtra("fromType", enterWay);
            intent.putExtra("surl", url);
            act.startActivity(intent);
            ConfigStore.putString("scheme_url", "");
        } else if (TextUtils.equals(host, "toDetailByRestMerId")) {// 通过merid跳转到店铺详情
            String merchantId = uri.getQueryParameter("restMerId");
            String goodsId = uri.getQueryParameter("categoryIndex");
            String from = uri.getQueryParameter("tabType");

            // MerchantIdCallback takes the place of MerchantIdObserver here and receives the
            // Context instead of an Activity.
            if (!TextUtils.isEmpty(merchantId)) {
                ApiClient.getInstance().fetchMerchantId(merchantId, AppConfigStore.getCurrentLocationId()).subscribe(new MerchantIdCallback(act, enterWay, from, goodsId));
            }
        } else if (TextUtils.equals(host, "showpage")) {
            uri.getQueryParameter("pagename");
        } else if (TextUtils.equals(host, "eshopHomepage")) {
            act.startActivity(new Intent(act, OnlineHomeActivity.class));
        } else if (TextUtils.equals(host, "tomessagecenter")) {
            intent = new Intent(act, MyMessageActivity.class);
            intent.putExtra("fromType", enterWay);
            intent.putExtra("surl", url);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "tohomepage")) {
            act.startActivity(new Intent(act, MainActivity.class));
        } else if (TextUtils.equals(host, "goToEatInRestlist")) {
            //打开所有堂食列表页
            String type = uri.getQueryParameter("type");

            // Same type mapping as in openSchemeUrl; missing or unknown types open
            // RestaurantPackageActivity.
            if (TextUtils.equals("0", type)) {
                intent = new Intent(act, RestaurantPackageActivity.class);
            } else if (TextUtils.equals("1", type)) {
                intent = new Intent(act, SetMealListActivity.class);
            } else if (TextUtils.equals("2", type)) {
                intent = new Intent(act, MoreSetMealActivity.class);
            } else {
                intent = new Intent(act, RestaurantPackageActivity.class);
            }
            // isShare carries the caller's isSharePkg flag; only this branch and packageHomePage
            // add it.
            intent.putExtra("isShare", isSharePkg);
            intent.putExtra("fromType", enterWay);
            intent.putExtra("surl", url);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "goToPackagelist")) {
            //打开所有【搭配】列表页
            intent = new Intent(act, MoreSetMealActivity.class);
            intent.putExtra("fromType", enterWay);
            intent.putExtra("surl", url);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "closeCurrentWebView")) {
            // 不做处理
        } else if (TextUtils.equals(host, "packageHomePage")) {
            intent = new Intent(act, SetMealListActivity.class);
            intent.putExtra("fromType", enterWay);
            intent.putExtra("surl", url);
            intent.putExtra("isShare", isSharePkg);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "createMovieOrder")) {
            String orderNo = uri.getQueryParameter("orderId");
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("is_form_web", true);
            intent.setClass(act, MoviesOrderDetail.class);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "packageDetail")) {
            String branchIdStr = uri.getQueryParameter("branchId");
            String itemIdStr = uri.getQueryParameter("itemId");
            String lCityId = uri.getQueryParameter("lCityId");
            intent = new Intent(act, PackageDetailActivity.class);
            intent.putExtra("setMealId", itemIdStr);
            intent.putExtra("branchId", branchIdStr);
            intent.putExtra("lCityId", lCityId);
            intent.putExtra("fromType", enterWay);
            act.startActivity(intent);
        } else if (TextUtils.equals(host, "H5SaveOrSharePic")) {
            LanvitoWebViewActivity lanvitoWebViewActivity;
            final SpotsDialog loadingDialog;

            IWXAPI api = WXAPIFactory.createWXAPI(act, WXEntryActivity.wxAppId, true);
            String type = uri.getQueryParameter("type");
            String sharePicUrl = uri.getQueryParameter("sharePicUrl");
            // As in openSchemeUrl, the Context must be a LanvitoWebViewActivity for this cast to
            // succeed.
            lanvitoWebViewActivity = (LanvitoWebViewActivity) act;
            // The loading dialog comes from showLoadingDialog instead of the activity variant.
            loadingDialog = DialogUtils.showLoadingDialog(act, "");
            // WeChat shares go through ShareCircleTarget and ShareWeixinTarget; a missing WeChat
            // app closes the dialog, shows a toast and returns before the final reset.
            if ("weichatimeline".equals(type)) {
                if(!api.isWXAppInstalled()){
                    DialogUtils.dismissSafely(loadingDialog);
                    ToastUtils.show(act.getResources().getString(R.string.warn_uninstall_weixin));
                    return;
                }
                Glide.with(act).load(sharePicUrl).asBitmap().into(new ShareCircleTarget(loadingDialog,lanvitoWebViewActivity));
            } else if ("weichatfriends".equals(type)) {
                if(!api.isWXAppInstalled()){
                    DialogUtils.dismissSafely(loadingDialog);
                    ToastUtils.show(act.getResources().getString(R.string.warn_uninstall_weixin));
                    return;
                }
                Glide.with(act).load(sharePicUrl).asBitmap().into(new ShareWeixinTarget(loadingDialog,lanvitoWebViewActivity));
            } else if ("saveToPhotos".equals(type)) {
                // Saving to photos requests permission through ImagePermissionCallback with the
                // picture URL and the dialog.
                lanvitoWebViewActivity.apply.requestPermission(new ImagePermissionCallback(act,sharePicUrl,loadingDialog));
            } else {
                DialogUtils.dismissSafely(loadingDialog);
            }
        } else if (TextUtils.equals(host, "productionDetail")) {
            //商品详情
            String itemId = uri.getQueryParameter("itemId");
            String branchId = uri.getQueryParameter("branchId");
            String itemType = uri.getQueryParameter("itemType");
            Intent intent2 = new Intent(act, OnlineGoodDetail.class);
            intent2.putExtra("itemId", itemId);
            intent2.putExtra("branchId", branchId);
            intent2.putExtra("itemType", itemType);
            act.startActivity(intent2);
        } else if (TextUtils.equals(host, "shopProductionlist")) {
            //商品晒表
            String categoryOne = uri.getQueryParameter("categoryOne");
            String categoryTwo = uri.getQueryParameter("categoryTwo");
            String materialId = uri.getQueryParameter("materialId");
            String favoriteId = uri.getQueryParameter("favoriteId");
            String comeType = uri.getQueryParameter("comeType");
            String categoryName = uri.getQueryParameter("materialType");
            ProductCateResp.DataBean dataBean = new ProductCateResp.DataBean();
            dataBean.categoryOne = categoryOne;
            dataBean.categoryTwo = categoryTwo;
            dataBean.materialId = materialId;
            dataBean.favoriteId = favoriteId;
            dataBean.materialType = categoryName;
            // comeType becomes the numeric type through NumberUtils.parseInt, as in openSchemeUrl.
            dataBean.type = NumberUtils.parseInt(comeType);
            Intent intent2 = new Intent(act, GoodListActivity.class);
            intent2.putExtra("category", dataBean);
            act.startActivity(intent2);
        } else if (TextUtils.equals(host, "createKKOrder")) {
            String orderId = uri.getQueryParameter("orderId");
            // An empty or missing orderId shows the failure toast instead of opening KkMakeOrder.
            if (!TextUtils.isEmpty(orderId)) {
                Intent makeOrder = new Intent(act, KkMakeOrder.class);
                makeOrder.putExtra("orderNo", orderId);
                act.startActivity(makeOrder);
            } else {
                ToastUtils.show("失败了！orderId为空");
            }
        } else {
            // 以http/https打头，使用页面打开，否则打开首页
            if (url.startsWith("http") || url.startsWith("https")) {
                // Unmatched hosts open http URLs in the web view and anything else on
                // MainActivity.
                LanvitoWebViewActivity.startWebViewActivity(act, url);
            } else {
                //默认打开首页
                act.startActivity(new Intent(act, MainActivity.class));
            }
        }
        // Cleared only when the method runs to this point.
        ConfigStore.putString("scheme_url", "");
    }

    /**
     * Answers a web page's request for user info: after the same non-empty and resolvable checks,
     * only the eUserInvalidated host acts, and every other host is ignored without touching
     * scheme_url.
     */
    public static void injectUserInfo(Activity act, String url, WebView webView, String enterWay) {

        if (TextUtils.isEmpty(url))
            return;

        Uri uri = Uri.parse(url);

        if (uri == null) {
            return;
        }
        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);

        // Returns without calling the page when no activity can view the URL.
        List<ResolveInfo> list = act.getPackageManager().queryIntentActivities(intent1, 0);
        if (list.isEmpty()) {
            return;
        }

        String host = uri.getHost();

        // The token is the MD5 of a fixed prefix joined to DateHelper.getTodayDate(), so the same
        // date value always yields the same token; it goes to the page's getUserInfo function as a
        // quoted string argument.
        if (TextUtils.equals(host, "eUserInvalidated")) {
            String md5Source = "SECRET_KEY_PLACEHOLDER@@" + DateHelper.getTodayDate();
            String token = CryptoUtils.md5(md5Source);

            // loadUrl with a javascript: URL runs the call inside the page loaded in webView.
            webView.loadUrl("javascript:getUserInfo('" + token + "')");
        }
    }


}
