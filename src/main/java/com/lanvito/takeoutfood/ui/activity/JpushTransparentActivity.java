/*
 * Opens from a push notification, reads the serialized message from its intent and routes it. A
 * message with a positive id posts a sticky event carrying that id and reports the message as
 * read. A message with an order number opens the order screen that matches its source type.
 * Anything else just finishes the activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.DisMessageEvent;
import com.lanvito.takeoutfood.bean.JPushMessageBean;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class JpushTransparentActivity extends Activity {
    private void handlePushMessage() {

        JPushMessageBean message = (JPushMessageBean) getIntent().getSerializableExtra("message");
        if (message != null) {
            // Unlike the other branches, this one does not call finish here.
            if (message.getMessageId() > 0) {
                EventBus.getDefault().postSticky(new DisMessageEvent(message.getMessageId()));
                sendReadReceipt(this,message);
            } else {
                Intent intent = null;
                if(!TextUtils.isEmpty(message.orderNo)){
                    // Source type 2 loads the order detail from the server instead of building an
                    // intent. Types 5 and 7 open OldOrderDetailActivity, type 4 opens the movie
                    // order screen with a bean carrying epiaoOrderNo, and type 6 opens the package
                    // order screen. Any other type opens nothing.
                    if(message.sourceType == 2){
                        loadOrderDetail(message.orderNo);
                    }else if(message.sourceType == 5 || message.sourceType == 7){
                        intent = new Intent(this, OldOrderDetailActivity.class);
                        intent.putExtra("orderNo",message.orderNo);
                    }else if(message.sourceType == 4){
                        OrderListBean orderListBean=new OrderListBean();
                        orderListBean.orderNo=message.epiaoOrderNo;
                        orderListBean.isAlreadySubmit = message.isAlreadySubmit;
                        intent = new Intent(this, MoviesOrderDetail.class);
                        intent.putExtra("intent_moviesbean", orderListBean);
                    }else if(message.sourceType == 6){
                        intent = new Intent(this, PackageOrderDetail.class);
                        intent.putExtra("orderNo",message.orderNo);
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                    // finish runs right after the new screen starts, and also right after the type
                    // 2 request is subscribed.
                    finish();
                }else{
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_transparent);
        handlePushMessage();
    }

    private void loadOrderDetail(final String orderNo) {
        // An empty order number sends no request.
        if (TextUtils.isEmpty(orderNo)) return;
        ApiClient.getInstance().fetchOrderDetail(orderNo).subscribe(new OrderDetailCallback2(this));
    }

    private void sendReadReceipt(Context context, JPushMessageBean message) {
        // The body holds the user token, a one-element list with the message id as text, and
        // send_type "1", all serialized to JSON.
        Map<String, Object> params = new HashMap<>(16);
        params.put("login_token", UserPrefs.getUserToken());
        List<String> messageIds = new ArrayList<>();
        messageIds.add(message.getMessageId() + "");
        params.put("message_id", messageIds);
        params.put("send_type", "1");
        String str = JsonUtils.toJson2(params);
        // The body is sent as UTF-8 JSON, and JpushJumpCallback gets the message and the context
        // to act on the reply.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        ApiClient.getInstance().updateMessageStatus(requestBody)
                .subscribe(new JpushJumpCallback(this, message, context));
    }
}
