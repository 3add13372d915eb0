/*
 * An EffectConfig that forwards its start, end and tag unchanged.
 */
package unnamed;

public final class TypedRange extends EffectConfig {
    public TypedRange(int start, int end, String tag) {
        super(start, end, tag);
    }
}
