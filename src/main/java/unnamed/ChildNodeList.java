/*
 * Pairs a ParentNode owner with an initially empty, untyped list of its children.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildNodeList {
    public final ParentNode owner;
    public final ArrayList children = new ArrayList();

    public ChildNodeList(ParentNode owner) {
        this.owner = owner;
    }
}
