/*
 * Tests the main menu: stored bests on open, the sync on each resume between the local bests in
 * GameSettings and the current user's remote Statistics record, the high score list with its
 * sign-in row, and the banner. openMenu and comeBack idle the main looper after the lifecycle
 * steps, so queued background callbacks finish before the asserts. record asks for the current
 * user's records and requires exactly one, which also shows that no duplicate was made. seed saves
 * other users' records to fill the list.
 */
package com.telvorix.speedcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.ui.ParseLoginActivity;
import com.telvorix.speedcard.activities.GameSettings;
import com.telvorix.speedcard.activities.SpeedCardActivity;
import com.telvorix.speedcard.data.Statistics;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu.
 */
public class MainMenuTest extends AppTest {

	private ActivityController<SpeedCardActivity> menu;

	@After
	public void closeMenu() {
		if (menu != null) {
			menu.pause().stop().destroy();
		}
	}

	private SpeedCardActivity openMenu() {
		menu = Robolectric.buildActivity(SpeedCardActivity.class).setup();
		idle();
		return menu.get();
	}

	private void comeBack() {
		menu.pause().resume();
		idle();
	}

	private String text(int viewId) {
		return ((TextView) menu.get().findViewById(viewId)).getText().toString();
	}

	/**
	 * The current user's remote record.
	 */
	private Statistics record() {
		final List<Statistics> found = new ArrayList<>();
		// The result arrives through the callback, so the looper is idled before found is read.
		Statistics.getQuery().whereEqualTo("user", ParseUser.getCurrentUser()).findInBackground((objects, e) -> found.addAll(objects));
		idle();
		assertEquals(1, found.size());
		return found.get(0);
	}

	private static void seed(String name, int score, int level) {
		final ParseUser user = new ParseUser();
		user.put("name", name);
		user.saveInBackground(null);
		final Statistics stats = new Statistics();
		stats.setUser(user);
		stats.setScore(score);
		stats.setLevel(level);
		stats.saveStatistics();
	}

	@Test
	public void theMenuShowsTheBestScoreGroupedAndTheBestLevel() {
		GameSettings.setHighScore(app, 12345);
		GameSettings.setHighLevel(app, 7);
		openMenu();
		// 12345 is shown grouped as "12,345".
		assertEquals("High Score: 12,345", text(R.id.highscore));
		assertEquals("Highest Level: 7", text(R.id.highestlevel));
	}

	@Test
	public void aResumeSeedsTheRemoteRecordAndLaterOnesReconcileIt() {
		GameSettings.setHighScore(app, 1200);
		GameSettings.setHighLevel(app, 2);
		openMenu();
		final Statistics stats = record();
		assertEquals(1200, stats.getScore());
		assertEquals(2, stats.getLevel());

		// a user this device has not synced yet: the remote values replace the local ones
		stats.setScore(900);
		// Each change to the record is picked up by the reconcile that comeBack's resume starts.
		stats.setLevel(3);
		comeBack();
		assertEquals(900, GameSettings.getHighScore(app));
		assertEquals(3, GameSettings.getHighLevel(app));
		assertEquals("High Score: 900", text(R.id.highscore));

		// the same user: a higher remote score wins, with its level
		stats.setScore(5000);
		stats.setLevel(6);
		comeBack();
		assertEquals(5000, GameSettings.getHighScore(app));
		assertEquals(6, GameSettings.getHighLevel(app));

		// a lower one loses to the local best and level
		stats.setScore(100);
		stats.setLevel(9);
		comeBack();
		assertEquals(5000, GameSettings.getHighScore(app));
		// With a remote 100 below the local 5000, the record is written back with the local score
		// and level.
		assertEquals(5000, stats.getScore());
		assertEquals(6, stats.getLevel());
	}

	@Test
	public void aFailedFirstQueryMakesNoSecondRecord() {
		openMenu();
		record();
		closeMenu();
		// offline makes the query in this open fail; it is reset in finally so no later test runs
		// offline, and record then still finds one record.
		ParseQuery.offline = true;
		try {
			openMenu();
		} finally {
			ParseQuery.offline = false;
		}
		record();
	}

	@Test
	public void laterBestsAreMirroredIntoTheRecord() {
		openMenu();
		GameSettings.setHighScore(app, 4321);
		GameSettings.setHighLevel(app, 5);
		// Idling lets the menu's response to the new bests reach the record before it is read.
		idle();
		assertEquals(4321, record().getScore());
		assertEquals(5, record().getLevel());
	}

	@Test
	public void theHighScoreListShowsTheRecordsBestFirst() {
		seed("Ann", 300, 1);
		seed("Bob", 900, 4);
		seed("Cy", 600, 2);
		final ListView list = openMenu().findViewById(R.id.lvScores);
		final ListAdapter adapter = list.getAdapter();
		final List<String> names = new ArrayList<>();
		// Starting at Integer.MAX_VALUE lets the first row pass; each later score must not exceed
		// the one before.
		int previous = Integer.MAX_VALUE;
		for (int i = 0; i < adapter.getCount(); i++) {
			final Statistics stats = (Statistics) adapter.getItem(i);
			assertTrue(stats.getScore() <= previous);
			previous = stats.getScore();
			final View row = adapter.getView(i, null, list);
			final String name = ((TextView) row.findViewById(R.id.rowName)).getText().toString();
			names.add(name);
			if (name.equals("Bob")) {
				assertEquals("900", ((TextView) row.findViewById(R.id.rowScore)).getText().toString());
				assertEquals("Level 4", ((TextView) row.findViewById(R.id.rowLevel)).getText().toString());
			}
		}
		// Scores 900, 600 and 300 put Bob, Cy and Ann in that order.
		assertTrue(names.indexOf("Bob") < names.indexOf("Cy"));
		assertTrue(names.indexOf("Cy") < names.indexOf("Ann"));
	}

	@Test
	public void tappingARowOpensSignInAndItsOkReloadsTheScores() {
		seed("Dee", 700, 3);
		final SpeedCardActivity activity = openMenu();
		final ListView list = activity.findViewById(R.id.lvScores);
		final ListAdapter before = list.getAdapter();
		before.getView(0, null, list).performClick();
		final Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ParseLoginActivity.class.getName(), signIn.getComponent().getClassName());

		final Activity screen = Robolectric.buildActivity(ParseLoginActivity.class, signIn).setup().get();
		((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The result is handed to the menu by hand, as the menu's onActivityResult would receive
		// it.
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
		idle();
		// A new adapter object shows that the list was loaded again.
		assertNotSame(before, list.getAdapter());
		assertTrue(list.getAdapter().getCount() > 0);
	}

	@Test
	public void theBannerIsCreatedAndAskedToLoad() {
		assertTrue(openMenu().findViewById(R.id.adview) instanceof MoPubView);
		// The banner's load request is seen only through the log lines under its tag that start
		// with "loadAd".
		assertTrue(ShadowLog.getLogsForTag("MoPubView").stream().anyMatch(log -> log.msg.startsWith("loadAd")));
	}
}
