/*
 * Holds one Kotlin two-argument function in a final field.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionWrapper {
    public final Function2 function;

    public FunctionWrapper(Function2 function) {
        this.function = function;
    }
}
