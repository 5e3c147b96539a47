package com.brameza.travelcity;

import com.brameza.engine.CustomSprite;
import com.brameza.engine.ImageManager;
import com.brameza.engine.MovieClip;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The engine's rules that the jobs rest on: movie clips stopping, and sprites in depth order. */
public class EngineTest extends Device {

	private int ends;

	@Test
	public void aMovieClipStopsAtALabelOrItsLastFrameAndCallsOnLastFrame() {
		launch();
		MovieClip clip = new MovieClip() {
			{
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
		clip.gotoAndPlayFrame(1);
		clip.tick();
		clip.tick();
		assertEquals(2, clip.currentFrame);
		assertFalse(clip.isPlay);
		assertEquals(1, ends);
		clip.tick();
		assertEquals(2, clip.currentFrame);
		clip.gotoAndPlayName("b");
		clip.tick();
		assertEquals(4, clip.spriteList[0].x, 0);
		clip.tick();
		assertEquals(4, clip.currentFrame);
		assertEquals(2, ends);
	}

	@Test
	public void imageManagerKeepsSpritesInDepthOrder() {
		launch();
		ImageManager.removeAllSprite();
		CustomSprite a = new CustomSprite(R.raw.dim, 5), b = new CustomSprite(R.raw.dim, 1);
		CustomSprite c = new CustomSprite(R.raw.dim, 3), d = new CustomSprite(R.raw.dim, 1);
		ImageManager.addSprite(a);
		ImageManager.addSprite(b);
		ImageManager.addSprite(c);
		ImageManager.addSprite(d);
		assertEquals(Arrays.asList(b, d, c, a), sprites());
		ImageManager.removeSprite(c);
		assertEquals(Arrays.asList(b, d, a), sprites());
		b.depth = 9;
		ImageManager.reorder(b);
		assertEquals(Arrays.asList(d, a, b), sprites());
	}
}
