package unnamed;

public abstract class Defaults3 {

    static {
        // Reads the dispatcher holder first so it is initialized before the main dispatcher
        TaskDispatcher dispatcher = DispatcherHolder.dispatcher;
        defaultValue = MainDispatcherHolder.mainDispatcher;
    }

    /**
     * Assigned once in the static block and never changed afterwards.
     */
    public static final ColorValue2 defaultValue;
}
