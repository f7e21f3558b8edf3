/*
 * Creates an order on a worker thread, runs the payment and reports the outcome to
 * OrderPostActivity's handler as a message code. A stream order goes through createOrder with
 * orderInfo and any other through applyCharge with chargeInfo; the same choice picks the price and
 * name given to the payment processor. Pay type 1, or an Alipay status of 9000 or 8000, posts 0
 * with sn and price. Status 6001 posts 3, other failures post 5, and both roll the order back
 * first. A free order posts 2, and a missing order number posts 1.
 */
package com.dalvilia.streamgo.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.dalvilia.streamgo.pay.alipay.AlipayResultParser;
import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.api.AppUtil;

import java.util.Locale;

class OrderPostThread extends Thread {
    final OrderPostActivity activity;

    OrderPostThread(OrderPostActivity orderPostActivity) {
        this.activity = orderPostActivity;
    }

    public void run() {
        String orderSn = this.activity.isStreamOrder() ? ApiClient.createOrder(this.activity.orderInfo) : ApiClient.applyCharge(this.activity.chargeInfo);
        this.activity.logger.debug(String.format(Locale.CHINA, "orderSn is %s", orderSn));
        // An order number that AppUtil.isEmpty rejects skips payment entirely and posts code 1
        // without a rollback.
        if (!AppUtil.isEmpty(orderSn)) {
            if (this.activity.needsPayment()) {
                this.activity.logger.debug("need pay");
                if (this.activity.isStreamOrder()) {
                    // The processor is given this order's sn, amount and name before pay is
                    // called.
                    this.activity.paymentProcessor.setOrder(orderSn, this.activity.orderInfo.getPrice(), this.activity.orderInfo.getGoodsName());
                } else {
                    this.activity.paymentProcessor.setOrder(orderSn, this.activity.chargeInfo.getMoney(), this.activity.chargeInfo.getName());
                }
                // pay returning false counts as a failure: the order is rolled back and code 5 is
                // posted.
                if (this.activity.paymentProcessor.pay(this.activity)) {
                    Message message;
                    // Pay type 1 posts code 0 as soon as pay returns true, without reading any
                    // result string.
                    if (this.activity.paymentProcessor.getPayType() == 1) {
                        this.activity.logger.debug("wx runInThread method runs success");
                        message = new Message();
                        message.what = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString("sn", orderSn);
                        if (this.activity.isStreamOrder()) {
                            bundle.putDouble("price", this.activity.orderInfo.getPrice());
                        } else {
                            bundle.putDouble("price", this.activity.chargeInfo.getMoney());
                        }
                        message.setData(bundle);
                        this.activity.handler.sendMessage(message);
                        return;
                    }
                    // For other pay types the processor's result string is parsed with
                    // AlipayResultParser, and only its status is checked.
                    String payResult = this.activity.paymentProcessor.getResult();
                    String resultStatus = new AlipayResultParser(payResult).getResultStatus();
                    this.activity.logger.debug(String.format(Locale.CHINA, "alipay runs results:%s", resultStatus));
                    // Statuses 9000 and 8000 both lead to code 0. TextUtils.equals accepts null,
                    // so a null status falls through to the last branch.
                    if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000")) {
                        message = new Message();
                        message.what = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString("sn", orderSn);
                        if (this.activity.isStreamOrder()) {
                            bundle.putDouble("price", this.activity.orderInfo.getPrice());
                        } else {
                            bundle.putDouble("price", this.activity.chargeInfo.getMoney());
                        }
                        message.setData(bundle);
                        this.activity.handler.sendMessage(message);
                        return;
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 6001 rolls the order back and posts 3, which finishes the activity as
                        // cancelled without opening PayEntryActivity.
                        ApiClient.rollbackOrder(orderSn);
                        this.activity.handler.sendEmptyMessage(3);
                        return;
                    } else {
                        // Any other status, including null, rolls back and posts 5.
                        ApiClient.rollbackOrder(orderSn);
                        this.activity.handler.sendEmptyMessage(5);
                        return;
                    }
                }
                this.activity.logger.error("runInThread method runs error");
                ApiClient.rollbackOrder(orderSn);
                this.activity.handler.sendEmptyMessage(5);
                return;
            }
            // When needsPayment is false, no rollback happens and code 2 is posted.
            this.activity.logger.debug("dont need pay");
            this.activity.handler.sendEmptyMessage(2);
            return;
        }
        this.activity.logger.error("orderSn error");
        this.activity.handler.sendEmptyMessage(1);
    }
}
