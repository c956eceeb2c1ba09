/* Stand-in for the unnamed phone UI toolkit (not the real one): a style. */
package unnamed;

public class bc {
    de font;
    int color;
    bq border;
    int[] margin = new int[4], padding = new int[4];

    public void a(de font) {
        this.font = font;
    }

    public void b(int color) {
        this.color = color;
    }

    public void a(bq border) {
        this.border = border;
    }

    public void a(int top, int bottom, int left, int right) {
        margin = new int[] { top, bottom, left, right };
    }

    public void b(int top, int bottom, int left, int right) {
        padding = new int[] { top, bottom, left, right };
    }
}
