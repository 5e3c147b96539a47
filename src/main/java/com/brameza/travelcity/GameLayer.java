/*
 * Runs one level of a map-routing game. Cars spawn at fixed points, travel in straight lines, turn
 * at arrows the player rotates by tapping, and score when they reach a building of their own type.
 * start builds the level from per-level tables, with types shuffled by initLevel, and leaves state
 * at STATE_EMPTY. tick and the touch handlers then share the static state, the drag fields and the
 * car slots. tick moves the map, spawns cars and moves them each frame, and checks arrows and
 * buildings. Level, mode, score and unlock progress are read from and written to the shared
 * preferences held by ImageManager.
 */
package com.brameza.travelcity;

import com.brameza.engine.CustomSprite;
import com.brameza.engine.ImageManager;
import com.brameza.engine.Layer;
import com.brameza.engine.MovieClip;
import com.brameza.engine.SoundManager;
import com.brameza.travelcity.mc.Blink;
import com.brameza.travelcity.mc.Car;
import com.brameza.travelcity.mc.Correct;
import com.brameza.travelcity.mc.GameOver;
import com.brameza.travelcity.mc.Ready;
import com.brameza.travelcity.mc.StageClear;
import com.brameza.travelcity.mc.Wrong;

public class GameLayer extends Layer
{
	/**
	 * Game-state codes read by tick and onTouchDown. STATE_ZOOM and STATE_ON_STAGE_CLEAR_DONE are
	 * never assigned inside this class, so they can only arrive through setState.
	 */
	public static final int STATE_ON_STAGE_CLEAR_DONE = 2;
	public static final int STATE_STAGE_CLEAR_DONE = 9;
	public static final int STATE_GAMEOVER = 10;
	public static final int STATE_PAUSE = 5;
	public static final int STATE_ENDING = 11;
	public static final int STATE_STAGE_CLEAR = 8;
	public static final int STATE_SCROLL = 6;
	public static final int STATE_PLAY = 7;
	public static final int STATE_EMPTY = 0;
	public static final int STATE_ZOOM = 12;
	public static final int STATE_ON_PAUSE = 1;
	/**
	 * Draw depths: the map and arrows sit at 0, the HUD at 1000, overlays at 1001, and the bonus
	 * digits at 1002 so they sit above the overlays.
	 */
	private static final int INTERFACE_NUM_DEPTH = 1002;
	private static final int INTERFACE_DEPTH = 1001;
	private static final int TOP_DEPTH = 1000;
	private static final int BG_DEPTH = 0;
	/**
	 * Static, so one value is shared by every instance; start resets it to STATE_EMPTY for each
	 * new level.
	 */
	private static int state;
	
	private float gWidth;
	private float gHeight;
	private CustomSprite map;
	private CustomSprite map1;
	private float mouseX;
	private float mouseY;
	private boolean isPress;
	/**
	 * Kept as a float but always displayed and saved as an int; wrong deliveries floor it at 0.
	 */
	private float score;
	private CustomSprite pause;
	private CustomSprite tutorial;
	private boolean isPause;
	private float targetX;
	private MovieClip stageClear;
	private MovieClip gameOver;
	private MovieClip correct;
	private MovieClip wrong;
	private MovieClip blink;
	private MovieClip ready;
	/**
	 * Counts unpaused STATE_PLAY ticks; spawn timing and the once-a-second depth refresh are
	 * measured against it.
	 */
	private int gameCount;
	/**
	 * The gameCount value that must be passed before the next car spawns; the first car appears
	 * once gameCount reaches 21.
	 */
	private int spawnCarDelay;
	private int spawnID;
	/**
	 * The types of the last two spawned cars, used to stop three cars in a row from having the
	 * same type.
	 */
	private int previousCar1;
	private int previousCar2;
	/**
	 * Starts at 1000 and loses 100 for each wrong delivery; it is added to the score when the
	 * stage is cleared.
	 */
	private int carBonus;
	/**
	 * Holds up to 20 arrows and 20 buildings; every per-level table row must fit in these, because
	 * the loops stop at index 20.
	 */
	private CustomSprite[] arrowSprite = new CustomSprite[20];
	private CustomSprite[] buildingSprite = new CustomSprite[20];
	private CustomSprite miniMap;
	/**
	 * Minimap markers, indexed by the same mcID as carList, so a car and its marker share a slot.
	 */
	private CustomSprite[] miniCarSprite = new CustomSprite[100];
	private CustomSprite[] timeNumGroup = new CustomSprite[5];
	private CustomSprite[] carNumGroup = new CustomSprite[5];
	private CustomSprite[] scoreNumGroup = new CustomSprite[5];
	private CustomSprite[] currentNumGroup = new CustomSprite[2];
	private CustomSprite[] targetNumGroup = new CustomSprite[2];
	private CustomSprite[] minNumGroup = new CustomSprite[2];
	private CustomSprite[] secondNumGroup = new CustomSprite[2];
	private MovieClip carList[] = new MovieClip[100];
	private int level;
	private int mode;
	/**
	 * Last icon number chosen for each car type, indexed by type 1 to 9; 0 means no record.
	 */
	private int[] oldIconID = new int[10];
	/**
	 * Remaining time in ticks. The display divides by 40 per second, so 4800 ticks show as 2:00.
	 */
	private int gameTimeDelay;
	/**
	 * Per-level spawn spacing in ticks, indexed by level 1 to 10; index 0 is unused padding.
	 */
	private int[] speedList = new int[]{0, 250, 250, 250, 300, 300, 300, 300, 300, 300, 300};
	/**
	 * Base time per level in ticks; start adds 2400 in mode 1 and 1200 in mode 2.
	 */
	private int[] timeList = new int[]{0, 4800, 4800, 4800, 4800, 4800, 4800, 4800, 4800, 4800, 4800};
	private int current;
	private int target;
	/**
	 * Number of correct deliveries that clears the level.
	 */
	private int[] targetList = new int[]{0, 6, 9, 12, 15, 15, 15, 15, 15, 15, 15};
	/**
	 * Set once this layer has asked ImageManager to switch layers, so any later touches on this
	 * instance are ignored.
	 */
	private boolean isClose;
	
