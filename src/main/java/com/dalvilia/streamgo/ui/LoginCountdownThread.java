package com.dalvilia.streamgo.ui;

/**
 * Ticks countdownSeconds once a second and drives LoginCountdownHandler with messages 0 and 1.
 */
class LoginCountdownThread extends Thread {

	final LoginActivity activity;

	LoginCountdownThread(LoginActivity ctx) {
		activity = ctx;
	}

	@Override
	public void run() {
		activity.countdownSeconds = 120;
		
		// Count down for 120 seconds
		while (activity.countingDown && activity.countdownSeconds > 0) {
			activity.countdownSeconds--;
			activity.countdownHandler.sendEmptyMessage(0);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		activity.countingDown = false;
		activity.countdownHandler.sendEmptyMessage(1);
	}
}
