package com.telvorix.androidgamesdk;

public interface UserInterface {

	boolean isSet(String name, int type);

	/**
	 * Deprecated, but every implementer must still provide it.
	 */
	@Deprecated
	float getFloat(int index);
}
