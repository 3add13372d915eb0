/*
 * Forwards each bound DrawScopeWrapper to the stored callback and then calls complete on it;
 * change notifications do nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackTarget extends NodeBase implements ListenerCallback {
    public Function1 callback;

    @Override
    public final void notifyChanged() {
    }

    @Override
    public final void bindCallback(DrawScopeWrapper drawScopeWrapper) {
        callback.invoke(drawScopeWrapper);
        drawScopeWrapper.complete();
    }
}
