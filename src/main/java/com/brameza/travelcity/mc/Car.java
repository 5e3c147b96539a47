package com.brameza.travelcity.mc;

import com.brameza.engine.MovieClip;
import com.brameza.travelcity.R;

public class Car extends MovieClip{
	
	public Car(int mDepth){
		width = 116.000f;
		height = 154.000f;
		anchorX = 58.000f;
		anchorY = 148.000f;
		
		// One label, so labelNameList and labelFrameList each hold one entry, pairing "1" with
		// frame 1.
		numOfFrameLabel = 1;
		numOfClip = 4;
		totalFrames = 3;
		
		labelNameList = new String[]{
				"1", 
		};
		
		labelFrameList = new int[]{
				1, 
		};
		
		clipNameList = new int[]{
				R.raw.car_bubble1, 
				R.raw.car1_1, 
				R.raw.car1_2, 
				R.raw.c1_1_t2, 
		};
		
		// Only the first and last clips get nonzero anchors (54, 39 and 58, 13); the two car clips
		// keep 0, 0.
		clipAnchorX = new float[]{
				54.000f,
				0.000f,
				0.000f,
				58.000f, 
		};
		
		clipAnchorY = new float[]{
				39.000f,
				0.000f,
				0.000f,
				13.000f, 
		};
		
		// one entry per frame, one array per clip
		timeLine = new float[][][]{
				{
						/* frame 1 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 2 */
						new float[]{
								0.000f, -70.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								-22.000f, -40.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								0.000f, -70.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 3 */
						new float[]{
								0.000f, -70.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								-22.000f, -40.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								0.000f, -70.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
		};

		initSprite(mDepth);
	}
	
	@Override
	public void onLastFrame(){
	
	}
	
}
