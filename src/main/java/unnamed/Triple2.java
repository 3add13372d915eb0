package unnamed;

/**
 * Mutable holder whose three fields are null until set.
 */
public final class Triple2 {
    public Dispatcher first;
    public Dispatcher second;
    public PickResultListener third;
}
