/*
 * User interface SpeedCardGame requires, receiving score, high score and level.
 */
package com.telvorix.speedcard;

import com.telvorix.androidgamesdk.UserInterface;

public interface SpeedCardUserInterface extends UserInterface {

	void setScores(int score, int highScore);
	void setScore(int score);
	void setLevel(int level);
	
}
