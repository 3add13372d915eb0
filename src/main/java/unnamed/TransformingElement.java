/*
 * Pairs a value factory, passed to ValueQueue together with 2, with a three-argument transform.
 * `then` and `any` delegate to ViewUtils2, while `fold` applies the operation to this element
 * alone.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TransformingElement extends ValueQueue implements BaseMarker {
    public final Function3 transform;

    public TransformingElement(Function1 valueFactory, Function3 transformFn) {
        super(valueFactory, 2);
        this.transform = transformFn;
    }

    @Override
    public Modifier then(Modifier other) {
        return ViewUtils2.combine(this, other);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // This element holds no nested elements, so folding calls the operation exactly once.
        return operation.invoke(initial, this);
    }

    @Override
    public boolean any(Function1 predicate) {
        return ViewUtils2.any(this, predicate);
    }
}
