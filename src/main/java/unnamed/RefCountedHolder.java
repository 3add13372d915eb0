/*
 * Reference-counted holder registered with a HolderRegistry while its count is above zero. The
 * first acquire adds it to the owner's holders, acquires the holder found in child and stores it
 * in parent. The last release removes it, releases whatever parent holds and clears parent. Calls
 * must be paired: two acquires put the count at 2 with a single registry add; the first release
 * leaves it at 1, and the second reaches 0 and removes it. All counters and links are snapshot
 * state, so Compose readers observe the changes.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class RefCountedHolder {
    public final ParcelableSnapshotMutableState parent;
    public final ParcelableSnapshotMutableIntState index;
    public final ParcelableSnapshotMutableIntState refCount;
    public final ParcelableSnapshotMutableState child;
    public final HolderRegistry owner;
    public final Object key;

    public RefCountedHolder(Object key, HolderRegistry owner) {
        this.key = key;
        this.owner = owner;
        this.index = WidgetUtils2.createIntState(-1);
        this.refCount = WidgetUtils2.createIntState(0);
        AndroidCompat2 structuralEqualityPolicy = AndroidCompat2.STRUCTURAL_EQUALITY_POLICY;
        this.parent = WidgetUtils.mutableStateOf(null, structuralEqualityPolicy);
        this.child = WidgetUtils.mutableStateOf(null, structuralEqualityPolicy);
    }

    /**
     * Only the 0-to-1 step registers and links; later acquires just raise the count.
     */
    public final RefCountedHolder acquire() {
        ParcelableSnapshotMutableIntState parcelableSnapshotMutableIntState = this.refCount;
        if (parcelableSnapshotMutableIntState.getIntValue() == 0) {
            this.owner.holders.add(this);
            ParcelableSnapshotMutableState parcelableSnapshotMutableState = this.child;
            RefCountedHolder refCountedHolderOld = (RefCountedHolder) parcelableSnapshotMutableState.getValue();
            if (refCountedHolderOld != null) {
                refCountedHolderOld.acquire();
            }
            else refCountedHolderOld = null;

            this.parent.setValue(refCountedHolderOld);
        }
        parcelableSnapshotMutableIntState.setIntValue(parcelableSnapshotMutableIntState.getIntValue() + 1);
        return this;
    }

    public final void release() {
        ParcelableSnapshotMutableIntState parcelableSnapshotMutableIntState = this.refCount;
        // A release with no outstanding acquire is reported through ApiCompat2.throwIllegalState,
        // and the count is left unchanged.
        if(parcelableSnapshotMutableIntState.getIntValue() <= 0) {
            ApiCompat2.throwIllegalState("Release should only be called once");
            return;
        }
        parcelableSnapshotMutableIntState.setIntValue(parcelableSnapshotMutableIntState.getIntValue() - 1);
        // Reaching zero undoes the first acquire's work: unregister, release the holder kept in
        // parent, then clear the link.
        if (parcelableSnapshotMutableIntState.getIntValue() == 0) {
            this.owner.holders.remove(this);
            ParcelableSnapshotMutableState parcelableSnapshotMutableState = this.parent;
            RefCountedHolder refCountedHolder = (RefCountedHolder) parcelableSnapshotMutableState.getValue();
            if (refCountedHolder != null) {
                refCountedHolder.release();
            }
            parcelableSnapshotMutableState.setValue(null);
        }
    }
}
