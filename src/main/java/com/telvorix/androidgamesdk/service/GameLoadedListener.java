/*
 * Declares one callback, onGameLoaded, which is handed an AndroidGame.
 */
package com.telvorix.androidgamesdk.service;

import com.telvorix.androidgamesdk.AndroidGame;

public interface GameLoadedListener {
    void onGameLoaded(AndroidGame game);
}
