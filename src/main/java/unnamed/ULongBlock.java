/*
 * Immutable value of twelve longs, compared and hashed through Kotlin's ULong helpers. Two blocks
 * are equal when every slot matches the slot at the same position. Because hashCode reads only the
 * same twelve slots, equal blocks always produce equal hashes.
 */
package unnamed;

import kotlin.ULong;

public final class ULongBlock {
    public final long slot0;
    public final long slot1;
    public final long slot2;
    public final long slot3;
    public final long slot4;
    public final long slot5;
    public final long slot6;
    public final long slot7;
    public final long slot8;
    public final long slot9;
    public final long slot10;
    public final long slot11;

    /**
     * Each groupN argument is stored in slotN, keeping position order.
     */
    public ULongBlock(long group0, long group1, long group2, long group3, 
                      long group4, long group5, long group6, long group7, 
                      long group8, long group9, long group10, long group11) {
        this.slot0 = group0;
        this.slot1 = group1;
        this.slot2 = group2;
        this.slot3 = group3;
        this.slot4 = group4;
        this.slot5 = group5;
        this.slot6 = group6;
        this.slot7 = group7;
        this.slot8 = group8;
        this.slot9 = group9;
        this.slot10 = group10;
        this.slot11 = group11;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ULongBlock)) {
            return false;
        }
        
        ULongBlock otherBlock = (ULongBlock) other;

        // The comparison stops at the first slot that differs.
        return ULong.equals_impl0(slot0, otherBlock.slot0) && 
               ULong.equals_impl0(slot1, otherBlock.slot1) && 
               ULong.equals_impl0(slot2, otherBlock.slot2) && 
               ULong.equals_impl0(slot3, otherBlock.slot3) && 
               ULong.equals_impl0(slot4, otherBlock.slot4) && 
               ULong.equals_impl0(slot5, otherBlock.slot5) && 
               ULong.equals_impl0(slot6, otherBlock.slot6) && 
               ULong.equals_impl0(slot7, otherBlock.slot7) && 
               ULong.equals_impl0(slot8, otherBlock.slot8) && 
               ULong.equals_impl0(slot9, otherBlock.slot9) && 
               ULong.equals_impl0(slot10, otherBlock.slot10) && 
               ULong.equals_impl0(slot11, otherBlock.slot11);
    }

    @Override
    public final int hashCode() {
        // The hash starts from slot0's ULong hash times 31 and folds slots 1 through 10 via
        // CommonUtils.hashCombine with factor 31. slot11's hash is then added without a further
        // multiply. For slot0 of 1 the starting value is 31.
        int result = ULong.hashCode_impl(slot0) * 31;
        result = CommonUtils.hashCombine(result, 31, slot1);
        result = CommonUtils.hashCombine(result, 31, slot2);
        result = CommonUtils.hashCombine(result, 31, slot3);
        result = CommonUtils.hashCombine(result, 31, slot4);
        result = CommonUtils.hashCombine(result, 31, slot5);
        result = CommonUtils.hashCombine(result, 31, slot6);
        result = CommonUtils.hashCombine(result, 31, slot7);
        result = CommonUtils.hashCombine(result, 31, slot8);
        result = CommonUtils.hashCombine(result, 31, slot9);
        result = CommonUtils.hashCombine(result, 31, slot10);
        return ULong.hashCode_impl(slot11) + result;
    }
}
