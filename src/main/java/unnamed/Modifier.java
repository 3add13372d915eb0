/*
 * Contract for chainable elements: any tests them, fold accumulates over them, and then joins two.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Modifier {
    boolean any(Function1 function1);

    Object fold(Object obj, Function2 function2);

    Modifier then(Modifier modifier);
}
