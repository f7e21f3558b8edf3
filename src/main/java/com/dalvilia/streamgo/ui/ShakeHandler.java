/*
 * Applies shake-screen updates posted by the countdown and resume threads. Message 0 writes the
 * remaining seconds into the result text. Message 1 hides the gift-count and no-gift layouts,
 * shows the frame layout and registers the accelerometer listener. Message 2 only registers that
 * listener again.
 */
package com.dalvilia.streamgo.ui;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalvilia.streamgo.R;

import java.util.Locale;

/********************************************
 * Shake activity handler.
 *
 */
class ShakeHandler extends Handler {
	final ShakeActivity activity;
	
	ShakeHandler(ShakeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				//比赛继续中
		    	String text = activity.getBaseContext().getResources().getString(R.string.next_shake);
		        // String.format fills the next_shake resource's placeholder with countdownSeconds,
		        // the field the countdown thread keeps decrementing.
		        String count = String.format(Locale.CHINA, text, activity.countdownSeconds);
		        activity.resultText.setText(count);
				break;
			case 1:
				//比赛结束
				activity.giftCountLayout.setVisibility(View.GONE);
				activity.frameLayout.setVisibility(View.VISIBLE);
				activity.noGiftLayout.setVisibility(View.GONE);
		        activity.sensorManager.registerListener(activity, activity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
				break;
			case 2:
				//比赛可以继续
		        activity.sensorManager.registerListener(activity, activity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
				break;
		}
	}
}
