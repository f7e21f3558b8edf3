/*
 * Calls owner.tencent.shareToQQ on a separate thread that first gets its own Looper and then runs
 * Looper.loop, which blocks this thread until that Looper quits; exceptions are logged.
 */
package com.dalvilia.streamgo.share;

import android.os.Bundle;
import android.os.Looper;

class QqShareThread extends Thread {

	private final Bundle bundle;
	final QqShare owner;

	QqShareThread(QqShare owner, Bundle bundle) {
		super();
		this.owner = owner;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		try {
			Looper.prepare();
			owner.tencent.shareToQQ(owner.activity, bundle, owner.listener);
			Looper.loop();
		} catch (Exception e) {
			owner.logger.error(e.getMessage(), e);
		}
	}

}
