/* Stand-in for Alipay (com.alipay.sdk PayTask): no payment can be made here, so every payment answers cancelled (unpaid); only the members this app calls. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's resultStatus for "the user cancelled": the order stays unpaid. */
    public static final String RESULT_CANCELLED = "6001";
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the order: with no Alipay app or server here, the answer is always cancelled. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", "Alipay is not available here; the order stays unpaid");
        return result;
    }
}
