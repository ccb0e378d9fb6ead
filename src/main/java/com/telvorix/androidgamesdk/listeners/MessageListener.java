package com.telvorix.androidgamesdk.listeners;

import com.telvorix.androidgamesdk.DialogData;

/**
 * Gets the game's messages, on the thread that updates the game.
 */
public interface MessageListener {
	void onMessage(int messageKey, DialogData dialogData);
}
