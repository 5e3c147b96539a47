package com.brameza.travelcity.mc;

import com.brameza.engine.MovieClip;
import com.brameza.travelcity.R;

public class Correct extends MovieClip{
	
	public Correct(int mDepth){
		width = 5.800f;
		height = 2.400f;
		// The anchor is about half of width and height (2.899 of 5.8, 1.199 of 2.4).
		anchorX = 2.899f;
		anchorY = 1.199f;
		
		numOfFrameLabel = 0;
		numOfClip = 1;
		// Equals the number of frame entries in timeLine, and frame 1 has an empty array for the
		// single clip. In frames 2 to 8 the scale pair rises by about 0.317 a frame, from 0.099 to
		// 2.0, with the offsets kept at -29 and -12 times the scale (frame 8: 2 × -29 = -58, 2 ×
		// -12 = -24). Frames 9 to 13 swing between 1.633 and 0.899, and scale 1.0 at (-29, -12)
		// then holds from frame 14 through 25.
		totalFrames = 33;
		
		labelNameList = new String[]{
		
		};
		
		labelFrameList = new int[]{
		
		};
		
		clipNameList = new int[]{
				R.raw.interface_correct, 
		};
		
		clipAnchorX = new float[]{
				0.000f, 
		};
		
		clipAnchorY = new float[]{
				0.000f, 
		};
		
		// one entry per frame, one array per clip
		timeLine = new float[][][]{
				{
						/* frame 1 */
						new float[]{
								
						},
				},
				{
						/* frame 2 */
						new float[]{
								-2.900f, -1.200f, 0.099f, 0.099f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 3 */
						new float[]{
								-12.100f, -5.000f, 0.416f, 0.416f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 4 */
						new float[]{
								-21.250f, -8.800f, 0.733f, 0.733f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 5 */
						new float[]{
								-30.450f, -12.600f, 1.050f, 1.050f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 6 */
						new float[]{
								-39.650f, -16.400f, 1.366f, 1.366f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 7 */
						new float[]{
								-48.800f, -20.200f, 1.683f, 1.683f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 8 */
						new float[]{
								-58.000f, -24.000f, 2.000f, 2.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 9 */
						new float[]{
								-47.350f, -19.600f, 1.633f, 1.633f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 10 */
						new float[]{
								-36.750f, -15.200f, 1.266f, 1.266f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 11 */
						new float[]{
								-26.100f, -10.800f, 0.899f, 0.899f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 12 */
						new float[]{
								-31.900f, -13.200f, 1.099f, 1.099f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 13 */
						new float[]{
								-27.550f, -11.400f, 0.949f, 0.949f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 14 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 15 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 16 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 17 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 18 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 19 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 20 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 21 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 22 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 23 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 24 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 25 */
						new float[]{
								-29.000f, -12.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 26 */
						new float[]{
								-29.000f, -14.500f, 1.000f, 1.000f, 0.000f, 223.125f,
						},
				},
				{
						/* frame 27 */
						new float[]{
								-29.000f, -17.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
				},
				{
						/* frame 28 */
						new float[]{
								-29.000f, -19.500f, 1.000f, 1.000f, 0.000f, 159.375f,
						},
				},
				{
						/* frame 29 */
						new float[]{
								-29.000f, -22.000f, 1.000f, 1.000f, 0.000f, 127.500f,
						},
				},
				{
						/* frame 30 */
						new float[]{
								-29.000f, -24.500f, 1.000f, 1.000f, 0.000f, 95.625f,
						},
				},
				{
						/* frame 31 */
						new float[]{
								-29.000f, -27.000f, 1.000f, 1.000f, 0.000f, 63.750f,
						},
				},
				{
						/* frame 32 */
						new float[]{
								-29.000f, -29.500f, 1.000f, 1.000f, 0.000f, 31.875f,
						},
				},
				{
						/* frame 33 */
						new float[]{
								-29.000f, -32.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
				},
		};

		// Runs after the whole timeLine is assigned. In that table's last eight frames, 26 to 33,
		// the second value drops by 2.5 a frame from -12 to -32, and the sixth value drops by 255
		// / 8 = 31.875 a frame, from 255 down to 0 at frame 33.
		initSprite(mDepth);
	}
	
	/**
	 * Empty, so this clip adds no behaviour of its own in this hook.
	 */
	@Override
	public void onLastFrame(){
	
	}
	
}
