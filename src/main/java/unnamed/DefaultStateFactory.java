/*
 * Creates StateHolder objects for a given value, passing this factory, the value, whether the
 * value is null, and fixed null and false arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory extends StateFactory {

    public DefaultStateFactory(Function0 function) {
        super(function);
    }

    @Override
    public StateHolder createState(Object value) {
        return new StateHolder(
                this,
                value,
                value == null,
                null,
                false);
    }
}
