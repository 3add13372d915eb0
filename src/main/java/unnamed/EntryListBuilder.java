/*
 * Appends the numbers of entries to an integer list kept in the builder's target, either one entry
 * at a time or from an ArrayList. buildResult wraps that list together with yw.O(). Before
 * appending, both add methods call b(). When the list's flag a is clear, they also store a
 * replacement list obtained from list.a with twice the current count c.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryListBuilder extends ads_mobile_sdk.xs0 {
    public EntryListBuilder(ads_mobile_sdk.zs0 config) {
        super(config);
    }

    public final void addAllEntries(ArrayList arrayList) {
        b();
        ads_mobile_sdk.yw target = (ads_mobile_sdk.yw) this.b;
        IntValueList values = ads_mobile_sdk.yw.o(target);
        if (!((ads_mobile_sdk.j) values).a) {
            ads_mobile_sdk.y81 list = (ads_mobile_sdk.y81) values;
            // Example: with a count of 5, the replacement is requested with 10; it is written back
            // to the target, so the appends below reach it.
            ads_mobile_sdk.yw.p(target, list.a(list.c * 2));
        }
        java.util.Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ads_mobile_sdk.ww entry = (ads_mobile_sdk.ww) it.next();
            int number = entry.getNumber();
            // The list is re-read from the target for each entry rather than reused.
            ads_mobile_sdk.y81 list = (ads_mobile_sdk.y81) ads_mobile_sdk.yw.o(target);
            list.b(number);
        }
    }

    public final ads_mobile_sdk.d91 buildResult() {
        ads_mobile_sdk.yw target = (ads_mobile_sdk.yw) this.b;
        target.getClass();
        // Unlike the add methods, this does not call b() first.
        return new ads_mobile_sdk.d91(ads_mobile_sdk.yw.o(target), ads_mobile_sdk.yw.O());
    }

    /**
     * Single-entry form of addAllEntries, with the same preparation steps before the append.
     */
    public final void addEntry(ads_mobile_sdk.ww entry) {
        b();
        ads_mobile_sdk.yw target = (ads_mobile_sdk.yw) this.b;
        target.getClass();
        IntValueList values = ads_mobile_sdk.yw.o(target);
        if (!((ads_mobile_sdk.j) values).a) {
            ads_mobile_sdk.y81 list = (ads_mobile_sdk.y81) values;
            ads_mobile_sdk.yw.p(target, list.a(list.c * 2));
        }
        int number = entry.getNumber();
        ads_mobile_sdk.y81 list = (ads_mobile_sdk.y81) ads_mobile_sdk.yw.o(target);
        list.b(number);
    }
}
