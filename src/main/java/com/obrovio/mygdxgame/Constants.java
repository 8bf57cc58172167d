/*
 * Holds keys for intent extras and saved preferences, plus three arrays that are parallel by
 * index. One chosen position picks a title, a picture and an effect file. For example, 2 gives
 * "green fire" and "green.p".
 */
package com.obrovio.mygdxgame;

public class Constants {
	public final static String KEY_SRC_POSITION = "k_position";
	public final static String KEY_TITLE = "k_title";
	public final static String KEY_PIC = "k_pic";
	public final static String KEY_SAVED_NAME = "k_name";
	public final static String[] TITLE_ARRAY = new String[]{"real fire","red fire","green fire","purple fire","blue fire","black fire"};
	public final static int[] PIC_ARRAY = new int[]{R.drawable.whitecat,R.drawable.redcat,R.drawable.greencat,
		R.drawable.purplecat,R.drawable.bluecat,R.drawable.blackcat};
	public final static String[] PIC_PATH = new String[]{"fire.p","red.p","green.p","purple.p","blue.p","black.p"};
}
