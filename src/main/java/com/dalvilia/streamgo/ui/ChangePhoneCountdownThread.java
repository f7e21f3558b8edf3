/*
 * Runs a 60-second countdown on a background thread. Each second it writes the remaining seconds
 * into the activity and posts message 0. When it ends it posts message 1, and clearing
 * activity.counting stops it early.
 */
package com.dalvilia.streamgo.ui;

/********************************************
 * Count down timer 60 seconds.
 *
 */
class ChangePhoneCountdownThread extends Thread { 
	final ChangePhoneActivity activity;
	
    ChangePhoneCountdownThread(ChangePhoneActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() { 
		activity.countdownSeconds = 60;
    	// The decrement comes before the message, so the first tick reports 59 and a full run ends
    	// on 0.
    	while(activity.counting && activity.countdownSeconds > 0) {
	        activity.countdownSeconds--;
	        activity.countdownHandler.sendEmptyMessage(0);
	        try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
    	// The flag is cleared whether the loop reached zero or was stopped.
    	activity.counting = false;
    	activity.countdownHandler.sendEmptyMessage(1);
    }
}
