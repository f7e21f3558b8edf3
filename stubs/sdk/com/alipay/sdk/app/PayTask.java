// Stand-in for the Alipay SDK's PayTask: no Alipay client or server can be reached here, so every
// payment answers as not paid (cancelled), in the SDK's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={};result={}";
    }
}
