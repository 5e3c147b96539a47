/*
 * Runs the game's title-screen layer as a small state machine. start() seeds the saved records,
 * builds the cover, the OK button and two movie clips, then opens the how-to-play, main menu or
 * name-entry screen depending on the static isPartner and score fields. Touch-down events are
 * flipped to a bottom-origin y (SHEIGHT - y) and sent to the action method of the current state,
 * and each action method changes state by calling another init method. Rankings, the unlocked
 * level and the player name live in ImageManager.pref and are written through ImageManager.editor.
 */
package com.brameza.travelcity;

import com.brameza.engine.CustomSprite;
import com.brameza.engine.ImageManager;
import com.brameza.engine.Label;
import com.brameza.engine.Layer;
import com.brameza.engine.MovieClip;
import com.brameza.engine.SoundManager;
import com.brameza.travelcity.mc.Ending;
import com.brameza.travelcity.mc.SelectStage;

import java.util.Locale;

public class MenuLayer extends Layer {

	/**
	 * Screen size, used both for layout and to flip touch y into bottom-origin coordinates for the
	 * hit boxes.
	 */
	private static int SWIDTH = 480;
	private static int SHEIGHT = 320;
	/**
	 * State codes are only compared for equality against state, so their values carry no order.
	 */
	private static int STATE_MAIN_MENU = 1;
	private static int STATE_HOW_TO_PLAY = 2;
	private static int STATE_HIGH_SCORE = 3;
	private static int STATE_HIGH_SCORE_INPUT = 5;
	private static int STATE_SELECT_STAGE = 7;
	
	private CustomSprite menuBG;
	private CustomSprite menuTop;
	private MovieClip ending;
	private MovieClip selectStage;
	
	private CustomSprite btnOK;

	public static boolean isCheatable = false;
	public static boolean isFirstLoad = true;
	
	private boolean isPause;
	private boolean isClose;
	private boolean isCap;
	
	private int state;
	
	private int selectLevel;
	private int selectMode;
	private int unlockLevel;
	
	/**
	 * Score passed in from outside through setScore. A nonzero value at start() sends the player
	 * to name entry, and updateHighScore sets it back to 0 once it is saved.
	 */
	public static int score = 0;
	/**
	 * When set, start() opens the how-to-play screen first, and initHowToPlay clears it so this
	 * happens once.
	 */
	public static boolean isPartner = false;
	
	/**
	 * Name being typed on the on-screen keyboard, also reused as scratch while the ranking labels
	 * are filled.
	 */
	private String name = "";
	
	/**
	 * Touch y at press time, paired with ending.oldY so onTouchMove can scroll the instructions by
	 * the drag distance.
	 */
	private float oldMouseY;
	/**
	 * True between touch-down and touch-up, and pauses the auto-scroll in tick() meanwhile.
	 */
	private boolean isTouch;
	
	public static boolean isCheat(){
		return isCheatable;
	}
	
	public static void setScore(int newScore){
		score = newScore;
	}
		
	@Override
	public void start() {
		// resetGameRecord runs before any screen reads pref, so the ranking and unlock keys
		// already hold defaults.
		ImageManager.removeAllImage();
		resetGameRecord();
		selectStage = new SelectStage(1);
		ending = new Ending(1);

		
		System.out.println(Locale.getDefault().getLanguage());
		// Chooses the cover by language code. Chinese is split by country: CN gets the simplified
		// cover and any other country the traditional one. Other languages fall back to the plain
		// cover.
		if(Locale.getDefault().getLanguage().equals("en")){
			menuBG = new CustomSprite(R.raw.cover_en, 0);
		} else if(Locale.getDefault().getLanguage().equals("ja")){
			menuBG = new CustomSprite(R.raw.cover_ja, 0);
		} else if(Locale.getDefault().getLanguage().equals("ko")){
			menuBG = new CustomSprite(R.raw.cover_ko, 0);
		} else if(Locale.getDefault().getLanguage().equals("zh")){
			if(Locale.getDefault().getCountry().equals("CN")){
				menuBG = new CustomSprite(R.raw.cover_zh_sc, 0);
			} else {
				menuBG = new CustomSprite(R.raw.cover_zh_tc, 0);
			}
		} else {
			menuBG = new CustomSprite(R.raw.cover, 0);
		}
			
		ImageManager.addSprite(menuBG);
		
		btnOK = new CustomSprite(R.raw.btn_ok,1);
		// Places the OK button at the bottom right: x = 480 - 56 = 424, with its bottom edge 4 px
		// above the screen bottom. It stays hidden until the instructions show.
		btnOK.x = SWIDTH - 56;
		btnOK.y = SHEIGHT - 4 - btnOK.height;
		btnOK.visible = false;
		ImageManager.addSprite(btnOK);
		
		SoundManager.playBGMusic(R.raw.sunshine);
	
		if(isPartner){
			initHowToPlay();
		} else {
			if(score == 0)initMainMenu();
			else{
				initHighScoreInput();
			}
		}
	}

