package com.dd.midp.slicklotto;

import unnamed.av;
import unnamed.bd;

/**
 * The form which is used to load and save application settings.
 * At the moment, all the settings which are saved are:
 * <UL>
 * <LI>language</LI>
 * <LI>default number of runs</LI>
 * </UL>
 * These settings are saved in the settings store.
 */
public final class SettingsPage extends av {
	/**
	 * Array containing all the different languages the user 
	 * can choose from.
	 */
	private static String[] languageNames = new String[] {
		"English", "Francais", "Romana"
	};

	/**
	 * Array containing all the different choices for the number 
	 * of tries we want to use.
	 */
	private String[] triesOptions = new String[10];
	
	/**
	 * Choice item where the default language setting is stored.
	 */
	private unnamed.q languageChoice;
	
	/**
	 * Choice item used to store the default number of simulations 
	 * to run.
	 */
	private unnamed.q triesChoice;
	
	/**
	 * Constructor.  Sets up the fields contained on 
	 * this page.
	 */
	public SettingsPage(String text) {
		super(text);
		a(new bd(2));
		
		a(new TitleItem(
				unnamed.x.a()
				.b("settingsSelectLanguage", "settingsSelectLanguage")));
		
		languageChoice = new unnamed.q(languageNames);
		languageChoice.a(new ChoiceListener());
		a(languageChoice);
		
		a(new TitleItem(
				unnamed.x.a()
				.b("settingsNumberOfTries", "settingsNumberOfTries")));
		
		// Options run 10000, 20000 up to 100000; index i holds 10000*(i+1).
		for (int i=0; i<triesOptions.length; i++) {
			triesOptions[i] = String.valueOf(10000*(i+1));
		}
				
		triesChoice = new unnamed.q(triesOptions);
		triesChoice.a(new ChoiceListener());
		a(triesChoice);
	}
	
	/**
	 * Load all the setings from the settings store.
	 */
	public final void load() {
		// Inverse of the option formula: 30000 / 10000 - 1 = 2. Integer division means 25000
		// selects index 1, the 20000 option.
		triesChoice.a(
				SettingsStore.tries / 10000 - 1
				);
			
		// Any code other than en or fr, including ro, selects the third entry.
		if (SettingsStore.language.equals("en")) {
			languageChoice.a(0);
		} else if (
				SettingsStore.language.equals("fr")
				) {
			languageChoice.a(1);
		} else {
			languageChoice.a(2);
		}
	}
	
	/**
	 * Get the number of tries which the user has selected.
	 */
	public final String getTries() {
		return triesOptions[triesChoice.k()];
	}
	
	/**
	 * Get the code of the selected language.
	 */
	public final String getLanguageCode() {
		// Index 0 and any unlisted index give en; the cases must follow the order of
		// languageNames.
		String languageCode = "en";
		
		switch (languageChoice.k()) {
		case 1:
			languageCode = "fr";
			break;
		case 2:
			languageCode = "ro";
			break;
		}
		
		return languageCode;
	}
}
