/* Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): payment is not available here, so every payment ends
   unpaid as cancelled ("6001"), never "9000"; written from the app's calls; not the library's code. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new LinkedHashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "此环境不提供支付宝支付，未付款");
        result.put("result", "");
        return result;
    }
}
