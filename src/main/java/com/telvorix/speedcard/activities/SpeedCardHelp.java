package com.telvorix.speedcard.activities;

import android.os.Bundle;

import com.telvorix.androidgamesdk.activities.BaseActivity;
import com.telvorix.speedcard.R;

/**
 * The instructions screen: the rules of the game.
 */
public class SpeedCardHelp extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
