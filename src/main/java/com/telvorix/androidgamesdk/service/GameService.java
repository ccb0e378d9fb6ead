package com.telvorix.androidgamesdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.telvorix.androidgamesdk.AndroidGame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * GameService: A service used to run and maintain {@link AndroidGame}
 * instances.
 * <p/>
 * Activities bind to the service and register a {@link GameLoadedListener}
 * to be told when the game is loaded.
 */
public abstract class GameService extends Service {
    private AndroidGame game;

    // Binder given to clients
    private final IBinder binder = new LocalBinder();

    /**
     * Lets addGameLoadedListener hand the game at once to listeners that register after loading.
     */
    private final AtomicBoolean gameLoaded = new AtomicBoolean(false);
    private final ArrayList<GameLoadedListener> listeners = new ArrayList<GameLoadedListener>();

    /**
     * Stores the game and notifies the listeners registered so far, then marks the game loaded;
     * later listeners get it from addGameLoadedListener.
     */
    protected final void attachGame(AndroidGame game) {
        this.game = game;
        Iterator<GameLoadedListener> gameLoadedListeners = listeners.iterator();
        while (gameLoadedListeners.hasNext()) {
            gameLoadedListeners.next().onGameLoaded(game);
        }
        gameLoaded.set(true);
    }

    /**
     * Adding the same listener twice keeps two entries, so it is notified twice and needs two
     * removals.
     */
    public synchronized void addGameLoadedListener(GameLoadedListener gameLoadedListener) {
        listeners.add(gameLoadedListener);
        if (gameLoaded.get()) gameLoadedListener.onGameLoaded(game);
    }

    /**
     * Removes a game loaded listener.  The game will be stopped
     * if no listeners remain.
     *
     * @param gameLoadedListener the listener to remove
     */
    public synchronized void removeGameLoadedListener(GameLoadedListener gameLoadedListener) {
        listeners.remove(gameLoadedListener);
        // Runs whenever the list ends up empty, even if the listener was never registered;
        // stopGame gets null if no game was attached.
        if (listeners.size() == 0) stopGame(game);
    }


    /**
     * In-process binder that hands clients this service object directly.
     */
    public class LocalBinder extends Binder {
        public GameService getService() {
            // Return this instance so clients can call public methods
            return GameService.this;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Extras may be null when the binding intent carries none.
        startGame(intent.getExtras());
        return binder;
    }

    /**
     * Starts the game for this service.  This method is called
     * when a client binds to the service.
     *
     * @param extras an extras bundle that the service should use to initialize the game
     */
    protected abstract void startGame(Bundle extras);

    /**
     * Stops the game for this service.
     * This method is called when the last listener is removed.
     *
     * @param game the game that should be stopped
     */
    protected abstract void stopGame(AndroidGame game);


    /**
     * A list of the possible game controls.
     */
    public static enum GameControl {
        NEWGAME, RESTART, UNDO, REDO, HINT;
    }

}
