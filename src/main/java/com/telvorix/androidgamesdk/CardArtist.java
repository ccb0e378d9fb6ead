package com.telvorix.androidgamesdk;

/**
 * Draws the card's bitmap stretched to its bounds.
 */
public class CardArtist extends BaseObjectArtist {

	public CardArtist(AndroidCard card) {
		super(card);
	}
}
