/*
 * Root snapshot whose write observer comes from the global observer list. It cannot be applied
 * itself: apply and applyAsync report read-only use and then throw, and getWriteObserverOrThrow
 * always throws. Child snapshots are made through SnapshotKt.takeNewSnapshot, with the caller's
 * observers wrapped in lambda objects. dispose gives back the snapshot id.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class GlobalSnapshot extends ParentSnapshot {

    public GlobalSnapshot(int id, BitmaskSource invalid) {
        super(id, invalid,
            null,
            selectWriteObserver()
        );
    }

    // A single registered observer is used as is; otherwise all of them are wrapped together
    private static Function1<Object, Unit> selectWriteObserver() {
        synchronized (SnapshotKt.lock) {
            List<Function1<Object, Unit>> observers = SnapshotKt.globalWriteObservers;
            // singleOrNull yields null both for an empty list and for several entries, so in
            // either case the whole list is wrapped.
            Function1<Object, Unit> function = CollectionsKt.singleOrNull(observers);
            if (function == null) {
                function = new ListCallbackLambda(observers, 1);
            }
            return function;
        }
    }

    @Override
    public final ParentSnapshot takeNestedSnapshot(
            Function1<Object, Unit> observer,
            Function1<Object, Unit> otherObserver
    ) {
        // Both observers are joined into one pair before wrapping. The result is cast to
        // ParentSnapshot, so takeNewSnapshot must return one here.
        ObserverPairLambda observers = new ObserverPairLambda(0, observer, otherObserver);
        return (ParentSnapshot) (FrameResult) SnapshotKt.takeNewSnapshot(new ObserverLambda(2, observers));
    }

    @Override
    public final void dispose() {
        synchronized (SnapshotKt.lock) {
            int snapshotId = this.snapshotId;
            // Setting the id to -1 marks the snapshot disposed, so a second dispose does nothing.
            if (snapshotId >= 0) {
                SnapshotKt.releaseSnapshotId(snapshotId);
                this.snapshotId = -1;
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void apply() {
        BitmapUtils.reportReadOnlyUse();
        throw null;
    }

    @Override
    public final void applyAsync() {
        BitmapUtils.reportReadOnlyUse();
        throw null;
    }

    @Override
    public final void sendApplyNotifications() {
        SnapshotKt.sendApplyNotifications();
    }

    @Override
    public final FrameResult takeSnapshot(Function1<Object, Unit> observer) {
        // Same path as takeNestedSnapshot, but with a single observer.
        ObserverLambda observerLambda = new ObserverLambda(0, observer);
        return (FrameResult) SnapshotKt.takeNewSnapshot(new ObserverLambda(2, observerLambda));
    }

    @Override
    public final CompatUtils getWriteObserverOrThrow() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
