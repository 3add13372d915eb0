package unnamed;

/**
 * A checked exception that carries no message, and the int constructor argument is ignored.
 */
public final class ThemeLoadException extends Exception {
    public ThemeLoadException(int i) {
    }

    public ThemeLoadException() {
    }
}
