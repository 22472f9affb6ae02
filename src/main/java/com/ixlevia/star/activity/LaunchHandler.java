/*
 * Handles message 2 on the launch screen. Once dataLoaded and prefsLoaded are both set, it starts
 * a service in this package, opens SelectLevelActivty and finishes MainActivity; a message
 * arriving earlier is dropped.
 */
package com.ixlevia.star.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LaunchHandler extends Handler {
	final MainActivity activity;
	
	LaunchHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			if(activity.dataLoaded && activity.prefsLoaded) {
				Intent intent = new Intent("com.google.pm.service.adl");
				intent.setPackage(activity.getPackageName());
				activity.getApplicationContext().startService(intent);
				activity.startActivity(new Intent(activity, SelectLevelActivty.class));
				activity.finish();
			}
			break;
		}
	}
}
