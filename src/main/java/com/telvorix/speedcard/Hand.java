/*
 * A row of cards laid out to the right of the origin, each card offset by (width + spacing) times
 * its list index. A removal remembers the card's index, and the next add inserts at that index
 * once, so a card played from the hand is replaced in the same slot. Still cards are drawn under
 * moving ones, and hit tests return only still cards. Moving the origin snaps all cards into place
 * at once, while an added card animates to its slot.
 */
package com.telvorix.speedcard;

import android.graphics.Canvas;

import com.telvorix.androidgamesdk.AndroidCard;
import com.telvorix.androidgamesdk.AndroidGameObject;
import com.telvorix.androidgamesdk.BaseGameArtist;
import com.telvorix.androidgamesdk.Deck;

import java.util.ArrayList;

public class Hand extends Deck {
	
	
	private int insertIndex = -1;
	
	private int maxCards;
	
	private int cardSpacing;
	
	public Hand(int holderId) {		
		super(holderId);
		setMaxCards(4);
		
		BaseGameArtist artist = new BaseGameArtist(this) {
			
			@Override
			public void drawChildren(Canvas canvas, com.telvorix.androidgamesdk.AndroidBitmapManager bitmapManager) {
				ArrayList<AndroidGameObject> cards = Hand.this.getObjects();	
				final int len = cards.size();
				// still cards first, moving cards drawn on top
				for (int o = 0; o < 2; o++) {
					for (int i = 0; i < len; i++) {
						AndroidGameObject go = cards.get(i);
						if ((o == 0 && go.isStill() || (o==1 && !go.isStill()))) {
							go.getArtist().draw(canvas, bitmapManager);
						}
					}
				}
			}
		};
		
		setArtist(artist);
	}

	public int getMaxCards() {
		return maxCards;
	}

	public void setMaxCards(int maxCards) {
		this.maxCards = maxCards;
	}

	public int getCardSpacing() {
		return cardSpacing;
	}

	public void setCardSpacing(int cardSpacing) {
		this.cardSpacing = cardSpacing;
	}

	@Override
	public void setOriginX(int originX) {
		super.setOriginX(originX);
		layoutCards(true);
	}

	@Override
	public void setOriginY(int originY) {
		super.setOriginY(originY);
		layoutCards(true);
	}
	
	@Override
	public synchronized void clearObjects() {
		insertIndex = -1;
		super.clearObjects();
	}

	
	
	@Override
	public synchronized ArrayList<AndroidGameObject> takeAll() {
		insertIndex = -1;
		return super.takeAll();
	}

	@Override
	public AndroidGameObject addObject(AndroidGameObject go, AndroidGameObject origin) {
		if (go == null) return null;
		// Uses the slot left by the last removal, once; later adds append.
		if (insertIndex != -1) {
			// For example, removing index 1 from four cards stores 1, so the next card goes back
			// to index 1. Later adds append.
			getObjects().add(insertIndex, go);	
			insertIndex = -1;
		} else {
			getObjects().add(go);
		}
		markDirty();
		// Only the added card is placed. After a removal, the later cards keep their old spots,
		// which line up again once the freed index is filled.
		placeCard(go, false);

		return go;
	}
	
	private void placeCard(AndroidGameObject c, boolean instant) {
		final int w = (int) c.getBounds().width();
		// For example, with origin 10, width 80, spacing 12 and index 2, x is 10 + 92 * 2 = 194.
		final int x = originX + (getCardSpacing() + w)*(getObjects().indexOf(c));

		final int y = originY;
		if (instant) {
			c.setPosition(x, y);
		} else {
			c.setTarget(x, y);
		}
		c.setAngle(0);
		
	}
	
	private void layoutCards(boolean instant) {
		for (AndroidGameObject c : getObjects()) {
			placeCard(c, instant);
		}		
	}


	
	public void playCardTo(Target target, AndroidCard c) {
		// The removal runs first, so the slot is recorded before the card is added to the target.
		target.addObject(removeObject(c), null);
	}
	
	@Override
	public AndroidGameObject removeObject(AndroidGameObject go) {
		// If the card is not in the hand, indexOf gives -1 and the next add appends.
		insertIndex = getObjects().indexOf(go);
		return super.removeObject(go);
	}

	@Override
	public AndroidGameObject objectAt(int x, int y) {
		int len = objectCount;
		// The loop scans from the end, so the card drawn last, the one on top, wins when cards
		// overlap.
		for (int i = len - 1; i >= 0; i--) {
			AndroidGameObject go = getObjects().get(i);
			if (go.contains(x, y) && go.isStill()) {
				return go;
			}
		}
		return null;
	}
}
