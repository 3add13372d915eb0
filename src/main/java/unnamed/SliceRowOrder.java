/*
 * Gives a slice row a type code and a sort key. The type comes from the item's fields and child
 * items. The key is built from a shared DoubleBuffer. Its front map gives each distinct row key a
 * number in first-seen order, and its back map counts how often that key has been seen, so repeats
 * of one key sort 10000 apart.
 */
package unnamed;

import androidx.slice.SliceItem;

import java.util.Arrays;

public final class SliceRowOrder {
    public final long order;
    public final SliceRowItem source;
    public final int type;

    public SliceRowOrder(SliceRowItem sliceRowItem, DoubleBuffer doubleBuffer) {
        this.source = sliceRowItem;
        SliceItem sliceItem = sliceRowItem.sliceItem;
        // Example: c is "message" with a "source" child gives 4, without one 5; otherwise
        // "horizontal" in a gives 3, no "list_item" gives 2, and "list_item" gives 1.
        this.type = "message".equals(sliceItem.c) ? GeneralUtils.findChildItemByType(sliceItem, null, "source") != null ? 4 : 5 : AdUtils.contains(sliceItem.a, "horizontal") ? 3 : !AdUtils.contains(sliceItem.a, "list_item") ? 2 : 1;
        SliceItem sliceItem2 = sliceRowItem.sliceItem;
        ArrayMap2 back = (HashContainer) doubleBuffer.back;
        ArrayMap2 front = (HashContainer) doubleBuffer.front;
        int i = 0;
        // For "slice" or "action" items the key is the size of g().b as a string; for other items
        // it is the result of i("").
        String str = (!"slice".equals(sliceItem2.b) && !"action".equals(sliceItem2.b)) ? sliceItem2.i("") : String.valueOf(Arrays.asList(sliceItem2.g().b).size());
        // A new key takes the current counter and advances it, so the numbers rise across all rows
        // that share this DoubleBuffer.
        if (!front.containsKey(str)) {
            front.put(str, Long.valueOf(doubleBuffer.value));
            doubleBuffer.value++;
        }
        long longValue = ((Long) front.get(str)).longValue();
        Integer num = (Integer) back.get(str);
        if (num != null) {
            i = num.intValue();
        }
        back.put(str, Integer.valueOf(i + 1));
        // Example: a key first seen third has number 2; on its second occurrence i is 1, so order
        // is 2 + 1 * 10000 = 10002.
        this.order = longValue + ((long) (i * 10000));
    }
}
