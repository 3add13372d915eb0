/*
 * A selector condition that matches an element when it is alone among its parent's children.
 * Either every child counts, or only children with a given node name. In type mode, a null
 * typeName falls back to the tested element's own node name.
 */
package unnamed;

import java.util.List;

public final class OnlyChildSelector implements Condition2
{
    public final boolean ofType;
    public final String typeName;
    
    public OnlyChildSelector(final String typeName, final boolean ofType) {
        this.ofType = ofType;
        this.typeName = typeName;
    }
    
    @Override
    public final boolean matches(final AbstractNamedElement abstractNamedElement) {
        String name;
        // Outside type mode, typeName is used as given, so a non-null one still filters the
        // siblings by name.
        if (this.ofType && (name = this.typeName) == null) {
            name = abstractNamedElement.getNodeName();
        }
        else {
            name = this.typeName;
        }
        // An element with no parent counts as alone. Otherwise n counts the children that pass the
        // name filter, and the element matches only when that count is exactly 1.
        int n = 1;
        final NodeChildren parent = abstractNamedElement.parent;
        if (parent != null) {
            n = 0;
            for (final DocumentNode node : (List<DocumentNode>)parent.getChildren()) {
                final DocumentNode sibling = (AbstractNamedElement)node;
                if (name != null && !sibling.getNodeName().equals(name)) {
                    continue;
                }
                ++n;
            }
        }
        return n == 1;
    }
    
    @Override
    public final String toString() {
        if (this.ofType) {
            return StringUtils.concat("only-of-type <", this.typeName, ">");
        }
        return "only-child";
    }
}
