/*
 * Runs a round-based Speed card game on the SDK's game loop. onInitialize builds the holders, and
 * a repeating 100 ms tick action deals the deck one step at a time until 52 cards are placed, then
 * switches to running. Each running frame refills both hands from their draw piles and updates the
 * opponent. It also queues a round end when a side runs out and schedules a stock deal when no
 * card in either hand fits a play pile. Taps send a card toward the nearer play pile and
 * onCardDropped scores or returns it. Round results leave through sendMessage, and requests return
 * through performAction as queued actions that processAction dispatches by id.
 */
package com.telvorix.speedcard;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;

import com.telvorix.androidgamesdk.AndroidBitmapManager;
import com.telvorix.androidgamesdk.AndroidCard;
import com.telvorix.androidgamesdk.AndroidGame;
import com.telvorix.androidgamesdk.AndroidGameAction;
import com.telvorix.androidgamesdk.AndroidGameObject;
import com.telvorix.androidgamesdk.AndroidGameObjectHolder;
import com.telvorix.androidgamesdk.AndroidTouchEvent;
import com.telvorix.androidgamesdk.Artist;
import com.telvorix.androidgamesdk.Deck;
import com.telvorix.androidgamesdk.GameLayout;
import com.telvorix.androidgamesdk.MapPoint;
import com.telvorix.androidgamesdk.SoundManager;
import com.telvorix.androidgamesdk.TouchHandler;
import com.telvorix.androidgamesdk.UserInterface;
import com.telvorix.androidgamesdk.activities.DialogManager;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * Holder ids: 1 and 2 draw piles (opponent, player), 3 and 4 play piles,
 * 5 opponent hand, 6 player hand, 7 stock pile, 8 deck.
 * States: 1 running, 2 paused, 5 starting, 10 finished.
 */
public class SpeedCardGame extends AndroidGame implements DialogManager{
	
	/**
	 * Action 4 runs dealFromStock after 2000 ms; the object is static and shared, so dealFromStock
	 * resets its delay each time.
	 */
	private static final AndroidGameAction dealDelayAction = 
			new AndroidGameAction(4, 2000L);
	/**
	 * Action 6 runs onTick; onTick re-queues this same object until the deal completes.
	 */
	private static final AndroidGameAction tickAction = 
			new AndroidGameAction(6, 100L);

	/**
	 * The current score for this game
	 */
	private int score;
	/**
	 * The high score for this game
	 */
	private int highScore;
	private int streak;
	/**
	 * The current level for this game
	 */
	private int level = 1;	
	/**
	 * Deal phase for advanceDealState: 0 fills the hands, 1 fills the stock pile, 2 fills both
	 * draw piles, then back to 0.
	 */
	private int dealState = 0;
	/**
	 * Counts ticks within the current deal phase; onTick zeroes it whenever advanceDealState
	 * reports a phase end.
	 */
	private int noPlayCount;
	private final SpeedCardOpponent opponent = new BaseSpeedCardOpponent();
	/**
	 * Cards taken from the deck in the current full deal; onTick ends dealing when it reaches 52.
	 */
	private int cardsMoved;
	/**
	 * Pile and card of the last tap whose card has not yet been dropped; both are cleared in
	 * onCardDropped.
	 */
	private Target dragTarget;
	private AndroidCard dragCard;
	/**
	 * Supplies the action runners that carry a tapped card from the hand to its chosen pile.
	 */
	private final ActionRunnerPool actionRunnerPool = new ActionRunnerPool(this);
	
	public SpeedCardGame(Context context, Handler messageHandler) {
		super();
		setTouchHandler(new SpeedCardTouchHandler());
		resetScores();
	}
	
	/**
	 * setHighScore(0) also saves 0 as the highscore stat whenever a user interface is attached.
	 */
	protected void resetScores(){
		setStreak(0);
		setHighScore(0);
		setScore(0);
	}
	
	/**
	 * Only a press (ACTION_DOWN) is handled, and a tap on a card in the player's hand plays it.
	 * Returning null means the touch itself never queues an action.
	 */
	private final class SpeedCardTouchHandler implements TouchHandler{
		@Override
		public AndroidGameAction handleTouch(AndroidGame game, AndroidTouchEvent event,
				GameLayout layout) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				final float cx = event.getTouchX();
				final float cy = event.getTouchY();
				final Hand myHand = (Hand) getHolder(6);
				// objectAt gives null when the press misses every card in the player's hand, and
				// the press is then ignored.
				final AndroidGameObject touched = myHand.objectAt((int)cx,(int)cy);
				if(touched != null){
					playCard(myHand, touched);
				}
			}
			
