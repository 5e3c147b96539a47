/*
 * Each instance is one bitmap on screen, with its position, anchor, scale, rotation and alpha, and
 * its image looked up from ImageManager's cache by resource id. ImageManager keeps sprites in a
 * depth-sorted list and calls onDraw on each one every frame, drawing onto its off-screen paint
 * canvas. Width and height are taken from the image when the sprite is built or its image is
 * replaced. Ids -1 and 0 skip that lookup, which is how Label gets a sprite with no image.
 */
package com.brameza.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * The base class to deal with an image. For example: show, hide.
 * 
 * 
 * @see com.brameza.engine.MovieClip
 */
public class CustomSprite {
	
	public float oldX, oldY, oldMouseX, oldMouseY;
	/**
	 * Shared by every sprite; onDraw sets its alpha just before each translucent draw, so no value
	 * carries over from an earlier sprite.
	 */
	public static Paint paint;
	public int type;
	public int depth;
	public float targetX, targetY;
	public float width, height;
	public float anchorX, anchorY;
	public float x, y;
	public float scaleX=1, scaleY=1;
	public float rotation;
	public int spriteName;
	public int alpha = 0xff;
	public int tempID;
	public int turnID;
	public boolean visible = true;
	public int tag=-1;
	
	static {
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	}
  
	public CustomSprite(int aSpriteName, int aDepth) {
		spriteName = aSpriteName;
		depth = aDepth;
		// For ids -1 and 0 no image is loaded, and width and height stay 0.
		if(spriteName!=-1 && spriteName!=0) {
			width = ImageManager.getImage(spriteName).getWidth();
			height = ImageManager.getImage(spriteName).getHeight();
		}
	}  
	public void replaceSprite(int spriteID) {
		spriteName = spriteID;
		if(spriteName!=-1 && spriteName!=0) {
			width = ImageManager.getImage(spriteName).getWidth();
			height = ImageManager.getImage(spriteName).getHeight();
		}
		}
	/**
	 * Reused on every draw and reset first, so no transform carries over from the previous frame.
	 */
	private Matrix matrix = new Matrix();
	public void onDraw(Canvas canvas) {
		if(!visible) return;
		// An alpha of 0 or 1 counts as fully transparent, and nothing is drawn.
		if(alpha<=1) return;
		if(spriteName == 0) return;
		// skip sprites lying entirely outside the paint area
		if( x-anchorX+width * scaleX<0 || x-anchorX>ImageManager.paintWidth || y-anchorY+height*scaleY<0 || y-anchorY>ImageManager.paintHeight) return;
		Bitmap bitmap = ImageManager.getImage(spriteName);
		if (bitmap != null) {
			matrix.reset();
			// Scale is applied about the origin, then rotation about the anchor, then translation
			// by (x-anchorX, y-anchorY), so the anchor point ends up at (x, y).
			if (scaleX!=1 || scaleY!=1) matrix.setScale(scaleX, scaleY);
			if (rotation!=0) matrix.postRotate(rotation, anchorX, anchorY);
			matrix.postTranslate(x-anchorX, y-anchorY);
			if(alpha!=0xff) {
				paint.setAlpha(alpha);
				canvas.drawBitmap(bitmap, matrix, paint);
			} else {
				canvas.drawBitmap(bitmap, matrix, null);
			}
		}
	}

}
