/*
 * Implements KeyedTypeProvider by holding a content function, a type function and a scope passed
 * in at construction. getKey always returns null, while getType returns the stored type function;
 * the other two are kept as public fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TypedKeyHolder implements KeyedTypeProvider {
    public final Function2 contentFunction;
    public final ne0 scope;
    public final Function1 typeFunction;

    public TypedKeyHolder(Function2 contentFunction, Function1 types, ne0 scope) {
        this.contentFunction = contentFunction;
        this.typeFunction = types;
        this.scope = scope;
    }

    @Override
    public final Function1 getKey() {
        return null;
    }

    @Override
    public final Function1 getType() {
        return this.typeFunction;
    }
}
