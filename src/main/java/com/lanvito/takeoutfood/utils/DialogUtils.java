/*
 * Builds and shows the app's dialogs as static helpers: loading spinners, confirm and
 * single-button prompts built on PublicDialog, bottom-sheet share panels that send WeChat
 * mini-program cards or images through ShareHelper, pickers for cancel reasons, payment methods
 * and addresses, and upgrade, privacy and launch-ad popups. Most methods follow one path: create a
 * Dialog with a theme and layout, look up views by id, wire click handlers that call a
 * caller-supplied listener and close the dialog, then show and return it. Three static fields
 * carry state between calls: currentDialog holds the tree-campaign loading dialog, while fromType
 * and categoryName keep launch-ad analytics values. The overloads at the end only forward to other
 * methods under other names.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.ApplyStoreResListAdapter;
import com.lanvito.takeoutfood.adapter.CancelRemarkAdapter;
import com.lanvito.takeoutfood.adapter.DialogSugeestResAdapter;
import com.lanvito.takeoutfood.adapter.ShareAddressAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.CouponModel;
import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.bean.LimitData;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.bean.ShareAddress;
import com.lanvito.takeoutfood.bean.TreesActivityBean;
import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;
import com.lanvito.takeoutfood.bean.resp.UpgradeInfoResp;
import com.lanvito.takeoutfood.listener.ActionListener;
import com.lanvito.takeoutfood.listener.PaymentMethodListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.MyCouponActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.widget.FluDialog;
import com.lanvito.takeoutfood.widget.MyPrivacyTextView;
import com.lanvito.takeoutfood.widget.MyCheckTextView;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.lanvito.takeoutfood.widget.SpacesItemDecoration;
import com.lanvito.takeoutfood.widget.loadingdialog.SpotsDialog;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Never instantiated by the shown code: every method and field is static, and each dialog a method
 * returns belongs to the caller once it is shown.
 */
public class DialogUtils {
    /**
     * Source tag sent with the page opened from a launch-ad tap. showLaunchAdDialog sets it to
     * "24" or "22" depending on action; any other action leaves the value from an earlier call,
     * which is null before the first assignment.
     */
    private static String fromType;
    /**
     * Loading dialog shown while the tree-campaign share picture is fetched. It is
     * package-visible, so other classes in this package can reach it, and the campaign dialog's
     * close button clears it.
     */
    static Dialog currentDialog;
    static HashMap<Integer, Address> addressMap;
    /**
     * Category label appended to launch-ad analytics events. It starts empty and keeps the
     * previous call's value whenever the source code matches none of the four mapped values.
     */
    private static String categoryName = "";

    /**
     * A null context returns null and shows nothing. Otherwise the spinner can be closed with the
     * back key but not by tapping outside it, and the caller holds the returned dialog and
     * dismisses it when the work ends.
     */
    public static SpotsDialog showLoadingDialog(Context context, String str) {
        SpotsDialog spotsDialog = null;
        if (context != null) {
            spotsDialog = new SpotsDialog(context);
            spotsDialog.setCancelable(true);
            spotsDialog.setCanceledOnTouchOutside(false);
            spotsDialog.showDialog(str);
        }
        return spotsDialog;
    }

    /**
     * Same spinner as showLoadingDialog, but a missing or finishing activity returns null, so no
     * window is attached to an activity that is closing. An empty or null msg falls back to the
     * generic processing text.
     */
    public static SpotsDialog showActivityLoadingDialog(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        SpotsDialog dialog = new SpotsDialog(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (TextUtils.isEmpty(msg)) {
            dialog.showDialog(activity.getString(R.string.toast_processing_request));
        } else {
            dialog.showDialog(msg);
        }
        return dialog;
    }

    /**
     * A share dialog's "WeChat friend" choice: a mini-program card (path url, thumbnail bitmap)
     * sent to a chat, then the dialog closes. Without WeChat only a toast is shown.
     */
    static void shareMiniProgramToFriend(Activity activity, ShareHelper shareHelper, String title, String content, String url, Bitmap bitmap, Dialog dialog, View clicked) {
        // A new API handle is created on each call, so the installed check reflects the device
        // state at the moment of the tap.
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
        if (!wxAPI.isWXAppInstalled()) {
            Toast.makeText(activity, activity.getString(R.string.text_share_no_wx), Toast.LENGTH_LONG).show();
            return;
        }
        ShareHelper.LinkShareContent linkShareContent = shareHelper.createLinkShareContent(title, content, "https://m.meals.example", R.drawable.fluttershare, null);
        linkShareContent.setPath(url);
        shareHelper.shareMiniProgram(linkShareContent, bitmap);
        // Only the path that shares closes the dialog; the no-WeChat branch above returns early
        // and leaves it open, so the user can still cancel.
        dialog.dismiss();
    }

    /**
     * 微信分享
     */
    public static Dialog showWeChatShareDialog(Activity activity, String url, String title, String desc, View imgView, Bitmap bitmap) {
        // A bottom sheet: gravity BOTTOM together with a window width equal to the screen width
        // makes the dialog span the full width along the foot of the screen.
        Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.dialog_wechat_share);
        dialog.setCancelable(true);
        Window bottomWindow = dialog.getWindow();
        WindowManager.LayoutParams bottomLayoutParams = bottomWindow.getAttributes();
        bottomWindow.setGravity(Gravity.BOTTOM);
        bottomLayoutParams.width = ScreenUtils.getScreenWidth(activity);
        bottomWindow.setAttributes(bottomLayoutParams);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_share_cancel);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_share_friend = (TextView) dialog.findViewById(R.id.tv_share_friend);
        TextView tv_share_circle = (TextView) dialog.findViewById(R.id.tv_share_circle);

