/*
 * Describes the level intro as data for MovieClip, filled once in the constructor and then handed
 * to initSprite. Each frame holds one row per clip with six values: x, y, x scale, y scale, a
 * value that is 0 throughout, and alpha from 0 to 255. An empty row leaves that clip off the
 * screen for that frame. The three words take turns and never share a frame, and every fade uses
 * the same seven alpha steps. When the clip reaches its end, onLastFrame sets GameLayer's state to
 * STATE_ZOOM.
 */
package com.brameza.travelcity.mc;

import com.brameza.engine.MovieClip;
import com.brameza.travelcity.GameLayer;
import com.brameza.travelcity.R;

/**
 * Five clips over 40 frames, about a second. Frames 2 to 15 show word_level with the level
 * number: GameLayer puts the digit on the second word_level1, left of the first, and hides the
 * first, or makes the first word_level0 for level 10. word_ready shows over frames 16 to 27,
 * word_start over 28 to 39, each fading in over its first six frames. Frame 40 is empty.
 */
public class Ready extends MovieClip{
	
	/**
	 * mDepth is passed on untouched to initSprite at the end; the constructor reads no other
	 * input, so every Ready plays the same, and the level digit is set on its sprites afterwards.
	 */
	public Ready(int mDepth){
		// 480 by 320 matches the size TravelCity gives ImageManager. Inside it, word_level sits at
		// x 157 and the two digits at x 262 and 292, all at y 140, while word_ready and word_start
		// share (160, 135).
		width = 480.000f;
		height = 320.000f;
		// The clip's anchor and every clip anchor below are 0, so each row places its image at
		// exactly the x and y it gives.
		anchorX = 0.000f;
		anchorY = 0.000f;
		
		// No frame labels, so the two label arrays stay empty and their lengths agree with this
		// count of 0.
		numOfFrameLabel = 0;
		// 5 agrees with clipNameList, both anchor arrays and every one of the 40 frames, each of
		// which has five rows; a new clip needs an entry in all of them, at the same index.
		numOfClip = 5;
		// 40 agrees with the frames in the timeline. After each six-frame fade the word holds at
		// full alpha: the level for frames 8 to 15, eight frames, and word_ready for 22 to 27 and
		// word_start for 34 to 39, six each; frames 1 and 40 draw nothing.
		totalFrames = 40;
		
		labelNameList = new String[]{
		
		};
		
		labelFrameList = new int[]{
		
		};
		
		// Indexes 1 and 2 both load word_level1 and differ only by their x, 292 and 262, so index
		// 2 sits 30 px left of index 1; code that changes one of them must pick it by that index.
		clipNameList = new int[]{
				R.raw.word_level, 
				R.raw.word_level1, 
				R.raw.word_level1, 
				R.raw.word_ready, 
				R.raw.word_start, 
		};
		
		clipAnchorX = new float[]{
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
				0.000f, 
		};
		
		// Zero for each of the five clips, like clipAnchorX; both arrays are indexed like
		// clipNameList.
		clipAnchorY = new float[]{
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
				},
				{
						/* frame 2 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 3 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 4 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 5 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 6 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 7 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 8 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 9 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 10 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 11 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 12 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 13 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 14 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 15 */
						new float[]{
								157.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								292.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								262.000f, 140.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 16 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 17 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 18 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 19 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 20 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 21 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 22 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 23 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 24 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 25 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 26 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 27 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 28 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
				},
				{
						/* frame 29 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
				},
				{
						/* frame 30 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
				},
				{
						/* frame 31 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
				},
				{
						/* frame 32 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
				},
				{
						/* frame 33 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
				},
				{
						/* frame 34 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 35 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 36 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 37 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 38 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 39 */
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								160.000f, 135.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 40 */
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
		};

		// initSprite comes last, once all the tables above exist. In every fade above, alpha goes
		// 0, 77.695, 141.445, 191.25, 227.109, 248.027, 255, so each step is smaller than the one
		// before: 77.7, 63.8, 49.8, 35.9, 20.9 and 7.0. By the fourth of the seven frames a word
		// is already at 191.25, three quarters of 255.
		initSprite(mDepth);
	}
	
	/**
	 * The words are gone: the map pan starts.
	 */
	@Override
	public void onLastFrame(){
		// Frame 40, the last, has an empty row for every clip, so none of the words is drawn when
		// the state changes here.
		GameLayer.setState(GameLayer.STATE_ZOOM);
	}
	
}
