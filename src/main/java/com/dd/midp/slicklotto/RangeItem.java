package com.dd.midp.slicklotto;

import unnamed.bb;
import unnamed.bd;

/**
 * Item for setting the upper bound on the range of 
 * numbers to use for the current draw.
 */
public final class RangeItem extends GeneratorScreen {
	/**
	 * Text item where the user can enter the upper 
	 * bound value for the range. 
	 */
	private bb rangeField;
	
	/**
	 * Constructor.  Sets up the items and labels for 
	 * this form.
	 */
	public RangeItem(String formTitle, DrawGenerator generator) {
		super(formTitle, generator);
		
		a(new bd(2));
		a(new TitleItem(unnamed.x.a().b("rangeUpperRange", "rangeUpperRange")));
		
		rangeField = new bb();
		rangeField.c(2);
		rangeField.a(2);
		a(rangeField);
	}
	
	/**
	 * Check that the entered upper bound is a number greater 
	 * than 1.
	 * @return the error text, or <CODE>null</CODE> if the value 
	 * is valid.
	 */
	public final String validate() {
		StringBuffer err = new StringBuffer();
		
		try {
			// Any parse failure, including empty or non-numeric text, gives the generic range
			// error instead of the lower-bound one.
			int range = Integer.parseInt(rangeField.j());
			
			// A bound of 1 or less is rejected; 2 is the smallest accepted value.
			if (range < 2) {
				err.append(
						unnamed.x.a()
						.b("rangeGreaterThan1Error", "rangeGreaterThan1Error"));
			}
		} catch (Exception ex) {
			err.append(
					unnamed.x.a()
					.b("rangeError", "rangeError"));
		}
		
		if (err.length() > 0) {
			return err.toString();
		} else {
			return null;
		}
	}
	
	/**
	 * Save the entered range into the generator.  If the range 
	 * has changed, all filters are switched off.
	 */
	public final void applyValues() {
		// Relies on validate() having returned null first, otherwise parseInt throws here.
		int range = Integer.parseInt(rangeField.j());
		
		// Filter settings belong to the old range, so a changed bound switches every filter off;
		// re-entering the same value keeps them.
		if (range != generator.getMaxNumber()) {
			generator.setUseEvenFilter(false);
			generator.setUseOddFilter(false);
			generator.setExcludeSelected(false);
			generator.setUseConsecutiveFilter(false);
			generator.setUseCommonFilter(false);
		}
		
		generator.setMaxNumber(range);
		generator.notifyListeners(true);
	}
}
