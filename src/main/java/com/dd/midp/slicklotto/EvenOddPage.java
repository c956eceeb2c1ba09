package com.dd.midp.slicklotto;

import unnamed.bd;
import unnamed.cv;

/**
 * Form on which we display all possibilities as far as even 
 * and odd numbers are concerned.  Here we give the user the 
 * chance to tell our algorithm which draws we want to see 
 * and which draws we want to ignore as far as odd and even 
 * numbers are concerned.
 */
public final class EvenOddPage extends BasePage implements ItemChangeListener {
	/**
	 * Choice group containing all the possibilities for the 
	 * maximum even numbers we want to use when generating 
	 * a draw.
	 */
	private unnamed.q evenChoice;
	
	/**
	 * Choice group which contains all the possibilities for 
	 * the maximum odd numbers we want to use in the draw.
	 */
	private unnamed.q oddChoice;
	
	/**
	 * Internal representation of the even group of options we 
	 * can choose from.
	 */
	private cv evenOptions = new cv();
	
	/**
	 * Internal representation of the odd group of options we 
	 * can choose from.
	 */
	private cv oddOptions = new cv();
	
	/**
	 * Constructor.  Sets up the filter items shown 
	 * on the even odd page.
	 */
	public EvenOddPage(String formTitle, DrawGenerator generator) {
		super(formTitle, generator);
		
		a(new bd(2));
		a(
				new TitleItem(
						unnamed.x.a()
						.b("evenoddMaxEven", "evenoddMaxEven")
						)
				);
		
		evenChoice = new unnamed.q(evenOptions);
		evenChoice.a(new ChoiceListener());
		a(evenChoice);
		
		a(
				new TitleItem(
						unnamed.x.a()
						.b("evenoddMaxOdd", "evenoddMaxOdd")
						)
				);
		
		oddChoice = new unnamed.q(oddOptions);
		oddChoice.a(new ChoiceListener());
		a(oddChoice);
		
		fillOptions();
		generator.addSuccessListener(this);
	}
	
	/**
	 * Set all the options for the even and odd groups to the 
	 * correct values.
	 */
	private void fillOptions() {
		int pickCount = generator.getPickCount();
		
		// Both lists are cleared first so a refill after a pick count change does not append to
		// the old entries.
		evenOptions.c();
		oddOptions.c();
		evenOptions.b(
				unnamed.x.a().b("notSetItem", "notSetItem")
				);
		
		oddOptions.b(
				unnamed.x.a().b("notSetItem", "notSetItem")
				);
		
		// Index 0 is the not-set entry and index i holds pickCount - i, so with pickCount 6 the
		// list reads not set, 5, 4, 3, 2, 1, 0. applyValues, load and validate all convert with
		// value = pickCount - index.
		for (int i = 1; i <= pickCount; i++) {
			evenOptions.b(String.valueOf(pickCount - i));
			oddOptions.b(String.valueOf(pickCount - i));
		}
	}
	
	/**
	 * Save all the settings when the user has to move to another page.
	 */
	public final void applyValues() {
		int index;
		
		if ((index = evenChoice.k()) > 0) {
			generator.setUseEvenFilter(true);
			// Converts the chosen index back to a count: index 2 with pickCount 6 stores 4.
			generator.setMaxEven(generator.getPickCount() - index);
		} else {
			generator.setUseEvenFilter(false);
		}
		
		if ((index = oddChoice.k()) > 0) {
			generator.setUseOddFilter(true);
			generator.setMaxOdd(generator.getPickCount() - index);
		} else {
			generator.setUseOddFilter(false);
		}
		
		generator.notifyListeners(true);
	}

	/**
	 * If the number of picks we make per draw has changed, then 
	 * we've to update all the entries on this page to make sure 
	 * that they're within our current pick count.
	 */
	public final void update(DrawGenerator source) {
		// The lists hold pickCount + 1 entries, so a size mismatch means the pick count changed
		// and they are rebuilt.
		if (generator.getPickCount() != evenOptions.a()-1) {
			fillOptions();
		}
	}
	
	/**
	 * Load all the settings from the generator.
	 */
	public final void load() {
		if (generator.isUseEvenFilter()) {
			// Inverse of applyValues: a target of 4 with pickCount 6 selects index 2.
			evenChoice.a(
					generator.getPickCount() - generator.getMaxEven()
					);
		} else {
			evenChoice.a(0);
		}
		
		if (generator.isUseOddFilter()) {
			oddChoice.a(
					generator.getPickCount() - generator.getMaxOdd()
					);
		} else {
			oddChoice.a(0);
		}
	}
	
	/**
	 * Validate all the options on this form by making sure 
	 * the user can still generate a draw with the constraints 
	 * which he's specified on the form.
	 */
	public final String validate() {
		int evenOddSum = 0, maxEven, maxOdd;
		boolean evenSet = false, oddSet = false;
		StringBuffer sb = new StringBuffer();
		
		if ((maxEven = evenChoice.k()) > 0) {
			evenSet = true;
			maxEven = generator.getPickCount() - maxEven;
			evenOddSum += maxEven;
		}
		
		if ((maxOdd = oddChoice.k()) > 0) {
			oddSet = true;
			maxOdd = generator.getPickCount() - maxOdd;
			evenOddSum += maxOdd;
		}
		
		// Only checked when both are set: the two maximums must together cover every pick. With
		// pickCount 6, at most 2 even and 3 odd (sum 5) is rejected. The pick count is appended
		// after the error text.
		if (evenSet && oddSet && evenOddSum < generator.getPickCount()) {
			sb.append(
					unnamed.x.a()
					.b("evenoddSumError", "evenoddSumError")
					)
					.append(generator.getPickCount());
		}

		if (sb.length() > 0) {
			return sb.toString();
		} else {
			return null;
		}
	}
}
