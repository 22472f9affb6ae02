package com.ixlevia.star.activity;

import android.content.Intent;
import android.view.View;

// 开始游戏的监听器
class StartLayoutClickListener implements View.OnClickListener {
	/**
	 * Hides the start layout and opens the chosen level in the game screen.
	 */
	final SelectLevelActivty activity;
	
	StartLayoutClickListener(SelectLevelActivty activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.hideStartLayout();
		Intent intent = new Intent(activity, MainGameActivity.class);
		// MainGameActivity reads "position" as the level counted from 0. Without it, that screen
		// closes.
		intent.putExtra("position", activity.currentLevel);
		activity.startActivity(intent);
	}
}
