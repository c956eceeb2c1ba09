/* Stand-in for the unnamed phone UI toolkit (not the real one): a table layout; each row takes a constraint. */
package unnamed;

public class ct extends bk {
    public ct(int rows, int cols) {
        super(rows, cols);
    }

    public static bs d() {
        return new bs();
    }
}
