/*
 * Closes its dialog and then opens the DianJin offer wall over the MainGameActivity, in sensor
 * orientation with the brown style. Unlike OfferWallClickListener, it has no fast-click check.
 */
package com.ixlevia.star.activity;

import android.app.Dialog;
import android.view.View;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.DianJinPlatform.OfferWallStyle;
import com.nd.dianjin.DianJinPlatform.Oriention;

// 关闭对话框并显示迪金钱包的监听器
class OfferWallDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final MainGameActivity activity;
	
	OfferWallDismissListener(MainGameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		DianJinPlatform.showOfferWall(activity, Oriention.SENSOR,
				OfferWallStyle.BROWN);
	}
}
