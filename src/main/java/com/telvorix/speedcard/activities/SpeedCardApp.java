/*
 * Sets up shared services when the application starts. It initialises the bitmap manager, creates
 * the sound manager in a mode chosen by SDK level, registers seven sounds, and ties the enabled
 * flag to the "sound" preference. It then configures Parse with the Statistics subclass, an
 * automatic user and a default ACL with public read access. Finally it runs a versionCode-based
 * migration that can delete the saved game. createConfig supplies the crash-reporting flag that
 * SpeedCardActivity checks before enabling Crashlytics.
 */
package com.telvorix.speedcard.activities;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.telvorix.androidgamesdk.SoundManager;
import com.telvorix.androidgamesdk.activities.GameApp;
import com.telvorix.androidgamesdk.activities.GameConfig;
import com.telvorix.speedcard.R;
import com.telvorix.speedcard.SpeedCardBitmapManager;
import com.telvorix.speedcard.SpeedCardConfig;
import com.telvorix.speedcard.data.Statistics;

public class SpeedCardApp extends GameApp {

	@Override
	public void onCreate() {
		super.onCreate();
		boolean multiChannelSound = false;
		int version = getSdkVersion();
		SpeedCardBitmapManager.init(this);
		// Multi-channel mode is used only for SDK levels 9 and 10; every other level gets false.
		if ((version == 9 || version == 10)) {
			multiChannelSound = true;
		}
		SoundManager.initWithMode(this, multiChannelSound);
		SoundManager soundManager = SoundManager.getInstance();
		loadSounds(soundManager);
		soundManager.setSettingKey("sound");
		soundManager.setEnabled(GameSettings.isSoundEnabled(this));
		// setEnabled sets the starting state, and the listener carries later changes; the
		// application holds the manager, so the weakly held listener stays reachable.
		GameSettings.registerPreferenceListener(this, soundManager);
		

		initParse();
		migrateStoredPrefs();
	}
	
	public void initParse() {
		// Parse requires subclasses to be registered before initialize is called.
		ParseObject.registerSubclass(Statistics.class);
		Parse.Configuration config = new Parse.Configuration.Builder(this)
		.applicationId("YOUR_PARSE_APPLICATION_ID")
		.clientKey("YOUR_PARSE_CLIENT_KEY")
		.server("https://parseapi.back4app.com")
		.build();
		Parse.initialize(config);
		// With automatic users, ParseUser.getCurrentUser() returns an anonymous user even before
		// any login, which loadScores relies on.
		ParseUser.enableAutomaticUser();
		ParseACL acl = new ParseACL();
		acl.setPublicReadAccess(true);
		// Public read lets the leaderboard read other users' Statistics, and true adds read and
		// write access for the current user to each new object.
		ParseACL.setDefaultACL(acl, true);
	}

	private void migrateStoredPrefs() {
		// Migrate old versions of stored prefs
		final SharedPreferences prefs = getSharedPreferences("SolitairePrefs",
				MODE_PRIVATE);
		// A missing key reads as 0, which always triggers the migration on first run.
		final int version = prefs.getInt("Version", 0);
		PackageManager packageManager = getPackageManager();
		boolean refreshVersion = false;
		try {
			PackageInfo info = packageManager.getPackageInfo(
					"com.telvorix.speedcard", 0);
			// Any change in versionCode, whether upgrade or downgrade, reruns the migration and
			// deletes "Speed Card.sav", which drops a saved game.
			refreshVersion = (version == 0 || version != info.versionCode);
			if (refreshVersion) {
				prefs.edit().putInt("Version", info.versionCode).commit();
				clearOldPrefs(prefs);
				deleteFile("Speed Card.sav");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void clearOldPrefs(final SharedPreferences prefs) {
	}

	protected int getSdkVersion() {
		// Build.VERSION.SDK is a string, so a parse failure falls back to 3.
		int version = 3;
		try {
			version = Integer.parseInt(Build.VERSION.SDK);
		} catch (Exception e) {
			Log.e("SpeedCardApp", "Error", e);
		}
		return version;
	}

	private void loadSounds(final SoundManager soundManager) {
		// Ids 1 to 5 use SoundPool and ids 6 and 7 use JAVASOUNDPOOL; playback refers to sounds by
		// these ids.
		soundManager.registerSound(1, R.raw.woosh, SoundManager.SoundPlayer.SOUNDPOOL);
		soundManager.registerSound(2, R.raw.score, SoundManager.SoundPlayer.SOUNDPOOL);
		soundManager.registerSound(3, R.raw.bounce, SoundManager.SoundPlayer.SOUNDPOOL);
		soundManager.registerSound(4, R.raw.oppon_bounce, SoundManager.SoundPlayer.SOUNDPOOL);
		soundManager.registerSound(5, R.raw.carddown, SoundManager.SoundPlayer.SOUNDPOOL);
		soundManager.registerSound(6, R.raw.fan1, SoundManager.SoundPlayer.JAVASOUNDPOOL);
		soundManager.registerSound(7, R.raw.fan2, SoundManager.SoundPlayer.JAVASOUNDPOOL);
	}

	@Override
	protected GameConfig createConfig() {
		final SpeedCardConfig config = new SpeedCardConfig();
		// The flag is read once, when the config is created, so changing it takes effect only in a
		// new process.
		config.setCrashReportingEnabled(GameSettings.isCrashReportingEnabled(this));
		return config;
	}

}
