/*
 * Named-element base class that adds a mutable parent rectangle, null until something assigns it.
 */
package unnamed;

public abstract class ParentHolder extends AbstractNamedElement {

    public MutableRect parent = null;
}
