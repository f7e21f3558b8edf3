// Stand-in for the WeChat SDK's response base class: the error code WeChat answers with
// (0 done, -2 cancelled by the user).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
