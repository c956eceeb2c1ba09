package com.dd.midp.slicklotto;

import unnamed.bq;

/**
 * An item which we use to display title fields on various fields.
 */
public class TitleItem extends unnamed.ag {
	/**
	 * Constructor - sets the text to use 
	 * for the cell.
	 */
	public TitleItem(String text) {
		super();
		// The cast picks which overload receives the null argument.
		ah().a((bq)null);
		a(false);
		i(false);
		c(true);
		b(text);
	}
}
