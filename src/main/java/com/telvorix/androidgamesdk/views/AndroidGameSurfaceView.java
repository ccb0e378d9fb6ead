/*
 * A surface view that forwards touches to its attached game. It reapplies the game's layout,
 * computed by the subclass's layoutFor, whenever the size changes. It also applies the layout when
 * a game is attached after the view already has a width.
 */
package com.telvorix.androidgamesdk.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telvorix.androidgamesdk.AndroidGame;

public abstract class AndroidGameSurfaceView extends SurfaceView
        implements SurfaceHolder.Callback, GameView {

    private Rect dirtyRect;
    protected AndroidGame game;


    protected AndroidGameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (game != null) {
            // A touch is reported handled only when a game is attached and accepts it. With no
            // game, false is returned and the superclass handler is never called.
            handled = game.addTouchEvent(event);
        }
        return handled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("Diagnostics", "onSizeChanged " + w + "X" + h);
        // A size change that happens before a game is attached applies nothing here;
        // setAndroidGame covers that case.
        if (game != null) game.applyLayout(layoutFor(w, h));
    }

    /**
     * Gets the game instance used to draw the view
     *
     * @return the game object used to draw the view
     */
    public final AndroidGame getAndroidGame() {
        return game;
    }

    public final void setAndroidGame(AndroidGame game) {
        this.game = game;
        // A width of 0 means the view has not been measured yet, so the layout waits for
        // onSizeChanged.
        if (game != null && getWidth() > 0) {
            game.applyLayout(layoutFor(getWidth(), getHeight()));
        }
    }


    public void setFormat(int format)
    {
        SurfaceHolder holder = getHolder();
        // Synchronizing on the holder keeps the format change from interleaving with other code
        // that locks the same holder.
        synchronized (holder) {
            holder.setFormat(format);
        }
    }

    /**
     * The rectangle is created lazily on first use, and the same instance is returned afterwards.
     */
    private Rect getDirtyRect() {
        if (dirtyRect == null) {
            dirtyRect = new Rect();
        }
        return dirtyRect;
    }


}
