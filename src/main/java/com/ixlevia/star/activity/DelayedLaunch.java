/*
 * Runnable that sends message code 2, the launch request LaunchHandler acts on, to MainActivity's
 * handler.
 */
package com.ixlevia.star.activity;

class DelayedLaunch implements Runnable {
	final MainActivity activity;
	
	DelayedLaunch(MainActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void run() {
    	activity.handler.obtainMessage(2).sendToTarget();
    }
}
