/*
 * Contact screen offering live chat and a phone list. onActivityCreate sets the title, caches the
 * city list from CityManager, reads the address flag, adds icons to both buttons, wires their
 * clicks and loads a blurred, fit-centered background with Glide. The phone button opens a
 * CustomDialog listing each city with its service number; the activity is that dialog's listener,
 * so the tapped row index is mapped back into the cached list to dial that number. The chat button
 * opens a web view page chosen by language. When launched with the address flag set, both clicks
 * are also reported to analytics.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.CustomDialog;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PermissionHelper;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.BlurTransformation;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ConnectLanvitoActivity extends BaseActivity implements CustomDialog.OtherButtonListener {

    /**
     * Set once in onActivityCreate; the dialog rows are built from it, and button clicks are
     * resolved against it by the same index.
     */
    private List<NewCityResp.DataBean.CityListBean> mCitys;
    /**
     * From the "address" extra; it only decides whether the analytics events are sent.
     */
    private boolean isFromAddress;

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.tv_phone_service)
    TextView tvPhoneService;

    @BindView(R.id.tv_online_service)
    TextView tvOnlineService;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    private PermissionHelper apply;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_connectsherpas;
    }

    private void setupClickListeners() {
        tvOnlineService.setOnClickListener(v -> {
            if (isFromAddress) {
                MobclickAgent.onEvent(getApplicationContext(), "NoMyAddressClickOnlineService");
            }
            openOnlineService();
        });

        tvPhoneService.setOnClickListener(v -> {
            if (isFromAddress) {
                MobclickAgent.onEvent(getApplicationContext(), "NoMyAddressClickTelService");
            }
            showCityPhoneDialog();
        });
    }

    /**
     * 展示城市及电话列表
     */
    private void showCityPhoneDialog() {
        // With no cities cached, no dialog is built, so the phone button does nothing.
        if (mCitys == null || mCitys.size() <= 0) return;

        String[] otherItems = new String[mCitys.size()];
        for (int i = 0; i < mCitys.size(); i++) {
            NewCityResp.DataBean.CityListBean cityListBean = mCitys.get(i);
            // Row i reads as name, space, number, e.g. city "X" with phone "100" gives "X 100".
            otherItems[i] = cityListBean.cityName + " " + cityListBean.csrPhone;
        }
        CustomDialog.Builder builder = CustomDialog.createBuilder(this);
        builder.setTitleRes(R.string.text_lanvito_customer);
        builder.setOtherButtons(otherItems);
        builder.setCancelable(true);
        // The activity receives the row index, which matches the index in mCitys.
        builder.setOtherButtonListener(this);
        builder.create();
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setTitle(this, getString(R.string.text_connect_lanvito));
        mCitys = CityManager.getCityList();
        isFromAddress = getIntent().getBooleanExtra("address", false);

        TextHelper.prependDrawable(tvOnlineService, getResources().getDrawable(R.drawable.ic_live_chat), 3);
        TextHelper.prependDrawable(tvPhoneService, getResources().getDrawable(R.drawable.ic_phone_call), 3);

        setupClickListeners();

        // 设置背景
        DrawableRequestBuilder requestBuilder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_login_top));
        // Fit-center scaling and the blur transformation are set before into() starts the load.
        requestBuilder.fitCenter();
        requestBuilder.bitmapTransform(new Transformation[]{new BlurTransformation(this)});
        requestBuilder.into(ivBg);
    }

    @Override
    public void onOtherButtonClick(int which) {
        // which is the tapped row; it indexes mCitys directly, and that list is not changed after
        // the dialog is built.
        NewCityResp.DataBean.CityListBean cityListBean = mCitys.get(which);
        callPhone(cityListBean.csrPhone);
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself; the tel: prefix makes the Uri a phone number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openOnlineService() {
        // Chinese-language devices get one chat page and all others a second one; either opens in
        // the in-app web view under the live chat title.
        String url = LocaleUtils.isChineseLanguage()
                ? "https://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=YOUR_ADMIUIN&ltype=1&iscallback=0&page_templete_id=40484&is_message_sms=0&is_send_mail=0&action=acd&acd=1&type_code=1"
                : "https://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=YOUR_ADMIUIN&ltype=2&iscallback=0&page_templete_id=40484&is_message_sms=0&is_send_mail=0&action=acd&acd=1&type_code=1";
        LanvitoWebViewActivity.startWebViewActivity(this, url, getString(R.string.text_live_chat));
    }
}
