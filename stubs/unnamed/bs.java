/* Stand-in for the unnamed phone UI toolkit (not the real one): a table cell constraint (sizes in per cent;
 * alignment 4 centres, 2 puts it at the end). */
package unnamed;

public class bs {
    int width, height, horizontal, vertical;

    public void c(int percent) {
        width = percent;
    }

    public void d(int percent) {
        height = percent;
    }

    public void e(int alignment) {
        horizontal = alignment;
    }

    public void f(int alignment) {
        vertical = alignment;
    }
}
