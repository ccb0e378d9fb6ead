/*
 * Base model for a game loop. Each update call turns queued touch events into actions, runs due
 * actions through processAction and advances every game object, while draw renders the objects
 * between the subclass background and foreground hooks. update does nothing until applyLayout has
 * run once; applyLayout stores the size, calls onInitialize on the first layout or onResize on
 * later size changes, and places objects from a portrait or landscape map. The bounds rectangle
 * collects the screen area that changed during each update.
 */
package com.telvorix.androidgamesdk;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.telvorix.androidgamesdk.listeners.ListenerBundle;
import com.telvorix.androidgamesdk.listeners.MessageListener;
import com.telvorix.androidgamesdk.listeners.SettingsChangeListener;
import com.telvorix.androidgamesdk.listeners.SoundListener;
import com.telvorix.androidgamesdk.listeners.ViewUpdateListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class AndroidGame implements Serializable {
	/**
	 * Adds each non-null listener in the bundle to its list, then recurses into nestedBundle so
	 * that a whole chain registers. The lists start null and are created here on first use. Adding
	 * the same listener twice makes it get notified twice.
	 */
	public void addListeners(ListenerBundle bundle) {
		if (viewChangeListeners == null) {
			viewChangeListeners = new ArrayList<ViewUpdateListener>();
		}
		if (messageListeners == null) {
			messageListeners = new ArrayList<MessageListener>();
		}
		if (settingsListeners == null) {
			settingsListeners = new ArrayList<SettingsChangeListener>();
		}
		if (soundListeners == null) {
			soundListeners = new ArrayList<SoundListener>();
		}
		if (viewUpdateListeners == null) {
			viewUpdateListeners = new ArrayList<ViewUpdateListener>();
		}
		if (bundle.viewChangeListener != null) {
			viewChangeListeners.add(bundle.viewChangeListener);
		}
		if (bundle.messageListener != null) {
			messageListeners.add(bundle.messageListener);
		}
		if (bundle.settingsChangeListener != null) {
			settingsListeners.add(bundle.settingsChangeListener);
		}
		if (bundle.soundListener != null) {
			soundListeners.add(bundle.soundListener);
		}
		if (bundle.viewUpdateListener != null) {
			viewUpdateListeners.add(bundle.viewUpdateListener);
		}
		if (bundle.nestedBundle != null) {
			addListeners(bundle.nestedBundle);
		}
				
	}

	/**
	 * Transient fields are skipped by serialization, so they are null in a deserialized game until
	 * they are set again. bounds and bitmapManager are rebuilt lazily by their getters.
	 */
	private transient ArrayList<ViewUpdateListener> viewUpdateListeners;
	private transient ArrayList<MessageListener> messageListeners;
	private transient ArrayList<SettingsChangeListener> settingsListeners;
	private transient ArrayList<SoundListener> soundListeners;
	private transient ArrayList<ViewUpdateListener> viewChangeListeners;
	
	private transient UserInterface userInterface;
		
	/**
	 * In update, state 0 does nothing and state 2 sets full-screen bounds; draw also dims the
	 * screen in state 2. Every other value runs the game.
	 */
	protected int state;
	protected int previousState;
	
	private boolean initialized = false;
	private int width;
	private int height;
	
	protected ArrayList<AndroidGameObjectHolder> gameObjects = new ArrayList<AndroidGameObjectHolder>();
	/**
	 * Filled by addTouchEvent and drained by processTouchEvents, both under this list's own lock.
	 * Events come from a pool and are recycled after they are handled.
	 */
	private final PooledLinkedList<AndroidTouchEvent> touchEvents = new PooledLinkedList<AndroidTouchEvent>();
	/**
	 * Pending actions in first-in, first-out order, guarded by synchronizing on this list. A
	 * delayed action at the head holds back every action behind it.
	 */
	private final LinkedList<AndroidGameAction> actions = new LinkedList<AndroidGameAction>();
	
	private transient GameLayout layout;
	private transient AndroidGameThread gameThread;
	private transient RectF bounds;
	private TouchHandler touchHandler = new NullTouchHandler();
	private transient AndroidBitmapManager bitmapManager;

	/**
	 * Time of the previous update in milliseconds, used both to age delayed actions and to give
	 * objects their elapsed time.
	 */
	protected long lastUpdateTime;
	
	/**
	 * Set by invalidateLayout, applyLayout and refreshBounds so that the next update marks the
	 * whole screen as changed.
	 */
	private boolean dirty = false;
	
	public final void update() {
		if (!initialized) return;
		switch (this.getState()) {
		case 0:
			break;
		case 2:
			getBounds().set(0, 0, width, height);
			// While paused the clock is kept current, so resuming does not hand objects the whole
			// paused interval as elapsed time.
			lastUpdateTime = System.currentTimeMillis();
			break;
		default:
			// Bounds start as either the full screen or empty, and updateObjects then grows them.
			if (dirty) {
				getBounds().set(0, 0, width, height);
				dirty = false;
			} else {
				getBounds().setEmpty();
			}
			processTouchEvents(); // process all the user inputs first
			// run queued actions until one is still delayed
			synchronized (actions) {
				AndroidGameAction action = actions.poll();
				while (action != null) {
					// For example, a delay of 500 with 16 ms since the last update leaves 484. The
					// action goes back to the head and the loop stops, which keeps queue order.
					if (action.delay > 0) {
						action.delay = action.delay
								- (System.currentTimeMillis() - lastUpdateTime);
						actions.addFirst(action);
						break;
					}
					processAction(action);
					action = actions.poll();
				}
			}
			// Elapsed time is measured after touches and actions have run, and lastUpdateTime
			// moves forward by exactly that amount.
			long elapsedTimeMillis = System.currentTimeMillis() - lastUpdateTime;			
			lastUpdateTime += elapsedTimeMillis;
			updateObjects(elapsedTimeMillis);
			
		}

	}

	public final void queueAction(AndroidGameAction action) {
		// A null action, such as from a touch that produced none, is dropped here.
		if (action != null)
			addAction(action, false);
	}

	public final void addAction(AndroidGameAction action, boolean unique) {
		synchronized (actions) {
			// With unique set, the action is discarded when one with an equal non-null type is
			// already queued. Actions with a null type are never treated as duplicates.
			if (unique) {
				// make sure the queue only has one pending action of this type
				for (int i = 0; i < actions.size(); i++) {
					AndroidGameAction queued = actions.get(i);
					if (queued != null && queued.type != null
							&& queued.type.equals(action.type)) {
						return;
					}
				}
			}
			actions.add(action);
		}
	}

	public final void processTouchEvents() {
		synchronized (touchEvents) {
			AndroidTouchEvent event = touchEvents.poll();
			while (event != null) {
				queueAction(touchHandler.handleTouch(this, event, layout));
				// Each event goes back to the pool as soon as its action is queued, so a handler
				// must not keep a reference to it.
				AndroidTouchEvent.recycle(event);
				event = touchEvents.poll();
			}
		}
	}

	// grows the dirty bounds by the area each object changed
	public void updateObjects(long elapsedTimeMillis) {
		final RectF bounds = this.getBounds();
		for (int i = 0, len = gameObjects.size(); i < len; i++) {
			final AndroidGameObjectHolder holder = gameObjects.get(i);
			// RectF.union ignores an empty rectangle and replaces an empty target. So from empty
			// start bounds, a single object that changed (10,10,20,20) yields exactly that area.
			bounds.union(holder.update(elapsedTimeMillis));
		}		
	}

	/**
	 * Synchronized on the game, as initialize is, so onInitialize never runs while a frame is
	 * being drawn.
	 */
	public synchronized void draw(Canvas canvas) {
		clearBackground(canvas);
		drawBackground(canvas);
		final AndroidBitmapManager bitmapManager = getBitmapManager();
		for (int i = 0, len = gameObjects.size(); i < len; i++) {
			gameObjects.get(i).draw(canvas, bitmapManager);
		}
		drawForeground(canvas);
		
		// dim the screen while paused
		if (state == 2) {
			// A black layer at alpha 100 out of 255 darkens the finished frame.
			canvas.drawColor(Color.argb(100, 0, 0, 0));
		}
	}

	//called to clear the screen prior to drawing
	protected void clearBackground(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
	}

	protected abstract void drawBackground(Canvas canvas);

	protected abstract void drawForeground(Canvas canvas);

	protected final synchronized void initialize() {
		onInitialize();
	}

	protected abstract void onInitialize();

	protected abstract void onResize(GameLayout layout);

	public boolean addTouchEvent(MotionEvent ev) {
		synchronized (touchEvents) {
			// Only the action code and coordinates are copied into a pooled event, so nothing
			// keeps a reference to the MotionEvent.
			AndroidTouchEvent touchEvent = AndroidTouchEvent.obtain(ev.getAction(), ev.getX(), ev.getY());
			return touchEvents.add(touchEvent);
		}
	}

	/**
	 * Recycles all pending touch events and stops the game thread, but leaves queued actions and
	 * game objects as they are.
	 */
	public void reset() {
		synchronized (touchEvents) {
			while (touchEvents.size() > 0) {
				AndroidTouchEvent.recycle(touchEvents.poll());
			}
		}
		if (gameThread != null) {
			gameThread.stopThread();
		}
	}

	public void invalidateLayout() {
		// The full-screen change waits for the next update, whereas refreshBounds also sets full
		// bounds at once.
		dirty = true;
	}

	public final void applyLayout(GameLayout layout) {
		this.layout = layout;
		boolean resized = false;
		int h = layout.height;
		int w = layout.width;
		Log.d("MyApp", "Height " + Integer.toString(h));
		// The size is stored before onInitialize or onResize runs, so both see the new width and
		// height. onResize runs only on a later call whose size differs.
		if (w != width || h != height) {
			resized = true;
		}
		this.setHeight(h);
		this.setWidth(w);

		if (!this.initialized) {
			this.initialize();
			this.initialized = true;
		} else if (resized) {
			this.onResize(layout);
		}
		dirty = true;
		assignMapPoints(layout);
	}

	protected final void assignMapPoints(GameLayout layout) {
		// Holders whose id has no entry in the map keep their current placement.
		final HashMap<Integer, MapPoint> map = (layout.isLandscape()) ? this
				.buildLandscapeMap(layout) : this.buildPortraitMap(layout);
		for (AndroidGameObjectHolder holder : gameObjects) {
			MapPoint mp = map.get(holder.getHolderId());
			if (mp != null) {
				mp.applyTo(holder);
			}
		}
	}

	protected abstract HashMap<Integer, MapPoint> buildLandscapeMap(GameLayout layout);

	protected abstract HashMap<Integer, MapPoint> buildPortraitMap(GameLayout layout);

	protected void setWidth(int width) {
		this.width = width;
		// Calling getBitmapManager creates the manager through createBitmapManager on first use,
		// so that factory can first run from applyLayout.
		if (getBitmapManager() != null) {
			getBitmapManager().setWidth(width);
		}
	}

	protected void setHeight(int height) {
		this.height = height;
		if (getBitmapManager() != null) {
			getBitmapManager().setHeight(height);
		}
	}

	protected void setState(int state) {
		this.previousState = this.state;
		this.state = state;
	}

	public int getState() {
		return state;
	}

	
	public ArrayList<AndroidGameObjectHolder> getGameObjects() {
		return gameObjects;
	}

	protected abstract void processAction(AndroidGameAction action);

	public RectF getBounds() {
		// Created on first use with the current size. Later callers get the same instance, which
		// update resets and grows on every tick.
		if (bounds == null)
			this.bounds = new RectF(0, 0, width, height);
		return bounds;
	}

	protected abstract AndroidBitmapManager createBitmapManager();

	protected AndroidBitmapManager getBitmapManager() {
		if (bitmapManager == null)
			this.bitmapManager = createBitmapManager();
		return bitmapManager;
	}

	public void setTouchHandler(TouchHandler handler) {
		this.touchHandler = handler;
	}

	public void refreshBounds() {
		dirty = true;
		this.getBounds().set(0, 0, width, height);
	}

	public UserInterface getUserInterface() {
		return userInterface;
	}

	
	
	protected abstract void attachUserInterface(UserInterface userInterface);

	public final void setUserInterface(UserInterface userInterface) {
		this.userInterface = userInterface;
		attachUserInterface(userInterface);
	}

	protected void sendMessage(int messageKey, DialogData dialogData) {
		if (messageListeners != null) {
			// Delivered to each registered MessageListener in the order added; with none
			// registered the message is dropped.
			for (MessageListener messageListener : messageListeners) {
				messageListener.onMessage(messageKey, dialogData);
			}
		}
	}
	
	public boolean isInitialized() {
		return initialized;
	}
}
