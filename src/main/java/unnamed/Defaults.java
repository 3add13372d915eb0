package unnamed;

/**
 * Not a compile-time constant, so reading DEFAULT_INT runs this initializer.
 */
public abstract class Defaults {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
        // Reading this field initializes com.ironsource.j9.
        com.ironsource.j9.c instance = com.ironsource.j9.a_4;
    }

}
