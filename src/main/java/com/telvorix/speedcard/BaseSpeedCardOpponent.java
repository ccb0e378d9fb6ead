/*
 * A computer opponent that, while active, waits out a countdown and then looks through holder 5
 * for a still card. It plays the first such card that fits holder 4, or holder 3 if it does not
 * fit holder 4. A play moves the card toward the target's origin and attaches a runner that checks
 * the move again when the card arrives. setLevel shortens the delay by 50 ms per level, down to a
 * floor of 50 ms.
 */
package com.telvorix.speedcard;

import com.telvorix.androidgamesdk.AndroidActionRunner;
import com.telvorix.androidgamesdk.AndroidCard;
import com.telvorix.androidgamesdk.AndroidGameObject;
import com.telvorix.androidgamesdk.SoundManager;

import java.util.ArrayList;

public class BaseSpeedCardOpponent implements SpeedCardOpponent {
	private long delay = 2000L;
	private long countdown = 2000L;
	private boolean paused;
	
	@Override
	final public void update(SpeedCardGame game, long elapsedTime) {
		// While the countdown is above zero, it only counts down and returns. Once it reaches zero
		// or less, it is reset and a play is tried. With a 2000 ms delay and 16 ms updates, that
		// is about one try every 126 updates.
		if (!paused) {
			if (countdown <= 0) {
				countdown = delay;
			} else {
				countdown -= elapsedTime;
				return;
			}					
			
		} else {
			return;
		}
		
		Hand hand =(Hand) game.getHolder(5);
		ArrayList<AndroidGameObject> cards = hand.getObjects();
		final int size = cards.size();
		for (int j = 0; j < size; j++) {
			AndroidCard card = (AndroidCard) cards.get(j);
			// Only cards at rest are tried. The method returns after the first successful play, so
			// at most one card moves per countdown.
			if (card.isStill()) {
				if (tryPlayCard(game, hand, card)) {
					return;
				}
			}
		}
	}
	
	protected boolean tryPlayCard(SpeedCardGame game, Hand hand, AndroidCard card) {
		final Target firstTarget = (Target) game.getHolder(4);
		final Target secondTarget = (Target) game.getHolder(3);

		boolean firstIsValid = firstTarget.isValidMove(card);
		boolean secondIsValid = secondTarget.isValidMove(card);
		
		if (firstIsValid) {
			playCard(hand, card, firstTarget);
			return true;
		} else if (secondIsValid) {
			playCard(hand, card, secondTarget);
			return true;
		}
		
		return false;
	}
	
	protected void playCard(final Hand hand, final AndroidCard card, final Target target) {
		SoundManager.getInstance().playSound(1);
		final float x = card.getPositionX();
		final float y = card.getPositionY();
		card.setTarget(target.originX, target.originY);
		card.setActionRunner(new AndroidActionRunner() {
			@Override
			public void run() {
				card.setActionRunner(null);
				// The move is checked again on arrival. If it no longer holds, the card goes back
				// to the x and y recorded before it left.
				if (target.isValidMove(card)) {
					SoundManager.getInstance().playSound(5);
					hand.playCardTo(target, card);
				} else {
					SoundManager.getInstance().playSound(4);		
					card.setTarget(x, y);
				}
			}
		});			
	}
	
	@Override
	public void reset() {
		countdown = delay;
	}

	/**
	 * @param delay the delay to set
	 */
	public void setDelay(long delay) {
		this.delay = delay;
		countdown = delay;
	}
	
	@Override
	public void setActive(boolean active) {
		paused = !active;
	}

	@Override
	public void setLevel(int level) {
		// For example, level 10 gives 1500 ms. From level 39 up, the value is no longer above 50,
		// so the delay stays at 50 ms.
		long delayValue = 2000L - (level*50L);
		if (delayValue > 50) {
			setDelay(delayValue);
		} else {
			setDelay(50L);
		}
		
	}
}
