/*
 * Builds and owns a fixed grid of 24 letter tiles for one level's pool, addressed by index 0 to
 * 23, counted row by row. Callers hand it the letters with setData and then call refresh. The
 * single fade-in animation is reused on every refresh, so a listener set with setAnimationListener
 * hears each new pool appear. Hiding and restoring only toggle a tile's visibility and leave its
 * text in place.
 */
package com.ixlevia.star.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pool of 24 letter tiles, three rows of eight, which it builds itself.
 */
public class StrLinear extends LinearLayout {
	private static final int ROWS = 3;
	private static final int COLUMNS = 8;
	
	private final TextView[] letterViews = new TextView[ROWS * COLUMNS];
	private final Animation animation = new AlphaAnimation(0, 1);
	private String[] data;
	
	public StrLinear(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		animation.setDuration(300);
		// Tile height is 36 dp turned into pixels; at a density of 2 that is 72 px.
		int size = (int) (36 * getResources().getDisplayMetrics().density);
		for(int row = 0; row < ROWS; row++) {
			LinearLayout line = new LinearLayout(context);
			for(int column = 0; column < COLUMNS; column++) {
				TextView view = new TextView(context);
				view.setGravity(Gravity.CENTER);
				view.setTextSize(20);
				view.setTextColor(Color.WHITE);
				view.setBackgroundColor(0xFF3949AB);
				// Width 0 with weight 1 makes the eight tiles of a row share its width equally.
				LayoutParams lp = new LayoutParams(0, size, 1);
				lp.setMargins(2, 2, 2, 2);
				line.addView(view, lp);
				// The index is row * 8 + column, so row 2, column 3 is tile 19.
				letterViews[row * COLUMNS + column] = view;
			}
			addView(line);
		}
	}
	
	public TextView getLetterView(int index) {
		return letterViews[index];
	}
	
	public void setData(String[] data) {
		this.data = data;
	}
	
	/** Shows the letters of the new level on every tile and lets them fade in. */
	public void refresh() {
		for(int i = 0; i < letterViews.length; i++) {
			// data must hold at least 24 entries, one per tile, and must be set before the first
			// refresh.
			letterViews[i].setText(data[i]);
			letterViews[i].setVisibility(View.VISIBLE);
		}
		startAnimation(animation);
	}
	
	public void hideLetter(int index) {
		// INVISIBLE rather than GONE keeps the tile's space, so the other tiles do not shift.
		letterViews[index].setVisibility(View.INVISIBLE);
	}
	
	public void restoreLetter(int index) {
		letterViews[index].setVisibility(View.VISIBLE);
	}
	
	public void setClickListener(View.OnClickListener listener) {
		for(TextView view : letterViews) {
			view.setOnClickListener(listener);
		}
	}
	
	public void setAnimationListener(Animation.AnimationListener listener) {
		animation.setAnimationListener(listener);
	}
}
