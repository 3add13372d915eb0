/*
 * Exposes a shared DefaultEmptyItem in INSTANCE, created when the class is initialized.
 */
package unnamed;

public final class DefaultEmptyItem extends SingletonBase {

    public static final DefaultEmptyItem INSTANCE = new DefaultEmptyItem();
}
