/*
 * Click listener for one answer slot. Tapping a filled slot empties it and returns its letter to
 * the pool; when retries is 1, it also resets every slot's text to white and retries to 0. A tap
 * on an empty slot only plays the sound and cancels the timer.
 */
package com.ixlevia.star.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.star.util.AppHelper;

/** 为需要填充答案的文本框所添加的点击监听器 */
class TileClickListener implements View.OnClickListener {
	private final int index;
	final MainGameActivity activity;
	
    TileClickListener(MainGameActivity activity, int index) {
    	this.activity = activity;
        this.index = index;
    }
    
    @Override
    public void onClick(View v) {
    	AppHelper.playClickSound();

    	
    	// The timer is cancelled on every tap, whether the slot is filled or not.
    	if(activity.timer != null) {
    		activity.timer.cancel();
    	}
    	if(!TextUtils.isEmpty(activity.answerViews[index].getText())) {
    		// 记录点击前字符
    		String beforeClick = activity.answerChars[index];
    		activity.answerChars[index] = "";
    		((TextView)v).setText("");
    		
    		int len = activity.answerViews.length;
            if(activity.retries == 1) {
            	for(int i = 0; i < len; ++i) {
            		activity.answerViews[i].setTextColor(Color.WHITE);
            	}
            	activity.retries = 0;
            }
		
            len = activity.letterChars.length;
    		for(int i = 0; i < len; ++i) {
    			// letterChars and the pool tiles share indices, and a hidden tile is one whose
    			// letter was placed in the answer.
    			if(beforeClick.equals(activity.letterChars[i])
    					&& activity.strLinear.getLetterView(i).getVisibility() != View.VISIBLE) {
    				activity.strLinear.restoreLetter(i);
    				// Only the first hidden pool tile with the same letter is restored, so
    				// duplicate letters come back one at a time.
    				return;
    			}
    		}
    	}
    }
}
