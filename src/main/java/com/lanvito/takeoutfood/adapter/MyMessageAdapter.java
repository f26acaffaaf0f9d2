/*
 * Shows the user's messages in a list built on LoadingListAdapter, with one MyMessageItem binder
 * created per position. Each bound row shows the picture, title and content, plus a red dot when
 * is_read is 1. Tapping a row hides the dot, sets is_read to 2 on the item, posts a sticky event
 * with the message_id, logs an analytics event with the title and sends a request that marks that
 * one message read. The request's reply goes to MessageReadCallback.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.DisMessageEvent;
import com.lanvito.takeoutfood.bean.MessageBean;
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

public class MyMessageAdapter extends LoadingListAdapter<MessageBean> {
    Context mContext;

    public MyMessageAdapter(Context context, List<MessageBean> items) {
        super(context, items);
        this.mContext = context;
    }

    @Override
    protected ItemViewBinder<MessageBean> createItemHolder(int position) {
        // Returns a new binder on each call; binders are not shared between positions here.
        return new MyMessageItem();
    }

    class MyMessageItem extends ItemViewBinder<MessageBean> {

        @BindView(R.id.iv_message_icon)
        ImageView mMessageIcon;

        @BindView(R.id.tv_message_title)
        TextView mMessageTitle;

        @BindView(R.id.tv_message_content)
        TextView mMessageContent;

        @BindView(R.id.red_ovl)
        ImageView mRedOvl;

        @BindView(R.id.rootview_item)
        LinearLayout mRootView;

        @Override
        protected int getLayoutId() {
            return R.layout.item_my_message;
        }

        @Override
        public void bind(MessageBean item, int position) {

            // The picture is center-cropped and cached with DiskCacheStrategy.SOURCE.
            Glide.with(context)
                    .load(item.picture)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(mMessageIcon);

            mMessageTitle.setText(item.mTitle);
            mMessageContent.setText(item.mContent);

            // Only is_read 1 shows the dot. The value 2, which a tap sets, and any other value
            // hide it.
            if (item.is_read == 1) {
                mRedOvl.setVisibility(View.VISIBLE);
            } else {
                mRedOvl.setVisibility(View.GONE);
            }

            mRootView.setOnClickListener(v -> {
                // The local state changes before the request is sent, so the dot disappears
                // without waiting for the server.
                mRedOvl.setVisibility(View.GONE);
                item.is_read = 2;
                // postSticky keeps the last event of this type so subscribers that register later
                // still receive it.
                EventBus.getDefault().postSticky(new DisMessageEvent(item.message_id));
                //友盟统计
                MobclickAgent.onEvent(context, "MyInfo_List",item.mTitle);
                //标记已读
                markMessageRead(item);
            });
        }
    }


    private void markMessageRead(final MessageBean item) {
        // The JSON body holds the login token, a one-element list with the message id and
        // send_type "2".
        Map<String, Object> body = new HashMap<>(16);
        body.put("login_token", UserPrefs.getUserToken());
        List<Integer> message_ids = new ArrayList<>();
        message_ids.add(item.message_id);
        body.put("message_id", message_ids);
        body.put("send_type", "2");
        // Serialized by JsonUtils.toJson2 and sent with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(body));
        ApiClient.getInstance().updateMessageStatus(requestBody)
                .subscribe(new MessageReadCallback(this,item));

    }
}
