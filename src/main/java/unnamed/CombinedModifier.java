/*
 * Lets a chain of any length be built from pairs, since a CombinedModifier may itself be the outer
 * or inner of another one, and each operation recurses into both halves.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two modifiers in a chain, outer first: folding visits the outer's elements, then the inner's.
 */
public final class CombinedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public boolean any(Function1 function1) {
        return outer.any(function1) || inner.any(function1);
    }

    @Override
    public Object fold(Object obj, Function2 function2) {
        // The outer fold's result seeds the inner fold, so elements are visited outer first, then
        // inner: if outer holds a and inner holds b, the function is applied to a first, then to
        // b.
        return inner.fold(outer.fold(obj, function2), function2);
    }

    @Override
    public Modifier then(Modifier modifier) {
        return ViewUtils2.combine(this, modifier);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CombinedModifier && outer.equals(((CombinedModifier) other).outer) && inner.equals(((CombinedModifier) other).inner);
    }

    @Override
    public int hashCode() {
        return outer.hashCode() + 31 * inner.hashCode();
    }
}
