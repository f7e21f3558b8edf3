// Stand-in for the Alipay SDK's PayTask: no Alipay client or server can be reached here, so every
// payment answers as not paid (cancelled, 6001), in the SDK's result format, unless a test's own
// call to setResultStatus gives another status (9000 for paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "6001";

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
