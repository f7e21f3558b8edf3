// Stand-in for the XG push SDK's notification callback (the SDK spells it "Notifaction").
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {
    void handleNotify(XGNotifaction notification);
}
