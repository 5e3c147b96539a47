/*
 * Describes the stage-clear panel as data for MovieClip: the constructor fills the tables once and
 * hands them to initSprite, and onLastFrame tells GameLayer the panel has finished. Rows hold x,
 * y, x scale, y scale, a value that is 0 throughout, and alpha from 0 to 255; an empty row keeps a
 * clip off the screen. Each part fades over six frames, and each one starts before the part before
 * it reaches full alpha, so the fades overlap.
 */
package com.brameza.travelcity.mc;

import com.brameza.engine.MovieClip;
import com.brameza.travelcity.GameLayer;
import com.brameza.travelcity.R;

/**
 * Five clips over 20 frames. dim fades in from frame 2 as in GameOver, word_stageclear drops
 * in from frame 5, word_result from frame 9 and the two button rows from frame 13, each over
 * six frames; frame 20 shows them all. GameLayer hides one of word_result_1 and
 * word_result_2 and tests the buttons at y 220 to 262. The panel at (70, 45) leaves room for
 * the bonus digits at y 133 and 172.
 */
public class StageClear extends MovieClip{
	
	/**
	 * mDepth is only passed on to initSprite; every StageClear plays the same, and which button
	 * row shows is chosen on its sprites afterwards.
	 */
	public StageClear(int mDepth){
		// Matches the 480 by 320 that TravelCity gives ImageManager; the rows below place the
		// panel's parts inside that area.
		width = 480.000f;
		height = 320.000f;
		// Anchors are 0 here and for all five clips, so dim's negative x and y are exactly where
		// its corner is put, beyond the view's top left.
		anchorX = 0.000f;
		anchorY = 0.000f;
		
		numOfFrameLabel = 0;
		// 5 matches clipNameList, both anchor arrays and the rows of each of the 20 frames.
		numOfClip = 5;
		// The buttons reach full alpha on frame 19 and frame 20 repeats it, so the last frame
		// shows the finished panel.
		totalFrames = 20;
		
		labelNameList = new String[]{
		
		};
		
		labelFrameList = new int[]{
		
		};
		
		// The last two entries share position (75, 220) and the same alpha in every frame; they
		// differ only in image, so one of them must be hidden for the other to read.
		clipNameList = new int[]{
				R.raw.dim, 
				R.raw.word_stageclear, 
				R.raw.word_result, 
				R.raw.word_result_1, 
				R.raw.word_result_2, 
		};
		
		clipAnchorX = new float[]{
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
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 0.000f,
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
						/* frame 3 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 77.695f,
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
						/* frame 4 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 141.445f,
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
						/* frame 5 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 191.250f,
						},
						new float[]{
								120.000f, -40.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 6 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 227.109f,
						},
						new float[]{
								120.000f, -34.000f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 7 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 248.027f,
						},
						new float[]{
								120.000f, -28.000f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 8 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -22.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 9 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -16.000f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 10 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -10.000f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 11 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 12 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
						new float[]{
								
						},
						new float[]{
								
						},
				},
				{
						/* frame 13 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
				},
				{
						/* frame 14 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
				},
				{
						/* frame 15 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
				},
				{
						/* frame 16 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
				},
				{
						/* frame 17 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
				},
				{
						/* frame 18 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
				},
				{
						/* frame 19 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 20 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								120.000f, -4.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								70.000f, 45.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
						new float[]{
								75.000f, 220.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
		};

		// Traces of the timeline above: dim stays at (-58, -39) with scales 27.271 and 18.181,
		// starting 58 px left of and 39 px above the view, and reaches 255 on frame 8.
		// word_stageclear keeps x 120 and moves down 6 px a frame, from y -40 on frame 5 to -4 on
		// frame 11, while its alpha rises in step, so it stops moving as it becomes opaque and
		// then holds. The alpha steps are the same as in Ready.
		initSprite(mDepth);
	}
	
	/**
	 * The result is shown: the bonuses are added.
	 */
	@Override
	public void onLastFrame(){
		// Frame 20 already shows the full panel and both buttons, so the state changes with
		// nothing left fading.
		GameLayer.setState(GameLayer.STATE_ON_STAGE_CLEAR_DONE);
	}
	
}
