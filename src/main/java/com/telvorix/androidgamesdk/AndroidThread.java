package com.telvorix.androidgamesdk;

import android.util.Log;

/**
 * 
 * AndroidThread is something on the order of an "orphan" - it needs to be
 * instantiated by a class - but this class can function on their own from then
 * on without interruption.
 * 
 * In order to use this class, you must extend from it and specify the necessary
 * behavior you want, then call <code>startThread()</code> to start the thread.
 * 
 */
public abstract class AndroidThread extends Thread {

	/**
	 * This variable determines if the thread is still running or not and is
	 * used for synchronization. A null value indicates that the thread may be
	 * stopped.
	 */
	private volatile Thread runningThread;

	/**
	 * The loop runs while runningThread is this thread. requestStop ends it after the current step
	 * finishes. onLoopEnd and then onThreadExit run on this thread.
	 */
	@Override
	public void run() {
		Thread thisThread = Thread.currentThread();
		// The core behavior of this thread rests in the step() method.

		// keep the thread running as long as runningThread is this
		// Thread object (See startThread() and requestStop())
		while (runningThread == thisThread) {
			step();
		}
		// invokes on thread exit methods
		onLoopEnd();
		onThreadExit();
	}

	/**
	 * Step should be implemented to establish the update or "step" routine of
	 * the thread. Namely this would be used to synchronize data with the UI
	 * thread.
	 */
	protected abstract void step();

	/**
	 * onThreadExit() is run after the loop exits and before the
	 * thread is killed. Empty by default so subclasses need not implement it.
	 */
	protected void onThreadExit() {
	}

	/**
	 * Gets invoked when the loop ends, but before the thread exits
	 */
	protected void onLoopEnd() {
	}

	/**
	 * startThread() is called to begin the thread.
	 */
	public synchronized void startThread() {
		// If there is no running thread, meaning that null is in the
		// runningThread variable
		if (runningThread == null) {
			// A second call is a no-op while runningThread is set. A Java thread can be started
			// only once, and the exception from a repeated start is swallowed.
			Log.d("Diagnostics", "startThread " + this.getName());
			// set this as the running thread
			runningThread = this;
			try {
				// then start this thread
				runningThread.start();
			} catch (Exception e) {
				// Starting a thread that was already started fails; ignore it
			}
		}
	}

	/**
	 * stopThread() is called to end the thread and ensure that the
	 * thread dies. It calls join to ensure that we wait for the thread to complete.
	 * 
	 * @return False in response to inability to join the thread
	 */
	public boolean stopThread() {
		// If this thread exists
		Log.d("Diagnostics", "endThread " + this.getName());
		// join blocks until run returns, so calling this from the thread itself waits forever.
		// Returns false if the caller is interrupted while waiting.
		if (this != null) {
			// and call this method to set runningThread to null
			requestStop();
			try {
				// then call join - this blocks the caller until the
				// thread is dead
				join();
			} catch (InterruptedException e) {
				// log the interruption
				Log.d("AndroidThread", String.valueOf(e.getMessage()));
				return false;
			}
		}
		return true;
	}

	/**
	 * requestStop() is used to notify the thread that it needs to die. This
	 * is different from {@link #stopThread()} in that it does not attempt to
	 * join the thread.
	 */
	public void requestStop() {
		// Does not wait; the loop exits after its current step.
		runningThread = null;
	}
}
