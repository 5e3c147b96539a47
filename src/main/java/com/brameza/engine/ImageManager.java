/*
 * Renders the game. A SurfaceView owns a fixed-size RGB_565 paint bitmap, a cache of decoded
 * bitmaps keyed by resource id, and a fixed array of sprites kept sorted by depth. getInstance
 * must run first, because it sets the static context, resources, cache and paint canvas that
 * everything else uses. surfaceCreated starts a thread on run(); each pass locks the surface,
 * ticks the current Layer, draws the sprites in array order onto the paint bitmap, and draws that
 * bitmap centred on a black view. Touches are shifted by the same centring offset and passed to
 * the layer. Ticks, drawing, touch handling and layer swaps all hold the ImageManager class lock.
 */
package com.brameza.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashMap;

/**
 * 
 * Singleton class for handle all image loading and manipulation. It is
 * responsible for loading and releasing image bitmaps. It also keep a instance
 * of Bitmap and Canvas to draw the sprites and background onto scrren.
 * 
 * 
 * @see CustomSprite, MovieClip
 */
public class ImageManager extends  SurfaceView implements SurfaceHolder.Callback,Runnable {

	private static Bitmap paintBitmap;
	/**
	 * canvasWidth/Height follow the view size, while paintWidth/Height stay at the drawing size;
	 * half their difference is the centring offset used for drawing and touches.
	 */
	private static int canvasWidth = 0, canvasHeight = 0;
	public static int paintWidth = 0, paintHeight = 0;
	private static HashMap<Integer, Bitmap> imageMap;
	private static ImageManager instance;
	private volatile boolean isRunning = false;
	private static Layer layer = null;
	private static Canvas paintCanvas;
	/**
	 * Filled from index 0 with no gaps, so the first null ends the list; entries are ascending by
	 * depth, so later sprites are drawn on top. Holds at most 1000 sprites.
	 */
	private static CustomSprite[] spriteList = new CustomSprite[1000];
	/**
	 * Used as a frame period in milliseconds: a frame that takes 10 ms is followed by a 15 ms
	 * sleep.
	 */
	public static int frameRate = 25;
	
	public static Context context;
	public static Resources resources;
	public static SharedPreferences pref;
	public static SharedPreferences.Editor editor;
	int counter = 0;
	/**
	 * Get the raw resource ID of a file by its name
	 * @param fileName
	 * @return an integer of ID
	 */
	public static int getImageID(String fileName) {
		// Looks the name up among the "raw" resources; getIdentifier returns 0 when nothing
		// matches, and sprites treat id 0 as having no image.
		return resources.getIdentifier(fileName, "raw", context.getPackageName());
	}

	private ImageManager(Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusable(true);
	}

	/**
	 * Create the view and set up the shared state, the preferences and the
	 * off-screen paint bitmap of the given size.
	 * 
	 * @return the new instance
	 */
	public static ImageManager getInstance(Context ctx, int w, int h) {
		// Every call makes a new view and replaces the shared static state, including a fresh,
		// empty image cache.
		instance = new ImageManager(ctx);
		ImageManager.context = ctx;
		resources = ctx.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inDither = false;
		imageMap = new HashMap<Integer, Bitmap>();
		pref = ctx.getSharedPreferences("gameRecord", Context.MODE_PRIVATE);
		editor = pref.edit();
		canvasWidth = w;
		paintWidth = w;
		canvasHeight = h;
		paintHeight = h;
		// The paint bitmap keeps this size; later view size changes only move where it is drawn.
		paintBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		paintCanvas = new Canvas(paintBitmap);
		return instance;

	}

