/*
 * Click listener that closes the dialog it was built with; the stored MainGameActivity is never
 * read by onClick.
 */
package com.ixlevia.star.activity;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final MainGameActivity activity;
	
	CloseDialogListener(MainGameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
