/* Stand-in for the unnamed phone UI toolkit (not the real one): a grid layout, filled row by row. */
package unnamed;

public class bk {
    final int rows, cols;

    public bk(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
    }
}
