/*
 * A value object for four ripple alpha levels (dragged, focused, hovered, pressed), with equality,
 * hashing and text built from all four.
 */
package unnamed;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        // Uses float ==, so 0.0f equals -0.0f, and a NaN field makes an instance unequal to every
        // other instance; only the identity check above lets it equal itself.
        return this.draggedAlpha == rippleAlpha.draggedAlpha && this.focusedAlpha == rippleAlpha.focusedAlpha && this.hoveredAlpha == rippleAlpha.hoveredAlpha && this.pressedAlpha == rippleAlpha.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order dragged, focused, hovered, pressed. Dragged's bits are
        // multiplied by 31, Helpers.hashStep adds focused and then hovered, and pressed's bits are
        // added last without a multiplier.
        return Float.floatToIntBits(this.pressedAlpha)
                + Helpers.hashStep(Helpers.hashStep(Float.floatToIntBits(this.draggedAlpha) * 31,
                this.focusedAlpha, 31), this.hoveredAlpha, 31);
    }

    @Override
    public final String toString() {
        return BuilderHelpers.appendAndFinish(new StringBuilder("RippleAlpha(draggedAlpha=").append(this.draggedAlpha)
                .append(", focusedAlpha=").append(this.focusedAlpha)
                .append(", hoveredAlpha=").append(this.hoveredAlpha)
                .append(", pressedAlpha="), this.pressedAlpha, ')');
    }
}
