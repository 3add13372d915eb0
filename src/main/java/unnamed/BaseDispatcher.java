/*
 * Abstract subclass of BaseResources that adds no fields or methods.
 */
package unnamed;

public abstract class BaseDispatcher extends BaseResources {
}
