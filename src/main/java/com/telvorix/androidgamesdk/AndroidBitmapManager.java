package com.telvorix.androidgamesdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

/**
 * Loads the game's bitmaps on first use and keeps them by id (0 to 57). The game sets the width
 * and height to its own size.
 */
public abstract class AndroidBitmapManager {

	private final Context context;
	private final Bitmap[] bitmaps = new Bitmap[58];
	private int width;
	private int height;

	public AndroidBitmapManager(Context context) {
		this.context = context;
	}

	public Bitmap getBitmap(int bitmapId) {
		Bitmap bitmap = bitmaps[bitmapId];
		if (bitmap == null) {
			bitmap = loadBitmap(bitmapId);
			bitmaps[bitmapId] = bitmap;
		}
		return bitmap;
	}

	/**
	 * The cache itself: a slot set to null is loaded again on the next getBitmap.
	 */
	protected Bitmap[] getBitmaps() {
		return bitmaps;
	}

	protected Context getContext() {
		return context;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	protected Bitmap scaleBitmap(Bitmap bitmap, int width, int height, Config config) {
		return convertBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), config);
	}

	protected Bitmap convertBitmap(Bitmap bitmap, Config config) {
		return bitmap.getConfig() == config ? bitmap : bitmap.copy(config, false);
	}

	protected abstract Bitmap loadBitmap(int bitmapId);

	protected abstract int getCardSize();
}
