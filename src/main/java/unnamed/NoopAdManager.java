package unnamed;

/**
 * The ad manager handed out before the ads were set up (or when setting them up failed): it holds
 * no ad units, so it has nothing ready and shows nothing.
 */
public final class NoopAdManager extends AdManager {
    public NoopAdManager() {
        super();
    }
}
