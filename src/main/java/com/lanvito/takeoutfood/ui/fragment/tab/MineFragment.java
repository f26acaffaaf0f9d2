/*
 * Runs the account tab: it shows the user's name, avatar and coupon count, an unread-message badge
 * and a coupon red dot, and opens addresses, favourites, coupons, invitations, messages, settings,
 * FAQ, contact, online chat and a support phone. Data reloads through initData on resume and when
 * the fragment is un-hidden, through onRefresh on pull, and through refreshUser on a matching
 * MessageEvent; request results go to callback objects built with this fragment. updatePersonInfo
 * and updateMessageBadge write fetched data to the views. Actions that need an account go through
 * UnLoginStart or LoginManager when nobody is logged in, and EventBus registration spans
 * onActivityCreate to onDestroy.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.HeartMessageResp;
import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.CustomDialog;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;
import com.lanvito.takeoutfood.ui.activity.MyCouponActivity;
import com.lanvito.takeoutfood.ui.activity.MyFavouriteActivity;
import com.lanvito.takeoutfood.ui.activity.MyMessageActivity;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;
import com.lanvito.takeoutfood.ui.activity.SettingActivity;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.H5UrlUtils;
import com.lanvito.takeoutfood.utils.ImageLoader2;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.BadgeView;
import com.lanvito.takeoutfood.widget.MineItemView;
import com.lanvito.takeoutfood.widget.MineSecondItemView;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as its own click, refresh and dialog-button listener, so onClick, onRefresh and
 * onOtherButtonClick are where those events land.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, CustomDialog.OtherButtonListener {
    /**
     * Number handed to the dialer; written only in onOtherButtonClick right before dialPhone reads
     * it.
     */
    private String callPhone;
    @BindView(R.id.head_message_icon)
    ImageView headMessageIcon;
    @BindView(R.id.heade_user_name)
    TextView headeUserName;
    @BindView(R.id.item_icon)
    ImageView ivItemIcon;
    @BindView(R.id.head_address)
    TextView ll_headAddress;
    @BindView(R.id.head_favourites)
    TextView ll_headFavourites;
    /**
     * Snapshot of CityManager's list taken in initData; it only gates showPhoneDialog, whose text
     * comes from the current city instead.
     */
    private List<NewCityResp.DataBean.CityListBean> mCitys;
    @BindView(R.id.info_view)
    RelativeLayout mInfoView;
    @BindView(R.id.item_invitation)
    MineSecondItemView mInvitation;
    @BindView(R.id.item_coupon)
    MineItemView mItemCoupon;
    @BindView(R.id.mcall_us)
    MineItemView mcallUs;
    @BindView(R.id.mchaild_view)
    NestedScrollView mchaild_view;
    @BindView(R.id.mfaq)
    MineItemView mfaq;
    @BindView(R.id.mlive_support)
    MineItemView mliveSupport;
    @BindView(R.id.mservice_phone)
    MineItemView mservicePhone;
    @BindView(R.id.msettins)
    MineItemView msettins;
    /**
     * Unread-message badge on headMessageIcon, created by the first updateMessageBadge call and
     * null before then, which is why getNewMessageCount checks it.
     */
    QBadgeView qBadgeView;
    /**
     * Created in onActivityCreate before the fragment registers for coupon events.
     */
    private BadgeView redDotCoupon;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    String sMyMessage;
    @BindView(R.id.user_picture_image)
    ImageView userPictureImage;

    private void hideBadge(BadgeView badgeView) {
        badgeView.hide();
    }

    private void showBadge(BadgeView badgeView) {
        badgeView.show();
    }

    /**
     * The DIAL action opens the dialer with the number filled in and does not place the call; an
     * empty callPhone yields just tel:.
     */
    private void dialPhone() {
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.callPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Result goes to MineCityCallback; like fetchPersonInfo, and unlike the unread-count request,
     * this call is composed with bindUntilDestroyFragment.
     */
    private void loadServiceInfo() {
        ApiClient.getInstance().fetchNewCity().compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new MineCityCallback(this));
    }

    private void openContactPage() {
        String str = LocaleUtils.isChineseLanguage() ? "https://m.takeaway.example/contact/contact_cn.html" : "https://m.takeaway.example/contact/contact_en.html";
        LanvitoWebViewActivity.startWebViewActivity(getActivity(), str, getString(R.string.contact_us));
    }

    private void openCoupons() {
        UnLoginStart(new Intent(getActivity(), MyCouponActivity.class));
    }

    /**
     * The locale path is appended to the base URL with no separator, so the base must supply any
     * trailing slash; the page opens through startWebViewShareActivity, unlike the other pages
     * here.
     */
    private void openFaq() {
        String baseH5Url = H5UrlUtils.getBaseH5Url();
        String str = LocaleUtils.isChineseLanguage() ? "page/#/index/commonProblem/1/zh_CN" : "page/#/index/commonProblem/1/en";
        StringBuilder sb = new StringBuilder();
        sb.append(baseH5Url);
        sb.append(str);
        LanvitoWebViewActivity.startWebViewShareActivity(getActivity(), sb.toString(), getString(R.string.faq));
    }

    /**
     * Logged in: parses the invite response cached under invite_data and opens its shareUrl, or
     * toasts the network error when nothing is cached, since no request is made here. Logged out:
     * starts login with MineLoginCallback and opens nothing itself.
     */
    private void openInvite() {
        if (UserPrefs.isLoggedIn()) {
            String str = "invite_data";
            if (!TextUtils.isEmpty(SpUtils.getStringOrEmpty(str))) {
                LanvitoWebViewActivity.startWebViewActivity(getActivity(), JsonUtils.fromJson3(SpUtils.getStringOrEmpty(str), InviteResp.InviteBean.class).shareUrl, getString(R.string.myPromo));
                return;
            } else {
                ToastUtils.show(R.string.network_error);
                return;
            }
        }
        LoginManager.getInstance(getActivity()).login(new Intent(getActivity(), LoginActivity.class), new MineLoginCallback(this));
    }

    /**
     * Only logged-in users get their customer id and URL-encoded full name appended as clientid
     * and clientname.
     */
    private void openOnlineService() {
        String str = "";
        try {
            if (UserPrefs.isLoggedIn()) {
                User loadUser = UserPrefs.loadUser(getContext());
                str = "&clientid=" + loadUser.customerId + "&clientname=" + URLEncoder.encode(loadUser.fullName, "utf-8");
                // URLEncoder writes a space as + and a literal + as %2B, so this replace only
                // turns spaces into %20: a b becomes a+b, then a%20b.
                str = str.replace("+", "%20");
            }
        } catch (Exception unused) {
            // the chat page then opens without the client details
        }
        // The two URLs differ only in ltype, 1 for Chinese and 2 otherwise; the client parameters,
        // if any, go on the end.
        String url = LocaleUtils.isChineseLanguage()
                ? "http://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=YOUR_ADMIUIN&ltype=1&iscallback=1&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1&type_code=1" + str
                : "http://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=YOUR_ADMIUIN&ltype=2&iscallback=1&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1&type_code=1" + str;
        LanvitoWebViewActivity.startWebViewActivity(getActivity(), url, getString(R.string.online));
    }

    /**
     * Full reload used by onResume, onHiddenChanged and refreshUser: re-reads the city list into
     * mCitys, then starts the profile, city and unread-count requests.
     */
    final void initData() {
        this.mCitys = CityManager.getCityList();
        doGetPersonInfo();
        loadServiceInfo();
        getNewMessageCount();
    }

    /**
     * Enables pull-to-refresh only, with load-more and auto load-more off, and routes every
     * tappable view to onClick; runs from onActivityCreate, so the bound views must already be
     * set.
     */
    private void bindClickListeners() {
        this.refreshLayout.setEnableAutoLoadMore(false);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setOnRefreshListener(this);
        this.mInfoView.setOnClickListener(this);
        this.headMessageIcon.setOnClickListener(this);
        this.ll_headAddress.setOnClickListener(this);
        this.ll_headFavourites.setOnClickListener(this);
        this.mliveSupport.setOnClickListener(this);
        this.mservicePhone.setOnClickListener(this);
        this.mfaq.setOnClickListener(this);
        this.mcallUs.setOnClickListener(this);
        this.msettins.setOnClickListener(this);
        this.mItemCoupon.setOnClickListener(this);
        this.mInvitation.setOnClickListener(this);
        this.headeUserName.setOnClickListener(this);
        this.userPictureImage.setOnClickListener(this);
    }

    /**
     * Builds a dialog with one button reading city name, a space and CSR phone of the current
     * city, e.g. city Foo with phone 123 gives Foo 123; tapping it reaches onOtherButtonClick
     * through setOtherButtonListener(this).
     */
    private void showPhoneDialog() {
        List<NewCityResp.DataBean.CityListBean> list = this.mCitys;
        if (list != null && list.size() > 0) {
            CustomDialog.Builder createBuilder = CustomDialog.createBuilder(getContext());
            createBuilder.setTitle(getString(R.string.tip));
            StringBuilder sb = new StringBuilder();
            sb.append(CityManager.getCurrentCity().cityName);
            sb.append(" ");
            sb.append(CityManager.getCurrentCity().csrPhone);
            createBuilder.setOtherButtons(new String[]{sb.toString()});
            createBuilder.setCancelable(true);
            createBuilder.setOtherButtonListener(this);
            createBuilder.create();
        }
    }

    public static MineFragment newInstance() {
        MineFragment mineFragment = new MineFragment();
        return mineFragment;
    }

    /**
     * Starts the intent at once when logged in; otherwise hands it to LoginManager.login along
     * with a StartAfterLoginCallback holding the same intent. Coupons, favourites, addresses and
     * messages all go through here.
     */
    public void UnLoginStart(Intent intent) {
        if (!UserPrefs.isLoggedIn()) {
            LoginManager.getInstance(getActivity()).login(intent, new StartAfterLoginCallback(this, intent));
        } else {
            startActivity(intent);
        }
    }

    /**
     * Gated on a non-empty token rather than isLoggedIn. Without a token it applies the logged-out
     * look and ends the pull-to-refresh itself, because no request is started on this path.
     */
    public void doGetPersonInfo() {
        if (!TextUtils.isEmpty(UserPrefs.getUserToken())) {
            ApiClient.getInstance().fetchPersonInfo().compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new MineUserInfoCallback(this));
            return;
        }
        updatePersonInfo(null);
        this.refreshLayout.finishRefresh();
    }

    /**
     * Gated on isLoggedIn and, unlike the other two requests, not composed with the lifecycle
     * transformer. Logged out, the badge is hidden only if updateMessageBadge has created it.
     */
    public void getNewMessageCount() {
        if (UserPrefs.isLoggedIn()) {
            ApiClient.getInstance().fetchHeartMessage(UserPrefs.getUserToken()).subscribe(new HeartMessageCallback(this));
            return;
        }
        QBadgeView qBadgeView2 = this.qBadgeView;
        if (qBadgeView2 != null) {
            qBadgeView2.hide(false);
        }
    }

    /**
     * Logged out, login starts with a null intent instead of one for PersonalActivity; what
     * follows login is left to OrderFragmentListener2.
     */
    public void goMyAccount() {
        if (UserPrefs.isLoggedIn()) {
            startActivity(new Intent(getActivity(), PersonalActivity.class));
        } else {
            LoginManager.getInstance(getActivity()).login(null, new OrderFragmentListener2(this));
        }
    }

    @Override
    protected void onActivityCreate(Bundle bundle) {
        bindClickListeners();
        // Badge anchored to ivItemIcon; setCouponRedDot builds one with identical settings if it
        // finds the field still null.
        this.redDotCoupon = new BadgeView(getContext());
        this.redDotCoupon.setBadgeViewLayoutParams(8, 8, 17);
        this.redDotCoupon.setTargetView(this.ivItemIcon);
        // The coupon dot starts hidden, and coupon events show or hide it later. Registering
        // after it exists lets a sticky event delivered at register() reach this badge.
        this.redDotCoupon.hide();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch logs one or two MobclickAgent events before acting; user name and picture
        // share the account branch.
        switch (view.getId()) {
            case R.id.heade_user_name:
            case R.id.user_picture_image:
                MobclickAgent.onEvent(getApplicationContext(), "Click_MyCount");
                goMyAccount();
                return;
            case R.id.mcall_us:
                MobclickAgent.onEvent(getApplicationContext(), "My_ClickContactLanvito");
                openContactPage();
                return;
            case R.id.mfaq:
                MobclickAgent.onEvent(getApplicationContext(), "My_ClickFAQ");
                MobclickAgent.onEvent(getApplicationContext(), "CommonQuestions");
                openFaq();
                return;
            case R.id.mlive_support:
                MobclickAgent.onEvent(getApplicationContext(), "My_ClickOnlineService");
                MobclickAgent.onEvent(getApplicationContext(), "OnlineService");
                openOnlineService();
                return;
            case R.id.msettins:
                MobclickAgent.onEvent(getApplicationContext(), "My_ClickSettings");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                return;
            case R.id.mservice_phone:
                MobclickAgent.onEvent(getApplicationContext(), "My_ClickTelService");
                showPhoneDialog();
                return;
            case R.id.head_message_icon:
                MobclickAgent.onEvent(getActivity(), "MyInfo");
                MobclickAgent.onEvent(getApplicationContext(), "MyAccountLogin");
                // Messages, like favourites and addresses, go through UnLoginStart, carrying
                // sMyMessage along as an extra.
                Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                intent.putExtra("my_message", this.sMyMessage);
                UnLoginStart(intent);
                return;
            // Both the coupon dot and the host's bottom dot are hidden before the login check, so
            // they clear even if login is then abandoned; the cast requires MainActivity as host.
            case R.id.item_coupon:
                // Login_Entry, with 3 here and 4 for invitations, is logged only for taps made
                // while logged out.
                if (!UserPrefs.isLoggedIn()) {
                    MobclickAgent.onEvent(getApplicationContext(), "Login_Entry", "3");
                }
                hideBadge(this.redDotCoupon);
                hideBadge(((MainActivity) getActivity()).bottomRedDot_Mine);
                openCoupons();
                return;
            case R.id.item_invitation:
                if (!UserPrefs.isLoggedIn()) {
                    MobclickAgent.onEvent(getApplicationContext(), "Login_Entry", "4");
                }
                openInvite();
                return;
            case R.id.head_favourites:
                MobclickAgent.onEvent(getApplicationContext(), "My_ClickFav");
                UnLoginStart(new Intent(getActivity(), MyFavouriteActivity.class));
                return;
            case R.id.head_address:
                MobclickAgent.onEvent(getApplicationContext(), "My_ClickAddress");
                UnLoginStart(new Intent(getActivity(), MyAddressActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onActivityCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fragments toggled with hide and show get no onResume, so becoming visible (z false) reloads
     * here instead.
     */
    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (!z) {
            initData();
        }
    }

    /**
     * The index is ignored since the dialog has one button; csrPhone is read again at tap time, so
     * the current city then decides the number.
     */
    @Override
    public void onOtherButtonClick(int i) {
        this.callPhone = CityManager.getCurrentCity().csrPhone;
        dialPhone();
    }

    /**
     * Same three requests as initData, but mCitys keeps its old snapshot.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        doGetPersonInfo();
        loadServiceInfo();
        getNewMessageCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Shares the MessageEvent type with setCouponRedDot, so every posted MessageEvent reaches
     * both; this one acts only on the matching intMessage, hiding the coupon dot and reloading
     * everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(MessageEvent messageEvent) {
        if (messageEvent != null && messageEvent.intMessage == 12783628) {
            hideBadge(this.redDotCoupon);
            initData();
        }
    }

    /**
     * Sticky, so a dot state posted before this fragment registered is still delivered, at
     * register(), once onActivityCreate has created the badge.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setCouponRedDot(MessageEvent messageEvent) {
        // Builds the badge with the same settings as onActivityCreate when the field is still null
        // at delivery.
        if (this.redDotCoupon == null) {
            this.redDotCoupon = new BadgeView(getContext());
            this.redDotCoupon.setBadgeViewLayoutParams(8, 8, 17);
            this.redDotCoupon.setTargetView(this.ivItemIcon);
        }
        // show_coupon_red_dot shows the dot, hidden_coupon_red_dot hides it, and any other event,
        // including those meant for refreshUser, leaves it unchanged.
        if (messageEvent != null && TextUtils.equals(messageEvent.strMessage, "show_coupon_red_dot")) {
            showBadge(this.redDotCoupon);
        } else if (messageEvent != null && TextUtils.equals(messageEvent.strMessage, "hidden_coupon_red_dot")) {
            hideBadge(this.redDotCoupon);
        }
    }

    /**
     * Three cases: null gives the logged-out look; a response with data fills the views; a
     * response without data only hides both coupon dots and leaves name and avatar untouched.
     */
    void updatePersonInfo(PersonInfo personInfo) {
        if (personInfo != null) {
            PersonInfo.DataBean dataBean = personInfo.data;
            if (dataBean != null) {
                this.mInvitation.setVisibility(View.VISIBLE);
                // With promoCount 3 and a 6-character label the item reads label, five spaces,
                // (3), 14 characters in all, and setTextColor gets 6 and 14, the span after the
                // label.
                int i = dataBean.promoCount;
                if (i > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(getString(R.string.tv_my_coupon));
                    stringBuffer.append("     ");
                    stringBuffer.append("(");
                    stringBuffer.append(i);
                    stringBuffer.append(")");
                    this.mItemCoupon.setItemName(stringBuffer.toString());
                    this.mItemCoupon.setTextColor(getString(R.string.tv_my_coupon).length(), stringBuffer.length());
                } else {
                    this.mItemCoupon.setItemName(getString(R.string.tv_my_coupon));
                }
                // Name and avatar change only when a user is present; otherwise the earlier ones
                // stay.
                User user = dataBean.user;
                if (user != null) {
                    this.headeUserName.setText(user.fullName);
                    ImageLoader2.loadRoundedImage(LanvitoApplication.getAppContext(), user.avatar, this.userPictureImage, R.drawable.default_avatar, true);
                }
            } else {
                hideBadge(this.redDotCoupon);
                hideBadge(((MainActivity) getActivity()).bottomRedDot_Mine);
            }
            return;
        }
        // Same loader call as for a real avatar but with an empty URL and default_avatar, to reset
        // the picture.
        ImageLoader2.loadRoundedImage(LanvitoApplication.getAppContext(), "", this.userPictureImage, R.drawable.default_avatar, true);
        this.headeUserName.setText(getString(R.string.plz_login));
        this.mItemCoupon.setItemName(getString(R.string.tv_my_coupon));
        this.mInvitation.setVisibility(View.GONE);
    }

    /**
     * The first call creates, styles and binds the badge to headMessageIcon; later calls only
     * change the number. Every call dereferences heartMessageResp.data, so it must not be null.
     */
    void updateMessageBadge(HeartMessageResp heartMessageResp) {
        if (this.qBadgeView == null) {
            this.qBadgeView = new QBadgeView(getActivity());
            this.qBadgeView.setBadgeNumber(heartMessageResp.data.unread);
            this.qBadgeView.bindTarget(this.headMessageIcon);
            this.qBadgeView.setShowShadow(false);
            this.qBadgeView.setBadgePadding(3.0f, true);
            this.qBadgeView.setBadgeTextSize(8.0f, true);
            this.qBadgeView.setGravityOffset(2.0f, 9.0f, true);
            this.qBadgeView.setBadgeBackgroundColor(getResources().getColor(R.color.bg_hot));
            this.qBadgeView.setBadgeGravity(8388661);
            return;
        }
        this.qBadgeView.setBadgeNumber(heartMessageResp.data.unread);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tab_mine;
    }
}
