/*
 * Drives the application: startApp loads the theme, settings and strings once, builds the commands
 * and the DrawGenerator, and creates the main menu before the splash screen. Number generation is
 * a wizard indexed by stepIndex, where 0 is the main menu, 1 to 3 are the range, board size and
 * board count screens, 4 the optional filter menu, 5 the review and 6 the results.
 * showCurrentScreen maps the index to a screen that is built lazily and cached in a field. The
 * method a(aa) handles commands and list selections from the screens that register this object,
 * moving stepIndex, validating and applying GeneratorScreen values, and saving settings or
 * results.
 */
package com.dd.midp.slicklotto;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

import unnamed.aa;
import unnamed.aj;
import unnamed.aq;
import unnamed.av;
import unnamed.ay;
import unnamed.cx;
import unnamed.w;
import unnamed.x;

/**
 * This is the main class of the application.
 *
 */
public class SlickLottoMidlet extends MIDlet implements aj {

	/**
	 * Wizard step index.
	 */
	private int stepIndex = 0;
	
	/**
	 * Generator state.
	 */
	private DrawGenerator generator;
	
	/**
	 * Guards startApp so the setup runs only once, even when startApp is called again after
	 * pauseApp.
	 */
	private boolean started;
	
	private aq theme;
	
	private MainMenuScreen mainMenu;
	
	private SettingsPage generalSettingsScreen;
	private StoredResultsScreen savedScreen;
	private AboutPage aboutScreen;
	
	private BaseScreen helpScreen;
	/**
	 * Joined with SettingsStore.language and .html to name the help page opened from main menu
	 * position 3.
	 */
	private static String helpUrlPrefix = "file:///help_";
	
	/**
	 * Built in showCurrentScreen for steps 1 to 3, all on the one generator, so the Next handler
	 * can validate and apply any of them through the GeneratorScreen type.
	 */
	private GeneratorScreen boardSizeScreen;
	private GeneratorScreen rangeScreen;
	private GeneratorScreen boardsScreen;

	/**
	 * The filter screens are opened from optionalScreen and return to it on OK or Cancel; they do
	 * not take part in the stepIndex sequence.
	 */
	private FilterMenuScreen optionalScreen;	
	private BasePage exclusionScreen;
	private BasePage evenOddScreen;
	private BasePage consecutiveScreen;
	private BasePage numbersInCommonScreen;

	/**
	 * progressScreen sits between the review at step 5 and the results at step 6 without changing
	 * stepIndex, which is why Back from it returns to the review.
	 */
	private NumberSlotsScreen reviewScreen;
	private BaseScreen progressScreen;
	private ResultPage resultScreen;

	/**
	 * All commands are static and recreated by initCommands, so a language change replaces every
	 * instance.
	 */
	public static cx exitCommand;
	public static cx backCommand;
	private static cx nextCommand;
	public static cx saveCommand;
	private static cx cancelCommand;
	private static cx okCommand;
	private static cx generateCommand;

	public static cx stopCommand;
	public static cx continueCommand;
	public static cx viewAdCommand;

	/**
	 * Alert texts shared by the settings save and the result save.
	 */
	private String saveSucceededText;
	private String saveFailedText;
	private static String adUrl = "http://www.adhost.example/adservlet1";
	private SplashScreen splashScreen;

	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
	
	protected void pauseApp() {
	}
	
	protected void startApp() {
		w.a(this);
		if (!started) {
			started = true;
			try {
				this.theme = aq.a("/sl_theme.res");
			} catch (Exception e) {
				e.printStackTrace();
			}
			x.a().a(this.theme.c(this.theme.a()[0]));

			// Load settings.
			SettingsStore.load(10000, "en");
			// load strings resource with current language
			x.a().b(this.theme.a("localize", SettingsStore.language));
					
			// Commands are built only after the strings for SettingsStore.language are loaded, and
			// the generator takes its attempt limit from SettingsStore.tries, so both must come
			// after SettingsStore.load.
			initCommands();
			this.generator = new DrawGenerator(SettingsStore.tries);
			// create main menu screen without showing it
			if (mainMenu == null) {
				// mainMenu must exist before the splash screen, whose constructor receives it.
				mainMenu = new MainMenuScreen(x.a().b("mainScreenTitle", "mainScreenTitle"));
				mainMenu.e(exitCommand);
				mainMenu.a(this);
				mainMenu.menuList.a(this);
			}

			// show splash screen
			if (splashScreen == null) {
				// Welcome message used for splash screen.
				String byText = x.a().b("splashByText", "splashByText");

				String pressText = x.a().b("splashPressText", "splashPressText");

				splashScreen = new SplashScreen(mainMenu, byText, pressText);
			}
		}
	}

