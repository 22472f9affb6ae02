/*
 * Stand-in for the offer-wall service, which can't be had here. It is not the real service: it
 * opens no wall and gives no coins, and only says so in a short Toast.
 */
package com.nd.dianjin;

import android.content.Context;
import android.widget.Toast;

public class DianJinPlatform {
	
	public enum Oriention { SENSOR }
	
	public enum OfferWallStyle { BROWN }
	
	public static void showOfferWall(Context context, Oriention oriention, OfferWallStyle style) {
		Toast.makeText(context, "积分墙暂不可用", Toast.LENGTH_SHORT).show();
	}
}
