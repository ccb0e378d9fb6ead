/*
 * A card pile that shows its last one or two cards at its own origin and accepts a card only when
 * that card's rank is one away from the top card's rank, with ace (1) and king (13) counted as
 * neighbours. Moving the origin on either axis moves every held card to the new origin.
 * isValidMove decides whether a card may be played, while distanceFromTop and cardDistance give a
 * rank gap between a card and the top of the pile.
 */
package com.telvorix.speedcard;

import android.graphics.Canvas;

import com.telvorix.androidgamesdk.AndroidBitmapManager;
import com.telvorix.androidgamesdk.AndroidCard;
import com.telvorix.androidgamesdk.AndroidGameObject;
import com.telvorix.androidgamesdk.BaseGameArtist;
import com.telvorix.androidgamesdk.Deck;

import java.util.ArrayList;
import java.util.List;

public class Target extends Deck {

	public Target(int holderId) {
		super(holderId);
		setArtist(new BaseGameArtist(this) {
			@Override
			public void drawChildren(Canvas canvas,
					AndroidBitmapManager bitmapManager) {
				ArrayList<AndroidGameObject> cards = getObjects();
				int size = cards.size();
				//will handle either 1 or 2 cards
				for (int i = Math.max(0, cards.size() - 2); i < size; ++i){
					cards.get(i).getArtist().draw(canvas, bitmapManager);
				}
			}
			
		});
	}

	@Override
	public void setOriginX(int left) {
		super.setOriginX(left);
		updateCardPositions();
	}

	@Override
	public void setOriginY(int top) {
		super.setOriginY(top);
		updateCardPositions();
	}
	
	private void updateCardPositions() {
		List<AndroidGameObject> cards = getObjects();
		for (AndroidGameObject card: cards){
			card.setPosition(originX, originY);
		}
	}

	public boolean isValidMove(AndroidCard card){
		
		boolean retVal = true;
		// The value from refreshCount() is used as the card count, so an empty pile (0) rejects
		// every card.
		int idx = refreshCount();
		if (idx > 0) {
			ArrayList<AndroidGameObject> cards = getObjects();
			AndroidCard topCard = (AndroidCard) cards.get(idx - 1);
			int topCardRank = topCard.getRank();
			if (topCardRank != -1) { //-1 indicates blank spot
				int cardRank = card.getRank();
				int cardDelta = Math.abs(topCardRank - cardRank);
				// Example: a top card of 5 accepts 4 or 6, a top of 1 accepts 2 or 13, and a top
				// of 13 accepts 12 or 1; a blank top of -1 skips this test and accepts any card.
				if ((cardDelta != 1) && !(topCardRank == 1 && cardRank == 13) 
						&& !(topCardRank == 13 && cardRank == 1)) {
					retVal = false;
				}
			}
		} else {
			retVal = false;
		}
		return retVal;
	}
	
	public int distanceFromTop(AndroidCard card) {
		// An empty pile reports 13 rather than comparing against a top card.
		return objectCount == 0 ? 13 : 
			cardDistance(card, (AndroidCard) getObjects().get(objectCount - 1));
	}
	
	/**
	 * Returns 1 when c2 is blank (-1) or when the pair is king and ace; otherwise it returns the
	 * rank gap, e.g. 3 against 7 gives 4.
	 */
	public static int cardDistance(AndroidCard c1, AndroidCard c2) {
		int retVal = 1;
		int c2Rank = c2.getRank();
		if (c2Rank != -1) { //-1 indicates blank spot
			int c1Rank = c1.getRank();
			boolean kingAce = (c2Rank == 1) && (c1Rank == 13) || 
					(c2Rank == 13) && (c1Rank == 1);
			if (!kingAce){
				retVal = Math.abs(c2Rank - c1Rank);
				if (retVal == 0){
					retVal = 2; // equal ranks count as distance 2
				}
			} 
		}
		return retVal;	
	}
}
