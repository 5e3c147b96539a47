/*
 * Plays whole GameLayer levels and reads the game back from what is drawn. Score, clock and
 * bonuses come from rows of digit sprites, arrows and cars come from sprite names and positions,
 * and saved values come from preferences. start writes level, mode and score before it creates the
 * layer, and toPlay waits out the opening. steer plays level 1 frame by frame, setting the arrow
 * for each coming car until a condition holds. Because cars come at random, every wait is on a
 * condition rather than a fixed number of frames.
 */
package com.brameza.travelcity;

import com.brameza.engine.CustomSprite;
import com.brameza.engine.ImageManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The game's jobs: play, pause, stage clear and game over. Cars come at random, so the tests
 * wait for what they need, and on level 1 they steer: before each car reaches the one arrow, they
 * turn it to the building they want that car to reach.
 */
public class GameTest extends Device {

	@Test
	public void playScoresACarDeliveredToItsOwnBuilding() throws Exception {
		start(1, 2, 0);
		assertNotNull(shown(R.raw.how));
		// During the opening the clock shows 150 seconds, which is 2:30; it only falls once play
		// starts.
		frames(60);
		assertNotNull(shown(R.raw.word_level));
		assertEquals(150, clock());
		tap(240, 295);
		assertNull(shown(R.raw.how));
		toPlay();
		steer(true, () -> score() > 0);
		assertEquals(100, score());
		assertEquals(106, digits(R.raw.num1_0, 20));
		assertNotNull(shown(R.raw.interface_correct));
		assertTrue(player(R.raw.correct).isPlaying());
		assertTrue(clock() < 150);
	}

	@Test
	public void deliveriesScoreByTheBuildingsType() throws Exception {
		playLevelOne(2, 0);
		// A wrong delivery first leaves the score at 0, and a right one makes it 100. The same
		// kind of wrong delivery then takes the score from 100 down to 50.
		steer(false, () -> shown(R.raw.interface_wrong) != null);
		assertEquals(0, score());
		assertTrue(player(R.raw.wrong).isPlaying());
		steer(true, () -> score() == 100);
		steer(false, () -> score() != 100);
		assertEquals(50, score());
		assertEquals(106, digits(R.raw.num1_0, 20));

		start(2, 2, 0);
		toPlay();
		tap(282, 133);
		tap(223, 235);
		CustomSprite car = car();
		// This wait has no frame cap, so a car that never leaves will hang the test.
		while (sprites().contains(car)) {
			frames(1);
		}
		assertEquals(0, score());
		assertEquals(9, digits(R.raw.num1_0, 20));
		assertNull(shown(R.raw.interface_wrong));
	}

	@Test
	public void arrowsCycleThroughTheirDirectionsOneAtATime() throws Exception {
		start(3, 2, 0);
		toPlay();
		// Each tap turns the lower arrow one step through 60, 90, 0 and back to 60, so it starts
		// at 0. The upper arrow must stay at 60 throughout.
		CustomSprite upper = arrowAt(141, 155), lower = arrowAt(141, 284);
		float[] turns = {60, 90, 0, 60};
		for (float turn : turns) {
			tap(141, 284);
			assertEquals(turn, lower.rotation, 0);
		}
		assertEquals(60, upper.rotation, 0);
		assertTrue(player(R.raw.interface_counter).isPlaying());
	}

	@Test
	public void aWideMapPansAndDragsWithinItsBoundsAndTheMinimapFollows() throws Exception {
		start(8, 2, 0);
		CustomSprite map = shown(R.raw.map8), right = shown(R.raw.map8_1), arrow = arrowAt(208, 294);
		// least tracks the lowest map x reached during the opening pan. That value must be -960,
		// the map's left limit.
		float least = 0;
		int time = clock();
		while (clock() == time) {
			frames(1);
			least = Math.min(least, map.x);
		}
		assertEquals(-960, least, 0);
		touch(ACTION_DOWN, 400, 200);
		float x = map.x;
		// A 300 px drag to the left moves the map by exactly 300 in the next frame. The right
		// half, at map.x + 960, and the arrow, at 208 + map.x, move with it.
		touch(ACTION_MOVE, 100, 200);
		frames(1);
		assertEquals(x - 300, map.x, 0);
		assertEquals(map.x + 960, right.x, 0);
		assertEquals(208 + map.x, arrow.x, 0);
		// A drag far past the edge is clamped at -960.
		touch(ACTION_MOVE, -2000, 200);
		frames(1);
		assertEquals(-960, map.x, 0);

		CustomSprite mini = shown(R.raw.map8_mini), dot = null;
		// Waits with no cap for a car dot on the minimap. The position check runs one frame after
		// the dot first shows and allows the dot to sit up to 12 px above the minimap's top.
		while (dot == null) {
			frames(1);
			dot = shown(R.raw.interface_minicar);
		}
		frames(1);
		assertTrue(dot.x >= mini.x && dot.x <= mini.x + mini.width);
		assertTrue(dot.y >= mini.y - 12 && dot.y <= mini.y + mini.height);
		assertNotNull(shown(R.raw.map_alert));
	}

