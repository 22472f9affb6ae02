/*
 * Opens the DianJin offer wall, in sensor orientation with the brown style, from any Activity it
 * is given. SelectLevelActivty attaches it to its coin button, so the listener is not tied to the
 * game screen.
 */
package com.ixlevia.star.activity;

import android.app.Activity;
import android.view.View;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.DianJinPlatform.OfferWallStyle;
import com.nd.dianjin.DianJinPlatform.Oriention;
import com.ixlevia.star.util.AppHelper;

// 显示迪金钱包的监听器
class OfferWallClickListener implements View.OnClickListener {
	/**
	 * Opens the offer wall unless the tap is a fast one (AppHelper.isFastClick).
	 */
	final Activity activity;
	
	OfferWallClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if(!AppHelper.isFastClick()) {
			DianJinPlatform.showOfferWall(activity, Oriention.SENSOR ,
					OfferWallStyle.BROWN);
		}
	}
}
