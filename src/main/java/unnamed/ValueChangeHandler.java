/*
 * A function object that takes a PackedSize, copies its packed long into a new PackedSize and
 * hands that to the ValueSetter, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueChangeHandler implements Function1 {
    public final int handlerKind;
    public final ValueSetter targetState;

    public ValueChangeHandler(ValueSetter setter, int kind) {
        this.handlerKind = kind;
        this.targetState = setter;
    }

    @Override
    public Object invoke(Object object) {
        ValueSetter valueSetter;
        // Both cases run the same code, so handlerKind does not change the result.
        switch (this.handlerKind) {
            case 0:
                long packedValue = ((PackedSize) object).value;
                valueSetter = this.targetState;
                valueSetter.setValue(new PackedSize(packedValue));
                return Unit.INSTANCE;
            default:
                packedValue = ((PackedSize) object).value;
                valueSetter = this.targetState;
                valueSetter.setValue(new PackedSize(packedValue));
                return Unit.INSTANCE;
        }
    }
}
