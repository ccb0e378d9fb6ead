/*
 * An empty listener type, carried by ListenerBundle's settingsChangeListener field.
 */
package com.telvorix.androidgamesdk.listeners;

public interface SettingsChangeListener {
}
