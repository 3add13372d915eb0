/*
 * Compose node that draws its content and then a black overlay reflecting interaction state: 30%
 * alpha while hovered, otherwise 10% while focused or dragged, and nothing when idle. Hover wins
 * over the other two flags. onAttach starts StartCollectLambda in the node's coroutine scope.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class RippleOverlayNode extends Modifier.Node
implements ListenerCallback {
    public boolean isDragged;
    public boolean isFocused;
    public boolean isHovered;
    public final InteractionSource stateOwner;

    public RippleOverlayNode(InteractionSource interactionSource) {
        this.stateOwner = interactionSource;
    }

    @Override
    public final void bindCallback(DelegatingDrawScope delegatingDrawScope) {
        // Content is drawn first so the overlay lands on top of it.
        delegatingDrawScope.drawNodes();
        if (this.isHovered) {
            CommonUtils.drawLine(delegatingDrawScope, PackedColor.copyWithAlpha(PackedColor.Black, 0.3f), delegatingDrawScope.drawScope.drawContext.getSize(), 122);
            return;
        }
        if (!this.isFocused && !this.isDragged) {
            return;
        }
        CommonUtils.drawLine(delegatingDrawScope, PackedColor.copyWithAlpha(PackedColor.Black, 0.1f), delegatingDrawScope.drawScope.drawContext.getSize(), 122);
    }

    @Override
    public final void notifyChanged() {
    }

    @Override
    public final void onAttach() {
        BitmapUtils3.launch(this.getCoroutineScope(), null, null, new StartCollectLambda(this, null), 3);
    }
}
