package unnamed;

import j$.util.Set$_CC;
import j$.util.Spliterator$Wrapper;

import java.util.Set;
import java.util.Spliterator;

public final class SetWrapper extends ads_mobile_sdk.wg3 implements Set, j$.util.Set {
    public SetWrapper(Set set) {
        super(set);
        // Throws NullPointerException for a null set, although only after the superclass has
        // received it.
        set.getClass();
    }

    @Override
    public Spliterator spliterator() {
        // Wraps the j$ spliterator as a java.util one.
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public j$.util.Spliterator spliterator_2() {
        return Set$_CC.$default$spliterator(this);
    }
}
