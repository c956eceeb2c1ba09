/*
 * Works the wizard and filter screens through Phone, checking the message of each refusal alert
 * and that the screen accepts a value once it is corrected. It then checks that the filter
 * drop-downs offer maxima only up to one less than the board size, even after the size changes.
 * Each test starts from a new run of the MIDlet at its main menu.
 */
package com.dd.midp.slicklotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** What the wizard and filter screens refuse, and how the filter pages follow a change of board size. */
public class RefusalsTest {
    @Before
    public void mainMenu() throws Exception {
        Phone.mainMenu();
    }

    /** Presses the command, expects an alert with this message, and dismisses it. */
    private static void refused(String command, String message) throws Exception {
        Phone.press(command);
        Phone.waitFor("alert", Alert.class);
        assertEquals(message, ((Alert) Phone.current()).getString());
        Phone.press("OK");
        // Waits for the form to return, so the next type or press acts on the wizard screen rather
        // than on the alert.
        Phone.form();
    }

    @Test
    public void wizardScreensRefuseBadValues() throws Exception {
        // The range screen refuses empty and 1 and accepts 10; at range 10, board size 10 and 1
        // are refused and 9 is accepted; 0 boards is refused.
        Phone.choose(0);
        Phone.type("");
        refused("Next", "Enter the highest number of the lottery.");
        Phone.type("1");
        refused("Next", "The highest number must be 2 or more.");
        Phone.type("10");
        Phone.press("Next");
        Phone.type("10");
        refused("Next", "A board must hold fewer numbers than the range.");
        Phone.type("1");
        refused("Next", "A board needs at least 2 numbers.");
        Phone.type("9");
        Phone.press("Next");
        Phone.type("0");
        refused("Next", "Enter a number of boards above 0.");
        Phone.type("1");
        Phone.press("Next");
        assertEquals("Filters (optional)", Phone.title());
    }

    @Test
    public void filterPagesRefuseWhatNoBoardCanMeet() throws Exception {
        // Range 5, board size 3: excluding 1 and 2 leaves exactly 3 numbers, which is refused
        // because more must stay than a board holds.
        Phone.wizard("5", "3", "1");
        Phone.exclude(2);
        Phone.waitFor("alert", Alert.class);
        assertEquals("Too many numbers excluded: more must stay than a board holds.", ((Alert) Phone.current()).getString());
        Phone.press("OK");
        Phone.waitFor("exclusion grid", Canvas.class);
        // One more FIRE where the grid's cursor was left changes the exclusions, so OK is then
        // accepted.
        Phone.key(Canvas.FIRE);
        Phone.press("OK");
        assertEquals("Filters (optional)", Phone.title());

        Phone.choose(1);
        // A most-even of 1 and a most-odd of 1 add up to 2, below the board size of 3; a most-odd
        // of 2 brings the sum to 3, which is accepted.
        Phone.pick(0, "1");
        Phone.pick(1, "1");
        refused("OK", "The most even and the most odd numbers must add up to at least 3");
        Phone.pick(1, "2");
        Phone.press("OK");
        assertEquals("Filters (optional)", Phone.title());
    }

    @Test
    public void filterPagesFollowAChangeOfBoardSize() throws Exception {
        Phone.wizard("49", "6", "2");
        // Opens and cancels each filter page at board size 6, so that the pages have been shown
        // before the size changes to 5.
        for (int page = 1; page <= 3; page++) {
            Phone.choose(page);
            Phone.press("Cancel");
        }
        Phone.press("Back");
        Phone.press("Back");
        Phone.type("5");
        Phone.press("Next");
        Phone.press("Next");
        Phone.choose(1);
        // At board size 5 the highest maximum each page offers is 4; the consecutive page offers
        // no 0.
        assertTrue(Phone.text().endsWith("Most odd numbers on a board:\nNot set\n4\n3\n2\n1\n0"));
        Phone.pick(0, "4");
        Phone.press("OK");
        Phone.choose(2);
        assertTrue(Phone.text().endsWith("board:\nNot set\n4\n3\n2\n1"));
        Phone.pick(0, "2");
        Phone.press("OK");
        Phone.choose(3);
        assertTrue(Phone.text().endsWith("boards:\nNot set\n4\n3\n2\n1\n0"));
        Phone.pick(0, "3");
        Phone.press("OK");
        Phone.press("Next");
        String review = Phone.text();
        assertTrue(review, review.indexOf("Most even numbers: 4\nMost consecutive: 2\nMost in common: 3") > 0);
    }
}
