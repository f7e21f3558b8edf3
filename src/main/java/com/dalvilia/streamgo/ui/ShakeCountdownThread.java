package com.dalvilia.streamgo.ui;

/********************************************
 * Count down timer 60 seconds.
 *
 */
class ShakeCountdownThread extends Thread { 
	final ShakeActivity activity;
	
    ShakeCountdownThread(ShakeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Counts down from 60, posting message 0 each second. It stops when countingDown is cleared or
	 * the count reaches 0.
	 */
	@Override
    public void run() { 
		activity.countdownSeconds = 60;
    	while(activity.countingDown && activity.countdownSeconds > 0) {
	        activity.countdownSeconds--;
	        activity.handler.sendEmptyMessage(0);
	        try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
    	// Clears countingDown and posts message 1 on both exits: timeout and external stop.
    	activity.countingDown = false;
    	activity.handler.sendEmptyMessage(1);
    }
}
