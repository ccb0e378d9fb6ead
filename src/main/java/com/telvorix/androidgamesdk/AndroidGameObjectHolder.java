package com.telvorix.androidgamesdk;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a collection of {@link AndroidGameObject}'s. Can be used in two ways:
 * 
 * 1) This class can be instantiated, where objects are added or removed from it by another object.
 * 
 * 2) Can be extended to add convenience methods to the class. 
 *
 */
public class AndroidGameObjectHolder implements Serializable, Iterable<AndroidGameObject>, Iterator {

	private boolean dirty;
	/**
	 * Snapshot of objects.size(), refreshed by markDirty, refreshCount and update. objectAt,
	 * hasNext and DeckArtist read this snapshot, not the live list.
	 */
	protected int objectCount;
	public final ArrayList<AndroidGameObject> objects = new ArrayList<AndroidGameObject>();
	protected int width;
	protected int height;
	private int iterIndex;
	public int originX;
	public int originY;
	private Integer holderId;
	private Artist artist;
	private transient RectF cachedRect;
	private int margin;
	
	public AndroidGameObjectHolder(int holderId) {
		this.holderId = holderId;
		setArtist(new BaseGameArtist(this));
		setMargin(1);
	}

	/**
	 * relatedObject is ignored here.
	 */
	public synchronized AndroidGameObject addObject(AndroidGameObject object, AndroidGameObject relatedObject) {
		getObjects().add(object);
		this.markDirty();
		return object;
	}
	
	public synchronized AndroidGameObject removeObject(AndroidGameObject object) {
		getObjects().remove(object);
		this.markDirty();
		return object;
	}
	
	/**
	 * Method draws this object on the given canvas. A default implementation is
	 * provided that will trigger draw calls on all child
	 * {@link AndroidGameObject Objects}.
	 * 
	 * @param canvas
	 * @param bitmaps
	 */
	public final synchronized void draw(Canvas canvas,
			AndroidBitmapManager bitmaps) {
		getArtist().draw(canvas, bitmaps);
	}


	/**
	 * Call update on all child {@link AndroidGameObject Objects}.
	 * 
	 * @param elapsedTimeMS
	 * @return a {@link RectF} representing the changed bounds
	 */
	public synchronized RectF update(long elapsedTimeMS) {
		// When dirty, the pass starts from the full holder area so added or removed objects get
		// repainted. Otherwise it starts empty. The result is the shared cached rect, also filled
		// by computeBounds. A non-empty result grows by margin on each side: with margin 1,
		// (10,10,20,20) becomes (9,9,21,21).
		final RectF boundsRef;
		if(dirty) {
			dirty = false;
			boundsRef = computeBounds();
		} else {
			boundsRef = getCachedRect();
			boundsRef.setEmpty();
		}
		
		objectCount = objects.size();
		for (int i = objectCount - 1; i >= 0; i--) {
			final RectF bounds = objects.get(i).update(elapsedTimeMS, this);
			if(bounds != null) {
				boundsRef.union(bounds);
			}
		}
		if(!boundsRef.isEmpty()) {
			boundsRef.set(boundsRef.left - margin, boundsRef.top - margin, boundsRef.right + margin, boundsRef.bottom + margin);
		}
		return boundsRef;
	}

	public RectF getCachedRect() {
		if(cachedRect == null) {
			cachedRect =  new RectF();
		}
		return cachedRect;
	}

	/**
	 * Computes the area covered by this holder and all child {@link AndroidGameObject Objects}.
	 * 
	 * @return the combined bounds
	 */
	public RectF computeBounds() {
		// Object bounds are rounded outward to whole pixels: left and top are truncated, right and
		// bottom use ceil. For example, 10.4..20.2 becomes 10..21.
		final RectF bounds = getCachedRect(); 
		bounds.set(originX, originY, originX+width, originY+height);
		int i, k;
		ArrayList<AndroidGameObject> list = getObjects();
		for (i=0, k=list.size(); i < k; i++) {
			final RectF objBounds = list.get(i).getBounds();
			bounds.union((int)objBounds.left, (int)objBounds.top, 
					(int)Math.ceil(objBounds.right), (int)Math.ceil(objBounds.bottom) );
		}
		return bounds;
	}

	/**
	 * This method scans over all {@link AndroidGameObject}'s, topmost first, and returns the first
	 * one that contains the given point. If no object was found null is returned.
	 * 
	 * @param x
	 * @param y
	 * 
	 * @return
	 */

