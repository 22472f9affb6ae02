/*
 * Draws one page of the level map and turns taps on its circles into level numbers. Until setApp
 * is called, the view measures 0 high, draws nothing and ignores touches. Levels are numbered
 * across pages by adding up the sizes of the earlier pages. The same circle is drawn with a
 * 1-based number but reported to the listener as a 0-based level.
 */
package com.ixlevia.star.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixlevia.star.model.Checkpoint;
import com.ixlevia.star.util.Caitu;

import java.util.ArrayList;

/**
 * The level map: one page of levels, each a numbered circle at its point. Levels up to the
 * current one are open, the current one is marked and the rest are grey.
 */
public class SelectLevelView extends View {
	
	public interface OnItemClickListener {
		/** level counts from 0 across all pages. */
		void onItemClick(int level);
	}
	
	/** Radius of a level's circle, in dp. */
	private static final int RADIUS = 24;
	private static final int COLOR_PASSED = 0xFF43A047;
	private static final int COLOR_CURRENT = 0xFFFB8C00;
	private static final int COLOR_LOCKED = 0xFF9E9E9E;
	
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private Caitu app;
	private int curPage;
	private int currentPoints;
	private OnItemClickListener listener;
	
	public SelectLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(16 * density);
	}
	
	public void setApp(Caitu app) {
		this.app = app;
		requestLayout();
	}
	
	public void setCurPage(int curPage) {
		this.curPage = curPage;
		// requestLayout is used because the page decides the measured height.
		requestLayout();
	}
	
	/** The number, counted from 1, of the level to play next. */
	public void setCurrentPoints(int currentPoints) {
		this.currentPoints = currentPoints;
		invalidate();
	}
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}
	
	private ArrayList<Checkpoint> getPage(int page) {
		// Any page other than 0 to 2 falls through to the fourth page.
		switch (page) {
		case 0:
			return app.getPage1();
		case 1:
			return app.getPage2();
		case 2:
			return app.getPage3();
		default:
			return app.getPage4();
		}
	}
	
	/** The number of levels on the pages before the current one. */
	private int firstLevel() {
		int level = 0;
		for(int page = 0; page < curPage; page++) {
			level += getPage(page).size();
		}
		return level;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		if(app != null) {
			for(Checkpoint checkpoint : getPage(curPage)) {
				// The height reaches the lowest circle's centre plus two radii. For example, y 500
				// dp at density 2 gives (500 + 48) * 2 = 1096 px.
				height = Math.max(height, (int) ((checkpoint.getPoint().y + 2 * RADIUS) * density));
			}
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if(app == null) {
			return;
		}
		int level = firstLevel();
		for(Checkpoint checkpoint : getPage(curPage)) {
			// level is raised before drawing, so labels start at firstLevel + 1; after a 100-level
			// first page, the second page's first circle reads 101.
			level++;
			float x = checkpoint.getPoint().x * density;
			float y = checkpoint.getPoint().y * density;
			// With currentPoints 151, circles 101 to 150 are passed, 151 is current and the rest
			// are locked.
			if(level < currentPoints) {
				paint.setColor(COLOR_PASSED);
			}
			else if(level == currentPoints) {
				paint.setColor(COLOR_CURRENT);
			}
			else {
				paint.setColor(COLOR_LOCKED);
			}
			canvas.drawCircle(x, y, RADIUS * density, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText(String.valueOf(level), x, y + paint.getTextSize() / 3, paint);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(app == null) {
			return false;
		}
		if(event.getAction() == MotionEvent.ACTION_UP && listener != null) {
			int level = firstLevel();
			for(Checkpoint checkpoint : getPage(curPage)) {
				float dx = event.getX() - checkpoint.getPoint().x * density;
				float dy = event.getY() - checkpoint.getPoint().y * density;
				// Comparing squared distance with the squared pixel radius avoids a square root; a
				// tap on the rim still counts.
				if(dx * dx + dy * dy <= RADIUS * RADIUS * density * density) {
					// level has not been raised for this circle yet, so it is 0-based: the circle
					// drawn as 101 reports 100.
					listener.onItemClick(level);
					break;
				}
				level++;
			}
		}
		// Returning true claims the gesture at ACTION_DOWN, which is what makes Android deliver
		// the later ACTION_UP to this view.
		return true;
	}
}
