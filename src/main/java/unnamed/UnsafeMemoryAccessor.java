/*
 * Extends hh3 with accessors that turn float, double and boolean reads and writes into int- or
 * long-sized operations at an object offset. Floats and doubles move as their bit patterns. A
 * boolean takes one byte inside the 4-byte-aligned int that contains its offset, and that int is
 * read and rewritten by masking. The static flag ih3.e decides which byte of the int an offset
 * names.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends ads_mobile_sdk.hh3 {
    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
        super(unsafe);
        this.variant = variant;
    }

    @Override
    public final void a(Object object, long l, float f) {
        switch (this.variant) {
            case 0: {
                // floatToIntBits keeps the sign bit of -0.0 but turns every NaN into the one
                // canonical NaN pattern before it is stored.
                this.a(Float.floatToIntBits(f), l, object);
                return;
            }
            default: {
                this.a(Float.floatToIntBits(f), l, object);
                return;
            }
        }
    }

    @Override
    public final boolean a(Object object, long l) {
        switch (this.variant) {
            case 0: {
                // Rounds the offset down to a multiple of 4 and shifts the chosen byte to the
                // bottom: offset 13 reads the int at 12 with shift (13 & 3) * 8 = 8, or with ih3.e
                // set (~13 & 3) * 8 = 16, counting bytes from the other end.
                if (ads_mobile_sdk.ih3.e) {
                    return (ads_mobile_sdk.ih3.c.d(object, l & 0xFFFFFFFFFFFFFFFCL) >>> ((int) (~l & 3L) << 3) & 0xFF) != 0;
                }
                // Any nonzero byte reads as true, not only the value 1.
                return (ads_mobile_sdk.ih3.c.d(object, l & 0xFFFFFFFFFFFFFFFCL) >>> ((int) (l & 3L) << 3) & 0xFF) != 0;
            }
            default: {
                if (ads_mobile_sdk.ih3.e) {
                    return (ads_mobile_sdk.ih3.c.d(object, l & 0xFFFFFFFFFFFFFFFCL) >>> ((int) (~l & 3L) << 3) & 0xFF) != 0;
                }
                return (ads_mobile_sdk.ih3.c.d(object, l & 0xFFFFFFFFFFFFFFFCL) >>> ((int) (l & 3L) << 3) & 0xFF) != 0;
            }
        }
    }

    @Override
    public final void a(Object object, long l, double d) {
        switch (this.variant) {
            case 0: {
                // Doubles follow the same rule as floats: NaNs become the canonical pattern, and
                // the value goes through the long overload.
                this.a(object, l, Double.doubleToLongBits(d));
                return;
            }
            default: {
                this.a(object, l, Double.doubleToLongBits(d));
                return;
            }
        }
    }

    @Override
    public final void a(Object object, long l, boolean bl) {
        switch (this.variant) {
            case 0: {
                int value = bl ? 1 : 0;
                ads_mobile_sdk.hh3 accessor = ads_mobile_sdk.ih3.c;
                // Rewrites the whole containing int: for offset 13 without ih3.e the shift is 8,
                // the mask ~(255 << 8) clears bits 8 to 15, and then 0 or 1 is ORed in, leaving
                // the other three bytes as they were.
                int word = accessor.d(object, l & 0xFFFFFFFFFFFFFFFCL);
                if (ads_mobile_sdk.ih3.e) {
                    int shift = ((int) (~l & 3L)) << 3;
                    // With ih3.e set, the byte position is mirrored the same way as in the boolean
                    // read, so a write and a later read name the same byte.
                    accessor.a(word & ~(255 << shift) | value << shift, l & 0xFFFFFFFFFFFFFFFCL, object);
                    return;
                }
                int shift = ((int) (l & 3L)) << 3;
                accessor.a(word & ~(255 << shift) | value << shift, l & 0xFFFFFFFFFFFFFFFCL, object);
                return;
            }
            default: {
                int value = bl ? 1 : 0;
                ads_mobile_sdk.hh3 accessor = ads_mobile_sdk.ih3.c;
                int word = accessor.d(object, l & 0xFFFFFFFFFFFFFFFCL);
                if (ads_mobile_sdk.ih3.e) {
                    int shift = ((int) (~l & 3L)) << 3;
                    accessor.a(word & ~(255 << shift) | value << shift, l & 0xFFFFFFFFFFFFFFFCL, object);
                    return;
                }
                int shift = ((int) (l & 3L)) << 3;
                accessor.a(word & ~(255 << shift) | value << shift, l & 0xFFFFFFFFFFFFFFFCL, object);
                return;
            }
        }
    }

    @Override
    public final float c(Object object, long l) {
        switch (this.variant) {
            case 0: {
                // Reinterprets the int from d as float bits, the reverse of the float store.
                return Float.intBitsToFloat(this.d(object, l));
            }
            default: {
                return Float.intBitsToFloat(this.d(object, l));
            }
        }
    }

    @Override
    public final double b(Object object, long l) {
        switch (this.variant) {
            case 0: {
                // Reinterprets the long from e as double bits, the reverse of the double store.
                return Double.longBitsToDouble(this.e(object, l));
            }
            default: {
                return Double.longBitsToDouble(this.e(object, l));
            }
        }
    }
}
