/*
 * Binds to a game service each time the activity resumes and unbinds each time it pauses, so the
 * activity is registered as a game-loaded listener only while in the foreground. onResume builds a
 * fresh connection, lets subclasses add intent extras, then binds. Once connected, the activity
 * takes the service from the binder and registers itself. onPause unbinds, removes the listener,
 * and clears the reference.
 */
package com.telvorix.androidgamesdk.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telvorix.androidgamesdk.service.GameLoadedListener;
import com.telvorix.androidgamesdk.service.GameService;

public abstract class BaseGameActivity extends BaseActivity implements GameLoadedListener {

    private GameService gameService;
    private ServiceConnection connection;

    @Override
    protected void onResume() {
        super.onResume();
        // A new connection is created on every resume because onPause sets the old one to null
        // after unbinding.
        connection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the reference is cleared here; the listener stays registered with a service
                // that is gone.
                BaseGameActivity.this.gameService = null;
            }

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The subclass's service class must return a GameService.LocalBinder from onBind,
                // or this cast throws ClassCastException.
                gameService = ((GameService.LocalBinder) iBinder).getService();
                gameService.addGameLoadedListener(BaseGameActivity.this);
            }
        };
        Intent service = new Intent(this, getServiceClass());
        // Optionally add extras
        prepareIntent(service);
        // A failed bind throws, so onResume fails rather than running without a service.
        if (!bindService(service, connection, BIND_AUTO_CREATE)) {
            throw new UnsupportedOperationException("Error Binding to GameService.");
        }
    }

    protected void prepareIntent(Intent intent) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (connection != null) {
            unbindService(connection);
            connection = null;
        }
        // Removing the last listener makes GameService call stopGame, so pausing the only bound
        // activity stops the game.
        if (gameService != null) gameService.removeGameLoadedListener(this);
        gameService = null;
    }

    protected abstract Class<?> getServiceClass();

}
