package com.dd.midp.slicklotto;

/**
 * Simple listener which is sent an update notification when the 
 * draw generator has changed.
 */
public interface ItemChangeListener {
	/**
	 * Notification that the generator has changed.
	 * @param source is the generator which is notifying the 
	 * listener.
	 */
	void update(DrawGenerator source);
}
