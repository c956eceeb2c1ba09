package com.dd.midp.slicklotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** Saving the boards of a run, and viewing them again at a later start. */
public class SavedNumbersTest {
    @Test
    public void savedBoardsShowAgainWithTheirDate() throws Exception {
        Phone.mainMenu();
        Phone.choose(2);
        assertEquals("Saved numbers\nSaved on: never\nSaved numbers:\nNo numbers saved yet.", Phone.text());
        Phone.press("Back");

        Phone.wizard("30", "4", "3");
        String shown = Phone.generate();
        String boards = shown.substring(shown.indexOf("#[1]="));
        Phone.press("Save");
        Phone.waitFor("alert", Alert.class);
        assertEquals("Saved.", ((Alert) Phone.current()).getString());

        // A run that makes no board has nothing to save: Save keeps the boards saved before.
        Phone.mainMenu();
        Phone.wizard("10", "6", "1");
        Phone.choose(2);
        Phone.pick(0, "1");
        Phone.press("OK");
        assertTrue(Phone.generate().indexOf("Status: Error") >= 0);
        Phone.press("Save");

        Phone.mainMenu();
        Phone.choose(2);
        Calendar now = Calendar.getInstance();
        String day = (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH) + "/" + now.get(Calendar.YEAR) + " ";
        String saved = Phone.text();
        assertTrue(saved, saved.startsWith("Saved numbers\nSaved on: " + day));
        assertTrue(saved, saved.endsWith("Saved numbers:\n" + boards));
    }
}
