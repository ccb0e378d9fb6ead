package com.kytomaki.openslsoundpool;

import android.content.Context;

/**
 * Stand-in for the OpenSL sound pool library's native pool (the library and its native code
 * can't be had here). The flag a tells whether the native pool is there: it is not.
 */
public class OpenSLSoundPool implements b {

	public static final boolean a = false;

	public OpenSLSoundPool(int maxStreams, int second, int third, int fourth) {
		throw new UnsupportedOperationException("The native OpenSL pool is not here");
	}

	@Override
	public int a(Context context, int resId) {
		throw new UnsupportedOperationException("The native OpenSL pool is not here");
	}

	@Override
	public void a(int soundId, float volume) {
		throw new UnsupportedOperationException("The native OpenSL pool is not here");
	}
}
