/* Stand-in for the unnamed phone UI toolkit (not the real one): a list renderer. */
package unnamed;

public interface bf {
    /** The component that shows one entry of the list. */
    z a(an list, Object item, int index, boolean selected);

    /** Resets the renderer once the entries are shown. */
    z c();
}
