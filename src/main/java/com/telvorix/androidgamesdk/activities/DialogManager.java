package com.telvorix.androidgamesdk.activities;

/**
 * What a game does with the answer to one of its dialogs.
 */
public interface DialogManager {
    void performAction(int action);
    void resumeGame();
}