        // The moments option is hidden, so only the friend (mini-program) option and cancel can be
        // pressed in this variant.
        tv_share_circle.setVisibility(View.GONE);
        ShareHelper shareHelper = new ShareHelper(activity);
        ShareHelper shareHelper1 = shareHelper;
        tv_share_friend.setOnClickListener(v -> {
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
            if (!wxAPI.isWXAppInstalled()) {
                Toast.makeText(activity, activity.getString(R.string.text_share_no_wx), Toast.LENGTH_LONG).show();
                return;
            }
            // desc goes into the last argument of createLinkShareContent while the description
            // slot is passed empty; url is then set as the mini-program path, and bitmap travels
            // separately to shareMiniProgram.
            ShareHelper.LinkShareContent linkShareContent = shareHelper1.createLinkShareContent(title, "", "https://m.meals.example", R.drawable.fluttershare, desc);
            linkShareContent.setPath(url);
            shareHelper1.shareMiniProgram(linkShareContent, bitmap);
            dialog.dismiss();
        });
        tv_share_circle.setOnClickListener(v -> {
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
            if (!wxAPI.isWXAppInstalled()) {
                Toast.makeText(activity, activity.getString(R.string.text_share_no_wx), Toast.LENGTH_LONG).show();
                return;
            }
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Share_SetViaMoments");
            Bitmap shareUrl = null;
            if (imgView != null) {
                // With a view given, its current drawing is captured as the picture to share;
                // without one, the supplied bitmap is shared as it is.
                shareUrl = BitmapUtils.drawViewToBitmap(imgView);
            } else {
                shareUrl = bitmap;
            }
            shareHelper1.shareImage(shareUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
            dialog.dismiss();
            dialog.cancel();
        });
        tv_title.setText(activity.getString(R.string.text_share_wechat_title));
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * Safely dismiss a dialog if it is showing.
     */
    public static void dismissSafely(Dialog d) {
        // Does nothing for a null dialog or one that is not showing, so close buttons and late
        // callbacks can call it without their own checks.
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    /**
     * 通用两个按钮的弹窗
     */
    public static void showConfirmDialog(Activity activity, String tipText, String titleText, String rightText, PublicDialog.OnButtonClickListener listener) {
        // Shows the title row by default; the six-argument overload holds all the logic.
        showConfirmDialog(activity, tipText, titleText, rightText, listener, true);
    }

    /** showConfirmDialog with the title shown or not. */
    public static void showConfirmDialog(Activity activity, String tipText, String titleText, String rightText, PublicDialog.OnButtonClickListener listener, boolean isTitleShow) {
        // A missing or finishing activity returns quietly, so no dialog appears and the listener
        // is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String titleString = titleText;
        String rightString = rightText;
        // 未传标题时使用默认标题和确定按钮文字
        if (titleText == null || TextUtils.isEmpty(titleText.trim())) {
            // Both defaults apply together: when the title is blank, the right button also becomes
            // the standard OK text even if rightText was supplied.
            titleString = activity.getString(R.string.txt_tip);
            rightString = activity.getString(R.string.text_dialog_ok);
        }
        PublicDialog dialog = new PublicDialog(activity, titleString, activity.getString(R.string.btn_cancel), rightString, tipText, isTitleShow);
        dialog.show();
        // The listener is attached after show() and reaches the dialog through
        // RightClickForwarder; with a null listener no click handler is installed by this method.
        if (listener != null) {
            dialog.setOnButtonClickListener(new RightClickForwarder(listener));
        }
    }

    public static Dialog showShareOptionsDialog(Activity activity, String[] list, OnShareOptionListener listener) {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Style);
        dialog.setContentView(R.layout.dialog_wechat_share2);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Moves the centered window down by a tenth of the screen height, e.g. 192 px on a screen
        // 1920 px tall.
        lp.y = ScreenUtils.getScreenHeight(activity) / 10;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        TextView tv_positive = (TextView) dialog.findViewById(R.id.tv_positive);
        TextView tv_negative = (TextView) dialog.findViewById(R.id.tv_negative);
        TextView tv_neutral = (TextView) dialog.findViewById(R.id.tv_neutral);
        // Labels are applied only for an array of exactly three entries, in the order positive,
        // negative, neutral; null or any other length keeps the layout's own texts.
        if (list != null && list.length == 3) {
            tv_positive.setText(list[0]);
            tv_negative.setText(list[1]);
            tv_neutral.setText(list[2]);
        }
        // One DialogClickListener instance, built with the dialog and the share-option listener,
        // serves all three buttons.
        DialogClickListener dialogClickListener = new DialogClickListener(dialog, listener);
        tv_positive.setOnClickListener(dialogClickListener);
        tv_negative.setOnClickListener(dialogClickListener);
        tv_neutral.setOnClickListener(dialogClickListener);
        dialog.show();
        return dialog;
    }

    /**
     * Bottom sheet that cannot be cancelled by back or outside taps; only the close icon or the
     * submit button ends it, and only submit reports to the listener.
     */
    public static void showCancelRemarkDialog(final Activity activity, List<OrderRemarkResp.DataBean.RemarkBean> list, final OnRemarkSelectListener listener, boolean isSystem) {
        final Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.dialog_cancel_order);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenUtils.getScreenWidth(activity);
        window.setAttributes(lp);
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rv_remark);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkbox);
        final TextView tv_submit = (TextView) dialog.findViewById(R.id.tv_submit);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        // Submit starts disabled, so nothing is reported before a reason is picked;
        // CancelRemarkClickListener is handed the adapter, this button and the checkbox for the
        // item clicks.
        tv_submit.setEnabled(false);
        iv_close.setOnClickListener(v -> dialog.dismiss());
        // The checkbox is shown only for system remarks; when it is hidden, the isSystem test in
        // the submit handler also keeps its checked state from counting.
        if (isSystem) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        rv.setLayoutManager(new LinearLayoutManager(activity));
        final CancelRemarkAdapter adapter = new CancelRemarkAdapter(activity, list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CancelRemarkClickListener(adapter, tv_submit, checkBox));
        tv_submit.setOnClickListener(view -> {
            // Reports the adapter's selected row and whether the checkbox applies: isSystem true
            // with the box ticked gives (true, index); every other combination gives (false,
            // index). The dialog closes after the listener returns.
            int index = adapter.getSelectedPosition();
            if (checkBox.isChecked() && isSystem) {
                listener.onRemarkSelected(true, index);
            } else {
                listener.onRemarkSelected(false, index);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Same bottom sheet as showWeChatShareDialog with the moments option left visible: friend
     * sends a mini-program card, moments sends an image.
     */
    public static Dialog showShareDialog(Activity activity, String url, String title, String desc, View imgView, Bitmap bitmap) {
        Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.dialog_wechat_share);
        dialog.setCancelable(true);
        Window bottomWindow = dialog.getWindow();
        WindowManager.LayoutParams bottomLayoutParams = bottomWindow.getAttributes();
        bottomWindow.setGravity(Gravity.BOTTOM);
        bottomLayoutParams.width = ScreenUtils.getScreenWidth(activity);
        bottomWindow.setAttributes(bottomLayoutParams);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_share_cancel);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_share_friend = (TextView) dialog.findViewById(R.id.tv_share_friend);
        TextView tv_share_circle = (TextView) dialog.findViewById(R.id.tv_share_circle);
        // One ShareHelper instance serves both buttons for the life of this dialog.
        ShareHelper shareHelper = new ShareHelper(activity);
        tv_share_friend.setOnClickListener(v -> {
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
            if (!wxAPI.isWXAppInstalled()) {
                Toast.makeText(activity, activity.getString(R.string.text_share_no_wx), Toast.LENGTH_LONG).show();
                return;
            }
            ShareHelper.LinkShareContent linkShareContent = shareHelper.createLinkShareContent(title, "", "https://m.meals.example", R.drawable.fluttershare, desc);
            linkShareContent.setPath(url);
            shareHelper.shareMiniProgram(linkShareContent, bitmap);
            dialog.dismiss();
        });
        tv_share_circle.setOnClickListener(v -> {
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
            if (!wxAPI.isWXAppInstalled()) {
                Toast.makeText(activity, activity.getString(R.string.text_share_no_wx), Toast.LENGTH_LONG).show();
                return;
            }
            // The analytics event is logged only after WeChat is known to be installed, and before
            // the picture is built.
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Share_SetViaMoments");
            Bitmap shareUrl = null;
            if (imgView != null) {
                shareUrl = BitmapUtils.drawViewToBitmap(imgView);
            } else {
                shareUrl = bitmap;
            }
            shareHelper.shareImage(shareUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
            dialog.dismiss();
            dialog.cancel();
        });
        tv_title.setText(activity.getString(R.string.text_share_wechat_title));
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * 自定义dialog
     */
    public static PublicDialog showPublicDialogWithGravity(Activity activity, String tipText, String rightText, String leftText, PublicDialog.OnButtonClickListener listener, int textGravity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String tipString = tipText;
        // Only the message falls back to the generic tip text when blank; the button labels are
        // passed through as given, unlike showConfirmDialog, which also swaps in default button
        // text.
        if (tipText == null || TextUtils.isEmpty(tipText.trim())) {
            tipString = activity.getString(R.string.txt_tip);
        }
        PublicDialog dialog = new PublicDialog(activity, tipString, rightText, leftText, activity.getString(R.string.text_sure), false);
        // textGravity is forwarded to PublicDialog.setTextGravity before showing; showPublicDialog
        // is the same call with Gravity.CENTER fixed.
        dialog.setTextGravity(textGravity);
        dialog.show();
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    /**
     * 自定义dialog
     */
    public static PublicDialog showPublicDialog(Activity activity, String tipText, String rightText, String leftText, PublicDialog.OnButtonClickListener listener) {
        // Returns null for a missing or finishing activity, so callers that keep the result must
        // check it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String tipString = tipText;
        if (tipText == null || TextUtils.isEmpty(tipText.trim())) {
            tipString = activity.getString(R.string.txt_tip);
        }
        PublicDialog dialog = new PublicDialog(activity, tipString, rightText, leftText, activity.getString(R.string.text_sure), false);
        dialog.setTextGravity(Gravity.CENTER);
        dialog.show();
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    /**
     * okbtnText labels the tv_cancel view, which fires onLeftClick, and cancelbtnText labels
     * tv_ensure, which fires onRightClick. Each button calls the listener first and then
     * dismisses; a null listener just dismisses.
     */
    public static Dialog showTextDialog(Context activity, String msg, String okbtnText, String cancelbtnText, PublicDialog.OnButtonClickListener listener) {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Style);
        dialog.setContentView(R.layout.dialog_item);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView text = (TextView) dialog.findViewById(R.id.tv_content);
        TextView textTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView textEnsure = (TextView) dialog.findViewById(R.id.tv_ensure);
        // The scrolling movement method together with the vertical scrollbar lets a long message
        // scroll inside the text view.
        text.setMovementMethod(ScrollingMovementMethod.getInstance());
        text.setText(msg);
        textTxt.setText(okbtnText);
        textEnsure.setText(cancelbtnText);
        text.setVerticalScrollBarEnabled(true);
        textTxt.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLeftClick();
            }
            dialog.dismiss();
        });
        textEnsure.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRightClick();
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }


    /**
     * As showPublicDialog, but isCancelable false stops the back key from dismissing it, so one of
     * the buttons has to be chosen.
     */
    public static PublicDialog showPublicDialogCancelable(Activity activity, String tipText, String rightText, String leftText, PublicDialog.OnButtonClickListener listener, boolean isCancelable) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String tipString = tipText;
        if (tipText == null || TextUtils.isEmpty(tipText.trim())) {
            tipString = activity.getString(R.string.txt_tip);
        }
        PublicDialog dialog = new PublicDialog(activity, tipString, rightText, leftText, activity.getString(R.string.text_sure), false);
        dialog.setTextGravity(Gravity.CENTER);
        dialog.setCancelable(isCancelable);
        dialog.show();
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    /**
     * args is the message and falls back to the tip string when blank; the two button labels are
     * the fixed cancel and OK strings.
     */
    public static PublicDialog showPublicDialogSimple(Activity activity, String args, PublicDialog.OnButtonClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String leftString = args;
        if (args == null || TextUtils.isEmpty(args.trim())) {
            leftString = activity.getString(R.string.txt_tip);
        }
        PublicDialog dialog = new PublicDialog(activity, leftString, activity.getString(R.string.cancel), activity.getString(R.string.text_dialog_ok), activity.getString(R.string.text_sure), false);
        dialog.setTextGravity(Gravity.CENTER);
        dialog.show();
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    /**
     * Passes an empty string in the slot that showPublicDialog fills with rightText, and rightText
     * goes into the slot that showPublicDialog gives leftText; only the message has a fallback.
     */
    public static PublicDialog showPublicDialogNoTitle(Activity activity, String tipText, String rightText, PublicDialog.OnButtonClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String leftString = tipText;
        String rightString = rightText;
        if (tipText == null || TextUtils.isEmpty(tipText.trim())) {
            leftString = activity.getString(R.string.txt_tip);
        }
        PublicDialog dialog = new PublicDialog(activity, leftString, "", rightString, activity.getString(R.string.text_sure), false);
        dialog.setTextGravity(Gravity.CENTER);
        dialog.show();
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    /**
     * dialog 一个按钮
     */
    public static void showSingleButtonDialog(Activity activity, String rightText, String tipText, String text, PublicDialog.OnSingleButtonClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The parameters cross over: text becomes the button label (rightString), while rightText
        // fills the last string slot of the four-argument PublicDialog constructor. A blank
        // tipText swaps in the tip and OK defaults, so text is then dropped.
        String tipString = tipText;
        String rightString = text;
        if (tipText == null || TextUtils.isEmpty(tipText.trim())) {
            tipString = activity.getString(R.string.txt_tip);
            rightString = activity.getString(R.string.text_dialog_ok);
        }
        PublicDialog dialog = new PublicDialog(activity, tipString, rightString, rightText, true);
        dialog.show();
        // Without a listener the button still gets a handler, PublicDialogDismissListener built on
        // this dialog, so a click has something to run either way.
        if (listener != null) {
            dialog.setOnSingleButtonClickListener(listener);
        } else {
            dialog.setOnSingleButtonClickListener(new PublicDialogDismissListener(dialog));
        }
    }

    public static PublicDialog showSingleButtonDialogCancelable(Activity activity, String tipText, String rightText, PublicDialog.OnSingleButtonClickListener listener, boolean isCancelable) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Here tipText and rightText keep their direct roles; a blank tipText swaps in the tip and
        // OK defaults as in showSingleButtonDialog, and the listener is set even when it is null.
        String tipString = tipText;
        String rightString = rightText;
        if (tipText == null || TextUtils.isEmpty(tipText.trim())) {
            tipString = activity.getString(R.string.txt_tip);
            rightString = activity.getString(R.string.text_dialog_ok);
        }
        PublicDialog dialog = new PublicDialog(activity, tipString, rightString, activity.getString(R.string.text_sure), false);
        dialog.setCancelable(isCancelable);
        dialog.show();
        dialog.setOnSingleButtonClickListener(listener);
        return dialog;
    }

    /**
     * 通用的两个选项的dialog
     */
    public static Dialog showTwoOptionDialog(Activity activity, String[] list, OnConfirmCancelListener listener) {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Style);
        dialog.setContentView(R.layout.dialog_lib_two_content_layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_positive = (TextView) dialog.findViewById(R.id.tv_positive);
        TextView tv_negative = (TextView) dialog.findViewById(R.id.tv_negative);
        // Labels are applied only for exactly two entries, positive first; otherwise the layout's
        // default texts stay.
        if (list != null && list.length == 2) {
            tv_positive.setText(list[0]);
            tv_negative.setText(list[1]);
        }
        // One DialogButtonClickListener, built with the dialog and the listener, serves both
        // views.
        DialogButtonClickListener dialogClickListener = new DialogButtonClickListener(dialog, listener);
        tv_positive.setOnClickListener(dialogClickListener);
        tv_negative.setOnClickListener(dialogClickListener);
        dialog.show();
        return dialog;
    }

    /**
     * 带输入框的dialog
     */
    public static Dialog showInputDialog(Activity activity, String title, String message, String hint, String inputHint, OnInputConfirmListener listener) {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Style);
        dialog.setContentView(R.layout.layout_post_image_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_desc);
        // The local names do not follow the ids: tvPositive is the tv_cancel view and is labelled
        // with hint, tvNegative is the tv_confirm view and is labelled with inputHint.
        TextView tvPositive = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvNegative = (TextView) dialog.findViewById(R.id.tv_confirm);
        EditText et_hint = (EditText) dialog.findViewById(R.id.et_hint);
        // Each text is replaced only when non-empty, so null or empty arguments leave the layout's
        // built-in strings.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        if (!TextUtils.isEmpty(hint)) {
            tvPositive.setText(hint);
        }
        if (!TextUtils.isEmpty(inputHint)) {
            tvNegative.setText(inputHint);
        }
        // ShareDialogClickListener is given the EditText along with the dialog and the listener,
        // and handles both buttons.
        ShareDialogClickListener dialogClickListener = new ShareDialogClickListener(dialog, listener, et_hint);
        tvPositive.setOnClickListener(dialogClickListener);
        tvNegative.setOnClickListener(dialogClickListener);
        dialog.show();
        return dialog;
    }

    /**
     * 支付方式
     */
    public static Dialog showPaymentMethodDialog(final Activity activity, List<PaymentMethod> list, PaymentMethodListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.dialog_payment_method);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenUtils.getScreenWidth(activity);
        window.setAttributes(lp);
        RecyclerView rv_lib_payment_method = (RecyclerView) dialog.findViewById(R.id.rv_pay_lib_payment_method);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        // Closing goes through dismissSafely; a dismiss still fires the dismiss listener set
        // below.
        iv_close.setOnClickListener(v -> dismissSafely(dialog));
        rv_lib_payment_method.setLayoutManager(new LinearLayoutManager(activity));
        rv_lib_payment_method.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // The adapter gets the activity twice (as context and as host), the row layout, the list,
        // the dialog and the listener; choosing a method is handled there.
        PaymentMethodAdapter adapter = new PaymentMethodAdapter(activity, R.layout.item_payment_method, list, activity, dialog, listener);
        rv_lib_payment_method.setAdapter(adapter);
        // PaymentMethodDismissListener is built from the same list and runs on every way the sheet
        // closes: close icon, back key or any dismiss call.
        dialog.setOnDismissListener(new PaymentMethodDismissListener(list));
        dialog.show();
        return dialog;
    }

    public static Dialog showUpgradeDialog(Activity activity, UpgradeInfoResp.Data data, boolean isForced, ActionListener listener) {
        Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.layout_upgrade);
        // A forced upgrade cannot be cancelled with the back key, and its close icon is hidden
        // further down; neither dialog closes on an outside tap.
        if (isForced) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        dialog.setCanceledOnTouchOutside(false);
        ImageView closeView = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView contentView = (TextView) dialog.findViewById(R.id.upgrade_text);
        TextView confirmView = (TextView) dialog.findViewById(R.id.tv_upgrade);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The message is the optional title, a newline, then the prompt; e.g. title "v2" and
        // prompt "Fixes" give "v2\nFixes", and the size span below covers characters 0 to 2.
        StringBuffer sBuffer = new StringBuffer();
        String title = data.remindTitle;
        if (!TextUtils.isEmpty(title)) {
            sBuffer.append(title);
            sBuffer.append("\n");
        }
        sBuffer.append(data.prompt);
        contentView.setText(sBuffer);
        // Server-supplied button text wins; when it is empty, the upgrade-now string is used.
        if (!TextUtils.isEmpty(data.buttonTitle)) {
            confirmView.setText(data.buttonTitle);
        } else {
            confirmView.setText(activity.getString(R.string.upgrade_immediately));
        }
        if (!TextUtils.isEmpty(title)) {
            // Only the title part, from 0 to title.length(), is resized to 15 by
            // TextHelper.setSizeSpan; the prompt keeps the view's own size.
            TextHelper.setSizeSpan(contentView, 0, title.length(), 15);
        }
        if (isForced) {
            closeView.setVisibility(View.GONE);
        }
        // Click handlers are installed only when a listener is given; with null, neither the close
        // icon nor the upgrade button reacts to taps.
        if (listener != null) {
            closeView.setOnClickListener(v -> {
                // The close icon is hidden when forced, so this handler only ever logs the
                // non-forced label before cancelling.
                MobclickAgent.onEvent(activity, "upgradeAlert", "非强制-点关闭");
                dialog.cancel();
            });
            confirmView.setOnClickListener(v -> {
                if (isForced) {
                    MobclickAgent.onEvent(activity, "upgradeAlert", "强制-点升级");
                } else {
                    MobclickAgent.onEvent(activity, "upgradeAlert", "非强制-点升级");
                }
                // The upgrade action runs before the dialog is dismissed.
                listener.onAction();
                dismissSafely(dialog);
            });
        }
        dialog.show();
        return dialog;
    }

    public static Dialog showConfirmWithTitleDialog(Activity activity, String title, String desc, String ensure, String cancel, OnConfirmCancelListener listener) {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Style);
        dialog.setContentView(R.layout.layout_post_image_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_desc);
        TextView tvPositive = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvNegative = (TextView) dialog.findViewById(R.id.tv_confirm);
        EditText etFaultFeedback = (EditText) dialog.findViewById(R.id.et_hint);
        // Reuses the input-dialog layout with its EditText hidden, so only title, description and
        // two buttons remain.
        etFaultFeedback.setVisibility(View.GONE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            tvMessage.setText(desc);
        }
        // ensure labels the tv_cancel view and cancel labels tv_confirm; either text is replaced
        // only when non-empty.
        if (!TextUtils.isEmpty(ensure)) {
            tvPositive.setText(ensure);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tvNegative.setText(cancel);
        }
        // DialogButtonListener, built with the dialog and the listener, handles both buttons.
        DialogButtonListener dialogClickListener = new DialogButtonListener(dialog, listener);
        tvPositive.setOnClickListener(dialogClickListener);
        tvNegative.setOnClickListener(dialogClickListener);
        dialog.show();
        return dialog;
    }

    public static Dialog showShareAddressDialog(BaseActivity context, List<ShareAddress> addressList) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Style);
        dialog.setContentView(R.layout.layout_share_address_dialog);
        // Back and outside taps do not close this dialog; closing is left to the shared button
        // handler below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ListView listView = (ListView) dialog.findViewById(R.id.listView);
        LinearLayout.LayoutParams params;
        // The list is capped at 250dp when it can be long: more than one group, or a single group
        // with more than three addresses; otherwise it wraps its content. addressList must not be
        // empty, because get(0) is read when its size is 0 or 1.
        if (addressList.size() > 1) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(250.0F));
            listView.setLayoutParams(params);
        } else {
            if (addressList.get(0).address.size() > 3) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(250.0F));
                listView.setLayoutParams(params);
            } else {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                listView.setLayoutParams(params);
            }
        }
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView ensure = (TextView) dialog.findViewById(R.id.tv_confirm);
        // Confirm starts grey (RGB 153,153,153), unclickable and disabled; AddressCountListener is
        // handed this view and is registered as the adapter's select listener.
        ensure.setTextColor(Color.rgb(153, 153, 153));
        ensure.setClickable(false);
        ensure.setEnabled(false);
        ShareAddressAdapter adapter = new ShareAddressAdapter(context, addressList);
        adapter.setnShareAddressSelectListener(new AddressCountListener(ensure));
        listView.setAdapter(adapter);

        // One AddressSelectClickListener, built with the dialog and the activity, serves both
        // cancel and confirm.
        AddressSelectClickListener addressSelectClickListener = new AddressSelectClickListener(dialog, context);
        cancel.setOnClickListener(addressSelectClickListener);
        ensure.setOnClickListener(addressSelectClickListener);

        dialog.show();
        return dialog;
    }

    public static Dialog showLimitDialog(Context context, List<LimitData> datas, String title, String buttonTitle) {
        Dialog shareDialog = new Dialog(context, R.style.Dialog_Style);
        shareDialog.setContentView(R.layout.layout_popup_reason);
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(false);
        TextView titleView = (TextView) shareDialog.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) shareDialog.findViewById(R.id.rv_limit_list);
        TextView view = (TextView) shareDialog.findViewById(R.id.buttonTitle);
        view.setText(buttonTitle);
        titleView.setText(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        RelativeLayout.LayoutParams layoutParams;
        // More than four items fix the list at 185dp so it scrolls instead of growing; up to four
        // it wraps. Both branches repeat the 10dp top margin and the BELOW rule, because new
        // LayoutParams replace whatever the layout file set.
        if (datas.size() > 4) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(185.0F));
            layoutParams.setMargins(0, DensityUtils2.dp2px(10.0F), 0, 0);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtils2.dp2px(10.0F), 0, 0);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
        }
        recyclerView.setLayoutParams(layoutParams);
        LimitDataAdapter adapter = new LimitDataAdapter(context, R.layout.item_popup_reason_list, datas);
        recyclerView.setAdapter(adapter);

        view.setOnClickListener(v -> shareDialog.dismiss());
        shareDialog.show();
        return shareDialog;
    }

    public static Dialog showNoticeDialog(Context context, String content, String button) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Style);
        dialog.setContentView(R.layout.layout_order_notice_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView contentTV = (TextView) dialog.findViewById(R.id.tv_desc);
        TextView closeTV = (TextView) dialog.findViewById(R.id.buttonTitle);
        TextView titleTV = (TextView) dialog.findViewById(R.id.tv_title);
        // The button argument sets the title text, not the close view; empty or null uses the
        // default notice string.
        if (TextUtils.isEmpty(button)) {
            titleTV.setText(R.string.text_notice);
        } else {
            titleTV.setText(button);
        }
        // Long notices scroll inside the text view; the dialog closes through the buttonTitle view
        // or the back key.
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());

        contentTV.setText(content);
        closeTV.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    public static Dialog showTreeCampaignDialog(final Context context, final TreesActivityBean activityBean, Bitmap bitmap, PermissionHelper permissionHelper, final String campId) {
        // No campaign data means no dialog: the method returns null.
        if (activityBean == null) {
            return null;
        }
        // The API handle and the ShareHelper are created once here and shared by both share
        // buttons; the close button releases the helper.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WXEntryActivity.wxAppId, true);
        final ShareHelper shareHelper = new ShareHelper(context);
        Dialog shareDialog = new Dialog(context, R.style.GD_MaterialDialogTopTheme);
        shareDialog.setContentView(R.layout.dialog_tree_campaign);
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(false);
        ImageView closeBt = (ImageView) shareDialog.findViewById(R.id.iv_close);
        TextView actTitle = (TextView) shareDialog.findViewById(R.id.act_title);
        GifImageView treeGif = (GifImageView) shareDialog.findViewById(R.id.tree_gif);
        TextView treeCount = (TextView) shareDialog.findViewById(R.id.cam_tree_count);
        TextView shareWXFriBt = (TextView) shareDialog.findViewById(R.id.share_wx_friend);
        TextView shareWxCir = (TextView) shareDialog.findViewById(R.id.share_wxclr);
        TextView actDetailTitle = (TextView) shareDialog.findViewById(R.id.act_detail_title);
        TextView actDetailDesc = (TextView) shareDialog.findViewById(R.id.act_detail_desc);
        TextView storage = (TextView) shareDialog.findViewById(R.id.share_save);
        RelativeLayout parentView = (RelativeLayout) shareDialog.findViewById(R.id.rl_share_dialog);
        // The optional bitmap replaces the layout's background.
        if (bitmap != null) {
            parentView.setBackground(BitmapUtils.toDrawable(bitmap));
        }
        actTitle.setText(activityBean.campDec1);
        // campDec2 must contain campTreeCount: start is its first index and end is start plus its
        // length. E.g. "Planted 12 trees" with "12" gives 8 to 10, which receives size 14dip and
        // the orange color. A missing count gives start -1, and setSpan throws.
        int start = activityBean.campDec2.indexOf(activityBean.campTreeCount);
        int end = activityBean.campTreeCount.length() + start;
        SpannableString spannableString = new SpannableString(activityBean.campDec2);
        AbsoluteSizeSpan treeCountSizeSpan = new AbsoluteSizeSpan(14, true);
        ForegroundColorSpan treeCountColorSpan = new ForegroundColorSpan(Color.parseColor("#FFA02F"));
        spannableString.setSpan(treeCountSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(treeCountColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        treeCount.setText(spannableString);
        actDetailTitle.setText(activityBean.campDetailTitle);
        actDetailDesc.setText(activityBean.campDetailDec);
        // Glide loads campTreeIcon as an animated GIF into the GifImageView;
        // DiskCacheStrategy.SOURCE keeps the downloaded original data in the disk cache.
        GifTypeRequest<String> requestBuilder = Glide.with(context).load(activityBean.campTreeIcon).asGif();
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.into(treeGif);
        // The friend and moments buttons differ only in the callback: each shows a loading dialog
        // stored in currentDialog, then asks ApiClient for this campaign's share picture.
        shareWXFriBt.setOnClickListener(view -> {
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils.show(context.getResources().getString(R.string.text_share_no_wx));
                return;
            }
            currentDialog = showLoadingDialog(context, "");
            ApiClient.getInstance()
                    .fetchTreeSharePic(campId, activityBean.campDec1, activityBean.campTreeCount)
                    .subscribe(new WeixinSharePicCallback(context, shareHelper));
        });
        shareWxCir.setOnClickListener(view -> {
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils.show(context.getResources().getString(R.string.text_share_no_wx));
                return;
            }
            currentDialog = showLoadingDialog(context, "");
            ApiClient.getInstance()
                    .fetchTreeSharePic(campId, activityBean.campDec1, activityBean.campTreeCount)
                    .subscribe(new WeixinCircleSharePicCallback(context, shareHelper));
        });
        // Saving first asks for storage permission; CampTreePermissionCallback is handed the
        // context, campId and the campaign data for the work after the answer.
        storage.setOnClickListener(view -> {
            permissionHelper.requestStoragePermission(
                    new CampTreePermissionCallback(context, campId, activityBean));
        });
        Dialog finalShareDialog = shareDialog;
        // Closing drops the static reference to the loading dialog and releases the share helper
        // before dismissing the campaign dialog.
        closeBt.setOnClickListener(view -> {
            if (currentDialog != null) {
                currentDialog = null;
            }
            if (shareHelper != null) {
                shareHelper.release();
            }
            finalShareDialog.dismiss();
        });
        shareDialog.show();
        return shareDialog;
    }

    public static Dialog showCouponDialog(final Context context, final List<CouponModel> list, String btnMsg) {
        Dialog shareDialog = new Dialog(context, R.style.Dialog_Style);
        shareDialog.setContentView(R.layout.layout_popup_coupon);
        shareDialog.setCancelable(true);
        // Unlike most dialogs here, a tap outside also closes this one.
        shareDialog.setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = (RecyclerView) shareDialog.findViewById(R.id.rv_limit_list);
        TextView btnTextView = (TextView) shareDialog.findViewById(R.id.buttonTitle);
        btnTextView.setText(btnMsg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The spacing decoration is built from 0dp and 5dp converted to pixels.
        int spaceLeft = DensityUtils2.dp2px(0.0F);
        int spaceTop = DensityUtils2.dp2px(5.0F);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(spaceLeft, spaceTop);
        recyclerView.addItemDecoration(spacesItemDecoration);
        // CouponAdapter is given the dialog as well as the list.
        CouponAdapter couponAdapter = new CouponAdapter(context, R.layout.item_popup_coupon, list, shareDialog);
        recyclerView.setAdapter(couponAdapter);
        // The button closes the dialog, opens MyCouponActivity, then logs the analytics event.
        btnTextView.setOnClickListener(view -> {
            shareDialog.dismiss();
            Intent intent = new Intent(context, MyCouponActivity.class);
            context.startActivity(intent);
            MobclickAgent.onEvent(context, "HomeNewCoupons");
        });
        shareDialog.show();
        return shareDialog;
    }

    public static Dialog showRichTextDialog(Context activity, CharSequence text, PublicDialog.OnButtonClickListener listener) {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Style);
        dialog.setContentView(R.layout.dialog_item_rich_text);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // context must be an Activity, since it is cast here and any other type throws; the window
        // is 80% of the screen width, e.g. 864 px on a 1080 px screen.
        lp.width = (int) (ScreenUtils.getScreenWidth((Activity) activity) * 0.8);
        window.setAttributes(lp);
        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvEnsure = (TextView) dialog.findViewById(R.id.tv_ensure);
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        content.setText(text);
        content.setVerticalScrollBarEnabled(true);
        // Both buttons call the listener first and then dismiss; with a null listener they only
        // dismiss.
        tvCancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLeftClick();
            }
            dialog.dismiss();
        });
        tvEnsure.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRightClick();
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * 提醒dialog
     */
    public static void showExitDialog(Context activity, PublicDialog.OnButtonClickListener listener) {
        // A plain system AlertDialog: the negative button runs DialogButtonListener2 around the
        // listener, and the positive one runs ConfirmClickListener with the listener and the
        // context.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_exit_title)
                .setMessage(R.string.dialog_exit_msg)
                .setNegativeButton(activity.getString(R.string.cancel), new DialogButtonListener2(listener))
                .setPositiveButton(activity.getString(R.string.text_dialog_ok), new ConfirmClickListener(listener, activity))
                .show();
    }

    /**
     * 门店分享
     */
    public static Dialog showBranchShareDialog(Activity activity, Restaurant restaurant, String url, String branchName, String shareUrl, View imgView) {
        final Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.dialog_wechat_share);
        dialog.setCancelable(true);
        Window bottomWindow = dialog.getWindow();
        WindowManager.LayoutParams bottomLayoutParams = bottomWindow.getAttributes();
        bottomWindow.setGravity(Gravity.BOTTOM);
        bottomLayoutParams.width = ScreenUtils.getScreenWidth(activity);
        bottomWindow.setAttributes(bottomLayoutParams);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_share_cancel);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_share_friend = (TextView) dialog.findViewById(R.id.tv_share_friend);
        TextView tv_share_circle = (TextView) dialog.findViewById(R.id.tv_share_circle);
        final ShareHelper shareHelper = new ShareHelper(activity);
        // Moments shares a snapshot of imgView; there is no bitmap fallback here, so imgView must
        // be non-null for this option.
        tv_share_circle.setOnClickListener(v -> {
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
            if (!wxAPI.isWXAppInstalled()) {
                Toast.makeText(activity, activity.getString(R.string.text_share_no_wx), Toast.LENGTH_LONG).show();
                return;
            }
            Bitmap shareUrl1 = null;
            shareUrl1 = BitmapUtils.drawViewToBitmap(imgView);
            shareHelper.shareImage(shareUrl1, SHARE_MEDIA.WEIXIN_CIRCLE);
            dialog.dismiss();
            dialog.cancel();
        });
        // 分享门店小程序页面
        tv_share_friend.setOnClickListener(v -> {
                    IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
                    if (!wxAPI.isWXAppInstalled()) {
                        Toast.makeText(activity, activity.getString(R.string.text_share_no_wx), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The scene string joins branch id, the literal 1024, the current landmark's
                    // city id and the branch name with '&', then URL-encodes it. E.g. branch 88,
                    // city 5, name Main give "88&1024&5&Main", encoded as "88%261024%265%26Main".
                    String path = restaurant.branchId + "&1024&" + AppCache.getCurrentLandmark().cityId + "&" + branchName;
                    try {
                        path = URLEncoder.encode(path, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The encoded scene is appended to the branch page path, so the '&' separators
                    // survive as one query value.
                    String path2 = "pages/branch/branch?scene=" + path;
                    String appName = restaurant.rest;
                    // The card title is the restaurant name and restaurant.logo is passed as the
                    // last argument; no bitmap is passed, as loadMiniProgramThumb is called with
                    // the card alone.
                    ShareHelper.LinkShareContent linkShareContent = shareHelper.createLinkShareContent(appName, "", "https://m.meals.example", R.mipmap.share_default_image, restaurant.logo);
                    linkShareContent.setPath(path2);
                    shareHelper.loadMiniProgramThumb(linkShareContent);
                    dialog.dismiss();
                }
        );
        tv_title.setText(activity.getString(R.string.text_share_wechat_title));
        tv_cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        return dialog;
    }


    public static Dialog showPrivacyDialog(Context activity, OnConfirmCancelListener listener) {
        Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.dialog_privacy);
        // Cannot be cancelled by back or outside taps; the user has to press one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_ensure);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_xieyi);
        TextView tvNegative = (TextView) dialog.findViewById(R.id.tv_cancel);
        // Span ranges come from the layout's own text: each phrase is found with indexOf, e.g. a
        // phrase at 10 with length 6 covers 10 to 16. Both phrases must appear in that text,
        // otherwise start is -1 and setSpan throws.
        String privacy = tvMessage.getText().toString();
        int start = privacy.indexOf(activity.getString(R.string.text_letter_use));
        int end = start + activity.getString(R.string.text_letter_use).length();
        int start2 = privacy.indexOf(activity.getString(R.string.text_privacy_policy));
        int end2 = start2 + activity.getString(R.string.text_privacy_policy).length();
        SpannableString spannableString = new SpannableString(privacy);
        // Each phrase gets a blue color span, then a MyCheckTextView or MyPrivacyTextView span
        // over the same range.
        ForegroundColorSpan span = new ForegroundColorSpan(0xff0091ea);
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span1 = new ForegroundColorSpan(0xff0091ea);
        spannableString.setSpan(span1, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        MyCheckTextView clickableSpan1 = new MyCheckTextView(activity);
        spannableString.setSpan(clickableSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        MyPrivacyTextView clickableSpan2 = new MyPrivacyTextView(activity);
        spannableString.setSpan(clickableSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setText(spannableString);
        // LinkMovementMethod lets clickable spans in the message receive taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // OneShotLayoutListener is registered on the message view's global layout pass.
        tvMessage.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(tvMessage));
        tvNegative.setOnClickListener(view -> {
            listener.onNegative();
            dialog.dismiss();
        });
        // Agreeing calls onPositive and then stores is_first_use as false; declining calls
        // onNegative and stores nothing.
        tvTitle.setOnClickListener(view -> {
            listener.onPositive();
            SpUtils.putBoolean("is_first_use", Boolean.valueOf(false));
            dialog.dismiss();
        });
        dialog.show();

        return dialog;
    }

    public static Dialog showActiveDialog(Context activity, String msg, String okbtnText, String cancelbtnText, PublicDialog.OnButtonClickListener listener) {
        // Same two-button pattern as showTextDialog, but in the top theme, closing on outside taps
        // and with a close icon that dismisses without calling the listener.
        Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.dialog_item_active);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView text = (TextView) dialog.findViewById(R.id.tv_content);
        TextView textTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView textEnsure = (TextView) dialog.findViewById(R.id.tv_ensure);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());
        text.setText(msg);
        textTxt.setText(okbtnText);
        textEnsure.setText(cancelbtnText);
        iv_close.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
        });
        text.setVerticalScrollBarEnabled(true);
        textTxt.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLeftClick();
            }
            dialog.dismiss();
        });
        textEnsure.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRightClick();
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    public static Dialog showImageShareDialog(Context activity, String filePath) {
        Dialog dialog = new FluDialog(activity, R.style.Theme_Dialog_FullScreen);
        // Navigation hiding is applied to the window before the content view is set.
        showDialogNoBar(activity, dialog);
        dialog.setContentView(R.layout.dialog_img_share_layout);
        RoundImageView shareImg = (RoundImageView) dialog.findViewById(R.id.iv_share_img);
        ImageView bgImg = (ImageView) dialog.findViewById(R.id.iv_share_bg);
        TextView friend = (TextView) dialog.findViewById(R.id.tv_share_friend);
        TextView momenters = (TextView) dialog.findViewById(R.id.tv_share_circle);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_share_cancel);
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
        });
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
        ShareHelper shareHelper = new ShareHelper(activity);
        IWXAPI finalWxAPI = wxAPI;
        ShareHelper finalShareHelper = shareHelper;
        // Each tap builds the picture anew through overlayBitmapBottom from the file at filePath
        // and the decoded share_bottom_bg resource; moments receives it here and a chat below.
        momenters.setOnClickListener(view -> {
            if (!finalWxAPI.isWXAppInstalled()) {
                ToastUtils.show(activity.getResources().getString(R.string.text_share_no_wx));
                return;
            }
            MobclickAgent.onEvent(activity, "ShareAllPages", "朋友圈");
            finalShareHelper.shareImage(BitmapUtils.overlayBitmapBottom(filePath, BitmapUtils.decodeRawResource(activity, R.drawable.share_bottom_bg), activity), SHARE_MEDIA.WEIXIN_CIRCLE);
            dialog.dismiss();
            dialog.cancel();
        });
        friend.setOnClickListener(view -> {
            if (!finalWxAPI.isWXAppInstalled()) {
                ToastUtils.show(activity.getResources().getString(R.string.text_share_no_wx));
                return;
            }
            MobclickAgent.onEvent(activity, "ShareAllPages", "好友");
            finalShareHelper.shareImage(BitmapUtils.overlayBitmapBottom(filePath, BitmapUtils.decodeRawResource(activity, R.drawable.share_bottom_bg), activity), SHARE_MEDIA.WEIXIN);
            dialog.dismiss();
            dialog.cancel();
        });
        // shareImg only gets a black background color here, while the background view is decoded
        // straight from filePath.
        shareImg.setBackgroundColor(activity.getResources().getColor(R.color.black));
        bgImg.setBackground(BitmapUtils.toDrawable(BitmapFactory.decodeFile(filePath)));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * 存在虚拟按键时隐藏导航栏
     */
    public static Window showDialogNoBar(Context activity, Dialog dlg) {
        Window dialogWindow = dlg.getWindow();
        // With a navigation bar present, hides it on the decor view; LayoutFullscreenListener is
        // registered for later changes of the system UI flags.
        if (hasNavigationBar(activity)) {
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            dialogWindow.getDecorView().setOnSystemUiVisibilityChangeListener(new LayoutFullscreenListener(dialogWindow));
        }
        return dialogWindow;
    }


    /**
     * 判断是否存在虚拟按键
     */
    private static boolean hasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        // Starts from the framework's config_showNavigationBar boolean; a missing resource (id 0)
        // leaves false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is hidden API, so it is reached by reflection: qemu.hw.mainkeys "1"
            // forces no bar, "0" forces a bar, and any other value keeps the resource result. Any
            // reflection failure is swallowed and the resource result stands.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * 分享dialog，无截图视图时隐藏朋友圈分享
     */
    public static Dialog showShareDialogWithHide(Activity activity, String url, String title, String desc, View imgView, Bitmap bitmap) {
        final Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.dialog_wechat_share);
        dialog.setCancelable(true);
        Window bottomWindow = dialog.getWindow();
        WindowManager.LayoutParams bottomLayoutParams = bottomWindow.getAttributes();
        bottomWindow.setGravity(Gravity.BOTTOM);
        bottomLayoutParams.width = ScreenUtils.getScreenWidth(activity);
        bottomWindow.setAttributes(bottomLayoutParams);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_share_cancel);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_share_friend = (TextView) dialog.findViewById(R.id.tv_share_friend);
        TextView tv_share_circle = (TextView) dialog.findViewById(R.id.tv_share_circle);
        // 没有可截图的视图时隐藏朋友圈按钮
        if (imgView == null) {
            tv_share_circle.setVisibility(View.GONE);
        }
        ShareHelper shareHelper = new ShareHelper(activity);
        tv_share_friend.setOnClickListener(v -> {
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
            if (!wxAPI.isWXAppInstalled()) {
                Toast.makeText(activity, activity.getString(R.string.text_share_no_wx), Toast.LENGTH_LONG).show();
                return;
            }
            ShareHelper.LinkShareContent linkShareContent = shareHelper.createLinkShareContent(title, "", "https://m.meals.example", R.drawable.fluttershare, desc);
            linkShareContent.setPath(url);
            shareHelper.shareMiniProgram(linkShareContent, bitmap);
            dialog.dismiss();
        });
        tv_share_circle.setOnClickListener(v -> {
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, WXEntryActivity.wxAppId, true);
            if (!wxAPI.isWXAppInstalled()) {
                Toast.makeText(activity, activity.getString(R.string.text_share_no_wx), Toast.LENGTH_LONG).show();
                return;
            }
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Share_SetViaMoments");
            Bitmap shareUrl = null;
            // imgView is non-null here, since the button is hidden otherwise, so a snapshot is
            // always taken.
            shareUrl = BitmapUtils.drawViewToBitmap(imgView);
            shareHelper.shareImage(shareUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
            dialog.dismiss();
            dialog.cancel();
        });
        tv_title.setText(activity.getString(R.string.text_share_wechat_title));
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * 加载广告的图片
     */
    public static Dialog showLaunchAdDialog(final Context context, final LaunchBgBean bean, int source, int action) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.layout_lanuch_image_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView iv_bg = (ImageView) dialog.findViewById(R.id.iv_bg);
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(bean.picture);
        requestBuilder.centerCrop();
        // Integer.MIN_VALUE is Glide's original-size marker, so the picture is loaded without
        // being scaled to the view first.
        requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        requestBuilder.listener(new ImageLoadDialogListener(dialog));
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.into(iv_bg);
        // Maps source codes 2, 7, 4 and 6 to the category names used in analytics; any other code
        // keeps categoryName from an earlier call.
        if (source == 2) {
            categoryName = "外卖";
        } else if (source == 7) {
            categoryName = "百货";
        } else if (source == 4) {
            categoryName = "电影票";
        } else if (source == 6) {
            categoryName = "堂食";
        }
        iv_close.setOnClickListener(view -> {
            // Actions 3 and 1 choose between two close-event names, each with city, ad name and
            // category joined by commas; other actions log nothing but still close.
            if (action == 3) {
                MobclickAgent.onEvent(context, "OrderDetailLayerOff", AppCache.getCurrentCity().sCityName + "," + bean.name + "," +
                        categoryName);
            } else if (action == 1) {
                MobclickAgent.onEvent(context, "OrderSuccessLayerOff", AppCache.getCurrentCity().sCityName + "," + bean.name + "," +
                        categoryName);
            }
            dialog.dismiss();
            dialog.cancel();
        });
        iv_bg.setOnClickListener(view -> {
            // With an empty shareUrl the image tap does nothing and the dialog stays up.
            if (!TextUtils.isEmpty(bean.shareUrl)) {
                // fromType is set only for action 3 ("24") and action 1 ("22"); for other actions
                // the static value from an earlier call is sent.
                if (action == 3) {
                    fromType = "24";
                    MobclickAgent.onEvent(context, "OrderDetailLayer", AppCache.getCurrentCity().sCityName + "," + bean.name + "," +
                            categoryName);
                } else if (action == 1) {
                    fromType = "22";
                    MobclickAgent.onEvent(context, "OrderSuccessLayer", AppCache.getCurrentCity().sCityName + "," + bean.name + "," +
                            categoryName);
                }
                // Routing by URL: the app scheme goes to SchemeRouter, URLs containing
                // /app/act/index.html open PmsShowCaseActivity, and everything else opens the web
                // view. Every route dismisses the dialog.
                if (bean.shareUrl.startsWith("lanvito://")) {
                    SchemeRouter.openSchemeUrlFromContext(context, bean.shareUrl, fromType,0);
                    dialog.dismiss();
                    dialog.cancel();
                } else if (!TextUtils.isEmpty(bean.shareUrl) && bean.shareUrl.contains("/app/act/index.html")) {
                    Intent intent = new Intent(context, PmsShowCaseActivity.class);
                    intent.putExtra("surl", bean.shareUrl);
                    intent.putExtra("loadUrl", bean.shareUrl);
                    intent.putExtra("fromType", fromType);
                    // is_share 1 is sent as 2; any other value passes through unchanged, e.g. 0
                    // stays 0.
                    intent.putExtra("is_share", bean.isShare == 1 ? 2 : bean.isShare);
                    if (bean.shareContext != null) {
                        intent.putExtra("share_info", bean.shareContext);
                    }
                    context.startActivity(intent);
                    dialog.dismiss();
                    dialog.cancel();
                } else {
                    Intent intent = new Intent(context, LanvitoWebViewActivity.class);
                    intent.putExtra("loadUrl", bean.shareUrl);
                    if (bean.shareContext != null) {
                        intent.putExtra("share_info", bean.shareContext);
                    }
                    intent.putExtra("is_share", bean.isShare == 1 ? 2 : bean.isShare);
                    intent.putExtra("fromType", fromType);
                    // With needLogin 1 and no signed-in user, login starts and
                    // LoginRedirectListener2 holds the prepared intent; otherwise the web view
                    // starts at once. The dialog closes either way.
                    if (bean.needLogin == 1 && !UserPrefs.isLoggedIn()) {
                        LoginManager.getInstance(context).login(null, new LoginRedirectListener2(context, intent));
                    } else {
                        context.startActivity(intent);
                    }
                    dialog.dismiss();
                    dialog.cancel();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 加载活动开屏图片
     */
    public static Dialog showLaunchAdSimpleDialog(final Context context, final LaunchBgBean bean) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.layout_lanuch_image_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView iv_bg = (ImageView) dialog.findViewById(R.id.iv_bg);
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(bean.picture);
        requestBuilder.centerCrop();
        requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // The same load chain as showLaunchAdDialog, with ImageLoadDialogDismisser given the
        // dialog.
        requestBuilder.listener(new ImageLoadDialogDismisser(dialog));
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.into(iv_bg);
        iv_close.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
        });
        iv_bg.setOnClickListener(view -> {
            // Same routing as showLaunchAdDialog, but fromType is always "2", the event logs the
            // URL, and the web view opens without a login check.
            if (!TextUtils.isEmpty(bean.shareUrl)) {
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "HomeActiveLayer", bean.shareUrl);
                if (bean.shareUrl.startsWith("lanvito://")) {
                    SchemeRouter.openSchemeUrlFromContext(context, bean.shareUrl, "2",0);
                    dialog.dismiss();
                    dialog.cancel();
                } else if (!TextUtils.isEmpty(bean.shareUrl) && bean.shareUrl.contains("/app/act/index.html")) {
                    Intent intent = new Intent(context, PmsShowCaseActivity.class);
                    intent.putExtra("surl", bean.shareUrl);
                    intent.putExtra("loadUrl", bean.shareUrl);
                    intent.putExtra("fromType", "2");
                    intent.putExtra("is_share", bean.isShare == 1 ? 2 : bean.isShare);
                    if (bean.shareContext != null) {
                        intent.putExtra("share_info", bean.shareContext);
                    }
                    context.startActivity(intent);
                    dialog.dismiss();
                    dialog.cancel();
                } else {
                    Intent intent = new Intent(context, LanvitoWebViewActivity.class);
                    intent.putExtra("loadUrl", bean.shareUrl);
                    if (bean.shareContext != null) {
                        intent.putExtra("share_info", bean.shareContext);
                    }
                    intent.putExtra("is_share", bean.isShare == 1 ? 2 : bean.isShare);
                    intent.putExtra("fromType", "2");
                    context.startActivity(intent);
                    dialog.dismiss();
                    dialog.cancel();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    public static Dialog showRestaurantListDialog(final Context context, List<Restaurant> restaurants, boolean showWhat) {
        Dialog shopListDialog = new Dialog(context, R.style.GD_MaterialDialogTopTheme);
        shopListDialog.setContentView(R.layout.dialog_shoplist);
        shopListDialog.setCancelable(true);
        shopListDialog.setCanceledOnTouchOutside(false);
        shopListDialog.show();
        RecyclerView rv_shoplist = (RecyclerView) shopListDialog.findViewById(R.id.rv_supper_list);
        ImageView back = (ImageView) shopListDialog.findViewById(R.id.iv_close);
        back.setOnClickListener(v -> {
            shopListDialog.dismiss();
            shopListDialog.cancel();
        });
        rv_shoplist.setLayoutManager(new LinearLayoutManager(context));
        // RecycleViewDivider is built with the HORIZONTAL constant, a size of 2 and the
        // color_FAF6F0 color; showWhat is passed on to the adapter.
        rv_shoplist.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, context.getResources().getColor(R.color.color_FAF6F0)));
        ApplyStoreResListAdapter adapter = new ApplyStoreResListAdapter(context, restaurants, showWhat);
        rv_shoplist.setAdapter(adapter);
        shopListDialog.show();
        return shopListDialog;
    }

    /**
     * Same as showTextDialog, but takes styled text, so spans in text keep their formatting.
     */
    public static Dialog showSpannableDialog(Context activity, SpannableStringBuilder text, String okbtnText, String cancelbtnText, PublicDialog.OnButtonClickListener listener) {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Style);
        dialog.setContentView(R.layout.dialog_item);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvEnsure = (TextView) dialog.findViewById(R.id.tv_ensure);
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        content.setText(text);
        tvCancel.setText(okbtnText);
        tvEnsure.setText(cancelbtnText);
        content.setVerticalScrollBarEnabled(true);
        tvCancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLeftClick();
            }
            dialog.dismiss();
        });
        tvEnsure.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRightClick();
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    public static Dialog showOrderConfirmDialog(Context activity, String orderName, String price, OnConfirmCancelListener listener) {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Style);
        dialog.setContentView(R.layout.dialog_item_order_affirm);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its views are filled; the texts are set right after within
        // the same call.
        dialog.show();
        TextView tvOrderName = (TextView) dialog.findViewById(R.id.tv_order_name);
        TextView tvPrice = (TextView) dialog.findViewById(R.id.tv_price);
        // Each line is a label, a space, then the value, e.g. the order label followed by "
        // Pizza".
        tvOrderName.setText(activity.getString(R.string.text_order_affirm) + " " + orderName);
        tvPrice.setText(activity.getString(R.string.text_price_affirm) + " " + price);
        // The two text views act as the buttons: tapping the order name reports onNegative,
        // tapping the price reports onPositive, and both dismiss afterwards.
        tvOrderName.setOnClickListener(view -> {
            if (listener != null) {
                listener.onNegative();
            }
            dialog.dismiss();
        });
        tvPrice.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPositive();
            }
            dialog.dismiss();
        });
        return dialog;
    }

    public static void showAddressDialog(Activity activity, Address merchantAddress, Address mAddress1, MerchantIdResp.DataBean dataBean, OnConfirmCancelListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.GD_MaterialDialogTopTheme);
        dialog.setContentView(R.layout.dialog_order_address);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenUtils.getScreenWidth(activity);
        window.setAttributes(lp);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView firstAddress = (TextView) dialog.findViewById(R.id.tv_first_address);
        TextView trueButton = (TextView) dialog.findViewById(R.id.tv_ture);
        TextView secondAddress = (TextView) dialog.findViewById(R.id.tv_second_address);
        LinearLayout llTask = (LinearLayout) dialog.findViewById(R.id.ll_task);
        RecyclerView rvTask = (RecyclerView) dialog.findViewById(R.id.rv_remark);
        rvTask.setLayoutManager(new LinearLayoutManager(activity));
        closeButton.setOnClickListener(v -> dialog.dismiss());
        // These handlers dismiss first and then notify, the reverse of the text dialogs, so the
        // listener runs with the dialog already closing.
        trueButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onPositive();
            }
        });
        secondAddress.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onNegative();
            }
        });
        // The merchant line is the apartment alone when detailAddress is empty, else apartment, a
        // space and detailAddress; the user line always joins both.
        if (TextUtils.isEmpty(merchantAddress.detailAddress)) {
            firstAddress.setText(merchantAddress.apartment);
        } else {
            firstAddress.setText(merchantAddress.apartment + " " + merchantAddress.detailAddress);
        }
        secondAddress.setText(mAddress1.apartment + " " + mAddress1.detailAddress);
        // 推荐门店
        if (dataBean != null) {
            llTask.setVisibility(View.VISIBLE);
            // The adapter takes a list, so the single suggested store is wrapped in a one-item
            // list.
            List<MerchantIdResp.DataBean> restaurantList = new ArrayList<>();
            restaurantList.add(dataBean);
            DialogSugeestResAdapter adapter = new DialogSugeestResAdapter(activity, restaurantList);
            rvTask.setAdapter(adapter);
        } else {
            llTask.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Requests a warning for msg through ApiClient; WarningCallback is given the context, the
     * listener and msg, so any result reaches the listener from there, not from this method.
     */
    public static void fetchAndNotify(final Context context, final String msg, final OnResultListener listener) {
        ApiClient.getInstance().fetchWarning(msg).subscribe(new WarningCallback(context, listener, msg));
    }

    public interface OnResultListener {
        void onResult(String msg);
    }

    /**
     * isLeaveWord is true only when the system checkbox was ticked; selectItemPosition is the
     * adapter's selected position.
     */
    public interface OnRemarkSelectListener {
        void onRemarkSelected(boolean isLeaveWord, int selectItemPosition);
    }

    public interface OnInputConfirmListener {
        void onInputConfirmed(String msg);
    }

    /**
     * Used by the confirm, privacy, order and address dialogs; in showOrderConfirmDialog the
     * order-name view fires onNegative and the price view onPositive.
     */
    public interface OnConfirmCancelListener {
        void onPositive();

        void onNegative();
    }

    /**
     * Listener type taken by showShareOptionsDialog and passed to its DialogClickListener.
     */
    public interface OnShareOptionListener {
        void onWeChatSend();

        void onMomentsShare();

        void onShareCancel();
    }

    /** dismissSafely under the name some callers use. */
    public static void dismiss(Dialog dialog) {
        dismissSafely(dialog);
    }

    /** showSingleButtonDialogCancelable under the name some callers use. */
    public static PublicDialog showSingleButtonDialog(Activity activity, String tipText, String rightText, PublicDialog.OnSingleButtonClickListener listener, boolean isCancelable) {
        return showSingleButtonDialogCancelable(activity, tipText, rightText, listener, isCancelable);
    }

    /** showPaymentMethodDialog under the name some callers use. */
    public static Dialog showPayMethodDialog(Activity activity, List<PaymentMethod> list, PaymentMethodListener listener) {
        return showPaymentMethodDialog(activity, list, listener);
    }

    /** showCancelRemarkDialog under the names some callers use. */
    public static void showMessageDialog(Activity activity, List<OrderRemarkResp.DataBean.RemarkBean> list, OnRemarkSelectListener listener, boolean isSystem) {
        showCancelRemarkDialog(activity, list, listener, isSystem);
    }

    public static void showRemarkDialog(Activity activity, List<OrderRemarkResp.DataBean.RemarkBean> list, OnRemarkSelectListener listener, boolean isSystem) {
        showCancelRemarkDialog(activity, list, listener, isSystem);
    }

    /** showBranchShareDialog under the name the restaurant page uses. */
    public static Dialog showShareDialog(Activity activity, Restaurant restaurant, String url, String branchName, String shareUrl, View imgView) {
        return showBranchShareDialog(activity, restaurant, url, branchName, shareUrl, imgView);
    }

    /** showConfirmDialog for callers that hold the activity as a Context. */
    public static void showConfirmDialog(Context context, String tipText, String titleText, String rightText, PublicDialog.OnButtonClickListener listener) {
        // Any other Context is ignored silently: no dialog is shown and the listener is never
        // called.
        if (context instanceof Activity) {
            showConfirmDialog((Activity) context, tipText, titleText, rightText, listener);
        }
    }
}
