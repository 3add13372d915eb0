/*
 * Drives pointer drags on a text field through the shared selection manager in one of two roles
 * fixed by kind: moving the cursor handle, or making a selection by dragging across the field.
 * Both roles keep the pointer as dragBeginPosition plus an accumulated dragTotalDistance and
 * publish it in currentDragPosition. They map that position to a character index through the
 * layout result and report new selections through onValueChange. Calls are expected as
 * onDragStart, any number of onDrag, then onStop or onCancel, since onDrag builds on the origin
 * and zeroed distance that onDragStart leaves.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class SelectionGestureListener implements ThemeItem {
    // 0 handles dragging of the cursor handle, any other value a selection drag.
    public final int kind;
    /**
     * All callbacks read and write the drag fields of this shared manager; the listener holds no
     * drag state of its own.
     */
    public final DataSource2 selectionManager;

    public SelectionGestureListener(DataSource2 textFieldSelectionManager, int i) {
        this.kind = i;
        this.selectionManager = textFieldSelectionManager;
    }

    private void onStartPrivate() {
    }

    private void onClearPrivate() {
    }

    private void onLongPressPrivate() {
    }

    private void onDragStopPrivate() {
    }

    @Override
    public final void onTapDown() {
    }

    @Override
    public final void onDragStart(long j) {
        switch (this.kind) {
            case 0: {
                DataSource2 textFieldSelectionManager = this.selectionManager;
                long handlePosition = textFieldSelectionManager.getHandlePosition(true);
                // The drag starts one pixel above the handle position.
                long startPosition = PointPacker.pack(Offset.getX(handlePosition), Offset.getY(handlePosition) - 1.0F);
                ScrollState state = textFieldSelectionManager.state;
                // Without state or a layout result the start does nothing at all: no origin, no
                // dragging handle and no toolbar change.
                if (state != null) {
                    RangeClamper layoutResult = state.layoutResult();
                    if (layoutResult != null) {
                        // The adjusted handle point, converted by toInnerOffset, becomes the drag
                        // origin, so later positions are measured from the handle and the pointer
                        // position j is not used.
                        long beginPosition = textFieldSelectionManager.dragBeginPosition = layoutResult.toInnerOffset(startPosition);
                        Offset offset = new Offset(beginPosition);
                        textFieldSelectionManager.currentDragPosition.setValue(offset);
                        // Zeroing the distance makes the first onDrag delta count from that
                        // origin, since a leftover value from an earlier drag would offset the
                        // caret.
                        textFieldSelectionManager.dragTotalDistance = 0L;
                        textFieldSelectionManager.draggingHandle.setValue(ScaleMode.Cursor);
                        textFieldSelectionManager.updateToolbar(false);
                    }
                }
                return;
            }
            default: {
                DataSource2 textFieldSelectionManager = this.selectionManager;
                ParcelableSnapshotMutableState draggingHandle = textFieldSelectionManager.draggingHandle;
                // Does nothing when the manager is disabled or a handle is already being dragged.
                // A start that gets through marks SelectionEnd as the dragged handle and resets
                // previousSelectionIndex to -1.
                if (textFieldSelectionManager.isEnabled() && draggingHandle.getValue() == null) {
                    draggingHandle.setValue(ScaleMode.SelectionEnd);
                    textFieldSelectionManager.previousSelectionIndex = -1;
                    textFieldSelectionManager.requestFocus();
                    ScrollState state = textFieldSelectionManager.state;
                    RangeClamper layoutResult;
                    // A press inside the laid-out text starts a selection from that point.
                    // Otherwise, including when state or layout is missing, the else branch places
                    // a caret if it can.
                    if (state != null && (layoutResult = state.layoutResult()) != null && layoutResult.isInBounds(j)) {
                        // Empty text returns here, after focus was requested and SelectionEnd set,
                        // but before the handle state and drag origin below are reset.
                        if (textFieldSelectionManager.getValue().text.text.length() == 0) {
                            return;
                        }
                        textFieldSelectionManager.enterSelectionMode(false);
                        // updateSelection starts from the current value with its selection
                        // replaced by SelectionBits.ZERO. The high 32 bits of its packed long
                        // result are kept as previousRawDragOffset, which onDrag then uses as the
                        // fixed start index.
                        textFieldSelectionManager.previousRawDragOffset = (int) (DataSource2.updateSelection(textFieldSelectionManager, DataResult.copy(textFieldSelectionManager.getValue(), null, SelectionBits.ZERO, 5), j, true, false, AndroidCompat2.LAZY_ALIGN_POLICY, true) >> 32);
                    } else {
                        // Outside the text the new selection is packed from one index twice, so it
                        // is collapsed. Haptic feedback fires before the value is reported, and
                        // only when a performer is set.
                        ScrollState state2 = textFieldSelectionManager.state;
                        if (state2 != null) {
                            RangeClamper layoutResult2 = state2.layoutResult();
                            if (layoutResult2 != null) {
                                int index = layoutResult2.toIndex(j, true);
                                textFieldSelectionManager.offsetMapping.mapOffset(index);
                                DataResult newValue = DataSource2.createValue(textFieldSelectionManager.getValue().text, WidgetUtils2.packRange(index, index));
                                textFieldSelectionManager.enterSelectionMode(false);
                                FeedbackPerformer hapticFeedback = textFieldSelectionManager.hapticFeedback;
                                if (hapticFeedback != null) {
                                    ((ViewFeedbackPerformer) hapticFeedback).perform();
                                }
                                textFieldSelectionManager.onValueChange.invoke(newValue);
                            }
                        }
                    }
                    // Both branches end by setting handle state None and taking the raw press
                    // point j, not an adjusted one, as the drag origin with zero distance.
                    textFieldSelectionManager.setHandleState(HandleState.None);
                    textFieldSelectionManager.dragBeginPosition = j;
                    Offset offset = new Offset(j);
                    textFieldSelectionManager.currentDragPosition.setValue(offset);
                    textFieldSelectionManager.dragTotalDistance = 0L;
                }
                return;
            }
        }
    }

    /**
     * For the cursor role a tap-up ends the drag like onStop, clearing the dragged handle and
     * position; the selection role ignores it.
     */
    @Override
    public final void onTapUp() {
        switch (this.kind) {
            case 0: {
                DataSource2 textFieldSelectionManager = this.selectionManager;
                textFieldSelectionManager.draggingHandle.setValue(null);
                textFieldSelectionManager.currentDragPosition.setValue(null);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onDrag(long j) {
        switch (this.kind) {
            case 0: {
                DataSource2 textFieldSelectionManager = this.selectionManager;
                // The delta is added before the state check, so moves made while layout is missing
                // still count once it returns. Example: origin (100, 40) with deltas (5, 0) and
                // (3, -2) gives a total of (8, -2) and a position of (108, 38).
                textFieldSelectionManager.dragTotalDistance = Offset.plus(textFieldSelectionManager.dragTotalDistance, j);
                ScrollState state = textFieldSelectionManager.state;
                if (state != null) {
                    RangeClamper layoutResult = state.layoutResult();
                    if (layoutResult != null) {
                        long position = Offset.plus(textFieldSelectionManager.dragBeginPosition, textFieldSelectionManager.dragTotalDistance);
                        Offset offset = new Offset(position);
                        textFieldSelectionManager.currentDragPosition.setValue(offset);
                        Callbacks offsetMapping = textFieldSelectionManager.offsetMapping;
                        Offset dragPosition = textFieldSelectionManager.getCurrentDragPosition();
                        int index = layoutResult.toIndex(dragPosition.packedValue, true);
                        offsetMapping.mapOffset(index);
                        // The cursor role always produces a collapsed selection at the index under
                        // the current position.
                        long newSelection = WidgetUtils2.packRange(index, index);
                        // Movement within the same character index changes nothing, so feedback
                        // and onValueChange fire only when the caret reaches a new index. The
                        // feedback needs a performer and either no state or touch mode.
                        if (!SelectionBits.same(newSelection, textFieldSelectionManager.getValue().selection)) {
                            ScrollState state2 = textFieldSelectionManager.state;
                            if (state2 == null || ((Boolean) state2.inTouchMode.getValue())) {
                                FeedbackPerformer hapticFeedback = textFieldSelectionManager.hapticFeedback;
                                if (hapticFeedback != null) {
                                    ((ViewFeedbackPerformer) hapticFeedback).perform();
                                }
                            }
                            textFieldSelectionManager.onValueChange.invoke(DataSource2.createValue(textFieldSelectionManager.getValue().text, newSelection));
                        }
                    }
                }
                return;
            }
            default: {
                SignatureDispatcher alignPolicy = AndroidCompat2.LAZY_ALIGN_POLICY;
                DataSource2 textFieldSelectionManager = this.selectionManager;
                // A disabled field or empty text drops the delta entirely: dragTotalDistance is
                // not advanced and the toolbar is not updated.
                if (textFieldSelectionManager.isEnabled() && textFieldSelectionManager.getValue().text.text.length() != 0) {
                    textFieldSelectionManager.dragTotalDistance = Offset.plus(textFieldSelectionManager.dragTotalDistance, j);
                    ScrollState state = textFieldSelectionManager.state;
                    if (state != null) {
                        RangeClamper layoutResult = state.layoutResult();
                        if (layoutResult != null) {
                            long position = Offset.plus(textFieldSelectionManager.dragBeginPosition, textFieldSelectionManager.dragTotalDistance);
                            Offset offset = new Offset(position);
                            textFieldSelectionManager.currentDragPosition.setValue(offset);
                            adjust: {
                                // This path runs only while previousRawDragOffset is null, which
                                // resetHandles ensures at the end of each selection drag and which
                                // an out-of-bounds start leaves unchanged.
                                if (textFieldSelectionManager.previousRawDragOffset == null) {
                                    Offset dragPosition = textFieldSelectionManager.getCurrentDragPosition();
                                    // Dragged outside the text: adjust the selection from both ends.
                                    if (!layoutResult.isInBounds(dragPosition.packedValue)) {
                                        Callbacks offsetMapping = textFieldSelectionManager.offsetMapping;
                                        int startIndex = layoutResult.toIndex(textFieldSelectionManager.dragBeginPosition, true);
                                        offsetMapping.mapOffset(startIndex);
                                        Callbacks offsetMapping2 = textFieldSelectionManager.offsetMapping;
                                        Offset dragPosition2 = textFieldSelectionManager.getCurrentDragPosition();
                                        int endIndex = layoutResult.toIndex(dragPosition2.packedValue, true);
                                        offsetMapping2.mapOffset(endIndex);
                                        // If the origin and the current position land on the same
                                        // index the adjustment becomes LAZY_SIZE_POLICY, otherwise
                                        // LAZY_ALIGN_POLICY.
                                        SignatureDispatcher adjustment = startIndex == endIndex ? AndroidCompat2.LAZY_SIZE_POLICY : alignPolicy;
                                        DataResult value = textFieldSelectionManager.getValue();
                                        Offset dragPosition3 = textFieldSelectionManager.getCurrentDragPosition();
                                        DataSource2.updateSelection(textFieldSelectionManager, value, dragPosition3.packedValue, false, false, adjustment, true);
                                        break adjust;
                                    }
                                }
                                Integer previousOffset = textFieldSelectionManager.previousRawDragOffset;
                                // The anchor is the stored raw offset when present, else the index
                                // under the drag origin. This lookup and the end index pass false
                                // to toIndex, unlike the out-of-bounds path.
                                int startIndex = previousOffset != null ? previousOffset.intValue() : layoutResult.toIndex(textFieldSelectionManager.dragBeginPosition, false);
                                Offset dragPosition = textFieldSelectionManager.getCurrentDragPosition();
                                int endIndex = layoutResult.toIndex(dragPosition.packedValue, false);
                                // With no stored anchor and the pointer still on the origin's
                                // index this returns early and skips updateToolbar. Once an anchor
                                // exists, every move updates the selection.
                                if (textFieldSelectionManager.previousRawDragOffset == null && startIndex == endIndex) {
                                    return;
                                }
                                DataResult value = textFieldSelectionManager.getValue();
                                Offset dragPosition2 = textFieldSelectionManager.getCurrentDragPosition();
                                DataSource2.updateSelection(textFieldSelectionManager, value, dragPosition2.packedValue, false, false, alignPolicy, true);
                            }
                        }
                    }
                    // Reached after either adjustment path and also when state or layout is
                    // missing, refreshing the toolbar with false while the drag continues.
                    textFieldSelectionManager.updateToolbar(false);
                }
                return;
            }
        }
    }

    /**
     * Ends a selection drag by clearing the dragged handle, the drag position and the stored
     * anchor, then asking updateToolbar for true. When SelectionBits.isCollapsed reports the
     * selection collapsed, the state becomes Cursor, the start and end handles are hidden and the
     * cursor handle shows if isHandleVisible allows. Otherwise the state becomes Selection, the
     * cursor handle is hidden and each end handle shows only if its own check passes.
     */
    public void resetHandles() {
        DataSource2 textFieldSelectionManager = this.selectionManager;
        textFieldSelectionManager.draggingHandle.setValue(null);
        textFieldSelectionManager.currentDragPosition.setValue(null);
        textFieldSelectionManager.updateToolbar(true);
        textFieldSelectionManager.previousRawDragOffset = null;
        boolean z = SelectionBits.isCollapsed(textFieldSelectionManager.getValue().selection);
        textFieldSelectionManager.setHandleState(z ? HandleState.Cursor : HandleState.Selection);
        ScrollState state = textFieldSelectionManager.state;
        if (state != null) {
            // Each handle flag is written only when state exists, so a null state skips the flags
            // while the handle state above is still set.
            state.showStartHandle.setValue(Boolean.valueOf(!z && ScaleFactorUtils.isHandleVisible(textFieldSelectionManager, true)));
        }
        ScrollState state2 = textFieldSelectionManager.state;
        if (state2 != null) {
            state2.showEndHandle.setValue(Boolean.valueOf(!z && ScaleFactorUtils.isHandleVisible(textFieldSelectionManager, false)));
        }
        ScrollState state3 = textFieldSelectionManager.state;
        if (state3 == null) {
            return;
        }
        state3.showCursorHandle.setValue(Boolean.valueOf(z && ScaleFactorUtils.isHandleVisible(textFieldSelectionManager, true)));
    }

    /**
     * For the cursor role a cancel changes nothing, so the dragged handle and position stay set;
     * only onStop and onTapUp clear them. The selection role resets exactly as it does on stop.
     */
    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                break;
            default:
                resetHandles();
                break;
        }
    }

    @Override
    public final void onStop() {
        switch (this.kind) {
            case 0: {
                DataSource2 textFieldSelectionManager = this.selectionManager;
                textFieldSelectionManager.draggingHandle.setValue(null);
                textFieldSelectionManager.currentDragPosition.setValue(null);
                return;
            }
            default:
                resetHandles();
                return;
        }
    }
}
