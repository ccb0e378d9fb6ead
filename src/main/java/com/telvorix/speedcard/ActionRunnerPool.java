/*
 * Hands out reusable runners that, when run, report a dropped card to the game's onCardDropped
 * with the hand, the card, the target and a position. The position is the card's position at the
 * moment acquire is called. Six runners are reused in turn, so the seventh later acquire
 * overwrites a runner's fields.
 */
package com.telvorix.speedcard;

import com.telvorix.androidgamesdk.AndroidActionRunner;
import com.telvorix.androidgamesdk.AndroidCard;

import java.io.Serializable;

public class ActionRunnerPool implements Serializable {
	private class TargetRunner extends AndroidActionRunner implements Serializable {
		private Hand hand;
		private AndroidCard card;
		private Target target;
		private float x;
		private float y;
		
		@Override
		public void run() {
			game.onCardDropped(hand, card, target, x, y);
		}
		
		public void setHand(Hand hand) {
			this.hand = hand;
		}
		
		public void setCard(AndroidCard card) {
			this.card = card;
		}
		
		public void setTarget(Target target) {
			this.target = target;
		}
		
		public void setX(float x) {
			this.x = x;
		}
		
		public void setY(float y) {
			this.y = y;
		}		
	}
	
	private final SpeedCardGame game;
	private final TargetRunner[] runners = new TargetRunner[6];
	private int nextIndex = 0;
	
	public ActionRunnerPool(SpeedCardGame game) {
		this.game = game;
		for (int i = 0; i < runners.length; i++) {
			runners[i] = new TargetRunner();
		}		
	}
	
	/**
	 * Locks the pool so that two callers never take the same slot. For example, when nextIndex is
	 * 5 the call returns runners[5] and nextIndex wraps back to 0.
	 */
	public AndroidActionRunner acquire(Hand hand, AndroidCard card, Target target) {
		synchronized (this) {
			TargetRunner runner = runners[nextIndex];
			runner.setTarget(target);
			runner.setCard(card);
			runner.setHand(hand);
			// The position is read now, not when the runner later runs.
			runner.setX(card.getPositionX());
			runner.setY(card.getPositionY());			
			nextIndex++;
			if (nextIndex >= runners.length) {
				nextIndex = 0;
			}
			return runner;
		}
	}
}