	@Override
	public void stop() {	
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void tick() {

		if(!isPause){
			// Fades the current overlay in by 45 alpha per tick, capped at 255, so from 0 it takes
			// six ticks (45, 90, ..., 225, 255).
			if(menuTop!=null && menuTop.alpha < 255){
				menuTop.alpha = menuTop.alpha + 45 < 255 ? menuTop.alpha + 45 : 255;
			}
			
			if(state == STATE_HOW_TO_PLAY){
				if(!isTouch){
					// Auto-scroll moves up 4 per tick. It is clamped between 0 and -height + 800
					// (320 * 2.5), so the 1200 px page scrolls up by at most 400 px.
					double newY = ending.baseY - 4F;
					if(newY > 0) newY = 0F;
					if(newY < -ending.height + SHEIGHT*2.5){
						newY = -ending.height + SHEIGHT*2.5; 
					}
					
					ending.baseY = (float) newY;
					ending.gotoAndPlayFrame(1);
				}

			}
			
		}		
	}

	@Override
	public void onTouchDown(float x, float y) {	
		
		oldMouseY = y;
		// Capturing both the finger y and the clip offset here lets onTouchMove measure each drag
		// from the press point instead of adding up deltas.
		ending.oldY = ending.baseY;
		isTouch = true;

		if(!isPause && !isClose){
			// Action methods get y measured from the bottom edge, so a touch at y = 300 arrives as
			// 20.
			if(state == STATE_MAIN_MENU)actionMainMenu(x,(SHEIGHT - y));
			else if(state == STATE_HOW_TO_PLAY) actionHowToPlay(x,(SHEIGHT - y));
			else if(state == STATE_HIGH_SCORE)actionHighScore(x,(SHEIGHT - y));
			else if(state == STATE_HIGH_SCORE_INPUT)actionHighScoreInput(x,(SHEIGHT - y));
			else if(state == STATE_SELECT_STAGE)actionSelectStage(x,(SHEIGHT - y));
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		isTouch = false;
	}
	
	@Override
	public void onTouchMove(float x, float y) {

		if(!isPause){
			if(state == STATE_HOW_TO_PLAY){
				// Example: pressed at baseY -100 and dragged 50 px down gives newY = -100 + 50 =
				// -50. The same clamp as the auto-scroll keeps it in range.
				double newY = ending.oldY + (y - oldMouseY);
				if(newY > 0) newY = 0F;
				if(newY < -ending.height + SHEIGHT*2.5){
					newY = -ending.height + SHEIGHT*2.5; 
				}
				
				ending.baseY = (float) newY;
				ending.gotoAndPlayFrame(1);
			}
			
		}
	}
	
	private void initMainMenu(){
		state = STATE_MAIN_MENU;
		
		if(menuTop!=null){
			ImageManager.removeSprite(menuTop);
			menuTop = null;
		}
		
		// Tags 0 to 24 cover every tagged sprite this layer adds: the caps indicator (1), the name
		// label (2) and the ranking labels (2 to 21).
		for(int i=0;i<25;i++)
			ImageManager.removeSpriteByTag(i);
		
		
		ending.baseVisible = false;
		ending.gotoAndPlayFrame(1);
		btnOK.visible = false;
		
		state = STATE_MAIN_MENU;
	}
	
	private void actionMainMenu(float x, float y){
		// Four stacked buttons share the x span 254 to 465. Because y is bottom-origin, the top
		// band (122 to 156) opens stage select and the bottom band opens an external page.
		if(x>254 && x<465 && y>122 && y<156){
			initSelectStage();
		} else if(x>254 && x<465 && y>84 && y<118){
			initHighScore();
		} else if(x>254 && x<465 && y>49 && y<83){
			initHowToPlay();
		} else if(x>254 && x<465 && y>13 && y<45){
			TravelCity.gotoURL("http://m.rewards.example");
		}
	}
	
	private void initSelectStage(){
		
		// The saved unlock level is clamped to 1..10, the number of stage slots. The highest
		// unlocked stage starts out selected, with mode 2.
		unlockLevel = ImageManager.pref.getInt("unlockLevel", 1);	
		if(unlockLevel > 10)unlockLevel = 10;
		if(unlockLevel < 1)unlockLevel = 1;
		
		selectLevel = unlockLevel;
		selectMode = 2;
		
		// Lock icons are removed only for unlocked stages. Every level frame is cleared before the
		// selected one is set back, and the three mode frames get the same treatment.
		for(int i=1;i<=10;i++){
			if(i <= unlockLevel)selectStage.removeSprite(R.raw.select_stage_lock, i);
			selectStage.replaceSprite(R.raw.select_stage_frame1, 0, i);
		}	
		
		for(int i=1;i<=3;i++){
			selectStage.replaceSprite(R.raw.select_stage_frame2, 0, i);
		}		
	
		selectStage.replaceSprite(R.raw.select_stage_frame1, R.raw.select_stage_frame1, selectLevel);
		selectStage.replaceSprite(R.raw.select_stage_frame2, R.raw.select_stage_frame2, selectMode);
		selectStage.gotoAndPlayFrame(1);
		state = STATE_SELECT_STAGE;
	}
	
	private void actionSelectStage(float x, float y){
		
		// hitTestSprite gets SHEIGHT - y, which turns the bottom-origin y back into the top-origin
		// touch y.
		if(selectStage.hitTestSprite(R.raw.select_stage_start, 1, x, SHEIGHT - y)){
			isPause = true;
			
			// Level and mode are committed before the layer switch, and isPause blocks any further
			// input to this layer.
			ImageManager.editor.putInt("score", 0);
			ImageManager.editor.putInt("level", selectLevel);
			ImageManager.editor.putInt("mode", selectMode);
			ImageManager.editor.commit();
			
			ImageManager.setLayer(new GameLayer());
		}
		
		
		// Level boxes sit in two rows of five, 81 px apart and 75 px wide. The upper band (y 189
		// to 263) holds levels 1 to 5 and the lower band (106 to 180) holds levels 6 to 10. For x
		// = 130, i = 1 (120 < 130 < 195), which gives level 2 or 7. Touches on locked levels are
		// ignored.
		for(int i=0;i<5;i++){
			if(x>39+i*81 && x<114+i*81 && y>189 && y<263){
				if(i+1<=unlockLevel){
					for(int j=1;j<=10;j++){
						selectStage.replaceSprite(R.raw.select_stage_frame1, 0, j);
					}	
					selectLevel = i+1;
					selectStage.replaceSprite(R.raw.select_stage_frame1, R.raw.select_stage_frame1, selectLevel);
				}
			}
		}
		for(int i=0;i<5;i++){
			if(x>39+i*81 && x<114+i*81 && y>106 && y<180){
				if(i+6<=unlockLevel){
					for(int j=1;j<=10;j++){
						selectStage.replaceSprite(R.raw.select_stage_frame1, 0, j);
					}	
					selectLevel = i+6;
					selectStage.replaceSprite(R.raw.select_stage_frame1, R.raw.select_stage_frame1, selectLevel);
				}
			}
		}
		// Three mode boxes sit 136 px apart, and unlike levels any mode can be picked.
		for(int i=0;i<3;i++){
			if(x>39+i*136 && x<165+i*136 && y>60 && y<97){
				for(int j=1;j<=3;j++){
					selectStage.replaceSprite(R.raw.select_stage_frame2, 0, j);
				}	
				selectMode = i+1;
				selectStage.replaceSprite(R.raw.select_stage_frame2, R.raw.select_stage_frame2, selectMode);
			}
		}
		selectStage.gotoAndPlayFrame(1);
	}
	
	private void initHowToPlay(){
		isPartner = false;
		btnOK.visible = true;
		
		// Resets the scroll to the top each time the instructions open.
		ending.baseY = 0;
		ending.baseVisible = true;
		ending.gotoAndPlayFrame(1);
		
		state = STATE_HOW_TO_PLAY;
	}
	
	private void actionHowToPlay(float x, float y){
		// The hit box is the 80 x 80 bottom-right corner where btnOK sits. With a pending score
		// the player goes on to name entry instead of the main menu.
		if(x > SWIDTH - 80 && x < SWIDTH && y > 0 && y < 80){
			if(score == 0){
				initMainMenu();
			}else{
				ending.baseVisible = false;
				ending.gotoAndPlayFrame(1);
				btnOK.visible = false;
				initHighScoreInput();
			}
		}
	}
	
	private void initHighScore(){
		
		if(menuTop!=null){
			ImageManager.removeSprite(menuTop);
			menuTop = null;
		}
		
		for(int i=0;i<25;i++)
			ImageManager.removeSpriteByTag(i);
		
		menuTop = new CustomSprite(R.raw.ranking, 0);
		menuTop.alpha = 0;
		ImageManager.addSprite(menuTop);

		
		state = STATE_HIGH_SCORE;
		
		// Ten rows are read from pref slots 1 to 10, placed 25.2 px apart starting at y 58.2.
		// Names take even tags (2 to 20) and scores odd tags (3 to 21), all cleared by the tag
		// loop in initMainMenu.
		for(int i=1;i<=10;i++){
			name = ImageManager.pref.getString("name_"+i, "");
			Label nameLabel = new Label(name, Label.LEFT, 0, 18, 0);
			nameLabel.x = 100;
			nameLabel.y = i*25.2F+33;
			ImageManager.addSprite(nameLabel, i*2);
			
			String scoreText = ""+ImageManager.pref.getInt("score_"+i, 0);
			Label label = new Label(scoreText, Label.RIGHT, 0, 18, 0);
			label.x = SWIDTH-90;
			label.y = i*25.2F+33;
			ImageManager.addSprite(label, i*2+1);
		}
	}
	
	private void actionHighScore(float x, float y){
		if(x>156 && x<327 && y>0 && y<52){
			 initMainMenu();
		}
	}
	
	private void initHighScoreInput(){
		state = STATE_HIGH_SCORE_INPUT;
		
		menuTop = new CustomSprite(R.raw.keyboard, 0);
		menuTop.alpha = 0;
		ImageManager.addSprite(menuTop);
		
		// The caps indicator is tagged 1 so actionHighScoreInput can toggle it. The name label,
		// tagged 2, is prefilled with the last saved player name.
		CustomSprite cap = new CustomSprite(R.raw.keyboard_cap, 0);
		cap.x = 31F - cap.width/2;
		cap.y = SHEIGHT - 61F - cap.height/2;	
		cap.visible = false;
		ImageManager.addSprite(cap,1);	
		
		name = ImageManager.pref.getString("playerName", "");	
		Label label = new Label(this.name, Label.CENTER, 0, 18, 1);
		label.x = SWIDTH/2;
		label.y = 100;
		ImageManager.addSprite(label, 2);
		
		state = STATE_HIGH_SCORE_INPUT;
	}
	
	private void actionHighScoreInput(float x, float y){
		
		// The done key saves the score and then shows the ranking. Any other touch is treated as a
		// key press.
		if(x>384 && x<477 && y>5 && y<39){
			updateHighScore();
			initHighScore();
		} else {
			
			if(x>5 && x<58 && y>41 && y<77){
				
				CustomSprite cap = ImageManager.getSpriteByTag(1);
				
				if(!isCap){
					cap.visible = true;
					isCap = true;
				}else{
					cap.visible = false;
					isCap = false;
				}
			}
			
			if(x>422 && x<478 && y>41 && y<77){
				if(name.length()>0){
					name = this.name.substring(0,this.name.length()-1);
				}
			}
	
			
			// Length is checked before appending, so the name grows to at most eight characters.
			// Backspace is handled before this check.
			if(this.name.length()<8){
				
				if(x>101 && x<382 && y>5 && y<40){
					name = this.name+" ";
				}
				
				char[] listLow1 = new char[]{'q','w','e','r','t','y','u','i','o','p'};
				char[] listUp1 = new char[]{'Q','W','E','R','T','Y','U','I','O','P'};
				char[] listLow2 = new char[]{'a','s','d','f','g','h','j','k','l'};
				char[] listUp2 = new char[]{'A','S','D','F','G','H','J','K','L'};
				char[] listLow3 = new char[]{'z','x','c','v','b','n','m'};
				char[] listUp3 = new char[]{'Z','X','C','V','B','N','M'};	
				
				// Key rows are 47 px apart and start at offsets 5, 29 and 76. Example: x = 100, y
				// = 130 falls in row one at i = 2 (99 < 100 < 143), which adds 'e', or 'E' with
				// caps on.
				for(int i=0;i<10;i++){
					if(x>5+i*47 && x<49+i*47 && y>118 && y<154){
						if(!isCap)name = name+listLow1[i];
						else name = name+listUp1[i];
					}
				}
				
				for(int i=0;i<9;i++){
					if(x>29+i*47 && x<73+i*47 && y>80 && y<117){
						if(!isCap)name = name+listLow2[i];
						else name = name+listUp2[i];
					}
				}
				
				for(int i=0;i<7;i++){
					if(x>76+i*47 && x<121+i*47 && y>42 && y<79){
						if(!isCap)name = name+listLow3[i];
						else name = name+listUp3[i];
					}
				}
				
				Label label = (Label) ImageManager.getSpriteByTag(2);
				// The trailing underscore marks the typing position.
				label.text = this.name+"_";
			}
		
		}
	}
	
	private void updateHighScore(){

		if(name==null || name.length() == 0)name = "Player";
		
		boolean isInserted = false;
		
		// Inserts into a descending ranking. Walking from slot 10 upward, each slot i-1 is read
		// before it is overwritten, and it is pushed down to slot i while the score beats it. With
		// default scores 13000 down to 4000 and a score of 9500, slots 9 to 5 shift down and the
		// entry lands in slot 5, just below slot 4 (10000). A tie stays below the existing entry,
		// since only a strictly greater score moves up.
		for(int i=10;i>1;i--){
			String tempName = ImageManager.pref.getString("name_"+(i-1), "");
			int tempScore = ImageManager.pref.getInt("score_"+(i-1), 0);
			if(MenuLayer.score > tempScore){
				ImageManager.editor.putString("name_"+i,tempName);
				ImageManager.editor.putInt("score_"+i, tempScore);
			}
			else{		
				ImageManager.editor.putString("name_"+i, name);
				ImageManager.editor.putInt("score_"+i, score);
				ImageManager.editor.commit();
				isInserted = true;
				break;
			}
		}
			
		// Beating slot 1 means the loop ended without a break, so the entry goes to the top.
		if(!isInserted){
			ImageManager.editor.putString("name_1", name);
			ImageManager.editor.putInt("score_1", score);
		}
		
		// Saves the name to prefill the next entry, and clears score so the next start() opens the
		// main menu.
		ImageManager.editor.putString("playerName", name);
		ImageManager.editor.commit();
		
		score = 0;
	}
	
	private void resetGameRecord(){
		
		// Seeds the records once, guarded by isInit: ten PlayerName entries scored from 13000 for
		// slot 1 down to 4000 for slot 10, with only stage 1 unlocked.
		if(ImageManager.pref.getInt("isInit", 0)!=1){
			ImageManager.editor.putInt("isInit", 1);
			for(int i=1;i<=10;i++){
				ImageManager.editor.putString("name_"+i, "PlayerName");
				ImageManager.editor.putInt("score_"+i, 4000+(10-i)*1000);
			}
			
			ImageManager.editor.putInt("unlockLevel", 1);
			
			ImageManager.editor.commit();
		}
		
	}
}
