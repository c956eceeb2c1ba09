package com.dd.midp.slicklotto;

/**
 * Class to update the result page with the generator's 
 * current status and numbers.
 */
final class ResultUpdater implements Runnable {

	/**
	 * Item used to update values.
	 */
	private ResultPage resultPage;
	
	/**
	 * Link to the draw generator with all the filters in it.
	 */
	private final DrawGenerator generator;
	
	/**
	 * Constructor.
	 * @param resultPage is the item which we've to update 
	 * with the results.
	 * @param generator is the generator whose state has to 
	 * be shown.
	 */
	ResultUpdater(ResultPage resultPage, DrawGenerator generator) {
		this.resultPage = resultPage;
		this.generator = generator;
	}
	
	/**
	 * Update the result page with the status and numbers text.
	 */
	public final void run() {
		int code = generator.getStatus();
		
		// Status 0 means the generator is still running
		if (code != DrawGenerator.RUNNING) {
			// Any non-zero status, including codes the switch does not list, marks the run as
			// finished.
			resultPage.setRunning(false);
		}
		
		// Passed to the filters' text call below; it is false only while the status is 0.
		boolean completeFilters = true;
		
		// An unknown status code leaves the progress text unchanged but still refreshes the
		// numbers text.
		switch (code) {
		case DrawGenerator.RUNNING:
			completeFilters = false;
			resultPage.progressField.b(
					unnamed.x.a()
					.b("resultRunningStatus", "resultRunningStatus"));
			break;
		case DrawGenerator.FINISHED:
			resultPage.progressField.b(
					unnamed.x.a()
					.b("resultDoneStatus", "resultDoneStatus"));
			break;
		case DrawGenerator.ERROR:
			resultPage.progressField.b(
					unnamed.x.a()
					.b("resultErrorStatus", "resultErrorStatus"));
			break;
		case 3:
			resultPage.progressField.b(
					unnamed.x.a()
					.b("resultStoppedStatus", "resultStoppedStatus"));
			break;
		}

		resultPage.numbersField.b(
				generator.getFilters().describe(completeFilters));
		resultPage.j();
	}
}
