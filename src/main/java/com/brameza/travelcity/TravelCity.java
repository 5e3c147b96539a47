/*
 * Builds the game when the activity is created: the shared ImageManager view fixed at 480x320, the
 * sounds, and MenuLayer as the first screen, then shows that view. Each resume restarts the
 * background music, and gotoURL sends a view intent through ImageManager's context.
 */
package com.brameza.travelcity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brameza.engine.ImageManager;
import com.brameza.engine.SoundManager;

/**
 * The launcher activity: the 480x320 game view, the sounds and the menu.
 */
public class TravelCity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageManager view = ImageManager.getInstance(this, 480, 320);
		SoundManager.initSoundManager(this);
		ImageManager.setLayer(new MenuLayer());
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManager.resumeBGMusic();
	}

	/**
	 * Open the address in a browser
	 * @param url
	 */
	public static void gotoURL(String url) {
		ImageManager.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
