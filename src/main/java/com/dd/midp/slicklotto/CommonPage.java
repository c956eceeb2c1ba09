package com.dd.midp.slicklotto;

import unnamed.bd;
import unnamed.cv;

/**
 * The page on which we display all options to the user concerning 
 * the amount of common numbers which he wants to have between 
 * adjacent draws.
 */
public final class CommonPage extends BasePage implements ItemChangeListener {
	/**
	 * Internal choice control used to set the maximum share of 
	 * numbers between adjacent draws.
	 */
	private unnamed.q commonChoice;
	
	/**
	 * All the common options which the user can choose from, with 
	 * the reduced list consisting of options which are smaller than 
	 * the pick count per draw.
	 */
	private cv commonOptions = new cv();
	
	/**
	 * Constructor.  Sets up the controls on the form.
	 */
	public CommonPage(String formTitle, DrawGenerator generator) {
		super(formTitle, generator);
		
		a(new bd(2));
		a(new TitleItem(
				unnamed.x.a()
				.b("commonMaxInCommon", "commonMaxInCommon")));
		
		commonChoice = new unnamed.q(commonOptions);
		commonChoice.a(new ChoiceListener());
		a(commonChoice);
		
		fillOptions();
		generator.addSuccessListener(this);
	}
	
	/**
	 * Set all the available options to the correct values.
	 */
	private void fillOptions() {
		int pickCount = generator.getPickCount();
		
		commonOptions.c();
		commonOptions.b("Not set");
		
		// Index 0 is the not-set entry and index i holds pickCount - i, giving pickCount + 1
		// entries; update relies on that size.
		for (int i = 1; i <= pickCount; i++) {
			commonOptions.b(String.valueOf(pickCount - i));
		}
	}
	
	/**
	 * Applies all the selected options to the generator's filter 
	 * settings.
	 */
	public final void applyValues() {
		int n;
		
		if ((n = commonChoice.k()) > 0) {
			generator.setUseCommonFilter(true);
			// Converts the index back to a count: index 1 with pickCount 6 stores a limit of 5.
			generator.setMaxInCommon(generator.getPickCount() - n);
		} else {
			generator.setUseCommonFilter(false);
		}
		
		generator.notifyListeners(true);
	}

	/**
	 * Since the maximum number of picks per draw might have 
	 * changed, we've to adjust the number of possibilities 
	 * in the choice control.
	 */
	public final void update(DrawGenerator source) {
		// A size other than pickCount + 1 means the pick count changed since the last fill.
		if (generator.getPickCount() != commonOptions.a()-1) {
			fillOptions();
		}
	}
	
	/**
	 * Load all the settings from the generator.
	 */
	public final void load() {
		// Inverse of applyValues: a limit of 5 with pickCount 6 selects index 1.
		if (generator.isUseCommonFilter())
			commonChoice.a(
					generator.getPickCount() - generator.getMaxInCommon()
					);
		else
			commonChoice.a(0);
	}
	
	/**
	 * Nothing to validate on this page.
	 */
	public final String validate() {
		return null;
	}
}
