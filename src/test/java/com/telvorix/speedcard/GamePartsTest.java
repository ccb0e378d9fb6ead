/*
 * Exercises three game parts directly, outside any screen: the stats database helper, the tick
 * thread and the screen update thread. Each thread test counts calls in a one-element array,
 * throws from the counted call to end the thread, and swallows that exception with an empty
 * uncaught handler. It then joins with a 5 second limit before checking the count.
 */
package com.telvorix.speedcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;

/**
 * Parts of the game that its screens don't start: the stats database and the two tick threads.
 * Neither thread has a stop, so each test ends its thread with an exception from its own work.
 */
public class GamePartsTest extends AppTest {

	@Test
	public void theStatsDatabaseOpensAndStampsEachRowWithItsDate() {
		final SQLiteDatabase db = new StatsData() {
		}.getWritableDatabase();
		final ContentValues row = new ContentValues();
		row.put("GameName", "Speed Card");
		// Only GameName is put, so a non-null DatePlayed in the row read back has to come from the
		// table's own definition.
		db.insert("StatsTable", null, row);
		try (Cursor cursor = db.rawQuery("SELECT DatePlayed FROM StatsTable", null)) {
			assertTrue(cursor.moveToFirst());
			assertNotNull(cursor.getString(0));
		}
	}

	@Test
	public void theTickThreadTicksUntilItIsEnded() throws Exception {
		// A one-element array lets the anonymous subclass change the count, since a captured local
		// must be effectively final.
		final int[] ticks = new int[1];
		final AndroidThread thread = new AndroidThread() {
			@Override
			public void tick() {
				if (++ticks[0] == 3) {
					throw new IllegalStateException("ended");
				}
			}
		};
		thread.setUncaughtExceptionHandler((t, e) -> { });
		thread.start();
		// If the thread never ends, join gives up after 5 seconds and the count check then fails
		// instead of the test hanging.
		thread.join(5000);
		assertEquals(3, ticks[0]);
	}

	@Test
	public void theScreenUpdateThreadMessagesItsHandlerUntilItIsEnded() throws Exception {
		final int[] sent = new int[1];
		final Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message message, long uptimeMillis) {
				if (++sent[0] == 2) {
					throw new IllegalStateException("ended");
				}
				return true;
			}
		};
		final ScreenUpdateThread thread = new ScreenUpdateThread(handler);
		thread.setUncaughtExceptionHandler((t, e) -> { });
		thread.start();
		thread.join(5000);
		assertEquals(2, sent[0]);
	}
}
