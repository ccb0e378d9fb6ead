package com.telvorix.androidgamesdk.util.objectpool;

/**
 * An object an {@link ObjectPool} hands out: init runs when it is obtained, reset when it is
 * released.
 */
public interface PoolObject {
	void init();
	void reset();
}
