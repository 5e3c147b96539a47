/*
 * Replays steps from the play system property on a launched app and saves the screen after each
 * step as numbered files. Steps are split on whitespace: one with '>' is a drag, one with a comma
 * is a tap, and anything else is a frame count. With no property set, a single 40-frame step runs.
 */
package com.brameza.travelcity;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start example, not a test: Robolectric launches TravelCity, and this plays the steps of
 * -Dplay, such as "40 300,180 40": a number runs that many frames, x,y taps and x,y>x,y drags.
 * The screen after each step is saved as target/play/NN.png.
 */
public class Play extends Device {

	@Test
	public void play() throws Exception {
		launch();
		File dir = new File("target/play");
		dir.mkdirs();
		int n = 0;
		for (String step : System.getProperty("play", "40").trim().split("\\s+")) {
			if (step.contains(">")) {
				String[] ends = step.split(">");
				float[] a = point(ends[0]), b = point(ends[1]);
				touch(MotionEvent.ACTION_DOWN, a[0], a[1]);
				// The drag moves in ten equal steps with one frame after each. For example,
				// 0,0>100,0 moves to 10, 20, and so on up to 100.
				for (int i = 1; i <= 10; i++) {
					touch(MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10);
					frames(1);
				}
				touch(MotionEvent.ACTION_UP, b[0], b[1]);
				frames(1);
			} else if (step.contains(",")) {
				float[] a = point(step);
				tap(a[0], a[1]);
			} else {
				frames(Integer.parseInt(step));
			}
			// The two-digit name sorts in order up to 99 steps, and the 100th is named 100.png.
			String name = String.format("%02d.png", ++n);
			try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("step " + step + " -> target/play/" + name);
		}
	}

	private static float[] point(String xy) {
		String[] p = xy.split(",");
		// Expects x,y. A missing or non-numeric part throws, which fails the run.
		return new float[] {Float.parseFloat(p[0]), Float.parseFloat(p[1])};
	}
}
