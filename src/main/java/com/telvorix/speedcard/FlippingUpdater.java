/*
 * Animates a card turning over. The right edge of the card's bounds shrinks to nothing, the card
 * switches back to its own bitmap, and the bounds grow back to the original width. setObject
 * records the width and the bitmap and shows bitmap 54 during the turn. update returns the union
 * of the old and new bounds, or null once flipping is false.
 */
package com.telvorix.speedcard;

import android.graphics.RectF;

import com.telvorix.androidgamesdk.AndroidGameObjectHolder;
import com.telvorix.androidgamesdk.GameObject;
import com.telvorix.androidgamesdk.LinearUpdater;
import com.telvorix.androidgamesdk.SerializableRectF;

import java.util.concurrent.atomic.AtomicBoolean;

public class FlippingUpdater extends LinearUpdater {
	private float targetWidth;
	private boolean expanding = true;
	private int originalType;
	public final AtomicBoolean flipping = new AtomicBoolean(true);

	@Override
	public RectF update(long elapsedTime,
			AndroidGameObjectHolder gameView) {
		if (flipping.get()) {
			final SerializableRectF r = object.getBounds();
			RectF u = getBounds();
			u.set(r);
	
			// The speed is 0.8 px per ms. For a card 80 wide on 16 ms frames, the width goes 67.2,
			// 54.4, and so on down to 3.2. It then turns around, grows back, and snaps to 80 once
			// 67.2 + 12.8 reaches 80.
			final float distance = .8f*elapsedTime;
			boolean turnAround = distance >= r.width() && expanding;
			// Both flags are computed before expanding changes, so the frame that turns around
			// cannot also end the flip.
			boolean end = r.width()+distance >= targetWidth && !expanding;
			
			if (turnAround) {
				expanding = false;
				object.setBitmapId(originalType);
			}
			
			if (expanding) {
				r.set(r.left, r.top, r.right - distance, r.bottom);
			} else {
				if (end) {
					r.set(r.left, r.top, r.left + targetWidth, r.bottom);
					flipping.set(false);
				} else {
					r.set(r.left, r.top, r.right + distance, r.bottom);
				}
			}
			u.union(r);
			return u;
		}
		return null;
	}
	
	@Override
	public void setObject(GameObject object) {
		super.setObject(object);
		flipping.set(true);
		expanding = true;
		targetWidth = object.getBounds().width();
		originalType = object.getBitmapId();
		// 54 is the bitmap shown while the card is turning
		if (originalType == 54) {
			// A card that already shows bitmap 54, such as one in the middle of a flip, is
			// rejected.
			throw new UnsupportedOperationException();
		}
		object.setBitmapId(54);
	}
}
