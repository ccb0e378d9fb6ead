package com.telvorix.androidgamesdk;

import java.io.Serializable;

/**
 * Work that an {@link AndroidGameObject} runs through {@link AndroidGameObject#runAction()} when
 * it comes to rest.
 */
public abstract class AndroidActionRunner implements Runnable, Serializable {
}
