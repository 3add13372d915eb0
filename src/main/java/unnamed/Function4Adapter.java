/*
 * A four-argument function whose behavior is chosen by kind. Kind 0 applies a pan, scale and
 * rotation gesture to a SwipeState target, and any other kind binds a KeyedVersion target to a
 * SQLite query and then opens a cursor over it. The arguments arrive untyped and are cast inside
 * each branch. A caller must therefore pass the types that branch expects, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class Function4Adapter implements Function4 {

    public final int kind;
    /**
     * Must be a SwipeState when kind is 0 and a KeyedVersion otherwise, because invoke casts it
     * without checking.
     */
    public final Object target;

    public Function4Adapter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int i = kind;
        Object obj = target;

        switch (i) {
            case 0 -> {
                SwipeState swipeState = (SwipeState) obj;
                Offset offset = (Offset) p0;
                // p1 is the pan delta as a packed offset, p2 feeds the scale update and p3 feeds
                // the rotation update; p0 is cast but not used.
                long j2 = ((Offset) p1).packedValue;
                float floatValue = (Float) p2;
                float floatValue2 = (Float) p3;

                long j3 = swipeState.currentOffset();
                ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState = swipeState.rotationState;
                long j4 = Offset.plus(j3, j2);
                swipeState.offsetState.setValue(new Offset(j4));
                ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState2 = swipeState.scaleState;
                // coerceIn clamps the product to the range from minScale to the scroll state's max
                // value; for example, if g() returns 2 with factor 1.5, minScale 1 and max 2.5,
                // the product 3 is clamped to 2.5.
                parcelableSnapshotMutableFloatState2.h(RangesKt.coerceIn(parcelableSnapshotMutableFloatState2.g() * floatValue, swipeState.minScale, swipeState.scrollState.getMaxValue()));
                // Rotation deltas of magnitude 0.5 or less are dropped; for example, -0.4 is
                // ignored and -0.6 is applied.
                if (Math.abs(floatValue2) > 0.5f) {
                    parcelableSnapshotMutableFloatState.h(parcelableSnapshotMutableFloatState.g() + floatValue2);
                }
                return Unit.INSTANCE;
            }
            default-> {
                KeyedVersion keyedVersion = (KeyedVersion) obj;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) p0;
                SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) p1;
                String str = (String) p2;
                SQLiteQuery sQLiteQuery = (SQLiteQuery) p3;
                // requireNonNull makes a null query throw NullPointerException before any binding
                // happens or any cursor is created.
                keyedVersion.bind(new SqliteStatementWrapper(Objects.requireNonNull(sQLiteQuery)));
                // The database argument p0 is not used; the cursor is built from the driver, the
                // edit-table string and the query.
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            }
        }
    }
}
