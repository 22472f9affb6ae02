/*
 * Background thread that fills the Caitu application with level data at startup. It reads the
 * assets data_page_1 to data_page_4 in turn and parses each one's data array into Checkpoint
 * objects. Each list goes to the matching setPage method, and then MainActivity.dataLoaded is set,
 * which LaunchHandler waits for along with prefsLoaded. SelectLevelActivty.loadLevelData runs the
 * same parsing on the main thread.
 */
package com.ixlevia.star.activity;

import android.graphics.Point;

import com.ixlevia.star.model.Checkpoint;
import com.ixlevia.star.util.Caitu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PageLoader extends Thread {
	final MainActivity activity;
	
	PageLoader(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void run() {
		// Each page has its own try block, so a missing asset or bad JSON skips only that page.
		// The exception is printed, that page's setPage call is not made, and the next page is
		// still read.
		try {
			InputStream is = activity.getAssets().open("data_page_1");
			BufferedReader br = new BufferedReader(new InputStreamReader(is)); 

			StringBuffer sb = new StringBuffer();
			String line = null;
			// readLine drops line breaks, which is harmless for JSON because breaks are only
			// whitespace between tokens.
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
				// Each entry needs integer x and y, which become the Point, and string title, img,
				// answer and str. A missing key makes getInt or getString throw JSONException,
				// which abandons the whole page, not just the entry.
				Checkpoint checkPoint = new Checkpoint(new Point(object.getInt("x"), object.getInt("y")),
								object.getString("title"), object.getString("img"), 
								object.getString("answer"), object.getString("str"));
				checkPoints.add(checkPoint);
			}
			// The cast requires the manifest's application class to be Caitu or a subclass of it.
			Caitu app = (Caitu) activity.getApplication();
			app.setPage1(checkPoints);
			// The flag is set after each page that parses, so it already reads true once page 1 is
			// stored while later pages are still loading.
			activity.dataLoaded = true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Pages 2 to 4 repeat the same steps with their own asset name and setter.
		try {
			InputStream is = activity.getAssets().open("data_page_2");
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
			Caitu app = (Caitu) activity.getApplication();
			app.setPage2(checkPoints);
			activity.dataLoaded = true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			InputStream is = activity.getAssets().open("data_page_3");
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
			Caitu app = (Caitu) activity.getApplication();
			app.setPage3(checkPoints);
			activity.dataLoaded = true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			InputStream is = activity.getAssets().open("data_page_4");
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
			Caitu app = (Caitu) activity.getApplication();
			app.setPage4(checkPoints);
			activity.dataLoaded = true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
