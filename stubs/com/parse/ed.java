package com.parse;

/**
 * Stand-in for the Parse SDK's save callback (see ce).
 */
public interface ed {
	void a(ParseException e);
}
