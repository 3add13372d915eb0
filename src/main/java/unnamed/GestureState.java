/*
 * Plain mutable gesture-tracking record whose fields start at false or zero.
 */
package unnamed;

public final class GestureState {
    public boolean active;
    public long timestamp;
    public float originX;
    public float originY;
    public float distance;
    public boolean dragging;
    public int pointerCount;
}