	@Test
	public void theTypeRemapKeepsEveryTypeApartWithItsBuildingAndNoTypeSixOnLevelsOneToThree() throws Exception {
		launch();
		for (int level = 1; level <= 10; level++) {
			// Each level is built five times, giving any randomness in the type remap several
			// chances to break the rules.
			for (int run = 0; run < 5; run++) {
				pref().edit().putInt("level", level).commit();
				GameLayer game = new GameLayer();
				// kinds is counted before setLayer starts the game and buildings is read after it.
				// The checks therefore compare the table before and after start: the number of
				// distinct types stays the same, every start type has a building, and levels 1 to
				// 3 have no type 6.
				long kinds = Arrays.stream(((int[][]) field(GameLayer.class, game, "buildingTypeList"))[level]).distinct().count();
				ImageManager.setLayer(game);
				List<Integer> buildings = new ArrayList<>();
				for (int type : ((int[][]) field(GameLayer.class, game, "buildingTypeList"))[level]) {
					buildings.add(type);
				}
				assertEquals(kinds, buildings.stream().distinct().count());
				for (int[] point : ((int[][][]) field(GameLayer.class, game, "startTypeList"))[level]) {
					for (int type : point) {
						assertTrue(buildings.contains(type));
					}
				}
				assertFalse(level <= 3 && buildings.contains(6));
			}
		}
	}

	@Test
	public void pauseStopsTheClockAndCarsUntilResumedAndMenuLeaves() throws Exception {
		playLevelOne(2, 0);
		CustomSprite car = car();
		tap(270, 20);
		assertNotNull(shown(R.raw.word_pause));
		int time = clock();
		float x = car.x;
		// While paused, 100 frames must change neither the clock nor the car's x.
		frames(100);
		assertEquals(time, clock());
		assertEquals(x, car.x, 0);
		tap(240, 130);
		assertNull(shown(R.raw.word_pause));
		frames(41);
		assertTrue(clock() < time);
		assertNotEquals(x, car.x, 0);
		// Pausing again and choosing the lower button leaves for the menu cover.
		tap(270, 20);
		tap(240, 200);
		assertNull(shown(R.raw.word_pause));
		assertNotNull(shown(R.raw.cover_en));
	}

	@Test
	public void stageClearAddsTheBonusesUnlocksTheNextLevelAndNextStartsIt() throws Exception {
		playLevelOne(2, 0);
		steer(true, () -> shown(R.raw.word_stageclear) != null);
		// Stage clear comes at 600 points, and the next level is unlocked at once.
		assertEquals(600, score());
		assertEquals(2, pref().getInt("unlockLevel", 0));
		frames(30);
		int time = clock();
		// The time bonus is ten points per second left. For example, 95 seconds gives 950, which
		// is added to the 600 points and the flat 1000.
		assertEquals(time * 10, digits(R.raw.num3_0, 133));
		assertEquals(1000, digits(R.raw.num3_0, 172));
		assertEquals(600 + 1000 + time * 10, pref().getInt("score", 0));
		// Next loads level 2 and carries the saved total over as its starting score.
		tap(320, 240);
		assertEquals(2, pref().getInt("level", 0));
		assertNotNull(shown(R.raw.map2));
		assertEquals(600 + 1000 + time * 10, score());
	}

	@Test
	public void stageClearNeverLowersTheUnlockedLevelAndAfterLevelTenTheRunEnds() throws Exception {
		launch();
		pref().edit().putInt("unlockLevel", 5).commit();
		playLevelOne(2, 0);
		steer(true, () -> shown(R.raw.word_stageclear) != null);
		// An unlock level of 5 is not lowered by clearing level 1.
		assertEquals(5, pref().getInt("unlockLevel", 0));

		start(10, 2, 9000);
		toPlay();
		// Forcing the done state skips playing level 10. The tap then ends the run, passing a
		// score above the starting 9000 to the menu.
		GameLayer.setState(GameLayer.STATE_ON_STAGE_CLEAR_DONE);
		frames(1);
		tap(150, 240);
		assertNotNull(shown(R.raw.credit_bar));
		assertTrue(MenuLayer.score > 9000);
		tap(450, 296);
		assertNotNull(shown(R.raw.keyboard));
	}

	@Test
	public void gameOverLeadsToNameEntryWhenTheScoreMadeTheTable() throws Exception {
		playLevelOne(3, 9000);
		steer(false, () -> shown(R.raw.word_gameover) != null);
		// Game over comes when the clock reaches 0 and resets the saved level to 0.
		assertEquals(0, clock());
		assertEquals(0, pref().getInt("level", -1));
		int score = score();
		// A tap at once is ignored. Only after 40 more frames does a tap leave game over.
		tap(240, 160);
		assertNotNull(shown(R.raw.word_gameover));
		frames(40);
		tap(240, 160);
		assertNull(shown(R.raw.word_gameover));
		assertNotNull(shown(R.raw.keyboard));
		assertEquals(score, MenuLayer.score);
	}

