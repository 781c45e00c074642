// Stand-in for Alipay's PayTask (outside service): nothing is paid; it answers "6001" (not paid) unless a test calls setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    /** Only for tests. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and isShowPayLoading are ignored; the real call opens Alipay's payment flow.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "not paid (stand-in)");
        result.put("result", "");
        return result;
    }
}
