/*
 * Exposes one shared instance of a SingletonBase subclass that adds no members.
 */
package unnamed;

public final class Singleton2 extends SingletonBase {
    public static final Singleton2 INSTANCE = new Singleton2();
}