	/**
	 * Rebuilds every command and both save messages from the current strings. It runs at start and
	 * again after a language change, so the labels that a(aa) compares against match the new
	 * language.
	 */
	private void initCommands() {
		/// Common commands.
		exitCommand = new cx(x.a().b("exitCmd", "exitCmd"));
		backCommand = new cx(x.a().b("backCmd", "backCmd"));		
		saveCommand = new cx(x.a().b("saveCmd", "saveCmd"));
		
		nextCommand = new cx(x.a().b("nextCmd", "nextCmd"));
		okCommand = new cx(x.a().b("okCmd", "okCmd"));
		cancelCommand = new cx(x.a().b("cancelCmd", "cancelCmd"));
		generateCommand = new cx(x.a().b("generateCmd", "generateCmd"));
				
		stopCommand = new cx(x.a().b("stopCmd", "stopCmd"));
		continueCommand = new cx(x.a().b("continueCmd", "continueCmd"));
		viewAdCommand = new cx(x.a().b("viewAdCmd", "viewAdCmd"));

		// save operation result message
		saveSucceededText = x.a().b("saveSucceededText", "saveSucceededText");
		saveFailedText = x.a().b("saveFailedText", "saveFailedText");

	}
	
	/**
	 * Show main menu screen.
	 */
	private void showMainScreen() {
		// mainMenu is null again after a language change, so it is rebuilt here with the same
		// wiring as in startApp.
		if (mainMenu == null) {
			mainMenu = new MainMenuScreen(x.a().b("mainScreenTitle", "mainScreenTitle"));
			mainMenu.e(exitCommand);
			mainMenu.a(this);
			mainMenu.menuList.a(this);
		}
		mainMenu.aN();
	}

	/**
	 * Show optional numbers options screen.
	 */
	private void showOptionalScreen() {
		// Built once and reused until a language change; Back and Next on it move stepIndex, while
		// picking an option opens a filter screen.
		if (optionalScreen == null) {
			optionalScreen = new FilterMenuScreen(x.a().b("optionalScreenTitle", "optionalScreenTitle"));
			optionalScreen.e(backCommand);
			optionalScreen.e(nextCommand);
			optionalScreen.a(this);
			optionalScreen.optionsList.a(this);
		}
		optionalScreen.aN();
	}
	
	/**
	 * Show generator configuration screen.
	 */
	private void showReviewScreen() {
	    if (reviewScreen == null) {
	        reviewScreen = new NumberSlotsScreen(x.a().b("reviewScreenTitle", "reviewScreenTitle"));
	        reviewScreen.e(backCommand);
	        reviewScreen.e(generateCommand);
	        
	        reviewScreen.a(this);
	    }
	    reviewScreen.aN();
	    // fill the screen with the current generator settings
	    reviewScreen.i();
	    // The lines are refilled on every visit because the generator settings may have changed
	    // since the last one, and optional lines appear only for filters that are switched on.
	    // formatText puts each value in place of the {} marker of its key's text.
	    reviewScreen.rangeText.b(formatText("reviewRange", String.valueOf(generator.getMaxNumber())));
	    reviewScreen.a(reviewScreen.rangeText);
	    reviewScreen.boardSizeText.b(formatText("reviewBoardSize", String.valueOf(generator.getPickCount())));
	    reviewScreen.a(reviewScreen.boardSizeText);
	    reviewScreen.boardsText.b(formatText("reviewBoardSets", String.valueOf(generator.getDrawCount())));
	    reviewScreen.a(reviewScreen.boardsText);
	    if (generator.isExcludeSelected()) {
	        reviewScreen.excludedText.b(formatText("reviewExcludedNumbers", String.valueOf(generator.getExcludedNumbers())));
	        reviewScreen.a(reviewScreen.excludedText);
	    }
	    if (generator.isUseEvenFilter()) {
	        reviewScreen.maxEvenText.b(formatText("reviewMaxEvenNumbers", String.valueOf(generator.getMaxEven())));
	        reviewScreen.a(reviewScreen.maxEvenText);
	    }
	    if (generator.isUseOddFilter()) {
	        reviewScreen.maxOddText.b(formatText("reviewMaxOddNumbers", String.valueOf(generator.getMaxOdd())));
	        reviewScreen.a(reviewScreen.maxOddText);
	    }
	    if (generator.isUseConsecutiveFilter()) {
	        reviewScreen.maxConsecutiveText.b(formatText("reviewMaxConsecutive", String.valueOf(generator.getMaxConsecutive())));
	        reviewScreen.a(reviewScreen.maxConsecutiveText);
	    }
	    if (generator.isUseCommonFilter()) {
	        reviewScreen.maxInCommonText.b(formatText("reviewMaxInCommon", String.valueOf(generator.getMaxInCommon())));
	        reviewScreen.a(reviewScreen.maxInCommonText);
	    }
	    reviewScreen.a(new StyledItem(""));
	    reviewScreen.j();
	}

