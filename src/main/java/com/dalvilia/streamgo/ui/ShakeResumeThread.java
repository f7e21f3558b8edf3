/*
 * Waits four one-second steps on a background thread, then posts message 2 so ShakeHandler
 * registers the accelerometer listener again. An interrupt only cuts the current step short.
 */
package com.dalvilia.streamgo.ui;

/*******************************************
 * Pause shaking for 4 seconds and then resume.
 *
 */
class ShakeResumeThread extends Thread { 
	final ShakeActivity activity;
	
    ShakeResumeThread(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() { 
    	for (int i = 4; i > 0; i--) {
	        try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
    	}
    	activity.handler.sendEmptyMessage(2);
    }
}
