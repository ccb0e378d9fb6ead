/*
 * A Deck with holder id 0 that adds a backdrop area to its redraw area. update copies the first
 * object's bounds, shifts the copy right and down by offset, and adds it, grown by one pixel on
 * each side, to the returned rectangle. The nested artist fills that shifted rectangle with a
 * translucent rounded rectangle and then draws each card's bitmap into its bounds. Removing an
 * object first moves the origin to that object's top-left corner.
 */
package com.telvorix.androidgamesdk;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class FloatingPile extends Deck {

	private SerializableRectF cachedBounds;
	private int offset;
	
	protected FloatingPile() {
		super(0);
	}
	
	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		// Width 80 gives an offset of 8 and a margin of 40, so the holder's update pads the area
		// it reports by 40 pixels.
		this.offset = (int) (width * 0.1f);
		this.setMargin(this.offset * 5);
	}

	
	public class FloatingPileArtist extends BaseGameArtist {

		FloatingPile pile = FloatingPile.this;
		protected FloatingPileArtist() {
			super(FloatingPile.this);
		}
		
		@Override
		protected void drawChildren(Canvas canvas, AndroidBitmapManager bitmaps) {
			if (pile.refreshCount() > 0) {
				// cachedBounds is filled only by update, so update has to run once the pile holds
				// objects before this draws.
				canvas.drawRoundRect(pile.cachedBounds, 5.0f, 5.0f, pile.getOverlayPaint());
				// Drawing from the last index down puts index 0 on top.
				for (int i = pile.objectCount - 1; i >= 0; i--) {
					final AndroidGameObject cobj = pile.getObjects().get(i);
					canvas.drawBitmap(bitmaps.getBitmap(cobj.getBitmapId()), null, cobj.bounds, null);
				}
			}
		}
	} 
	
	private transient Paint overlayPaint;
	protected Paint getOverlayPaint() {
		if(overlayPaint == null) {
			overlayPaint = new Paint();
			overlayPaint.setAlpha(150);
		}
		return overlayPaint;
	}

	@Override
	public AndroidGameObject removeObject(AndroidGameObject object) {
		int left = (int) object.getBounds().left;
		int top = (int) object.getBounds().top;
		this.originX = left;
		this.originY = top;
		return super.removeObject(object);
	}

	
	@Override
	public RectF update(long elapsedTimeMS) {
		RectF bounds = super.update(elapsedTimeMS);
		if(this.refreshCount() > 0) {
			SerializableRectF first = this.objects.get(0).getBounds();
			if(cachedBounds == null) {
				cachedBounds = new SerializableRectF(first.left, first.top, first.right, first.bottom);
			}
			cachedBounds.set(first.left, first.top, first.right, first.bottom);
			cachedBounds.offset(offset, offset);
			// Example: the first object at (10,10,60,90) with offset 5 gives (15,15,65,95), which
			// is unioned as (14,14,66,96).
			bounds.union((int)cachedBounds.left - 1, (int)cachedBounds.top - 1, (int)cachedBounds.right + 1, (int)cachedBounds.bottom + 1);
		}
		return bounds;
	}

}
