/*
 * Builds cursor and character geometry for the input method and sends it for the host view.
 * updateCursorAnchorInfo2 does nothing unless the input method is active for that view and the
 * text value, offset mapper, layout, visible rect and cursor rect are all set. When they are, it
 * makes a transform from the field's layout coordinates shifted by the cursor rect's top-left
 * corner. It then fills one reused builder with the selection, an optional insertion marker and
 * optional per-character composing bounds, plus editor and visible-line bounds on newer API
 * levels. Finally it sends the result and clears needsUpdate.
 */
package unnamed;
import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.layout.LayoutCoordinates;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class CursorAnchorInfoController {
    public final InputSession inputOwner;
    public final SwitchableHolder inputHost;
    public final Object lock;
    public final CursorAnchorInfo.Builder anchorInfoBuilder;
    /**
     * Scratch transform values, reset and refilled on every update and then copied into
     * transformMatrix, so no array is allocated per call.
     */
    public final float[] inverseMatrixValues;
    public final Matrix transformMatrix;
    /**
     * Cleared only at the end of a completed update; every early return leaves it as it was.
     */
    public boolean needsUpdate;
    public boolean hasComposition;
    public boolean includeTextBounds;
    public boolean includeEditorBounds;
    public boolean showInsertionMarker;
    public boolean showComposingBounds;
    public ItemEvent textLayout;
    public DataResult textFieldValue;
    public Callbacks offsetMapper;
    public Rect visibleRect;
    public Rect cursorRect;

    public CursorAnchorInfoController(InputSession session, SwitchableHolder switchableSelection) {
        this.inputOwner = session;
        this.inputHost = switchableSelection;
        this.lock = new Object();
        this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.inverseMatrixValues = MatrixOps.create();
        this.transformMatrix = new Matrix();
    }

    public final void updateCursorAnchorInfo2() {
        SwitchableHolder host = this.inputHost;
        InputMethodManager imm = host.getInputMethodManager();
        View view = (View) host.primary;

        if (imm.isActive(view)) {

            // Without all three inputs nothing is sent and needsUpdate keeps its value.
            if (this.textFieldValue == null || this.offsetMapper == null || this.textLayout == null) {
                return;
            }
            Rect boundsF = this.visibleRect;
            if (boundsF != null && this.cursorRect != null) {
                float[] matrixValues = this.inverseMatrixValues;
                MatrixOps.reset(matrixValues);

                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.inputOwner.textFieldState.coordinates.getValue();
                if (layoutCoordinates != null) {
                    // Detached coordinates are treated like absent ones, so the transform stays at
                    // the reset values.
                    if (!layoutCoordinates.isAttached()) {
                        layoutCoordinates = null;
                    }
                    if (layoutCoordinates != null) {
                        layoutCoordinates.fillTransform(matrixValues);
                    }
                }
                Unit unit = Unit.INSTANCE;

                Rect cursor = this.cursorRect;
                float f = -cursor.getLeft();
                cursor = this.cursorRect;
                // Shifts the transform by minus the cursor rect's left and top.
                MatrixOps.translate(matrixValues, f, -cursor.getTop());
                Matrix transformMatrix = this.transformMatrix;
                ArraySetUtils.copyToMatrix(transformMatrix, matrixValues);
                DataResult textFieldValue = this.textFieldValue;
                long j = textFieldValue.selection;
                Callbacks callbacks = this.offsetMapper;

                ItemEvent itemEvent = this.textLayout;

                Rect boundsF2 = this.visibleRect;

                cursor = this.cursorRect;

                boolean z = this.showInsertionMarker;
                boolean z2 = this.showComposingBounds;
                boolean z3 = this.includeTextBounds;
                boolean z4 = this.includeEditorBounds;

                CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
                // The builder is shared across calls, so reset clears the selection, marker and
                // character bounds left from the previous update before new values go in.
                builder.reset();

                builder.setMatrix(transformMatrix);

                SelectionBits composition = textFieldValue.composition;
                // The selection is packed into one long, and start and end are unpacked from it.
                int e = SelectionBits.start(j);
                int d = SelectionBits.end(j);
                builder.setSelectionRange(e, d);
                TextDirection rtl = TextDirection.Rtl;

                if (z) {
                    // A negative selection start skips the insertion marker entirely.
                    if (e >= 0) {
                        callbacks.mapOffset(e);
                        Rect b = itemEvent.getCursorRect(e);
                        // The cursor's left edge is clamped into 0 to the layout width, read from
                        // the high 32 bits of the layout size; for example, a left of -3 becomes
                        // 0.
                        float coerceIn = RangesKt.coerceIn(b.getLeft(), 0.0f, (int) (itemEvent.size >> 32));
                        boolean m = DeviceUtils.contains(boundsF2, coerceIn, b.getTop());
                        boolean m2 = DeviceUtils.contains(boundsF2, coerceIn, b.getBottom());
                        TextDirection a2 = itemEvent.getBidiDirection(e);
                        boolean z5 = a2 == rtl;
                        // Flag bits follow CursorAnchorInfo: 1 means some of the marker is
                        // visible, 2 means some is not, and 4 means right-to-left; a visible top
                        // with a hidden bottom gives 1 | 2 = 3.
                        int i = (m || m2 ? 1 : 0);
                        if (!m || !m2) {
                            i |= 2;
                        }
                        if (z5) {
                            i |= 4;
                        }
                        builder.setInsertionMarkerLocation(coerceIn, b.getTop(), b.getBottom(), b.getBottom(), i);
                    }
                }
                if (z2) {
                    // Without a composition both ends are -1, so the composing block below is
                    // skipped.
                    int e2 = composition != null ? SelectionBits.start(composition.packedValue) : -1;
                    int d2 = composition != null
                            ? SelectionBits.end(composition.packedValue) : -1;

                    // Only a non-empty composing range is reported.
                    if (e2 >= 0 && e2 < d2) {
                        builder.setComposingText(e2, textFieldValue.annotatedText.text.subSequence(e2, d2));
                        callbacks.mapOffset(e2);
                        callbacks.mapOffset(d2);
                        // Four floats per character, in the order left, top, right and bottom;
                        // composing range 3 to 5 gives 8 floats, and character 4 starts at index
                        // 4.
                        float[] buffer = new float[(d2 - e2) * 4];
                        itemEvent.paragraphs.fillBoundingBoxes(buffer, WidgetUtils2.packRange(e2, d2));
                        for (int i2 = e2; i2 < d2; i2++) {
                            callbacks.mapOffset(i2);
                            int i3 = (i2 - e2) * 4;
                            float f2 = buffer[i3];
                            float f3 = buffer[i3 + 1];
                            float f4 = buffer[i3 + 2];
                            float f5 = buffer[i3 + 3];
                            int i4 = 0;
                            // bit 1: the character box overlaps the visible area
                            if (!(boundsF2.getRight() <= f2) && !(f4 <= boundsF2.getLeft()) && !(boundsF2.getBottom() <= f3)
                                    && !(f5 <= boundsF2.getTop())) {
                                i4 = 1;
                            }
                            // Bit 2 is set when either the top-left or the bottom-right corner
                            // falls outside the visible rect.
                            if (!DeviceUtils.contains(boundsF2, f2, f3) || !DeviceUtils.contains(boundsF2, f4,
                                    f5)) {
                                i4 |= 2;
                            }

                            TextDirection a6 = itemEvent.getBidiDirection(i2);

                            if (a6 == rtl) {
                                i4 |= 4;
                            }
                            builder.addCharacterBounds(i2, f2, f3, f4, f5, i4);
                        }
                    }
                }
                // Editor bounds need API 33 and visible line bounds need API 34, so these builder
                // calls run only on those versions and only when their flags are on.
                if (Build.VERSION.SDK_INT >= 33 && z3) {
                    CursorAnchorHelper.applyEditorBounds(builder, cursor);
                }
                if (Build.VERSION.SDK_INT >= 34 && z4) {
                    TextLayoutUtils.addVisibleLineBounds(builder, itemEvent, boundsF2);
                }

                CursorAnchorInfo info = builder.build();
                // The input method manager is fetched from the host again, not reused from the
                // isActive check.
                host.getInputMethodManager().updateCursorAnchorInfo(view, info);
                this.needsUpdate = false;
            }
        }

    }
}
