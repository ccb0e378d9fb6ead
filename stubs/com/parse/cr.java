package com.parse;

/**
 * Stand-in for the Parse SDK's query adapter (see ce); only its query factory is used.
 */
public class cr {

	/**
	 * Makes the query whose results a list shows.
	 */
	public interface b<T extends ce> {
		cq<T> a();
	}
}
