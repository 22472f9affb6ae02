package com.ixlevia.star.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.ixlevia.star.R;
import com.ixlevia.star.util.AppHelper;
import com.ixlevia.star.util.CoinManager;

/**
 * Launch screen. Loads the level pages and the saved progress on two threads, then the launch
 * handler opens the level map.
 */
public class MainActivity extends Activity {
	final Handler handler = new LaunchHandler(this);
	/**
	 * Volatile, so a write on one of the loader threads is seen on another thread.
	 */
	volatile boolean dataLoaded;
	volatile boolean prefsLoaded;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch_layout);
		
		// 初始化金币
		CoinManager.init(this);
		AppHelper.init(this);
		AppHelper.loadAds(this);
		
		new PageLoader(this).start();
		new PrefsLoader(this).start();
		// The 2000 ms delay is posted on the main thread while both loaders run on their own
		// threads.
		handler.postDelayed(new DelayedLaunch(this), 2000);
	}
}
