package com.ixlevia.star.activity;

import com.we.app.AdHelper;
import com.ixlevia.star.util.CoinManager;

/**
 * Shows the coin balance again once an ad is over.
 */
class AdCallbackListener implements AdHelper.AdListener {
	final MainGameActivity activity;
	
	/**
	 * Reads the balance through CoinManager on each close rather than keeping a copy, so the text
	 * matches it.
	 */
	AdCallbackListener(MainGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed() {
		activity.coinText.setText(String.valueOf(CoinManager.getInstance().getCoin()));
	}
}
