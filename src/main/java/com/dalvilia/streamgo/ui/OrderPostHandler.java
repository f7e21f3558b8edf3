/*
 * Acts on the result codes posted by OrderPostThread. Code 0 carries a created order's sn and
 * price, 1 means no order number, 2 no payment needed, 3 payment cancelled and 5 payment failed;
 * code 4 finishes as success. Each branch opens PayEntryActivity with a ts flag, finishes
 * OrderPostActivity, or both. requestInFlight is cleared on every path so another order can be
 * posted.
 */
package com.dalvilia.streamgo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalvilia.streamgo.app.StreamApp;

class OrderPostHandler extends Handler {
    final OrderPostActivity activity;

    OrderPostHandler(OrderPostActivity orderPostActivity) {
        this.activity = orderPostActivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                Bundle data = message.getData();
                double price = data.getDouble("price");
                // The sn is kept on the activity as pendingOrderNo for the branches below.
                this.activity.pendingOrderNo = data.getString("sn");
                // If the payment processor is not ready, control skips the pay-type switch and
                // falls to the ts 2 path below with the order sn.
                if (this.activity.paymentProcessor.isReady()) {
                    switch (this.activity.paymentProcessor.getPayType()) {
                        // Pay type 1 opens no screen here. It stores sn, price, order type and
                        // this handler on the StreamApp singleton and leaves the activity open.
                        case 1:
                            StreamApp.getInstance().setPayOrderSn(this.activity.pendingOrderNo);
                            StreamApp.getInstance().setPayPrice(price);
                            StreamApp.getInstance().setPayOrderType(this.activity.orderType);
                            StreamApp.getInstance().setHandler(this);
                            this.activity.requestInFlight = false;
                            return;
                        case 2:
                            // Pay type 2 opens PayEntryActivity with ts 0 and the order details,
                            // then finishes the activity as success.
                            Intent intent = new Intent(this.activity.getBaseContext(), PayEntryActivity.class);
                            intent.putExtra("price", price);
                            intent.putExtra("sn", this.activity.pendingOrderNo);
                            intent.putExtra("ts", (byte) 0);
                            intent.putExtra("orderType", this.activity.orderType);
                            this.activity.startActivity(intent);
                            this.activity.finishSuccess();
                            this.activity.requestInFlight = false;
                            return;
                        // Any other pay type only clears the flag and leaves the activity open.
                        default:
                            this.activity.requestInFlight = false;
                            return;
                    }
                }
                // The not-ready path opens PayEntryActivity with ts 2 and the sn, then finishes as
                // cancelled.
                Intent intent2 = new Intent(this.activity.getBaseContext(), PayEntryActivity.class);
                intent2.putExtra("ts", (byte) 2);
                intent2.putExtra("sn", this.activity.pendingOrderNo);
                this.activity.startActivity(intent2);
                this.activity.finishCancelled();
                break;
            case 1:
                // Code 1 hides the loading layout and shows the status text, keeping the activity
                // open.
                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.statusText.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Code 2 opens PayEntryActivity with ts 1 and no order details, then finishes as
                // success.
                Intent intent3 = new Intent(this.activity.getBaseContext(), PayEntryActivity.class);
                intent3.putExtra("ts", (byte) 1);
                this.activity.startActivity(intent3);
                this.activity.finishSuccess();
                break;
            case 3:
                this.activity.finishCancelled();
                break;
            case 4:
                this.activity.finishSuccess();
                break;
            case 5:
                // Code 5 opens PayEntryActivity with ts 2 but, unlike the not-ready branch, passes
                // no sn.
                Intent intent4 = new Intent(this.activity.getBaseContext(), PayEntryActivity.class);
                intent4.putExtra("ts", (byte) 2);
                this.activity.startActivity(intent4);
                this.activity.finishCancelled();
                break;
            default:
                break;
        }
        // Reached after every break. The case 0 returns clear the flag themselves before
        // returning.
        this.activity.requestInFlight = false;
    }
}
