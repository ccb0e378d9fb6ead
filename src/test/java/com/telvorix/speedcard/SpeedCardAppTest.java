/*
 * Restarts the app within the test to check two things its start does: it deletes the saved game
 * when the stored Version in SolitairePrefs differs from the current one and then stores the
 * current one, and it sets sound from the "sound" default preference.
 */
package com.telvorix.speedcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.telvorix.androidgamesdk.SoundManager;
import com.telvorix.speedcard.service.SpeedCardGameService;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What SpeedCardApp does at each start.
 */
public class SpeedCardAppTest extends AppTest {

	@Test
	public void aStartUnderANewVersionCodeDropsTheSavedGame() throws Exception {
		final File save = new File(app.getFilesDir(), SpeedCardGameService.SAVE_FILE);
		new FileOutputStream(save).close();
		restartApp();
		assertTrue(save.exists());

		// 99 differs from the stored value, so the next start treats it as a new version.
		app.getSharedPreferences("SolitairePrefs", Context.MODE_PRIVATE).edit().putInt("Version", 99).commit();
		restartApp();
		assertFalse(save.exists());
		// The start writes back the current value, 1.
		assertEquals(1, app.getSharedPreferences("SolitairePrefs", Context.MODE_PRIVATE).getInt("Version", 0));
	}

	@Test
	public void soundTurnedOffStaysOffAtTheNextStart() throws Exception {
		assertTrue(SoundManager.getInstance().isEnabled());
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sound", false).commit();
		restartApp();
		assertFalse(SoundManager.getInstance().isEnabled());
	}
}
