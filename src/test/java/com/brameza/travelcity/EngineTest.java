/*
 * Checks the engine classes directly. Anonymous MovieClip subclasses fill their frame tables in an
 * instance initializer and call initSprite before the test moves them with gotoAndPlay and tick.
 * Sprites are added to ImageManager with depths and read back in list order through sprites().
 * Throwaway Layer objects record their start and stop calls in a shared StringBuilder, so the
 * order of those calls can be checked.
 */
package com.brameza.travelcity;

import com.brameza.engine.CustomSprite;
import com.brameza.engine.ImageManager;
import com.brameza.engine.Layer;
import com.brameza.engine.MovieClip;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The engine's rules that the jobs rest on: movie clips stopping and hit-testing, sprites in depth
 * order, and layers.
 */
public class EngineTest extends Device {

	/**
	 * Counts the clip's onLastFrame calls. JUnit makes a new test instance for each method, so the
	 * count starts at zero in every test.
	 */
	private int ends;

	@Test
	public void aMovieClipStopsAtALabelOrItsLastFrameAndCallsOnLastFrame() {
		launch();
		MovieClip clip = new MovieClip() {
			{
				// There are five frames, each with one sprite entry whose first value is the frame
				// index i. The sprite's x therefore shows which frame was last applied, and label
				// b marks frame 3.
				numOfFrameLabel = 1;
				numOfClip = 1;
				totalFrames = 5;
				labelNameList = new String[] {"b"};
				labelFrameList = new int[] {3};
				clipNameList = new int[] {R.raw.dim};
				clipAnchorX = new float[] {0};
				clipAnchorY = new float[] {0};
				timeLine = new float[5][1][];
				for (int i = 0; i < 5; i++) {
					timeLine[i][0] = new float[] {i, 0, 1, 1, 0, 255};
				}
				initSprite(0);
			}

			@Override
			public void onLastFrame() {
				ends++;
			}
		};
		// From frame 1, two ticks stop at frame 2, the frame before label b, with one onLastFrame
		// call. A further tick leaves the clip on frame 2.
		clip.gotoAndPlayFrame(1);
		clip.tick();
		clip.tick();
		assertEquals(2, clip.currentFrame);
		assertFalse(clip.isPlay);
		assertEquals(1, ends);
		clip.tick();
		assertEquals(2, clip.currentFrame);
		// After a jump to b, one tick shows frame 4's x of 4. The next tick stays on the last
		// frame, 4 of 0..4, and counts a second end.
		clip.gotoAndPlayName("b");
		clip.tick();
		assertEquals(4, clip.spriteList[0].x, 0);
		clip.tick();
		assertEquals(4, clip.currentFrame);
		assertEquals(2, ends);
	}

	@Test
	public void aMovieClipHitTestsWhereItDrawsAndTakesAnEmptyOrRemovedSprite() {
		launch();
		MovieClip clip = new MovieClip() {
			{
				// Frame 0 has no sprites. Frame 1 draws the dim image at 100,100 at double scale
				// with an 11,11 anchor, plus image id 0, which has no image in ImageManager.
				numOfClip = 2;
				totalFrames = 2;
				clipNameList = new int[] {R.raw.dim, 0};
				clipAnchorX = new float[] {11, 0};
				clipAnchorY = new float[] {11, 0};
				timeLine = new float[][][] {{}, {{100, 100, 2, 2, 0, 255}, {0, 0, 1, 1, 0, 255}}};
				initSprite(0);
			}
		};
		clip.gotoAndPlayFrame(1);
		frames(1);
		assertTrue(clip.hitTestSprite(R.raw.dim, 1, 95, 130));
		assertFalse(clip.hitTestSprite(R.raw.dim, 1, 135, 100));
		assertNull(ImageManager.getImage(0));
		// After the dim sprite is removed, setDepth must still reach the id-0 sprite without
		// failing, and that sprite takes the new depth.
		clip.removeSprite(R.raw.dim, 1);
		clip.setDepth(4);
		assertEquals(4, clip.getSprite(0, 1).depth);
	}

	@Test
	public void imageManagerKeepsSpritesInDepthOrder() {
		launch();
		// Clears leftover sprites, so the list holds only the four sprites added here.
		ImageManager.removeAllSprite();
		CustomSprite a = new CustomSprite(R.raw.dim, 5), b = new CustomSprite(R.raw.dim, 1);
		CustomSprite c = new CustomSprite(R.raw.dim, 3), d = new CustomSprite(R.raw.dim, 1);
		ImageManager.addSprite(a);
		ImageManager.addSprite(b);
		ImageManager.addSprite(c);
		ImageManager.addSprite(d);
		// Lower depth comes first, and the two sprites at depth 1 keep their insertion order, b
		// before d.
		assertEquals(Arrays.asList(b, d, c, a), sprites());
		ImageManager.removeSprite(c);
		assertEquals(Arrays.asList(b, d, a), sprites());
		// reorder is called after the depth change, and it moves b from first to last, behind a's
		// depth of 5.
		b.depth = 9;
		ImageManager.reorder(b);
		assertEquals(Arrays.asList(d, a, b), sprites());
	}

	@Test
	public void switchingLayersStopsTheOldOneAndNoLayerStillTakesFramesAndTouches() {
		launch();
		StringBuilder log = new StringBuilder();
		// A null layer must take a frame and a tap without failing.
		ImageManager.setLayer(null);
		frames(1);
		tap(10, 10);
		ImageManager.setLayer(layer("a", log));
		ImageManager.setLayer(layer("b", log));
		// The old layer is stopped before the new one starts, and no stop is logged for the null
		// layer.
		assertEquals("a.start a.stop b.start ", log.toString());
	}

	/**
	 * Builds a layer that only logs its start and stop calls under the given name.
	 */
	private static Layer layer(String name, StringBuilder log) {
		return new Layer() {
			@Override
			public void start() {
				log.append(name + ".start ");
			}

			@Override
			public void stop() {
				log.append(name + ".stop ");
			}

			@Override
			public void tick() {
			}

			@Override
			public void onTouchDown(float x, float y) {
			}

			@Override
			public void onTouchMove(float x, float y) {
			}
		};
	}
}
