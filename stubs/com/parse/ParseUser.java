package com.parse;

/**
 * Stand-in for the Parse SDK's user (see ParseObject). With automatic users on, the current user is made
 * and saved on first use, so it always has an id.
 */
public class ParseUser extends ParseObject {

	private static ParseUser current;
	private static boolean automaticUser;

	/**
	 * The current user.
	 */
	public static synchronized ParseUser getCurrentUser() {
		if (current == null && automaticUser) {
			current = new ParseUser();
			current.saveInBackground(null);
		}
		return current;
	}

	/**
	 * Logs the current user out.
	 */
	public static synchronized void logOut() {
		current = null;
	}

	/**
	 * Turns automatic users on.
	 */
	public static synchronized void enableAutomaticUser() {
		automaticUser = true;
	}
}
