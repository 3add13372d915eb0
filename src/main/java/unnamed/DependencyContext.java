package unnamed;

/**
 * A context that hands out the instances its initializers create, instead of each initializer
 * creating its own.
 */
public interface DependencyContext {
    Object resolve(Object initializer, Object source);
}
