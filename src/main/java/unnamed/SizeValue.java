/*
 * Mutable float state that can duplicate itself or take its value from another SizeValue.
 */
package unnamed;

public final class SizeValue extends CopyableState2 {
    public float value;

    public SizeValue(float value) {
        this.value = value;
    }

    @Override
    public final void copyFrom(CopyableState2 other) {
        // getClass() rejects null, and the cast then throws ClassCastException for any other state
        // type.
        other.getClass();
        SizeValue sizeValue = (SizeValue)other;
        value = sizeValue.value;
    }

    @Override
    public final CopyableState2 copy() {
        return new SizeValue(this.value);
    }
}
