package com.telvorix.speedcard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.SoundPool;
import android.os.Looper;

import com.parse.ParseUser;
import com.telvorix.androidgamesdk.SoundManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Robolectric makes a new SpeedCardApp for every test but keeps static fields. The app's
 * SoundManager.init throws the second time, so each test lets go of the last one; the Parse
 * stand-in keeps its records for the whole run, so each test plays as a new user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newUser() {
		ParseUser.logOut();
	}

	@After
	public void dropSoundManager() throws Exception {
		field(SoundManager.class, "instance").set(null, null);
	}

	/**
	 * Starts the app again in this process, as Android does after the process ended.
	 */
	protected void restartApp() throws Exception {
		dropSoundManager();
		app.onCreate();
	}

	protected static Field field(Class<?> type, String name) throws Exception {
		final Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/**
	 * Runs the main looper, its clock moved on by 10 ms for the tasks posted with a delay.
	 */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/**
	 * Runs the main looper while the game thread works, until the condition holds.
	 */
	protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
		final long end = System.currentTimeMillis() + 30000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("Timed out waiting until " + what);
			}
			Thread.sleep(5);
		}
	}

	/**
	 * The SoundPool that plays the game's pooled sounds.
	 */
	protected static ShadowSoundPool soundPool() throws Exception {
		final Object pool = field(SoundManager.class, "nativeSoundPool").get(SoundManager.getInstance());
		return shadowOf((SoundPool) field(pool.getClass(), "soundPool").get(pool));
	}
}
