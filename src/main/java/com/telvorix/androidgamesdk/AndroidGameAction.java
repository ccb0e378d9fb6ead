package com.telvorix.androidgamesdk;

import java.io.Serializable;

/**
 * An action queued on an {@link AndroidGame}. The type is the id, so
 * addAction(action, true) keeps one pending action per id. The delay in milliseconds counts down
 * while the game runs.
 */
public class AndroidGameAction implements Serializable {
	public final int id;
	public final Integer type;
	public long delay;

	public AndroidGameAction(int id) {
		this(id, 0L);
	}

	public AndroidGameAction(int id, long delay) {
		this.id = id;
		this.type = id;
		this.delay = delay;
	}
}
