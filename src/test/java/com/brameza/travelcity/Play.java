package com.brameza.travelcity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brameza.engine.ImageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start example, not a test: Robolectric stands in for the device and launches TravelCity.
 * This does only the device's part: every frame it hands ImageManager a 480x320 canvas, as the
 * surface would, and it plays the steps of -Dplay, such as "40 300,180 40": a number runs that
 * many frames, x,y taps and x,y>x,y drags. The screen after each step is saved as
 * target/play/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class Play {

	private final Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);
	private View view;

	@Test
	public void play() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		TravelCity activity = Robolectric.setupActivity(TravelCity.class);
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		File dir = new File("target/play");
		dir.mkdirs();
		int n = 0;
		for (String step : System.getProperty("play", "40").trim().split("\\s+")) {
			if (step.contains(">")) {
				String[] ends = step.split(">");
				float[] a = point(ends[0]), b = point(ends[1]);
				touch(MotionEvent.ACTION_DOWN, a[0], a[1]);
				for (int i = 1; i <= 10; i++) {
					touch(MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10);
				}
				touch(MotionEvent.ACTION_UP, b[0], b[1]);
			} else if (step.contains(",")) {
				float[] a = point(step);
				touch(MotionEvent.ACTION_DOWN, a[0], a[1]);
				touch(MotionEvent.ACTION_UP, a[0], a[1]);
			} else {
				for (int i = Integer.parseInt(step); i > 0; i--) {
					ImageManager.setCanvas(canvas);
				}
			}
			try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", ++n)))) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("step " + step + " -> target/play/" + String.format("%02d.png", n));
		}
	}

	private static float[] point(String xy) {
		String[] p = xy.split(",");
		return new float[] {Float.parseFloat(p[0]), Float.parseFloat(p[1])};
	}

	/** One touch, then one frame. */
	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		ImageManager.setCanvas(canvas);
	}
}
