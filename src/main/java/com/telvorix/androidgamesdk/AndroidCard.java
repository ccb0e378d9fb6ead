/*
 * Decodes one integer card code into suit and rank and gives the card a CardArtist to draw it.
 */
package com.telvorix.androidgamesdk;

public class AndroidCard extends AndroidGameObject {
	public int suit;
	public int rank;

	public AndroidCard(int x, int y, int rc, int width, int height) {
		super(x, y, rc, width, height);
		initCard(rc);
	}

	private void initCard(int rc) {
		decodeCard(rc);
		this.setArtist(new CardArtist(this));
	}

	private void decodeCard(int rc) {
		if (rc != -1) {
			// Code 27 gives suit 2 and rank 2; codes from 0 up give ranks 1 to 13.
			this.suit = rc / 13;
			this.rank = (rc % 13) + 1;
		} else {
			suit = rank = -1;
		}
	}

	public int getRank() {
		return rank;
	}
	
}
