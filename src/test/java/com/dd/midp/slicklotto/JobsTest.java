/*
 * Runs each job of the main menu end to end on the headless phone through Phone, starting every
 * test from a new run of the MIDlet at its main menu. Results are read back as screen text, and
 * boards are parsed from its #[n]= lines. The private boards helper also requires that the run
 * ended with Status: Done and made at least one board.
 */
package com.dd.midp.slicklotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;

import adserver.AdServer;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** Each job of the MIDlet, done as a user does it on the phone. */
public class JobsTest {
    @Before
    public void mainMenu() throws Exception {
        Phone.mainMenu();
    }

    @Test
    public void startShowsTheSplashThenTheMainMenu() throws Exception {
        // Restarting keeps the same phone; the first screen is a Canvas splash, which FIRE leaves.
        Phone.restart();
        assertTrue(Phone.current() instanceof Canvas);
        Phone.key(Canvas.FIRE);
        Phone.waitFor("main menu", List.class);
        assertEquals("SlickLotto\nGenerate numbers\nSettings\nView saved numbers\nHelp\nAbout", Phone.text());
        assertEquals("[Exit]", Phone.commands().toString());
    }

    @Test
    public void generateMakesTheBoardsAskedFor() throws Exception {
        // Range 20, board size 5, 4 boards; Next on the filter menu leads to the review screen.
        Phone.wizard("20", "5", "4");
        Phone.press("Next");
        assertEquals("Review\nRange: 1 to 20\nBoard size: 5\nBoards: 4\n", Phone.text());
        Phone.press("Generate");
        Phone.waitForCommand("Continue");
        assertEquals("[Back, Continue, View ad]", Phone.commands().toString());
        assertEquals("Sponsored", Phone.title());
        Phone.press("Continue");
        // Each board must hold 5 numbers between 1 and 20, listed in rising order, so none
        // repeats.
        String shown = Phone.waitForText("Status: Done");
        Vector boards = Phone.boards(shown);
        assertEquals(4, boards.size());
        for (int b = 0; b < boards.size(); b++) {
            int[] board = (int[]) boards.elementAt(b);
            assertEquals(5, board.length);
            for (int n = 0; n < board.length; n++) {
                assertTrue(board[n] >= 1 && board[n] <= 20);
                assertTrue(n == 0 || board[n] > board[n - 1]);
            }
        }
        assertEquals("[Back, Exit, Save]", Phone.commands().toString());
    }

    @Test
    public void excludedNumbersStayOffTheBoards() throws Exception {
        Phone.wizard("10", "3", "6");
        // Checks numbers 1 and 2 on the grid; after the review lists them, Back returns to the
        // filter menu, where generate starts.
        Phone.exclude(2);
        Phone.press("Next");
        assertTrue(Phone.text().indexOf("Excluded numbers: 1,2") > 0);
        Phone.press("Back");
        for (int[] board : boards(Phone.generate())) {
            for (int n : board) {
                assertTrue(n > 2);
            }
        }
    }

    @Test
    public void evenAndOddMaximaHoldOnEachBoard() throws Exception {
        Phone.wizard("49", "6", "5");
        // Filter entry 1 is the even and odd page: at most 2 even and at most 4 odd on a 6-number
        // board leaves exactly 2 even, hence assertEquals rather than a bound.
        Phone.choose(1);
        Phone.pick(0, "2");
        Phone.pick(1, "4");
        Phone.press("OK");
        for (int[] board : boards(Phone.generate())) {
            int even = 0;
            for (int n : board) {
                even += n % 2 == 0 ? 1 : 0;
            }
            assertEquals(2, even);
        }
    }

    @Test
    public void consecutiveMaximumHoldsOnEachBoard() throws Exception {
        Phone.wizard("30", "6", "5");
        // Filter entry 2 sets the consecutive maximum; at 1, no two numbers on a board may be
        // neighbours, so each step between sorted numbers exceeds 1.
        Phone.choose(2);
        Phone.pick(0, "1");
        Phone.press("OK");
        for (int[] board : boards(Phone.generate())) {
            for (int n = 1; n < board.length; n++) {
                assertTrue(board[n] > board[n - 1] + 1);
            }
        }
    }

    @Test
    public void numbersInCommonMaximumHoldsBetweenBoards() throws Exception {
        Phone.wizard("20", "5", "4");
        // Filter entry 3 sets the numbers-in-common maximum; every pair of boards is counted, and
        // none may share more than 1.
        Phone.choose(3);
        Phone.pick(0, "1");
        Phone.press("OK");
        int[][] boards = boards(Phone.generate());
        for (int a = 0; a < boards.length; a++) {
            for (int b = a + 1; b < boards.length; b++) {
                int common = 0;
                for (int n : boards[a]) {
                    for (int m : boards[b]) {
                        common += n == m ? 1 : 0;
                    }
                }
                assertTrue(common <= 1);
            }
        }
    }

