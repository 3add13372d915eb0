/*
 * Edit command that ends the current composition by setting both composition bounds of the buffer
 * to -1. Every instance equals every other, and all of them share one hash code taken from the
 * Kotlin class object.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class FinishComposingTextCommand implements ElementVisitor {
   
    @Override
    public final void visit(EditBuffer buffer) {
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        // The hash is derived from the class alone, which matches equals treating any two
        // instances as equal.
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
