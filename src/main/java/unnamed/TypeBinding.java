package unnamed;

/**
 * Pairs a class with its handler.
 */
public final class TypeBinding {
    public final FileHandler handler;
    public final Class type;

    /**
     * Both fields are final, so a binding never changes after construction.
     */
    public TypeBinding(Class type, FileHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
