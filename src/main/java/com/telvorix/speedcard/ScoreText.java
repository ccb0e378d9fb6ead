/*
 * A text view that animates a displayed score toward finalScore at 20 points per millisecond. The
 * text shows the base text followed by the score as a whole number with grouping separators. When
 * counting up, setFinalScore sets the goal and animate climbs toward it. When counting down,
 * setFinalScore sets the current score and animate lowers it toward the goal set before.
 */
package com.telvorix.speedcard;

import android.content.Context;
import android.util.AttributeSet;

import com.telvorix.androidgamesdk.ui.CustomTextView;

import java.text.NumberFormat;

public class ScoreText extends CustomTextView {

	private float score = 0;
	private int finalScore = 0;
	private boolean countUp = true;
	private String baseText = "Score: ";
	private static final NumberFormat numberFormat = NumberFormat.getInstance();
	
	static {
		numberFormat.setGroupingUsed(true);
	}
	
	public void animate(long msDelta) {
		if (countUp) {
			if (score < finalScore) {
				// Dividing by 0.05 means 20 points per ms, so a 16 ms frame adds 320, capped at
				// finalScore.
				score += msDelta/0.05f;
				if (score >= finalScore) {
					score = finalScore;
				}				
			}
		}
		else {
			if (score > finalScore) {
				score -= msDelta/0.05f;
				if (score <= finalScore) {
					score = finalScore;
				}	
			}
		}
		setText(baseText + numberFormat.format((int)score));
	}

	public void setScore(float score) {
		this.score = score;
	}

	public ScoreText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFinalScore(int finalScore) {
		if (countUp) {
			this.finalScore = finalScore;			
		} else {
			// In count-down mode, finalScore stays the same, so animate lowers the score toward
			// the earlier goal.
			this.score = finalScore;
		}
		setText(baseText + numberFormat.format((int)score));
	}
	
	public void setBaseText(String baseText) {
		this.baseText = baseText;
	}

	public String getBaseText() {
		return baseText;
	}
	
	public void setCountUp(boolean countUp) {
		this.countUp = countUp;
	}
	
	public int getFinalScore() {
		return finalScore;
	}

	public float getScore() {
		return score;
	}	
}
