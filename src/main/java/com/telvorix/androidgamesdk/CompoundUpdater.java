/*
 * Runs every child updater in the order they were added and unions their changed areas into the
 * rectangle from getBounds. It returns null when no child reported an area, and that rectangle
 * otherwise.
 */
package com.telvorix.androidgamesdk;

import android.graphics.RectF;

import java.util.ArrayList;

public class CompoundUpdater extends ObjectUpdater {
	
	private final ArrayList<ObjectUpdater> updaters;
	
	public CompoundUpdater() {
		this.updaters = new ArrayList<ObjectUpdater>();
	}

	@Override
	public RectF update(long elapsedTimeMS, AndroidGameObjectHolder holder) {
		final RectF result = getBounds();
		// Cleared first so areas from an earlier frame do not carry over.
		result.setEmpty();
		for(int i = 0, k = updaters.size(); i < k; i++) {
			final RectF rect = updaters.get(i).update(elapsedTimeMS, holder);
			if(rect != null)
				result.union(rect);
		}
		return result.isEmpty() ? null : result;
	}
	
	public void addUpdater(ObjectUpdater updater) {
		updaters.add(updater);
	}

	/**
	 * Only updaters already added receive the object; addUpdater does not pass the object to an
	 * updater added later.
	 */
	@Override
	public void setObject(GameObject gameObject) {
		super.setObject(gameObject);
		for(int i = 0, k = updaters.size(); i < k; i++) {
			updaters.get(i).setObject(gameObject);
		}
	}

}