			return null;
		}
	}

	/**
	 * Picks the play pile with the smaller distance; the comparison is strict, so a tie (e.g. both
	 * 3) sends the card to the left pile 3.
	 */
	private void playCard(Hand myHand, AndroidGameObject object) {
		final AndroidCard c = (AndroidCard)object;
		final Target rightTarget = (Target) getHolder(4);
		final Target leftTarget = (Target) getHolder(3);
		float rightDist;
		float leftDist;
		// While an earlier card is still flying to this pile, distance is measured against that
		// card, because it will be the pile's top when it lands.
		if(rightTarget == dragTarget){
			rightDist = Target.cardDistance(c, dragCard);
		} else {
			rightDist = rightTarget.distanceFromTop(c);
		}
		
		if(leftTarget == dragTarget){
			leftDist = Target.cardDistance(c, dragCard);
		} else {
			leftDist = leftTarget.distanceFromTop(c);
		}
		
		Target target;
		if(rightDist < leftDist){
			target = rightTarget;
		} else {
			target = leftTarget;
		}
		// Recorded so that a second tap before this card lands is judged against it.
		dragTarget = target;
		dragCard = c;
		SoundManager.getInstance().playSound(1);
		c.setActionRunner(actionRunnerPool.acquire(myHand, c, target));
		c.setTarget(target.originX, target.originY);
	}
	
	/**
	 * Clearing the runner and the in-flight record first makes later taps measure against real
	 * pile tops. A valid move plays the card and adds level × 100 points, e.g. 300 on level 3; an
	 * invalid one plays sound 3 and sends the card back to (originX, originY).
	 */
	protected void onCardDropped(Hand hand, AndroidCard card, Target dropTarget, float originX, float originY) {
		card.setActionRunner(null);
		dragTarget = null;
		dragCard = null;
		if(dropTarget.isValidMove(card)){
			SoundManager.getInstance().playSound(2);
			hand.playCardTo(dropTarget,card);
			setScore(getScore() + (getLevel() * 100));
		} else {
			SoundManager.getInstance().playSound(3);
			card.setTarget(originX, originY);
		}
	}

	@Override
	protected AndroidBitmapManager createBitmapManager() {
		// Returns the singleton, so SpeedCardBitmapManager.init has to run before the game creates
		// its bitmap manager.
		return SpeedCardBitmapManager.getInstance();
	}

	@Override
	public void updateObjects(long delta) {	
		// Play logic runs only in state 1, but the base update below runs in every state so dealt
		// cards keep moving.
		if(getState() == 1){
			refillHand(6, 2);
			refillHand(5, 1);
			updateOpponent(delta);
			queueRoundEndIfEmpty();
			checkForPlayableMoves();
		}
		super.updateObjects(delta);
	}

	/**
	 * The player's side is checked first, so if both sides empty in the same frame only action 2,
	 * a win, is queued.
	 */
	private void queueRoundEndIfEmpty() {
		if(!queueIfEmpty(6, 2, 2)){
			queueIfEmpty(5, 1, 3);
		}
	}
	
	/**
	 * Queues the action when both the hand and its draw pile are empty, and reports whether it
	 * did. It can queue on several frames before the action runs, and finishRound ignores repeats
	 * once the state is 10.
	 */
	private boolean queueIfEmpty(int holderId, int deckId, int action){
		final Hand hand = (Hand) getHolder(holderId);
		final Deck deck = (Deck) getHolder(deckId);
		boolean retval = false;
		if(hand.refreshCount() == 0 && deck.refreshCount() == 0){
			queueAction(new AndroidGameAction(action));
			retval = true;
		}
		return retval;
	}
	
	/**
	 * Returns as soon as any card in either hand is a valid move on either play pile; only when
	 * none is does it schedule the stock deal.
	 */
	private void checkForPlayableMoves(){
		final Target rightTarget = (Target) getHolder(4);
		final Target leftTarget = (Target) getHolder(3);
		final Hand hand = (Hand) getHolder(6);
		final ArrayList<AndroidGameObject> cards = hand.getObjects();
		final int size = cards.size();
		for(int i = 0; i < size; i++){
			final AndroidCard c = (AndroidCard) cards.get(i);
			final boolean rightMove = rightTarget.isValidMove(c);
			final boolean leftMove = leftTarget.isValidMove(c);
			if(rightMove || leftMove){ 
				return;
			}
		}
		final Hand aiHand = (Hand) getHolder(5);
		final ArrayList<AndroidGameObject> aiCards = aiHand.getObjects();
		final int aiSize = aiCards.size();
		for(int i = 0; i < aiSize; i++){
			final AndroidCard c = (AndroidCard) aiCards.get(i);
			final boolean rightMove = rightTarget.isValidMove(c);
			final boolean leftMove = leftTarget.isValidMove(c);
			if(rightMove || leftMove){
				return;
			}
		}			
		addAction(dealDelayAction, true);
	}
	
	/**
	 * Resets the opponent and flips one stock card onto each play pile, the left one at double
	 * speed. After the stock runs out, its override in onInitialize deals wild cards instead.
	 */
	protected void dealFromStock() {
		dealDelayAction.delay = 2000;
		final StockDeck stockDeck = (StockDeck) getHolder(7);
		opponent.reset();
		final Target rightTarget = (Target) getHolder(4);
		final Target leftTarget = (Target) getHolder(3);
		final AndroidGameObject obj = stockDeck.dealTo(leftTarget);
		obj.setSpeed(obj.getSpeed() * 2);
		stockDeck.dealTo(rightTarget);		
	}	
	
	private void updateOpponent(long delta){
		opponent.update(this, delta);
	}

	/**
	 * Deals at most one card per call, and only when the hand is below its maximum and the draw
	 * pile still holds cards.
	 */
	protected void refillHand(int handAddress, int deckAddress){
		final Hand hand = (Hand) getHolder(handAddress);
		if(hand.refreshCount() < hand.getMaxCards()){
			final Deck drawPile = (Deck) getHolder(deckAddress);
			if(drawPile.refreshCount() > 0) {
				drawPile.dealTo(hand);
			}
		}
	}

	/**
	 * Ids: 1 next level, 2 win, 3 loss, 4 stock deal, 5 restart, 6 deal tick; any other id is
	 * ignored.
	 */
	@Override
	protected void processAction(AndroidGameAction gameAction) {
		switch(gameAction.id){
		case 1:
			advanceLevel();
			break;
		case 2:
		case 3:
			finishRound(gameAction.id);
			break;
		case 4:
			dealFromStock();
			break;
		case 5:
			restartGame();
			break;
		case 6:
			onTick();
			break;
		}
	}
	
	private void restartGame(){
		resetScores();
		startLevel(1);
	}	
	
	/**
	 * Gathers, shuffles and redeals all cards through the tick action; the game only returns to
	 * state 1 once onTick counts 52 dealt cards.
	 */
	private void startLevel(int level){
		setState(5);
		setLevel(level);
		dealAllCards();
		opponent.setLevel(getLevel());
		opponent.setActive(true);
		refreshBounds();
		addAction(tickAction, false);
	}
	
	private void advanceLevel(){
		startLevel(getLevel() + 1);
	}
	
	/**
	 * Finishes the round
	 * @param actionId the action id, 2 for a win and 3 for a loss
	 */
	private void finishRound(int actionId){
		// Only the first round-end action after play reaches finishAsWin or finishAsLoss; later
		// ones find state 10 and do nothing.
		if(getState() != 10){
			opponent.setActive(false);
			setState(10);
			if(actionId == 2){
				finishAsWin();
			} else {
				finishAsLoss();
			}
		}
	}

	@Override
	protected void drawBackground(Canvas canvas) {
		final AndroidBitmapManager bitmapManager = getBitmapManager();
		// Bitmap 55 is the background already scaled to the view size by SpeedCardBitmapManager,
		// which is why clearBackground can stay empty.
		canvas.drawBitmap(bitmapManager.getBitmap(55),0,0,null);		
	}

	@Override
	protected void drawForeground(Canvas canvas) {
	}

	@Override
	protected void clearBackground(Canvas canvas) {
		//Do nothing
	}

	/**
	 * Requests the 52 face bitmaps and bitmap 56 up front, then adds holders 8, 3, 4, 1, 2, 5, 6
	 * and 7 once each, the ids getHolder later looks up.
	 */
	@Override
	protected void onInitialize() {
		for(int i = 0; i < 52; i++){
			SpeedCardBitmapManager.getInstance().getBitmap(i);
		}
		SpeedCardBitmapManager.getInstance().getBitmap(56);
		setState(5);
		//create the deck before shuffling
		final Deck deck = new Deck(8);
		// Deck 8 draws nothing, and both layout maps place it off screen; it only stores cards
		// between deals.
		deck.setArtist(new Artist(){
			@Override
			public void draw(Canvas c, AndroidBitmapManager bitmapManager) {
				//Do nothing deck draws nothing
			}			
		});
		getGameObjects().add(deck);
		final Target leftTarget = new Target(3);
		getGameObjects().add(leftTarget);
		final Target rightTarget = new Target(4);
		getGameObjects().add(rightTarget);
		final StockDeck opponentDrawPile = new StockDeck(1);
		getGameObjects().add(opponentDrawPile);
		final StockDeck playerDrawPile = new StockDeck(2);
		getGameObjects().add(playerDrawPile);
		// Every card arriving in the opponent's hand is slowed to 85% of its speed at that moment.
		final Hand hisHand = new Hand(5){
			@Override
			public AndroidGameObject addObject(AndroidGameObject object, AndroidGameObject source){
				object.setSpeed(object.getSpeed() * .85f);
				return super.addObject(object, source);
			}
		};
		getGameObjects().add(hisHand);
		final Hand myHand = new Hand(6);
		getGameObjects().add(myHand);
		// With the stock empty, each deal creates a new wild card with value -1 at the pile's
		// origin and size; dealAllCards strips these out again.
		final StockDeck stockPile  = new StockDeck(7){
			@Override
			public AndroidGameObject dealTo(AndroidGameObjectHolder holder){
				final AndroidGameObject obj;
				if(objectCount > 0){
					obj = super.dealTo(holder);
				} else {
					//Deal a wild card once the stock runs out
					final AndroidCard wild = new WildCard(originX,originY,-1,width,height);				
					obj = holder.addObject(wild,null);
				}
				return obj;				
			}
		};
		getGameObjects().add(stockPile);
		dealAllCards();
		// Dealing only happens through this tick action, one step per 100 ms.
		addAction(tickAction, false);
	}
	
	/**
	 * Under the game lock, pulls every card from holders 1 to 7 into deck 8, drops wild cards,
	 * tops the deck up to 52 and shuffles it. The top-up adds values 0, 1, 2 and so on until the
	 * count reaches 52: on the first run nothing is gathered and it creates values 0 to 51, and
	 * when all 52 were gathered it adds none.
	 */
	protected void dealAllCards(){
		synchronized(this){
			final AndroidGameObjectHolder leftTarget = getHolder(3);
			final AndroidGameObjectHolder rightTarget = getHolder(4);
			final AndroidGameObjectHolder opponentDrawPile = getHolder(1);
			final AndroidGameObjectHolder playerDrawPile = getHolder(2);
			final AndroidGameObjectHolder hisHand = getHolder(5);
			final AndroidGameObjectHolder myHand = getHolder(6);
			final AndroidGameObjectHolder stockPile = getHolder(7);
			final Deck deck = (Deck) getHolder(8);
			//first collect all of the cards
			deck.addAll(leftTarget.takeAll());
			deck.addAll(rightTarget.takeAll());
			deck.addAll(opponentDrawPile.takeAll());
			deck.addAll(playerDrawPile.takeAll());
			deck.addAll(hisHand.takeAll());
			deck.addAll(myHand.takeAll());
			deck.addAll(stockPile.takeAll());
			removeWildCards(deck);
			//now replace the ones that are missing
			for(int i = 0; i < 52 && deck.refreshCount() < 52; i++){
				deck.addObject(new AndroidCard(1,1,i,0,0),null);				
			}
			deck.shuffle();
		}
	}
	
	/**
	 * Matches are collected first and removed afterwards, so the deck's list is not changed while
	 * it is being iterated.
	 */
	private void removeWildCards(Deck deck){
		final ArrayList<AndroidGameObject> wildCards = new ArrayList<AndroidGameObject>();
		for(AndroidGameObject obj : deck.getObjects()){
			if(obj instanceof WildCard) wildCards.add(obj);
		}
		for(AndroidGameObject wild : wildCards){
			deck.removeObject(wild);
		}
	}

	/**
	 * Deals at base speed 1 and records one deal step per tick. On the tick that brings cardsMoved
	 * to 52 it applies level speed, enters state 1 and schedules the first stock deal; on any
	 * other tick it re-queues itself and stays in state 5.
	 */
	private void onTick() {
		setCardSpeeds(1);
		// Steps to the next card within a phase, or back to 0 on the tick where a phase ends.
		if(advanceDealState()){
			noPlayCount++;
		} else {
			noPlayCount = 0;
		}
		// Phase 2 stops exactly at 52, so this is the tick that finishes the deal and cardsMoved
		// starts from 0 next time.
		if(cardsMoved == 52){
			noPlayCount = 0;
			cardsMoved = 0;
			addAction(dealDelayAction, false);
			setCardSpeeds(level);
			setState(1);
		} else { 
			// Reset before re-queueing because the shared action object's delay can be changed
			// elsewhere.
			tickAction.delay = 100;
			this.queueAction(tickAction);
			setState(5);
		}
	}
	
	/**
	 * Speed is 0.5 × (1 + 0.05 × level) × the UI's float 1, and the opponent's hand moves at 85%
	 * of that. For example, level 4 with a factor of 2 gives 0.5 × 1.2 × 2 = 1.2, and 1.02 for the
	 * opponent's hand. This needs an attached user interface.
	 */
	protected void setCardSpeeds(int level){
		final float newSpeed = (.5f) * (1 + (level * .05f)) * getUserInterface().getFloat(1);
		final float opponentHandSpeed = newSpeed * .85f;
		final AndroidGameObjectHolder opponentHand = getHolder(5);
		for(AndroidGameObjectHolder holder : getGameObjects()){
			boolean isOpponentsHand = holder == opponentHand;
			for(AndroidGameObject nextObj : holder.getObjects()){
				if(isOpponentsHand){
					nextObj.setSpeed(opponentHandSpeed);
				} else {
					nextObj.setSpeed(newSpeed);
				}
			}			
		}
	}

	/**
	 * Deals one step per tick and returns false on the tick a phase ends. With the hand maximum of
	 * 4, eight cards go to the hands, ten to the stock pile, then seventeen pairs to piles 2 and 1,
	 * for 52.
	 */
	private boolean advanceDealState(){
		boolean retval = true;
		Hand myHand;
		Hand hisHand;
		Deck deck = (Deck) getHolder(8);
		if(dealState == 0){
			hisHand = (Hand) getHolder(5);
			myHand = (Hand) getHolder(6);
			int max = hisHand.getMaxCards();
			if(noPlayCount < max){
				deck.dealTo(hisHand);
				cardsMoved += 1;
			}
			max = myHand.getMaxCards();
			if(noPlayCount < max){
				deck.dealTo(myHand);
				cardsMoved += 1;
			}
			if(noPlayCount == max){
				dealState = 1;
				retval = false;
			}
		} else if(dealState == 1){
			final StockDeck stockPile = (StockDeck) getHolder(7);
			int max = 10;
			if(noPlayCount < max){
				deck.dealTo(stockPile);
				cardsMoved += 1;
			}
			if(noPlayCount == max){
				dealState = 2;
				retval = false;
			}
		} else if(dealState == 2){
			final AndroidGameObjectHolder playerDrawPile = getHolder(2);
			final AndroidGameObjectHolder opponentDrawPile = getHolder(1);
			if(cardsMoved < 51){
				deck.dealTo(playerDrawPile);
				deck.dealTo(opponentDrawPile);
				cardsMoved += 2;
			}
			if(cardsMoved >= 52){
				dealState = 0;
				retval = false;
			}
		}
		return retval;
	}
	
	/**
	 * Linear search that returns the first holder with the id, or null; callers cast the result
	 * directly, so the ids must be ones added in onInitialize.
	 */
	public AndroidGameObjectHolder getHolder(int id){
		final int size = getGameObjects().size();
		for(int i = 0; i < size; i++){
			final AndroidGameObjectHolder holder = getGameObjects().get(i);
			if(holder.getHolderId() == id) return holder;
		}
		return null;		
	}
	
	@Override
	protected void onResize(GameLayout gameLayout) {
		//do nothing
	}

	/**
	 * Play piles 3 and 4 sit in row 1 of a three-row grid, pushed 0.75 card widths outward from
	 * columns 1 and 2. Hands 5 and 6 sit at column 0 in rows 0 and 2, draw piles 1 and 2 use the
	 * rows of a two-row grid, stock 7 is in column 3, and deck 8 is two card widths past the right
	 * edge.
	 */
	@Override
	protected HashMap<Integer, MapPoint> buildLandscapeMap(GameLayout gameLayout) {
		final int width = gameLayout.screenWidth;
		final int height = gameLayout.screenHeight;
		final int cardWidth = gameLayout.cardWidth;
		final int cardHeight = gameLayout.cardHeight;
		final HashMap<Integer,MapPoint> map = new HashMap<Integer, MapPoint>();
		final Grid farGrid = new Grid(width, cardWidth, 4, (int)(cardWidth * 2.0f), (int)(cardWidth * 2.0f));		
		final Grid closeGrid = new Grid(width, cardWidth, 4, (int)(cardWidth * .25f), (int)(cardWidth * .25f));
		final Grid verticalGrid = new Grid(height, cardHeight, 3, (int)(cardHeight * .5f), (int)(cardHeight * .25f));
		final Grid extremeVertical = new Grid(height, cardHeight, 2, (int)(cardHeight * 1.0f), (int)(cardHeight * .75f));
				
		map.put(3, new MapPoint(farGrid.getPosition(1) - (int)(cardWidth * .75f), verticalGrid.getPosition(1), cardWidth, cardHeight));
		map.put(4, new MapPoint(farGrid.getPosition(2) + (int)(cardWidth * .75f), verticalGrid.getPosition(1), cardWidth, cardHeight));				
		map.put(1, new MapPoint(closeGrid.getPosition(0), extremeVertical.getPosition(0), cardWidth, cardHeight));
		map.put(2, new MapPoint(closeGrid.getPosition(0), extremeVertical.getPosition(1), cardWidth, cardHeight));
		map.put(5, new MapPoint(farGrid.getPosition(0), verticalGrid.getPosition(0), cardWidth, cardHeight));
		map.put(6, new MapPoint(farGrid.getPosition(0), verticalGrid.getPosition(2), cardWidth, cardHeight));
		map.put(7, new MapPoint(closeGrid.getPosition(3), verticalGrid.getPosition(1), cardWidth, cardHeight));
		map.put(8, new MapPoint(width + cardWidth * 2, (height / 2) - (cardHeight / 2), cardWidth, cardHeight));
		((Hand)getHolder(5)).setCardSpacing(farGrid.getSpacing());
		((Hand)getHolder(6)).setCardSpacing(farGrid.getSpacing());		
		return map;
	}

	/**
	 * Uses the same ids with narrower margins. The play piles are offset only a quarter card
	 * width, and piles 1, 2 and 7 sit 1.4 card heights in from the top or bottom row.
	 */
	@Override
	protected HashMap<Integer, MapPoint> buildPortraitMap(GameLayout gameLayout) {
		final int width = gameLayout.screenWidth;
		final int height = gameLayout.screenHeight;
		final int cardWidth = gameLayout.cardWidth;
		final int cardHeight = gameLayout.cardHeight;
		final HashMap<Integer,MapPoint> map = new HashMap<Integer, MapPoint>();
		final Grid farGrid = new Grid(width, cardWidth, 4, (int)(cardWidth * .10f), (int)(cardWidth * .10f));		
		final Grid closeGrid = new Grid(width, cardWidth, 4, (int)(cardWidth * .10f), (int)(cardWidth * .10f));
		final Grid verticalGrid = new Grid(height, cardHeight, 3, (int)(cardHeight * .50f), (int)(cardHeight * .50f));
		
		map.put(3, new MapPoint(farGrid.getPosition(1) - (int)(cardWidth * .25f), verticalGrid.getPosition(1), cardWidth, cardHeight));
		map.put(4, new MapPoint(farGrid.getPosition(2) + (int)(cardWidth * .25f), verticalGrid.getPosition(1), cardWidth, cardHeight));				
		map.put(1, new MapPoint(closeGrid.getPosition(0), (int)(verticalGrid.getPosition(0) + cardHeight * 1.4f), cardWidth, cardHeight));
		map.put(2, new MapPoint(closeGrid.getPosition(0), (int)(verticalGrid.getPosition(2) - cardHeight * 1.4f), cardWidth, cardHeight));
		map.put(5, new MapPoint(farGrid.getPosition(0), verticalGrid.getPosition(0), cardWidth, cardHeight));
		map.put(6, new MapPoint(farGrid.getPosition(0), verticalGrid.getPosition(2), cardWidth, cardHeight));
		map.put(7, new MapPoint(closeGrid.getPosition(3), (int)(verticalGrid.getPosition(2) - cardHeight * 1.4f), cardWidth, cardHeight));
		map.put(8, new MapPoint(width + cardWidth * 2, (height / 2) - (cardHeight / 2), cardWidth, cardHeight));
		((Hand)getHolder(5)).setCardSpacing(farGrid.getSpacing());
		((Hand)getHolder(6)).setCardSpacing(farGrid.getSpacing());
		return map;
	}
	
	public int getScore(){
		return score;
	}
	
	/**
	 * Pushes the new score together with the stored high score to the UI; with no UI attached only
	 * the field changes.
	 */
	public void setScore(int score){
		this.score = score;
		final SpeedCardUserInterface ui = (SpeedCardUserInterface) getUserInterface();
		if(ui != null){
			ui.setScores(this.score, getHighScore());
		}
	}		
	
	public int getLevel(){
		return this.level;
	}
	
	/**
	 * Also saves the level as the highlevel stat on every call, including when invalidateLayout
	 * re-applies it.
	 */
	private void setLevel(int level){
		this.level = level;
		final SpeedCardUserInterface ui = (SpeedCardUserInterface) getUserInterface();		
		if(ui != null){
			ui.setLevel(this.level);
			ui.saveStat("highlevel", level);
		}
	}
	
	public int getHighScore(){
		return this.highScore;
	}
	
	public void setHighScore(int highScore){
		this.highScore = highScore;
		final SpeedCardUserInterface ui = (SpeedCardUserInterface) getUserInterface();
		if(ui != null){
			ui.saveStat("highscore", this.highScore);
		}
	}	

	/**
	 * Loss sends message 2 and win below sends message 1 through triggerAction.
	 */
	protected void finishAsLoss(){
		triggerAction(2);		
	}
	
	protected void finishAsWin(){
		triggerAction(1);
	}

	/**
	 * After the base reset and a pause, saves high score plus current score as the highscore stat,
	 * e.g. 1200 and 300 store 1500.
	 */
	@Override
	public void reset() {
		super.reset();
		pauseGame();
		final UserInterface ui = getUserInterface();
		if(ui != null){
			ui.saveStat("highscore", getHighScore() + getScore());
		}
	}
	
	/**
	 * Re-sends level and score to the UI, then message 3, which triggerAction only sends while
	 * paused.
	 */
	@Override
	public void invalidateLayout() {
		super.invalidateLayout();
		setLevel(getLevel());
		setScore(getScore());
		triggerAction(3);
	}

	/**
	 * Messages 1 and 2 are always sent; message 3 only in state 2; any other value does nothing.
	 */
	public void triggerAction(int action) {
		switch(action){
		case 1:
			sendMessage(1,null);
			break;
		case 2:
			sendMessage(2,null);
			break;
		case 3:
			if(getState() == 2){
				sendMessage(3,null);
			}
			break;
		}	
	}
	
	/**
	 * Under the game lock, request 1 queues action 1 (next level) and request 2 queues action 5
	 * (restart); other values are ignored.
	 */
	public void performAction(int action){
		synchronized(this){
			switch(action){
			case 1:
				addAction(new AndroidGameAction(1), true);
				break;
			case 2:
				addAction(new AndroidGameAction(5), true);
				break;
			}
		}
	}
	
	public int getStreak() {
		return streak;
	}

	public void setStreak(int streak) {
		this.streak = streak;
	}	
	
	/**
	 * Accepts only a SpeedCardUserInterface, pushing the current score and level to it; any other
	 * interface raises UnsupportedOperationException.
	 */
	@Override
	protected void attachUserInterface(UserInterface ui) {
		if(ui instanceof SpeedCardUserInterface){
			((SpeedCardUserInterface)ui).setScore(score);
			((SpeedCardUserInterface)ui).setLevel(level);
		} else {
			throw new UnsupportedOperationException("Must use SpeedCardUserInterface!");
		}
		
	}

	/**
	 * Only state 1 pauses and only state 2 resumes, so a deal in progress or a finished round is
	 * left as it is.
	 */
	public void pauseGame(){
		if(getState() == 1){
			this.setState(2);
		}
	}
	
	public void resumeGame() {
		if(getState() == 2){
			this.setState(1);
		}
	}

}
