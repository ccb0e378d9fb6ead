/*
 * Draws a Deck in one of two modes. When collapsed, it draws every card through a BaseGameArtist.
 * Otherwise it draws only the cards not resting exactly at the origin, draws one back bitmap over
 * the deck rectangle when the deck is not empty, and, if showCount is set, draws the card count at
 * the deck's center.
 */
package com.telvorix.androidgamesdk;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;

public class DeckArtist implements Artist {

	private final Deck deck;
	private final Artist childArtist;
	
	public DeckArtist(Deck deck) {
		this.deck = deck;
		this.childArtist = new BaseGameArtist(this.deck);
	}
	
	@Override
	public void draw(Canvas canvas, AndroidBitmapManager bitmaps) {
		final Deck deck = this.deck;
		if(deck.collapsed) {
			drawChildren(canvas, bitmaps);
		} else {
			drawCards(canvas, bitmaps, deck);	
			drawDeckBack(canvas, bitmaps, deck);
			drawCount(canvas, deck);
		}
		
	}


	protected void drawChildren(Canvas canvas, AndroidBitmapManager bitmaps) {
		childArtist.draw(canvas, bitmaps);
	}


	protected void drawCards(Canvas canvas, AndroidBitmapManager bitmaps,
			final Deck deck) {
		final ArrayList<AndroidGameObject> objects = deck.getObjects();
		// Loops over objectCount rather than the list size, and that count is refreshed by the
		// holder's markDirty and update. A card whose top-left equals the origin is skipped,
		// because the back bitmap drawn next covers it.
		for (int i = deck.objectCount - 1; i >= 0; i--) {
			final AndroidGameObject cobj = objects.get(i);
			if(cobj.bounds.top != deck.originY || cobj.bounds.left != deck.originX)
				cobj.getArtist().draw(canvas, bitmaps);
		}
	}


	protected void drawCount(Canvas canvas, Deck deck) {
		if(deck.showCount) {
			// Center alignment centers the text horizontally on the deck, and its baseline sits at
			// the vertical middle.
			canvas.drawText(Integer.toString(deck.objectCount),
					deck.originX + deck.getWidth() / 2, deck.originY
							+ deck.getHeight() / 2, getCountPaint());

		}
	}

	protected void drawDeckBack(Canvas canvas, AndroidBitmapManager bitmaps,
			final Deck deck) {
		if(deck.objectCount > 0)
		canvas.drawBitmap(bitmaps.getBitmap(54), null, deck.getRect()
			, null);
	}

	public Paint getCountPaint() {
		if(countPaint == null) {
			// The size is half the deck width at the first call; since the paint is cached, later
			// width changes do not resize the text.
			float textSize = deck.getWidth() / 2;
			countPaint = new Paint();
			countPaint.setColor(Color.WHITE);
			countPaint.setTextSize(textSize);
			countPaint.setShadowLayer(2, 1, 1, Color.BLACK);
			countPaint.setTypeface(Typeface.create("Arial", Typeface.BOLD_ITALIC));
			countPaint.setTextAlign(Paint.Align.CENTER);
		}
		return countPaint;
	}
	private transient Paint countPaint;

}
