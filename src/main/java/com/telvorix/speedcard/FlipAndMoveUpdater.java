/*
 * Pairs a linear mover with a FlippingUpdater so that a card moves and turns over at the same
 * time. The updaters come from a static pool of 100. obtain takes one from the pool and binds it
 * to an object, recording the updater the object had at that time. Each update runs both child
 * updaters, and the updater goes back to the pool once the flip reports it is done. reset puts the
 * recorded updater back on the object.
 */
package com.telvorix.speedcard;

import android.graphics.RectF;

import com.telvorix.androidgamesdk.AndroidGameObjectHolder;
import com.telvorix.androidgamesdk.CompoundUpdater;
import com.telvorix.androidgamesdk.GameObject;
import com.telvorix.androidgamesdk.LinearUpdater;
import com.telvorix.androidgamesdk.ObjectUpdater;
import com.telvorix.androidgamesdk.util.objectpool.ObjectPool;
import com.telvorix.androidgamesdk.util.objectpool.PoolObject;
import com.telvorix.androidgamesdk.util.objectpool.PoolObjectFactory;

public class FlipAndMoveUpdater extends CompoundUpdater implements
		PoolObject {

	public static class FlipAndMoveUpdaterFactory implements PoolObjectFactory {

		@Override
		public PoolObject create() {
			return new FlipAndMoveUpdater();
		}		
	}
	
	private final static ObjectPool POOL = new ObjectPool(new FlipAndMoveUpdaterFactory(), 100);
	private ObjectUpdater objectUpdater;
	private final FlippingUpdater flipper;
	
	private FlipAndMoveUpdater() {
		LinearUpdater linear = new LinearUpdater();
		addUpdater(linear);
		flipper = new FlippingUpdater();
		addUpdater(flipper);
	}

	@Override
	public RectF update(long elapsedTime,
			AndroidGameObjectHolder gameView) {
		// The updater is released only after the update that ends the flip, so that last frame
		// still returns its dirty area.
		RectF rf = super.update(elapsedTime, gameView);
		if (!flipper.flipping.get()) {
			release(this);
		}
		return rf;
	}

	@Override
	public void init() {

	}

	@Override
	public void reset() {
		// give the object back the updater it had before the flip
		object.setUpdater(objectUpdater);
	}
	
	@Override
	public void setObject(GameObject object) {
		super.setObject(object);
		// The object's updater is read here, inside obtain. It must be read before a caller
		// installs this updater on the object, or reset would restore this updater itself.
		objectUpdater = object.getUpdater();		
	}
	
	public static FlipAndMoveUpdater obtain(GameObject object) {
		FlipAndMoveUpdater updater = (FlipAndMoveUpdater) POOL.obtain();
		updater.setObject(object);
		return updater;
	}
	
	public static void release(FlipAndMoveUpdater object) {
		POOL.release(object);
	}
}
