/*
 * Checks the menu layer through taps at fixed screen points and through what it leaves in
 * preferences, sprites and labels. launch seeds a ten-entry score table only once, so an existing
 * table survives a relaunch. Stage select saves level, mode and score before the game layer is
 * shown. Name entry runs when the static MenuLayer.score is set before a MenuLayer is built: it
 * inserts a row into the score_N and name_N entries and then shows the ranking.
 */
package com.brameza.travelcity;

import android.content.Intent;
import android.media.MediaPlayer;

import com.brameza.engine.CustomSprite;
import com.brameza.engine.ImageManager;
import com.brameza.engine.Label;
import com.brameza.engine.SoundManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu's jobs: the cover, the link, the ranking, how to play, stage select and name entry. */
public class MenuTest extends Device {

	@Test
	public void launchShowsTheCoverSeedsTheTableOnceAndLoopsTheMusic() throws Exception {
		launch();
		frames(1);
		assertEquals(R.raw.cover_en, sprites().get(0).spriteName);
		// The seeded table runs from 13000 at the top down to 4000 at tenth place.
		assertEquals(13000, pref().getInt("score_1", 0));
		assertEquals(4000, pref().getInt("score_10", 0));
		MediaPlayer music = player(R.raw.sunshine);
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		// The sound's player is set to react to wrong-state calls the way a real player does. This
		// lets stopping and replaying it after pause and resume be checked.
		shadowOf(SoundManager.addSound(R.raw.correct)).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		SoundManager.stopAllSound();
		// After a pause and resume, the looping music must be playing again and sound effects must
		// still play.
		controller.pause().resume();
		assertTrue(music.isPlaying());
		assertTrue(SoundManager.playSound(R.raw.correct, false).isPlaying());

		// A changed top entry survives a relaunch, so the table is seeded only when none exists.
		pref().edit().putInt("score_1", 1).commit();
		launch();
		assertEquals(1, pref().getInt("score_1", 0));
	}

	@Test
	public void theCoverFollowsTheLanguage() throws Exception {
		// Each new MenuLayer picks its cover from the default locale: French gets the plain cover,
		// and the two Chinese locales get their own.
		Locale.setDefault(Locale.FRANCE);
		launch();
		assertEquals(R.raw.cover, sprites().get(0).spriteName);
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		ImageManager.setLayer(new MenuLayer());
		assertEquals(R.raw.cover_zh_sc, sprites().get(0).spriteName);
		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		ImageManager.setLayer(new MenuLayer());
		assertEquals(R.raw.cover_zh_tc, sprites().get(0).spriteName);
	}

	@Test
	public void rewardsOpensTheLinkInABrowser() {
		launch();
		tap(360, 291);
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://m.rewards.example", intent.getDataString());
	}

	@Test
	public void rankingShowsTheTenEntriesAndBackReturns() throws Exception {
		launch();
		tap(360, 219);
		// After six frames the ranking has fully faded in.
		frames(6);
		assertEquals(255, shown(R.raw.ranking).alpha);
		List<String> rows = labels();
		// Each of the ten rows has two labels, a name and a score. Label 1 is the top score and
		// label 19 the tenth.
		assertEquals(20, rows.size());
		assertEquals("PlayerName", rows.get(0));
		assertEquals("13000", rows.get(1));
		assertEquals("4000", rows.get(19));
		tap(240, 295);
		assertNull(shown(R.raw.ranking));
		assertTrue(labels().isEmpty());
	}

	@Test
	public void howToPlayScrollsByItselfAndByDraggingWithinItsBounds() throws Exception {
		launch();
		tap(360, 254);
		CustomSprite bar = shown(R.raw.credit_bar);
		assertNotNull(shown(R.raw.btn_ok));
		float y = bar.y;
		frames(10);
		// Ten frames scroll the bar up 40 px, which is 4 px per frame.
		assertEquals(y - 40, bar.y, 0);
		touch(ACTION_DOWN, 240, 100);
		touch(ACTION_MOVE, 240, 120);
		// A 20 px drag moves the bar by exactly 20, and holding the drag stops the automatic
		// scroll.
		assertEquals(y - 20, bar.y, 0);
		frames(20);
		assertEquals(y - 20, bar.y, 0);
		touch(ACTION_UP, 240, 120);
		frames(5);
		// After release the scroll resumes at 4 px per frame, giving 20 px in five frames.
		assertEquals(y - 40, bar.y, 0);
		touch(ACTION_DOWN, 240, 100);
		touch(ACTION_MOVE, 240, 900);
		// Dragging is clamped at a top of 0 and a bottom of -400. The automatic scroll also stops
		// at -400.
		assertEquals(0, bar.y, 0);
		touch(ACTION_MOVE, 240, -900);
		touch(ACTION_UP, 240, -900);
		assertEquals(-400, bar.y, 0);
		frames(20);
		assertEquals(-400, bar.y, 0);
		tap(450, 296);
		assertNull(shown(R.raw.credit_bar));
		assertNull(shown(R.raw.btn_ok));
	}

