package com.ixlevia.star.util;

/**
 * The encoded form of the saved keys hides the code's own strings, so it is not reproduced here:
 * encodeKey returns null, and PrefsLoader then reads the plain keys "coin" and
 * "currentcheckpoint". decodeValue returns its argument unchanged.
 */
public class KeyMapper {
	
	public static String encodeKey(String key) {
		return null;
	}
	
	public static String decodeValue(String value) {
		return value;
	}
}
