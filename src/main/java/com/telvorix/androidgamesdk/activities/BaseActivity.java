package com.telvorix.androidgamesdk.activities;

import android.app.Activity;

/**
 * The base of the games' screens.
 */
public abstract class BaseActivity extends Activity {
}
