package com.kytomaki.openslsoundpool;

import android.content.Context;

/**
 * Stand-in for the OpenSL sound pool library's pool type (the library can't be had here): load a
 * raw resource, then play it by the id that load gave.
 */
public interface b {
	int a(Context context, int resId);
	void a(int soundId, float volume);
}
