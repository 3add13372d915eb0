package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The empty modifier that chains start from: it holds no element, so any is false, fold hands
 * back the initial value and then gives the other modifier as it is.
 */
public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public boolean any(Function1 function1) {
        return false;
    }

    @Override
    public Object fold(Object obj, Function2 function2) {
        return obj;
    }

    @Override
    public Modifier then(Modifier modifier) {
        return modifier;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
