/*
 * Plays a group of CustomSprites from a timeline table. timeLine[frame][clip] holds x, y, scaleX,
 * scaleY, rotation and alpha, each combined with the base value. numOfClip, clipNameList, the clip
 * anchors, timeLine and the label arrays must be filled before initSprite. initSprite creates one
 * hidden sprite per clip and registers it with ImageManager. Each call to tick then moves forward
 * one frame until the next label or the last frame, and then calls onLastFrame.
 */
package com.brameza.engine;

/**
 * The class to implement the movieclip. It plays a set of images along a
 * frame timeline.
 * 
 * 
 *
 */

public class MovieClip {

	public float baseX, baseY;
	public float baseScaleX = 1 , baseScaleY=1;
	public int baseAlpha;
	public float baseRotation;
	public float width, height, anchorX, anchorY;
	public float speed,  radian, oldX, oldY, oldRadian;
	public boolean isPlay;
	public int currentFrame = 1, depth;
	public CustomSprite[] spriteList;
	public int[] clipNameList;
	public float[] clipAnchorX, clipAnchorY;
	public int type, tempID, mcID;
	public String[] labelNameList;
	public int[] labelFrameList;
	public String currentLabel;
	public int numOfFrameLabel, numOfClip, totalFrames;
	public float[][][] timeLine;
	public boolean baseVisible = true;

	/**
	 * All clips get the same depth and stay hidden until a frame shows them.
	 */
	public void initSprite(int aDepth) {
		spriteList = new CustomSprite[numOfClip];
		for (int i = 0 ; i<numOfClip ; i++) {
			CustomSprite customSprite = new CustomSprite(clipNameList[i], aDepth);
			customSprite.visible = false;
			customSprite.anchorX = clipAnchorX[i];
			customSprite.anchorY = clipAnchorY[i];
			ImageManager.addSprite(customSprite);
			spriteList[i] = customSprite;
		}
	}

	/**
	 * sequence is a 1-based count among clips that share an image id: with clipNameList [7,9,7],
	 * image 7 with sequence 2 means index 2.
	 */
	public void replaceSprite(int oldSprite, int newSprite, int sequence){
		int order=0;
		for (int i=0; i<numOfClip; i++) {
			if(oldSprite==clipNameList[i]) {
				order++;
				if (order==sequence) {
					spriteList[i].replaceSprite(newSprite);
					break;
				}
			}
		}
	}

	/**
	 * Removes the sprite from the render list and empties its slot; later frames skip empty slots.
	 */
	public void removeSprite(int spriteName, int sequence){
		int order=0;
		for (int i=0; i<numOfClip; i++) {
			if(spriteName==clipNameList[i]) {
				order++;
				if (order==sequence) {
					if (spriteList[i]!=null) ImageManager.removeSprite( spriteList[i]);
					spriteList[i] = null;
					break;
				}
			}
		}
	}

	public void removeAllSprite() {
		for (int i=0; i<numOfClip; i++) {
			if (spriteList[i]!=null) ImageManager.removeSprite(spriteList[i]);
			spriteList[i] = null;
		}
	}

	public void tick() {
		if (isPlay) {
			int i;
			boolean isAnimComplete = false;
			// Play stops before entering a frame where another label starts, so each labelled
			// segment plays alone: with labels at frames 1 and 10, playing from 1 stops on frame
			// 9.
			for (i=0 ; i<numOfFrameLabel ; i++) {
				if (labelFrameList[i] == currentFrame + 1) {
					isAnimComplete = true;
					break;
				}
			}
			// totalFrames-1 is the last frame reached.
			if (currentFrame == totalFrames -1) isAnimComplete = true;
			if (isAnimComplete) {
				isPlay = false;
				// A hook for subclasses, called once each time play stops by itself.
				onLastFrame();
			} else {
				gotoAndPlayFrame(currentFrame + 1);
			}
		}
	}

	public void onLastFrame(){}

	/**
	 * If no label matches, currentFrame and currentLabel stay the same, and the current frame is
	 * shown again.
	 */
	public void gotoAndPlayName(String frameName) {
		isPlay = true;
		for (int i=0 ; i<numOfFrameLabel ; i++) {
			if (frameName.equals(labelNameList[i])) {
				currentFrame = labelFrameList[i];
				currentLabel = labelNameList[i];
				break;
			}
		}
		gotoAndPlayFrame(currentFrame);
	}

	public void gotoAndPlayFrame(int frameNum) {
		isPlay = true;
		currentFrame = frameNum;
		for (int j=0 ; j<numOfClip ; j++) {
			CustomSprite spriteClip = spriteList[j]; 
			if (spriteClip==null) continue;
			// A clip is hidden when its row is missing from this frame, when its row is empty, or
			// when baseVisible is false; x and y are cut to whole pixels.
			if (timeLine[currentFrame].length>j && timeLine[currentFrame][j].length != 0 && baseVisible) {
				spriteClip.visible = true;
				spriteClip.x = (int)(timeLine[currentFrame][j][0] + baseX);
				spriteClip.y = (int)(timeLine[currentFrame][j][1] + baseY);
				spriteClip.scaleX = (timeLine[currentFrame][j][2] * baseScaleX);
				spriteClip.scaleY = (timeLine[currentFrame][j][3] * baseScaleY);
				spriteClip.rotation = ((timeLine[currentFrame][j][4])  + baseRotation);
				spriteClip.alpha = (int)(timeLine[currentFrame][j][5]  + baseAlpha);
			} else {
				spriteClip.visible = false;
			}
		}
	}

	public void gotoAndStopFrame(int frameNum) {
		// Shows the frame and then clears isPlay, so tick will not move forward.
		gotoAndPlayFrame(frameNum);
		isPlay = false;
	}

	public void gotoAndStopName(String frameName) {
		gotoAndPlayName(frameName);
		isPlay = false;
	}
	
	public void stop() {
		isPlay = false;
	}

	/**
	 * Each sprite is removed and added again so that the render list stays sorted by depth.
	 */
	public void setDepth(int z) {
		depth = z;
		for (int i= 0 ; i<numOfClip; i++) {
			if (spriteList[i]==null) continue;
			spriteList[i].depth = depth;
			ImageManager.reorder( spriteList[i]);
		}
	}

	public CustomSprite getSprite(int spriteName, int sequence) {
		int order=0;
		for (int i=0; i<numOfClip; i++) {
			if(spriteName==clipNameList[i]) {
				order++;
				if (order==sequence) {
					return spriteList[i];
				}
			}
		}
		return null;
	}

	public boolean hitTestSprite(int spriteName, int sequence, float x, float y) {
		CustomSprite sprite = getSprite(spriteName, sequence);
		if (sprite==null || !sprite.visible) return false;
		// An unrotated box with strict bounds, so a point exactly on an edge does not count.
		if(x > sprite.x - sprite.anchorX &&
				x < sprite.x - sprite.anchorX + sprite.width * sprite.scaleX &&
				y > sprite.y - sprite.anchorY &&
				y < sprite.y - sprite.anchorY + sprite.height * sprite.scaleY) {
			return true;
		}
		return false;
	}

	public boolean hitTest(float x, float y) {
		// Uses the clip-level width, height and anchor set on this object, not the sizes of its
		// sprites.
		if(x > baseX - anchorX &&
				x < baseX + (width-anchorX)  &&
				y > baseY - anchorY  &&
				y < baseY + (height-anchorY) ) {
			return true;
		}
		return false;
	}

}
