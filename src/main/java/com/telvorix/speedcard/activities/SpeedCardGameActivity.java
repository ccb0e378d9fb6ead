package com.telvorix.speedcard.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.telvorix.androidgamesdk.AndroidGame;
import com.telvorix.androidgamesdk.AndroidGameThread;
import com.telvorix.androidgamesdk.DialogData;
import com.telvorix.androidgamesdk.activities.BaseGameActivity;
import com.telvorix.androidgamesdk.activities.DialogManager;
import com.telvorix.androidgamesdk.listeners.ListenerBundle;
import com.telvorix.androidgamesdk.listeners.MessageListener;
import com.telvorix.speedcard.R;
import com.telvorix.speedcard.ScoreText;
import com.telvorix.speedcard.SpeedCardUserInterface;
import com.telvorix.speedcard.service.SpeedCardGameService;
import com.telvorix.speedcard.views.SpeedCardGameView;

/**
 * The game screen. It shows the game that SpeedCardGameService loads, with its score and level,
 * runs it on an AndroidGameThread while resumed, and answers the game's messages with dialogs.
 */
public class SpeedCardGameActivity extends BaseGameActivity implements SpeedCardUserInterface,
        MessageListener {

    private static final long SCORE_FRAME_MS = 50L;

    private SpeedCardGameView gameView;
    private ScoreText scoreText;
    private TextView levelText;
    private DialogManager dialogManager;
    private AndroidGameThread gameThread;
    private AlertDialog dialog;

    /**
     * ScoreText counts up only while animate is called, so this runs until the shown score
     * reaches the game's.
     */
    private final Runnable scoreAnimation = new Runnable() {
        @Override
        public void run() {
            scoreText.animate(SCORE_FRAME_MS);
            if (scoreText.getScore() < scoreText.getFinalScore()) {
                scoreText.postDelayed(this, SCORE_FRAME_MS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        gameView = (SpeedCardGameView) findViewById(R.id.gameview);
        scoreText = (ScoreText) findViewById(R.id.score);
        levelText = (TextView) findViewById(R.id.level);
    }

    @Override
    protected Class<?> getServiceClass() {
        return SpeedCardGameService.class;
    }

    /**
     * The listener goes in before invalidateLayout, which asks a paused game for its paused
     * message.
     */
    @Override
    public void onGameLoaded(AndroidGame game) {
        dialogManager = (DialogManager) game;
        game.setUserInterface(this);
        final ListenerBundle bundle = new ListenerBundle();
        bundle.messageListener = this;
        game.addListeners(bundle);
        gameView.setAndroidGame(game);
        game.invalidateLayout();
        gameThread = new AndroidGameThread();
        gameThread.setGame(game);
        gameThread.setGameView(gameView);
        gameThread.startThread();
    }

    /**
     * The thread stops before BaseGameActivity lets go of the service, which then saves the game.
     */
    @Override
    protected void onPause() {
        if (gameThread != null) {
            gameThread.stopThread();
            gameThread = null;
        }
        super.onPause();
    }

    @Override
    public void setScores(int score, int highScore) {
        setScore(score);
    }

    /**
     * A lower score, as after a restart, is shown at once; a higher one is counted up to.
     */
    @Override
    public void setScore(final int score) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (score < scoreText.getScore()) {
                    scoreText.setScore(score);
                }
                scoreText.setFinalScore(score);
                scoreText.removeCallbacks(scoreAnimation);
                scoreText.post(scoreAnimation);
            }
        });
    }

    @Override
    public void setLevel(final int level) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                levelText.setText(getString(R.string.level) + ": " + Integer.toString(level));
            }
        });
    }

    /**
     * The game stores its best score and level here.
     */
    @Override
    public boolean saveStat(String name, int value) {
        return GameSettings.saveStat(this, name, value);
    }

    /**
     * The only float the game asks for is the factor of its card speeds: the display density.
     */
    @Override
    public float getFloat(int index) {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * Messages come on the game thread: 1 round won, 2 round lost, 3 paused.
     */
    @Override
    public void onMessage(final int messageKey, DialogData dialogData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(messageKey);
            }
        });
    }

    private void showMessage(final int messageKey) {
        final int text;
        final int button;
        switch (messageKey) {
        case 1:
            text = R.string.round_won;
            button = R.string.next_level;
            break;
        case 2:
            text = R.string.round_lost;
            button = R.string.new_game;
            break;
        case 3:
            text = R.string.paused;
            button = R.string.resume;
            break;
        default:
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(this).setMessage(text).setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        answer(messageKey);
                    }
                }).show();
    }

    /**
     * Won asks the game for performAction(1), the next level; lost for performAction(2), a new
     * game; paused resumes it.
     */
    private void answer(int messageKey) {
        if (messageKey == 3) {
            dialogManager.resumeGame();
        } else {
            dialogManager.performAction(messageKey);
        }
    }
}
