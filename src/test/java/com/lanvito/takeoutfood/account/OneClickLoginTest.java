package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;

import org.junit.Test;

/**
 * One-click login with the SIM's number needs the carrier's verification, which reports
 * unavailable here; the app then opens its own login screen and hides the one-click entry.
 */
public class OneClickLoginTest extends AccountTestBase {
    @Test
    public void unavailableOneClickFallsBackToTheLoginScreen() throws Exception {
        LoginActivity login = openLogin();
        waitFor("the one-click entry to hide", () -> login.findViewById(R.id.jpush_num_login).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
    }
}
