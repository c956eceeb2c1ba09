package com.dd.midp.slicklotto;

import unnamed.bb;
import unnamed.bd;
import unnamed.x;

/**
 * Number of boards configuration screen.
 *
 */
public final class BoardsCountScreen extends GeneratorScreen {
	
	/**
	 * Number of boards field.
	 */
	private bb boardsCountField;
	
	/**
	 * Default constructor.
	 * @param title Screen's title.
	 * @param gen Generator to get configuration for.
	 */
	public BoardsCountScreen(String title, DrawGenerator gen) {
		super(title, gen);
		a(new bd(2));
		a(new TitleItem(x.a().b("boardsNumberOfBoards", "boardsNumberOfBoards")));
		this.boardsCountField = new bb();
		this.boardsCountField.c(3);
		this.boardsCountField.a(2);
		a(boardsCountField);
	}
	
	public final String validate() {
		StringBuffer errorMessage = new StringBuffer();
		String error = x.a().b("numberOfBoardsError", "numberOfBoardsError");
		try {
			int boardSets = Integer.parseInt(this.boardsCountField.j());
			if (boardSets <= 0) {
				errorMessage.append(error);
			}
		} catch (Exception e) {
			errorMessage.append(error);
		}
		if (errorMessage.length() > 0) {
			return errorMessage.toString();
		}
		return null;
	}
	
	/**
	 * Apply screen values to generator.
	 */
	public final void applyValues() {
	    this.generator.setDrawCount(Integer.parseInt(boardsCountField.j()));
        this.generator.notifyListeners(true);
	}
}
