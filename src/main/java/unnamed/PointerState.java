/*
 * Mutable holder of a target object, an id, an active flag and x/y.
 */
package unnamed;

public final class PointerState {
    public Object target;
    public int id;
    public boolean active;
    public float x;
    public float y;
}
