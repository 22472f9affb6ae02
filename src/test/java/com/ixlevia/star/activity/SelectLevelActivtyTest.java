/*
 * Opens the level map with saved progress 150 and checks its labels, which taps on the map choose
 * a level, and what the start and coin buttons do.
 */
package com.ixlevia.star.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.star.R;
import com.ixlevia.star.util.Caitu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelActivtyTest {
	private final Caitu app = (Caitu) RuntimeEnvironment.getApplication();
	
	private static String text(SelectLevelActivty activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	/** Taps the map where the level stands. */
	private void tapLevel(SelectLevelActivty activity, int page, int index) {
		View map = activity.findViewById(R.id.checkpoints);
		float density = map.getResources().getDisplayMetrics().density;
		// The helper knows only the first two pages: page 1 means the second page, and any other
		// value means the first.
		Point point = (page == 1 ? app.getPage2() : app.getPage1()).get(index).getPoint();
		for(int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Points are in dp, so they are scaled by density to the pixels the map hit-tests.
			// DOWN comes first so the view claims the gesture and receives the UP, where the tap
			// is handled.
			map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x * density, point.y * density, 0));
		}
	}
	
	@Test
	public void mapOpensOnThePageOfTheSavedProgressAndStartsAnUnlockedLevel() {
		app.getPrefs().edit().putString("coin", "40").putString("currentcheckpoint", "150").commit();
		SelectLevelActivty activity = Robolectric.buildActivity(SelectLevelActivty.class).setup().get();
		
		// 150 passed levels make 151 the next level, and 151 of 400 is the 37.75% shown.
		assertEquals("151", text(activity, R.id.curpoint));
		assertEquals("151", text(activity, R.id.checkpoints2));
		assertEquals("40", text(activity, R.id.coin));
		assertEquals("你已完成全部关卡的 37.75%", text(activity, R.id.bottom));
		
		// Index 60 on page 2 is level 160, past the progress, so the choice stays at 151. Index 0
		// there is level 100, which is open and shows 1-based as 101.
		tapLevel(activity, 1, 60);
		assertEquals("151", text(activity, R.id.checkpoints2));
		tapLevel(activity, 1, 0);
		assertEquals("101", text(activity, R.id.checkpoints2));
		
		activity.findViewById(R.id.start_game_layout).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainGameActivity.class.getName(), started.getComponent().getClassName());
		// The started game receives the chosen 0-based level, 100.
		assertEquals(100, started.getIntExtra("position", -1));
		
		activity.findViewById(R.id.coinButton).performClick();
		assertEquals("积分墙暂不可用", ShadowToast.getTextOfLatestToast());
	}
}
