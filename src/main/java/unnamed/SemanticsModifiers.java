/*
 * appendSemantics chains an AppendedSemanticsElement onto the given Modifier, with
 * mergeDescendants false and the given properties lambda; idCounter is a shared atomic counter
 * starting at 0.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public abstract class SemanticsModifiers {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final Modifier appendSemantics(Modifier modifier, Function1 function1) {
        return modifier.then(new AppendedSemanticsElement(false, function1));
    }
}
