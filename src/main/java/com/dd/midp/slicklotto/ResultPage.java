package com.dd.midp.slicklotto;

import unnamed.av;
import unnamed.bd;

/**
 * This is the result page showing the generator's progress 
 * and the generated numbers.
 */
public final class ResultPage extends av implements ItemChangeListener {
	
	/**
	 * Prefixed text field where the generator's status is 
	 * stored.
	 */
	PrefixedText progressField;
	
	/**
	 * Prefixed text field where the current set of generated 
	 * numbers is displayed to the user.
	 */
	PrefixedText numbersField;
	
	/**
	 * Constructor.  Sets up the fields contained on this 
	 * page.
	 */
	public ResultPage(String text) {
		super(text);
		a(new bd(2));
		
		// Both fields are package-visible because ResultUpdater writes to them directly.
		progressField = new PrefixedText(
				unnamed.x.a().b("resultProgress", "resultProgress"), ""
				);
		
		a(progressField);

		// The label ends with a newline so the numbers text starts on a line of its own.
		numbersField = new PrefixedText(
				unnamed.x.a().b("resultGeneratedNumbers", "resultGeneratedNumbers")
					+ "\n", 
				""
				);
		
		a(numbersField);
	}
	
	/**
	 * Schedule an update of the UI with the generator's 
	 * current state.
	 */
	public final void update(DrawGenerator source) {
		// The page is not changed here; all field updates happen inside ResultUpdater.run.
		unnamed.w.a().a(new ResultUpdater(this, source));
	}
	
	/**
	 * Activate/deactivate the buttons based on the fact that a 
	 * run is in progress or not.
	 * @param running is a flag which is true when a run is 
	 * currently in progress.
	 */
	public final void setRunning(boolean running) {
		// Both branches must handle the same four commands with opposite calls, or a command would
		// be left in the wrong state after a run.
		if (running) {
			f(
					SlickLottoMidlet.saveCommand
					);
			
			f(
					SlickLottoMidlet.exitCommand
					);
			
			f(
					SlickLottoMidlet.backCommand
					);
			
			e(
					SlickLottoMidlet.stopCommand
					);
		} else {
			f(
					SlickLottoMidlet.stopCommand
					);
			
			e(
					SlickLottoMidlet.backCommand
					);
			
			e(
					SlickLottoMidlet.exitCommand
					);
			
			e(
					SlickLottoMidlet.saveCommand
					);
		}
	}
}
