/*
 * Draws one line of text as a sprite in ImageManager's depth-sorted list. Passing -1 as the image
 * id means no bitmap is loaded. onDraw moves the canvas by position, scale and rotation, then
 * draws the text with one static paint that it sets up from the label's alignment, colour, alpha
 * and size on every draw.
 */
package com.brameza.engine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Handle drawing text string onto the screen. Extends CustomSprite.
 * 
 * 
 * @see com.brameza.engine.CustomSprite, com.brameza.engine.MovieClip
 */

public class Label extends CustomSprite {
	
	public String text;
	public int align, rgb, fontSize;

	/**
	 * The paint to set all of the parameter
	 */
	public static Paint paint = new Paint();

	/**
	 * A constructor of the label
	 * 
	 * @param text the string of the text
	 * @param align the align of the string
	 * @param rgb the rgb color of the text
	 * @param size the text size
	 * @param depth the depth of the label
	 */
	public Label(String text, int align, int rgb, int size, int depth) {
		super(-1 ,depth);
		this.text = text;
		this.align = align;
		this.rgb = rgb;
		this.fontSize = size;
		// These settings apply to the shared paint, so they affect every label.
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (!visible) return ;
		// save/restore keeps the translate, scale and rotate from affecting later sprites on the
		// same canvas.
		canvas.save();
		canvas.translate(x, y);
		if (scaleX!=1 || scaleY!=1) canvas.scale(scaleX, scaleY);
		if (rotation!=0) canvas.rotate(rotation);
		if (align==RIGHT) { 
			paint.setTextAlign(Paint.Align.RIGHT);
		} else if (align==CENTER) { 
			paint.setTextAlign(Paint.Align.CENTER);
		} else { 
			paint.setTextAlign(Paint.Align.LEFT);
		}
		paint.setColor(rgb);
		// setColor also replaces the alpha with the colour's alpha byte, so alpha is set after it.
		paint.setAlpha(alpha);
		paint.setTextSize(fontSize);
		// (x, y) is the point on the text baseline, moved back by the anchor; alignment is
		// measured from that point.
		canvas.drawText(text, -anchorX, -anchorY, paint);
		canvas.restore();
	}

	/**
	 * Any other align value is drawn left-aligned.
	 */
	public static int LEFT=0, CENTER=1, RIGHT=2;
}
