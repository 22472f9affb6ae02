/*
 * Click listener that dismisses its dialog and nothing else; like CloseDialogListener, it keeps
 * the activity without using it.
 */
package com.ixlevia.star.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final MainGameActivity activity;
	
	DismissDialogListener(MainGameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
