/*
 * Full-width, top-aligned message popup that shows one MessageBean passed in the Intent and
 * reports its status to the server. Closing sends a status update for the message id, while
 * tapping the detail area first posts a DisMessageEvent on EventBus and then sends the same update
 * through a callback that also receives the bean. Both actions log a Umeng event tagged with the
 * message title.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.DisMessageEvent;
import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MessageDialogActivity extends BaseActivity {
    @BindView(R.id.message_close)
    ImageView messageClose;

    @BindView(R.id.message_icon)
    ImageView mMessageIcon;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_content)
    TextView messContent;
    @BindView(R.id.view_top)
    LinearLayout viewTop;
    @BindView(R.id.tv_deail)
    TextView tvDeail;

    @BindView(R.id.show_detail)
    RelativeLayout mShowDetail;

    /**
     * Set in onActivityCreate from the "messageBean" extra; every handler below dereferences it,
     * so the Intent must carry it.
     */
    public MessageBean messageBean;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        messageBean = (MessageBean) getIntent().getSerializableExtra("messageBean");

        // Padding is removed and the size set to match parent so the content fills the screen
        // width instead of a dialog inset; the gravity below then pins it to the top.
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        this.getWindow().setGravity(Gravity.TOP);
        messageClose.setOnClickListener(v -> {
            // The close icon goes through the overridden onBackPressed, which sends the status
            // update and neither calls super nor finishes the activity itself.
            onBackPressed();
            MobclickAgent.onEvent(this, "MsgLayerClose", messageBean.mTitle);
        });
        mShowDetail.setOnClickListener(v -> {
            EventBus.getDefault().post(new DisMessageEvent(messageBean.message_id));
            markMessageRead(messageBean);
            MobclickAgent.onEvent(this, "MsgLayerLink", messageBean.mTitle);
        });
        // Glide loads the picture center-cropped into the icon and caches the source data on disk.
        DrawableRequestBuilder builder = Glide.with(this).load(messageBean.picture);
        builder.centerCrop();
        builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        builder.into(mMessageIcon);

        messageTitle.setText(messageBean.mTitle);
        messContent.setText(messageBean.mContent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void onBackPressed() {
        // The JSON body holds the login token, message_id as a one-element list and send_type "2";
        // markMessageRead builds the same shape.
        Map<String, Object> param = new HashMap<>(16);
        param.put("login_token", UserPrefs.getLoginToken());
        List<Integer> ids = new ArrayList<>();
        ids.add(messageBean.message_id);
        param.put("message_id", ids);
        param.put("send_type", "2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(param));
        ApiClient api = ApiClient.getInstance();
        api.updateMessageStatus(body).subscribe(new DismissMessageCallback(this));
    }

    /**
     * Differs from onBackPressed only in its callback, MessageDialogCallback, which is also given
     * the bean.
     */
    private void markMessageRead(MessageBean bean) {
        Map<String, Object> param = new HashMap<>(16);
        param.put("login_token", UserPrefs.getLoginToken());
        List<Integer> ids = new ArrayList<>();
        ids.add(bean.message_id);
        param.put("message_id", ids);
        param.put("send_type", "2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(param));
        ApiClient api = ApiClient.getInstance();
        api.updateMessageStatus(body).subscribe(new MessageDialogCallback(this, bean));
    }

}
