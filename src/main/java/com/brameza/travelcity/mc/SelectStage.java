package com.brameza.travelcity.mc;

import com.brameza.engine.MovieClip;
import com.brameza.travelcity.R;

public class SelectStage extends MovieClip{
	
	public SelectStage(int mDepth){
		width = 482.000f;
		height = 322.000f;
		// The background's frame-2 position, (-1, -1), is the negative of this 1, 1 anchor.
		anchorX = 1.000f;
		anchorY = 1.000f;
		
		numOfFrameLabel = 0;
		// Equals the length of clipNameList, of both anchor tables and of each frame's list of
		// arrays. Adding or removing a clip means changing all of them together.
		numOfClip = 25;
		totalFrames = 2;
		
		labelNameList = new String[]{
		
		};
		
		labelFrameList = new int[]{
		
		};
		
		// Index 0 is the background, 1 to 10 the locks, 11 to 13 select_stage_frame2, 14 to 23
		// select_stage_frame1 and 24 the start clip. The timeLine arrays follow this same order,
		// so reordering here shifts every position.
		clipNameList = new int[]{
				R.raw.select_stage_bg, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_lock, 
				R.raw.select_stage_frame2, 
				R.raw.select_stage_frame2, 
				R.raw.select_stage_frame2, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_frame1, 
				R.raw.select_stage_start, 
		};
		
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
								-1.000f, -1.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								39.000f, 57.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								121.000f, 57.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								204.000f, 57.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								287.000f, 57.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								369.000f, 57.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								39.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								121.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								204.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								287.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								369.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								36.000f, 220.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								176.000f, 220.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								316.000f, 220.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								36.000f, 54.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								118.000f, 54.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								201.000f, 54.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								284.000f, 54.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								366.000f, 54.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								36.000f, 137.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								118.000f, 137.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								201.000f, 137.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								284.000f, 137.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								366.000f, 137.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								309.000f, 269.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
		};

		// On frame 2 the locks form two rows of five, at y 57 and 140, with x 39, 121, 204, 287
		// and 369. Each select_stage_frame1 clip sits 3 left and 3 up of the lock with the same
		// place in its group (lock at index 1 at 39, 57; index 14 at 36, 54). The three
		// select_stage_frame2 clips share y 220 at x 36, 176 and 316, each 140 apart, and the
		// start clip sits at 309, 269. The call runs after every table is set.
		initSprite(mDepth);
	}
	
	/**
	 * Empty, so this clip adds no behaviour of its own in this hook.
	 */
	@Override
	public void onLastFrame(){
	
	}
	
}
