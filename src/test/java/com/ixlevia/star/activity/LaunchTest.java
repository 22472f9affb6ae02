/*
 * Runs the launch screen under Robolectric and checks that it loads the level pages and saved
 * progress, then opens the level map and finishes. The second test checks that leaving the map
 * saves progress, which the next launch reads back.
 */
package com.ixlevia.star.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixlevia.star.R;
import com.ixlevia.star.util.Caitu;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private final Caitu app = (Caitu) RuntimeEnvironment.getApplication();
	
	/** Starts the launcher, waits for its two loaders, and returns what it opened. */
	private Intent launch() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		long end = System.currentTimeMillis() + 20000;
		// The loaders run on their own threads, so the test polls for at most 20 s until the prefs
		// flag is set and the fourth page exists.
		while(!(main.prefsLoaded && app.getPage4() != null) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		// Advances the main looper past the 2000 ms delayed launch so that it runs.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(main.isFinishing());
		return shadowOf(main).getNextStartedActivity();
	}
	
	@Test
	public void launchOpensLevelMapWithSavedProgress() throws Exception {
		// Progress is seeded as strings under the keys the launcher reads.
		app.getPrefs().edit().putString("coin", "120").putString("currentcheckpoint", "5").commit();
		
		Intent next = launch();
		
		assertEquals(SelectLevelActivty.class.getName(), next.getComponent().getClassName());
		assertEquals(100, app.getPage1().size());
		assertEquals(100, app.getPage2().size());
		assertEquals(100, app.getPage3().size());
		assertEquals(100, app.getPage4().size());
		assertEquals(120, app.getCoin());
		assertEquals(5, app.getCheckpoint());
	}
	
	@Test
	public void backOnLevelMapSavesProgressForNextLaunch() throws Exception {
		SelectLevelActivty map = Robolectric.buildActivity(SelectLevelActivty.class, launch()).setup().get();
		app.setCoin(55);
		app.setCheckpoint(7);
		
		map.findViewById(R.id.back).performClick();
		assertTrue(map.isFinishing());
		
		// Zeroing the values in memory makes the asserts below prove that they came from the saved
		// file on relaunch.
		app.setCoin(0);
		app.setCheckpoint(0);
		launch();
		assertEquals(55, app.getCoin());
		assertEquals(7, app.getCheckpoint());
	}
}