	private void showGeneralSettings() {
	    // load() runs on every visit, so the fields show the current SettingsStore values,
	    // including values just set before a language switch rebuilt this screen.
	    if (generalSettingsScreen == null) {
	        generalSettingsScreen = new SettingsPage(x.a().b("generalSettingsItem", "generalSettingsItem"));
	        generalSettingsScreen.e(backCommand);
	        generalSettingsScreen.e(saveCommand);
	        generalSettingsScreen.a(this);
	    }
	    generalSettingsScreen.aN();
	    generalSettingsScreen.load();
	}
	
	/**
	 * Show screen depending on step index.
	 */
    private void showCurrentScreen() {
        // stepIndex is expected to be 0 to 6; any other value shows nothing. Screens are cached
        // until a language change clears the fields.
        switch (stepIndex) {
		case 0 :
            showMainScreen();
            break;
        case 1 :
            if (rangeScreen == null) {
                rangeScreen = new RangeItem(x.a().b("rangeScreenTitle", "rangeScreenTitle"), generator);
                rangeScreen.e(backCommand);
                rangeScreen.e(nextCommand);
                rangeScreen.a(this);
            }
            rangeScreen.aN();
            break;
        case 2 :
            if (boardSizeScreen == null) {
                boardSizeScreen = new BoardSizeScreen(x.a().b("boardSizeTitle", "boardSizeTitle"), generator);
                boardSizeScreen.e(backCommand);
                boardSizeScreen.e(nextCommand);
                boardSizeScreen.a(this);
            }
            boardSizeScreen.aN();       
            break;
        case 3 :
            if (boardsScreen == null) {
                boardsScreen = new BoardsCountScreen(x.a().b("boardsScreenTitle", "boardsScreenTitle"), generator);
                boardsScreen.e(backCommand);
                boardsScreen.e(nextCommand);
                boardsScreen.a(this);
            }
            boardsScreen.aN();
            break;
        case 4 :
            showOptionalScreen();
            break;
		case 5 :
		    showReviewScreen();
		    break;
        case 6 :
            if (resultScreen == null) {
                resultScreen = new ResultPage(x.a().b("resultScreenTitle", "resultScreenTitle"));
                resultScreen.a(this);
                // The result screen is registered as failure listener and given update(generator)
                // only when it is created; after a language change removeAllListeners and the
                // cleared field make both happen again.
                generator.addFailureListener(resultScreen);
                resultScreen.update(generator);
            }
            resultScreen.setRunning(true);
            resultScreen.aN();
            break;
        }
    }
    
