/*
 * Base class for modifier elements. then combines through ViewUtils2.combine, fold applies the
 * function once with this element as the only item, and any delegates to ViewUtils2.any.
 * Subclasses hold the LayoutModifierNode through getNode and setNode.
 */
package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ModifierElementBase implements BaseMarker {
    @Override
    public final Modifier then(Modifier modifier) {
        return ViewUtils2.combine(this, modifier);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean any(final Function1 function1) {
        return ViewUtils2.any(this, function1);
    }

    public abstract LayoutModifierNode getNode();

    public abstract void setNode(LayoutModifierNode node);
}
