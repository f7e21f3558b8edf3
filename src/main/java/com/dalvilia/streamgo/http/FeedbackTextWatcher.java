/*
 * Only onTextChanged does work; the before and after callbacks are empty, so each edit is reported
 * once, as a posted task rather than a direct call.
 */
package com.dalvilia.streamgo.http;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvilia.streamgo.ui.FeedbackActivity;

/**
 * Watches the feedback input and hands each change to TextCountTask on the activity's handler.
 */
public class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new TextCountTask is posted for every change, so fast typing can queue several before
        // the handler runs them.
        FeedbackActivity.getHandler(activity).post(new TextCountTask(this, s));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
