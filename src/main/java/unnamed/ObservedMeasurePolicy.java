/*
 * A ContentScope that forwards each of a, b, c and d to another ContentScope held in a Compose
 * snapshot state. Every call reads state.getValue(), so it uses whatever scope the state holds at
 * that moment, and a Compose snapshot reader making the call is recorded as depending on that
 * state.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class ObservedMeasurePolicy implements ContentScope {
    public final ParcelableSnapshotMutableState state;

    public ObservedMeasurePolicy(ContentScope contentScope) {
        // The given scope becomes the initial value; it can be replaced later through the public
        // state field.
        this.state = WidgetUtils.mutableStateOf(contentScope, AndroidCompat2.STRUCTURAL_EQUALITY_POLICY);
    }

    @Override // unnamed.ContentScope
    public final int a(FloatConverter floatConverter) {
        return ((ContentScope) this.state.getValue()).a(floatConverter);
    }

    @Override // unnamed.ContentScope
    public final int b(FloatConverter floatConverter, im2 layoutDirection) {
        return ((ContentScope) this.state.getValue()).b(floatConverter, layoutDirection);
    }

    @Override // unnamed.ContentScope
    public final int c(FloatConverter floatConverter) {
        return ((ContentScope) this.state.getValue()).c(floatConverter);
    }

    @Override // unnamed.ContentScope
    public final int d(FloatConverter floatConverter, im2 layoutDirection) {
        return ((ContentScope) this.state.getValue()).d(floatConverter, layoutDirection);
    }
}
