/*
 * Robolectric tests that launch MainActivity and ChooseFireActivity and drive them with intents,
 * key events, list clicks and results. They check the game state MainActivity holds by reading its
 * private fields through reflection. The first test expects a chosen fire to still be in place on
 * a second launch.
 */
package com.obrovio.mygdxgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.widget.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.GdxNativesLoader;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static {
		// Set in a static block so libGDX skips loading native libraries before any activity in
		// these tests starts the game.
		GdxNativesLoader.disableNativesLoading = true;
	}

	/**
	 * Uses getDeclaredField, so only fields declared in the object's own class are found, not
	 * inherited ones.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static String game(MainActivity activity) throws Exception {
		Object game = field(activity, "mGame");
		// Packs the x offset, y offset, fire name and draw flag into one string so a single
		// assertEquals checks all four.
		return field(game, "xOffset") + "," + field(game, "yOffset") + "," + field(game, "mFireName") + "," + field(game, "drawFire");
	}

	private static MainActivity launch(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void launchPlacesChosenFireAtIcon() throws Exception {
		// Position 1 from the chooser under request code 1000 must carry over into a later launch.
		// There the fire sits at the centre of the icon bounds: (10+50)/2 = 30 and (20+80)/2 = 50.
		launch(null).onActivityResult(1000, MainActivity.RESULT_OK, new Intent().putExtra(Constants.KEY_SRC_POSITION, 1));
		Intent intent = new Intent();
		intent.setSourceBounds(new Rect(10, 20, 50, 80));
		assertEquals("30,50,red.p,true", game(launch(intent)));
	}

	@Test
	public void volumeKeyStopsFireThenFinishes() throws Exception {
		MainActivity activity = launch(null);
		activity.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals("100,100,fire.p,false", game(activity));
		// Finishing is delayed by exactly 1000 ms: after 999 ms the activity is still open, and
		// one more millisecond finishes it.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertFalse(activity.isFinishing());
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuKeyOpensChooserOnceUntilResult() {
		MainActivity activity = launch(null);
		KeyEvent menu = new KeyEvent(0, KeyEvent.KEYCODE_MENU);
		activity.dispatchKeyEvent(menu);
		activity.dispatchKeyEvent(menu);
		// The second menu press starts nothing, and a cancelled result (code 0) lets the next
		// press open the chooser again.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		shadowOf(activity).receiveResult(chooser, 0, null);
		activity.dispatchKeyEvent(menu);
		assertEquals(1000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void chooserShowsFiresAndReturnsTappedRow() {
		ChooseFireActivity activity = Robolectric.buildActivity(ChooseFireActivity.class).setup().get();
		ListView list = activity.getListView();
		assertEquals(6, list.getCount());
		assertEquals("black fire", ((TextView) list.getAdapter().getView(5, null, list).findViewById(R.id.title)).getText());
		shadowOf(list).performItemClick(5);
		assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra(Constants.KEY_SRC_POSITION, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void everyFireLoadsWithItsImage() {
		launch(null);
		for(String name : Constants.PIC_PATH){
			ParticleEffect effect = new ParticleEffect();
			effect.loadEmitters(Gdx.files.internal("data/fire_a001_" + name));
			// Each effect's first emitter names an image file relative to data/, and that file
			// must exist.
			assertTrue(Gdx.files.internal("data/" + effect.getEmitters().get(0).getImagePath()).exists());
		}
	}

	@Test
	public void startAndStopAreReported() {
		Robolectric.buildActivity(MainActivity.class).setup().stop();
		assertEquals(2, ShadowLog.getLogsForTag("EasyTracker").size());
	}
}
