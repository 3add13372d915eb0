package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls Compose functions in their compiled form, with the composer and the change and default
 * flags handed on explicitly (as the decompiled callers of ActivityUtil do); Kotlin source cannot
 * make such calls.
 */
public final class ComposeBridge {
    private ComposeBridge() {}

    /** rememberSaveable without a key (default bit 4 set); default bit 2 takes the auto saver. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, null, (Function0<Object>) init, composer, changed, defaults | 4);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void subcomposeLayout(Modifier modifier, Function2 measurePolicy, Composer composer, int changed) {
        SubcomposeLayoutKt.SubcomposeLayout(modifier, measurePolicy, composer, changed, 0);
    }
}