	/**
	 * Spawn points per level in map coordinates. startDirList gives each point one heading in
	 * degrees, and startTypeList gives nine candidate car types for each point.
	 */
	private int[][] startXList = new int[][]{{}, {0}, {480}, {0, 480}, {0}, {0, 960}, {0, 958}, {0, 958}, {0, 1440}, {0, 1440}, {0, 1440, 0}};
	private int[][] startYList = new int[][]{{}, {267}, {246}, {203, 166}, {203}, {287, 90}, {101, 289}, {292, 136}, {174, 234}, {229, 97}, {165, 210, 290}};
	private int[][][] startDirList = new int[][][]{{}, {{60}}, {{300}}, {{120}, {270}}, {{90}}, {{60}, {240}}, {{90}, {270}}, {{90}, {270}}, {{120}, {270}}, {{90}, {240}}, {{90}, {300}, {90}}};
	private int[][][] startTypeList = new int[][][]{{}, {{1, 2, 1, 2, 1, 2, 1, 2, 1}}, {{3, 4, 3, 4, 3, 4, 3, 4, 3}}, {{5, 6, 7, 5, 6, 7, 5, 6, 7}, {6, 7, 6, 7, 6, 7, 6, 7, 6}}, {{1, 2, 3, 9, 1, 2, 3, 9, 1}}, {{3, 4, 5, 7, 3, 4, 5, 7, 3}, {4, 5, 6, 7, 4, 5, 6, 7, 4}}, {{2, 4, 9, 2, 4, 9, 2, 4, 9}, {1, 2, 3, 4, 9, 1, 2, 3, 4}}, {{4, 5, 6, 7, 1, 4, 5, 6, 7}, {4, 5, 6, 7, 1, 4, 5, 6, 7}}, {{1, 2, 3, 4, 9, 1, 2, 3, 4}, {1, 3, 4, 5, 6, 1, 3, 4, 5}}, {{1, 2, 3, 4, 5, 1, 2, 3, 4}, {5, 6, 7, 9, 5, 6, 7, 9, 5}}, {{1, 2, 3, 4, 5, 6, 7, 9, 1}, {5, 7, 9, 5, 7, 9, 5, 7, 9}, {1, 2, 3, 4, 6, 1, 2, 3, 4}}};
	/**
	 * Arrow centres per level in map coordinates. arrowDirList lists the headings each arrow
	 * cycles through when tapped, and the first entry is its starting heading.
	 */
	private int[][] arrowXList = new int[][]{{}, {217}, {282, 223}, {141, 141, 346}, {162, 369, 512}, {184, 369, 644, 800}, {216, 427, 475, 614, 733, 615}, {292, 465, 693, 693, 592, 374, 183}, {208, 309, 899, 799, 1001, 554, 1194}, {216, 572, 674, 1067, 913, 1010, 335, 335, 1247}, {192, 264, 332, 404, 589, 518, 709, 628, 777, 983, 963, 1100, 1170, 1243}};
	private int[][] arrowYList = new int[][]{{}, {143}, {133, 235}, {155, 284, 166}, {201, 201, 119}, {181, 181, 181, 181}, {101, 101, 233, 151, 220, 289}, {135, 135, 135, 292, 292, 292, 292}, {294, 120, 294, 120, 121, 259, 233}, {228, 159, 296, 207, 296, 109, 297, 160, 207}, {289, 165, 289, 164, 165, 289, 96, 289, 215, 97, 215, 96, 215, 96}};
	private int[][][] arrowDirList = new int[][][]{{}, {{90, 150}}, {{270, 210}, {270, 120}}, {{60, 270}, {0, 60, 90}, {240, 150}}, {{90, 150, 330}, {60, 150, 330}, {90, 150}}, {{90, 150, 330}, {90, 150, 60}, {270, 240, 300}, {270, 210, 330}}, {{90, 210}, {90, 240}, {270, 300}, {60, 120, 240}, {60, 90}, {0, 270}}, {{270, 300, 210}, {270, 210}, {270, 240, 180}, {90, 60}, {90, 330}, {90, 30, 300}, {90, 330}}, {{30, 90}, {90, 120, 270}, {270, 330}, {240, 270, 90}, {210, 90, 150}, {330, 30, 60}, {300, 30}}, {{0, 120, 300}, {30, 180, 240}, {30, 60}, {240, 330, 30, 120}, {300, 90}, {240, 270, 90}, {0, 60, 90, 270}, {90, 330}, {0, 270, 120}}, {{90, 300, 30}, {90, 210}, {90, 30}, {90, 210, 60}, {60, 210}, {90, 330, 30}, {150, 270, 90}, {90, 30}, {90, 270, 60}, {270, 240}, {90, 240, 60}, {270, 150}, {90, 330}, {270, 90, 150}}};
	/**
	 * Building centres and types per level. Type 10 takes cars away without scoring, and the other
	 * types must match a car's type.
	 */
	private int[][] buildingXList = new int[][]{{}, {275, 396}, {139, 321, 54}, {249, 62, 221, 414}, {320, 211, 119, 410, 588, 648}, {445, 760, 506, 142, 745, 244, 495}, {333, 353, 859, 136, 885, 697}, {197, 892, 92, 241, 413, 548, 816}, {420, 888, 1129, 181, 340, 499, 634, 686, 1074, 1254}, {211, 190, 442, 1122, 1056, 1243, 92, 301, 608, 570, 776, 788, 891, 1176, 1360}, {81, 524, 470, 1038, 1381, 682, 551, 357, 220, 849, 1300, 819, 1143, 832}};
	private int[][] buildingYList = new int[][]{{}, {254, 149}, {134, 287, 240}, {221, 155, 113, 285}, {127, 296, 127, 279, 252, 120}, {292, 109, 101, 111, 275, 280, 183}, {151, 290, 154, 231, 219, 99}, {87, 296, 134, 219, 219, 219, 219}, {124, 124, 124, 120, 294, 166, 119, 186, 267, 127}, {124, 301, 231, 116, 301, 132, 161, 102, 95, 245, 114, 237, 192, 285, 285}, {233, 96, 236, 177, 96, 225, 239, 245, 233, 174, 218, 95, 170, 291}};
	private int[][] buildingTypeList = new int[][]{{}, {2, 1}, {3, 10, 4}, {6, 5, 10, 7}, {10, 10, 3, 9, 1, 2}, {5, 6, 4, 10, 10, 3, 7}, {9, 1, 3, 4, 10, 2}, {10, 10, 4, 5, 6, 7, 1}, {10, 10, 10, 9, 1, 2, 3, 4, 5, 6}, {10, 10, 10, 10, 10, 10, 4, 1, 3, 2, 10, 5, 9, 7, 6}, {10, 10, 10, 10, 10, 4, 1, 3, 2, 10, 5, 9, 7, 6}};

