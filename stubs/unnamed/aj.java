/* Stand-in for the unnamed phone UI toolkit (not the real one): an action listener. */
package unnamed;

public interface aj {
    void a(aa action);
}
