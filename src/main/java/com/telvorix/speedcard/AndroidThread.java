/*
 * Calls the empty tick hook over and over for as long as owner is the thread that is running.
 */
package com.telvorix.speedcard;

public class AndroidThread extends Thread {

	private Thread owner;
	
	public AndroidThread() {
		owner = this;
	}
	
	public void run() {
		Thread currentThread = Thread.currentThread();
		while (owner.equals(currentThread)) {
			tick();
		}
	}
	
	public void tick() {
		
	}
}
