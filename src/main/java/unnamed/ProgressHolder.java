/*
 * Holds a job slot in an AtomicReference, which starts empty, and a Compose float state for
 * progress, which starts at 0.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class ProgressHolder {
    public final AtomicReference job = new AtomicReference(null);
    public final ParcelableSnapshotMutableFloatState progress = (ParcelableSnapshotMutableFloatState) PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
}
