package com.ixlevia.star.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the win text has animated in, the level number and the answer appear with their own
 * animations.
 */
class WinAnimationListener implements Animation.AnimationListener {
	final MainGameActivity activity;
	
	WinAnimationListener(MainGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Each view is made visible before its animation starts. The level number and the answer
		// each use their own scale animation.
		activity.checkpointText.setVisibility(View.VISIBLE);
		activity.checkpointText.startAnimation(activity.scaleAnimation1);
		activity.answerDisplay.setVisibility(View.VISIBLE);
		activity.answerDisplay.startAnimation(activity.scaleAnimation2);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
