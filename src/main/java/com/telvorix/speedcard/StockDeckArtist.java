/*
 * Draws a stock pile as blank backs, using bitmap 54 for cards and 57 for the empty pile spot.
 * Cards resting on the origin show as one back, and cards still moving are drawn at their own
 * bounds. The pile spot gets bitmap 57 while the top card is away, and drawDeckBack draws it when
 * the pile is empty.
 */
package com.telvorix.speedcard;

import android.graphics.Canvas;

import com.telvorix.androidgamesdk.AndroidBitmapManager;
import com.telvorix.androidgamesdk.AndroidGameObject;
import com.telvorix.androidgamesdk.Artist;
import com.telvorix.androidgamesdk.Deck;
import com.telvorix.androidgamesdk.DeckArtist;

public class StockDeckArtist extends DeckArtist implements Artist {
		
	public StockDeckArtist(Deck deck) {
		super(deck);
	}

	@Override
	protected void drawCards(Canvas canvas, AndroidBitmapManager bitmapManager,
			Deck deck) {
		int refreshCount = deck.refreshCount();
		// Walks from the top card down; among resting cards only index 0 paints, so a full resting
		// stack is one draw.
		for(int i = refreshCount - 1; i >= 0; i--){
			AndroidGameObject card = deck.getObjects().get(i);			
			if(card.bounds.top == deck.originY && card.bounds.left == deck.originX){
				if(i == 0)canvas.drawBitmap(bitmapManager.getBitmap(54),null, deck.getRect(),null);
			} else {
				canvas.drawBitmap(bitmapManager.getBitmap(54),null, card.bounds,null);
				if(i == refreshCount - 1){
					canvas.drawBitmap(bitmapManager.getBitmap(57),null, deck.getRect(),null);
				}
			}
		}		
	}

	@Override
	protected void drawDeckBack(Canvas canvas, AndroidBitmapManager bitmapManager,
			Deck deck) {
		if(deck.refreshCount() == 0){
			canvas.drawBitmap(bitmapManager.getBitmap(57),null, deck.getRect(),null);
		}		
	}
	
}
