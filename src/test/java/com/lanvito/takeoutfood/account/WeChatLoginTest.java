package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.ui.activity.FullUserInfoActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

/**
 * WeChat answers the app's SendAuth request with a code; the app logs in with it
 * at the stand-in, and as the WeChat account has no phone yet, the profile is completed with a
 * phone, its SMS code and a password; WeChat signs in to that account from then on.
 */
public class WeChatLoginTest extends AccountTestBase {
    @Test
    public void weChatLoginThenPhoneIsBound() throws Exception {
        TestLogin.listenForCodes();
        openMine();
        WXEntryActivity entry = launch(fromWeChat("wx-auth-code-6"));
        waitFor("WeChat's answer to be handled", entry::isFinishing);
        FullUserInfoActivity full = follow(FullUserInfoActivity.class);
        assertTrue(full.getIntent().getBooleanExtra("is_wx_login_full", false));

        type(full, R.id.ed_phone_num, "13900000006");
        click(full, R.id.btn_send_message);
        waitFor("the code to be sent", () -> !full.findViewById(R.id.btn_send_message).isEnabled());
        type(full, R.id.Verification_code, TestLogin.codeFor("13900000006"));
        type(full, R.id.ed_password, "wechat6");
        screenshot(full, "complete-profile");
        click(full, R.id.btn_login);
        waitFor("the profile screen to close", full::isFinishing);
        assertTrue(UserPrefs.isLoggedIn());
        PersonInfo me = TestLogin.await(ApiClient.getInstance().fetchPersonInfo());
        assertEquals("13900000006", me.data.user.mobile);

        // The next WeChat sign-in lands in that account: no profile to complete, the same user.
        WXEntryActivity again = launch(fromWeChat("wx-auth-code-6"));
        waitFor("WeChat's answer to be handled", again::isFinishing);
        waitForAnswers();
        assertEquals(null, startedOf(FullUserInfoActivity.class));
        assertEquals(me.data.user.customerId, TestLogin.await(ApiClient.getInstance().fetchPersonInfo()).data.user.customerId);
        toForeground(main);
        screenshot(main, "wechat-again");
    }

    /** What WeChat sends back to WXEntryActivity after the user agrees to log in (SendAuth.Resp). */
    static Intent fromWeChat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wx_lanvito";
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=" + WXEntryActivity.wxAppId;
        int sdkVersion = 0x27000D41;
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        i.putExtras(b);
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_content", content);
        i.putExtra("_mmessage_sdkVersion", sdkVersion);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        i.putExtra("_wxapi_command_type", 1);
        return i;
    }
}
