package com.telvorix.speedcard.service;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.telvorix.androidgamesdk.AndroidGame;
import com.telvorix.androidgamesdk.service.GameService;
import com.telvorix.speedcard.SpeedCardGame;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Runs the Speed Card game: a bound screen gets the saved game, or a new one when there is none,
 * and the game is paused and saved when the last screen lets go of it.
 */
public class SpeedCardGameService extends GameService {

    /**
     * The one name of the saved game, a Java serialization of the SpeedCardGame.
     */
    public static final String SAVE_FILE = "Speed Card.sav";

    @Override
    protected void startGame(Bundle extras) {
        SpeedCardGame game = loadGame();
        if (game == null) {
            game = new SpeedCardGame(this, null);
        }
        attachGame(game);
    }

    /**
     * A save that can't be read counts as no save.
     */
    private SpeedCardGame loadGame() {
        try (ObjectInputStream in = new ObjectInputStream(openFileInput(SAVE_FILE))) {
            return (SpeedCardGame) in.readObject();
        } catch (Exception e) {
            Log.d("SpeedCardGameService", "No saved game: " + e);
            return null;
        }
    }

    @Override
    protected void stopGame(AndroidGame game) {
        if (game == null) {
            return;
        }
        game.reset();
        try (ObjectOutputStream out = new ObjectOutputStream(openFileOutput(SAVE_FILE, MODE_PRIVATE))) {
            out.writeObject(game);
        } catch (Exception e) {
            Log.e("SpeedCardGameService", "Error saving the game", e);
        }
    }

    public static void deleteSave(Context context) {
        context.deleteFile(SAVE_FILE);
    }
}
