/*
 * Builds the main menu screen: five labels from x.a().b become an an list that is added to the
 * screen. The field menuList stays package-visible because SlickLottoMidlet attaches itself to it
 * and reads the chosen position, whose order 0 to 4 follows menuItems.
 */
package com.dd.midp.slicklotto;

import unnamed.an;
import unnamed.av;
import unnamed.cv;
import unnamed.x;

/**
 * Main screen menu.
 *
 */
public final class MainMenuScreen extends av {
	/**
	 * Menu actions.
	 */
	 an menuList;
	
	/**
	 * Menu items.
	 */
	private String[] menuItems;
	
	/**
	 * Default constructor.
	 * @param title Screen title.
	 */
	public MainMenuScreen(String title) {
		super(title);
		
		// Menu items.
		menuItems = new String[]{
			 x.a().b("generateNumbersItem", "generateNumbersItem"),
			 x.a().b("generalSettingsItem", "generalSettingsItem"),
	 		 x.a().b("viewSavedNumbersItem", "viewSavedNumbersItem"),
	 		 x.a().b("helpItem", "helpItem"),
	 		 x.a().b("aboutItem", "aboutItem")				            
		};		
		
		cv stringItems = new cv(menuItems);
		menuList = new an(stringItems);
		menuList.a(new StatusListener());
		menuList.o(0);
		a(menuList);
	}
}
