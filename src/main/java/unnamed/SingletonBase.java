package unnamed;

/**
 * Base of the shared single-instance objects (DefaultEmptyItem, Singleton2); they add no members.
 */
public abstract class SingletonBase {
}