	/**
	 * Handle commands. {@inheritDoc}
	 */
    public final void a(aa event) {
		cx command = event.c();
		av current = w.a().j();		
		
		// With no command, the selected position in the current screen's list picks the action.
		if (command == null) {
		    if (current == mainMenu) {
		        int index = mainMenu.menuList.k();
		        // Position 0 starts the wizard by stepping to the range screen, e.g. from 0 to 1.
		        if (index == 0) {
		               stepIndex++;
		               showCurrentScreen();
		               return;
		        } else if (index == 1) {
		               showGeneralSettings();
		               return;
		        } else if (index == 2) {
		            if (savedScreen == null) {
		                savedScreen = new StoredResultsScreen(x.a().b("savedScreenTitle", "savedScreenTitle"));
		                savedScreen.e(backCommand);
		                savedScreen.a(this);
		            }
		            savedScreen.aN();
		            // The saved screen labels change only when load returns a result.
		            SavedResult result = SavedResult.load();
		            if (result != null) {
		                savedScreen.savedOnLabel.b(result.formatDateTime());		                
		                savedScreen.savedNumbersLabel.b(result.formatNumbers());
		            }
                    return;
		        } else if (index == 4) {
		            if (aboutScreen == null) {
		                aboutScreen = new AboutPage(x.a().b("aboutItem", "aboutItem"), this);
		                aboutScreen.e(backCommand);
		                aboutScreen.a(this);
		            }
		            aboutScreen.aN();
		            return;
		        } else if (index == 3) {
		        	if (helpScreen == null) {
		        		helpScreen = new LoadingScreen();
		        		helpScreen.a(this);
		        	}
		        	helpScreen.aN();		        	
		        	String helpUrl = helpUrlPrefix + SettingsStore.language + ".html";
		        	helpScreen.loadPage(helpUrl);
		        	return;
                }
		    } else if (current == optionalScreen) {      
		        // Positions 0 to 3 open the exclusion, even/odd, consecutive and in-common
		        // screens; each calls load() before showing, so it starts from the generator's
		        // current values.
		        switch (optionalScreen.optionsList.k()) {
		            case 0 :
                        if (exclusionScreen == null) {
                            exclusionScreen = new ExclusionSelectScreen(x.a().b("exclusionScreenTitle", "exclusionScreenTitle"), generator);
                            exclusionScreen.e(okCommand);
                            exclusionScreen.e(cancelCommand);
                            exclusionScreen.a(this);
                        }
                        exclusionScreen.load();
                        exclusionScreen.aN();
                        return;
		            case 1 :
		                if (evenOddScreen == null) {
		                    evenOddScreen = new EvenOddPage(x.a().b("evenoddScreenTitle", "evenoddScreenTitle"), generator);
		                    evenOddScreen.e(okCommand);
		                    evenOddScreen.e(cancelCommand);
		                    evenOddScreen.a(this);
		                }
		                evenOddScreen.load();
		                evenOddScreen.aN();
		                return;
		            case 2 :
                        if (consecutiveScreen == null) {
                            consecutiveScreen = new ConsecutiveScreen(x.a().b("consecutiveNumbersItem", "consecutiveNumbersItem"), generator);
                            consecutiveScreen.e(okCommand);
                            consecutiveScreen.e(cancelCommand);
                            consecutiveScreen.a(this);
                        }
                        consecutiveScreen.load();
                        consecutiveScreen.aN();
                        return;
		            case 3 :
                        if (numbersInCommonScreen == null) {
                            numbersInCommonScreen = new CommonPage(
                                    x.a().b("numbersInCommonItem", "numbersInCommonItem"), generator);
                            numbersInCommonScreen.e(okCommand);
                            numbersInCommonScreen.e(cancelCommand);
                            numbersInCommonScreen.a(this);
                        }
		                numbersInCommonScreen.load();
		                numbersInCommonScreen.aN();
		                return;
                }
		    }
		} else if (command.a().equals(x.a().b("exitCmd", "exitCmd"))) {
			notifyDestroyed();
		} else if (command.a().equals(x.a().b("backCmd", "backCmd"))) {
		    // Back from screens outside the wizard goes to the main menu, and from the progress
		    // screen to the review, leaving stepIndex alone; anywhere else it steps back one, e.g.
		    // from the board count screen at 3 to the board size screen at 2.
		    if ((current == generalSettingsScreen) || (current == savedScreen) || (current == helpScreen)
					|| (current == aboutScreen)) {
		        showMainScreen();
		    } else if (current == progressScreen) {
		      showReviewScreen();
		    } else {
    			stepIndex--;
    			showCurrentScreen();
		    }
			return;
		} else if (command.a().equals(x.a().b("nextCmd", "nextCmd"))) {
			// The option menu is not a GeneratorScreen, so it advances without checks; any other
			// screen carrying Next is cast, and a non-null validate message shows an alert and
			// keeps the current step.
			if (current == optionalScreen) {
				stepIndex++;
				showCurrentScreen();
			} else {
		        GeneratorScreen gScreen = (GeneratorScreen) current;
		        String errorMessage = gScreen.validate();
		        if (errorMessage != null) {
		            ay.a("Alert", errorMessage, 3, null, "OK", null);
		            return;
		        }
		        stepIndex++;
		        // applyValues runs before showCurrentScreen, so the next screen, such as the
		        // review at step 5, sees the new generator values.
		        gScreen.applyValues();
		        showCurrentScreen();
			}
			return;
		} else if (command.a().equals(x.a().b("generateCmd", "generateCmd"))) {
			// Generate does not start the generator: it only shows the progress screen, and
			// Continue later moves to step 6 and starts it.
			if (progressScreen == null) {
				progressScreen = new BaseScreen();
				progressScreen.a(this);
			}
			progressScreen.aN();
			progressScreen.loadPage(adUrl);

		    return;
		} else if (command.a().equals(x.a().b("viewAdCmd", "viewAdCmd"))) {
			try {
				platformRequest("http://m.google.com/");
			} catch (ConnectionNotFoundException cnfe) {
				cnfe.printStackTrace();
			}
			return;
		} else if (command.a().equals(x.a().b("continueCmd", "continueCmd"))) {
		   stepIndex++;
		   // The generator runs on its own thread so the result screen can be shown while it
		   // works; each Continue starts a new Thread on the same generator object.
		   new Thread(generator).start();
		   showCurrentScreen();
		   return;
		} else if (command.a().equals(x.a().b("stopCmd", "stopCmd"))) {
			generator.setStatus(3);
			return;
		} else if (command.a().equals(x.a().b("saveCmd", "saveCmd"))) {
            if (current == generalSettingsScreen) {          
                // The old values are kept so the settings in memory can be restored if
                // SettingsStore.save fails.
                int oldTries = SettingsStore.tries;
                String oldLanguage = SettingsStore.language;
                int newTries = Integer.parseInt(generalSettingsScreen.getTries()) ;
                String languageCode = generalSettingsScreen.getLanguageCode();
                
                // A new language reloads the strings, rebuilds the commands and drops every cached
                // screen so each is recreated with new labels; generator listeners are removed
                // because the result screen registered there is discarded.
                if (!languageCode.equals(oldLanguage)) {
                	x.a().b(this.theme.a("localize", languageCode));
                	initCommands();
                	generator.removeAllListeners();
                	mainMenu = null;
                	rangeScreen = null;
                	boardSizeScreen = null;
                	boardsScreen = null;
                	optionalScreen = null;
                	exclusionScreen = null;
                	evenOddScreen = null;
                	consecutiveScreen = null;
                	numbersInCommonScreen = null;
                	reviewScreen = null;
                	progressScreen = null;
                	resultScreen = null;
                	generalSettingsScreen = null;
                	savedScreen= null;
                	helpScreen= null;
                	aboutScreen = null;
                	
                	// save new language and reload strings

                    SettingsStore.tries = newTries;
                    SettingsStore.language = languageCode;
                    
                    // SettingsStore is updated before this call so the rebuilt screen loads the
                    // new values.
                    showGeneralSettings();
                } else {
                    SettingsStore.tries = newTries;
                    SettingsStore.language = languageCode;
                }

                boolean saveSuc = SettingsStore.save();
                if (saveSuc) {
                	// The generator's attempt limit changes only when the settings were stored.
                	generator.setMaxAttempts(newTries);
                } else {
                	SettingsStore.tries = oldTries;
                	SettingsStore.language = oldLanguage;
                }
                
                ay.a("Info", saveSuc ? saveSucceededText : saveFailedText, 4, null, "OK", null);
                return;
            } else if (current == resultScreen && generator.getFilters().size() > 0) {
                SavedResult result = new SavedResult(generator.getFilters());
                boolean saveSuc = result.save();
                ay.a("Info", saveSuc ? saveSucceededText : saveFailedText, 4, null, "OK", null);
                return;
            }
		} else if (command.a().equals(x.a().b("cancelCmd", "cancelCmd"))) {
            // Cancel returns without applyValues, so changes on the filter screen are dropped.
            showOptionalScreen();		    
            return;
        } else if (command.a().equals(x.a().b("okCmd", "okCmd"))) {              
            // OK validates first; on an error the alert shows and the filter screen stays,
            // otherwise its values go to the generator and the option menu comes back.
            GeneratorScreen screen = (GeneratorScreen)current;
            String error = screen.validate();
            if (error != null) {
                ay.a("Alert", error, 3, null, "OK", null);
                return;
            }
            screen.applyValues();
            showOptionalScreen();
            return;
		}
	}

	/**
	 * Format text to replace {} marker with some other text.
	 * @param key Localization key.
	 * @param value Parameter value for formatted key value.
	 * @return Formatted text.
	 */
	static String formatText(String key, String value) {
	    String skey = x.a().b(key, key);
		// The key's text must contain {}, since indexOf returns -1 otherwise and substring throws.
		// For the text Range: {} max and value 49, index is 7 and the result is Range: 49 max; for
		// Max: {} the index is 5 and the length 7, so the tail check fails and nothing follows the
		// value.
		int index = skey.indexOf("{}");
        StringBuffer text = new StringBuffer(skey.substring(0, index));
        text.append(value);
        if (index < skey.length() - 2) {
            text.append(skey.substring(index + 2));
        }
        return text.toString();
	}
}
