package com.telvorix.androidgamesdk;

import java.io.Serializable;

/**
 * Told by a holder when its origin or size changes, with the old and the new value.
 */
public interface ChangeListener extends Serializable {
	void originXChanged(int oldVal, int newVal);
	void originYChanged(int oldVal, int newVal);
	void widthChanged(int oldVal, int newVal);
	void heightChanged(int oldVal, int newVal);
}
