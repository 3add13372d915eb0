/*
 * Adds to BindingOwner a single method that maps one object to another.
 */
package unnamed;

public interface ObjectTransformer extends BindingOwner {
    public Object transform(Object o);
}
