/*
 * The contract that updaters and artists read from a movable object: its bounds, velocity,
 * destination, rotation and orientation, bitmap id, dirty area, acceleration and selection state,
 * plus an action hook. It extends Updates.
 */
package com.telvorix.androidgamesdk;

import android.graphics.RectF;

public interface GameObject extends Updates {
	
	public SerializableRectF getBounds();

	public float getVelocityX();
	public float getVelocityY();
	public void setVelocityX(float vX);
	public void setVelocityY(float vY);
	public float getPositionX();
	public float getPositionY();
	
	public float getOrientation();
	public void setRotation(float rotation);
	public ObjectUpdater getUpdater();
	public void setUpdater(ObjectUpdater updater);
	public int getBitmapId();
	public void setBitmapId(int cardBitmap);
	public RectF getDirtyRect();
	public float getAcceleration();
	
	public float getRotation();
	public boolean isSelected();
	
	void runAction();
}
