package com.ixlevia.star.util;

import android.content.Context;

/**
 * The coin balance. It is the application's own, so a balance loaded before or after init is the
 * same one.
 */
public class CoinManager {
	private static CoinManager instance;
	private final Caitu app;
	
	private CoinManager(Context context) {
		app = (Caitu) context.getApplicationContext();
	}
	
	public static void init(Context context) {
		// Each call makes a new instance. getInstance returns null until the first call.
		instance = new CoinManager(context);
	}
	
	public static CoinManager getInstance() {
		return instance;
	}
	
	public int getCoin() {
		return app.getCoin();
	}
	
	public void setCoin(int coin) {
		app.setCoin(coin);
	}
	
	/** "1" until the first launch has read the saved progress. */
	public String getFirstLaunchFlag() {
		return app.getPrefs().getString("flag", "1");
	}
	
	public void setFirstLaunchFlag(String flag) {
		// commit writes before returning, so the flag is stored for the next launch.
		app.getPrefs().edit().putString("flag", flag).commit();
	}
}
