/*
 * Sets up a single-clip, 17-frame animation from fixed tables and hands them to the inherited
 * MovieClip setup. The constructor fills the size, anchor, label, clip and per-frame tables in
 * order, then calls initSprite with the depth it was given as its final step.
 */
package com.brameza.travelcity.mc;

import com.brameza.engine.MovieClip;
import com.brameza.travelcity.R;

public class Blink extends MovieClip{
	
	public Blink(int mDepth){
		width = 7.600f;
		height = 7.600f;
		// anchorX and anchorY are about half of width and height (3.799 against 7.6), so the
		// anchor sits near the centre of the box.
		anchorX = 3.799f;
		anchorY = 3.799f;
		
		// Zero labels, matching the two empty label tables below.
		numOfFrameLabel = 0;
		numOfClip = 1;
		// Matches the 17 frame entries in timeLine. Frame 1 holds an empty array, so the clip
		// carries no values there. Across frames 2 to 16 the third and fourth values grow from
		// 0.199 to 1.0, and the first two track about -19 times them (frame 9: 0.8 × -19 = -15.2).
		// Over the same frames the sixth value falls from 204.199 to 25.898, then reaches 0 on
		// frame 17.
		totalFrames = 17;
		
		labelNameList = new String[]{
		
		};
		
		labelFrameList = new int[]{
		
		};
		
		clipNameList = new int[]{
				R.raw.map_alert, 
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
								-3.800f, -3.800f, 0.199f, 0.199f, 0.000f, 204.199f,
						},
				},
				{
						/* frame 3 */
						new float[]{
								-5.900f, -5.900f, 0.310f, 0.310f, 0.000f, 179.296f,
						},
				},
				
				{
						/* frame 4 */
						new float[]{
								-7.850f, -7.800f, 0.412f, 0.412f, 0.000f, 157.382f,
						},
				},
				{
						/* frame 5 */
						new float[]{
								-9.600f, -9.650f, 0.506f, 0.506f, 0.000f, 136.464f,
						},
				},
				{
						/* frame 6 */
						new float[]{
								-11.250f, -11.250f, 0.591f, 0.591f, 0.000f, 116.542f,
						},
				},
				{
						/* frame 7 */
						new float[]{
								-12.700f, -12.750f, 0.669f, 0.669f, 0.000f, 99.609f,
						},
				},
				{
						/* frame 8 */
						new float[]{
								-14.050f, -14.000f, 0.738f, 0.738f, 0.000f, 83.671f,
						},
				},
				{
						/* frame 9 */
						new float[]{
								-15.200f, -15.200f, 0.800f, 0.800f, 0.000f, 70.722f,
						},
				},
				{
						/* frame 10 */
						new float[]{
								-16.200f, -16.200f, 0.853f, 0.853f, 0.000f, 58.769f,
						},
				},
				{
						/* frame 11 */
						new float[]{
								-17.050f, -17.050f, 0.897f, 0.897f, 0.000f, 48.808f,
						},
				},
				{
						/* frame 12 */
						new float[]{
								-17.750f, -17.750f, 0.934f, 0.934f, 0.000f, 40.839f,
						},
				},
				{
						/* frame 13 */
						new float[]{
								-18.300f, -18.300f, 0.963f, 0.963f, 0.000f, 33.867f,
						},
				},
				{
						/* frame 14 */
						new float[]{
								-18.700f, -18.700f, 0.983f, 0.983f, 0.000f, 29.882f,
						},
				},
				{
						/* frame 15 */
						new float[]{
								-18.900f, -18.950f, 0.995f, 0.995f, 0.000f, 26.894f,
						},
				},
				{
						/* frame 16 */
						new float[]{
								-19.000f, -19.000f, 1.000f, 1.000f, 0.000f, 25.898f,
						},
				},
				{
						/* frame 17 */
						new float[]{
								-19.000f, -19.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
				},
		};

		// Comes after every field above is assigned, so anything it reads from them already holds
		// the final tables.
		initSprite(mDepth);
	}
	
	@Override
	public void onLastFrame(){
	
	}
	
}
