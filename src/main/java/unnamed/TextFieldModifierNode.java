/*
 * A layout modifier node that registers itself on its Handler2 when attached and passes itself to
 * unregisterNode when detached. It stores the latest text layout coordinates in a snapshot state
 * that other code can read.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutModifierNode;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class TextFieldModifierNode extends LayoutModifierNode implements ModifierNodeTrait, FrameHandler {
    public final ParcelableSnapshotMutableState layoutResult;
    public ScrollState sessionHandle;
    public DataSource2 coordinates;
    public Handler2 state;

    public TextFieldModifierNode(Handler2 handler2, ScrollState scrollState, DataSource2 dataSource2) {
        this.state = handler2;
        this.sessionHandle = scrollState;
        this.coordinates = dataSource2;
        // With a structural equality policy, setting a value equal to the current one does not
        // count as a change.
        this.layoutResult = WidgetUtils.mutableStateOf(null, AndroidCompat2.STRUCTURAL_EQUALITY_POLICY);
    }

    @Override
    public final void onAttach() {
        Handler2 handler2 = this.state;
        // Only one node can be registered at a time: if a node is already registered, this one is
        // not stored and the conflict goes to ApiCompat2.throwIllegalState.
        if (handler2.textInputModifierNode == null) {
            handler2.textInputModifierNode = this;
            return;
        }
        ApiCompat2.throwIllegalState("Expected textInputModifierNode to be null");
    }

    @Override
    public final void onDetach() {
        // Counterpart to onAttach: the node is handed back to the same state object.
        this.state.unregisterNode(this);
    }

    @Override
    public final void onTextLayout(LayoutCoordinates layoutCoordinates) {
        this.layoutResult.setValue(layoutCoordinates);
    }
}
