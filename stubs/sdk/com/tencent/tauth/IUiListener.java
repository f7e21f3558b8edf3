// Stand-in for the QQ connect SDK's result listener; the app only passes it on.
package com.tencent.tauth;

public interface IUiListener {
}
