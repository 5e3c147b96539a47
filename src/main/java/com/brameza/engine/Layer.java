/*
 * Subclasses must write start, tick and the down and move touch handlers; stop, pause, resume and
 * touch-up do nothing unless a subclass overrides them.
 */
package com.brameza.engine;

/**
 * A screen of the game. ImageManager ticks the current layer every frame and hands it the
 * touches; a layer overrides only what it needs.
 * 
 * 
 * @see com.brameza.engine.ImageManager
 */
public abstract class Layer {

	public abstract void start();

	public void stop() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public abstract void tick();

	public abstract void onTouchDown(float x, float y);

	public void onTouchUp(float x, float y) {
	}

	public abstract void onTouchMove(float x, float y);
}
