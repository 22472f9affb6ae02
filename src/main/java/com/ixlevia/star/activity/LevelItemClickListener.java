package com.ixlevia.star.activity;

import com.ixlevia.star.view.SelectLevelView;

// 关卡地图的点击监听器
class LevelItemClickListener implements SelectLevelView.OnItemClickListener {
	/**
	 * An unlocked level, up to the saved progress, becomes the one to start. A locked level
	 * changes nothing.
	 */
	final SelectLevelActivty activity;
	
	LevelItemClickListener(SelectLevelActivty activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(int level) {
		// A level past savedLevel is ignored and the current choice stays as it was.
		if(level <= activity.savedLevel) {
			activity.currentLevel = level;
			// The level counts from 0 and the label from 1: tapping level 100 shows 101.
			activity.checkpointsText.setText(String.valueOf(level + 1));
		}
	}
}
