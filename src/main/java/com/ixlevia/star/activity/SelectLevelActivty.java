/*
 * Level selection screen. When Caitu has no page 1 yet, onCreate loads the four checkpoint pages,
 * the saved progress and the helper singletons itself. It then wires the views and picks the
 * SelectLevelView page that holds the saved checkpoint. onResume refreshes the level number,
 * completion text and coin count, and shows the start layout. Level item taps, the start layout
 * and the coin button are handled by listener classes built with this activity.
 */
package com.ixlevia.star.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlevia.star.R;
import com.ixlevia.star.model.Checkpoint;
import com.ixlevia.star.util.AppHelper;
import com.ixlevia.star.util.Caitu;
import com.ixlevia.star.util.CoinManager;
import com.ixlevia.star.view.SelectLevelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectLevelActivty extends Activity {

	private SelectLevelView levelView;
	private ScrollView checkpointsScroll;
	private LinearLayout startLayout;
	private TextView curPointView;
	private TextView coinView;
	private TextView bottomView;
	private LinearLayout coinButton;
	private Caitu app;
	private int currentCoin;
	private Animation showAnim;
	private Animation hideAnim;
	/**
	 * Set by updateProgress from app.getCheckpoint(); package-private, unlike the other fields.
	 */
	int currentLevel;
	int savedLevel;
	TextView checkpointsText;
	
	private boolean dataLoaded = true;
	
	final Handler handler = new Handler();
	
    /**
    * 更新关卡文本
    */
   private void updateProgress() {
   	// Stored checkpoints are zero-based, while the view and the level text are one-based, so
   	// checkpoint 0 shows as 1.
   	currentLevel = app.getCheckpoint();
   	savedLevel = currentLevel;
   	currentCoin = app.getCoin();
   	// 关卡
   	levelView.setCurrentPoints(currentLevel + 1);
   	curPointView.setText(String.valueOf(currentLevel + 1));
   	
   	// 完成
   	float percent = (float)((currentLevel + 1) / 4.0);
   	// percent is (checkpoint + 1) / 4.0, formatted with two decimals before the % sign. Checkpoint
   	// 0 gives "0.25%" and checkpoint 7 gives "2.00%". Only checkpoint -1 or lower reaches this
   	// clamp and shows "0.01%".
   	if(percent <= 0)
   		percent = 0.01f;
   	DecimalFormat fnum  = new DecimalFormat("##0.00");  
   	String percentString = fnum.format(percent) + "%";
   	bottomView.setText(String.format(getString(R.string.game_enter_layout_bottom_text), percentString));
   }
   
   final void showStartLayout() {
   	// Acting only when hidden keeps repeated onResume calls from replaying the animation.
   	// clearAnimation drops any running hide animation before the show animation starts.
   	if(startLayout.getVisibility() != View.VISIBLE) {
   		startLayout.clearAnimation();
   		startLayout.setVisibility(View.VISIBLE);

   		startLayout.startAnimation(showAnim);
   	}
   }
   
   /**
    * 隐藏开始布局
    */
   final void hideStartLayout() {
   	// The view is set GONE before hideAnim starts; the visibility check makes a second call do
   	// nothing.
   	if(startLayout.getVisibility() == View.VISIBLE) {
   		startLayout.clearAnimation();
   		startLayout.setVisibility(View.GONE);
   		startLayout.startAnimation(hideAnim);
   	}
   }
   
   /**
    * 加载题目数据
    */
   private void loadLevelData() {
   	// Same parsing as PageLoader, but on the calling thread and with no dataLoaded flag. A page
   	// that fails leaves its Caitu list unset, and onCreate later calls size() on pages 1 to 3.
   	try {
			InputStream is = getAssets().open("data_page_1");
			BufferedReader br = new BufferedReader(new InputStreamReader(is)); 

			StringBuffer sb = new StringBuffer();
			String line = null;
			while((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			JSONObject json = new JSONObject(sb.toString());
			JSONArray jsonArray = json.getJSONArray("data");
			final int len = jsonArray.length();
			
			ArrayList<Checkpoint> checkPoints = new ArrayList<Checkpoint>();
			for(int i = 0; i < len; ++i) {
				JSONObject object = jsonArray.getJSONObject(i);
				Checkpoint checkPoint = new Checkpoint(new Point(object.getInt("x"), object.getInt("y")),
								object.getString("title"), object.getString("img"), 
								object.getString("answer"), object.getString("str"));
				checkPoints.add(checkPoint);
			}
			app.setPage1(checkPoints);
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			InputStream is = getAssets().open("data_page_2");
			BufferedReader br = new BufferedReader(new InputStreamReader(is)); 

			StringBuffer sb = new StringBuffer();
			String line = null;
			while((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			JSONObject json = new JSONObject(sb.toString());
			JSONArray jsonArray = json.getJSONArray("data");
			final int len = jsonArray.length();
			
			ArrayList<Checkpoint> checkPoints = new ArrayList<Checkpoint>();
			for(int i = 0; i < len; ++i) {
				JSONObject object = jsonArray.getJSONObject(i);
				Checkpoint checkPoint = new Checkpoint(new Point(object.getInt("x"), object.getInt("y")),
								object.getString("title"), object.getString("img"), 
								object.getString("answer"), object.getString("str"));
				checkPoints.add(checkPoint);
			}
			app.setPage2(checkPoints);
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			InputStream is = getAssets().open("data_page_3");
			BufferedReader br = new BufferedReader(new InputStreamReader(is)); 

			StringBuffer sb = new StringBuffer();
			String line = null;
			while((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			JSONObject json = new JSONObject(sb.toString());
			JSONArray jsonArray = json.getJSONArray("data");
			final int len = jsonArray.length();
			
			ArrayList<Checkpoint> checkPoints = new ArrayList<Checkpoint>();
			for(int i = 0; i < len; ++i) {
				JSONObject object = jsonArray.getJSONObject(i);
				Checkpoint checkPoint = new Checkpoint(new Point(object.getInt("x"), object.getInt("y")),
								object.getString("title"), object.getString("img"), 
								object.getString("answer"), object.getString("str"));
				checkPoints.add(checkPoint);
			}
			app.setPage3(checkPoints);
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			InputStream is = getAssets().open("data_page_4");
			BufferedReader br = new BufferedReader(new InputStreamReader(is)); 

			StringBuffer sb = new StringBuffer();
			String line = null;
			while((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			JSONObject json = new JSONObject(sb.toString());
			JSONArray jsonArray = json.getJSONArray("data");
			final int len = jsonArray.length();
			
			ArrayList<Checkpoint> checkPoints = new ArrayList<Checkpoint>();
			for(int i = 0; i < len; ++i) {
				JSONObject object = jsonArray.getJSONObject(i);
				Checkpoint checkPoint = new Checkpoint(new Point(object.getInt("x"), object.getInt("y")),
								object.getString("title"), object.getString("img"), 
								object.getString("answer"), object.getString("str"));
				checkPoints.add(checkPoint);
			}
			app.setPage4(checkPoints);
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
   
   private void restoreProgress() {
       // Reads only the plain "coin" and "currentcheckpoint" keys, unlike PrefsLoader's encoded
       // path; both values must parse as integers.
       SharedPreferences preferences = app.getPrefs();
       
       app.setCoin(Integer.parseInt(preferences.getString("coin", "0")));
       app.setCheckpoint(Integer.parseInt(preferences.getString("currentcheckpoint", "0")));
   }
   
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Progress is saved through AppHelper.saveState before the screen closes; ids other
			// than back are ignored.
			AppHelper.saveState();
			
			this.finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_level_layout);
		
		app = (Caitu) getApplication();
        // A null page 1 means no loader has filled Caitu yet, so data, saved progress,
        // CoinManager, AppHelper and ads are set up here before any view reads them.
        if(app.getPage1() == null) {
        	loadLevelData();
        	restoreProgress();
    		// 初始化金币
    		CoinManager.init(this);
    		AppHelper.init(this);
    		
    		AppHelper.loadAds(this);
        }

		checkpointsScroll = (ScrollView) findViewById(R.id.checkpoints_scroll);
		levelView = (SelectLevelView) findViewById(R.id.checkpoints);
		curPointView = (TextView) findViewById(R.id.curpoint);
		bottomView = (TextView) findViewById(R.id.bottom);
		startLayout = (LinearLayout) findViewById(R.id.start_game_layout);
		checkpointsText = (TextView) findViewById(R.id.checkpoints2);
		
		startLayout.setOnClickListener(new StartLayoutClickListener(this));
		showAnim = AnimationUtils.loadAnimation(this, R.anim.start_layout_show);
		hideAnim = AnimationUtils.loadAnimation(this, R.anim.start_layout_hide);
		
		// These size() calls need pages 1 to 3 present. Page 4 is never measured, because any
		// checkpoint past the first three pages selects page 3.
		int firstCount = app.getPage1().size();
		int secondCount = app.getPage2().size();
		int thirdCount = app.getPage3().size();
		
		// 设置当前关数
		int currentLevel = app.getCheckpoint();
		// Example with page sizes 20, 20 and 20: checkpoint 25 lies in [20, 40) and selects page
		// 1, and checkpoint 65 selects page 3. A negative checkpoint matches no branch, so
		// setCurPage is not called.
		if(currentLevel >= 0 && currentLevel < firstCount) {
			levelView.setCurPage(0);
		}
		else if(currentLevel >= firstCount && currentLevel < firstCount + secondCount) {
			levelView.setCurPage(1);
		}
		else if(currentLevel >= firstCount + secondCount && currentLevel < firstCount + secondCount + thirdCount) {
			levelView.setCurPage(2);
		}
		else if(currentLevel >= firstCount + secondCount + thirdCount){
			levelView.setCurPage(3);
		}
		
		levelView.setApp(app);
		levelView.setOnItemClickListener(new LevelItemClickListener(this));
		
		coinButton = (LinearLayout) findViewById(R.id.coinButton);
		coinButton.setOnClickListener(new OfferWallClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// updateProgress must run first, because it sets the currentLevel field that the next line
		// displays.
		updateProgress();
		checkpointsText.setText(String.valueOf(currentLevel + 1));
		
		showStartLayout();
		
		// 初始化金币
		coinView = (TextView) findViewById(R.id.coin);
		// The coin label reads CoinManager, not the currentCoin field that updateProgress sets.
		coinView.setText(String.valueOf(CoinManager.getInstance().getCoin()));
	}
}
