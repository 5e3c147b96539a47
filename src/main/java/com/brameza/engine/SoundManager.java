/*
 * Keeps one MediaPlayer per sound resource id in a static map, creating each player the first time
 * it is used. initSoundManager must be called before anything else, because it creates the map.
 * Background music is tracked by its id, so starting new music stops the old one. Stopping pauses
 * a sound and rewinds it; players are kept for reuse, not released.
 */
package com.brameza.engine;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Iterator;

/**
 * System control class to control Sound effect and background music. 
 * It is a static class, so there is only one sound manager in the whole system. 
 * A HashMap is used to hold all the loaded sound files, 
 * so no sound file will be loaded twice.
 *	
 * <br>Usage example:<br>
 * <pre><code>
 *		
 *      // load a sound file       		
 *	    SoundManager.addSound(soundID);
 *      
 *      // stop all sound       		
 *      SoundManager.stopAllSound();
 *        
 * </code></pre>
 */
public class SoundManager {
	
	/**
	 * -1 means no background music has been started.
	 */
	private static int bgMusic = -1;
	private static HashMap<Integer, MediaPlayer> soundMap;
	private static Context context;
	
	private SoundManager() {
	}

	public static void initSoundManager(Context context) {
		SoundManager.context = context;
		soundMap = new HashMap<Integer, MediaPlayer>();
	}
	
	public static MediaPlayer addSound(int soundID) {
		// A cached player is returned as it is, so each resource is loaded only once.
		if (soundMap.containsKey(soundID)) return soundMap.get(soundID);
		// MediaPlayer.create returns null on failure; nothing is cached then, so the next call
		// tries again.
		MediaPlayer mediaPlayer = MediaPlayer.create(context, soundID);
		if (mediaPlayer!=null) {
			soundMap.put(soundID,mediaPlayer);
		} else {
			mediaPlayer = null;
		}
		return mediaPlayer;
	}
	

	public static void playBGMusic(int soundID) {
		if (bgMusic!=-1) {
			// The previous music is paused and rewound before the new one starts looping.
			stopSound(bgMusic);
		}
		bgMusic = soundID;
		playSound(soundID, true);
	}
	/**
	 * Resume the background music if it is not playing
	 */
	public static void resumeBGMusic() {
		MediaPlayer mediaPlayer =  soundMap.get(bgMusic);
		// Does nothing if no music is loaded for the current id or the music is already playing.
		if (mediaPlayer!=null && !mediaPlayer.isPlaying()) mediaPlayer.start();
	}
	/**
	 * play the sound once
	 * @param soundID the ID of the sound effect
	 */
	public static void playSound(int soundID) {
		playSound( soundID,false);
	}
	
	/**
	 * play the sound
	 * @param soundID the ID of the sound effect
	 * @param isLoop whether the sound repeats
	 * @return the media player of the sound
	 */
	public static MediaPlayer playSound(int soundID, boolean isLoop) {
		// Plays the cached player from wherever it was left, loading the sound first on a cache
		// miss.
		MediaPlayer mediaPlayer = soundMap.get(soundID);
		if (mediaPlayer==null) {
			mediaPlayer = addSound(soundID);
			}
		if (mediaPlayer!=null) { 
			mediaPlayer.setLooping(isLoop);
			mediaPlayer.start();
		}
		return mediaPlayer;
	}
	
	/**
	 * Pause the specific sound effect and rewind it to the start
	 * @param soundID
	 */
	public static void stopSound(int soundID) {
		MediaPlayer mediaPlayer = soundMap.get(soundID);
		if (mediaPlayer!=null) {
			if (mediaPlayer.isPlaying()) mediaPlayer.pause();
			// Rewinding means the next start plays from the beginning.
			mediaPlayer.seekTo(0);
		}
	}
	
	/**
	 * Pause all loaded sounds and rewind them to the start
	 */
	public static void stopAllSound() {
		// Covers every loaded sound, including the background music.
		Iterator<MediaPlayer> iterator = soundMap.values().iterator();
		while (iterator.hasNext()) {
			MediaPlayer mediaPlayer = iterator.next();
			if (mediaPlayer!=null) {
				if (mediaPlayer.isPlaying()) mediaPlayer.pause();
				mediaPlayer.seekTo(0);
		}
		}
	}

}
