package com.parse;

/**
 * Stand-in for the Parse SDK's access control list (see ce). The in-memory store has no access
 * control, so the settings are only kept.
 */
public class aj {

	private static aj defaultAcl;
	private boolean publicReadAccess;

	/**
	 * Lets everyone read.
	 */
	public void b(boolean allowed) {
		publicReadAccess = allowed;
	}

	/**
	 * The list that new objects get.
	 */
	public static void a(aj acl, boolean withAccessForCurrentUser) {
		defaultAcl = acl;
	}
}
