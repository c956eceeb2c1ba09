/* Stand-in for the unnamed phone UI toolkit (not the real one): an action, with its command or none when a
 * list entry was chosen. */
package unnamed;

public class aa {
    private final cx command;

    aa(cx command) {
        this.command = command;
    }

    public cx c() {
        return command;
    }
}
