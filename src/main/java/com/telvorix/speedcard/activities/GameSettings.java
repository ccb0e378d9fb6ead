/*
 * Shows the settings screen and holds static helpers that read and write the app's default
 * SharedPreferences. The screen wires three clickable preferences: sign-up opens the login intent,
 * new game asks for confirmation before deleting the saved game, and privacy opens a URL. The
 * static helpers store the high score, high level, user id and feature flags. The update helpers
 * and saveStat write the high score or level only when the new value is higher. Other components
 * use registerPreferenceListener to react when any of these values change.
 */
package com.telvorix.speedcard.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.telvorix.speedcard.R;
import com.telvorix.speedcard.service.SpeedCardGameService;

public class GameSettings extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);

		findPreference("signup").setOnPreferenceClickListener(this);
		findPreference("newgame").setOnPreferenceClickListener(this);
		findPreference("privacy").setOnPreferenceClickListener(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		boolean retVal = false;
		// Only the privacy branch returns true; sign-up and new-game return false.
		if (preference.getKey().equals("signup")) {
			startActivityForResult(SpeedCardActivity.createHighScoreIntent(this), 0);
		} else if (preference.getKey().equals("newgame")) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.pref_title_new_game)
					.setMessage(R.string.pref_summary_new_game)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The save is deleted only on the positive button; the
									// negative button just closes the dialog.
									SpeedCardGameService
											.deleteSave(GameSettings.this);
								}
							}).setNegativeButton(android.R.string.no, null)
					.setIcon(android.R.drawable.ic_dialog_alert).show();
		} else if (preference.getKey().equals("privacy")) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse((String) getText(R.string.privacy_url))));
			retVal = true;
		}
		return retVal;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Clearing the stored id after a successful login means the next setUserId call with the
		// account's object id reports a change, so SpeedCardActivity.syncHighScores copies the
		// server values over the local ones.
		if (resultCode == RESULT_OK) {
			setUserId(this, "");
		}
	}

	public static boolean isSoundEnabled(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("sound", true);
	}

	public static boolean isCrashReportingEnabled(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("crashreporting", true);
	}

	public static boolean updateHighScore(final Context context,
			final int score) {
		boolean retVal = false;
		// The test is strictly greater, so an equal score writes nothing and returns false; with
		// the default of 0, any positive first score is stored.
		if (score > getHighScore(context)) {
			retVal = setHighScore(context, score);
		}
		return retVal;
	}

	public static boolean setHighScore(final Context context, final int score) {
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("highscore", score).commit();
	}

	public static int getHighScore(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				"highscore", 0);
	}

	public static boolean updateHighLevel(final Context context,
			final int level) {
		boolean retVal = false;
		if (level > getHighLevel(context)) {
			retVal = setHighLevel(context, level);
		}
		return retVal;
	}

	public static boolean setHighLevel(final Context context, final int level) {
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("highlevel", level).commit();
	}

	public static int getHighLevel(final Context context) {
		// A player who has never finished a level reads back 1, not 0.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				"highlevel", 1);
	}

	public static boolean areOptionCardsEnabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("optioncards", false);
	}

	/*
	 * Sets the user id and returns whether the setting changed
	 */
	public static boolean setUserId(Context context, String id) {
		// The result compares the old and new ids, e.g. "" replaced by "abc" returns true; the
		// result of commit() is not checked.
		String oldUserId = getUserId(context);
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("user_id", id).commit();
		return !oldUserId.equals(id);
	}

	public static String getUserId(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString("user_id", "");
	}

	public static boolean saveStat(Context context, String key, int value) {
		boolean retVal = false;
		// The highscore and highlevel keys go through the update helpers, so they can only rise;
		// any other key is overwritten unconditionally.
		if (key.equals("highscore")) {
			retVal = updateHighScore(context, value);
		} else if (key.equals("highlevel")) {
			retVal = updateHighLevel(context, value);
		} else {
			retVal = PreferenceManager.getDefaultSharedPreferences(context)
					.edit().putInt(key, value).commit();
		}
		return retVal;
	}

	public static void registerPreferenceListener(
			final Context context,
			final SharedPreferences.OnSharedPreferenceChangeListener listener) {

		// SharedPreferences keeps change listeners only by weak reference, so callers must hold
		// their own strong reference for the listener to keep firing.
		PreferenceManager.getDefaultSharedPreferences(context)
				.registerOnSharedPreferenceChangeListener(listener);

	}
}
