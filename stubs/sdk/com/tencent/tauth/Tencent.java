// Stand-in for the QQ connect SDK: no QQ client is on this machine, so a share is accepted, kept
// as the last shared bundle and reported complete to its listener on the main thread, as the SDK
// reports a finished share.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private final String appId;
    private Bundle lastShare;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        lastShare = params;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    listener.onComplete(null);
                }
            });
        }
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
