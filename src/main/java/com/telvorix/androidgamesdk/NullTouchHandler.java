/*
 * A TouchHandler whose handleTouch returns null whatever game, event or layout it is given.
 */
package com.telvorix.androidgamesdk;

/**
 * Ignores every touch.
 */
public class NullTouchHandler implements TouchHandler {

	@Override
	public AndroidGameAction handleTouch(AndroidGame game, AndroidTouchEvent event, GameLayout layout) {
		return null;
	}
}
