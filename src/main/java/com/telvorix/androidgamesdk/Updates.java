package com.telvorix.androidgamesdk;

import android.graphics.RectF;

public interface Updates {

	/**
	 * Advances by the elapsed time and returns the area to redraw, or null when nothing changed.
	 */
	RectF update(long elapsedTimeMS, AndroidGameObjectHolder holder);
}
