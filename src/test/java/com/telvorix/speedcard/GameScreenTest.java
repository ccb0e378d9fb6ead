/*
 * Drives a real game through its screen. startGame opens the main menu, clicks New Game, hands the
 * game service's binder to Robolectric and builds the game activity from the intent the menu
 * started, then waits for state 1 after the deal. Tests stage positions through arrange, which
 * waits for both play piles and still hands, pauses, edits ranks or holders and resumes. Taps are
 * touch events at a card's centre, and outcomes are polled with waitUntil because the game thread
 * moves cards in real time. The controller in screen is shared so leaveScreen can tear it down.
 */
package com.telvorix.speedcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telvorix.androidgamesdk.AndroidCard;
import com.telvorix.androidgamesdk.AndroidGameObject;
import com.telvorix.androidgamesdk.AndroidGameObjectHolder;
import com.telvorix.speedcard.activities.GameSettings;
import com.telvorix.speedcard.activities.SpeedCardActivity;
import com.telvorix.speedcard.activities.SpeedCardGameActivity;
import com.telvorix.speedcard.service.SpeedCardGameService;
import com.telvorix.speedcard.views.SpeedCardGameView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The game screen as the main menu's New Game opens it, run by its own game thread in real time.
 * Positions are set up while the game is paused, so the game thread leaves the cards alone.
 * Holders: 1 and 2 draw piles (opponent, player), 3 and 4 play piles, 5 and 6 hands (opponent,
 * player), 7 stock.
 */
public class GameScreenTest extends AppTest {

	private ActivityController<SpeedCardGameActivity> screen;

	@After
	public void leaveScreen() {
		// screen stays null if startGame failed before assigning it, and the scoring test sets it
		// to null after destroying the screen itself.
		if (screen != null) {
			screen.pause().stop().destroy();
		}
	}

