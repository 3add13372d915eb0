package unnamed;

public abstract class ConcurrencyConfig {
    public static final int CONCURRENCY_NONE;

    static {
        // The property is read for its side effects only; the result is not kept.
        WidgetUtils.getSystemLongProperty("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
        // Fixed at zero, whatever the property holds.
        CONCURRENCY_NONE = 0;
    }
}
