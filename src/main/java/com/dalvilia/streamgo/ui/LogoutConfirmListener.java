package com.dalvilia.streamgo.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvilia.streamgo.app.StreamApp;

/**
 * Confirms the logout: marks the user logged out and returns to the login page.
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final MyProfileActivity activity;

	LogoutConfirmListener(MyProfileActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		StreamApp.getInstance().getSettingsStore().setLogout(true);
		StreamApp.getInstance().setNeedsTabReset(true);
		activity.startActivity(new Intent(activity.getBaseContext(), LoginActivity.class));
		activity.finish();
	}
}