	/**
	 * The only way in this code to move state out of STATE_EMPTY or into
	 * STATE_ON_STAGE_CLEAR_DONE.
	 */
	public static void setState(int newState)
	{
		state = newState;
	}
	/**
	 * Clears all sprites, then rebuilds the whole scene for the stored level and mode. initLevel
	 * must run before the tables are read, because it rewrites building and car types.
	 */
	public void start()
	{
		
		ImageManager.removeAllImage();
		level = ImageManager.pref.getInt("level", 1);
		mode = ImageManager.pref.getInt("mode", 1);
		initLevel();
		carBonus = 1000;
		score = ImageManager.pref.getInt("score", 0);
		// Example: level 1 in mode 1 gives 4800 + 2400 = 7200 ticks, which shows as 3:00.
		gameTimeDelay = timeList[level];
		if(mode == 1)
		{
			gameTimeDelay += 2400;
		}
		if(mode == 2)
		{
			gameTimeDelay += 1200;
		}
		target = targetList[level];
		spawnCarDelay = 20;
		gWidth = 480;
		gHeight  = 320;
		// The map and everything placed on it use map coordinates; doDrag later shifts them all by
		// the map's offset.
		map = new CustomSprite(ImageManager.getImageID("map" + level), BG_DEPTH);
		ImageManager.addSprite(map);
		// Levels 8 and up add a second map image placed directly to the right of the first, which
		// widens the scroll range.
		if(level >= 8)
		{
			map1 = new CustomSprite(ImageManager.getImageID("map" + level + "_1"), BG_DEPTH);
			map1.x = map.x + map.width;
			if (map1 != null)
			{
				ImageManager.addSprite(map1);
			}
		}
		// The leftmost map offset, minus one more pixel, is the goal of the opening pan. For a map
		// one screen wide (480) this gives exactly -1, and tick skips the pan in that case.
		targetX = -map.width + gWidth - 1;
		if (map1 != null)
		{
			targetX -= map1.width;
		}
		
		CustomSprite sprite = new CustomSprite(R.raw.interface_pause, TOP_DEPTH);
		sprite.x = 255;
		sprite.y = 34 - sprite.height;
		ImageManager.addSprite(sprite);
		
		sprite = new CustomSprite(R.raw.interface_tag1, TOP_DEPTH);
		sprite.x = 107;
		sprite.y = 34 - sprite.height;
		ImageManager.addSprite(sprite);
		
		sprite = new CustomSprite(R.raw.interface_tag2, TOP_DEPTH);
		sprite.x = 179;
		sprite.y = 34 - sprite.height;
		ImageManager.addSprite(sprite);
		
		sprite = new CustomSprite(R.raw.interface_am, TOP_DEPTH);
		sprite.x = 5;
		sprite.y = 34 - sprite.height;
		ImageManager.addSprite(sprite);
		
		// The minimap exists only from level 4; everything that uses it checks miniMap for null.
		if(level >= 4)
		{
			miniMap = new CustomSprite(ImageManager.getImageID("map" + level + "_mini"), TOP_DEPTH);
			miniMap.x = gWidth - miniMap.width + 1;
			miniMap.y = -1;
			ImageManager.addSprite(miniMap);
		}
		
		sprite = new CustomSprite(R.raw.num3_score, TOP_DEPTH);
		sprite.x = 5;
		sprite.y = gHeight - 5 - sprite.height;
		ImageManager.addSprite(sprite);
		
		sprite = new CustomSprite(R.raw.num1_slash, TOP_DEPTH);
		sprite.x = 128;
		sprite.y = 28 - sprite.height;
		ImageManager.addSprite(sprite);
		
		sprite = new CustomSprite(R.raw.num2_col, TOP_DEPTH);
		sprite.x = 203;
		sprite.y = 27 - sprite.height;
		ImageManager.addSprite(sprite);
		
		int i;
		for(i = 0; i < 5; i++)
		{
			// Five-digit score at the bottom; the bonus digits stay hidden until the stage-clear
			// screen.
			scoreNumGroup[i] = new CustomSprite(R.raw.num3_0, TOP_DEPTH);
			scoreNumGroup[i].x = 62 + i * 11;
			scoreNumGroup[i].y = gHeight - 15;
			scoreNumGroup[i].anchorX = scoreNumGroup[i].width/2;
			scoreNumGroup[i].anchorY = scoreNumGroup[i].height/2;
			ImageManager.addSprite(scoreNumGroup[i]);
			
			timeNumGroup[i] = new CustomSprite(R.raw.num3_0, INTERFACE_NUM_DEPTH);
			timeNumGroup[i].x = 288 + i * 11;
			timeNumGroup[i].y = 133;
			timeNumGroup[i].visible = false;
			timeNumGroup[i].anchorX = timeNumGroup[i].width/2;
			timeNumGroup[i].anchorY = timeNumGroup[i].height/2;
			ImageManager.addSprite(timeNumGroup[i]);
			
			carNumGroup[i] = new CustomSprite(R.raw.num3_0, INTERFACE_NUM_DEPTH);
			carNumGroup[i].x = 288 + i * 11;
			carNumGroup[i].y = 172;
			carNumGroup[i].visible = false;
			carNumGroup[i].anchorX = carNumGroup[i].width/2;
			carNumGroup[i].anchorY = carNumGroup[i].height/2;
			ImageManager.addSprite(carNumGroup[i]);
			
		}
		
		for(i = 0; i < 2; i++)
		{
			currentNumGroup[i] = new CustomSprite(R.raw.num1_0, TOP_DEPTH);
			currentNumGroup[i].x = 47 + i * 8 + 70;
			currentNumGroup[i].y = 20;
			currentNumGroup[i].anchorX = currentNumGroup[i].width/2;
			currentNumGroup[i].anchorY = currentNumGroup[i].height/2;
			ImageManager.addSprite(currentNumGroup[i]);
			
			targetNumGroup[i] = new CustomSprite(R.raw.num1_0, TOP_DEPTH);
			targetNumGroup[i].x = 71 + i * 8 + 70;
			targetNumGroup[i].y = 20;
			targetNumGroup[i].anchorX = targetNumGroup[i].width/2;
			targetNumGroup[i].anchorY = targetNumGroup[i].height/2;
			ImageManager.addSprite(targetNumGroup[i]);
			
			minNumGroup[i] = new CustomSprite(R.raw.num2_0, TOP_DEPTH);
			minNumGroup[i].x = 120 + i * 8 + 70;
			minNumGroup[i].y = 20;
			minNumGroup[i].anchorX = minNumGroup[i].width/2;
			minNumGroup[i].anchorY = minNumGroup[i].height/2;
			ImageManager.addSprite(minNumGroup[i]);
			
			secondNumGroup[i] = new CustomSprite(R.raw.num2_0, TOP_DEPTH);
			secondNumGroup[i].x = 143 + i * 8 + 70;
			secondNumGroup[i].y = 20;
			secondNumGroup[i].anchorX = secondNumGroup[i].width/2;
			secondNumGroup[i].anchorY = secondNumGroup[i].height/2;
			ImageManager.addSprite(secondNumGroup[i]);
			
		}
		
		// Each arrow and building keeps its map position in oldX/oldY, so doDrag can recompute its
		// screen position from the map offset.
		for(i = 0; i < 20; i++)
		{
			if(arrowXList[level].length > i)
			{
				arrowSprite[i] = new CustomSprite(R.raw.interface_arrow, BG_DEPTH);
				arrowSprite[i].oldX = arrowSprite[i].x = arrowXList[level][i] ;
				arrowSprite[i].oldY = arrowSprite[i].y = arrowYList[level][i] ;
				arrowSprite[i].anchorX = arrowSprite[i].width/2;
				arrowSprite[i].anchorY = arrowSprite[i].height/2;
				// Arrows start at their first listed heading, which matches tempID 0 in the tap
				// cycle.
				arrowSprite[i].rotation = arrowDirList[level][i][0];
				// turnID is the arrow's index; doCarHitTurn stores it on a car so the same arrow
				// does not turn that car twice in a row.
				arrowSprite[i].turnID = i;
				ImageManager.addSprite(arrowSprite[i]);
			}
			
			if(buildingXList[level].length > i)
			{
				// A building's draw depth is its map y, so lower buildings overlap higher ones.
				buildingSprite[i] = new CustomSprite(ImageManager.getImageID("building_" + buildingTypeList[level][i]), buildingYList[level][i]);
				buildingSprite[i].oldX = buildingSprite[i].x = buildingXList[level][i] ;
				buildingSprite[i].oldY = buildingSprite[i].y = buildingYList[level][i] ;
				buildingSprite[i].anchorX = buildingSprite[i].width/2;
				// Anchored 15 px above the bottom edge, so the sprite's position marks its base,
				// which is where doCarHitTarget measures hits.
				buildingSprite[i].anchorY = buildingSprite[i].height - 15;
				buildingSprite[i].type = buildingTypeList[level][i];
				ImageManager.addSprite(buildingSprite[i]);
			}
				
		}
		
		setTargetNum(target);
		setScore((int) score);
		correct = new Correct(INTERFACE_DEPTH);
		wrong = new Wrong(INTERFACE_DEPTH);
		blink = new Blink(INTERFACE_DEPTH);
		ready = new Ready(INTERFACE_DEPTH);
		// Levels 1 to 9 swap in a level-number word; level 10 uses word_level0 instead.
		if(level != 10)
		{
			ready.replaceSprite(R.raw.word_level1, R.raw.word_level0 + level, 2);	
			ready.replaceSprite(R.raw.word_level1, 0, 1);
		}
		else
		{
			ready.replaceSprite(R.raw.word_level1, R.raw.word_level0, 1);	
		}
		ready.gotoAndPlayFrame(1);
		stageClear = new StageClear(INTERFACE_DEPTH);
		if(level != 10)
		{
			stageClear.replaceSprite(R.raw.word_result_2, 0, 1);
		}
		else
		{
			stageClear.replaceSprite(R.raw.word_result_1, 0, 1);
		}
		gameOver = new GameOver(INTERFACE_DEPTH);
		
		// On level 1 the how-to sprite blocks the ready clip in tick until it is tapped away.
		if(level == 1)
		{
			tutorial = new CustomSprite(R.raw.how, INTERFACE_DEPTH);
			ImageManager.addSprite(tutorial);
		}
		
		// Example: 7200 ticks gives 7200/40 = 180 s, which shows as 3 minutes and 0 seconds.
		setMinNum(gameTimeDelay/40/60);
		setSecondNum((gameTimeDelay/40)%60);
		state = STATE_EMPTY;
		SoundManager.playBGMusic(R.raw.sunshine);
	}
	/**
	 * Randomly relabels building and car types for this level. The remapping is the same for
	 * buildings and cars, so each car type still has its matching building.
	 */
	private void initLevel()
	{
		int[] ranList = new int[]{1, 2, 3, 4, 5, 6, 7, 9};
		boolean[] isChanged1 = new boolean[20];
		boolean[][] isChanged2 = new boolean[][]{new boolean[9], new boolean[9], new boolean[9]};
		int temp;
		int ran1;
		int ran2;
		int j;
		for(j = 0; j < 100; j++)
		{
			// 100 random pair swaps shuffle the eight usable types; 8 is never used as a type.
			ran1 = (int) (Math.random()* 8);
			ran2 = (int) (Math.random()* 8);
			temp = ranList[ran1];
			ranList[ran1] = ranList[ran2];
			ranList[ran2] = temp;
		}
		// Moves type 6 into slot 7, which relabels type 9. Levels 1 to 3 have no type-9 buildings,
		// so type 6 appears on neither buildings nor cars there.
		if(level <= 3)
		{
			for(j = 0; j < 7; j++)
			{
				if(ranList[j] == 6)
				{
					ranList[j] = ranList[7];
					ranList[7] = 6;
					break;
				}
			}
		}
		// Slot i relabels type i+1, and slot 7 relabels type 9. Example: if ranList starts {3,5},
		// type-1 buildings become 3 and type-2 buildings become 5.
		for(int i = 0; i < 8; i++)
		{
			int oldID = i + 1;
			if(oldID == 8)
			{
				oldID = 9;
			}
			int newID = ranList[i];
			for(j = 0; j < 20; j++)
			{
				// isChanged1 stops a building that was already relabelled from being relabelled
				// again by a later slot, so chains such as 1→3 followed by 3→5 cannot occur.
				if(buildingTypeList[level].length > j && buildingTypeList[level][j] == oldID && !isChanged1[j])
				{
					buildingTypeList[level][j] = newID;
					isChanged1[j] = true;
					// Car types are relabelled only when a building of the old type exists, and
					// isChanged2 guards each entry in the same way.
					for(int k = 0; k < 3; k++)
					{
						if(startTypeList[level].length > k)
						{
							for(int l = 0; l < 9; l++)
							{
								if(startTypeList[level][k].length > l && startTypeList[level][k][l] == oldID && !isChanged2[k][l])
								{
									startTypeList[level][k][l] = newID;
									isChanged2[k][l] = true;
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Called once per frame. Only the branch for the current state runs, except the ready clip,
	 * which advances whenever the tutorial is gone.
	 */
	public void tick()
	{
		if(tutorial == null)
		{
			ready.tick();
		}
		// Opening pan: this fakes a held drag. mouseX moves 10 px per tick toward targetX and
		// doDrag scrolls the map to match.
		if(state == STATE_ZOOM)
		{
			if(targetX == -1)
			{
				state = STATE_PLAY;
				return;
			}
			// The touch handlers ignore input in this state, so the faked press and mouseX are not
			// overwritten.
			isPress = true;
			if(mouseX < targetX)
			{
				// Second leg of the pan: returning toward 0. Reaching it ends the press and starts
				// play.
				mouseX += 10;
				if(mouseX >= targetX)
				{
					isPress = false;
					state = STATE_PLAY;
					return;
				}
			}
			if(mouseX > targetX)
			{
				mouseX -= 10;
				if(mouseX <= targetX)
				{
					// Reaching the far edge sets the goal back to 0, so later ticks pan back to
					// the start.
					targetX = 0;
				}
			}
			doDrag();
		}
		else if(state == STATE_PLAY)
		{
			// Dragging still works while paused; only the game updates below stop.
			doDrag();
			if(!isPause)
			{
				correct.tick();
				wrong.tick();
				blink.tick();
				// Time runs down one tick per frame. Game over triggers exactly when it reaches 0,
				// and the end check runs after spawnCar and updateCar.
				gameCount++;
				gameTimeDelay--;
				setMinNum(gameTimeDelay/40/60);
				setSecondNum((gameTimeDelay/40)%60);
				spawnCar();
				updateCar();
				if(gameTimeDelay == 0)
				{
					doGameOver();
				}
			}
		}
		else if(state == STATE_STAGE_CLEAR)
		{
			stageClear.tick();
		}
		else if(state == STATE_GAMEOVER)
		{
			gameOver.tick();
		}
		else if(state == STATE_ON_STAGE_CLEAR_DONE)
		{
			// Runs once: it moves straight to STATE_STAGE_CLEAR_DONE, so the bonus is added to the
			// score only one time.
			stageClear.tick();
			state = STATE_STAGE_CLEAR_DONE;
			// Ten points per whole second left. Example: 3600 ticks left is 90 s, which gives a
			// 900 bonus.
			int timeBonus = ((gameTimeDelay/40) * 10);
			setTimeBonus(timeBonus);
			setCarBonus(carBonus);
			score += carBonus + timeBonus;
			// Saves again, because doStageClear stored the score before the bonuses were added.
			ImageManager.editor.putInt("score", (int) score);
			ImageManager.editor.commit();
		}
		
	}
	/**
	 * Ending the press freezes the map at its current offset until the next touch down records a
	 * new drag origin.
	 */
	public void onTouchUp(float x, float y)
	{
		if (state == STATE_EMPTY || state == STATE_ZOOM)
		{
			return;
		}
		isPress = false;
	}
	public void onTouchMove(float x, float y)
	{
		if (state == STATE_EMPTY || state == STATE_ZOOM)
		{
			return;
		}
		// Only the finger position is stored; doDrag applies it on the next tick while isPress is
		// set.
		mouseX = x;
		mouseY = y;
	}
	public void onTouchDown(float x, float y)
	{
		if(isClose)
		{
			return;
		}
		// The tutorial's close button is checked before the state guard, so it can be dismissed
		// while the state is still STATE_EMPTY.
		if(tutorial != null)
		{
			if(x > 155 && x < 327)
			{
				if(y > 270 && y < 320)
				{
					ImageManager.removeSprite(tutorial);
					tutorial = null;
				}
			}
		}
		if(state == STATE_EMPTY || state == STATE_ZOOM)
		{
			return;
		}
		isPress = true;
		mouseX = x;
		mouseY = y;
		// Records the drag origin. doDrag moves the map by the finger's travel from here, added to
		// the map's offset at touch down.
		map.oldMouseX = mouseX;
		map.oldMouseY = mouseY;
		map.oldX = map.x;
		map.oldY = map.y;

		// Pause overlay buttons: the upper band resumes and the lower band returns to the menu.
		if(isPause)
		{
			if(x > 155 && x < 327)
			{
				if(y > 110 && y < 153)
				{
					isPause = false;
					ImageManager.removeSprite(pause);
					pause = null;
				}
			}
			if(x > 155 && x < 327)
			{
				if(y > 171 && y < 241)
				{
					isClose = true;
					ImageManager.setLayer(new MenuLayer());
				}
			}
		}
		else if(state == STATE_STAGE_CLEAR_DONE)
		{
			boolean isClick = false;
			// Left result button. Below level 10 it keeps the same level, which replays it. On
			// level 10 it steps past 10 to reach the ending branch.
			if(x > 75 && x < 238)
			{
				if(y > 220 && y < 262)
				{
					if (level == 10)
                    {
                        level++;
                    }
                    isClick = true;
				}
			}
			
			if(x > 246 && x < 408)
			{
				if(y > 220 && y < 262)
				{
					// Right result button: advance to the next level.
					level++;
					isClick = true;
				}
			}
			if(isClick)
			{
				// Past level 10: the final score goes to the menu only if it beats the stored
				// "score_10" value, which defaults to 1.
				if(level > 10)
				{
					if(score > ImageManager.pref.getInt("score_10", 1))
					{
						MenuLayer.setScore((int) score);
					}
					MenuLayer.isPartner = true;
					ImageManager.setLayer(new MenuLayer());
				}
				else 
				{
					// The new GameLayer's start reads this saved level.
					ImageManager.editor.putInt("level", level);
					ImageManager.editor.commit();
					isClose = true;
					ImageManager.setLayer(new GameLayer());
				}
				
			}
			
		}
		else if(state == STATE_GAMEOVER && !gameOver.isPlay)
		{
			// Any tap after the game-over clip has finished returns to the menu.
			isClose = true;
			ImageManager.setLayer(new MenuLayer());
		}
		else if(state == STATE_PLAY)
		{
			// The pause button does not return early, so the same tap also goes on to test arrows.
			if(x > 240 && x < 300)
			{
				if(y > 0 && y < 50)
				{
					doPause();
				}
			}
			
			int range = 35;
			int i;
			// Hit boxes are 70 px squares around each arrow's screen position; only the first
			// arrow hit rotates.
			for(i = 0; i < 20; i++)
			{
				if(arrowSprite[i] != null)
					if(x > arrowSprite[i].x - range && x < arrowSprite[i].x + range)
					{
						if(y > arrowSprite[i].y - range && y < arrowSprite[i].y + range)
						{
							arrowSprite[i].tempID++;
							// tempID cycles through the arrow's headings. Example: with {90,150},
							// one tap gives 150 and a second tap wraps back to 90.
							if(arrowSprite[i].tempID != 0 && arrowDirList[level][i].length <= arrowSprite[i].tempID)
							{
								arrowSprite[i].tempID = 0;
							}
							arrowSprite[i].rotation = arrowDirList[level][i][arrowSprite[i].tempID];
							SoundManager.playSound(R.raw.interface_counter, false);
							return;
						}
					}
			}
			
		}
		
	}	
	/**
	 * Moves the map by the drag offset and moves every arrow, building and car with it. Nothing
	 * happens while isPress is clear.
	 */
	private void doDrag()
	{
		if(isPress)
		{
			// The new offset is the map's position at touch down plus the finger's travel since
			// then.
			float x = map.oldX + (mouseX - map.oldMouseX);
			float y = map.oldY + (mouseY - map.oldMouseY);
			// The offset is clamped to [screen size - map size, 0]. Example: a 960 px wide map
			// stays between -480 and 0.
			if(x > 0)
			{
				x = 0;
			}
			if(y > 0)
			{
				y = 0;
			}
			float mapWidth = map.width;
			if (map1 != null)
			{
				mapWidth += map1.width;
			}
			if(x - gWidth < -mapWidth)
			{
				x = -mapWidth + gWidth;
			}
			if(y -gHeight < -map.height)
			{
				y = -map.height + gHeight;
			}
			
			map.x = x;
			map.y = y;
			
			if(map1 != null)
			{
				// The second map image keeps to the right of the first, and the combined width
				// sets the clamp.
				map1.x = map.x + map.width;
			}
			
			int i;
			for(i = 0; i < 20; i++)
			{
				if(arrowSprite[i] != null)
				{
					// Screen position = map position + map offset, the same rule used for cars
					// below.
					arrowSprite[i].x = arrowSprite[i].oldX + x;
					arrowSprite[i].y = arrowSprite[i].oldY + y;
				}
				if (buildingSprite[i] != null)
				{
					buildingSprite[i].x = buildingSprite[i].oldX + x;
					buildingSprite[i].y = buildingSprite[i].oldY + y;
				}
				
			}
			
			for(i = 0; i < 100; i++)
			{
				MovieClip mc = carList[i];
				
				if(mc != null)
				{
					mc.baseX = map.x + mc.oldX;
					mc.baseY = map.y + mc.oldY;
					// Re-enters the car's current frame after its base has moved.
					mc.gotoAndStopFrame(mc.currentFrame);
					mc.isPlay = true;	
				}
			}
		}
	}

	/**
	 * Spawns at most one car per tick once the delay has passed. It places the car at the current
	 * spawn point, picks its type and icon, and sets the delay for the next spawn.
	 */
	private void spawnCar()
	{
		if(gameCount > spawnCarDelay)
		{
			// Initial depth of 320; updateCar replaces it with the car's y every 40 ticks.
			MovieClip mc = new Car(TOP_DEPTH - 680);
			mc.oldX = mc.baseX = startXList[level][spawnID] ;
			mc.oldY = mc.baseY = startYList[level][spawnID] ;
			// Speed in px per tick: 0.8, 1.0 or 1.2 for modes 1 to 3, multiplied by 1.2 on levels
			// 1 and 2.
			mc.speed = (float) (0.6 + mode * 0.2);
			if(level < 3)
			{
				mc.speed *= 1.2;
			}
			int rerolls = 1;
			int ran;
			// A type-6 pick gets one reroll per spawn, which makes type 6 rarer. The loop rejects
			// a type that equals both previous cars, so it never spawns three in a row.
			do
			{
				ran   = (int) (Math.random()* 9);
				if(rerolls > 0 && startTypeList[level][spawnID][ran] == 6)
				{
					ran   = (int) (Math.random()* 9);
					rerolls--;
				}
			}
			while(startTypeList[level][spawnID][ran] == previousCar1 && startTypeList[level][spawnID][ran] == previousCar2);
			
			previousCar2 = previousCar1;
			previousCar1 = startTypeList[level][spawnID][ran];
			mc.type = startTypeList[level][spawnID][ran];
			
			mc.replaceSprite(R.raw.car1_1, ImageManager.getImageID("car" + mc.type + "_1"), 1);
			mc.replaceSprite(R.raw.car1_2, ImageManager.getImageID("car" + mc.type + "_2"), 1);
			
			boolean isBreak = false;
			int iconID = 0;
			int bubbleID = 0;
		
			// keep picking random icons until one exists and differs from the last one of this car type
			do 
			{
				isBreak = false;
				// Icons are looked up by name, and a resource id of 0 means no such image. When
				// both bubble styles exist, the _t2 check runs second and wins.
				iconID = (int) (Math.random() * 200) + 1;	
				if(ImageManager.getImageID("c" + mc.type + "_" + iconID + "_t1") != 0)
                {
                	isBreak = true;
                	bubbleID = 1;
                }
				if(ImageManager.getImageID("c" + mc.type + "_" + iconID + "_t2") != 0)
                {
                	isBreak = true;
                	bubbleID = 2;
                }
				if(isBreak)
				{
					// A repeat clears the record to 0 and retries, so the next pick is accepted
					// even if it is the same icon.
					if(oldIconID[mc.type] == iconID)
	    			{
						oldIconID[mc.type] = 0;
						continue;
	    			}
					oldIconID[mc.type] = iconID;
					mc.replaceSprite(R.raw.c1_1_t2, ImageManager.getImageID("c" + mc.type + "_" + iconID + "_t" + bubbleID), 1);
					// Slot 3 holds the icon and slot 0 the bubble; both are re-centred because the
					// new images can differ in size.
					mc.spriteList[3].anchorX = mc.spriteList[3].width/2;
					mc.clipAnchorX[3] = mc.spriteList[3].anchorX;
					mc.spriteList[3].anchorY = mc.spriteList[3].height/2;
					mc.clipAnchorY[3] = mc.spriteList[3].anchorY;
					mc.replaceSprite(R.raw.car_bubble1, ImageManager.getImageID("car_bubble" + bubbleID), 1);
					mc.spriteList[0].anchorX = mc.spriteList[0].width/2;
					mc.clipAnchorX[0] = mc.spriteList[0].anchorX;
					mc.spriteList[0].anchorY = mc.spriteList[0].height/2;
					mc.clipAnchorY[0] = mc.spriteList[0].anchorY;
					// Degrees to radians using 3.14. Heading 0 points up and 90 points right,
					// which matches the sin/cos step in updateCar.
					mc.radian = (float) (startDirList[level][spawnID][0] / 180.0 * 3.14);
					// -1 means no arrow has been taken yet, because arrow turnIDs start at 0.
					mc.tempID = -1;
					// Frame 1 is used for headings between 0 and 180, which move right; frame 2 is
					// used otherwise.
					if(mc.radian < 3.14 && mc.radian != 0)
					{
						mc.gotoAndStopFrame(1);
					}
					else
					{
						mc.gotoAndStopFrame(2);
					}
					break;
				}
			} 
			while(true) ;
				 
			int i;
			// The car takes the first free slot, and its slot index becomes mcID.
			for(i = 0; i < 100; i++)
			{
				if(carList[i] == null)
				{
					carList[i] = mc;
					mc.mcID = i;
					break;
				}
			}
			
			int oldSpawnID = spawnID;
			// 80% of spawns move on to the next spawn point. Levels with one point always wrap
			// back to 0, so they always use the longer delay.
			if(Math.random() < 0.8)
			{
				spawnID++;	
			}
			
			if(startYList[level].length <= spawnID)
			{
				spawnID = 0;
			}
			
			if(oldSpawnID != spawnID)
			{
				// Changing spawn point allows a short gap; staying at the same point waits longer.
				// Example level 1 (250): a change gives 31.25 plus a random part below 125, and
				// staying gives 166.67 plus the same random part.
				spawnCarDelay = (int) (gameCount + speedList[level]/8.0 + (int) (Math.random()* speedList[level]/2.0));
			}
			else
			{
				spawnCarDelay = (int) (gameCount + speedList[level]/1.5 + (int) (Math.random()* speedList[level]/2.0));
			}
			
			// Every car gets a marker; it is hidden below level 4, where there is no minimap.
			CustomSprite sprite = new CustomSprite(R.raw.interface_minicar, TOP_DEPTH);
			
			if (level < 4)
			{
				sprite.visible = false;
			}
			
			miniCarSprite[mc.mcID] = sprite;
			ImageManager.addSprite(miniCarSprite[mc.mcID]);
			if(miniMap != null)
			{
				// The minimap is drawn at 15% scale and raised 12 px; the blink marks where the
				// new car appeared.
				blink.baseX = miniMap.x + mc.oldX * 0.15f;
				blink.baseY = miniMap.y + mc.oldY * 0.15f - 12;
				blink.gotoAndPlayFrame(1);
			}
		}
	}
	/**
	 * Moves each car along its heading in map space, updates its screen position, facing and
	 * marker, and then tests arrows before buildings.
	 */
	private void updateCar()
	{
		int i;
		for(i = 0; i < 100; i++)
		{
			MovieClip mc = carList[i];
			
			if(mc != null)
			{
				// Heading 0 lowers y (moves up), and heading 90 raises x (moves right).
				mc.oldX = (float) (mc.oldX + mc.speed * Math.sin(mc.radian));
				mc.oldY = (float) (mc.oldY - mc.speed * Math.cos(mc.radian));
				mc.baseX = map.x + mc.oldX;
				mc.baseY = map.y + mc.oldY;
				// Every 40 ticks (about once a second) the depth is set from the car's screen y.
				if((gameCount + 1) % 40 == 0)
				{
					mc.setDepth((int) (mc.baseY));
				}

				// Headings straight up or down have no left or right facing, so the car keeps the
				// facing it had before its last turn, stored in oldRadian.
				if(mc.radian != 0 && mc.radian != 3.14f)
				{
					if(mc.radian < 3.14)
					{
						mc.gotoAndStopFrame(1);
					}
					else
					{
						mc.gotoAndStopFrame(2);
					}
				}
				else 
				{
					if(mc.oldRadian < 3.14)
					{
						mc.gotoAndStopFrame(1);
					}
					else
					{
						mc.gotoAndStopFrame(2);
					}
				}
				if(miniMap != null)
				{
					miniCarSprite[mc.mcID].x = miniMap.x + mc.oldX * 0.15f;
					miniCarSprite[mc.mcID].y = miniMap.y + mc.oldY * 0.15f - 12;
				}
				doCarHitTurn(mc);
				doCarHitTarget(mc);
			}
		}
	}
	
	/**
	 * Turns a car that is within 2 px of any arrow's centre, skipping the arrow it last turned at.
	 */
	private void doCarHitTurn(MovieClip car)
	{
		float range = 2;
		CustomSprite arrow = null;
	    int i;
	    for(i = 0; i < 20; i++)
	    {
	    	if(arrowSprite[i] != null)
	    	{
	    		// After snapping, the car sits on the arrow, so without this skip it would turn
	    		// again every tick.
	    		if(car.tempID != arrowSprite[i].turnID)
	    		{
	    			// A car steps at most 1.44 px a tick (mode 3 on levels 1 and 2), so one passing
	    			// within 2 px of an arrow centre is always caught.
	    			if(car.baseX >= arrowSprite[i].x - range)
	    			{
	    				if(car.baseX <= arrowSprite[i].x + range)
	    				{
	    					if(car.baseY >= arrowSprite[i].y - range)
	    					{
	    						if(car.baseY <= arrowSprite[i].y + range)
	    						{
	    							arrow = arrowSprite[i];
	    							break;
	    						}
	    					}
	    					
	    				}
	    			} 
	    		}
	    	}
	    }
	    if(arrow != null)   
	    {
	    	car.tempID = arrow.turnID;
			// Snapping to the arrow's exact map position keeps cars on the arrow grid, despite
			// fractional steps and the tolerance of up to 2 px.
			car.oldX = arrow.oldX;
			car.oldY = arrow.oldY;
			car.oldRadian = car.radian;
			// The current rotation is read when the car arrives, so later taps on the arrow do not
			// affect cars that have already turned.
			car.radian = arrow.rotation / 180f * 3.14f;
	    }
	}
	/**
	 * A car within a 20 px box of a building's base ends there: it scores or is penalised, then is
	 * removed.
	 */
	private void doCarHitTarget(MovieClip car)
	{
		int range = 20;
		CustomSprite building = null;
	    int i;
	    for(i = 0; i < 20; i++)
	    {
	    	if(buildingSprite[i] != null)
	    	{
	    		if(car.baseX > buildingSprite[i].x - range)
	    		{
	    			if(car.baseX < buildingSprite[i].x + range)
	    			{
	    				if(car.baseY > buildingSprite[i].y - range)
	    				{
	    					if(car.baseY < buildingSprite[i].y + range)
	    					{
	    						building = buildingSprite[i];
	    						break;
	    					}
	    				}
	    				
	    			}
	    		} 
	    	}
	    }
	    if(building != null)
	    { 
	    	// Type-10 buildings remove the car with no score change.
	    	if (building.type != 10) 
	    	{
	    		if (car.type == building.type)
	            {
	            	current++;
	                setCurrentNum(current);
					correct.baseX = building.x;
					correct.baseY = building.y - 10;
					correct.gotoAndPlayFrame(1);
	                score += 100;
	                setScore((int) score);
	                // Clearing happens in the middle of the car loop; the remaining cars still
	                // move this tick, but the next tick skips STATE_PLAY.
	                if(current == target)
	                {
	                	doStageClear();
	                }
					SoundManager.playSound(R.raw.correct, false);
					
	            }	
	            else
	            {
	            	wrong.baseX = building.x;
					wrong.baseY = building.y - 10;
					wrong.gotoAndPlayFrame(1);
					// A wrong delivery costs 100 from the stage-clear car bonus and 50 from the
					// score.
					carBonus -= 100;
	                score -= 50;
	                if(score < 0)
	                {
	                	score = 0;
	                }
	                setScore((int) score);
	                if(current == target)
	                {
	                	doStageClear();
	                }
					SoundManager.playSound(R.raw.wrong, false);
	            }
	    	}
    		
    			// Runs for every building hit, including type 10, so the car slot and marker slot
    			// are freed for reuse by spawnCar.
    			ImageManager.removeSprite(miniCarSprite[car.mcID]);
    			miniCarSprite[car.mcID] = null;
    			car.removeAllSprite();
    			carList[car.mcID] = null;
	    }
	}
	/**
	 * Stops play and saves the score without bonuses. The unlocked level is raised to level + 1
	 * but never lowered.
	 */
	private void doStageClear()
	{
		state = STATE_STAGE_CLEAR;
		stageClear.gotoAndPlayFrame(1);
		
		ImageManager.editor.putInt("score", (int) score);
        // Example: clearing level 3 with unlockLevel at 2 stores 4; with unlockLevel at 5 it stays
        // 5.
        if(level + 1 > ImageManager.pref.getInt("unlockLevel", 1))
        {
        	ImageManager.editor.putInt("unlockLevel", level + 1);
        }
        ImageManager.editor.commit();
	}
	/**
	 * Stops play and starts the game-over clip; onTouchDown waits until it finishes.
	 */
	private void doGameOver()
	{
		state = STATE_GAMEOVER;
		gameOver.gotoAndPlayFrame(1);
		
		if(score > ImageManager.pref.getInt("score_10", 1))
		{
			MenuLayer.setScore((int) score);
		}
		// Stores 0 as the saved level.
		ImageManager.editor.putInt("level", 0);
		ImageManager.editor.commit();
	
	}
	// digit sprites use consecutive resource ids: num1_0 to num1_9, num2_0 to num2_9, num3_0 to num3_9
	private void setScore(int score)
	{
		int digit;
		int i;
		// Fills five digits from the right, using 10^i for place i. Example: 1234 shows as 01234;
		// values of 100000 or more show only the last five digits.
		for (i = 0; i < 5; i++)
		{
			digit = (int) Math.pow(10, i);
			if (score >= digit)
			{
				// Each digit is re-anchored to its centre after the swap, because different digit
				// images can differ in width.
				scoreNumGroup[4 - i].replaceSprite(R.raw.num3_0 + ((score/digit)%10));
			}
			else
			{
				scoreNumGroup[4 - i].replaceSprite(R.raw.num3_0);
			}
			scoreNumGroup[4 - i].anchorX = scoreNumGroup[4 - i].width/2;
			scoreNumGroup[4 - i].anchorY = scoreNumGroup[4 - i].height/2;
		}
		
	}
	/**
	 * Same five-digit layout as setScore, and it also reveals the hidden bonus digits.
	 */
	private void setTimeBonus(int bonus)
	{
		int digit;
		int i;
		for (i = 0; i < 5; i++)
		{
			digit = (int) Math.pow(10, i);
			timeNumGroup[4 - i].visible = true;
			if (bonus >= digit)
			{
				timeNumGroup[4 - i].replaceSprite(R.raw.num3_0 + ((bonus/digit)%10));
			}
			else
			{
				timeNumGroup[4 - i].replaceSprite(R.raw.num3_0);
			}
			timeNumGroup[4 - i].anchorX = timeNumGroup[4 - i].width/2;
			timeNumGroup[4 - i].anchorY = timeNumGroup[4 - i].height/2;
		}
		
	}
	/**
	 * Same layout as setTimeBonus, for the car bonus.
	 */
	private void setCarBonus(int bonus)
	{
		int digit;
		int i;
		for (i = 0; i < 5; i++)
		{
			digit = (int) Math.pow(10, i);
			carNumGroup[4 - i].visible = true;
			if (bonus >= digit)
			{
				carNumGroup[4 - i].replaceSprite(R.raw.num3_0 + ((bonus/digit)%10));
			}
			else
			{
				carNumGroup[4 - i].replaceSprite(R.raw.num3_0);
			}
			carNumGroup[4 - i].anchorX = carNumGroup[4 - i].width/2;
			carNumGroup[4 - i].anchorY = carNumGroup[4 - i].height/2;
		}
		
	}
	/**
	 * Two digits, right-aligned. Example: 7 shows as 07, and values of 100 or more keep only the
	 * last two digits.
	 */
	private void setCurrentNum(int num)
	{
		int digit;
		int i;
		for (i = 0; i < 2; i++)
		{
			digit = (int) Math.pow(10, i);
			if (num >= digit)
			{
				currentNumGroup[1 - i].replaceSprite(R.raw.num1_0 + ((num/digit)%10));
			}
			else
			{
				currentNumGroup[1 - i].replaceSprite(R.raw.num1_0);
			}
			currentNumGroup[1 - i].anchorX = currentNumGroup[1 - i].width/2;
			currentNumGroup[1 - i].anchorY = currentNumGroup[1 - i].height/2;
		}
	}
	/**
	 * Same two-digit layout for the delivery target, set once in start.
	 */
	private void setTargetNum(int num)
	{
		
		int digit;
		int i;
		for (i = 0; i < 2; i++)
		{
			digit = (int) Math.pow(10, i);
			if (num >= digit)
			{
				targetNumGroup[1 - i].replaceSprite(R.raw.num1_0 + ((num/digit)%10));
			}
			else
			{
				targetNumGroup[1 - i].replaceSprite(R.raw.num1_0);
			}
			targetNumGroup[1 - i].anchorX = targetNumGroup[1 - i].width/2;
			targetNumGroup[1 - i].anchorY = targetNumGroup[1 - i].height/2;
		}
	}
	
	/**
	 * Minutes left. Example: 75 s shows 01 here and 15 in setSecondNum.
	 */
	private void setMinNum(int num)
	{
		
		int digit;
		int i;
		for (i = 0; i < 2; i++)
		{
			digit = (int) Math.pow(10, i);
			if (num >= digit)
			{
				minNumGroup[1 - i].replaceSprite(R.raw.num2_0 + ((num/digit)%10));
			}
			else
			{
				minNumGroup[1 - i].replaceSprite(R.raw.num2_0);
			}
			minNumGroup[1 - i].anchorX = minNumGroup[1 - i].width/2;
			minNumGroup[1 - i].anchorY = minNumGroup[1 - i].height/2;
		}
	}
	
	private void setSecondNum(int num)
	{
		
		int digit;
		int i;
		for (i = 0; i < 2; i++)
		{
			digit = (int) Math.pow(10, i);
			if (num >= digit)
			{
				secondNumGroup[1 - i].replaceSprite(R.raw.num2_0 + ((num/digit)%10));
			}
			else
			{
				secondNumGroup[1 - i].replaceSprite(R.raw.num2_0);
			}
			secondNumGroup[1 - i].anchorX = secondNumGroup[1 - i].width/2;
			secondNumGroup[1 - i].anchorY = secondNumGroup[1 - i].height/2;
		}
	}
	
	/**
	 * Pauses only once and only during play. tick then skips the game updates, and onTouchDown
	 * routes taps to the overlay buttons.
	 */
	private void doPause()
	{
		if (isPause || state != STATE_PLAY)
		{
			return;
		}
		isPause = true;
		// The pause sprite is kept in a field so the resume tap can remove it.
		pause = new CustomSprite(R.raw.word_pause, INTERFACE_DEPTH);
		
		pause.anchorX = pause.width/2;
		pause.anchorY = pause.height/2;
		pause.x = gWidth/2;
		pause.y = gHeight/2;
		ImageManager.addSprite(pause);
		
	}
	
}
