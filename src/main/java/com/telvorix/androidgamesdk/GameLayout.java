package com.telvorix.androidgamesdk;

/**
 * The size of the game's view and of its cards, made by a {@link com.telvorix.androidgamesdk.views.GameView}.
 */
public class GameLayout {
	public final int width;
	public final int height;
	public final int screenWidth;
	public final int screenHeight;
	public final int cardWidth;
	public final int cardHeight;

	public GameLayout(int width, int height, int cardWidth, int cardHeight) {
		this.width = width;
		this.height = height;
		this.screenWidth = width;
		this.screenHeight = height;
		this.cardWidth = cardWidth;
		this.cardHeight = cardHeight;
	}

	public boolean isLandscape() {
		return width > height;
	}
}
