/*
 * Compose snapshot state. Each instance has a visibility flag that starts false and is read by
 * isVisible, and every instance shares one static packed offset that starts at zero. Structural
 * equality means writing an equal value does not count as a change.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class FlagStateHolder implements FlagState {
    public static final ParcelableSnapshotMutableState initialOffset = WidgetUtils.mutableStateOf(new PackedOffset(0), AndroidCompat2.STRUCTURAL_EQUALITY_POLICY);
    public final ParcelableSnapshotMutableState visibleState = WidgetUtils.mutableStateOf(Boolean.FALSE, AndroidCompat2.STRUCTURAL_EQUALITY_POLICY);

    public final boolean isVisible() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }
}
