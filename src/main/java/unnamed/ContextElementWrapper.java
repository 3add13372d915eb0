/*
 * Wraps an EventSink as a modifier chain element. handle forwards the draw scope to that sink,
 * plus and minusKey defer to ViewUtils2, and fold applies the function once to the accumulator and
 * this element.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextElementWrapper implements ContextElement {
    public final EventSink delegate;

    public ContextElementWrapper(EventSink eventSink) {
        this.delegate = eventSink;
    }

    @Override
    public Modifier plus(Modifier modifier) {
        return ViewUtils2.combine(this, modifier);
    }

    @Override
    public void handle(DelegatingDrawScope delegatingDrawScope) {
        this.delegate.handle(delegatingDrawScope);
    }

    @Override
    public Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public boolean minusKey(Function1 function1) {
        return ViewUtils2.any(this, function1);
    }
}
