/*
 * Test base that stands in for the device. launch must run first, as it builds TravelCity under
 * Robolectric, keeps the content view and starts collecting media players. After that, frames
 * drives frames by handing ImageManager the canvas over screen, and touch and tap send events to
 * the view. sprites, shown, field and player let a test read ImageManager's private sprite list
 * and the players made.
 */
package com.brameza.travelcity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brameza.engine.CustomSprite;
import com.brameza.engine.ImageManager;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part, for the start example and the tests: Robolectric launches TravelCity, and
 * this hands ImageManager a 480x320 canvas each frame, as the surface would, and touches the view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public abstract class Device {

	protected final Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);
	private final List<MediaPlayer> players = new ArrayList<>();
	protected ActivityController<TravelCity> controller;
	protected View view;

	/** Starts the program afresh: no score handed on and no finished run. */
	protected TravelCity launch() {
		// Both are static, so they are reset before each build.
		MenuLayer.score = 0;
		MenuLayer.isPartner = false;
		// Every sound source reports a 1000 ms length and no preparation delay, so players can
		// prepare without a real file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// setup runs create, start and resume, so onCreate and onResume of TravelCity have run on
		// return.
		controller = Robolectric.buildActivity(TravelCity.class).setup();
		view = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		return controller.get();
	}

	protected void frames(int n) {
		// An n of 0 or less gives no frame.
		for (; n > 0; n--) {
			ImageManager.setCanvas(canvas);
		}
	}

	protected void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap, then a frame. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** The sprites ImageManager draws, in their order. */
	protected static List<CustomSprite> sprites() {
		List<CustomSprite> list = new ArrayList<>();
		// spriteList is static, hence the null owner; the walk stops at the first null slot, taken
		// as the list's end.
		for (CustomSprite sprite : (CustomSprite[]) field(ImageManager.class, null, "spriteList")) {
			if (sprite == null) break;
			list.add(sprite);
		}
		return list;
	}

	/** A private field of the program's. */
	protected static Object field(Class<?> type, Object owner, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test instead of being skipped.
			throw new AssertionError(e);
		}
	}

	/** The first shown sprite of that image, or null. */
	protected static CustomSprite shown(int image) {
		for (CustomSprite sprite : sprites()) {
			if (sprite.visible && sprite.spriteName == image) return sprite;
		}
		return null;
	}

	/** The last player made for that sound. */
	protected MediaPlayer player(int sound) {
		MediaPlayer found = null;
		for (MediaPlayer player : players) {
			// Later matches overwrite earlier ones, so the newest player wins; the result is null
			// when none was made.
			if (shadowOf(player).getSourceResId() == sound) found = player;
		}
		return found;
	}

	protected static SharedPreferences pref() {
		return ImageManager.pref;
	}
}
