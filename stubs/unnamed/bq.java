/* Stand-in for the unnamed phone UI toolkit (not the real one): a border. */
package unnamed;

public class bq {
    final int thickness, color;

    private bq(int thickness, int color) {
        this.thickness = thickness;
        this.color = color;
    }

    public static bq a(int thickness, int color) {
        return new bq(thickness, color);
    }
}
