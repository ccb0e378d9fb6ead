/*
 * Base for updaters acting on one GameObject, set by constructor or setObject, and sharing a
 * reusable scratch rectangle.
 */
package com.telvorix.androidgamesdk;

import android.graphics.RectF;

import java.io.Serializable;

public abstract class ObjectUpdater implements Updates, Serializable {
	protected GameObject object;
	 private transient RectF bounds = new RectF();
	
	public ObjectUpdater() {
	}

	public ObjectUpdater(final GameObject object) {
		this.object = object;
	}

	public void setObject(GameObject object) {
		this.object = object;
	}
	
	/**
	 * Transient, so null after deserialization; rebuilt here.
	 */
	protected RectF getBounds() {
		if (bounds == null) {
			bounds = new RectF();
		}
		return bounds;
	}
	
	

}
