// Stand-in for the WeChat SDK's factory: the client it returns acts as an installed WeChat that
// accepts every request and keeps the requests it was sent. A pay request is accepted but never
// paid: no payment result ever comes back from it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static final List<BaseReq> SENT = new ArrayList<BaseReq>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return true;
            }

            public void unregisterApp() {
            }

            public int getWXAppSupportAPI() {
                return 0x21020001;
            }

            public boolean isWXAppInstalled() {
                return true;
            }

            public boolean isWXAppSupportAPI() {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                synchronized (SENT) {
                    SENT.add(req);
                }
                return true;
            }
        };
    }
}
