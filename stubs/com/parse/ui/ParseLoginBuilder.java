package com.parse.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Parse SDK's sign-in screen builder (Parse's sign-in service can't be had
 * here): it builds the intent of ParseLoginActivity, the stand-in sign-in screen.
 */
public class ParseLoginBuilder {

	private final Context context;

	public ParseLoginBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Turns the sign-in form on; the stand-in screen has only that form.
	 */
	public ParseLoginBuilder setParseLoginEnabled(boolean enabled) {
		return this;
	}

	public Intent build() {
		return new Intent(context, ParseLoginActivity.class);
	}
}
