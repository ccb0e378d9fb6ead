/*
 * Draws each child of a holder in list order, so later children paint over earlier ones. It holds
 * the holder's lock during drawing, which blocks the holder's synchronized add and remove methods
 * until the pass ends.
 */
package com.telvorix.androidgamesdk;

import android.graphics.Canvas;

import java.util.ArrayList;

public class BaseGameArtist implements Artist {
	private final AndroidGameObjectHolder gameObj;

	public BaseGameArtist(AndroidGameObjectHolder gameObj) {
		this.gameObj = gameObj;
	}

	@Override
	public final void draw(Canvas canvas, AndroidBitmapManager bitmaps) {
		synchronized (gameObj) {
			drawChildren(canvas, bitmaps);
		}
	}

	protected void drawChildren(Canvas canvas, AndroidBitmapManager bitmaps) {
		final ArrayList<AndroidGameObject> list = gameObj.getObjects();
		for (int i = 0, k = list.size(); i < k; i++) {
			list.get(i).getArtist().draw(canvas, bitmaps);
		}
	}
}
