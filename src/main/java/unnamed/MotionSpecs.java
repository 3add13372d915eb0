/*
 * Three shared mc5 specs built once: 120 with h81.a, then 150 and 120 both using one kp0(0.4, 0,
 * 0.6, 1).
 */
package unnamed;

public abstract class MotionSpecs {
    public static final mc5 linearSpec;
    public static final mc5 slowEasedSpec;
    public static final mc5 easedSpec;

    static {
        kp0 easing = new kp0(0.4f, 0.0f, 0.6f, 1.0f);
        linearSpec = new mc5(120, h81.a);
        slowEasedSpec = new mc5(150, easing);
        easedSpec = new mc5(120, easing);
    }
}
