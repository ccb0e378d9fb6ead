/*
 * Defines a movable, drawable game object whose current rectangle is bounds and whose destination
 * is positionX/positionY. setTarget turns the distance to the destination into per-axis
 * velocities, and the ObjectUpdater (a LinearUpdater by default) moves the object using them.
 * setPosition jumps straight to a point and records the old and new areas in dirtyRect. update
 * merges the updater's changed area with dirtyRect, clears dirtyRect and returns the result for
 * repainting. A non-zero rotation switches hit tests and dirty areas from the plain bounds to a
 * rotated polygon, and the default artist throws until setArtist supplies a real one.
 */
package com.telvorix.androidgamesdk;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.io.Serializable;

/**
 * 
 * @see AndroidGameObjectHolder
 *
 * AndroidGameObject's are objects that can be added to an AndroidGameObjectHolder. These objects
 * have the option for an action runner, which runs on {@link #runAction()}. They are moved by an
 * {@link ObjectUpdater} and drawn by an {@link Artist}.
 *
 */

public abstract class AndroidGameObject implements GameObject, Serializable
{
	/**
	 * Magnitude given to each non-zero axis velocity by setTarget; init derives it from the width.
	 */
	private float speed;
	private float acceleration;
	/**
	 * Current on-screen rectangle. Artists, the holder and the updater read this field directly.
	 */
	public SerializableRectF bounds;
	private float velocityX;
	private float velocityY;
	private int padding;
	private ObjectUpdater updater;
	private ChangeListener changeListener;
	private int bitmapId;
	/**
	 * Destination point set by setTarget and setPosition; while the object is moving it differs
	 * from bounds.left/top.
	 */
	private float positionX;
	private float positionY;
	private boolean selected;
	/**
	 * Area waiting to be repainted. invalidateBounds adds to it and update empties it; being
	 * transient, getDirtyRect recreates it on demand.
	 */
	private transient RectF dirtyRect;
	private transient AndroidActionRunner actionRunner;
	private Artist artist;
	/**
	 * Reused between calls so hit tests and updates do not allocate a new polygon or rectangle
	 * each time.
	 */
	private transient Polygon cachedPolygon;
	private transient RectF cachedRect;
	
	private float rotation;
	private float angle;
	
	@Override
	public Object clone() {
		return copy();
	}
	
	/**
	 * Object.clone copies fields shallowly, so only bounds gets a fresh rectangle; updater,
	 * artist, dirtyRect and the cached rect and polygon stay shared with the original. Any
	 * exception while cloning makes this return null.
	 */
	public AndroidGameObject copy() {
		AndroidGameObject obj;
		try {
			obj = (AndroidGameObject)super.clone();
			obj.bounds = new SerializableRectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
			obj.setAngle(this.getAngle());
			obj.rotation = rotation;
			obj.positionX = positionX;
			obj.positionY = positionY;
		} catch (Exception e) {
			obj = null;
		}
		return obj;
	}


	public AndroidGameObject(int x, int y, int bitmapId, int width, int height) {
		init(x, y, bitmapId, width, height);
	}

	private final void init(int x, int y, int bitmapId, int width, int height) {
		setUpdater(new LinearUpdater(this));
		// Placeholder that throws on draw, so every object needs setArtist before it is drawn.
		setArtist(new Artist() {
			@Override
			public void draw(Canvas canvas, AndroidBitmapManager bitmaps) {
				throw new UnsupportedOperationException("Stub! Draw not implemented.");  				
			}
		});
		// bounds must exist before setSpeed runs below, because setSpeed calls setTarget, which
		// reads bounds.
		bounds = new SerializableRectF(x, y, x + width, y + height);
		this.bitmapId = bitmapId;

		// Destination equals the current corner, so the setTarget call made by setSpeed sees no
		// distance and leaves both velocities at 0.
		positionX = x;
		positionY = y;

		float speed = 0.400f;
		float acceleration = 0.400f;

		// compute speed and accel based on width of bitmap
		if (width > 0) {
			speed = 0.0065f * width;
			acceleration = 0.0025f * width;
		}

		setSpeed(speed);
		setAcceleration(acceleration);
		setPadding(1);
	}

