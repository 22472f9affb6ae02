package com.ixlevia.star.model;

import android.graphics.Point;

/**
 * One level: where it stands on the level map (dp), its clue, its picture in the assets, its
 * answer and the 24 letters of its pool.
 */
public class Checkpoint {
	/**
	 * The point is returned as it is held. Point is mutable, so changing the returned one moves
	 * the level on the map.
	 */
	private final Point point;
	private final String title;
	private final String img;
	private final String answer;
	private final String str;
	
	public Checkpoint(Point point, String title, String img, String answer, String str) {
		this.point = point;
		this.title = title;
		this.img = img;
		this.answer = answer;
		this.str = str;
	}
	
	public Point getPoint() {
		return point;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getImagePath() {
		return img;
	}
	
	public String getAnswer() {
		return answer;
	}
	
	public String getLetters() {
		return str;
	}
}
