/*
 * Layout modifier node that hands each bound DelegatingDrawScope to a stored Kotlin function and
 * ignores change notifications.
 */
package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;

import kotlin.jvm.functions.Function1;

public final class InvokingNode extends LayoutModifierNode implements ListenerCallback {
    public Function1 callback;

    @Override
    public final void bindCallback(DelegatingDrawScope listener) {
        // callback has to be assigned before the first bind; it is invoked without a null check.
        callback.invoke(listener);
    }

    @Override
    public final void notifyChanged() {
    }
}
