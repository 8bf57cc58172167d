package com.obrovio.mygdxgame;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
