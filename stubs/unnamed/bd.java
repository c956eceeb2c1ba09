/* Stand-in for the unnamed phone UI toolkit (not the real one): a box layout; axis 2 stacks components. */
package unnamed;

public class bd {
    final int axis;

    public bd(int axis) {
        this.axis = axis;
    }
}
