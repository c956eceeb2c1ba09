package com.dd.midp.slicklotto;

import unnamed.an;
import unnamed.ar;
import unnamed.bf;

/**
 * Renderer for the status group, which sets the label text 
 * each time an option is shown.
 */
public final class StatusListener extends ar implements bf {
	/**
	 * Default constructor.
	 */
	public StatusListener() {
		super("");
	}
	
	/**
	 * Update the label with the given item.
	 */
	public final unnamed.z a(
			an group, Object item, 
			int index, boolean selected) {
		// toString is called directly, so a null item throws here, unlike the String.valueOf used
		// in ChoiceListener.
		b(item.toString());
		
		if (selected) {
			l(true); 
		} else {
			l(false);
		}
		
		// The same instance is returned for every item.
		return this;
	}
	
	/**
	 * Reset the label text.
	 */
	public final unnamed.z c() {
		b("");
		l(true);
		
		return this;
	}	
}
