// Stand-in for the XG push SDK's XGPushManager: no push server can be reached here, so registration
// makes a local device token and answers the callback at once; pushes reach the app only through
// the notification callback that the app set.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {
    static String token;
    static XGPushNotifactionCallback notifactionCallback;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(token, 0);
    }

    public static void unregisterPush(Context context) {
        token = null;
    }

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }
}
