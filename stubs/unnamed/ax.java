/* Stand-in for the unnamed phone UI toolkit (not the real one): a border layout; the centre fills the screen. */
package unnamed;

public class ax {
    public ax() {
    }
}