	/**
	 * The host's part: Android makes the service when a screen binds it, Robolectric is handed
	 * its binder.
	 */
	private void serveGame() {
		// setupService runs the service's creation; its onBind binder is registered so a
		// bindService for this component receives it.
		final SpeedCardGameService service = Robolectric.setupService(SpeedCardGameService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SpeedCardGameService.class),
				service.onBind(new Intent(app, SpeedCardGameService.class)));
	}

	private SpeedCardGame startGame() throws Exception {
		final SpeedCardActivity menu = Robolectric.buildActivity(SpeedCardActivity.class).setup().get();
		menu.findViewById(R.id.btnNew).performClick();
		// Must come before the game activity is built, so its bind on start finds the binder.
		serveGame();
		screen = Robolectric.buildActivity(SpeedCardGameActivity.class, shadowOf(menu).getNextStartedActivity())
				.setup();
		// The null check covers the time before the view holds a game.
		waitUntil("the deal is done", () -> game() != null && game().getState() == 1);
		return game();
	}

	private SpeedCardGame game() {
		return (SpeedCardGame) ((SpeedCardGameView) screen.get().findViewById(R.id.gameview)).getAndroidGame();
	}

	private List<AndroidGameObject> cards(int holderId) {
		return game().getHolder(holderId).getObjects();
	}

	private AndroidCard top(int holderId) {
		final List<AndroidGameObject> cards = cards(holderId);
		// The top card is the last object in the holder's list; an empty holder gives null, which
		// arrange's wait relies on.
		return cards.isEmpty() ? null : (AndroidCard) cards.get(cards.size() - 1);
	}

	private void setRanks(int holderId, int rank) {
		for (AndroidGameObject card : cards(holderId)) {
			((AndroidCard) card).rank = rank;
		}
	}

	/**
	 * Sets the tops of piles 3 and 4, and the stock's cards so that a stock deal, which puts the
	 * stock's last card on pile 3 and the next on pile 4, keeps those ranks on top.
	 */
	private void setTops(int pile3, int pile4) {
		top(3).rank = pile3;
		top(4).rank = pile4;
		final List<AndroidGameObject> stock = cards(7);
		// Ranks alternate from the stock's end: with three stock cards a, b, c and setTops(9, 5),
		// c gets 9, b gets 5 and a gets 9, so a deal puts c on pile 3 and b on pile 4 and the tops
		// stay 9 and 5.
		for (int i = 0; i < stock.size(); i++) {
			((AndroidCard) stock.get(stock.size() - 1 - i)).rank = (i % 2 == 0) ? pile3 : pile4;
		}
	}

	private boolean still(int holderId) {
		// A copy is read because the game thread may change the holder while this loop runs.
		for (AndroidGameObject card : new ArrayList<>(cards(holderId))) {
			if (!card.isStill()) {
				return false;
			}
		}
		return true;
	}

	private void arrange(Runnable position) throws Exception {
		waitUntil("both play piles have a card and the hands are still",
				() -> top(3) != null && top(4) != null && still(5) && still(6));
		game().pauseGame();
		// Gives the game thread a moment to reach its paused state before the position is edited.
		Thread.sleep(50);
		position.run();
		game().resumeGame();
	}

	private void tap(AndroidGameObject card) {
		final RectF bounds = card.getBounds();
		// Only an ACTION_DOWN is sent, with down and event times of 0, at the centre of the card's
		// current bounds.
		screen.get().findViewById(R.id.gameview).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
	}

	private boolean headsFor(AndroidGameObject card, int holderId) {
		final AndroidGameObjectHolder pile = game().getHolder(holderId);
		// Exact float comparison: true once the card's position equals the pile's origin.
		return card.getPositionX() == pile.originX && card.getPositionY() == pile.originY;
	}

	private AlertDialog dialog() throws Exception {
		waitUntil("a dialog shows", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String text(int viewId) {
		return ((TextView) screen.get().findViewById(viewId)).getText().toString();
	}

	@Test
	public void theDealFillsBothHandsAndAllPiles() throws Exception {
		startGame();
		// 4 + 4 + 17 + 17 + 10 cards account for all 52, with holder 8 empty before the stock
		// deals.
		assertEquals(4, cards(5).size());
		assertEquals(4, cards(6).size());
		assertEquals(17, cards(1).size());
		assertEquals(17, cards(2).size());
		assertEquals(10, cards(7).size());
		assertEquals(0, cards(8).size());
		waitUntil("the stock deals onto both play piles", () -> cards(3).size() == 1 && cards(4).size() == 1);
		// One card from the stock onto each play pile leaves 10 - 2 = 8.
		assertEquals(8, cards(7).size());
	}

	@Test
	public void aTappedCardGoesToTheNearerPileAndScoresOnlyWhenItFits() throws Exception {
		startGame();
		final AndroidCard fits = (AndroidCard) cards(6).get(0);
		final AndroidCard misfit = (AndroidCard) cards(6).get(1);
		arrange(() -> {
			setTops(9, 5);
			setRanks(5, 100);
			setRanks(6, 100);
			fits.rank = 6; // one from pile 4's five, three from pile 3's nine
			misfit.rank = 11; // two from pile 3's nine, six from pile 4's five
		});
		// Copied so the later check compares against the bounds from before the tap.
		final RectF home = new RectF(misfit.getBounds());

		// The misfit goes to pile 3, the nearer rank, does not fit and comes back: no score, but
		// woosh and bounce are played.
		tap(misfit);
		waitUntil("the misfit heads for pile 3", () -> headsFor(misfit, 3));
		waitUntil("the misfit is back in its place", () -> misfit.isStill()
				&& misfit.getBounds().left == home.left && misfit.getBounds().top == home.top);
		assertTrue(cards(6).contains(misfit));
		assertEquals(0, game().getScore());
		assertTrue(soundPool().wasResourcePlayed(R.raw.woosh));
		assertTrue(soundPool().wasResourcePlayed(R.raw.bounce));

		tap(fits);
		waitUntil("the card heads for pile 4", () -> headsFor(fits, 4));
		waitUntil("it lands on pile 4", () -> top(4) == fits);
		assertEquals(100, game().getScore());
		assertTrue(soundPool().wasResourcePlayed(R.raw.score));
		waitUntil("the score shows 100", () -> text(R.id.score).equals("Score: 100"));

		// The screen is destroyed before the high score is read, and set to null so leaveScreen
		// does not destroy it a second time.
		screen.pause().stop().destroy();
		screen = null;
		assertEquals(100, GameSettings.getHighScore(app));
	}

	@Test
	public void theOpponentPlaysACardThatFits() throws Exception {
		startGame();
		opponentPlaysACardThatFits();
	}

	private void opponentPlaysACardThatFits() throws Exception {
		final AndroidCard his = (AndroidCard) cards(5).get(2);
		arrange(() -> {
			setTops(9, 5);
			setRanks(5, 100);
			setRanks(6, 100);
			// Ten is one above pile 3's nine, while every other hand card has rank 100 and fits
			// nowhere, so this is the only move the opponent has.
			his.rank = 10;
		});
		waitUntil("the opponent plays it onto pile 3", () -> top(3) == his);
		assertTrue(soundPool().wasResourcePlayed(R.raw.carddown));
	}

	@Test
	public void theStockDealsWhenNobodyCanMoveAndWildCardsOnceItIsOut() throws Exception {
		startGame();
		final List<AndroidGameObject> lastTwo = new ArrayList<>();
		arrange(() -> {
			setRanks(5, 100);
			setRanks(6, 100);
			final AndroidGameObjectHolder stock = game().getHolder(7);
			// Cards are removed from the front, so the two left are the last two, which a deal
			// takes next.
			while (stock.getObjects().size() > 2) {
				stock.removeObject(stock.getObjects().get(0));
			}
			lastTwo.addAll(stock.getObjects());
		});
		waitUntil("the stock deals its last two cards",
				() -> lastTwo.contains(top(3)) && lastTwo.contains(top(4)) && cards(7).isEmpty());
		// Once the stock is empty and no card fits, both piles get wild cards.
		waitUntil("wild cards come", () -> top(3) instanceof WildCard && top(4) instanceof WildCard);
		assertEquals(56, top(3).getBitmapId());
		assertEquals(-1, top(3).rank);
	}

	@Test
	public void emptyingYourHandAndDrawPileWinsAndItsButtonStartsTheNextLevel() throws Exception {
		startGame();
		arrange(() -> {
			// Emptying the player's hand and draw pile while paused makes the resumed game find
			// the round won.
			game().getHolder(6).takeAll();
			game().getHolder(2).takeAll();
		});
		final AlertDialog won = dialog();
		assertEquals(app.getString(R.string.round_won), shadowOf(won).getMessage());
		won.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The next level deals the player's hand and draw pile again and raises the stored highest
		// level to 2.
		waitUntil("level 2 is dealt", () -> game().getLevel() == 2 && game().getState() == 1);
		assertEquals(4, cards(6).size());
		assertEquals(17, cards(2).size());
		waitUntil("the level shows 2", () -> text(R.id.level).equals("Level: 2"));
		assertEquals(2, GameSettings.getHighLevel(app));
		// Checks that the opponent still plays in the new level.
		opponentPlaysACardThatFits();
	}

	@Test
	public void theOpponentEmptyingHisLosesAndItsButtonStartsOver() throws Exception {
		startGame();
		arrange(() -> {
			// A score of 300 is set so that the reset to 0 after starting over shows.
			game().setScore(300);
			game().getHolder(5).takeAll();
			game().getHolder(1).takeAll();
		});
		final AlertDialog lost = dialog();
		assertEquals(app.getString(R.string.round_lost), shadowOf(lost).getMessage());
		lost.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("a new game is dealt", () -> game().getState() == 1 && cards(1).size() == 17);
		assertEquals(1, game().getLevel());
		assertEquals(0, game().getScore());
		waitUntil("the score shows 0", () -> text(R.id.score).equals("Score: 0"));
	}

	/**
	 * Writes suit/rank for every card in holders 1 to 8, so two games can be compared by layout
	 * while being different objects.
	 */
	private static String places(SpeedCardGame game) {
		final StringBuilder places = new StringBuilder();
		for (int holderId = 1; holderId <= 8; holderId++) {
			places.append(holderId).append(':');
			for (AndroidGameObject card : game.getHolder(holderId).getObjects()) {
				places.append(((AndroidCard) card).suit).append('/').append(((AndroidCard) card).rank).append(' ');
			}
		}
		return places.toString();
	}

	@Test
	public void leavingSavesThePausedGameAndComingBackLoadsItAndItsButtonResumes() throws Exception {
		final SpeedCardGame left = startGame();
		// Pausing the screen pauses the game (state 2) and writes the save file.
		screen.pause();
		assertEquals(2, left.getState());
		assertTrue(new File(app.getFilesDir(), SpeedCardGameService.SAVE_FILE).exists());

		// The resumed screen binds again, so the service is served anew; the game it shows is a
		// new object with the same places, still paused.
		serveGame();
		screen.resume();
		final AlertDialog paused = dialog();
		assertEquals(app.getString(R.string.paused), shadowOf(paused).getMessage());
		assertNotSame(left, game());
		assertEquals(places(left), places(game()));
		assertEquals(2, game().getState());
		paused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's resume is run by idling the main looper before the state is checked.
		idle();
		assertEquals(1, game().getState());
		assertSame(game(), ((SpeedCardGameView) screen.get().findViewById(R.id.gameview)).getAndroidGame());
	}
}
