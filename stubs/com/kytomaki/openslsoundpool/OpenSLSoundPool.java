package com.kytomaki.openslsoundpool;

import android.content.Context;

/**
 * Stand-in for the OpenSL sound pool library's native pool (the library and its native code
 * can't be had here). The flag available tells whether the native pool is there: it is not.
 */
public class OpenSLSoundPool implements SoundPoolIf {

	public static final boolean available = false;

	public OpenSLSoundPool(int maxStreams, int sampleRate, int bits, int channels) {
		throw new UnsupportedOperationException("The native OpenSL pool is not here");
	}

	@Override
	public int load(Context context, int resId) {
		throw new UnsupportedOperationException("The native OpenSL pool is not here");
	}

	@Override
	public void play(int soundId, float volume) {
		throw new UnsupportedOperationException("The native OpenSL pool is not here");
	}
}
