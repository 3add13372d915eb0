package unnamed;

/**
 * The constants of a fling's deceleration: the scroll friction and the physical coefficient
 * (gravity in pixels for the screen density, times the inflexion factor).
 */
public final class FlingPhysics {
    public float friction;
    public float coefficient;
}
