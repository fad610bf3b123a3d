// Stand-in for the Alipay SDK's PayTask, which no reachable registry serves. Billing is not rebuilt:
// every payment answers cancelled (6001, unpaid) unless a test itself calls setNextResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result status that the next payV2 call answers. */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextResultStatus != null ? nextResultStatus : "6001");
        result.put("result", "");
        result.put("memo", "");
        nextResultStatus = null;
        return result;
    }
}
