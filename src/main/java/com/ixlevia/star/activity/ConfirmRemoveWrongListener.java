package com.ixlevia.star.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.star.util.AppHelper;
import com.ixlevia.star.util.CoinManager;

// 去掉一个错误答案的监听器
class ConfirmRemoveWrongListener implements View.OnClickListener {
	/**
	 * Costs 30 coins to hide one pool letter that is not in the answer. When no such letter is
	 * left, nothing is charged.
	 */
	private final Dialog dialog;
	final MainGameActivity activity;
	
	ConfirmRemoveWrongListener(MainGameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog closes on every tap, even when lettersReady is false and nothing else
		// happens.
		dialog.dismiss();
		if(activity.lettersReady) {
			if(CoinManager.getInstance().getCoin() >= 30) {
				// Scans the tiles in order and stops at the first visible one outside the answer.
				// Coins are spent only then, so a pool with no such tile costs nothing.
				for(int i = 0; i < 24; i++) {
					TextView view = activity.strLinear.getLetterView(i);
					// Hidden tiles are skipped, so a tile already removed is never charged for
					// twice.
					if(view.getVisibility() == View.VISIBLE && !activity.answer.contains(view.getText())) {
						activity.strLinear.hideLetter(i);
						AppHelper.spendCoins(activity, 30);
						activity.coinText.setText(String.valueOf(CoinManager.getInstance().getCoin()));
						return;
					}
				}
			}
			else {
				// 显示积分不足的对话框
				activity.showNotEnoughCoinsDialog(activity);
			}
		}
	}
}