	@Test
	public void gameOverHandsNoScoreOnBelowTheTenthEntry() throws Exception {
		launch();
		// Raising the tenth entry to 1000000 keeps this run out of the table. MenuLayer.score is 0
		// and the cover shows instead of the keyboard.
		pref().edit().putInt("score_10", 1000000).commit();
		playLevelOne(3, 0);
		steer(false, () -> shown(R.raw.word_gameover) != null);
		frames(40);
		tap(240, 160);
		assertEquals(0, MenuLayer.score);
		assertNotNull(shown(R.raw.cover_en));
		assertNull(shown(R.raw.keyboard));
	}

	/** Starts a level as stage select and Next do: level, mode and score saved, then the layer. */
	private void start(int level, int mode, int score) {
		// Launches only when no activity exists yet, so a second start in the same test reuses it.
		if (controller == null) launch();
		pref().edit().putInt("level", level).putInt("mode", mode).putInt("score", score).commit();
		ImageManager.setLayer(new GameLayer());
	}

	/** Starts level 1, closes its help and waits for play. */
	private void playLevelOne(int mode, int score) {
		start(1, mode, score);
		tap(240, 295);
		toPlay();
	}

	/** Runs frames until the clock starts: the Ready clip and any pan are over. */
	private void toPlay() {
		int time = clock();
		for (int i = 0; clock() == time; i++) {
			// Fails if the clock has not moved after 1000 frames.
			assertTrue(i < 1000);
			frames(1);
		}
	}

	/**
	 * Plays level 1 until done: before each car reaches the arrow, the arrow is turned to the
	 * building of the car's type, or to the other one.
	 */
	private void steer(boolean right, BooleanSupplier done) {
		CustomSprite arrow = arrowAt(217, 143);
		for (int i = 0; i < 6000; i++) {
			CustomSprite next = null;
			for (CustomSprite sprite : sprites()) {
				// The next car is the visible one furthest right whose x + 22 is still left of
				// 215. This means the arrow is set before that car reaches it.
				if (type(sprite) > 0 && sprite.visible && sprite.x + 22 < 215 && (next == null || sprite.x > next.x)) next = sprite;
			}
			if (next != null) {
				// The car's type picks its building_N sprite, and an x below 300 marks that
				// building as the near one.
				CustomSprite own = shown(ImageManager.getImageID("building_" + type(next)));
				// turned to 150 the arrow leads to the near building at (275, 254), else to the far one
				boolean near = (own.x < 300) == right;
				// Taps only when the arrow points the wrong way, so an arrow that is already right
				// is left alone.
				if (near != (arrow.rotation == 150)) tap(217, 143);
			}
			frames(1);
			// done is tested after each frame, and the 6000-frame cap turns a stuck game into a
			// failure.
			if (done.getAsBoolean()) return;
		}
		fail("not done in 6000 frames");
	}

	/** The car type that the sprite shows, or 0. */
	private static int type(CustomSprite sprite) {
		// Cars of types 1 to 9 use either their _1 or _2 image. Any other sprite gives 0.
		for (int type = 1; type <= 9; type++) {
			if (sprite.spriteName == ImageManager.getImageID("car" + type + "_1") || sprite.spriteName == ImageManager.getImageID("car" + type + "_2")) return type;
		}
		return 0;
	}

	/** Runs frames until a car shows, and gives its sprite. */
	private CustomSprite car() {
		// There is no frame cap here: if no car ever shows, the loop never ends.
		while (true) {
			frames(1);
			for (CustomSprite sprite : sprites()) {
				if (type(sprite) > 0 && sprite.visible) return sprite;
			}
		}
	}

	private static CustomSprite arrowAt(float x, float y) {
		for (CustomSprite sprite : sprites()) {
			// Position is matched by exact float equality, so an arrow is found only where it
			// stands at that moment.
			if (sprite.spriteName == R.raw.interface_arrow && sprite.x == x && sprite.y == y) return sprite;
		}
		return null;
	}

	/** The number that the digit images from zero to zero + 9 show at that height, left to right. */
	private static int digits(int zero, float y) {
		List<CustomSprite> row = new ArrayList<>();
		for (CustomSprite sprite : sprites()) {
			if (sprite.visible && sprite.y == y && sprite.spriteName >= zero && sprite.spriteName <= zero + 9) row.add(sprite);
		}
		// Digits are read left to right. For example, zero + 1, zero and zero + 5 at rising x give
		// 105.
		row.sort((a, b) -> Float.compare(a.x, b.x));
		int n = 0;
		for (CustomSprite sprite : row) {
			n = n * 10 + sprite.spriteName - zero;
		}
		return n;
	}

	private static int score() {
		return digits(R.raw.num3_0, 305);
	}

	/** The seconds that the clock shows. */
	private static int clock() {
		int mmss = digits(R.raw.num2_0, 20);
		// The clock row reads as a single number in mmss form. For example, 230 means 2 minutes 30
		// seconds, which is 150 seconds.
		return mmss / 100 * 60 + mmss % 100;
	}
}
