/*
 * Changes the language to Francais and the tries to 20000 on the Settings screen and checks that
 * the saved alert and the screens switch to French at once. It then starts the MIDlet again in the
 * same phone and checks that the French labels and both choices are read back.
 */
package com.dd.midp.slicklotto;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** Settings: the language and the tries are saved, change the screens, and are read again at the next start. */
public class SettingsTest {
    @Test
    public void languageAndTriesAreSavedAndReadAgain() throws Exception {
        Phone.mainMenu();
        Phone.choose(1);
        assertEquals("English", Phone.chosen(0));
        assertEquals("10000", Phone.chosen(1));
        Phone.pick(0, "Francais");
        Phone.pick(1, "20000");
        Phone.press("Save");
        Phone.waitFor("alert", Alert.class);
        assertEquals("Enregistré.", ((Alert) Phone.current()).getString());
        Phone.press("OK");
        Phone.form();
        assertEquals("Réglages", Phone.title());
        Phone.press("Retour");
        assertEquals("SlickLotto\nGénérer des numéros\nRéglages\nVoir les numéros enregistrés\nAide\nÀ propos", Phone.text());

        // The new run keeps only what the phone stores, so the French Exit label and the choices
        // must come from what Save wrote.
        Phone.mainMenu();
        assertEquals("[Quitter]", Phone.commands().toString());
        Phone.choose(1);
        assertEquals("Francais", Phone.chosen(0));
        assertEquals("20000", Phone.chosen(1));
    }
}
