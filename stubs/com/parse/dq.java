package com.parse;

/**
 * Stand-in for the Parse SDK's user (see ce). With automatic users on, the current user is made
 * and saved on first use, so it always has an id.
 */
public class dq extends ce {

	private static dq current;
	private static boolean automaticUser;

	/**
	 * The current user.
	 */
	public static synchronized dq P() {
		if (current == null && automaticUser) {
			current = new dq();
			current.a(null);
		}
		return current;
	}

	/**
	 * Logs the current user out.
	 */
	public static synchronized void S() {
		current = null;
	}

	/**
	 * Turns automatic users on.
	 */
	public static synchronized void V() {
		automaticUser = true;
	}
}
