package com.telvorix.androidgamesdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telvorix.androidgamesdk.AndroidGame;

public abstract class AndroidGameView extends View implements GameView {
	
	private AndroidGame game;

    public AndroidGameView(Context context) {
        super(context);
    }

    public AndroidGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (game != null) game.applyLayout(layoutFor(w, h));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The whole view is redrawn on every touch, before the game sees the event.
		invalidate();
		// Without a game the default View handling decides whether the touch is consumed.
		return (game != null) ? game.addTouchEvent(event) : super.onTouchEvent(event);
	}
	
	protected void onDraw(Canvas canvas) {
        // If the game is not ready then just leave.
        if (game != null && game.isInitialized()) game.draw(canvas);
	}

    /**
     * Sets the game instance used to draw the view
     * @param game game object to draw to view
     */
	public void setAndroidGame(AndroidGame game) {
		this.game = game;
        // A width of 0 means the view has not been sized yet; onSizeChanged applies the layout
        // later.
        if (game != null && getWidth() > 0) {
            game.applyLayout(layoutFor(getWidth(), getHeight()));
        }
	}

    /**
     * Gets the game instance used to draw the view
     * @return the game object used to draw the view
     */
    public AndroidGame getAndroidGame(){
        return game;
    }

    @Override
    public void invalidateArea(int left, int top, int right, int bottom) {
        // adding buffer to make sure we capture all graphics
        int vertExtra = (int) ((bottom - top) * getViewBuffer());
        int horizExtra = (int) ((right - left) * getViewBuffer());
        // postInvalidate may be called from a thread other than the UI thread.
        postInvalidate(left - horizExtra, top - vertExtra, right + horizExtra, bottom+ vertExtra);
    }

    /**
     * The view buffer is the percent extra clip area
     * that will be added to the view when it is invalidated
     * by the game.
     *
     * Defaults to 10%
     * @return the percent of extra clip area
     */
    protected float getViewBuffer() {
        return .10f;
    }

    @Override
    public boolean isReadyToDraw() {
        // This view never waits on anything before it can draw.
        return true;
    }
}