	/**
	 * Gives each moving axis a velocity of plus or minus speed toward (x, y), then scales the
	 * shorter axis down by the distance ratio.
	 */
	public void setTarget(float x, float y) {
		positionY = y;
		positionX = x;

		int moveX = (int) Math.abs(x - bounds.left);
		int moveY = (int) Math.abs(y - bounds.top);

		// The casts truncate, so a distance under one pixel on both axes leaves the velocities
		// unchanged.
		if (moveX > 0 || moveY > 0) {
			if (positionX > bounds.left) {
				velocityX = speed;
			} else {
				velocityX = -speed;
			}

			if (positionY > bounds.top) {
				velocityY = speed;
			} else {
				velocityY = -speed;
			}

			// compute correct speeds so that the card arrives at its target in
			// a straight line rather than a diagonal
			float deltaY = Math.abs(positionY - bounds.top);
			float deltaX = Math.abs(positionX - bounds.left);

			// Example with speed 0.5 and a target 100 right and 50 down: the else branch gives
			// velocityY = 0.5 / (100 / 50) = 0.25 while velocityX stays 0.5. A zero delta on one
			// axis divides by zero, which yields float infinity and makes that axis's velocity 0.
			if (deltaY > deltaX) {
				velocityX = velocityX / ratio(deltaY, deltaX);
			} else {
				velocityY = velocityY / ratio(deltaX, deltaY);
			}
		}
	}
	
	/**
	 * Marks the old area dirty, moves the rectangle with its size kept, then marks the new area
	 * dirty so both get repainted.
	 */
	public void setPosition(float x, float y) {
		invalidateBounds();
		bounds.offsetTo(x, y);
		positionY = y;
		positionX = x;
		invalidateBounds();
	}

	private void invalidateBounds() {
		RectF dirty = getDirtyRect();
		// Unrotated objects dirty their bounds grown by padding on every side; rotated ones use
		// the bounds of the rotated polygon instead.
		if(rotation == 0) {
			final int padding = getPadding();
			dirty.union((int)bounds.left-padding, (int)bounds.top-padding, (int)bounds.right+padding, (int)bounds.bottom+padding);
		} else {
			// We are rotated
			dirty.union(getPolygon().getBounds());
		}
	}

	private int getPadding() {
		return padding;
	}

	private float ratio(float dividend, float divisor) {

		return dividend / divisor;
	}

	/**
	 * Returns null when neither the updater nor earlier setPosition calls changed anything.
	 * Otherwise it returns this object's single reused rectangle, which the next call overwrites.
	 */
	@Override
	public RectF update(long elapsedTimeMS, AndroidGameObjectHolder holder) {
		RectF rect = null;
		
		// Update the object
		final RectF updateRect = updater.update(elapsedTimeMS, holder);
		final RectF dirtyRect = getDirtyRect();
		if(updateRect != null) {
			rect = cacheRect(updateRect);
			if(!dirtyRect.isEmpty()) {
				rect.union(dirtyRect);
			}
		} else if(!dirtyRect.isEmpty()){
			rect = cacheRect(dirtyRect);
		}
		// Emptied so each dirty area is reported in only one update.
		dirtyRect.setEmpty();
		return rect;
	}
	
	/**
	 * Copies rect into the one rectangle this object keeps and returns that rectangle, so callers
	 * must read the result before the next call.
	 */
	public RectF cacheRect(RectF rect) {
		RectF cachedRect;
		if(this.cachedRect == null) {
			cachedRect =new RectF(rect);
			this.cachedRect = cachedRect;
		} else {
			this.cachedRect.set(rect);
			cachedRect = this.cachedRect;
		}
		return cachedRect;
	}
	
	@Override
	public void runAction() {
		if (actionRunner != null) {
			actionRunner.run();
		}
	}

	/**
	 * An unrotated object tests its axis-aligned bounds; a rotated one tests the rotated polygon.
	 */
	public boolean contains(int x, int y) {
		boolean contains;
		if(rotation == 0) {
			contains = bounds.contains(x, y);
		} else {
			// We are rotated
			contains = this.getPolygon().contains(x, y);
		}
		return contains;
	}

