/*
 * Treats a holder as a pile of cards whose last list element is the top card. Added objects are
 * sent moving toward the deck origin with their angle reset to 0, and dealTo moves the top card
 * into another holder. The deck's rectangle is cached, and any change to size or origin drops the
 * cache.
 */
package com.telvorix.androidgamesdk;

import android.graphics.Rect;

import java.util.Collections;

/**
 * This class contains methods that allow a Deck object to act just like a deck
 * of cards.
 * 
 */

public class Deck extends AndroidGameObjectHolder {

	protected boolean collapsed;
	boolean showCount;
	private transient Rect cachedDeckRect;
	
	public Deck(int holderId) {
		super(holderId);
		this.setArtist(new DeckArtist(this));
	}
	

	@Override
	public AndroidGameObject addObject(AndroidGameObject object, AndroidGameObject relatedObject) {
		AndroidGameObject gobj = null;
		if (object != null) {
			// setTarget, unlike setPosition, only sets velocities, so the card slides to the
			// origin through its updater instead of jumping there.
			object.setTarget(this.originX, this.originY);
			// A fractional angle would throw here, but 0 always passes.
			object.setAngle(0);
			gobj = super.addObject(object, null);
		}
		return gobj;
	}

	public void shuffle() {
		Collections.shuffle(getObjects());
	}

	/**
	 * Returns null on an empty deck. The card is added through the target's own addObject, so a
	 * Deck target also sets it moving to that deck's origin.
	 */
	public AndroidGameObject dealTo(AndroidGameObjectHolder target) {
		AndroidGameObject top = null;
		int size = getObjects().size();
		if (size > 0) {
			top = getObjects().get(size-1);
			target.addObject(this.removeObject(top), null);
		}
		return top;
	}

	public void setShowCount(boolean showCount) {
		this.showCount = showCount;
	}


	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		cachedDeckRect = null;
	}


	@Override
	public void setHeight(int height) {
		super.setHeight(height);
		cachedDeckRect = null;
	}


	@Override
	public void setOriginX(int originX) {
		super.setOriginX(originX);
		cachedDeckRect = null;
	}


	@Override
	public void setOriginY(int originY) {
		super.setOriginY(originY);
		cachedDeckRect = null;
	}
	
	/**
	 * Built lazily; getWidth and getHeight substitute 100 when the size is 0.
	 */
	public Rect getRect() {
		if(cachedDeckRect == null) {
			cachedDeckRect = new Rect(this.originX, this.originY, this.originX+this.getWidth(), this.originY+this.getHeight());
		}
		return cachedDeckRect;
	}
	
}