	@Test
	public void stageSelectSavesTheChosenStageAndModeAndStartsTheGame() throws Exception {
		launch();
		pref().edit().putInt("unlockLevel", 3).commit();
		tap(360, 181);
		// With level 3 unlocked, seven of the ten stages show locks.
		assertEquals(7, count(R.raw.select_stage_lock));
		// These taps pick a stage, pick a mode, then start. Starting resets the saved score to 0
		// and shows level 3's map.
		tap(241, 94);
		tap(374, 241);
		tap(389, 291);
		assertEquals(3, pref().getInt("level", 0));
		assertEquals(3, pref().getInt("mode", 0));
		assertEquals(0, pref().getInt("score", -1));
		assertNotNull(shown(R.raw.map3));
	}

	@Test
	public void stageSelectIgnoresLockedStagesAndClampsTheUnlockedLevel() throws Exception {
		launch();
		pref().edit().putInt("unlockLevel", 4).commit();
		tap(360, 181);
		// A tap on a locked stage is ignored, so the game starts on the preselected stage, the
		// unlocked level of 4.
		tap(406, 94);
		tap(76, 177);
		tap(389, 291);
		assertEquals(4, pref().getInt("level", 0));
		assertEquals(2, pref().getInt("mode", 0));

		// An unlock level out of range is clamped to 1..10. For example, 15 gives level 10 with no
		// locks, and -3 gives level 1 with nine locks.
		pref().edit().putInt("unlockLevel", 15).commit();
		ImageManager.setLayer(new MenuLayer());
		tap(360, 181);
		assertEquals(0, count(R.raw.select_stage_lock));
		tap(389, 291);
		assertEquals(10, pref().getInt("level", 0));

		pref().edit().putInt("unlockLevel", -3).commit();
		ImageManager.setLayer(new MenuLayer());
		tap(360, 181);
		assertEquals(9, count(R.raw.select_stage_lock));
		tap(389, 291);
		assertEquals(1, pref().getInt("level", 0));
	}

	@Test
	public void nameEntryStoresTheNameAndScoreInTheTableAndShowsTheRanking() throws Exception {
		launch();
		MenuLayer.score = 9500;
		ImageManager.setLayer(new MenuLayer());
		assertNotNull(shown(R.raw.keyboard));
		// These taps type a, turn caps on, type B, add a space and confirm.
		tap(51, 221);
		tap(31, 261);
		tap(286, 260);
		tap(240, 298);
		tap(430, 298);
		// 9500 goes in at rank 5, so 9000 moves to 6. The old tenth entry of 4000 drops out,
		// leaving 5000 as the tenth.
		assertEquals("aB ", pref().getString("name_5", ""));
		assertEquals(9500, pref().getInt("score_5", 0));
		assertEquals(9000, pref().getInt("score_6", 0));
		assertEquals(5000, pref().getInt("score_10", 0));
		assertEquals("aB ", pref().getString("playerName", ""));
		assertNotNull(shown(R.raw.ranking));
		// Label 8 is the name of row 5, because each row has two labels.
		assertEquals("aB ", labels().get(8));
	}

	@Test
	public void nameEntryKeepsEightCharactersTogglesCapsAndDeletes() throws Exception {
		launch();
		MenuLayer.score = 9500;
		ImageManager.setLayer(new MenuLayer());
		Label name = (Label) ImageManager.getSpriteByTag(2);
		tap(450, 260);
		assertEquals("_", name.text);
		// Ten taps add only eight letters, because the name is held to eight characters.
		for (int i = 0; i < 10; i++) {
			tap(27, 184);
		}
		assertEquals("qqqqqqqq_", name.text);
		// Caps is a toggle. After one press the replacing letter is Q; after a second press it is
		// lower case again. Delete removes the last character each time.
		tap(31, 261);
		tap(450, 260);
		tap(27, 184);
		assertEquals("qqqqqqqQ_", name.text);
		tap(31, 261);
		tap(450, 260);
		tap(27, 184);
		assertEquals("qqqqqqqq_", name.text);
	}

	@Test
	public void rankingInsertionKeepsTheTableSorted() throws Exception {
		launch();
		MenuLayer.score = 20000;
		ImageManager.setLayer(new MenuLayer());
		tap(430, 298);
		// With no saved player name, the entry is stored under the name Player.
		assertEquals("Player", pref().getString("name_1", ""));
		assertEquals(20000, pref().getInt("score_1", 0));
		assertEquals(13000, pref().getInt("score_2", 0));
		assertEquals(5000, pref().getInt("score_10", 0));

		MenuLayer.score = 11000;
		ImageManager.setLayer(new MenuLayer());
		// The next entry starts from the saved player name. A tap then appends q to it.
		assertEquals("Player", ((Label) ImageManager.getSpriteByTag(2)).text);
		tap(27, 184);
		tap(430, 298);
		// An equal score of 11000 goes below the existing entry with that score, and 10000 is
		// pushed down to rank 6.
		assertEquals("PlayerName", pref().getString("name_4", ""));
		assertEquals(11000, pref().getInt("score_4", 0));
		assertEquals("Playerq", pref().getString("name_5", ""));
		assertEquals(11000, pref().getInt("score_5", 0));
		assertEquals(10000, pref().getInt("score_6", 0));
	}

	private static List<String> labels() {
		List<String> texts = new ArrayList<>();
		for (CustomSprite sprite : sprites()) {
			if (sprite instanceof Label) texts.add(((Label) sprite).text);
		}
		return texts;
	}

	private static int count(int image) {
		int n = 0;
		for (CustomSprite sprite : sprites()) {
			if (sprite.visible && sprite.spriteName == image) n++;
		}
		return n;
	}
}
