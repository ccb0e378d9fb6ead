/*
 * Runs the main menu: it starts a new game, opens the instructions or options, and shows the local
 * high score and highest level. Each time the menu resumes, and after a login returns RESULT_OK,
 * loadScores fetches the current Parse user's Statistics record. syncHighScores then reconciles a
 * record it finds with the local preferences, and if none exists it creates one from the local
 * values. A ParseListener registered on the preferences then pushes later high-score and
 * high-level changes to that record. A list adapter shows the current user's record together with
 * other users' records, highest score first.
 */
package com.telvorix.speedcard.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.mopub.mobileads.MoPubView;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.ui.ParseLoginBuilder;
import com.telvorix.androidgamesdk.activities.BaseActivity;
import com.telvorix.androidgamesdk.activities.ConfigHolder;
import com.telvorix.speedcard.R;
import com.telvorix.speedcard.data.Statistics;
import com.telvorix.speedcard.views.HighScoreListAdapter;

import io.fabric.sdk.android.Fabric;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SpeedCardActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * One shared formatter with grouping turned on, so a score such as 12345 appears with the
	 * locale's grouping separator.
	 */
	private static final NumberFormat scoreFormat = NumberFormat.getInstance();
	static {
		scoreFormat.setGroupingUsed(true);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (ConfigHolder.getConfig().isCrashReportingEnabled()) {
			Fabric.with(this, new Crashlytics());
		}
		setContentView(R.layout.main);

		// Watch for button clicks.
		findViewById(R.id.btnNew).setOnClickListener(this);
		findViewById(R.id.btnInstructions).setOnClickListener(this);
		findViewById(R.id.btnOptions).setOnClickListener(this);
		// The view is kept in a field so onDestroy can release it.
		adView = (MoPubView) findViewById(R.id.adview);
		adView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
		adView.loadAd();

	}

	private MoPubView adView;

	/**
	 * Once non-null, this makes an empty query result return early instead of creating a second
	 * Statistics record.
	 */
	private ParseListener parseListener;

	/**
	 * findInBackground returns at once, so the lock covers only building the queries and the
	 * adapter, not the callback.
	 */
	private synchronized void loadScores() {

		final ParseUser user = ParseUser.getCurrentUser();

		// Query the statistics of the current user
		ParseQuery<Statistics> query = Statistics.getQuery();
		query.whereEqualTo("user", user);

		query.findInBackground(new FindCallback<Statistics>() {

			@Override
			public void done(final List<Statistics> scores, ParseException e) {
				Statistics stats = null;
				// If the query returns several records for the user, only the first one is synced.
				if (e == null && scores.size() > 0) {
					stats = scores.get(0);
					syncHighScores(stats, user);
				} else {
					// A failed query, or an empty one once a listener exists, neither creates
					// another record nor registers another listener.
					if (e != null || parseListener != null) {
						return;
					}
					stats = new Statistics();
					stats.setUser(user);
					stats.setLevel(GameSettings.getHighLevel(SpeedCardActivity.this));
					stats.setScore(GameSettings.getHighScore(SpeedCardActivity.this));
					// If the new record fails to save, the user is logged out.
					stats.saveInBackground(new SaveCallback() {
						@Override
						public void done(ParseException e) {
							if (e != null) {
								ParseUser.logOut();
							}
						}
					});
				}
				parseListener = new ParseListener(stats);
				GameSettings.registerPreferenceListener(SpeedCardActivity.this, parseListener);
				
			}
		});
		ListView highScores = (ListView) findViewById(R.id.lvScores);
		if (highScores != null) {
			ParseQueryAdapter.QueryFactory<Statistics> factory = new ParseQueryAdapter.QueryFactory<Statistics>() {
				@Override
				public ParseQuery<Statistics> create() {
					// The list combines two queries: the current user's own record, and records
					// whose user is among up to 1000 users sorted by name. Including "user" lets
					// rows read user fields, CACHE_THEN_NETWORK shows cached rows before the
					// network refresh, and rows are sorted by descending score.
					ParseQuery<ParseUser> friends = ParseQuery.getQuery(ParseUser.class);
					friends.setLimit(1000);
					friends.orderByAscending("name");
					ParseQuery<Statistics> userQuery = Statistics.getQuery();
					userQuery.whereMatchesQuery("user", friends);
					ParseQuery<Statistics> installsQuery = Statistics.getQuery();
					installsQuery.whereEqualTo("user", user);
					List<ParseQuery<Statistics>> queries = new ArrayList<>();
					queries.add(installsQuery);
					queries.add(userQuery);
					ParseQuery<Statistics> combined = ParseQuery.or(queries);
					combined.include("user");
					combined.setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK);
					combined.orderByDescending("score");
					return combined;
				}

			};
			HighScoreListAdapter adapter = new HighScoreListAdapter(this,
					factory);
			// Row clicks go to onClick, where viewHighScoreRow opens the login screen.
			adapter.setRowClickListener(this);
			highScores.setAdapter(adapter);
		}

	}

	private static final class ParseListener implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		private final Statistics statistics;

		private ParseListener(final Statistics statistics) {
			this.statistics = statistics;
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			// Only highlevel and highscore changes are pushed; if the key has been removed, the
			// record's current value is used as the fallback, so nothing changes.
			if ("highlevel".equals(key)) {
				statistics.setLevel(prefs.getInt(key, statistics.getLevel()));
				statistics.saveStatistics();
			} else if ("highscore".equals(key)) {
				statistics.setScore(prefs.getInt(key, statistics.getScore()));
				statistics.saveStatistics();
			}
		}
	}

	private void syncHighScores(final Statistics stats, final ParseUser user) {

		// True when the stored id differs from this user's object id, e.g. after GameSettings
		// cleared it to "" on login; the server's values then replace the local ones outright.
		final boolean userChanged = GameSettings.setUserId(this, user.getObjectId());
		
		final int level = stats.getLevel();
		final int score = stats.getScore();
		if (userChanged) {
			GameSettings.setHighLevel(this, level);
			GameSettings.setHighScore(this, score);
		} else {

			final int localScore = GameSettings.getHighScore(this);
			// Example: a server score of 500 and a local score of 300 gives local 500 plus the
			// server's level; a local score of 700 pushes 700 and the local high level to the
			// server. Only the scores are compared, and the level follows whichever side wins.
			if (score > localScore) {
				GameSettings.setHighLevel(this, level);
				GameSettings.setHighScore(this, score);
			} else {
				stats.setLevel(GameSettings.getHighLevel(this));
				stats.setScore(localScore);
				stats.saveStatistics();
			}
		}
		showHighestLevel();
		showHighScore();
	}

	private void showHighScore() {
		((TextView) findViewById(R.id.highscore)).setText(getString(R.string.high_score)
				+ ": " + scoreFormat.format(GameSettings.getHighScore(this)));

	}

	private void showHighestLevel() {

		((TextView) findViewById(R.id.highestlevel)).setText(getString(R.string.highest_level)
				+ ": " + Integer.toString(GameSettings.getHighLevel(this)));
	}

	private String getGameName() {
		return "Speed Card";
	}

	@Override
	protected void onResume() {
		// The local values appear at once, and the asynchronous sync may update them later through
		// syncHighScores.
		loadScores();
		showHighScore();
		showHighestLevel();
		super.onResume();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.viewHighScoreRow:
			openHighScores();
			break;
		case R.id.btnInstructions:
			openHelp();
			break;
		case R.id.btnOptions:
			openOptions();
			break;
		case R.id.btnNew:
			startNewGame();
			break;
		default:
			break;
		}
	}

	private void openHighScores() {
		// The result arrives in onActivityResult, which reloads the scores only on RESULT_OK.
		startActivityForResult(createHighScoreIntent(this), 0);

	}

	public static Intent createHighScoreIntent(final Context context) {
		ParseLoginBuilder builder = new ParseLoginBuilder(context);

		builder.setParseLoginEnabled(true);
		return builder.build();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			loadScores();
		}
	}

	protected void openOptions() {
		final Intent intent = new Intent(this, GameSettings.class);
		startActivity(intent);
	}

	protected void openHelp() {
		final Intent intent = new Intent(this, SpeedCardHelp.class);
		startActivity(intent);
	}

	protected void startNewGame() {
		try {
			// Uses the same "Speed Card.sav" name that SpeedCardApp deletes during migration; any
			// failure is only logged before the game starts.
			deleteFile(getGameName() + ".sav");
		} catch (Exception e) {
			Log.e("BaseSpeedCardActivity", "Error", e);
		}
		final Intent intent = new Intent(this, SpeedCardGameActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
