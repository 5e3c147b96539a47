package com.brameza.travelcity.mc;

import com.brameza.engine.MovieClip;
import com.brameza.travelcity.R;

public class GameOver extends MovieClip{
	
	public GameOver(int mDepth){
		width = 600.000f;
		height = 400.000f;
		// The anchor (58, 39) is the negative of the dim clip's offset (-58, -39) on frame 2 and
		// from frame 8 onward; it is not half of the 600 by 400 box.
		anchorX = 58.000f;
		anchorY = 39.000f;
		
		numOfFrameLabel = 0;
		// Two clips, matching clipNameList, both anchor tables and the two arrays in every frame.
		numOfClip = 2;
		totalFrames = 31;
		
		labelNameList = new String[]{
		
		};
		
		labelFrameList = new int[]{
		
		};
		
		// Index 0 is the dim clip and index 1 the word, and every frame lists their arrays in that
		// same order, so swapping entries here would swap which table drives which image.
		clipNameList = new int[]{
				R.raw.dim, 
				R.raw.word_gameover, 
		};
		
		clipAnchorX = new float[]{
				0.000f,
				0.000f, 
		};
		
		// The dim clip is stretched by 27.271 by 18.181. Its sixth value climbs through 0, 77.695,
		// 141.445, 191.250, 227.109 and 248.027 over frames 2 to 7, then reaches 255 at frame 8.
		// Each step is smaller than the one before (77.695, then 63.75, then 49.805). Frames 3 to
		// 7 carry a slightly different offset and scale (-57.35, -38.9, 27.270, 18.183), and frame
		// 8 returns to the frame 2 values.
		clipAnchorY = new float[]{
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
				},
				{
						/* frame 2 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 0.000f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 3 */
						new float[]{
								-57.350f, -38.900f, 27.270f, 18.183f, 0.000f, 77.695f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 4 */
						new float[]{
								-57.350f, -38.900f, 27.270f, 18.183f, 0.000f, 141.445f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 5 */
						new float[]{
								-57.350f, -38.900f, 27.270f, 18.183f, 0.000f, 191.250f,
						},
						new float[]{
								
						},
				},
				{
						/* frame 6 */
						new float[]{
								-57.350f, -38.900f, 27.270f, 18.183f, 0.000f, 227.109f,
						},
						new float[]{
								167.000f, 146.000f, 1.000f, 1.000f, 0.000f, 0.000f,
						},
				},
				{
						/* frame 7 */
						new float[]{
								-57.350f, -38.900f, 27.270f, 18.183f, 0.000f, 248.027f,
						},
						new float[]{
								167.000f, 136.850f, 1.000f, 1.000f, 0.000f, 77.695f,
						},
				},
				{
						/* frame 8 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 129.350f, 1.000f, 1.000f, 0.000f, 141.445f,
						},
				},
				{
						/* frame 9 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 123.500f, 1.000f, 1.000f, 0.000f, 191.250f,
						},
				},
				{
						/* frame 10 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 119.350f, 1.000f, 1.000f, 0.000f, 227.109f,
						},
				},
				{
						/* frame 11 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.850f, 1.000f, 1.000f, 0.000f, 248.027f,
						},
				},
				{
						/* frame 12 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 13 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 14 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 15 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 16 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 17 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 18 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 19 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 20 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 21 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 22 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 23 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 24 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 25 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 26 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 27 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 28 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 29 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 30 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
				{
						/* frame 31 */
						new float[]{
								-58.000f, -39.000f, 27.271f, 18.181f, 0.000f, 255.000f,
						},
						new float[]{
								167.000f, 116.000f, 1.000f, 1.000f, 0.000f, 255.000f,
						},
				},
		};

		// In the table above, the word clip enters on frame 6 at (167, 146) with sixth value 0 and
		// climbs to y = 116 by frame 12. Its steps shrink by about 1.65 each (9.15, 7.5, 5.85,
		// 4.15, 2.5, 0.85), adding up to the 30-unit climb. Its sixth value follows the dim clip's
		// sequence four frames later. This call runs only after all of those tables are set.
		initSprite(mDepth);
	}
	
	/**
	 * Empty override, so this clip adds nothing of its own when this hook runs.
	 */
	@Override
	public void onLastFrame(){
	
	}
	
}
