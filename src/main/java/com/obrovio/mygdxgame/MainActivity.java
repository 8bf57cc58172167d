/*
 * Shows the particle effect as a see-through overlay on top of other windows. It is centred on the
 * launching bounds, or at 100,100 when there are none. The menu key opens a chooser for a result,
 * and the chosen effect is swapped in and saved so the next launch uses it. A volume key hides the
 * effect and closes the activity.
 */
package com.obrovio.mygdxgame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.analytics.tracking.android.EasyTracker;
import com.me.mygdxgame.MyGdxGame;

public class MainActivity extends AndroidApplication {
	private MyGdxGame mGame;
	Handler uiHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			finish();
		}
	};
	boolean isStarted = false;
	@Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        // An 8-bit alpha channel, together with the translucent holder and top z-order set below,
        // lets transparent cleared pixels show what lies beneath.
        cfg.a = 8;
        cfg.b = 8;
        cfg.g = 8;
        cfg.r = 8;
        cfg.useGL20 = false;
        Rect rect = getIntent().getSourceBounds();
        // This is empty when nothing was saved, and the game then falls back to its default
        // effect.
        String fireName = getPreferences(MODE_PRIVATE).getString(Constants.KEY_SAVED_NAME, "");
        int x = 100;int y = 100;
        if(rect != null){
        	x = rect.centerX();
        	y = rect.centerY();
        }
        mGame = new MyGdxGame(x,y,fireName);
        initialize(mGame, cfg);
        // This runs after initialize(), because the view only exists once initialize() has created
        // it.
        if (graphics.getView() instanceof SurfaceView) { 
        	SurfaceView glView = (SurfaceView) graphics.getView();
        	glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        	glView.setZOrderOnTop(true);
        }
    }
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mGame.setDrawFire(false);
			// Drawing stops at once. The handler only calls finish(), 1000 ms later.
			uiHandler.sendEmptyMessageDelayed(0, 1000);
			return true;
		case KeyEvent.KEYCODE_MENU:
			// The flag stops the chooser from opening again until onActivityResult clears it.
			if(!isStarted){
				startActivityForResult(new Intent(this,ChooseFireActivity.class), 1000);
				overridePendingTransition(0, 0);
				isStarted = true;
			}
		default:
			break;
		}
		// Every key event is consumed, so no key gets its default handling.
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 1000 && data != null){
			// A missing extra gives position 0, which selects "fire.p".
			int position = data.getIntExtra(Constants.KEY_SRC_POSITION, 0);
			String name = Constants.PIC_PATH[position];
			// Loading needs the GL context, so it is queued to run on the render thread.
			postRunnable(() -> mGame.resetParticleEffect(name));
			SharedPreferences sp = getPreferences(MODE_PRIVATE);
			sp.edit().putString(Constants.KEY_SAVED_NAME, name).commit();
		}
		// The flag is cleared even without data, so the menu key can reopen the chooser.
		isStarted = false;
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
