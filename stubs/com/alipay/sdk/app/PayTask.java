/* Stand-in for the Alipay SDK's PayTask (payment is a billing service, not rebuilt here; the served SDK would reach Alipay's servers): called members only. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no Alipay here: every order answers unpaid, with Alipay's status for a payment that did
 * not go through ("4000").
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "unpaid");
        result.put("result", "");
        return result;
    }
}
