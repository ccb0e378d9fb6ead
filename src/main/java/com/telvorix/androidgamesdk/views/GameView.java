package com.telvorix.androidgamesdk.views;

import com.telvorix.androidgamesdk.GameLayout;

/**
 * Represents the main view portion of the GUI for a game
 * such as a chess board, a game field, or a card game views.
 */
public interface GameView {

    /**
     * Calculates the {@link GameLayout} object that should be
     * used to draw the view for a specified width and height.
     * This is called when the size of the view changes and is
     * use for applying a layout to the game when it is about
     * to be drawn.
     *
     * @param width  the width of the view
     * @param height the height of the view
     */
    GameLayout layoutFor(int width, int height);

    /**
     * Invalidates the given area of the view so that it is redrawn.
     *
     * @param top    the top edge of the area to redraw
     * @param left   the left edge of the area to redraw
     * @param bottom the bottom edge of the area to redraw
     * @param right  the right edge of the area to redraw
     */
    void invalidateArea(int left, int top, int right, int bottom);

    /**
     * @return true if the game is ready for the view to draw objects
     */
    boolean isReadyToDraw();

}
