package com.telvorix.androidgamesdk;

import android.graphics.RectF;

/**
 * Moves the object toward its target position at constant velocity and turns its rotation toward
 * the target orientation. It returns the screen area to redraw, or null when nothing moved.
 */
public class LinearUpdater extends ObjectUpdater {

	private transient Polygon polygon;

	public LinearUpdater() {
	}

	public LinearUpdater(final GameObject object) {
		super(object);
	}

	@Override
	public RectF update(long millis, AndroidGameObjectHolder holder) {
		boolean positionChanged = false;
		//The bounds that need to be refreshed
		RectF result = getBounds();
		// The rect is reused on every call, so it is emptied before this frame's areas are unioned
		// in.
		result.setEmpty();
		
		//The horizontal velocity
		final float dx = object.getVelocityX();
		//The vertical velocity
		final float dy = object.getVelocityY();
		//If the object is moving
		if (dx != 0 || dy != 0) {
			//Change in x position
			final float deltaX = millis * dx;
			//Change in y position 
			final float deltaY = millis * dy;
			//The objects bounds
			final SerializableRectF bounds = object.getBounds();
			//We need to refresh the old bounds
			result.union(updatePolygon(object.getRotation(), bounds)
						.getBounds());
			//Update the object position
			bounds.offset(deltaX, deltaY);
			
			//If the object moved horizontaly
			if (dx != 0) {
				// Velocity times how far the edge lies past the target is positive only once the
				// target is passed. For example, dx 0.1, target 100 and left 103 give 0.3, so the
				// velocity stops and the edge snaps back to 100.
				final float position = object.getPositionX();
				//The object is at its destination
				if (dx * (bounds.left - position) > 0) {
					object.setVelocityX(0);
					bounds.offsetTo(position, bounds.top);
				}
			}
			//If the object moved vertically
			if (dy != 0) {
				// Same overshoot test on the vertical axis, using the top edge.
				final float position = object.getPositionY();
				//The object is at its destination
				if (dy * (bounds.top - position) > 0) {
					object.setVelocityY(0);
					bounds.offsetTo(bounds.left, position);
				}
			}
		
			positionChanged = true;
		}
		
		// getOrientation is the target angle and getRotation the current one.
		final float targetOrientation = object.getOrientation();
		final float rotation = object.getRotation();
		
		//If the orientation changed
		if ((int)Math.abs(targetOrientation - rotation) > 0) {			
			// The footprint before turning is added so the old area is redrawn as well.
			result.union(updatePolygon(rotation, object.getBounds()).getBounds());
			//Update the orientation
			final float rotationStep = object.getAcceleration() * millis;
			if (targetOrientation > rotation) {
				object.setRotation(rotation + rotationStep);
			} else if (rotation > targetOrientation) {
				object.setRotation(rotation - rotationStep);
			}
			// If the remaining gap is smaller than one step, the rotation snaps to the target. For
			// example, a gap of 3 with a step of 5 ends exactly on target.
			if (Math.abs(targetOrientation - rotation) < rotationStep) {
				object.setRotation(targetOrientation);
			}
			positionChanged = true;
		}
		if (positionChanged) {
			// yes we need to update the view
			if (object.getVelocityX() == 0 && object.getVelocityY() == 0
					&& Math.abs(object.getOrientation() - object.getRotation()) < 1) {
				// the object has stopped moving
				haltObject();
			}
			// The footprint after the move and turn is added, so old and new areas are both
			// refreshed.
			final SerializableRectF bounds = object.getBounds();
			result.union(updatePolygon(object.getRotation(), bounds)
						.getBounds());
			final RectF dirtyRect = object.getDirtyRect();
			if(dirtyRect != null) {
				result.union(dirtyRect);
			}
		} else {
			// Null tells the caller that nothing changed and no redraw is needed.
			result = null;
		}
		return result;
	}

	/**
	 * One Polygon is kept and reset each call, so none is allocated per frame.
	 */
	protected Polygon updatePolygon(float rotation, SerializableRectF bounds) {
		if (polygon == null) {
			polygon = new Polygon(bounds, rotation);
			return polygon;
		}
		return polygon.reset(bounds, rotation);
	}

	private void haltObject() {
		object.runAction();
	}
}
