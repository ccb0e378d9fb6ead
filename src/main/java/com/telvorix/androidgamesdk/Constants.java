/*
 * enabled is an implicitly static final Boolean fixed at true.
 */
package com.telvorix.androidgamesdk;

public interface Constants {

	Boolean enabled = true;
 
}
