package com.ixlevia.star.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lies over the letter pool and swallows touches until its animation has ended.
 */
class StrTouchListener implements View.OnTouchListener {
	final MainGameActivity activity;
	
	StrTouchListener(MainGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the touch, so no tile gets a click until lettersReady is set.
		return !activity.lettersReady;
	}
}