	public AndroidGameObject objectAt(int x, int y) {
		// Searches from the end because later objects are drawn on top. Only the first objectCount
		// entries are searched.
		int i;
		for (i = objectCount - 1; i>=0; i--) {
			if ( getObjects().get(i).contains(x, y)) {
				return getObjects().get(i);
			}
		}
		return null;
	}

	public int refreshCount() {
		this.objectCount = this.objects.size();
		return this.objectCount;
	}

	@Override
	public boolean hasNext() {
		return iterIndex < objectCount;
	}

	@Override
	public Object next() {
		return this.nextObject();
	}
	
	public AndroidGameObject nextObject() {
		return objects.get(iterIndex++);
	}
	

	@Override
	public void remove() {
	}
	
	/**
	 * The holder is its own iterator and this resets a shared index, so only one iteration can be
	 * in progress at a time.
	 */
	@Override
	public Iterator<AndroidGameObject> iterator() {
		iterIndex = 0;
		return this;
	}

	/**
	 * Listeners are called before the field is updated, so each receives the old width.
	 */
	public synchronized void setWidth(int width) {
		final ArrayList<AndroidGameObject> objects = this.objects;
		for (Iterator<AndroidGameObject> itr = objects.iterator(); itr.hasNext();) {
			itr.next().getChangeListener().widthChanged(this.width, width);
		}
		this.width = width;

	}

	/**
	 * Zero means unset; it is replaced with 100 and stored.
	 */
	public int getWidth() {
		if(width == 0)
			width = 100;
		return width;
	}

	public synchronized void setHeight(int height) {
		final ArrayList<AndroidGameObject> objects = this.objects;
		for (Iterator<AndroidGameObject> itr = objects.iterator(); itr.hasNext();) {
			itr.next().getChangeListener().heightChanged(this.height, height);
		}
		this.height = height;
	}

	public int getHeight() {
		if(height == 0)
			height = 100;
		return height;
	}

	public ArrayList<AndroidGameObject> getObjects() {

		return objects;
	}



	/**
	 * Adds all of the AndroidGameObjects in the parameter objects into this objectHolder. 
	 * The AndroidGameObjects in the parameter will be moved to the origin of this objectholder.
	 * 
	 * @param objects to add
	 */

	public synchronized void addAll(ArrayList<AndroidGameObject> objects) {
		// The second markDirty refreshes objectCount after the add. Every added object is placed
		// at this holder's origin.
		markDirty();
		getObjects().addAll(objects);
		for (AndroidGameObject obj : objects) {
			obj.setPosition(originX, originY);
		}
		markDirty();
	}

	public Artist getArtist() {
		return artist;
	}

	public void setArtist(Artist artist) {
		this.artist = artist;
	}
	
	/**
	 * Sets the dirty flag to true, causing this object to clear, then calculate, its bounds on the next update
	 */
	public void markDirty() {
		dirty = true;
		objectCount = objects.size();
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}
	
	public Integer getHolderId() {
		return holderId;
	}
	

	/**
	 * Every object is moved so its left edge sits at the new origin, whatever its previous offset.
	 */
	public synchronized void setOriginX(int originX) {
		final ArrayList<AndroidGameObject> objects = this.objects;
		for (Iterator<AndroidGameObject> itr = objects.iterator(); itr.hasNext();) {
			itr.next().getChangeListener().originXChanged(this.originX, originX);
		}
		this.originX = originX;
	}
	
	public synchronized void setOriginY(int originY) {
		final ArrayList<AndroidGameObject> objects = this.objects;
		for (Iterator<AndroidGameObject> itr = objects.iterator(); itr.hasNext();) {
			itr.next().getChangeListener().originYChanged(this.originY, originY);
		}
		this.originY = originY;
	}


	public synchronized void clearObjects() {
		this.objects.clear();
		markDirty();
	}

	/**
	 * Remove all of the objects from this objectHolder and returns the objects removed from this objectHolder in an arraylist.
	 * 
	 * @return the objects that were removed from this holder.
	 */
	public synchronized ArrayList<AndroidGameObject> takeAll() {
		// The copy is made before clearing, so the returned list keeps the objects.
		final ArrayList<AndroidGameObject> takenObjects = new ArrayList<AndroidGameObject>(objects);
		this.clearObjects();
		return takenObjects;
	}
}
