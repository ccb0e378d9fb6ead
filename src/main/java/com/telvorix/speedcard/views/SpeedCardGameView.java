package com.telvorix.speedcard.views;

import android.content.Context;
import android.util.AttributeSet;

import com.telvorix.androidgamesdk.GameLayout;
import com.telvorix.androidgamesdk.views.AndroidGameView;

/**
 * The table of the game screen. Cards are 5 by 7 and as large as SpeedCardGame's maps allow with
 * holders 1 to 7 on screen and apart: in landscape 8 card widths across and 3.75 card heights
 * down; in portrait 5 card widths across and 5.8 card heights down, where the two draw piles stand
 * one above the other. Each keeps a little room to spare.
 */
public class SpeedCardGameView extends AndroidGameView {

    public SpeedCardGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GameLayout layoutFor(int width, int height) {
        final int cardWidth;
        if (width > height) {
            cardWidth = Math.min(width / 9, height * 5 / 28);
        } else {
            cardWidth = Math.min(width / 5, height * 5 / 42);
        }
        return new GameLayout(width, height, cardWidth, cardWidth * 7 / 5);
    }
}
