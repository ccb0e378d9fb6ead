/*
 * Exercises the engine under Robolectric, using AppTest's app. The tests cover moves and flips
 * driven by holder updates, a SpeedCardGame's action queue, where holders 1 to 7 land at several
 * screen sizes, how a Hand reuses a played card's slot, the order in which a FloatingPile's artist
 * draws, and how a MediaPlayer sound ends. Time is fed as fixed 16 ms frames, except in the
 * action-queue test, which runs on the wall clock. NO_SCREEN lets a game run with no activity
 * behind it.
 */
package com.telvorix.androidgamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.telvorix.speedcard.AppTest;
import com.telvorix.speedcard.FlipAndMoveUpdater;
import com.telvorix.speedcard.Hand;
import com.telvorix.speedcard.R;
import com.telvorix.speedcard.SpeedCardGame;
import com.telvorix.speedcard.SpeedCardUserInterface;
import com.telvorix.speedcard.Target;
import com.telvorix.speedcard.views.SpeedCardGameView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The engine's rules that the game rests on, through the classes as SpeedCardGame joins them.
 */
public class EngineRulesTest extends AppTest {

	/**
	 * Discards scores and levels, reports every stat as not saved, and returns 1 as the one float
	 * the game asks for, its card-speed factor.
	 */
	private static final SpeedCardUserInterface NO_SCREEN = new SpeedCardUserInterface() {
		@Override
		public void setScores(int score, int highScore) {
		}

		@Override
		public void setScore(int score) {
		}

		@Override
		public void setLevel(int level) {
		}

		@Override
		public boolean saveStat(String name, int value) {
			return false;
		}

		@Override
		public float getFloat(int index) {
			return 1f;
		}
	};

	/**
	 * Applies the layout SpeedCardGameView computes for this size, so holder positions are those
	 * of a real screen of that size.
	 */
	private SpeedCardGame laidOutGame(int width, int height) {
		final SpeedCardGame game = new SpeedCardGame(app, null);
		game.setUserInterface(NO_SCREEN);
		game.applyLayout(new SpeedCardGameView(app, null).layoutFor(width, height));
		return game;
	}

	/**
	 * Steps in 16 ms frames until the card is still, giving up after 1000 frames so that a card
	 * that never settles fails the test instead of hanging it.
	 */
	private static void updateUntilStill(AndroidGameObjectHolder holder, AndroidGameObject card) {
		for (int frame = 0; frame < 1000 && !card.isStill(); frame++) {
			holder.update(16);
		}
	}

	@Test
	public void aMoveGoesStraightToItsTargetAndRunsItsRunnerOnArrival() {
		final AndroidCard card = new AndroidCard(0, 0, 5, 50, 70);
		final int[] runs = new int[1];
		card.setActionRunner(new AndroidActionRunner() {
			@Override
			public void run() {
				runs[0]++;
			}
		});
		final AndroidGameObjectHolder holder = new AndroidGameObjectHolder(1);
		holder.addObject(card, null);
		card.setTarget(200, 80);
		holder.update(100);
		// After 100 ms the card is only part way along, and top/left = 80/200 = 0.4 shows it
		// travels the straight line from (0, 0) rather than one axis first.
		assertEquals(0.4f, card.getBounds().top / card.getBounds().left, 0.01f);
		// The runner waits until the card comes to rest.
		assertEquals(0, runs[0]);
		updateUntilStill(holder, card);
		assertEquals(200f, card.getBounds().left, 0f);
		assertEquals(80f, card.getBounds().top, 0f);
		assertEquals(1, runs[0]);
		// Another frame at rest must not run the runner again, so it runs once per arrival.
		holder.update(16);
		assertEquals(1, runs[0]);
	}

	@Test
	public void aFlipShowsTheBackThenTheFaceAndGivesTheCardItsUpdaterBack() {
		final AndroidCard card = new AndroidCard(0, 0, 7, 50, 70);
		final ObjectUpdater own = card.getUpdater();
		final FlipAndMoveUpdater flip = FlipAndMoveUpdater.obtain(card);
		card.setUpdater(flip);
		// Before any frame the card already shows bitmap 54 rather than its face, 7.
		assertEquals(54, card.getBitmapId());
		final AndroidGameObjectHolder holder = new AndroidGameObjectHolder(1);
		holder.addObject(card, null);
		// Runs until the flip hands the updater back, capped at 100 frames so that a flip that
		// never ends fails instead of looping.
		for (int frame = 0; frame < 100 && card.getUpdater() == flip; frame++) {
			holder.update(16);
		}
		assertEquals(7, card.getBitmapId());
		// The card ends at the width it was built with.
		assertEquals(50f, card.getBounds().width(), 0f);
		// The card gets back the very updater object it had before the flip.
		assertSame(own, card.getUpdater());
		// back in the pool, it serves the next card
		assertSame(flip, FlipAndMoveUpdater.obtain(new AndroidCard(0, 0, 8, 50, 70)));
	}

