/*
 * SQLite helper whose schema is one stats table plus a trigger that fills DatePlayed after each
 * insert; any version difference drops and recreates the table, losing stored rows.
 */
package com.telvorix.speedcard;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatsData extends SQLiteOpenHelper {

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("Create TABLE StatsTable(_id integer primary key autoincrement, GameName TEXT, TimesPlayed INTEGER, Times_Won INTEGER, Score INTEGER, DatePlayed, DATE)");
		// DATETIME('NOW') gives SQLite's current UTC time, written into the row just inserted.
		db.execSQL("CREATE TRIGGER insert_stats_timeEnter AFTER INSERT ON StatsTable BEGIN  UPDATE StatsTable SET DatePlayed = DATETIME('NOW') WHERE rowid = new.rowid;" + "END;");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if(oldVersion != newVersion){
			db.execSQL("DROP TABLE IF EXISTS StatsTable");
			onCreate(db);
		}
	}
	
	protected StatsData(){
		super(null, null, 0x01, new SQLiteDatabase.OpenParams.Builder().build());
	}	
}
