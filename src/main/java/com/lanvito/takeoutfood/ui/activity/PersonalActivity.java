/*
 * Shows and edits the signed-in user's profile. Each time the screen resumes, doGetPersonInfo
 * either fetches the profile through ApiClient or, when no one is logged in, clears the local
 * session and closes the screen; refreshUserInfo copies the user field into the rows. Row clicks
 * in onClick open an editing screen and pass that same user under "user_info". Changing the avatar
 * runs in a fixed order: onPermissionSuccess must first create the uri, then result 3000 turns it
 * into a file, saves its path, compresses it with Luban in DeFile and uploads it in uploadAvatar.
 * Logging out clears stored ids and the token, stops the heartbeat service and broadcasts refresh
 * events over EventBus.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.SwitchFragmentEvent;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.FileUtils2;
import com.lanvito.takeoutfood.utils.ImageLoader2;
import com.lanvito.takeoutfood.utils.PermissionHelper;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人信息设置页
 */

public class PersonalActivity extends BaseActivity implements View.OnClickListener, PermissionHelper.PermissionListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.userIconView)
    RelativeLayout userIconView;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.userPhoneView)
    RelativeLayout userPhoneView;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.userEmailView)
    RelativeLayout userEmailView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.userNameView)
    RelativeLayout userNameView;
    @BindView(R.id.userPasswordView)
    RelativeLayout userPasswordView;
    @BindView(R.id.tv_orderNotify)
    TextView tvOrderNotify;
    @BindView(R.id.userOrdernotifyView)
    RelativeLayout userOrdernotifyView;
    @BindView(R.id.tv_aboutfood)
    TextView tvAboutFood;
    @BindView(R.id.aboutFoodView)
    RelativeLayout aboutFoodView;
    @BindView(R.id.tv_aboutOrder)
    TextView tvAboutOrder;
    @BindView(R.id.aboutOrderView)
    RelativeLayout aboutOrderView;
    @BindView(R.id.markView)
    RelativeLayout markView;


    /**
     * Profile read by refreshUserInfo and sent as "user_info" to the editing screens; this class
     * never assigns it, so until it is set those screens receive null and refreshUserInfo returns
     * early.
     */
    User user;

    @BindView(R.id.ivUserIcon)
    ImageView mUserIcon;
    @BindView(R.id.tv_login_out)
    TextView mTv_login_out;
    @BindView(R.id.cartView)
    RelativeLayout mCartView;
    @BindView(R.id.tv_cart_info)
    TextView tv_cart_info;
    @BindView(R.id.cancel_account_view)
    RelativeLayout mCancelAccountView;

    /**
     * Built with this activity as its PermissionHelper.PermissionListener; onActivityResult uses
     * it for request 3002, and onRequestPermissionsResult forwards permission results to it.
     */
    PermissionHelper apply;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(), "MyAccount");

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        // Must exist before any activity result or permission result arrives, because both paths
        // call apply without a null check.
        apply = new PermissionHelper(this);

        tvTitle.setText(R.string.activity_user_info);
        // Runs after the views are bound, since every listener is set on one of the bound fields.
        bindClickListeners();
    }


    /**
     * Sends all thirteen clickable views to onClick, which dispatches on the view id; a new
     * clickable row needs a line here and a case there.
     */
    private void bindClickListeners() {
        ivBack.setOnClickListener(this);
        mCartView.setOnClickListener(this);
        userIconView.setOnClickListener(this);
        userPhoneView.setOnClickListener(this);
        userEmailView.setOnClickListener(this);
        userNameView.setOnClickListener(this);
        userPasswordView.setOnClickListener(this);
        userOrdernotifyView.setOnClickListener(this);
        aboutFoodView.setOnClickListener(this);
        aboutOrderView.setOnClickListener(this);
        markView.setOnClickListener(this);
        mTv_login_out.setOnClickListener(this);
        mCancelAccountView.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the avatar stays unchanged when the user
        // backs out of the camera or gallery.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3000:
                    // uri is only set by onPermissionSuccess; without that step there is no image
                    // to read.
                    if (uri == null) return;

                    File iconFile2 = FileUtils2.processImageUri(this, uri);
                    // A missing or unreadable image ends the flow with no upload and no saved
                    // path.
                    if (iconFile2 == null || !iconFile2.exists()) {
                        return;
                    } else {
                        // The path is stored before compression, so "defaultHeadIcon" points at
                        // the uncompressed file rather than at Luban's output.
                        SpUtils.putString("defaultHeadIcon", iconFile2.getAbsolutePath());
                        DeFile(iconFile2);

                    }
                    break;
                case 3002:
                    // Result 3002 starts a storage permission request, and its outcome comes back
                    // through PersonalPermissionCallback.
                    apply.requestStoragePermission(new PersonalPermissionCallback(this));
                    break;
            }
        }
    }

    /**
     * 压缩头像图片
     */
    public void DeFile(File file) {

        // Compresses with Luban; ignoreBy(30) leaves images under 30 KB as they are. Both listener
        // outcomes lead to an upload: onSuccess sends the compressed copy, and onError sends the
        // original file.
        Luban.with(this)
                .load(file)
                .ignoreBy(30)
                .filter(new NonGifCompressPredicate(PersonalActivity.this))

                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // This file is Luban's output, which shadows the outer parameter.
                        uploadAvatar(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here file is DeFile's own parameter, so the uncompressed image is
                        // uploaded when compression fails.
                        uploadAvatar(file);
                    }
                }).launch();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userIconView:
                MobclickAgent.onEvent(getApplicationContext(), "Click_Avatar");
                showDialog();
                break;
            case R.id.tv_login_out:
                // Only asks for confirmation; the choice between sure and cancel goes to
                // PersonalDialogCallback.
                DialogUtils.showConfirmWithTitleDialog(PersonalActivity.this, getString(R.string.loginout),
                        getString(R.string.del_hint), getString(R.string.sure), getString(R.string.cancel), new PersonalDialogCallback(this));

                break;
            case R.id.userPhoneView:
                MobclickAgent.onEvent(getApplicationContext(), "MyCount_ClickPhoneNum");

                Intent intent = new Intent(this, ChangePhoneNumberActivity.class);
                // user may still be null if the profile fetch has not finished yet.
                intent.putExtra("user_info", user);
                startActivity(intent);
                break;
            case R.id.userEmailView:
                MobclickAgent.onEvent(getApplicationContext(), "MyCount_ClickEmail");

                intent = new Intent(this, ChangeUserEmailActivity.class);
                intent.putExtra("user_info", user);
                startActivity(intent);
                break;
            case R.id.userNameView:
                MobclickAgent.onEvent(getApplicationContext(), "MyCount_ClickYourName");

                intent = new Intent(this, ChangeUserNameActivity.class);
                intent.putExtra("user_info", user);
                startActivity(intent);
                break;
            case R.id.userPasswordView:
                MobclickAgent.onEvent(getApplicationContext(), "MyCount_ClickPassword");

                intent = new Intent(this, ChangePasswordActivity.class);
                intent.putExtra("user_info", user);
                startActivity(intent);
                break;
            case R.id.userOrdernotifyView:
                MobclickAgent.onEvent(getApplicationContext(), "MyCount_ClickNotification");

                intent = new Intent(this, NotificationSettingsActivity.class);
                intent.putExtra("user_info", user);
                startActivity(intent);
                break;
            case R.id.aboutFoodView:

                // 1001 opens the preference screen for the food row, and 2002 (below) opens it for
                // the order row.
                startPreferenceActivity(1001);
                break;
            case R.id.aboutOrderView:
                startPreferenceActivity(2002);

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.markView:
                intent = new Intent(this, RestaurantMemoActivity.class);
                intent.putExtra("user_info", user);
                startActivity(intent);
                break;
            case R.id.cartView:
                // Unlike the profile rows, the cart and account-security screens get no
                // "user_info" extra.
                intent = new Intent(PersonalActivity.this, WanShiDaCartInfo.class);
                startActivity(intent);
                break;
            case R.id.cancel_account_view:
                Intent intent1 = new Intent(this, AccountSecurityActivity.class);
                startActivity(intent1);
                break;
        }
    }


    /**
     * The type reaches PreferenceActivity as the int extra "preference_type".
     */
    private void startPreferenceActivity(int type) {
        Intent intent = new Intent(this, PreferenceActivity.class);
        intent.putExtra("preference_type", type);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so changes made in the child editing screens appear when
        // the user comes back.
        doGetPersonInfo();
    }

    /**
     * 刷新显示的用户信息
     */
    final void refreshUserInfo() {
        if (user == null) return;
        // The phone row is set only when mobile is non-empty, as region code, a space and the
        // number; for example "86" and "123" show "86 123". If mobile is empty, the row keeps its
        // earlier text.
        if (!TextUtils.isEmpty(user.mobile)) {
            tvUserPhone.setText(user.regionsCode + " " + user.mobile);
        }
        // A non-null masterCard shows a fixed label; otherwise the row is blanked.
        if (user.masterCard != null) {
            tv_cart_info.setText(getString(R.string.zhifubao_dehuar));
        } else {
            tv_cart_info.setText("");
        }



        // Email and name are set even when they are null or empty.
        tvUserEmail.setText(user.mail);
        tvUserName.setText(user.fullName);
        // foodSet must hold an integer string. 0, 1 and 2 map to labels, any other number leaves
        // the text unchanged, and a non-numeric value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(user.foodSet)) {
            if (Integer.parseInt(user.foodSet) == 0) {
                tvAboutFood.setText(getString(R.string.ezhou));
            } else if (Integer.parseInt(user.foodSet) == 1) {
                tvAboutFood.setText(getString(R.string.none));
            } else if (Integer.parseInt(user.foodSet) == 2) {
                tvAboutFood.setText(getString(R.string.fcai));
            }
        }
        // restSet is handled the same way, with only 0 and 1 mapped.
        if (!TextUtils.isEmpty(user.restSet)) {
            if (Integer.parseInt(user.restSet) == 0) {
                tvAboutOrder.setText(getString(R.string.maidan));
            } else if (Integer.parseInt(user.restSet) == 1) {
                tvAboutOrder.setText(getString(R.string.apoxikesi));
            }
        }

        ImageLoader2.loadCircleImage(LanvitoApplication.getAppContext(), user.avatar, mUserIcon, R.drawable.user_icon);
        List<String> list = user.orderNotify;
        if (null != list) {
            // Matches substrings of the list's toString(). For example, [SMS, EMAIL] shows "all",
            // [EMAIL] shows "mail", and an empty list blanks the row, while a null list leaves the
            // row untouched.
            String s = list.toString();
            if (s.contains("SMS") && s.contains("EMAIL")) {
                tvOrderNotify.setText(getString(R.string.all));
            } else if (s.contains("SMS")) {
                tvOrderNotify.setText(getString(R.string.message));
            } else if (s.contains("EMAIL")) {
                tvOrderNotify.setText(getString(R.string.mail));
            } else {
                tvOrderNotify.setText("");
            }
        }
    }

    /**
     * 退出登录
     */
    final void logout() {
        // The stored customer id and token are emptied and the heartbeat service is stopped before
        // the user info is cleared and other screens are notified.
        SpUtils.putString("customerId", "");
        UserPrefs.setUserToken("");
        stopService(new Intent(PersonalActivity.this, HeartMessageService.class));
        UserPrefs.clearUserInfo(getApplicationContext());

        // First asks the host screen to switch to "mineTab", then posts the refresh messages, and
        // finally closes this screen.
        SwitchFragmentEvent switchFragmentEvent1 = new SwitchFragmentEvent();
        switchFragmentEvent1.switchFragmentName = "mineTab";
        EventBus.getDefault().post(switchFragmentEvent1);
        EventBus.getDefault().post(new MessageEvent("reload_discovery"));
        EventBus.getDefault().post(new MessageEvent("change_login_state"));
        EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
        EventBus.getDefault().post(new MessageEvent("refresh_order_status_main"));
        finish();
    }

    /**
     * 个人信息
     */
    final void doGetPersonInfo() {
        if (UserPrefs.isLoggedIn()) {
            // bindUntilDestroy ends the subscription when the activity is destroyed;
            // PersonInfoCallback2 receives the profile.
            ApiClient.getInstance().fetchPersonInfo()
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .subscribe(new PersonInfoCallback2(this));
        } else {
            // Logged out: clears the same stored values as logout, but does not stop the service,
            // does not post the tab switch or "refresh_order_status_main", and posts
            // "change_login_stateout_out" instead of "change_login_state".
            SpUtils.putString("customerId", "");
            UserPrefs.setUserToken("");
            UserPrefs.clearUserInfo(getApplicationContext());
            EventBus.getDefault().post(new MessageEvent("reload_discovery"));
            EventBus.getDefault().post(new MessageEvent("change_login_stateout_out"));
            EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
            finish();
        }
    }


    /**
     * 上传头像照片
     */
    void uploadAvatar(File file) {
        // Sends the image as multipart form field "avatar" under its own file name, while a
        // default loading dialog shows for the length of the request.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);

        ApiClient.getInstance().postBaseRequest(body)
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new PersonalUploadCallback(this));

    }

    /**
     * dialog选择
     */
    public void showDialog() {


        // The three options are camera, gallery and cancel, given in that order;
        // AvatarChooserListener receives the choice.
        DialogUtils.showShareOptionsDialog(PersonalActivity.this,
                new String[]{getString(R.string.now_photo),
                        getString(R.string.img_gallery),
                        getString(R.string.cancel)},
                new AvatarChooserListener(this));


    }

    /**
     * Shared between onPermissionSuccess, which creates it, and onActivityResult case 3000, which
     * reads it; it stays null until permission is granted.
     */
    Uri uri;

    @Override
    public void onPermissionSuccess() {
        uri=null;
        // Asks FileUtils2 for a new image uri named "lanvitoUpImage" in "albumDir", replacing any
        // uri from an earlier attempt.
        uri = FileUtils2.createImageUri(this, "lanvitoUpImage", "albumDir");

    }

    @Override
    public void onPermissionFailed() {
        toast(R.string.permission_required);
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk() {
        // When the user has permanently refused, a privacy dialog is shown instead of asking
        // again; PermissionDeniedCallback handles the answer.
        DialogUtils.showPrivacyDialog(this, new PermissionDeniedCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets the result after the base class, so PermissionHelper's listener
        // callbacks run last.
        apply.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

 }
