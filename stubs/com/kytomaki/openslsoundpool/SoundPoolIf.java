package com.kytomaki.openslsoundpool;

import android.content.Context;

/**
 * Stand-in for the OpenSL sound pool library's pool type (the library can't be had here): load a
 * raw resource, then play it by the id that load gave.
 */
public interface SoundPoolIf {
	int load(Context context, int resId);
	void play(int soundId, float volume);
}
