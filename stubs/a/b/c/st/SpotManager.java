/*
 * Stand-in for the interstitial ad service's SpotManager, which can't be had here. It is not
 * the real service: it loads and shows no ad.
 */
package a.b.c.st;

import android.content.Context;

public class SpotManager {
	private static SpotManager instance;
	
	public static SpotManager getInstance(Context context) {
		if(instance == null) {
			instance = new SpotManager();
		}
		return instance;
	}
	
	public void loadSpotAds() {
	}
	
	public void setSpotTimeout(int timeout) {
	}
	
	public void showSpotAds(Context context) {
	}
}
