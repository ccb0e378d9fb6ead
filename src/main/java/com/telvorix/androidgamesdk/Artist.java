package com.telvorix.androidgamesdk;

import android.graphics.Canvas;

import java.io.Serializable;

/**
 * Draws a holder or an object. Artists are saved with the game.
 */
public interface Artist extends Serializable {
	void draw(Canvas canvas, AndroidBitmapManager bitmaps);
}
