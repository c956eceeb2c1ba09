package com.dd.midp.slicklotto;

/**
 * This class is basically a simple screen, with an extra load 
 * method which is called once all the values need to be loaded 
 * into the internal page fields.
 */
public abstract class BasePage extends GeneratorScreen {
	/**
	 * Constructor.  Simply sets the internal fields of our super 
	 * class.
	 */
	public BasePage(String text, DrawGenerator generator) {
		// Only forwards to GeneratorScreen, which holds the generator that subclasses read as
		// generator.
		super(text, generator);
	}
	
	/**
	 * Implementing method will load all the internal values into 
	 * the page fields.
	 */
	public abstract void load();
}
