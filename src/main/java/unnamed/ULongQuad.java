/*
 * Holds four unsigned 64-bit values stored as raw longs and compares them field by field with
 * Kotlin's ULong equality. hashCode multiplies first's hash by 31, passes it through
 * CommonUtils.hashCombine with second and then with third, and adds fourth's hash at the end.
 */
package unnamed;

import kotlin.ULong;

public final class ULongQuad {
    public final long first, second, third, fourth;

    @Override
    public final boolean equals(Object other) {
        if (this==other) {
            return true;
        }
        else {
            if (other!=null && other instanceof ULongQuad) {
                ULongQuad k = (ULongQuad)other;
                int i = PackedColor.UnsetIndex;
                // Fields are compared in order, and the first mismatch returns false.
                if (!ULong.equals_impl0(this.first, k.first)) {
                    return false;
                }
                else if (!ULong.equals_impl0(this.second, k.second)) {
                    return false;
                }
                else if (!ULong.equals_impl0(this.third, k.third)) {
                    return false;
                }
                else {
                    return ULong.equals_impl0(this.fourth, k.fourth);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = PackedColor.UnsetIndex;
        // Fourth's hash is added last without another multiplication by 31.
        return ULong.hashCode_impl(this.fourth) +
            CommonUtils.hashCombine
            (CommonUtils.hashCombine
             (ULong.hashCode_impl(this.first) * 31, 31, this.second),
             31, this.third) ;

    }

    public ULongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
