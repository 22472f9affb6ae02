/*
 * Holds the game state in memory for the life of the process. The launch screen's loaders fill it,
 * and the screens read and change it through these accessors. None of it persists by itself:
 * getPrefs gives the file that AppHelper.saveState writes and the next launch reads back.
 */
package com.ixlevia.star.util;

import android.app.Application;
import android.content.SharedPreferences;

import com.ixlevia.star.model.Checkpoint;

import java.util.ArrayList;

/**
 * The application object: the four pages of levels, the coin balance and the progress (the
 * number of levels passed), shared by every screen.
 */
public class Caitu extends Application {
	/**
	 * Each page holds 100 levels once loaded, so overall level 150 is page2, index 50.
	 */
	private ArrayList<Checkpoint> page1;
	private ArrayList<Checkpoint> page2;
	private ArrayList<Checkpoint> page3;
	private ArrayList<Checkpoint> page4;
	private int coin;
	/**
	 * This is the count of levels passed, which is also the 0-based index of the level to play
	 * next.
	 */
	private int checkpoint;
	
	public ArrayList<Checkpoint> getPage1() {
		return page1;
	}
	
	public void setPage1(ArrayList<Checkpoint> page1) {
		this.page1 = page1;
	}
	
	public ArrayList<Checkpoint> getPage2() {
		return page2;
	}
	
	public void setPage2(ArrayList<Checkpoint> page2) {
		this.page2 = page2;
	}
	
	public ArrayList<Checkpoint> getPage3() {
		return page3;
	}
	
	public void setPage3(ArrayList<Checkpoint> page3) {
		this.page3 = page3;
	}
	
	public ArrayList<Checkpoint> getPage4() {
		return page4;
	}
	
	public void setPage4(ArrayList<Checkpoint> page4) {
		this.page4 = page4;
	}
	
	public int getCoin() {
		return coin;
	}
	
	public void setCoin(int coin) {
		this.coin = coin;
	}
	
	public int getCheckpoint() {
		return checkpoint;
	}
	
	public void setCheckpoint(int checkpoint) {
		this.checkpoint = checkpoint;
	}
	
	/** 保存金币和关卡的文件 */
	public SharedPreferences getPrefs() {
		// The same name is used on each call, so every caller reaches the same saved file.
		return getSharedPreferences("caitu", MODE_PRIVATE);
	}
}
