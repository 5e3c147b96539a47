/*
 * Describes the how-to-play page as data for MovieClip: the constructor fills the clip tables once
 * and then calls initSprite, and nothing changes after that. Frame 1 has an empty row for every
 * clip and frame 2 holds the whole page, so the page appears only on frame 2. Each clip's row
 * holds six values: x, y, x scale, y scale, a value that is 0 throughout, and alpha from 0 to 255.
 */
package com.brameza.travelcity.mc;

import com.brameza.engine.MovieClip;
import com.brameza.travelcity.R;

/**
 * The how-to-play page: 20 clips on frame 2, which MenuLayer scrolls by baseY. white_bg is
 * scaled to the whole 1200 px height, credit_bar tops it and the nine rows of credit_carN
 * beside credit_wN lie 70 apart from y 60, within the 720 px that the scroll shows.
 */
public class Ending extends MovieClip{
	
	/**
	 * mDepth is only passed on to initSprite, which runs after every table below is filled.
	 */
	public Ending(int mDepth){
		width = 480.000f;
		// The page is 1200 tall, far beyond the 320 px screen, and so has to be scrolled to be
		// read.
		height = 1200.000f;
		anchorX = 0.000f;
		anchorY = 0.000f;
		
		// No labels, so numOfFrameLabel agrees with the two empty label arrays and there is no
		// frame name to jump to.
		numOfFrameLabel = 0;
		// 20 matches clipNameList, both anchor arrays and the rows of each frame in the timeline;
		// a clip added to one needs an entry in all of them, at the same index.
		numOfClip = 20;
		totalFrames = 2;
		
		labelNameList = new String[]{
		
		};
		
		labelFrameList = new int[]{
		
		};
		
		// Order matters: the n-th entry here is placed by the n-th row of every frame, so white_bg
		// is row 1, credit_bar row 2, the nine cars rows 3 to 11 and the nine words rows 12 to 20.
		clipNameList = new int[]{
				R.raw.white_bg, 
				R.raw.credit_bar, 
				R.raw.credit_car1, 
				R.raw.credit_car2, 
				R.raw.credit_car3, 
				R.raw.credit_car4, 
				R.raw.credit_car5, 
				R.raw.credit_car6, 
				R.raw.credit_car7, 
				R.raw.credit_car8, 
				R.raw.credit_car9, 
				R.raw.credit_w1, 
				R.raw.credit_w2, 
				R.raw.credit_w3, 
				R.raw.credit_w4, 
				R.raw.credit_w5, 
				R.raw.credit_w6, 
				R.raw.credit_w7, 
				R.raw.credit_w8, 
				R.raw.credit_w9, 
		};
		
		// All anchors are 0, here and in clipAnchorY, so no clip is shifted from the x and y its
		// row gives.
		clipAnchorX = new float[]{
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
		};
		
		clipAnchorY = new float[]{
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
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
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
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
								0.000f, 0.000f, 1.000f, 3.750f, 0.000f, 255.000f,
						},
						new float[]{
								0.000f, 0.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								60.000f, 60.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								60.000f, 130.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								60.000f, 200.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								60.000f, 270.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								60.000f, 340.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								60.000f, 410.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								60.000f, 480.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								60.000f, 550.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								60.000f, 620.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, 60.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, 130.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, 200.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, 270.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, 340.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, 410.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, 480.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, 550.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, 620.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
		};

		// On frame 2, white_bg's y scale of 3.75 is 1200 over 320, the screen height, and each row
		// y is 60 plus 70 per row: 60, 130, and so on up to 620, with cars at x 60 and words at x
		// 120.
		initSprite(mDepth);
	}
	
	/**
	 * No action at the last frame.
	 */
	@Override
	public void onLastFrame(){
	
	}
	
}
