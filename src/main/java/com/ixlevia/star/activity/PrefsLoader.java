/*
 * Background thread that copies the saved coin count and current checkpoint from Caitu's
 * SharedPreferences into Caitu, then sets MainActivity.prefsLoaded for LaunchHandler. On the first
 * launch flagged by CoinManager, it clears the flag and may read KeyMapper-encoded keys instead.
 */
package com.ixlevia.star.activity;

import android.content.SharedPreferences;

import com.ixlevia.star.util.Caitu;
import com.ixlevia.star.util.CoinManager;
import com.ixlevia.star.util.KeyMapper;

class PrefsLoader extends Thread {
	final MainActivity activity;
	
	PrefsLoader(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		final Caitu app = (Caitu) activity.getApplication();
        final SharedPreferences preferences = app.getPrefs();
        
        if(CoinManager.getInstance().getFirstLaunchFlag().equals("1")) {
        	CoinManager.getInstance().setFirstLaunchFlag("0");
        	if(KeyMapper.encodeKey("coin") != null) {
        		// When the decoded checkpoint is "0", the plain "coin" and "currentcheckpoint"
        		// keys are read. Otherwise both values come from encoded keys and are decoded
        		// before parsing.
        		if(KeyMapper.decodeValue(preferences.getString(KeyMapper.encodeKey("currentcheckpoint"), KeyMapper.encodeKey("0"))).equals("0")) {
        			app.setCoin(Integer.parseInt(preferences.getString("coin", "0")));
                    app.setCheckpoint(Integer.parseInt(preferences.getString("currentcheckpoint", "0")));
        		}
        		else {
               	 	app.setCoin(Integer.parseInt(KeyMapper.decodeValue(preferences.getString(KeyMapper.encodeKey("coin"), KeyMapper.encodeKey("0")))));
                    app.setCheckpoint(Integer.parseInt(KeyMapper.decodeValue(preferences.getString(KeyMapper.encodeKey("currentcheckpoint"), KeyMapper.encodeKey("0")))));
        		}
        	}
            else {
            	app.setCoin(Integer.parseInt(preferences.getString("coin", "0")));
                app.setCheckpoint(Integer.parseInt(preferences.getString("currentcheckpoint", "0")));
            }
        }
        else {
            app.setCoin(Integer.parseInt(preferences.getString("coin", "0")));
            app.setCheckpoint(Integer.parseInt(preferences.getString("currentcheckpoint", "0")));
        }
		// Integer.parseInt throws on a non-numeric stored value, and the thread then ends before
		// this flag is set.
		activity.prefsLoaded = true;
	}
}
