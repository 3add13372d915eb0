/*
 * A layout modifier node that passes each dispatched ConfigBuilder to the wrapped callback. It
 * always reports itself as non-empty and inactive.
 */
package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver extends LayoutModifierNode implements TargetNode {
    public final Function1 callback;

    public FunctionObserver(Function1 function1) {
        super();
        this.callback = function1;
    }

    @Override
    public final void dispatch(ConfigBuilder configBuilder) {
        this.callback.invoke(configBuilder);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
