package com.dalvilia.streamgo.http;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.ui.FeedbackActivity;

/**
 * Lets the feedback content field keep a touch gesture. For that view it tells its parent not to
 * intercept touch events, releases this on ACTION_UP, and returns false so the view's own handling
 * still runs.
 */
public class InterceptTouchListener implements View.OnTouchListener {
    public final FeedbackActivity activity;

    public InterceptTouchListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.edit_content_text) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // ACTION_MASK strips the pointer index bits before the action is compared.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }
}
