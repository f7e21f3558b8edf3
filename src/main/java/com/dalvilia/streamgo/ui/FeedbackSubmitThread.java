/*
 * Sends the given feedback through ApiClient off the UI thread. It reports the boolean result to
 * the activity's handler as message 0 on success or 1 on failure, and FeedbackHandler turns these
 * into toasts.
 */
package com.dalvilia.streamgo.ui;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.entity.FeedbackInfo;

/*******************************************
 * Submit feedback to server.
 *
 */
class FeedbackSubmitThread extends Thread { 
	final FeedbackActivity activity;
	private final FeedbackInfo feedbackInfo;
	
    FeedbackSubmitThread(FeedbackActivity activity, FeedbackInfo feedbackInfo) {
		this.activity = activity;
		this.feedbackInfo = feedbackInfo;
	}

	@Override
    public void run() { 
		if (ApiClient.sendFeedback(feedbackInfo)) {
			activity.handler.sendEmptyMessage(0);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
    }
}
