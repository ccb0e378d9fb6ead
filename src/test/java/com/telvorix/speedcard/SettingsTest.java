/*
 * Tests GameSettings as the main menu's Options button opens it, and the help screen behind
 * Instructions. fromMenu builds the menu, clicks a button and returns the intent it started. click
 * finds a preference's row in the settings list by identity, performs an item click and idles the
 * looper so the preference's handling has run. Native graphics mode makes decoded bitmaps hold
 * real pixels, which the card set test compares.
 */
package com.telvorix.speedcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.parse.ui.ParseLoginActivity;
import com.telvorix.androidgamesdk.SoundManager;
import com.telvorix.androidgamesdk.activities.ConfigHolder;
import com.telvorix.artwork.cards.large.CardLarge;
import com.telvorix.artwork.cards.largeoption.CardLargeOption;
import com.telvorix.speedcard.activities.GameSettings;
import com.telvorix.speedcard.activities.SpeedCardActivity;
import com.telvorix.speedcard.activities.SpeedCardHelp;
import com.telvorix.speedcard.service.SpeedCardGameService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The settings as the main menu's Options button opens them, and the Instructions button.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTest {

	private Intent fromMenu(int buttonId) {
		final SpeedCardActivity menu = Robolectric.buildActivity(SpeedCardActivity.class).setup().get();
		menu.findViewById(buttonId).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	private GameSettings openSettings() {
		final Intent options = fromMenu(R.id.btnOptions);
		assertEquals(GameSettings.class.getName(), options.getComponent().getClassName());
		return Robolectric.buildActivity(GameSettings.class, options).setup().get();
	}

	/**
	 * A tap on the preference's row.
	 */
	private static void click(GameSettings settings, String key) {
		final ListView list = settings.getListView();
		final ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Rows are matched to the preference object by identity, not by key or title.
			if (rows.getItem(i) == settings.findPreference(key)) {
				list.performItemClick(rows.getView(i, null, list), i, rows.getItemId(i));
				idle();
				return;
			}
		}
		// Reached only when no row holds the preference.
		fail("no row for " + key);
	}

	@Test
	public void turningSoundOffSilencesTheGameAndOnBringsItBack() throws Exception {
		final GameSettings settings = openSettings();
		// The first click turns sound off, so the sound that maps to woosh must not reach the
		// pool.
		click(settings, "sound");
		SoundManager.getInstance().playSound(1);
		assertFalse(soundPool().wasResourcePlayed(R.raw.woosh));
		// A second click turns it on again.
		click(settings, "sound");
		SoundManager.getInstance().playSound(1);
		assertTrue(soundPool().wasResourcePlayed(R.raw.woosh));
	}

	@Test
	public void theCrashReportingBoxIsWhatTheNextStartReads() throws Exception {
		final GameSettings settings = openSettings();
		// The Fabric log line shows that the app start began crash reporting.
		assertTrue(ShadowLog.getLogsForTag("Fabric").stream().anyMatch(log -> log.msg.equals("started Crashlytics")));
		click(settings, "crashreporting");
		assertTrue(ConfigHolder.getConfig().isCrashReportingEnabled());
		// The box's new value is in the config until a restart, which reads the stored value and
		// turns reporting off.
		restartApp();
		assertFalse(ConfigHolder.getConfig().isCrashReportingEnabled());
		// Logs are cleared so that any Fabric line would have to come from this new menu start.
		ShadowLog.clear();
		Robolectric.buildActivity(SpeedCardActivity.class).setup();
		assertTrue(ShadowLog.getLogsForTag("Fabric").isEmpty());
	}

	private int firstPixel(int drawableId) {
		// The pixel at (1, 1) serves as a fingerprint of a card image.
		return BitmapFactory.decodeResource(app.getResources(), drawableId).getPixel(1, 1);
	}

	private static int gamesAceOfClubs() {
		return SpeedCardBitmapManager.getInstance().getBitmap(0).getPixel(1, 1);
	}

	@Test
	public void optionCardsSwitchTheGamesCardsToTheOtherSetAndBack() {
		final int large = firstPixel(CardLarge.getCardDrawable(0));
		final int option = firstPixel(CardLargeOption.getCardDrawable(0));
		// The two sets must differ at that pixel, or the switch checks below would prove nothing.
		assertNotEquals(large, option);
		assertEquals(large, gamesAceOfClubs());
		final GameSettings settings = openSettings();
		click(settings, "optioncards");
		assertEquals(option, gamesAceOfClubs());
		click(settings, "optioncards");
		assertEquals(large, gamesAceOfClubs());
	}

	@Test
	public void signUpOpensSignInAndItsOkClearsTheStoredUser() {
		GameSettings.setUserId(app, "someone");
		final GameSettings settings = openSettings();
		click(settings, "signup");
		final Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(ParseLoginActivity.class.getName(), signIn.getComponent().getClassName());
		shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, null);
		// An OK result from sign-in leaves an empty stored user id.
		assertEquals("", GameSettings.getUserId(app));
	}

	@Test
	public void newGameDeletesTheSaveOnlyOnceConfirmed() throws Exception {
		final File save = new File(app.getFilesDir(), SpeedCardGameService.SAVE_FILE);
		new FileOutputStream(save).close();
		final GameSettings settings = openSettings();
		click(settings, "newgame");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.pref_summary_new_game), shadowOf(confirm).getMessage());
		// Cancelling leaves the save in place; only the positive button deletes it.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(save.exists());
		click(settings, "newgame");
		confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(save.exists());
	}

	@Test
	public void privacyOpensThePrivacyAddressInABrowser() {
		final GameSettings settings = openSettings();
		click(settings, "privacy");
		final Intent browse = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		// Uri values are compared, so the address must parse to the same Uri.
		assertEquals(Uri.parse(app.getString(R.string.privacy_url)), browse.getData());
	}

	@Test
	public void theInstructionsButtonOpensTheRules() {
		final Intent instructions = fromMenu(R.id.btnInstructions);
		assertEquals(SpeedCardHelp.class.getName(), instructions.getComponent().getClassName());
		final SpeedCardHelp help = Robolectric.buildActivity(SpeedCardHelp.class, instructions).setup().get();
		// The rules text is the first child of the ScrollView that fills the screen's content.
		final ScrollView page = (ScrollView) ((android.view.ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.help_text), ((TextView) page.getChildAt(0)).getText().toString());
	}
}
