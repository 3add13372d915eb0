/*
 * Two distinct SharedStateHolder constants, each built from the same arguments (23, 0).
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final SharedStateHolder FAST_SPEC = new SharedStateHolder(23, (byte) 0);
    public static final SharedStateHolder DEFAULT_SPEC = new SharedStateHolder(23, (byte) 0);
}
