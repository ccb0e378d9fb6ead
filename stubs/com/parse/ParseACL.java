package com.parse;

/**
 * Stand-in for the Parse SDK's access control list (see ParseObject). The in-memory store has no access
 * control, so the settings are only kept.
 */
public class ParseACL {

	private static ParseACL defaultAcl;
	private boolean publicReadAccess;

	/**
	 * Lets everyone read.
	 */
	public void setPublicReadAccess(boolean allowed) {
		publicReadAccess = allowed;
	}

	/**
	 * The list that new objects get.
	 */
	public static void setDefaultACL(ParseACL acl, boolean withAccessForCurrentUser) {
		defaultAcl = acl;
	}
}
