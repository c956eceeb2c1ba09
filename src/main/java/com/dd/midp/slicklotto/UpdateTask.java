package com.dd.midp.slicklotto;

import java.util.TimerTask;

/**
 * Timer task that dismisses the splash screen when it fires.
 */
final class UpdateTask extends TimerTask {
	
	/**
	 * Screen to dismiss when the timer fires.
	 */
	private SplashScreen owner;

	/**
	 * Constructor.
	 */
	UpdateTask(SplashScreen owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * Run the task, which is to dismiss the splash screen.
	 */
	public final void run() {
		// Runs on the Timer's own background thread, so dismiss is called from there.
		owner.dismiss();
	}
}