	@Test
	public void anActionOfAPendingTypeIsDroppedAndADelayHoldsTheQueue() throws Exception {
		final SpeedCardGame game = laidOutGame(320, 414);
		// Sets the game clock to now, so the first update measures elapsed time from here.
		game.lastUpdateTime = System.currentTimeMillis();
		// A type-1 action, which the screen uses for the next level, is queued with a 300 ms
		// delay, so both performAction(1) calls find that type pending and add nothing.
		game.queueAction(new AndroidGameAction(1, 300));
		game.performAction(1);
		game.performAction(1);
		final long start = System.currentTimeMillis();
		while (System.currentTimeMillis() - start < 150) {
			game.update();
			Thread.sleep(5);
		}
		// At 150 ms the delay has not run out, so the level is still 1.
		assertEquals(1, game.getLevel());
		while (System.currentTimeMillis() - start < 1000) {
			game.update();
			Thread.sleep(5);
		}
		// By 1000 ms the action has run exactly once: level 2, not 3 or 4, so the duplicates were
		// dropped.
		assertEquals(2, game.getLevel());
	}

	@Test
	public void holdersOneToSevenLieOnScreenApartInPortraitAndLandscape() {
		// Two portrait and two landscape sizes, since each layout places the holders differently.
		for (int[] size : new int[][] {{320, 414}, {1080, 1731}, {470, 264}, {1920, 1000}}) {
			final SpeedCardGame game = laidOutGame(size[0], size[1]);
			final Rect screen = new Rect(0, 0, size[0], size[1]);
			final List<Rect> places = new ArrayList<>();
			for (int id = 1; id <= 7; id++) {
				final AndroidGameObjectHolder holder = game.getHolder(id);
				int width = holder.getWidth();
				// For a Hand the test counts four card widths plus three spacings, the room its
				// cards take.
				if (holder instanceof Hand) {
					width = width * 4 + ((Hand) holder).getCardSpacing() * 3;
				}
				final Rect place = new Rect(holder.originX, holder.originY, holder.originX + width,
						holder.originY + holder.getHeight());
				assertTrue(id + " on screen at " + size[0] + "x" + size[1], screen.contains(place));
				for (Rect other : places) {
					// Rect.intersects is strict, so two places that only share an edge still count
					// as apart.
					assertFalse(id + " apart at " + size[0] + "x" + size[1], Rect.intersects(place, other));
				}
				places.add(place);
			}
		}
	}

	@Test
	public void aHandFillsThePlayedCardsSlotOnceAndAppendsAfterThat() {
		final Hand hand = new Hand(6);
		final List<AndroidGameObject> cards = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			cards.add(new AndroidCard(0, 0, i, 50, 70));
		}
		for (int i = 0; i < 4; i++) {
			hand.addObject(cards.get(i), null);
		}
		// Playing card 1 frees its slot, so the next card added, 4, takes index 1 and the one
		// after, 5, goes at the end.
		hand.playCardTo(new Target(3), (AndroidCard) cards.get(1));
		hand.addObject(cards.get(4), null);
		hand.addObject(cards.get(5), null);
		assertEquals(Arrays.asList(cards.get(0), cards.get(4), cards.get(2), cards.get(3), cards.get(5)),
				hand.getObjects());
		// Here a slot sits 50 per index: the reused slot 1 at 50 and the appended slot 4 at 200.
		assertEquals(50f, cards.get(4).getPositionX(), 0f);
		assertEquals(200f, cards.get(5).getPositionX(), 0f);
	}

	@Test
	public void aFloatingPilesArtistDrawsItsCardsLastToFirst() {
		final List<Integer> drawn = new ArrayList<>();
		// Records each id as it is loaded; the manager loads an id only on first use, so the list
		// gives the order of first draws.
		final AndroidBitmapManager bitmaps = new AndroidBitmapManager(app) {
			@Override
			protected Bitmap loadBitmap(int bitmapId) {
				drawn.add(bitmapId);
				return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
			}

			@Override
			protected int getCardSize() {
				return 8;
			}
		};
		final FloatingPile pile = new FloatingPile();
		pile.addObject(new AndroidCard(0, 0, 5, 50, 70), null);
		pile.addObject(new AndroidCard(0, 0, 6, 50, 70), null);
		pile.update(16);
		pile.new FloatingPileArtist().draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)), bitmaps);
		// Card 6, added last, is drawn first.
		assertEquals(Arrays.asList(6, 5), drawn);
	}

	@Test
	public void aMediaPlayerSoundReleasesItsPlayerOnceItHasPlayed() {
		// Every media source reports a 100 ms duration and no preparation delay, so playback
		// completes soon after it starts.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		final List<ShadowMediaPlayer> players = new ArrayList<>();
		// Keeps each player's shadow as it is created, so its state can be checked afterwards.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		SoundManager.getInstance().registerSound(8, R.raw.score, SoundManager.SoundPlayer.MEDIAPLAYER);
		SoundManager.getInstance().playSound(8);
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		for (int i = 0; i < 20; i++) {
			idle();
		}
		// END is the state a MediaPlayer enters once it is released, so the sound let go of its
		// player after playing.
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}
}
