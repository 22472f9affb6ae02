/*
 * Reveals one correct answer letter in exchange for 90 coins. After closing the hint dialog, and
 * once the letter pool is ready, it first sends every player-placed letter back to the pool. It
 * then locks the right letter into a randomly chosen open slot and hides the matching pool tile.
 * Finally it checks for a win and charges the coins. MainGameActivity's answer, answerChars,
 * answerViews, letters and strLinear must all agree position by position.
 */
package com.ixlevia.star.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.star.util.AppHelper;
import com.ixlevia.star.util.CoinManager;

import java.util.Random;

// 显示答案的监听器
class HintClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final MainGameActivity activity;
	
	HintClickListener(MainGameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Hints are ignored until the letter pool is ready. Below 90 coins the player gets the
		// not-enough-coins dialog.
		if(activity.lettersReady) {
			int nCurCoins = CoinManager.getInstance().getCoin();
			if(nCurCoins >= 90) {
				// Player-placed slots are the clickable ones, because revealed slots get
				// setClickable(false). After this loop every unrevealed slot is empty, and
				// revealed slots have white text again. Indexing answerViews and answerChars by
				// answer position means both arrays need at least answer.length() entries.
				for(int i = 0; i < activity.answer.length(); i++) {
					// 清除未确定的答案字符
					if(activity.answerViews[i].isClickable()) {
						// Assumes the letter pool has 24 tiles. The first hidden pool tile whose text
						// matches the cleared letter is restored.
						for(int j = 0; j < 24; j++) {
							//搜索当前点击答案字符
							if(activity.answerViews[i].getText().equals(activity.strLinear.getLetterView(j).getText())
									&& activity.strLinear.getLetterView(j).getVisibility() != View.VISIBLE) {
								//恢复字符
								activity.strLinear.restoreLetter(j);
								break;
							}
						}
						activity.answerViews[i].setText("");
						activity.answerChars[i] = "";
					}
					else {
						activity.answerViews[i].setTextColor(Color.WHITE);
					}
				}
				
				//得到答案的一位具体值
				String letter = null;
				// A slot qualifies when its answerChars entry is empty or differs from the answer
				// letter. Example: answer ABCD with slots 0 and 2 revealed; picking 2 finds C
				// equal with picks at 1, so the loop repeats; picking 1 finds it empty, breaks and
				// reveals B. After five picks that all hit revealed slots, the fallback below
				// takes the first open slot in order.
				int index = -1;
				Random rand = new Random();
				int picks = 0;
				while(true) {
					index = rand.nextInt(activity.answer.length());
					picks++;
					letter = activity.answer.substring(index, index + 1);
					if(TextUtils.isEmpty(activity.answerChars[index]) || !activity.answerChars[index].equals(letter)) {
						break;
					}
					if(index != -1 && picks != 5) {
						continue;
					}
					if(index != -1 && picks == 5) {
						// 随机5次都已正确时，显示第一个不正确的字符
						int len = activity.answerViews.length;
						// If every slot already matches, the loop ends and the method returns
						// without spending coins.
						for(int i = 0; i < len; i++) {
							letter = activity.answer.substring(i, i + 1);
							if(!letter.equals(activity.answerChars[i])) {
								// 优先在显示文本中查找
								int positionAnswer = activity.letters.indexOf(letter);
								// While the matching tile is already hidden, the next occurrence
								// of that letter is used.
								while(activity.strLinear.getLetterView(positionAnswer).getVisibility() != View.VISIBLE) {
									positionAnswer = activity.letters.indexOf(letter, ++positionAnswer);
								}
								
								activity.strLinear.hideLetter(positionAnswer);
								// 在answerView里显示
								TextView showView = activity.answerViews[i];
								showView.setText(letter);
								showView.setBackgroundColor(Color.TRANSPARENT);
								showView.setOnClickListener(null);
								showView.setClickable(false);
								showView.setTextColor(Color.WHITE);
								activity.answerChars[i] = letter;
								
								// 检测是否成功,如果成功则显示成功布局
								// 否则更新level
								StringBuffer ret = new StringBuffer();
								for(int j = 0; j < len; ++j) {
									ret.append(activity.answerChars[j]);
								}
								// Joining answerChars and comparing the result with answer tells
								// whether this reveal finished the word. Both branches charge 90
								// coins and refresh coinText from CoinManager after the spend; a
								// win also resets retries to 2.
								if(ret.toString().equals(activity.answer)) {
						    		activity.retries = 2;
						    		activity.showWinLayout();
						    		
						    		AppHelper.spendCoins(activity, 90);
						    		activity.coinText.setText(String.valueOf(CoinManager.getInstance().getCoin()));
						        }
						        else {
						        	AppHelper.spendCoins(activity, 90);
						        	activity.coinText.setText(String.valueOf(CoinManager.getInstance().getCoin()));
						        	
						        	activity.updateLevelText();
						        }
								return;
							}
						}
						return;
					}
					return;
				}
				//显示
				TextView view = activity.answerViews[index];
				view.setText(letter);
				view.setBackgroundColor(Color.TRANSPARENT);
				view.setOnClickListener(null);
				view.setClickable(false);
				view.setTextColor(Color.WHITE);
				activity.answerChars[index] = letter;
				// 隐藏对应的字符
				// 优先在显示文本中查找
				int positionStr = activity.letters.indexOf(letter);
				while(positionStr != -1 && activity.strLinear.getLetterView(positionStr).getVisibility() != View.VISIBLE) {
					positionStr = activity.letters.indexOf(letter, ++positionStr);
				}
				if(positionStr != -1)
					activity.strLinear.hideLetter(positionStr);
				
				// 检测是否成功,如果成功则显示成功布局
				// 否则更新level
				StringBuffer ret = new StringBuffer();
				int len = activity.answer.length();
				for(int i = 0; i < len; ++i) {
					ret.append(activity.answerChars[i]);
				}
				if(ret.toString().equals(activity.answer)) {
		    		activity.retries = 2;
		    		activity.showWinLayout();
		    		
		    		AppHelper.spendCoins(activity, 90);
		    		activity.coinText.setText(String.valueOf(CoinManager.getInstance().getCoin()));
		        }
		        else {
		        	AppHelper.spendCoins(activity, 90);
		        	activity.coinText.setText(String.valueOf(CoinManager.getInstance().getCoin()));
		        	
		        	activity.updateLevelText();
		        }
				return;
			}
			else {
				// 显示积分不足的对话框
				activity.showNotEnoughCoinsDialog(activity);
			}
		}
	}
}
