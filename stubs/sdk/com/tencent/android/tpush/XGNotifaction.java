// Stand-in for the XG push SDK's notification: the content of one push message.
package com.tencent.android.tpush;

public class XGNotifaction {
    private final String content;

    public XGNotifaction(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
