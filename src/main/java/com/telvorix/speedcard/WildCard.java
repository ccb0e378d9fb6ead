package com.telvorix.speedcard;

import com.telvorix.androidgamesdk.AndroidCard;

/**
 * The blank spot that pile 7 deals once the stock is out. Its rank is -1, so a Target takes any
 * card on it. It is drawn with bitmap 56, the wildcard image.
 */
public class WildCard extends AndroidCard {

	public WildCard(int x, int y, int rc, int width, int height) {
		super(x, y, rc, width, height);
		setBitmapId(56);
	}
}
