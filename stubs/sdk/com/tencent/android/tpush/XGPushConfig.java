// Stand-in for the XG push SDK's XGPushConfig: the token that XGPushManager.registerPush made, or ""
// before registration.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static String getToken(Context context) {
        return XGPushManager.token == null ? "" : XGPushManager.token;
    }
}
