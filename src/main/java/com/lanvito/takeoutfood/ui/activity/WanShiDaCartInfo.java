/*
 * Screen showing either the user's saved master card or an unbound state, with one button whose
 * action depends on that state. On create it sets up the LoadSir states and the title bar,
 * switches the binding page host when the API uses the test base URL, and loads the card through
 * the person-info request. With a card held, the button opens a confirm dialog. Without one, the
 * button builds a binding page URL with encoded session, device, locale and city parameters and
 * opens it in a web view for a result. A result code of 10087 reloads the card.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.MasterCard;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WanShiDaCartInfo extends BaseActivity {


    @BindView(R.id.mCartName)
    TextView mCartName;
    @BindView(R.id.bank_master)
    TextView bank_master;
    @BindView(R.id.mCartNum)
    TextView mCartNum;
    @BindView(R.id.mCartView)
    LinearLayout mCartView;
    @BindView(R.id.UnCartView)
    LinearLayout UnCartView;

    @BindView(R.id.mTvBtn)
    TextView mTvBtn;

    @BindView(R.id.mRootview)
    LinearLayout mRootview;


    /**
     * bindCard chooses between the confirm dialog and the binding page by whether this field is
     * non-null.
     */
    MasterCard masterCard;
    /**
     * Host of the binding page. onActivityCreate replaces it when the API runs against the test
     * base URL.
     */
    private String wanshidaUrl = "https://m.delivery.example";

    /**
     * Static forwarder to showMasterCard, for callers that hold only the activity reference.
     */
    static void access$200(WanShiDaCartInfo info, MasterCard card) {
        info.showMasterCard(card);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wan_shi_da_cart_info;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Loading is the default callback, so the root view shows the loading state as soon as it
        // is registered below.
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        TitleBarUtils.setTitle(this, getString(R.string.masterCartTitle));
        TitleBarUtils.bindBackButton(this);

        String currentUrl = ApiClient.retrofit.baseUrl().toString();
        // This is an exact string comparison, trailing slash included; any other base URL keeps
        // the default host.
        if (currentUrl.equals("https://test-api.delivery.example/")) { //测试地址
            wanshidaUrl = "http://test2-mobile.delivery.example";
        }
        // The returned load service is stored in mBaseLoadService and wraps mRootview with the
        // loading, no-network, error and no-address states.
        mBaseLoadService = loadSir.register(mRootview, this);
        loadMasterCard();
        mTvBtn.setOnClickListener(v -> bindCard());


    }

    private void bindCard() {
        if (masterCard != null) {
            DialogUtils.showPublicDialog(WanShiDaCartInfo.this,
                    getString(R.string.noCartInfo),
                    getString(R.string.no),
                    getString(R.string.confirm_question),
                    new CartClearClickListener(this));
        } else {
            // langType is 1 for Chinese and 2 for any other language.
            int langType = 1;
            if (!LocaleUtils.isChineseLanguage())
                langType = 2;
            // The city is looked up by the current landmark's city id. An unknown city leaves
            // cityId empty, which becomes an empty city_id parameter.
            NewCityResp.DataBean.CityListBean cityListBean = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
            String session = SpUtils.getStringOrEmpty("session_id");
            String pushCode = SpUtils.getStringOrEmpty("push_code");

            StringBuilder sb = new StringBuilder();

            String cityId = "";
            if (cityListBean != null)
                cityId = cityListBean.cityId + "";

            String orderData = "?Fresul=";
            // The callback URL is encoded as a whole so that its own ? and = stay inside the
            // single callbackUrl parameter; for example ':' becomes %3A and '?' becomes %3F.
            String mUrl = wanshidaUrl + "/masterCard/msdLink.html?callbackUrl=" + encodeUrlParam("lanvito://BindCart" + orderData);
            sb.append(mUrl);
            // Every value goes through encodeUrlParam, so a null or empty value, such as a missing
            // session or token, becomes an empty parameter rather than the text null.
            sb.append("&").append("language=").append(encodeUrlParam(langType + ""))
                    .append("&").append("device_type=").append(encodeUrlParam(2 + ""))
                    .append("&").append("client_type=").append(encodeUrlParam(6 + ""))
                    .append("&").append("session_id=").append(encodeUrlParam(session))
                    .append("&").append("device_id=").append(encodeUrlParam(ScreenUtils.getDeviceId()))
                    .append("&").append("login_token=").append(encodeUrlParam(UserPrefs.getUserToken()))
                    .append("&").append("city_id=").append(encodeUrlParam(cityId))
                    .append("&").append("version=").append(encodeUrlParam(AppUtils.getVersionName()))
                    .append("&").append("JGRegistrationID=").append(encodeUrlParam(pushCode));


            // Opened with request code 100. onActivityResult checks only the result code.
            LanvitoWebViewActivity.startWebViewActivityForResult(WanShiDaCartInfo.this,
                    sb.toString(), 100,
                    false, getString(R.string.mine_help_center));
        }
    }

    private void loadMasterCard() {
        // With no user token, no request is made.
        if (!TextUtils.isEmpty(UserPrefs.getUserToken())) {
            ApiClient.getInstance().fetchPersonInfo()
                    .compose(RxTransformers.bindUntilDestroy(WanShiDaCartInfo.this))
                    .subscribe(new MasterCardObserver(WanShiDaCartInfo.this));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10087 triggers a reload; the request code is not checked.
        if (resultCode == 10087) {
            loadMasterCard();
        }
    }

    void showMasterCard(MasterCard masterCard) {
        if (masterCard != null) {
            mCartName.setText(masterCard.brand);
            mCartView.setVisibility(View.VISIBLE);
            UnCartView.setVisibility(View.GONE);

            // The number must be non-null and at least four characters long for the substring
            // below. Only the last four characters follow the fixed mask, so a number ending in
            // 1234 shows as xxxx xxxx 1234.
            String number = masterCard.number;
            String cartLastNum = number.substring(number.length() - 4);
            mCartNum.setText("xxxx xxxx " + cartLastNum);
            bank_master.setText(masterCard.scheme);
            // With a card bound, the same button is labelled delete; bindCard then opens the
            // confirm dialog.
            mTvBtn.setText(getString(R.string.delete));
        } else {
            UnCartView.setVisibility(View.VISIBLE);
            mCartView.setVisibility(View.GONE);

            mTvBtn.setText(getString(R.string.bindMasterCart));
        }
    }

    /**
     * 编码url上的参数
     */
    private String encodeUrlParam(String param) {
        String result = "";
        // Null and empty input both return an empty string.
        if (TextUtils.isEmpty(param)) {
            return result;
        }

        try {
            // URLEncoder turns spaces into '+' and a literal '+' into %2B, so the replacement
            // affects only spaces. For example, "a b+c" encodes to "a+b%2Bc" and then becomes
            // "a%20b%2Bc".
            result = URLEncoder.encode(param, "utf-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the empty result is returned.
            e.printStackTrace();
        }
        return result;
    }


}
