// Stand-in for the QQ connect SDK's result listener: the SDK reports a share through these three
// callbacks.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
