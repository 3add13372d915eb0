/*
 * Concrete SizedBase that passes its int argument unchanged to the parent.
 */
package unnamed;

public final class SizedWrapper extends SizedBase {
    public SizedWrapper(int i) {
        super(i);
    }
}
