package com.ixlevia.star.activity;

import android.view.animation.Animation;

/**
 * Clears lettersReady while the letter pool animates in and sets it once it has ended, so
 * hints and taps on the pool wait for it.
 */
class StrAnimationListener implements Animation.AnimationListener {
	final MainGameActivity activity;
	
	StrAnimationListener(MainGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		// Cleared on start as well, so each refresh of the pool blocks taps and hints again until
		// the fade ends.
		activity.lettersReady = false;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.lettersReady = true;
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
