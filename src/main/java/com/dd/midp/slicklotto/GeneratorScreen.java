package com.dd.midp.slicklotto;

import unnamed.av;

/**
 * Base screen for generator configuration screens.
 *
 */
public class GeneratorScreen extends av {
	
	/**
	 * Generator object.
	 */
	protected DrawGenerator generator;
	
	/**
	 * Default constructor.
	 * @param title Screen title.
	 * @param generator Generator object.
	 */
    public GeneratorScreen(String title, DrawGenerator generator) {
        super(title);
        this.generator = generator;
    }
	
	/**
	 * Empty implementation of validate method.
	 * @return Always null.
	 */
	public String validate() {
		return null;
	}
	
	/**
	 * Empty implementation of apply method.
	 */
	public void applyValues() {	}
}
