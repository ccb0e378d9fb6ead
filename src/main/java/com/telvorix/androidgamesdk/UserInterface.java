/*
 * Interface for saving a named integer stat and reading a float by index.
 */
package com.telvorix.androidgamesdk;

public interface UserInterface {

	boolean saveStat(String name, int value);

	@Deprecated
	float getFloat(int index);
}
