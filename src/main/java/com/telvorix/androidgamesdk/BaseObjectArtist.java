/*
 * Draws a game object's bitmap stretched to fill its bounds. For a non-zero rotation it rotates
 * the canvas about the center of the bounds and draws with an antialiased, filtered paint;
 * otherwise it draws with no paint. A selected object also gets a translucent black rectangle
 * drawn over its bounds.
 */
package com.telvorix.androidgamesdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BaseObjectArtist implements Artist {

	protected final GameObject gameObject;

	public BaseObjectArtist(GameObject gameObject) {
		this.gameObject = gameObject;
	}

	@Override
	public void draw(Canvas canvas, AndroidBitmapManager bitmaps) {
		final Bitmap bitmap = bitmaps.getBitmap(gameObject.getBitmapId());
		if(gameObject.getRotation() != 0) {
			// Saving and restoring wraps the rotation so that later drawing on the same canvas is
			// not rotated.
			canvas.save();
			canvas.rotate(gameObject.getRotation(), gameObject.getBounds().centerX(), gameObject.getBounds().centerY());
			drawObject(canvas, bitmap, getFillPaint());
			canvas.restore();
		} else {
			drawObject(canvas, bitmap, null);
		}
	}
	
	private transient Paint fillPaint;
	protected void drawObject(Canvas canvas, Bitmap bitmap, Paint paint) {
		canvas.drawBitmap(bitmap, null, gameObject.getBounds(), paint);
		
		//drawing the outline for the selected object
		if(gameObject.isSelected()) {
			canvas.drawRect(gameObject.getBounds(), getOutlinePaint());
		}
	}

	private Paint getFillPaint() {
		if(fillPaint == null) {
			fillPaint = new Paint();
			fillPaint.setAntiAlias(true);
			fillPaint.setFilterBitmap(true);
		}
		return fillPaint;
	}

	//The outline for the selected object will by default be translucent black
	private transient Paint outlinePaint;
	private Paint getOutlinePaint() {
		if(outlinePaint == null) {
			outlinePaint = new Paint();
			outlinePaint.setColor(Color.BLACK);
			// An alpha of 100 out of 255 lets the bitmap show through the selection overlay.
			outlinePaint.setAlpha(100);
		}
		return outlinePaint;
	}

}
