package com.ixlevia.star.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.star.util.AppHelper;

// 备选文字的点击监听器
class StrClickListener implements View.OnClickListener {
	/**
	 * Moves the tapped pool letter into the first empty answer slot. Once every slot is filled the
	 * answer is checked: right shows the win layout, wrong turns the letters red.
	 */
	final MainGameActivity activity;
	
	StrClickListener(MainGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppHelper.playClickSound();
		
		int len = activity.answerChars.length;
		int i = 0;
		// Finds the first empty slot, so a slot emptied in the middle is filled before later ones.
		while(i < len && !TextUtils.isEmpty(activity.answerChars[i])) {
			i++;
		}
		// All slots are full, so the tap is ignored and the tile stays visible.
		if(i == len) {
			return;
		}
		String letter = ((TextView) v).getText().toString();
		activity.answerChars[i] = letter;
		activity.answerViews[i].setText(letter);
		v.setVisibility(View.INVISIBLE);
		
		StringBuffer ret = new StringBuffer();
		for(i = 0; i < len; ++i) {
			// Returns at the first empty slot, so the answer is checked only once every slot holds
			// a letter.
			if(TextUtils.isEmpty(activity.answerChars[i])) {
				return;
			}
			ret.append(activity.answerChars[i]);
		}
		if(ret.toString().equals(activity.answer)) {
			activity.retries = 2;
			activity.showWinLayout();
		}
		else {
			activity.retries = 1;
			for(i = 0; i < len; ++i) {
				// Only the colour changes on a wrong answer. The letters stay in their slots.
				activity.answerViews[i].setTextColor(Color.RED);
			}
		}
	}
}
