package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.ApplyForRefundActivity;

import org.junit.Test;

/** The refund's rules: it needs a reason, and the stand-in refunds only paid package orders. */
public class RefundRulesTest extends SetMealTestBase {
    @Test
    public void refundNeedsAReasonAndAPaidOrder() throws Exception {
        startApp();
        TestLogin.signIn();
        Intent i = new Intent(app, ApplyForRefundActivity.class); // as PackageOrderDetail's refund button opens it
        i.putExtra("OrderNo", placePackageOrder());
        ApplyForRefundActivity refund = launch(i);
        click((TextView) field(refund, "tvSave"));
        assertEquals(refund.getString(R.string.refund_tips), toast());
        ((EditText) field(refund, "etMemo")).setText("计划有变");
        click((TextView) field(refund, "tvSave"));
        waitFor("the stand-in's answer", () -> "Only paid orders can be refunded".equals(toast()));
        assertFalse(refund.isFinishing());
    }

    /** What the app's last toast says (ToastUtils shows its text in a view of its own). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(R.id.content)).getText().toString();
    }
}
