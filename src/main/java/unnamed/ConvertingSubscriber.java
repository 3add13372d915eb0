/*
 * Subscriber with two modes chosen by its constructor. Kind 0 wraps a Function1 in a
 * FunctionConverter, returns that converter as its context, and creates entries with no
 * ValuePolicy. Kind 1 hands a Function0 to the base class, keeps the shared AndroidCompat2
 * instance and passes it to each new entry as the entry's ValuePolicy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConvertingSubscriber extends BaseSubscriber {
    
    public final int kind;
    
    public final Object holder;

    @Override
    public final SubscriberEntry createEntry(Object obj) {
        switch (kind) {
            case 0:
                // A null object sets the entry's third argument to true and any other object sets
                // it to false. The last argument is true in every case.
                if (obj == null) {
                    return new SubscriberEntry(this, obj, true, (ValuePolicy) null, true);
                }
                return new SubscriberEntry(this, obj, false, (ValuePolicy) null, true);
            default:
                if (obj == null) {
                    return new SubscriberEntry(this, obj, true, (ValuePolicy) this.holder, true);
                }
                return new SubscriberEntry(this, obj, false, (ValuePolicy) this.holder, true);
        }
    }

    @Override
    public ValueConverter getContext() {
        switch (kind) {
            case 0:
                // holder is the FunctionConverter built in the Function1 constructor, so this cast
                // holds only for kind 0.
                return (FunctionConverter) this.holder;
            default:
                return super.getContext();
        }
    }

    public ConvertingSubscriber(Function1 function) {
        // The base class gets NodeFactory.fallback, because this mode keeps its function in holder
        // instead.
        super(NodeFactory.fallback);
        this.kind = 0;
        this.holder = new FunctionConverter(function);
    }

    public ConvertingSubscriber(Function0 function) {
        super(function);
        this.kind = 1;
        this.holder = AndroidCompat2.instance;
    }
}
