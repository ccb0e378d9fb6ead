/*
 * Sends an empty message 0 to the handler about every 50 ms while owner is the running thread,
 * then drops the handler.
 */
package com.telvorix.speedcard;

import android.os.Handler;

public class ScreenUpdateThread extends Thread {
	private Handler handler;
	private Thread owner;

	public ScreenUpdateThread(Handler handler) {
		this.handler = handler;
		this.owner = this;
	}

	@Override
	public void run() {
		Thread currentThread = Thread.currentThread();
		while (owner.equals(currentThread)) {
			getHandler().sendEmptyMessage(0);
			try {
				Thread.sleep(50L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		handler = null;
	}

	public Handler getHandler() {
		return handler;
	}
}