    @Test
    public void stopEndsARunAndRunningOutOfTriesIsAnError() throws Exception {
        // 999 boards from 1 to 99 makes the run long enough for Stop to catch it.
        Phone.wizard("99", "6", "999");
        Phone.press("Next");
        Phone.press("Generate");
        Phone.waitForCommand("Continue");
        // The generator prints each board it makes: holding its first print keeps the run going until Stop.
        final boolean[] held = { false, false };
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public synchronized void write(int b) throws IOException {
                // Only a write whose third stack frame from the bottom belongs to DrawGenerator is
                // held, and only until held[1] is set; every other write is dropped.
                if (!held[1] && Thread.currentThread().getStackTrace()[Thread.currentThread().getStackTrace().length - 3]
                        .getClassName().equals(DrawGenerator.class.getName())) {
                    held[0] = true;
                    notifyAll();
                    while (!held[1]) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }
        }));
        try {
            Phone.press("Continue");
            // Waits until the generator is blocked in its first print, so Stop arrives before a
            // second board can be made.
            Phone.until(5000, () -> held[0]);
            Phone.waitForCommand("Stop");
            Phone.press("Stop");
        } finally {
            // Restores the output and releases the generator even when a step above fails, so its
            // thread is not left waiting.
            System.setOut(out);
            held[1] = true;
        }
        String shown = Phone.waitForText("Status: Stopped");
        assertTrue(Phone.boards(shown).size() <= 1);

        Phone.press("Back");
        Phone.press("Back");
        // With at most 0 numbers in common, 99 numbers give no more than 16 boards of 6, far short
        // of 999, so the run must end in Status: Error.
        Phone.choose(3);
        Phone.pick(0, "0");
        Phone.press("OK");
        assertTrue(Phone.generate().indexOf("Status: Error") >= 0);
    }

    @Test
    public void helpShowsThePageOfTheLanguage() throws Exception {
        // Main menu entry 3 is Help; Back must return to the menu list.
        Phone.choose(3);
        Phone.waitForCommand("Back");
        assertEquals("Help", Phone.title());
        assertTrue(Phone.text().indexOf("Generate numbers walks you through the steps") > 0);
        Phone.press("Back");
        assertTrue(Phone.current() instanceof List);
    }

    @Test
    public void aboutNamesVendorApplicationAndVersion() throws Exception {
        Phone.choose(4);
        assertEquals("About\nDeveloped by: dd\nApplication: SlickLotto\nVersion: 1.0.0", Phone.text());
    }

    @Test
    public void viewAdAsksThePhoneToOpenTheAdvertiser() throws Exception {
        // MicroEmulator reports the MIDlet's platform requests as messages; this listener keeps
        // their text so the requested URL can be checked.
        final Vector asked = new Vector();
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                asked.addElement(text);
            }
        });
        Phone.wizard("20", "5", "1");
        Phone.press("Next");
        Phone.press("Generate");
        Phone.waitForCommand("View ad");
        Phone.press("View ad");
        // Gives the request time to arrive before the messages are read.
        Thread.sleep(300);
        assertTrue(asked.toString().indexOf("handle the following URL: http://") > 0);
    }

    @Test
    public void adScreenOffersBackAloneWithoutTheAdServer() throws Exception {
        // With the local HTTP server stopped, the ad screen offers only Back; finally starts it
        // again on the same port so later tests still get the ad.
        Phone.adServer.stop(0);
        try {
            Phone.wizard("20", "5", "1");
            Phone.press("Next");
            Phone.press("Generate");
            Phone.waitForCommand("Back");
            assertEquals("[Back]", Phone.commands().toString());
        } finally {
            Phone.adServer = AdServer.start(Phone.AD_PORT);
        }
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        // Exit must end this MIDlet: the current MIDlet changes and is no longer a
        // SlickLottoMidlet.
        Object midlet = MIDletBridge.getCurrentMIDlet();
        Phone.press("Exit");
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof SlickLottoMidlet);
    }

    /**
     * Fails with the whole shown text when the run did not finish, and demands at least one board,
     * so the loops in the callers never pass on no boards.
     */
    private static int[][] boards(String shown) {
        assertTrue(shown, shown.indexOf("Status: Done") > 0);
        Vector found = Phone.boards(shown);
        int[][] boards = new int[found.size()][];
        found.copyInto(boards);
        assertTrue(boards.length > 0);
        return boards;
    }
}
