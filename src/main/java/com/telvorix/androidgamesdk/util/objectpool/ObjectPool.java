package com.telvorix.androidgamesdk.util.objectpool;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reuses released objects. obtain takes a free one, or has the factory create one when none is
 * free; release keeps at most maxFree objects and drops the rest. The pool is Serializable, so a
 * saved object may keep one as long as its factory and objects are Serializable too.
 */
public class ObjectPool implements Serializable {

	private final PoolObjectFactory factory;
	private final int maxFree;
	private final ArrayList<PoolObject> free = new ArrayList<PoolObject>();

	public ObjectPool(PoolObjectFactory factory, int maxFree) {
		this.factory = factory;
		this.maxFree = maxFree;
	}

	public synchronized PoolObject obtain() {
		final int size = free.size();
		final PoolObject object = (size > 0) ? free.remove(size - 1) : factory.create();
		object.init();
		return object;
	}

	public synchronized void release(PoolObject object) {
		object.reset();
		if (free.size() < maxFree) {
			free.add(object);
		}
	}
}
