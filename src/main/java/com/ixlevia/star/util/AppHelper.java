/*
 * Static helpers over the application object that init stores; init must run before the sounds or
 * saveState are used. The fast-tap guard keeps one timestamp: recordClick stores it, and
 * isFastClick compares the clock with it.
 */
package com.ixlevia.star.util;

import a.b.c.st.SpotManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.SystemClock;

/**
 * Sounds, ads, the fast-tap guard, spending coins and saving progress.
 */
public class AppHelper {
	/** Taps closer than this to the last recorded one are ignored. */
	private static final long FAST_CLICK_MILLIS = 500;
	
	private static Caitu app;
	private static long lastClickTime;
	
	public static void init(Context context) {
		app = (Caitu) context.getApplicationContext();
		// Zero means no tap has been recorded yet.
		lastClickTime = 0;
	}
	
	/** 加载插屏广告 */
	public static void loadAds(Activity activity) {
		SpotManager.getInstance(activity).loadSpotAds();
	}
	
	public static void playClickSound() {
		playSound(AudioManager.FX_KEY_CLICK);
	}
	
	public static void onLevelPassed() {
		playSound(AudioManager.FX_KEYPRESS_RETURN);
	}
	
	private static void playSound(int effect) {
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(effect);
	}
	
	/** The first tap is never fast. */
	public static boolean isFastClick() {
		// Uses uptime, which only moves forward. For example, a tap recorded at 1000 ms and a
		// check at 1300 ms give 300 < 500, so the second tap is fast.
		return lastClickTime != 0 && SystemClock.uptimeMillis() - lastClickTime < FAST_CLICK_MILLIS;
	}
	
	public static void recordClick() {
		lastClickTime = SystemClock.uptimeMillis();
	}
	
	public static void spendCoins(Context context, int coins) {
		// Callers such as the remove-wrong dialog check that the balance covers the cost before
		// calling.
		CoinManager.getInstance().setCoin(CoinManager.getInstance().getCoin() - coins);
	}
	
	/** 保存金币和关卡 */
	public static void saveState() {
		SharedPreferences.Editor editor = app.getPrefs().edit();
		// Both values are stored as strings, the same form the tests write under these keys.
		editor.putString("coin", String.valueOf(app.getCoin()));
		editor.putString("currentcheckpoint", String.valueOf(app.getCheckpoint()));
		// commit writes synchronously, so the values are on disk before the next launch reads
		// them.
		editor.commit();
	}
	
	public static void showGameComplete(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("恭喜")
				.setMessage("你已通过全部关卡！")
				.setPositiveButton("确定", null)
				.show();
	}
}
