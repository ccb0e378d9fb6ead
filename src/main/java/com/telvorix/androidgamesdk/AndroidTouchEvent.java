/*
 * Holds one touch sample (an action code plus x and y), with instances taken from a shared static
 * pool rather than created directly. obtain pulls an instance from the pool built with the nested
 * factory and a size of 100, overwrites all three fields, and returns it; recycle releases the
 * instance back to the pool.
 */
package com.telvorix.androidgamesdk;

import com.telvorix.androidgamesdk.util.objectpool.ObjectPool;
import com.telvorix.androidgamesdk.util.objectpool.PoolObject;
import com.telvorix.androidgamesdk.util.objectpool.PoolObjectFactory;

import java.io.Serializable;

public class AndroidTouchEvent implements PoolObject, Serializable {

	private float touchX;
	private float touchY;
	/**
	 * The MotionEvent action that obtain was given.
	 */
	private int pointerId;

	private static final ObjectPool pool = new ObjectPool(
			new AndroidTouchEventFactory(), 100);

	/**
	 * Private, so new instances come only from the factory used by the pool.
	 */
	private AndroidTouchEvent() {
	}

	public float getTouchX() {
		return touchX;
	}

	public float getTouchY() {
		return touchY;
	}

	public int getAction() {
		return pointerId;
	}

	/**
	 * Nothing to prepare, because obtain overwrites every field after taking an instance from the
	 * pool.
	 */
	@Override
	public void init() {
		// No Op
	}

	@Override
	public void reset() {
		// No Op
	}

	public static AndroidTouchEvent obtain(final int action,
			final float touchX, final float touchY) {
		AndroidTouchEvent event = (AndroidTouchEvent) pool.obtain();
		event.pointerId = action;
		event.touchX = touchX;
		event.touchY = touchY;
		return event;
	}

	public static void recycle(AndroidTouchEvent event) {
		pool.release(event);
	}

	public static class AndroidTouchEventFactory implements PoolObjectFactory {
		@Override
		public PoolObject create() {
			return new AndroidTouchEvent();
		}
	}

}
