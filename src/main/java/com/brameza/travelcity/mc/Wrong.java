/*
 * Builds Correct's whole animation, then swaps only its interface_correct image for
 * interface_wrong, keeping every frame, position and fade.
 */
package com.brameza.travelcity.mc;

import com.brameza.travelcity.R;

/**
 * The animation of Correct, played with interface_wrong in place of interface_correct.
 */
public class Wrong extends Correct{
	
	public Wrong(int mDepth){
		super(mDepth);
		replaceSprite(R.raw.interface_correct, R.raw.interface_wrong, 1);
	}
	
}
