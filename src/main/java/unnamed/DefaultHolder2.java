package unnamed;

public final class DefaultHolder2 {
    /**
     * One shared handler around ExceptionKey.KEY, built once when the class loads.
     */
    public static final SilentExceptionHandler INSTANCE = new SilentExceptionHandler(ExceptionKey.KEY);
}
