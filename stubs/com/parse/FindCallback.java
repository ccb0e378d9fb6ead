package com.parse;

import java.util.List;

/**
 * Stand-in for the Parse SDK's find callback (see ParseObject).
 */
public interface FindCallback<T extends ParseObject> {
	void done(List<T> objects, ParseException e);
}
