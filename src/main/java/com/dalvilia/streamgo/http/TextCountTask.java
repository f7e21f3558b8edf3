/*
 * Posts the number of characters left out of 200 as message 2 to the feedback activity's handler.
 */
package com.dalvilia.streamgo.http;

import android.os.Message;

import com.dalvilia.streamgo.ui.FeedbackActivity;

public class TextCountTask implements Runnable {
    final FeedbackTextWatcher watcher;
    final CharSequence text;

    public TextCountTask(FeedbackTextWatcher watcher, CharSequence s) {
        this.watcher = watcher;
        this.text = s;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = 2;
        // 150 characters give 50, and more than 200 give a negative count.
        msg.obj = 200 - text.length();
        FeedbackActivity.getHandler(watcher.activity).sendMessage(msg);
    }
}
