/*
 * Implements a snapshot that may only read: it registers with its parent when created, hands out a
 * read observer but no write observer, and rejects writes with an IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Read-only snapshot nested inside a parent snapshot.
 */
public final class ReadOnlySnapshotState
extends FrameResult {
    public final Function1 readObserver;
    public final FrameResult parent;

    public ReadOnlySnapshotState(int n2, BitmaskSource invalid, Function1 function1, FrameResult parent) {
        super(n2, invalid);
        this.readObserver = function1;
        this.parent = parent;
        // The constructor counts one more nested snapshot on the parent, and apply undoes this
        // through nestedDeactivated.
        parent.nestedActivated();
    }

    @Override
    public final void apply() {
        // A disposed snapshot applies nothing, and one whose id differs from its parent's goes
        // through handleConflict first.
        if (this.disposed) return;
        if (this.id != this.parent.getId()) {
            this.handleConflict();
        }
        this.parent.nestedDeactivated();
        super.apply();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    // Nesting further snapshots inside this one is not supported.
    @Override
    public final void nestedActivated() {
        StateErrors.unsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        StateErrors.unsupported();
        throw null;
    }

    @Override
    public final void onDispose() {
    }

    @Override
    public final void rejectWrite(SnapshotRecord record) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final FrameResult withReadObserver(Function1 function1) {
        // The new snapshot keeps this id, invalid set and parent and combines both read observers;
        // its constructor registers it with the parent once more.
        return new ReadOnlySnapshotState(this.id, this.invalid, SnapshotFunctions.mergedReadObserver(function1, this.readObserver, true), this.parent);
    }
}
