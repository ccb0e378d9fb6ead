package com.telvorix.speedcard.data;

import com.parse.ce;
import com.parse.cq;
import com.parse.dq;

/**
 * A player's remote best: the user, the level and the score.
 */
public class Statistics extends ce {

	public static cq<Statistics> getQuery() {
		return cq.a(Statistics.class);
	}

	public void setUser(dq user) {
		put("user", user);
	}

	public dq getUser() {
		return (dq) get("user");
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
		a(null);
	}
}
