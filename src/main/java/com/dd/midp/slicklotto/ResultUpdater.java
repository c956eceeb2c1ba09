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
	private final DrawGenerator drawItem;
	
	/**
	 * Constructor.
	 * @param resultPage is the item which we've to update 
	 * with the results.
	 * @param drawItem is the generator whose state has to 
	 * be shown.
	 */
	ResultUpdater(ResultPage resultPage, DrawGenerator drawItem) {
		this.resultPage = resultPage;
		this.drawItem = drawItem;
	}
	
	/**
	 * Update the result page with the status and numbers text.
	 */
	public final void run() {
		ResultPage rp = resultPage;
		DrawGenerator gen = drawItem;
		
		int code = gen.getStatus();
		
		// Status 0 means the generator is still running
		if (code != 0) {
			// Any non-zero status, including codes the switch does not list, marks the run as
			// finished.
			rp.setRunning(false);
		}
		
		// Passed to the filters' text call below; it is false only while the status is 0.
		boolean completeFilters = true;
		
		// An unknown status code leaves the progress text unchanged but still refreshes the
		// numbers text.
		switch (code) {
		case 0:
			completeFilters = false;
			rp.progressField.b(
					unnamed.x.a()
					.b("resultRunningStatus", "resultRunningStatus"));
			break;
		case 1:
			rp.progressField.b(
					unnamed.x.a()
					.b("resultDoneStatus", "resultDoneStatus"));
			break;
		case 2:
			rp.progressField.b(
					unnamed.x.a()
					.b("resultErrorStatus", "resultErrorStatus"));
			break;
		case 3:
			rp.progressField.b(
					unnamed.x.a()
					.b("resultStoppedStatus", "resultStoppedStatus"));
			break;
		}

		rp.numbersField.b(
				gen.getFilters().describe(completeFilters));
		rp.j();
	}
}
