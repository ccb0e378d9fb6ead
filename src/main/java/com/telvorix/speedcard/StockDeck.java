/*
 * Deck that shows its card count and draws through StockDeckArtist. Whenever its origin changes it
 * re-aims every held card at the new spot, and each dealt card gets a flip-and-move updater.
 */
package com.telvorix.speedcard;

import com.telvorix.androidgamesdk.AndroidGameObject;
import com.telvorix.androidgamesdk.AndroidGameObjectHolder;
import com.telvorix.androidgamesdk.Deck;

public class StockDeck extends Deck {

	public StockDeck(int holderId) {
		super(holderId);
		setShowCount(true);
		setArtist(new StockDeckArtist(this));
	}
	
	@Override
	public void setOriginX(int originX) {
		super.setOriginX(originX);
		updateCardPositions();
	}

	@Override
	public void setOriginY(int originY) {
		super.setOriginY(originY);
		updateCardPositions();
	}	
	
	/**
	 * Cards are given a target rather than moved, so they travel to the new origin.
	 */
	private void updateCardPositions(){
		for(AndroidGameObject card : getObjects()){
			card.setTarget(originX, originY);
		}
	}
 
	@Override
	public AndroidGameObject dealTo(AndroidGameObjectHolder holder){
		AndroidGameObject card = super.dealTo(holder);
		// A null result from super.dealTo gets no updater.
		if(card != null){
			card.setUpdater(FlipAndMoveUpdater.obtain(card));
		}		
		return card;
	}
	
}
