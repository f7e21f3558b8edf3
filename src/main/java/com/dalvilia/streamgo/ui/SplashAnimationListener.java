package com.dalvilia.streamgo.ui;

import android.view.animation.Animation;

/*******************************************
 * Handler for splash screen animation complete.
 *
 */
class SplashAnimationListener implements Animation.AnimationListener {
	final SplashActivity activity;
	
	SplashAnimationListener(SplashActivity activity) {
		this.activity = activity;
	}

    /**
     * Navigation waits for both this flag and configLoaded; tryNavigate is called from both
     * callbacks, whichever finishes last.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    	activity.adFinished = true;
    	activity.tryNavigate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    	// Reset so a restarted animation blocks navigation until it ends again.
    	activity.adFinished = false;
    }

}
