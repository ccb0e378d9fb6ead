package com.telvorix.androidgamesdk;

import java.io.Serializable;

/**
 * Turns a queued touch into a game action, or null for none. The handler is saved with the game.
 */
public interface TouchHandler extends Serializable {
	AndroidGameAction handleTouch(AndroidGame game, AndroidTouchEvent event, GameLayout layout);
}
