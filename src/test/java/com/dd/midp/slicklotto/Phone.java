package com.dd.midp.slicklotto;

import static org.junit.Assert.fail;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import adserver.AdServer;

import org.microemu.DisplayAccess;

import com.sun.net.httpserver.HttpServer;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Runs SlickLotto in MicroEmulator's headless phone, with the ad server stand-in on loopback, and works its
 * screens as a user does: choosing entries, typing, pressing keys and commands, reading what is shown.
 */
final class Phone {
    static final int AD_PORT = 18088;
    static HttpServer adServer;

    /** Starts the MIDlet as the phone does, and leaves its splash screen for the main menu. */
    static void start() throws Exception {
        if (adServer == null) {
            adServer = AdServer.start(AD_PORT);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(AD_PORT));
        }
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--propertiesjad",
                "target/SlickLotto.jad", SlickLottoMidlet.class.getName() });
        waitFor("the splash screen", Canvas.class);
    }

    /** Starts the MIDlet again in the same phone, which keeps its record stores. */
    static void restart() throws InterruptedException {
        Displayable before = current();
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        until(5000, () -> current() != before && current() instanceof Canvas);
    }

    /** A new run of the MIDlet, past its splash screen: the main menu. */
    static void mainMenu() throws Exception {
        if (MIDletBridge.getMicroEmulator() == null) {
            start();
        } else {
            restart();
        }
        key(Canvas.FIRE);
        waitFor("main menu", List.class);
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    /** Waits until a screen of this kind is shown, and gives it. */
    static Displayable waitFor(String what, Class kind) throws InterruptedException {
        if (!until(10000, () -> MIDletBridge.getMIDletAccess() != null && kind.isInstance(current()))) {
            fail("No " + what + " shown; showing " + current());
        }
        return current();
    }

    /** Waits until the shown screen holds this text. */
    static String waitForText(String text) throws InterruptedException {
        if (!until(20000, () -> text().indexOf(text) >= 0)) {
            fail("No '" + text + "' shown: " + text());
        }
        return text();
    }

    /** Waits until the condition holds, at most this long; tells whether it holds. */
    static boolean until(long millis, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean(); Thread.sleep(25)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
        }
        return true;
    }

    /** Runs the task on the phone's event thread, after what is queued there, and waits for it to end. */
    private static void onPhone(Runnable task) throws InterruptedException {
        final boolean[] done = { false };
        display().getDisplay().callSerially(() -> {
            try {
                task.run();
            } finally {
                done[0] = true;
            }
        });
        until(5000, () -> done[0]);
    }

    static String title() {
        return current().getTitle();
    }

    /** The text of the shown screen: title, entries, text items, fields, an alert's message. */
    static String text() {
        Displayable shown = current();
        StringBuffer text = new StringBuffer(String.valueOf(shown.getTitle()));
        if (shown instanceof Alert) {
            text.append('\n').append(((Alert) shown).getString());
        } else if (shown instanceof List) {
            for (int n = 0; n < ((List) shown).size(); n++) {
                text.append('\n').append(((List) shown).getString(n));
            }
        } else if (shown instanceof Form) {
            Form form = (Form) shown;
            for (int n = 0; n < form.size(); n++) {
                Item item = form.get(n);
                if (item instanceof StringItem) {
                    text.append('\n').append(((StringItem) item).getText());
                } else if (item instanceof TextField) {
                    text.append('\n').append(((TextField) item).getString());
                } else if (item instanceof ImageItem) {
                    text.append('\n').append(((ImageItem) item).getAltText());
                } else if (item instanceof ChoiceGroup) {
                    ChoiceGroup choice = (ChoiceGroup) item;
                    for (int k = 0; k < choice.size(); k++) {
                        text.append('\n').append(choice.getString(k));
                    }
                }
            }
        }
        return text.toString();
    }

    /** The labels of the commands on the soft keys. */
    static Vector commands() {
        Vector labels = new Vector();
        Vector shown = display().getCurrentUI().getCommandsUI();
        for (int n = 0; n < shown.size(); n++) {
            labels.addElement(((CommandUI) shown.elementAt(n)).getCommand().getLabel());
        }
        return labels;
    }

    /** Presses the soft key of the command with this label. */
    static void press(String label) throws InterruptedException {
        Vector shown = display().getCurrentUI().getCommandsUI();
        for (int n = 0; n < shown.size(); n++) {
            Command command = ((CommandUI) shown.elementAt(n)).getCommand();
            if (command.getLabel().equals(label)) {
                act(command, current());
                return;
            }
        }
        fail("No command " + label + " on " + text() + " but " + commands());
    }

    /** Chooses an entry of the shown menu. */
    static void choose(int index) throws InterruptedException {
        List menu = (List) current();
        menu.setSelectedIndex(index, true);
        act(List.SELECT_COMMAND, menu);
    }

    /** Hands a command to the MIDlet from this thread, as the window's soft keys do, and waits for what follows. */
    private static void act(Command command, Displayable shown) throws InterruptedException {
        display().commandAction(command, shown);
        until(500, () -> current() != shown);
    }

    static Form form() throws InterruptedException {
        return (Form) waitFor("form", Form.class);
    }

    /** Types into the first text field of the shown form. */
    static void type(String text) throws InterruptedException {
        Form form = form();
        for (int n = 0; n < form.size(); n++) {
            if (form.get(n) instanceof TextField) {
                ((TextField) form.get(n)).setString(text);
                return;
            }
        }
        fail("No text field on " + text());
    }

    /** Picks an entry of the drop-down at this place among the shown form's drop-downs. */
    static void pick(int dropDown, String entry) throws InterruptedException {
        Form form = form();
        for (int n = 0, seen = 0; n < form.size(); n++) {
            if (form.get(n) instanceof ChoiceGroup && seen++ == dropDown) {
                ChoiceGroup choice = (ChoiceGroup) form.get(n);
                for (int k = 0; k < choice.size(); k++) {
                    if (choice.getString(k).equals(entry)) {
                        choice.setSelectedIndex(k, true);
                        return;
                    }
                }
                fail("No entry " + entry + " in " + text());
            }
        }
        fail("No drop-down " + dropDown + " on " + text());
    }

    /** The entry chosen in the drop-down at this place among the shown form's drop-downs. */
    static String chosen(int dropDown) throws InterruptedException {
        Form form = form();
        for (int n = 0, seen = 0; n < form.size(); n++) {
            if (form.get(n) instanceof ChoiceGroup && seen++ == dropDown) {
                ChoiceGroup choice = (ChoiceGroup) form.get(n);
                return choice.getString(choice.getSelectedIndex());
            }
        }
        fail("No drop-down " + dropDown + " on " + text());
        return null;
    }

    /** Presses a key on the phone's keypad, named by its game action, and waits for it to be handled. */
    static void key(int gameAction) throws InterruptedException {
        display().keyPressed(((Canvas) current()).getKeyCode(gameAction));
        onPhone(() -> { });
    }

    /** Fills the wizard's three screens from the main menu to the filter menu. */
    static void wizard(String range, String boardSize, String boards) throws InterruptedException {
        choose(0);
        type(range);
        press("Next");
        type(boardSize);
        press("Next");
        type(boards);
        press("Next");
        waitFor("filter menu", List.class);
    }

    /** From the filter menu: checks the first numbers on the exclusion grid, one key press each, and presses OK. */
    static void exclude(int count) throws InterruptedException {
        choose(0);
        waitFor("exclusion grid", Canvas.class);
        key(Canvas.FIRE);
        for (int n = 1; n < count; n++) {
            key(Canvas.RIGHT);
            key(Canvas.FIRE);
        }
        press("OK");
    }

    /** From the filter menu: Next, Generate, and Continue once the ad is shown; waits for the run to end. */
    static String generate() throws InterruptedException {
        press("Next");
        press("Generate");
        waitForCommand("Continue");
        press("Continue");
        until(30000, () -> !commands().contains("Stop"));
        return text();
    }

    static void waitForCommand(String label) throws InterruptedException {
        until(10000, () -> commands().contains(label));
    }

    /** The boards shown as #[n]=a,b,c lines. */
    static Vector boards(String text) {
        Vector boards = new Vector();
        int at = 0;
        while ((at = text.indexOf("]=", at)) >= 0) {
            int end = text.indexOf('\n', at);
            String[] numbers = text.substring(at + 2, end < 0 ? text.length() : end).split(",");
            int[] board = new int[numbers.length];
            for (int n = 0; n < numbers.length; n++) {
                board[n] = Integer.parseInt(numbers[n].trim());
            }
            boards.addElement(board);
            at += 2;
        }
        return boards;
    }
}
