/*
 * A base element class whose g method adds only ia4 children to the inherited list i and throws
 * za4 naming any other child.
 */
package unnamed;

public abstract class TextContentElement extends t94 {

    @Override
    public final void g(y94 child) throws za4 {
        if (child instanceof ia4) {
            i.add(child);
            return;
        }
        throw new za4("Text content elements cannot contain " + child + " elements.");
    }
}
