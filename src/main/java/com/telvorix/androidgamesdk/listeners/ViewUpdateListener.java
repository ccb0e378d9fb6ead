/*
 * Declares only a nested enum of move speeds, including one for no animation.
 */
package com.telvorix.androidgamesdk.listeners;

public interface ViewUpdateListener {

	public static enum MoveSpeed { STANDARD_SPEED, MEDIUM_SPEED, FAST_SPEED, SLOW_SPEED, HINT_SPEED, NO_ANIMATION }

}