	/**
	 * Set the layer that handles ticks and touches, clearing all sprites
	 * @param layer
	 */
	public static void setLayer(Layer layer) {
		synchronized (ImageManager.class) {
			// The old layer is stopped and its sprites cleared before the new layer starts; the
			// class lock keeps the render thread from ticking while the swap is in progress.
			if (ImageManager.layer!=null) {
				ImageManager.layer.stop();
				removeAllSprite();
			}
			ImageManager.layer = layer;
			if (layer!=null) layer.start();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		synchronized (ImageManager.class) {
			if (layer!=null && event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
				// Example: with a 480-wide view and a 320-wide paint area, the offset is 80, so a
				// touch at x=100 reaches the layer as 20.
				layer.onTouchDown(event.getX() - (canvasWidth-paintWidth)/2, event.getY()- (canvasHeight-paintHeight)/2);
			} else if (layer!=null && event.getAction() == android.view.MotionEvent.ACTION_UP) {
				layer.onTouchUp(event.getX() - (canvasWidth-paintWidth)/2, event.getY()- (canvasHeight-paintHeight)/2);
			} else if (layer!=null && event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
				layer.onTouchMove(event.getX() - (canvasWidth-paintWidth)/2, event.getY()- (canvasHeight-paintHeight)/2);
			}
			// Returns true for every action, so the view keeps receiving the rest of the gesture.
			return true;
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// isRunning is volatile, so the render thread sees the false set in surfaceDestroyed and
		// leaves its loop.
		isRunning = true;
		new Thread(instance).start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		SoundManager.stopAllSound();
		// After the cache is cleared, getImage decodes bitmaps again from resources the next time
		// they are needed.
		removeAllImage();
		isRunning = false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only the view size is updated; paintWidth/Height stay the same, so the centring offset
		// is recalculated.
		canvasWidth = w;
		canvasHeight = h;
		System.out.println("width "+w);
		System.out.println("height "+h);
	}

	/**
	 * The main render loop.
	 */
	public void run()
	{
		while (isRunning) {
			long lastTime = System.currentTimeMillis();
			Canvas c = null;
			SurfaceHolder surfaceHolder = getHolder();
			try {
				synchronized (surfaceHolder) {
					// lockCanvas can return null; setCanvas then draws nothing and the finally
					// block skips the unlock.
					c = surfaceHolder.lockCanvas(null);
					setCanvas(c);
				}
			} catch (Exception exception) {
				System.out.println("a");
				System.err.println(exception);
			} finally {
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
			try {
				// Elapsed time is measured again for the check and for the sleep, and the sleep is
				// skipped when the frame ran over its period.
				if (frameRate - (System.currentTimeMillis() - lastTime)>0) {
					Thread.sleep(frameRate - (System.currentTimeMillis() - lastTime));
				}
			} catch (Exception exception) {
				System.out.println("b");
				System.err.println(exception);
			}
		}
	}

	/**
	 * Get SpriteByTag
	 * @param tag the tag of the sprite
	 * @return the first sprite with that tag, or null
	 */
	public static CustomSprite getSpriteByTag(int tag) {
		// Stops at the first null, because the list has no gaps.
		for (int i=0; i<spriteList.length && spriteList[i]!=null; i++) {
			if(spriteList[i].tag == tag) return spriteList[i] ;
		}
		return null;
	}
	/**
	 * Remove Sprite By Tag
	 * @param tag the tag of the sprite
	 */
	public static void removeSpriteByTag(int tag) {
		CustomSprite sprite = getSpriteByTag( tag);
		if (sprite != null) removeSprite( sprite);
	}
	/**
	 * Remove All Sprite
	 */
	public static void removeAllSprite() {
		// Clears every slot, not only up to the first null.
		for (int i=0; i< spriteList.length ; i++) {
			spriteList[i] = null;
		}
	}
	/**
	 * Add Sprite
	 * @param sprite the sprite 
	 */
	public static void addSprite(CustomSprite sprite) {
		addSprite(sprite, -1);
	}
	/**
	 * Add Sprite
	 * @param sprite the sprite 
	 * @param tag the tag of the sprite
	 */
	public static void addSprite(CustomSprite sprite, int tag) {
		// Walks until it finds either the first empty slot (append) or the first sprite with a
		// greater depth; from there, each occupant is carried one slot to the right until a null
		// has been moved. Example: depths [1,3,5] plus a new 3 gives [1,3,3,5], so sprites of
		// equal depth keep their insertion order.
		sprite.tag = tag;
		CustomSprite tempSprite = null;
		//sort according to the depths of sprites
		for (int i = 0; i< spriteList.length - 1; i++) {
			if (tempSprite==null && spriteList[i] == null) {
				spriteList[i] = sprite;
				break;
			}
			if (tempSprite==null && sprite.depth < spriteList[i].depth) {
				tempSprite = sprite;
			}
			if (tempSprite!=null) {
				CustomSprite tempSprite1= spriteList[i];
				spriteList[i] = tempSprite;
				tempSprite = tempSprite1;
				if (tempSprite==null) break;
			}
		}
	}

	/**
	 * Remove Sprite
	 * @param sprite the sprite 
	 */
	public static void removeSprite(CustomSprite sprite) {
		// Once the sprite is found by equals, each following entry moves one slot left until a
		// null has been moved, which keeps the list free of gaps.
		boolean isRemove = false;
		int i;
		for (i=0 ; i<spriteList.length ; i++) {
			if (sprite.equals(spriteList[i])) {
				isRemove = true;
			}
			if (isRemove) {
				spriteList[i] = spriteList[i+1];
				if (spriteList[i+1]==null) break;
				spriteList[i+1] = null;
			}
		}
	}

	/**
	 * Reorder
	 * @param sprite the sprite 
	 */
	public static void reorder(CustomSprite sprite) {
		// Removing and adding again puts the sprite at the position for its current depth and
		// keeps its tag.
		removeSprite(sprite);
		addSprite(sprite, sprite.tag);
	}

	/**
	 * Set Canvas
	 * @param c
	 */
	public static void setCanvas(Canvas c) {
		// The tick runs before drawing, so this frame already shows the tick's changes; the paint
		// bitmap is not cleared, so sprites are drawn over the previous frame's pixels.
		if (c!=null) {
			synchronized (ImageManager.class) {
				if (layer!=null) layer.tick();
				for (int i=0 ; i<spriteList.length ; i++) {
					CustomSprite sprite = spriteList[i];
					if(sprite==null) break;
					sprite.onDraw(paintCanvas);
				}
			}
		// Black fills the margins around the centred paint bitmap.
		c.drawColor(Color.BLACK);
		c.drawBitmap(paintBitmap, (canvasWidth-paintWidth)/2, 
				(canvasHeight-paintHeight)/2, null);
		}
	}

	/**
	 * Only a decoded bitmap is cached; on failure, null is returned and the next getImage tries to
	 * decode again.
	 */
	public static Bitmap addImage(int imageID) {
		Bitmap bitmap = BitmapFactory.decodeResource(
				context.getResources(), imageID);
		if (bitmap!=null) {
			bitmap = convertBitmap(bitmap);
			imageMap.put(imageID, bitmap);
		}
		return bitmap;
	}
	public static Bitmap convertBitmap(Bitmap bitmap) {
		  // Returns a mutable copy of the decoded bitmap, in the decoded bitmap's own config.
		  Bitmap bitmap1 = bitmap.copy(bitmap.getConfig(),true);
		int w = bitmap1.getWidth();
		int h = bitmap1.getHeight();
		Bitmap dither = Bitmap.createBitmap(w,h,Bitmap.Config.RGB_565);
		Paint dit = new Paint();
		dit.setDither(true);
		Canvas ca = new Canvas(dither);
		ca.setBitmap(dither);
		ca.drawBitmap(bitmap1,0f,0f,dit);
		return bitmap1;
		}
	/**
	 * Draws the drawable at its intrinsic size into a new bitmap of the given config.
	 */
	public static Bitmap loadBitmap(Drawable sprite, Bitmap.Config bitmapConfig) { 
		// Get size of sprite 
		int w = sprite.getIntrinsicWidth(); 
		int h = sprite.getIntrinsicHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, bitmapConfig); 
		Canvas canvas = new Canvas(bitmap); 
		sprite.setBounds(0,0,w,h); 
		sprite.draw(canvas); 
		return bitmap; 
		}

	/**
	 * Render a drawable into a new RGB_565 bitmap.
	 * @param sprite
	 * @return
	 */
	public static Bitmap loadBitmap(Drawable sprite) { 
		return loadBitmap(sprite,Bitmap.Config.RGB_565);
	}

	/**
	 * Get a bitmap of the sprite
	 * @param imageID
	 * @return a bitmap of the sprite
	 */
	public static Bitmap getImage(int imageID) {
		// A cache miss decodes and caches the image, so callers never load an image themselves.
		Bitmap bitmap = imageMap.get(imageID);
		if (bitmap==null) {
			bitmap = addImage(imageID);
		}
		return bitmap;
	}

	public static void removeAllImage() {
		synchronized (ImageManager.class) {
			imageMap.clear();
		}
	}
	/**
	 * Label checks alignment against its own LEFT/CENTER/RIGHT values, not these.
	 */
	public static final int LEFT = 4;
	public static final int RIGHT = 3;
	public static final int CENTER = 2;
}
