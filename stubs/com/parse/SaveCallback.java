package com.parse;

/**
 * Stand-in for the Parse SDK's save callback (see ParseObject).
 */
public interface SaveCallback {
	void done(ParseException e);
}
