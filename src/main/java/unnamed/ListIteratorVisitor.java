/*
 * Callback that receives a raw ListIterator to act on.
 */
package unnamed;

import java.util.ListIterator;

public interface ListIteratorVisitor {
    public void visit(ListIterator listIterator);
}
