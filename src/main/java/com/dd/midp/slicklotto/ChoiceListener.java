package com.dd.midp.slicklotto;

import unnamed.an;
import unnamed.bf;
import unnamed.co;

/**
 * Renderer for our choice group items, which sets the 
 * label text each time an option is shown.
 */
public final class ChoiceListener extends co implements bf {
	/**
	 * Default constructor.
	 */
	public ChoiceListener() {
		super("");
	}
	
	/**
	 * Update our label with the given choice item.
	 */
	public final unnamed.z a(an group, Object item, int index, boolean selected) {
		// String.valueOf turns a null item into the text "null" instead of throwing.
		b(String.valueOf(item));
		
		if (selected) {
			l(true);
			a(true);
		} else {
			l(false);
			a(false);
		}
		
		// The same instance is returned for every item, so no state may carry over between calls.
		return this;
	}
	
	/**
	 * Reset the label text.
	 */
	public final unnamed.z c() {
		b("");
		l(true);
		a(true);
		
		return this;
	}
}
