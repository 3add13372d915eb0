/*
 * Drag callbacks for one selection handle, start or end, that write the drag into a shared
 * DataSource2 state. onUp records the handle's position as the drag anchor, and onDrag adds each
 * movement to a running delta and reapplies the selection. onRelease and onStop clear the drag.
 * onDrag works from the anchor and delta set in onUp, so onUp must run first.
 */
package unnamed;

public final class SelectionHandleDragger implements ThemeItem {
   public final DataSource2 textState;
   public final boolean isStartHandle;

   public SelectionHandleDragger(DataSource2 textState, boolean isStartHandle) {
      this.textState = textState;
      this.isStartHandle = isStartHandle;
   }

   @Override
   public final void onDown(long point) {
   }

   @Override
   public final void onUp() {
      DataSource2 state = this.textState;
      boolean startHandle = this.isStartHandle;
      state.selectionMode.setValue(startHandle ? ScaleMode.SelectionStart : ScaleMode.SelectionEnd);
      long handleOffset = state.getHandleOffset(startHandle);
      // Moves the handle point up by 1.0 in y before mapping it; for example, (40, 100) becomes
      // (40, 99).
      long adjusted = AdUtils.packOffset(Offset.getX(handleOffset), Offset.getY(handleOffset) - 1.0F);
      ScrollState scrollState = state.scrollState;
      // Without a scroll state or clamper the method stops here, having only set the selection
      // mode, so the anchor, delta and drag position keep their old values.
      if (scrollState != null) {
         RangeClamper clamper = scrollState.getClamper();
         if (clamper != null) {
            long anchor = state.anchorOffset = clamper.mapTime(adjusted);
            state.dragPosition.setValue(new Offset(anchor));
            // Clearing the delta and setting lastIndex to -1 start a fresh drag from the new
            // anchor.
            state.dragDelta = 0L;
            state.lastIndex = -1;
            ScrollState currentScrollState = state.scrollState;
            if (currentScrollState != null) {
               currentScrollState.scrollInProgress.setValue(Boolean.TRUE);
            }

            state.updateState(false);
         }
      }
   }

   @Override
   public final void onRelease() {
      DataSource2 state = this.textState;
      state.selectionMode.setValue(null);
      state.dragPosition.setValue(null);
      state.updateState(true);
   }

   @Override
   public final void onDrag(long offset) {
      DataSource2 state = this.textState;
      // Movements accumulate: with anchor (10, 20) and drags of (3, 0) then (2, 1), the delta
      // becomes (5, 1) and the drag position (15, 21).
      long delta = state.dragDelta = Offset.plus(state.dragDelta, offset);
      long position = Offset.plus(state.anchorOffset, delta);
      state.dragPosition.setValue(new Offset(position));
      TextFieldValue value = state.getValue();
      Offset current = state.getCurrentOffset();
      long currentOffset = current.packedValue;
      SignatureDispatcher policy = AndroidCompat2.LAZY_ARRANGE_POLICY;
      DataSource2.applySelection(state, value, currentOffset, false, this.isStartHandle, policy, true);
      state.updateState(false);
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onStop() {
      DataSource2 state = this.textState;
      // Same reset as onRelease: the selection mode and drag position are cleared, and the state
      // is updated with true.
      state.selectionMode.setValue(null);
      state.dragPosition.setValue(null);
      state.updateState(true);
   }
}
