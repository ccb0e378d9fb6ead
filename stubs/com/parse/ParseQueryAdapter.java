package com.parse;

/**
 * Stand-in for the Parse SDK's query adapter (see ParseObject); only its query factory is used.
 */
public class ParseQueryAdapter {

	/**
	 * Makes the query whose results a list shows.
	 */
	public interface QueryFactory<T extends ParseObject> {
		ParseQuery<T> create();
	}
}
