/*
 * Creates a new PoolObject when ObjectPool.obtain finds no free one.
 */
package com.telvorix.androidgamesdk.util.objectpool;

public interface PoolObjectFactory {
	PoolObject create();
}
