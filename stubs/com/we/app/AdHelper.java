/*
 * Stand-in for the ad service's AdHelper, which can't be had here. It is not the real service:
 * no ad is shown, so a request calls its listener back at once, as when an ad is over.
 */
package com.we.app;

import android.app.Activity;

public class AdHelper {
	
	public interface AdListener {
		void onAdClosed();
	}
	
	public static void init(Activity activity) {
	}
	
	public static void request(Activity activity, AdListener listener) {
		listener.onAdClosed();
	}
}
