/*
 * Holds at most one Disposable from factory: onPrepare invokes factory with Unit and stores the
 * result, and onReset disposes it and clears the field; onRelease does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposableHolder implements StateListener
{
    public final Function1 factory;
    public Disposable fragment;

    public DisposableHolder(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public void onPrepare()
    {
        fragment = (Disposable)factory.invoke(Unit.INSTANCE);
    }

    @Override
    public void onRelease() {}

    @Override
    public void onReset()
    {
        Disposable disposable = fragment;
        if (disposable != null) {
            disposable.dispose();
        }
        fragment = null;
    }
}
