/*
 * Wraps a Set through the base class and exposes it as a java.util.Set. spliterator builds the
 * default set spliterator and converts it to the platform type.
 */
package unnamed;

import java.util.Set$_CC;
import java.util.Spliterator$Wrapper;

import java.util.Set;
import java.util.Spliterator;

public final class SetWrapper extends ads_mobile_sdk.wg3 implements Set {
    public SetWrapper(Set set) {
        super(set);
        // A null set throws NullPointerException here, after the base constructor has run.
        set.getClass();
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public java.util.Spliterator spliterator_2() {
        return Set$_CC.$default$spliterator(this);
    }
}
