/*
 * Holds a card's rank, suit and index. A new card starts face down and disabled, and both flags
 * can be set but not read here.
 */
package com.telvorix.speedcard;

import java.io.Serializable;

public class Card implements Serializable {

	public int rank = 0;
	public int suit = 0;
	private boolean faceUp;
	private boolean enabled;
	public int index = 0;

	public Card() {
		setFaceUp(false);
		setEnabled(false);
	}

	public void setFaceUp(boolean faceUp) {
		this.faceUp = faceUp;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
