// Stand-in for the WeChat SDK's factory: the client it returns acts as an installed WeChat that
// accepts every request and keeps the requests it was sent. A pay request is answered as WeChat
// does, by starting the app's wxapi.WXPayEntryActivity with the pay response: not paid (cancelled
// by the user) unless a test's own call to setPayErrCode(0) makes it paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static final List<BaseReq> SENT = new ArrayList<BaseReq>();
    private static int payErrCode = -2;

    public static void setPayErrCode(int errCode) {
        payErrCode = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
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
                if (req instanceof PayReq) {
                    Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                    answer.putExtra("_wxapi_baseresp_errcode", payErrCode);
                    context.startActivity(answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra("_wxapi_baseresp_errcode")) {
                    return false;
                }
                BaseResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
