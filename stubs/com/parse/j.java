package com.parse;

import java.util.List;

/**
 * Stand-in for the Parse SDK's find callback (see ce).
 */
public interface j<T extends ce> {
	void a(List<T> objects, ParseException e);
}
