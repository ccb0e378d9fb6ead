package com.telvorix.artwork.cards.largeoption;

import com.telvorix.cardslargeoption.R;

/**
 * Maps standardized card ids to the drawables of the other large card set, in CardLarge's order:
 * 0-12 clubs, 13-25 diamonds, 26-38 hearts, 39-51 spades, ace to king.
 */
public class CardLargeOption {

	private static final int[] CARDS = {
		R.drawable.card1clo, R.drawable.card2clo, R.drawable.card3clo, R.drawable.card4clo, R.drawable.card5clo, R.drawable.card6clo, R.drawable.card7clo,
		R.drawable.card8clo, R.drawable.card9clo, R.drawable.card10clo, R.drawable.card11clo, R.drawable.card12clo, R.drawable.card13clo,
		R.drawable.card1dlo, R.drawable.card2dlo, R.drawable.card3dlo, R.drawable.card4dlo, R.drawable.card5dlo, R.drawable.card6dlo, R.drawable.card7dlo,
		R.drawable.card8dlo, R.drawable.card9dlo, R.drawable.card10dlo, R.drawable.card11dlo, R.drawable.card12dlo, R.drawable.card13dlo,
		R.drawable.card1hlo, R.drawable.card2hlo, R.drawable.card3hlo, R.drawable.card4hlo, R.drawable.card5hlo, R.drawable.card6hlo, R.drawable.card7hlo,
		R.drawable.card8hlo, R.drawable.card9hlo, R.drawable.card10hlo, R.drawable.card11hlo, R.drawable.card12hlo, R.drawable.card13hlo,
		R.drawable.card1slo, R.drawable.card2slo, R.drawable.card3slo, R.drawable.card4slo, R.drawable.card5slo, R.drawable.card6slo, R.drawable.card7slo,
		R.drawable.card8slo, R.drawable.card9slo, R.drawable.card10slo, R.drawable.card11slo, R.drawable.card12slo, R.drawable.card13slo,
	};

	/**
	 * @param cardId		standardized card id, 0-51
	 * @return 			drawable resource id for the card
	 */
	public static int getCardDrawable(int cardId) {
		// Any id outside 0-51 throws, as CardLarge does.
		if (cardId < 0 || cardId >= CARDS.length) {
			throw new UnsupportedOperationException("Unknown Card Number");
		}
		return CARDS[cardId];
	}
}
