/*
 * Compose snapshot record for one int: create copies the value into a new record, and assign takes
 * it from another record, which must be an IntRecord or the cast throws.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

public final class IntRecord extends StateRecord {
    public int value;

    public IntRecord(int value) {
        this.value = value;
    }

    @Override
    public final void assign(StateRecord record) {
        record.getClass();
        this.value = ((IntRecord) record).value;
    }

    @Override
    public final StateRecord create() {
        return new IntRecord(this.value);
    }
}
