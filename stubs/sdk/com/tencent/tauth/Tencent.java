// Stand-in for the QQ connect SDK: no QQ client is on this machine, so a share is accepted and kept
// as the last shared bundle.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private final String appId;
    private Bundle lastShare;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params;
    }

    public Bundle getLastShare() {
        return lastShare;
    }

    public void logout(Context context) {
    }

    public void releaseResource() {
        lastShare = null;
    }
}
