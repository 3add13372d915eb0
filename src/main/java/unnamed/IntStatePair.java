/*
 * Holds two Compose snapshot int states, both null until they are assigned.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

public final class IntStatePair {
    public ParcelableSnapshotMutableIntState firstState;
    public ParcelableSnapshotMutableIntState secondState;
}
