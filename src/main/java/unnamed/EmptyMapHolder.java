package unnamed;

/** The creation extras of an owner that gives none: always empty. */
public final class EmptyMapHolder extends MapHolder2 {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();

    private EmptyMapHolder() {
    }
}
