package com.telvorix.androidgamesdk;

import android.graphics.RectF;
import android.util.Log;

import com.telvorix.androidgamesdk.views.GameView;

/**
 * The purpose of AndroidGameThread is to decouple the game logic from the UI. This allows
 * for it to render frames without any direct interruption from the user. When the
 * AndroidGameThread is running, it queries the current AndroidGame to perform
 * updates.
 * 
 * @see AndroidGame
 * 
 */
public class AndroidGameThread extends AndroidThread {

	private GameView gameView;

	private AndroidGame game;

	public AndroidGameThread() {
		setName("AndroidGameThread");
	}

	/**
	 * The 5 ms sleep throttles the loop. An interrupt is only logged and the step still runs. The
	 * invalidated area is rounded outward to whole pixels.
	 */
	@Override
	protected void step() {
		try {
			// Wait 5ms between steps
			sleep(5);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// The game view needs to be ready for the game to update...
		if (gameView.isReadyToDraw()) {
			// This updates the model
			game.update();
			// and then invalidates the gameView
			RectF updateRect = game.getBounds();
			if(!updateRect.isEmpty())
				gameView.invalidateArea((int)updateRect.left, (int)updateRect.top, (int)Math.ceil(updateRect.right), (int)Math.ceil(updateRect.bottom));
		}
	}

	/**
	 * Runs on this thread after the loop. Afterwards startThread throws until both setGame and
	 * setGameView are called again.
	 */
	@Override
	protected void onThreadExit() {
		// Clear out our references.
		game = null;
		gameView = null;
	}

	@Override
	public synchronized void startThread() {
		// Before we make the call to start our thread, ensure that we have
		// been provided with an AndroidGame
		if (game == null) {
			// There's no androidGame!
			Log.e("AndroidGameThread", "Game is null, could not start thread.");
			throw new UnsupportedOperationException("androidGame can not be null!");
		}
		// Also ensure that there is a gameView.
		if (gameView == null) {
			// There's no gameView!
			throw new UnsupportedOperationException("gameView can not be null!");
		}
		// We're just about to start our thread. If you need to do any
		// pre/post updates, do them here.
		game.lastUpdateTime = System.currentTimeMillis();
		// Finally start our thread.
		super.startThread();
	}

	public void setGame(AndroidGame androidGame) {
		this.game = androidGame;

	}

	public void setGameView(GameView gameView) {
		this.gameView = gameView;
	}

}
