/*
 * Value object holding a font weight adjustment. Two instances are equal exactly when their
 * adjustments match, and hashCode and toString derive from that one int.
 */
package unnamed;

public final class FontWeightInterceptor {
    public FontWeightInterceptor(int fontWeightAdjustment) {
       this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
       if (this == other) return true;
          // instanceof also rejects null. The class is final, so no subclass can be equal.
          if (!(other instanceof FontWeightInterceptor)) return false;
       FontWeightInterceptor interceptor = (FontWeightInterceptor)other;
       return this.fontWeightAdjustment == interceptor.fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
       return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
       return ViewUtils.appendIntChar(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
    public final int fontWeightAdjustment;
}