	/**
	 * Creates the polygon once, then refreshes it with the current bounds and rotation on every
	 * call.
	 */
	public Polygon getPolygon() {
		if(cachedPolygon == null) {
			cachedPolygon = new Polygon(bounds, rotation);
		}
		cachedPolygon.applyBounds(bounds, rotation);
		return cachedPolygon;
	}

	@Override
	public float getRotation() {
		return rotation;
	}
	

	public void setActionRunner(AndroidActionRunner actionRunner) {
		this.actionRunner = actionRunner;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	public float getSpeed() {
		return speed;
	}

	/**
	 * When bounds exists, recomputes the velocities toward the current destination at the new
	 * speed.
	 */
	public final void setSpeed(float speed) {
		this.speed = speed;
		if (bounds != null)
			setTarget(positionX, positionY);
	}

	@Override
	public float getAcceleration() {
		return acceleration;
	}

	public final void setAcceleration(float acceleration) {
		this.acceleration = acceleration;
	}

	@Override
	public SerializableRectF getBounds() {
		return bounds;
	}

	@Override
	public float getVelocityX() {

		return velocityX;
	}

	@Override
	public float getVelocityY() {

		return velocityY;
	}

	@Override
	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;

	}

	@Override
	public void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}



	@Override
	public float getPositionX() {
		return positionX;
	}

	@Override
	public float getPositionY() {
		return positionY;
	}

	@Override
	public float getOrientation() {
		return getAngle();
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	@Override
	public ObjectUpdater getUpdater() {
		return updater;
	}

	@Override
	public void setUpdater(ObjectUpdater updater) {
		this.updater = updater;
	}

	@Override
	public int getBitmapId() {
		return bitmapId;
	}



	@Override
	public void setBitmapId(int bitmapId) {
		this.bitmapId = bitmapId;

	}

	@Override
	public RectF getDirtyRect() {
		if(dirtyRect == null) {
			dirtyRect = new RectF();
		}
		return dirtyRect;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public void setArtist(Artist artist) {
		this.artist = artist;
	}

	public Artist getArtist() {
		return artist;
	}
	/**
	 * Built once and reused. Origin changes move the object so that the changed coordinate equals
	 * the new value exactly: originX going from 10 to 40 puts bounds.left at 40 wherever it was.
	 * Size changes keep left and top fixed and move the right or bottom edge.
	 */
	public ChangeListener getChangeListener() {
		if(changeListener == null) {
			changeListener = new ChangeListener() {	
				@Override
				public void originYChanged(int oldVal, int newVal) {
					AndroidGameObject.this.setPosition(bounds.left, newVal);
				}
				
				@Override
				public void originXChanged(int oldVal, int newVal) {
					AndroidGameObject.this.setPosition(newVal, bounds.top);
				}
				
				@Override
				public void widthChanged(int oldVal, int newVal) {
					AndroidGameObject.this.bounds.set(AndroidGameObject.this.bounds.left, AndroidGameObject.this.bounds.top, AndroidGameObject.this.bounds.left + newVal, AndroidGameObject.this.bounds.bottom);
				}
				
				@Override
				public void heightChanged(int oldVal, int newVal) {
					AndroidGameObject.this.bounds.set(AndroidGameObject.this.bounds.left, AndroidGameObject.this.bounds.top, AndroidGameObject.this.bounds.right, AndroidGameObject.this.bounds.top + newVal);
				}
			};
		}
		return changeListener;
	}
	
	/**
	 * Treats both velocities below 0.001 in magnitude as stopped.
	 */
	public boolean isStill() {
		return Math.abs(velocityX) < 0.001 && Math.abs(velocityY) < 0.001;
	}


	public float getAngle() {
		return angle;
	}


	/**
	 * The angle is stored before the check, so a rejected value remains set. 90.5 throws because
	 * 90.5 − 90 = 0.5 > 0; −1.5 passes because −1.5 − (−1) = −0.5.
	 */
	public void setAngle(float angle) {
		this.angle = angle;
		if(angle-(int)angle > 0){
			throw new UnsupportedOperationException("Bad Angle");
		}
	}
}
