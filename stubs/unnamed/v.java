/* Stand-in for the unnamed phone UI toolkit (not the real one): what an HTML view tells about its pages. */
package unnamed;

public interface v {
    /** 0 when a load starts, 4 when the page is shown, -2 when it failed. */
    void c(int status);

    void a_(String title);

    /** Asked for each link: 2 means not to follow it. */
    int c(String url);

    /** A link was chosen: true means load it. */
    boolean d(String url);

    boolean b(String message);

    String a(aw view, ag field, String value, String error);
}
