/*
 * Payment channel contract: setOrder comes first, then pay from an Activity, then readiness and
 * result.
 */
package com.dalvilia.streamgo.pay;

import android.app.Activity;

/**
 * 支付通道
 */
public interface PayChannel {
    void setOrder(String orderSn, double price, String orderName);
    int getPayType();
    boolean isReady();
    boolean pay(Activity activity);
    String getResult();
}
