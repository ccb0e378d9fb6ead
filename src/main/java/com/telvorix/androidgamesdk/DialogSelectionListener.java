package com.telvorix.androidgamesdk;

public interface DialogSelectionListener {
	void onSelected(int which);
}
