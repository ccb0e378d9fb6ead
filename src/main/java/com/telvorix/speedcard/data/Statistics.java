package com.telvorix.speedcard.data;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

/**
 * A player's remote best: the user, the level and the score.
 */
public class Statistics extends ParseObject {

	public static ParseQuery<Statistics> getQuery() {
		return ParseQuery.getQuery(Statistics.class);
	}

	public void setUser(ParseUser user) {
		put("user", user);
	}

	public ParseUser getUser() {
		return (ParseUser) get("user");
	}

	public void setLevel(int level) {
		put("level", level);
	}

	public int getLevel() {
		return getInt("level");
	}

	public void setScore(int score) {
		put("score", score);
	}

	public int getScore() {
		return getInt("score");
	}

	/**
	 * Saves in the background; a failure leaves the record as it was remotely.
	 */
	public void saveStatistics() {
		saveInBackground(null);
	}
}
