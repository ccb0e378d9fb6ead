package com.telvorix.androidgamesdk.listeners;

/**
 * The listeners that AndroidGame.addListeners registers; null fields are skipped and a nested
 * bundle is added too.
 */
public class ListenerBundle {
	public ViewUpdateListener viewChangeListener;
	public MessageListener messageListener;
	public SettingsChangeListener settingsChangeListener;
	public SoundListener soundListener;
	public ViewUpdateListener viewUpdateListener;
	public ListenerBundle nestedBundle;
}
