package com.parse.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Parse SDK's sign-in screen builder (Parse's sign-in service can't be had
 * here): it builds the intent of SignInScreen, the stand-in sign-in screen.
 */
public class a {

	private final Context context;

	public a(Context context) {
		this.context = context;
	}

	/**
	 * Turns the sign-in form on; the stand-in screen has only that form.
	 */
	public a a(boolean enabled) {
		return this;
	}

	public Intent a() {
		return new Intent(context, SignInScreen.class);
	}
}
